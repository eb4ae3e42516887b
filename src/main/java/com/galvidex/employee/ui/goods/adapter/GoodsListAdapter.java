/*
 * Renders each GoodsInfoBean as one card of adapter_goods_list_item, filling in the route,
 * product, weights, order fields and a quote-status area. BaseRecyclerViewAdapter holds the data
 * and the holders. This class creates the row view in onCreateView and fills it in
 * onBindViewHolder, where the quote flag drives four views together.
 */
package com.galvidex.employee.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

public class GoodsListAdapter extends BaseRecyclerViewAdapter<GoodsInfoBean> {

    LayoutInflater layoutInflater;
    Context context;

    /**
     * Keeps the context for the string, color and drawable lookups done while binding, and creates
     * the inflater once from it.
     */
    public GoodsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so that its layout params apply.
        return layoutInflater.inflate(R.layout.adapter_goods_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, GoodsInfoBean item, int position) {
        // The address is appended after a middle dot only when it is non-empty. For example, city
        // "X" with address "Y" shows "X·Y", and with an empty address just "X".
        holder.getTextView(R.id.tvLoading).setText(item.getLoadingCity() + (!TextUtils.isEmpty(item.getLoadingAddress()) ? "·" + item.getLoadingAddress() : ""));
        holder.getTextView(R.id.tvUnload).setText(item.getUnloadCity() + (!TextUtils.isEmpty(item.getUnloadAddress()) ? "·" + item.getUnloadAddress() : ""));
        // A missing pickup cycle becomes an empty string before formatting.
        holder.getTextView(R.id.tvExtractGoodsCycle).setText(context.getString(R.string.pickup_day, TextUtils.isEmpty(item.getExtractGoodsCycleInfo()) ? "" : item.getExtractGoodsCycleInfo()));
        holder.getTextView(R.id.tvProductName).setText(context.getString(R.string.goods_product_name, item.getProductName()));
        holder.getTextView(R.id.tvFreightWeight).setText(context.getString(R.string.goods_freight_weight, item.getFreightWeightInfo()));
        holder.getTextView(R.id.tvSurplusFreightWeight).setText(context.getString(R.string.goods_surplus_freight_weight, item.getSurplusFreightWeightInfo()));

        holder.getTextView(R.id.tvOrderTime).setText(item.getOrderTime());
        holder.getTextView(R.id.tvOrderNo).setText(item.getOrderNo());

        // getIsOutPrice sets all four status views. When true, the row gets the first label in
        // grey, the image hidden and bg_out_price_false. When false, it gets the other label in
        // the primary color, the image shown and bg_out_price_true. Both branches set every value,
        // so a recycled row keeps nothing from its earlier item.
        holder.getTextView(R.id.tvOutPriceLabel).setText(item.getIsOutPrice() ? "已报价" : "去报价");
        holder.getTextView(R.id.tvOutPriceLabel).setTextColor(ContextCompat.getColor(context, item.getIsOutPrice() ? R.color.color_757474 : R.color.colorPrimary));
        holder.getImageView(R.id.ivOutPriceImg).setVisibility(item.getIsOutPrice() ? View.GONE : View.VISIBLE);

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.cardViewOutPriceStatus);
        linearLayout.setBackground(ContextCompat.getDrawable(context, item.getIsOutPrice() ? R.mipmap.bg_out_price_false : R.mipmap.bg_out_price_true));
    }
}
