/*
 * Binds rows of a monthly order list: order number, status and time. The product weight appears in
 * the product-name view. Every row inflates the same layout, and no view changes visibility.
 */
package com.galvidex.employee.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

public class OrderMonthListAdapter extends BaseRecyclerViewAdapter<GoodsInfoBean> {
  LayoutInflater layoutInflater;
  Context context;

  public OrderMonthListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    // Inflated without attaching, so the RecyclerView adds each row and the parent's layout params
    // apply.
    return layoutInflater.inflate(R.layout.adapter_order_list_month_item, parent, false);
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, GoodsInfoBean data, int position) {

    holder.getTextView(R.id.tvOrderNo).setText(data.getOrderNo());
    holder.getTextView(R.id.tvOrderStatus).setText(data.getOrderStatus());
    holder.getTextView(R.id.tvOrderTime).setText(data.getOrderTime());
    // The tvProductName view receives the value of getProductWeight.
    holder.getTextView(R.id.tvProductName).setText(data.getProductWeight());
  }

}
