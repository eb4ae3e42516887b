/*
 * Binds each ApplyInfoBean to an inflated row showing status, applicant, business name and submit
 * time. The status cell's background and text colour come from the audit status code. Code "1"
 * gets one styling pair, code "2" gets another, and any other value gets a third.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.ApplyInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;
import com.galvidex.employee.util.StringUtils;

/**
 * @describe 申请 列表
 */
public class ApplyListAdapter extends BaseRecyclerViewAdapter<ApplyInfoBean> {

    /**
     * The context is kept so that onBindViewHolder can resolve drawables and colours.
     */
    Context context;
    LayoutInflater layoutInflater;

    public ApplyListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return layoutInflater.inflate(R.layout.adapter_apply_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, ApplyInfoBean info, int position) {
        holder.getTextView(R.id.tvStatus).setText(info.getAuditStatusInfo());
        // Every branch sets both the background and the colour. A recycled row would otherwise
        // keep the previous item's status styling.
        if (StringUtils.stringIsEquals("1", info.getAuditStatus())) {
            holder.getTextView(R.id.tvStatus)
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_apply_status_2));
            holder.getTextView(R.id.tvStatus)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_1EBB04));
        } else if (StringUtils.stringIsEquals("2", info.getAuditStatus())) {
            holder.getTextView(R.id.tvStatus)
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_apply_status_3));
            holder.getTextView(R.id.tvStatus)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_ED1F1F));
        } else {
            holder.getTextView(R.id.tvStatus)
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_apply_status_1));
            holder.getTextView(R.id.tvStatus)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        holder.getTextView(R.id.tvApplicant).setText(info.getApplicant());
        holder.getTextView(R.id.tvApplyType).setText(info.getBusinessName());
        // The submit time is shown after a fixed label prefix.
        holder.getTextView(R.id.tvCreateTimeInfo).setText("提交时间：" + info.getCreateTimeInfo());
    }
}
