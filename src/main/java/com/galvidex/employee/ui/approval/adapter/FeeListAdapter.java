/*
 * Binds fee rows. Each row shows the fee type and amount, a nested three-column grid of the fee's
 * images through FeeImageListAdapter, and a remove button. The remove button reports the item and
 * its position to an optional listener set through setOnButtonClickListener.
 */
package com.galvidex.employee.ui.approval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.FeeInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

/**
 * 费用 列表
 */
public class FeeListAdapter extends BaseRecyclerViewAdapter<FeeInfoBean> {

    /**
     * This listener may be null. It is checked when the button is clicked, so it can be set after
     * the rows are bound.
     */
    private OnButtonClickListener onButtonClickListener;
    private Context context;
    private LayoutInflater layoutInflater;

    public FeeListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return layoutInflater.inflate(R.layout.adapter_fee_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, FeeInfoBean info, int position) {
        holder.getTextView(R.id.tvFeeType).setText(info.getFeeType());
        holder.getTextView(R.id.tvFee).setText(info.getFee());
        final RecyclerView rcvImageGrid = (RecyclerView) holder.getView(R.id.rcvImageGrid);
        // A new layout manager and image adapter are created on every bind, so a recycled row
        // always shows the current fee's images in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rcvImageGrid.setLayoutManager(gridLayoutManager);
        FeeImageListAdapter imageListAdapter = new FeeImageListAdapter(context);
        imageListAdapter.setData(info.getImageBeanList());
        rcvImageGrid.setAdapter(imageListAdapter);

        // The position reported is the one passed to this bind call.
        holder.getView(R.id.ibnRemove).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onRemoveClick(info, position);
            }
        });
    }

    /**
     * Callback for the remove button. It receives the bound fee item and its adapter position.
     */
    public interface OnButtonClickListener {
        /**
         * 删除当前点击
         *
         * @param info
         * @param pos
         */
        void onRemoveClick(FeeInfoBean info, int pos);
    }
}
