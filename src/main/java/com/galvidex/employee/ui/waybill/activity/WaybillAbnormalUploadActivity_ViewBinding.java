/*
 * Connects the abnormal upload activity's eight view fields to views found by id, and sends the
 * confirm button's clicks to onSubmit. unbind sets those fields back to null and removes the click
 * listener.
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

public class WaybillAbnormalUploadActivity_ViewBinding implements Unbinder {
  private WaybillAbnormalUploadActivity target;

  /**
   * The button is kept here because it has no field on the activity, and unbind needs it to remove
   * the listener.
   */
  private View btnConfirm;

  @UiThread
  public WaybillAbnormalUploadActivity_ViewBinding(WaybillAbnormalUploadActivity target) {
    // With no root given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillAbnormalUploadActivity_ViewBinding(final WaybillAbnormalUploadActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, naming the field in the
    // message.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvLoadingWeight = Utils.findRequiredViewAsType(source, R.id.tvLoadingWeight, "field 'tvLoadingWeight'", TextView.class);
    target.tvUnloadWeight = Utils.findRequiredViewAsType(source, R.id.tvUnloadWeight, "field 'tvUnloadWeight'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tvUnload, "field 'tvUnload'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcvAttachment, "field 'rcvAttachment'", RecyclerView.class);
    // The description names the method, so an error points to onSubmit if the button id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onSubmit'");
    btnConfirm = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a double
    // tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillAbnormalUploadActivity target = this.target;
    // unbind may run only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvProductName = null;
    target.tvLoadingWeight = null;
    target.tvUnloadWeight = null;
    target.tvLoading = null;
    target.tvUnload = null;
    target.etRemark = null;
    target.rcvAttachment = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
