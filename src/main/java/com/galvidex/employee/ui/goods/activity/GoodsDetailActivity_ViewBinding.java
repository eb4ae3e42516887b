/*
 * Connects the views of the goods detail screen to fields of GoodsDetailActivity and sends clicks
 * on the out-price button to its onOutPriceClick handler. The constructors look up each view by id
 * under a source view, and Utils fails at once if a required view is missing or has the wrong
 * type, then assigns it straight into the activity's fields. unbind reverses this work: it nulls
 * every field it set and detaches the click listener. After that the binding can't be used again,
 * so unbind may run at most once.
 */
package com.galvidex.employee.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the binding as already released.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the out-price button so that unbind can still remove its listener after the activity's
   * field has been nulled.
   */
  private View view7f0900a4;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so ids resolve across the whole activity layout. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tvUnload, "field 'tvUnload'", TextView.class);
    target.tvFreightWeight = Utils.findRequiredViewAsType(source, R.id.tvFreightWeight, "field 'tvFreightWeight'", TextView.class);
    target.tvSurplusFreightWeight = Utils.findRequiredViewAsType(source, R.id.tvSurplusFreightWeight, "field 'tvSurplusFreightWeight'", TextView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.productNameTxt, "field 'productNameTxt'", TextView.class);
    target.loadingNameTxt = Utils.findRequiredViewAsType(source, R.id.loadingNameTxt, "field 'loadingNameTxt'", TextView.class);
    target.loadingTxt = Utils.findRequiredViewAsType(source, R.id.loadingTxt, "field 'loadingTxt'", TextView.class);
    target.unloadNameTxt = Utils.findRequiredViewAsType(source, R.id.unloadNameTxt, "field 'unloadNameTxt'", TextView.class);
    target.unloadTxt = Utils.findRequiredViewAsType(source, R.id.unloadTxt, "field 'unloadTxt'", TextView.class);
    target.extractGoodsCycleTxt = Utils.findRequiredViewAsType(source, R.id.extractGoodsCycleTxt, "field 'extractGoodsCycleTxt'", TextView.class);
    target.enterFactoryTxt = Utils.findRequiredViewAsType(source, R.id.enterFactoryTxt, "field 'enterFactoryTxt'", TextView.class);
    target.loseWeightProgrammeTxt = Utils.findRequiredViewAsType(source, R.id.loseWeightProgrammeTxt, "field 'loseWeightProgrammeTxt'", TextView.class);
    target.settlementMethodTxt = Utils.findRequiredViewAsType(source, R.id.settlementMethodTxt, "field 'settlementMethodTxt'", TextView.class);
    // The button is first fetched as a plain View because it backs two bindings: the
    // bottomBtnOutPrice field and the onOutPriceClick method.
    view = Utils.findRequiredView(source, R.id.btnOutPrice, "field 'bottomBtnOutPrice' and method 'onOutPriceClick'");
    target.bottomBtnOutPrice = Utils.castView(view, R.id.btnOutPrice, "field 'bottomBtnOutPrice'", SuperButton.class);
    view7f0900a4 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onOutPriceClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutPriceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvLoading = null;
    target.tvUnload = null;
    target.tvFreightWeight = null;
    target.tvSurplusFreightWeight = null;
    target.productNameTxt = null;
    target.loadingNameTxt = null;
    target.loadingTxt = null;
    target.unloadNameTxt = null;
    target.unloadTxt = null;
    target.extractGoodsCycleTxt = null;
    target.enterFactoryTxt = null;
    target.loseWeightProgrammeTxt = null;
    target.settlementMethodTxt = null;
    target.bottomBtnOutPrice = null;

    // Removing the listener drops the reference to the activity that the anonymous class keeps
    // inside the button.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
