/*
 * Links WaybillListFragment's RecyclerView, empty-state view and refresh layout to views found in
 * the given source. Each id is required, and a missing one makes Utils.findRequiredView fail.
 * unbind nulls those three fields so later callbacks see null views. It can run once only; a
 * second call throws because the target is already cleared.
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

public class WaybillListFragment_ViewBinding implements Unbinder {
  private WaybillListFragment target;

  @UiThread
  public WaybillListFragment_ViewBinding(WaybillListFragment target, View source) {
    this.target = target;

    // Fields are written directly, so they must stay non-private in the fragment.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillListFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
