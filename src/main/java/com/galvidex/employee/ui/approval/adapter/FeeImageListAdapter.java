/*
 * Shows each UploadImageBean as a single image row, loading the bean's URL into the row's
 * ImageView with Glide.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

/**
 * 费用 图片列表
 */
public class FeeImageListAdapter extends BaseRecyclerViewAdapter<UploadImageBean> {
    private Context context;
    private LayoutInflater layoutInflater;

    public FeeImageListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return layoutInflater.inflate(R.layout.adapter_fee_image_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, UploadImageBean info, int position) {
        // Glide ties the load to the context's lifecycle. Loading into a recycled ImageView
        // cancels any earlier request for that view.
        Glide.with(context).load(info.getUrl()).into(holder.getImageView(R.id.ivUploadImage));
    }
}
