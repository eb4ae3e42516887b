/*
 * Links WaybillIndexFragment's four view fields and its two click handlers to views found in the
 * given source view. unbind undoes this. The constructor requires every id to be present;
 * Utils.findRequiredView fails if one is missing. Clicks go through DebouncingOnClickListener,
 * which drops rapid repeat taps before they reach onMoreClick or onMessageClick. unbind can run
 * only once, because the target is cleared on the first call.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvidex.employee.R;

public class WaybillIndexFragment_ViewBinding implements Unbinder {
  private WaybillIndexFragment target;

  /**
   * Holds the rlMoreType view so unbind can remove its click listener.
   */
  private View view7f0902aa;

  /**
   * Holds the ibnMessage view for the same reason.
   */
  private View view7f090193;

  @UiThread
  public WaybillIndexFragment_ViewBinding(final WaybillIndexFragment target, View source) {
    this.target = target;

    View view;
    // Fields are assigned straight into the fragment, so the fragment's fields must not be
    // private.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoreType, "method 'onMoreClick'");
    view7f0902aa = view;
    // The debounce means a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibnMessage, "method 'onMessageClick'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillIndexFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, refreshing code in the fragment sees null views and must not run.
    target.vFill = null;
    target.pager = null;
    target.tabLayout = null;
    target.tvMore = null;

    // Removing the listeners keeps the views from calling back into a fragment whose bindings are
    // cleared.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
