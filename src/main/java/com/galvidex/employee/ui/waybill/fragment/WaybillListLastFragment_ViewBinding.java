/*
 * Links WaybillListLastFragment's RecyclerView, empty-state view and refresh layout to views found
 * in the given source, requiring each id to exist. unbind clears the target reference and nulls
 * the three fields, so callbacks after unbinding see null views; stopRefreshLayoutAnim checks for
 * that. A second unbind throws because the target is already null.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillListLastFragment_ViewBinding implements Unbinder {
  private WaybillListLastFragment target;

  @UiThread
  public WaybillListLastFragment_ViewBinding(WaybillListLastFragment target, View source) {
    this.target = target;

    // Fields are assigned directly into the fragment, so they must not be private there.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillListLastFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
