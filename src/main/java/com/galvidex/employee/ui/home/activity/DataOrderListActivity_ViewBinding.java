/*
 * Connects DataOrderListActivity's view fields to views from its layout and disconnects them
 * again. The one-argument constructor searches the window's decor view; the two-argument one looks
 * up each id and fails with the quoted field name if a view is missing or of the wrong type.
 * unbind nulls every field and may be called only once.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataOrderListActivity_ViewBinding implements Unbinder {
  private DataOrderListActivity target;

  @UiThread
  public DataOrderListActivity_ViewBinding(DataOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataOrderListActivity_ViewBinding(DataOrderListActivity target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataOrderListActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.tvMonth = null;
  }
}
