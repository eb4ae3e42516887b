/*
 * Renders each menu entry as a text row with its name and a left-side icon, which comes from the
 * entry's drawable resource id. Rows are inflated from one layout and filled in onBindViewHolder.
 */
package com.galvidex.employee.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.MenuInfoBean;
import com.galvidex.employee.ui.base.BaseRecyclerViewAdapter;
import com.galvidex.employee.ui.base.RecyclerViewHolder;

public class ApplyMenuListAdapter extends BaseRecyclerViewAdapter<MenuInfoBean> {

  LayoutInflater layoutInflater;
  Context context;

  public ApplyMenuListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    // attachToRoot is false so the parent's layout params apply, while the RecyclerView adds the
    // view itself.
    return layoutInflater.inflate(R.layout.adapter_menu_item, parent, false);
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, MenuInfoBean data, int position) {
    // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
    // size. For example, a 24x24 icon gets bounds 0,0,24,24.
    Drawable drawable =
        context.getResources().getDrawable(data.getDrawableLeftId());
    drawable.setBounds(0, 0,
        drawable.getMinimumWidth(),
        drawable.getMinimumHeight());
    holder.getTextView(R.id.tvMenu).setCompoundDrawables(drawable,
        null, null, null);
    holder.getTextView(R.id.tvMenu).setText(data.getName());

  }


}
