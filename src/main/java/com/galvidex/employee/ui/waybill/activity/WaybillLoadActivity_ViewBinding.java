/*
 * Wires the views of a WaybillLoadActivity layout into the activity's fields and sends taps on the
 * confirm button to its onConfirmClick handler. The constructor looks up each view by id under a
 * root view and assigns it. unbind undoes this by nulling the same fields and detaching the click
 * listener, and it can run only once per instance.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WaybillLoadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WaybillLoadActivity target;

  /**
   * Kept so unbind can still detach the click listener after it has cleared the activity's
   * btnConfirm field.
   */
  private View btnConfirmView;

  @UiThread
  public WaybillLoadActivity_ViewBinding(WaybillLoadActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillLoadActivity_ViewBinding(final WaybillLoadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvLoadingWeight = Utils.findRequiredViewAsType(source, R.id.tvLoadingWeight, "field 'tvLoadingWeight'", TextView.class);
    target.tvUnloadWeight = Utils.findRequiredViewAsType(source, R.id.tvUnloadWeight, "field 'tvUnloadWeight'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tvUnload, "field 'tvUnload'", TextView.class);
    target.arriveTypeTitle = Utils.findRequiredViewAsType(source, R.id.arriveTypeTitle, "field 'arriveTypeTitle'", TextView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvPhotoTitle, "field 'tvPhotoTitle'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    // Fetched untyped first because this one view serves both the btnConfirm field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", SuperButton.class);
    btnConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick(v);
      }
    });
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcvAttachment, "field 'rcvAttachment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillLoadActivity target = this.target;
    // Capturing target and clearing it before nulling fields makes a second call fail at once
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvProductName = null;
    target.tvLoadingWeight = null;
    target.tvUnloadWeight = null;
    target.tvLoading = null;
    target.tvUnload = null;
    target.arriveTypeTitle = null;
    target.tvPhotoTitle = null;
    target.etWeight = null;
    target.btnConfirm = null;
    target.rcvAttachment = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
