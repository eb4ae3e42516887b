/*
 * Binds each ApprovalInfoBean into an inflated row that shows the business name, applicant and
 * creation time as plain text.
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
 * @describe 审批列表
 */
public class ApprovalListAdapter extends BaseRecyclerViewAdapter<ApprovalInfoBean> {

    Context context;
    LayoutInflater layoutInflater;

    public ApprovalListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView controls when the row
        // is added.
        return layoutInflater.inflate(R.layout.adapter_approval_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, ApprovalInfoBean info, int position) {
        // Only text is set and no styling changes, so a recycled row carries nothing over from its
        // previous item.
        holder.getTextView(R.id.tvBusinessName).setText(info.getBusinessName());
        holder.getTextView(R.id.tvApplicant).setText(info.getApplicant());
        holder.getTextView(R.id.tvCreateTimeInfo).setText(info.getCreateTimeInfo());
    }
}
