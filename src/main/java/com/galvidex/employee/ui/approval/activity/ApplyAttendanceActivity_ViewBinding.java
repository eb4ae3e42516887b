/*
 * Attaches ApplyAttendanceActivity to its inflated layout. The constructor looks up each bound
 * view by id, stores it in the activity's field and throws if a required view is absent or of the
 * wrong type. It also attaches debounced click listeners that forward to onDateViewClick and
 * onConfirmClick. unbind reverses all of this and may run only once, so it must follow a
 * successful construction.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class ApplyAttendanceActivity_ViewBinding implements Unbinder {
  private ApplyAttendanceActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them.
   */
  private View tvWorkDateView;
  private View tvWorkTimeView;
  private View btnConfirmView;

  @UiThread
  public ApplyAttendanceActivity_ViewBinding(ApplyAttendanceActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAttendanceActivity_ViewBinding(final ApplyAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description string ends up in the exception message if the view is missing, naming both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvWorkDate, "field 'tvWorkDate' and method 'onDateViewClick'");
    target.tvWorkDate = Utils.castView(view, R.id.tvWorkDate, "field 'tvWorkDate'", TextView.class);
    tvWorkDateView = view;
    // The debouncing listener drops a repeated tap delivered before the previous one has been
    // processed, so a double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWorkTime, "field 'tvWorkTime' and method 'onDateViewClick'");
    target.tvWorkTime = Utils.castView(view, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    tvWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateViewClick(clicked);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    // The confirm button has no activity field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAttendanceActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure further down still leaves the binding marked as released.
    this.target = null;

    target.tvTitle = null;
    target.tvWorkDate = null;
    target.tvWorkTime = null;
    target.etReason = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    tvWorkDateView.setOnClickListener(null);
    tvWorkDateView = null;
    tvWorkTimeView.setOnClickListener(null);
    tvWorkTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
