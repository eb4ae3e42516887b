/*
 * Shows an application's image slots. An item whose URL equals "-1" is the add-image slot: it
 * shows a local upload icon and no remove button. Every other item loads its URL with Glide and
 * shows a remove button. Remove clicks go to an optional listener along with the item and its
 * position.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;
import com.galvidex.employee.util.StringUtils;

/**
 * 申请 图片上传
 */
public class UploadImageAdapter extends BaseRecyclerViewAdapter<UploadImageBean> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * This listener should be set before rows are bound. onBindViewHolder attaches the click
     * handler only if it is non-null at that moment.
     */
    private OnImageAdapterListener onImageAdapterListener;

    public UploadImageAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnImageAdapterListener(OnImageAdapterListener onImageAdapterListener) {
        this.onImageAdapterListener = onImageAdapterListener;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return layoutInflater.inflate(R.layout.adapter_annex_image_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, UploadImageBean info, int position) {
        // Visibility is set for both cases so that a recycled view never keeps the previous slot's
        // button state.
        holder.getView(R.id.ibnRemove).setVisibility(StringUtils.stringIsEquals("-1", info.getUrl()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.stringIsEquals("-1", info.getUrl())) {
            // CENTER shows a loaded image at its own size around the middle, without scaling.
            holder.getImageView(R.id.ivImageInfo).setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(context).load(info.getUrl()).into(holder.getImageView(R.id.ivImageInfo));
        } else {
            // The "-1" slot shows the bundled upload icon, scaled down with CENTER_INSIDE so it
            // fits within the cell.
            holder.getImageView(R.id.ivImageInfo).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_upload_image));
            holder.getImageView(R.id.ivImageInfo).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // The null check runs at bind time. Rows bound before a listener is set get no remove
        // handler until they are bound again.
        if (onImageAdapterListener != null) {
            holder.getView(R.id.ibnRemove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item again by the position captured in this bind and passes
                    // both to the listener.
                    onImageAdapterListener.onRemoveClick(getItem(position), position);

                }
            });
        }
    }

    public interface OnImageAdapterListener {
        /**
         * 删除当前点击
         *
         * @param info
         * @param pos
         */
        void onRemoveClick(UploadImageBean info, int pos);
    }
}
