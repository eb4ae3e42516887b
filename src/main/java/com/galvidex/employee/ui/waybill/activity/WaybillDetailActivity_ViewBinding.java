/*
 * Binds the views of WaybillDetailActivity from a root view into the activity's fields and routes
 * their clicks to its handler methods. The two-argument constructor looks up each required id,
 * casts the view to its declared type and stores it on the activity. It keeps the clickable views
 * in private fields so that unbind can detach their listeners. unbind may run only once, after
 * binding; it clears every activity field and listener it set.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WaybillDetailActivity_ViewBinding implements Unbinder {
  private WaybillDetailActivity target;

  /**
   * Each of these private View fields keeps a view that got a click listener, so unbind can remove
   * that listener later.
   */
  private View tvOrderNoView;

  private View tvLoadingPhoneView;

  private View loadingTxtView;

  private View tvUnloadPhoneView;

  private View unloadTxtView;

  private View btnConfirmView;

  private View btnApplyFeeView;

  /**
   * btnAbnormalView is the only clickable view that has no matching field on the activity; this
   * reference is the only one the binding keeps.
   */
  private View btnAbnormalView;

  @UiThread
  public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set; otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillDetailActivity_ViewBinding(final WaybillDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo' and method 'onCopyClick'");
    // castView throws if the found view is not a TextView, so a layout change of widget type
    // surfaces here at bind time rather than later as a ClassCastException.
    target.tvOrderNo = Utils.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    tvOrderNoView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap does not run onCopyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tvUnload, "field 'tvUnload'", TextView.class);
    target.tvFreightWeight = Utils.findRequiredViewAsType(source, R.id.tvFreightWeight, "field 'tvFreightWeight'", TextView.class);
    target.tvSurplusFreightWeight = Utils.findRequiredViewAsType(source, R.id.tvSurplusFreightWeight, "field 'tvSurplusFreightWeight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.productNameTxt, "field 'productNameTxt'", TextView.class);
    target.loadingNameTxt = Utils.findRequiredViewAsType(source, R.id.loadingNameTxt, "field 'loadingNameTxt'", TextView.class);
    // tvLoadingPhone, loadingTxt, tvUnloadPhone, unloadTxt, btnConfirm and btnAbnormal all call
    // the same onButtonClick with the clicked view, so that method has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tvLoadingPhone, "field 'tvLoadingPhone' and method 'onButtonClick'");
    target.tvLoadingPhone = Utils.castView(view, R.id.tvLoadingPhone, "field 'tvLoadingPhone'", TextView.class);
    tvLoadingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadingTxt, "field 'loadingTxt' and method 'onButtonClick'");
    target.loadingTxt = Utils.castView(view, R.id.loadingTxt, "field 'loadingTxt'", TextView.class);
    loadingTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.unloadNameTxt = Utils.findRequiredViewAsType(source, R.id.unloadNameTxt, "field 'unloadNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUnloadPhone, "field 'tvUnloadPhone' and method 'onButtonClick'");
    target.tvUnloadPhone = Utils.castView(view, R.id.tvUnloadPhone, "field 'tvUnloadPhone'", TextView.class);
    tvUnloadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unloadTxt, "field 'unloadTxt' and method 'onButtonClick'");
    target.unloadTxt = Utils.castView(view, R.id.unloadTxt, "field 'unloadTxt'", TextView.class);
    unloadTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.extractGoodsCycleTxt = Utils.findRequiredViewAsType(source, R.id.extractGoodsCycleTxt, "field 'extractGoodsCycleTxt'", TextView.class);
    target.enterFactoryTxt = Utils.findRequiredViewAsType(source, R.id.enterFactoryTxt, "field 'enterFactoryTxt'", TextView.class);
    target.loseWeightProgrammeTxt = Utils.findRequiredViewAsType(source, R.id.loseWeightProgrammeTxt, "field 'loseWeightProgrammeTxt'", TextView.class);
    target.settlementMethodTxt = Utils.findRequiredViewAsType(source, R.id.settlementMethodTxt, "field 'settlementMethodTxt'", TextView.class);
    target.dispatchTimeTxt = Utils.findRequiredViewAsType(source, R.id.dispatchTimeTxt, "field 'dispatchTimeTxt'", TextView.class);
    target.arriveLoadingTimeTxt = Utils.findRequiredViewAsType(source, R.id.arriveLoadingTimeTxt, "field 'arriveLoadingTimeTxt'", TextView.class);
    target.completeLoadingTimeTxt = Utils.findRequiredViewAsType(source, R.id.completeLoadingTimeTxt, "field 'completeLoadingTimeTxt'", TextView.class);
    target.arriveUnloadTimeTxt = Utils.findRequiredViewAsType(source, R.id.arriveUnloadTimeTxt, "field 'arriveUnloadTimeTxt'", TextView.class);
    target.completeUnloadTimeTxt = Utils.findRequiredViewAsType(source, R.id.completeUnloadTimeTxt, "field 'completeUnloadTimeTxt'", TextView.class);
    target.receiptTimeTxt = Utils.findRequiredViewAsType(source, R.id.receiptTimeTxt, "field 'receiptTimeTxt'", TextView.class);
    // buttonsInfoView is a LinearLayout, not a TextView, so it is cast to that type; a different
    // container in the layout would fail here.
    target.buttonsInfoView = Utils.findRequiredViewAsType(source, R.id.buttonsInfoView, "field 'buttonsInfoView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onButtonClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", SuperButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // btnApplyFee is the one SuperButton with its own handler, onApplyFeeClick, instead of the
    // shared onButtonClick.
    view = Utils.findRequiredView(source, R.id.btnApplyFee, "field 'btnApplyFee' and method 'onApplyFeeClick'");
    target.btnApplyFee = Utils.castView(view, R.id.btnApplyFee, "field 'btnApplyFee'", SuperButton.class);
    btnApplyFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFeeClick(p0);
      }
    });
    // Bound only for its click: no field is assigned, so unbind has no activity field to null for
    // it, only the listener.
    view = Utils.findRequiredView(source, R.id.btnAbnormal, "method 'onButtonClick'");
    btnAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of unbind can still reach
    // the activity's fields.
    WaybillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the check above and throw.
    this.target = null;

    // Clearing these fields stops the activity from holding views after its layout is gone; the
    // activity must not touch them after unbind.
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvLoading = null;
    target.tvUnload = null;
    target.tvFreightWeight = null;
    target.tvSurplusFreightWeight = null;
    target.tvStatus = null;
    target.productNameTxt = null;
    target.loadingNameTxt = null;
    target.tvLoadingPhone = null;
    target.loadingTxt = null;
    target.unloadNameTxt = null;
    target.tvUnloadPhone = null;
    target.unloadTxt = null;
    target.extractGoodsCycleTxt = null;
    target.enterFactoryTxt = null;
    target.loseWeightProgrammeTxt = null;
    target.settlementMethodTxt = null;
    target.dispatchTimeTxt = null;
    target.arriveLoadingTimeTxt = null;
    target.completeLoadingTimeTxt = null;
    target.arriveUnloadTimeTxt = null;
    target.completeUnloadTimeTxt = null;
    target.receiptTimeTxt = null;
    target.buttonsInfoView = null;
    target.btnConfirm = null;
    target.btnApplyFee = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' hold on
    // the activity; the saved View fields are nulled after that.
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    tvLoadingPhoneView.setOnClickListener(null);
    tvLoadingPhoneView = null;
    loadingTxtView.setOnClickListener(null);
    loadingTxtView = null;
    tvUnloadPhoneView.setOnClickListener(null);
    tvUnloadPhoneView = null;
    unloadTxtView.setOnClickListener(null);
    unloadTxtView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnApplyFeeView.setOnClickListener(null);
    btnApplyFeeView = null;
    btnAbnormalView.setOnClickListener(null);
    btnAbnormalView = null;
  }
}
