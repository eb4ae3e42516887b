/*
 * Binds expenditure statistics rows showing fee type, amount and percentage share. Only the first
 * row shows the column titles and a divider, so the list reads like a table with a single header.
 */
package com.galvidex.employee.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.StatisticDataBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

public class ExpendListAdapter extends BaseRecyclerViewAdapter<StatisticDataBean.ExpenditureStatisticListBean> {
  LayoutInflater layoutInflater;
  Context context;
  public ExpendListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    return layoutInflater.inflate(R.layout.adapter_expend_list_item, parent, false);
  }

  /**
   * Visibility is set for every position, so a view recycled from row 0 hides its title and
   * divider when reused lower down.
   */
  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, StatisticDataBean.ExpenditureStatisticListBean data, int position) {
    //首条有标题栏
    holder.getView(R.id.llTitleInfoView).setVisibility(position==0 ?View.VISIBLE: View.GONE);
    //分割线仅首条显示
    holder.getView(R.id.lineView).setVisibility(position==0 ?View.VISIBLE: View.GONE);

    holder.getTextView(R.id.tvFeeType).setText(data.getFeeType());
    holder.getTextView(R.id.tvFee).setText(String.valueOf(data.getFee()));
    // The proportion is shown as stored with a percent sign appended, so 12.5 becomes 12.5%.
    holder.getTextView(R.id.tvProportion).setText(data.getProportion()+"%");
  }

}
