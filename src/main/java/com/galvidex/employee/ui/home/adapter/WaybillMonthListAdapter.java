/*
 * Binds rows of a monthly waybill list: waybill number, status and creation time. The product
 * weight appears in the product-name view. Each row uses one layout and shows all four fields.
 */
package com.galvidex.employee.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DataWaybillBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

public class WaybillMonthListAdapter extends BaseRecyclerViewAdapter<DataWaybillBean> {
  LayoutInflater layoutInflater;
  Context context;

  public WaybillMonthListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    // Inflated without attaching, so the RecyclerView adds each row and the parent's layout params
    // apply.
    return layoutInflater.inflate(R.layout.adapter_waybill_list_month_item, parent, false);
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, DataWaybillBean data, int position) {

    holder.getTextView(R.id.tvWaybillNo).setText(data.getWaybillNo());
    holder.getTextView(R.id.tvWaybillStatus).setText(data.getWaybillStatus());
    holder.getTextView(R.id.tvCreateTimeInfo).setText(data.getCreateTime());
    // The tvProductName view receives the value of getProductWeight.
    holder.getTextView(R.id.tvProductName).setText(data.getProductWeight());
  }

}
