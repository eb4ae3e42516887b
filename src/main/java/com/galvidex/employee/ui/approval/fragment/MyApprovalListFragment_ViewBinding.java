/*
 * Connects MyApprovalListFragment's three bound fields to the views of its layout and clears them
 * again. The constructor finds each id under source and fails if a view is missing or of the wrong
 * type; unbind sets the fields to null, which the fragment guards against for refreshLayout.
 */
package com.galvidex.employee.ui.approval.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyApprovalListFragment_ViewBinding implements Unbinder {
  private MyApprovalListFragment target;

  @UiThread
  public MyApprovalListFragment_ViewBinding(MyApprovalListFragment target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApprovalListFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
