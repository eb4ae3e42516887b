/*
 * Renders approval flow nodes as a vertical timeline. Each row shows the node name, status text,
 * audit time and remark. Every row except the last has a connecting line on its left and bottom
 * spacing.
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
public class FlowNodeListAdapter extends BaseRecyclerViewAdapter<ApprovalInfoBean.FlowNodeListBean> {

    Context context;
    LayoutInflater layoutInflater;

    public FlowNodeListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return layoutInflater.inflate(R.layout.adapter_flow_node_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, ApprovalInfoBean.FlowNodeListBean info, int position) {
        // With 3 items, position 2 is the last one (2 + 1 == 3). Its line is hidden and its
        // padding is zero. Positions 0 and 1 keep the line and get 40 px of bottom padding.
        if (position + 1 == getItemCount()) {
            holder.getView(R.id.viewLeftLine).setVisibility(View.GONE);
            holder.getView(R.id.llContainerInfo).setPadding(0, 0, 0, 0);
        } else {
            // This branch restores the line and padding, so a view that was earlier the last row
            // does not keep the hidden line when it is recycled.
            holder.getView(R.id.viewLeftLine).setVisibility(View.VISIBLE);
            holder.getView(R.id.llContainerInfo).setPadding(0, 0, 0, 40);
        }
        holder.getTextView(R.id.tvNodeName).setText(info.getNodeName());
        holder.getTextView(R.id.tvAuditNodeStatusInfo).setText(info.getAuditNodeStatusInfo());
        holder.getTextView(R.id.tvAuditTimeInfo).setText(info.getAuditTimeInfo());
        holder.getTextView(R.id.tvRemark).setText(info.getRemark());
    }
}
