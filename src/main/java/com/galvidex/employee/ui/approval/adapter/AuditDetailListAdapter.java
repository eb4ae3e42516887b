/*
 * Lists the label/value pairs from an approval's detail dictionary list, one pair per row.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

/**
 * @describe 审批流程 列表
 */
public class AuditDetailListAdapter extends BaseRecyclerViewAdapter<ApprovalInfoBean.DetailDictListBean> {

    Context context;
    LayoutInflater layoutInflater;

    public AuditDetailListAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused for every row that onCreateView builds.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return layoutInflater.inflate(R.layout.adapter_audit_flow_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, ApprovalInfoBean.DetailDictListBean info, int position) {
        // Label and value go into two separate TextViews. Nothing else in the row changes between
        // items.
        holder.getTextView(R.id.tvDictLabel).setText(info.getDictLabel());
        holder.getTextView(R.id.tvDictValue).setText(info.getDictValue());
    }
}
