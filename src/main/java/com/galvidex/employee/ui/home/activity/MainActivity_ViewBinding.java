/*
 * Wires MainActivity's four bottom radio buttons to the activity. The constructor looks up each id
 * in the given root view, stores three of the views in the activity's fields, and sends clicks on
 * all four to viewClick. It also keeps its own reference to each clicked view. unbind undoes this
 * work and may run only once, because a second call throws.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each *ClickView field holds the view that got a listener, so unbind can detach it. This
   * includes the mine button, which has no field on the activity.
   */
  private View homeClickView;

  private View goodsClickView;

  private View waybillClickView;

  private View mineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    // findRequiredView fails when an id is missing, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.r_btn_home, "field 'r_btn_home' and method 'viewClick'");
    target.r_btn_home = Utils.castView(view, R.id.r_btn_home, "field 'r_btn_home'", RadioButton.class);
    homeClickView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_goods, "field 'r_btn_goods' and method 'viewClick'");
    target.r_btn_goods = Utils.castView(view, R.id.r_btn_goods, "field 'r_btn_goods'", RadioButton.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_waybill, "field 'r_btn_waybill' and method 'viewClick'");
    target.r_btn_waybill = Utils.castView(view, R.id.r_btn_waybill, "field 'r_btn_waybill'", RadioButton.class);
    waybillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Only a click handler is bound for this id. The activity gets no field for it, so unbind has
    // no field to clear.
    view = Utils.findRequiredView(source, R.id.r_btn_mine, "method 'viewClick'");
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled right after this check, a second call throws here instead of
    // working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.r_btn_home = null;
    target.r_btn_goods = null;
    target.r_btn_waybill = null;

    // The listeners are removed because they are anonymous objects that capture the activity.
    // Otherwise the views would keep the activity reachable after unbinding.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    waybillClickView.setOnClickListener(null);
    waybillClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
