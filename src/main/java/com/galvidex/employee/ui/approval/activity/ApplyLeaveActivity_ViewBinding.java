/*
 * Binds the leave-application form to ApplyLeaveActivity. The constructor finds each view by id in
 * the given root and writes it into the activity's package-visible fields. It attaches click
 * listeners that forward to the activity's onChooseView or onSubmitClick. Every lookup is
 * required, so the activity's layout must already contain all of these ids. unbind reverses this
 * exactly once: it clears the activity fields and removes the listeners, and any later call
 * throws.
 */
package com.galvidex.employee.ui.approval.activity;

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

/**
 * Connects the form views and click handlers to ApplyLeaveActivity, and detaches them in
 * unbind.
 */
public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here is what marks the bindings as
   * already released.
   */
  private ApplyLeaveActivity target;

  /**
   * These views are kept only so unbind can detach their listeners later.
   */
  private View tvLeaveTypeView;
  private View tvStartDateView;
  private View tvStartTimeView;
  private View tvEndDateView;
  private View tvEndTimeView;
  /**
   * The confirm button gets no field on the activity, so this is the only reference through which
   * its listener can be removed.
   */
  private View btnConfirmView;

  @UiThread
  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLeaveActivity_ViewBinding(final ApplyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view is not a TextView,
    // rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The type, date and time views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvLeaveType, "field 'tvLeaveType' and method 'onChooseView'");
    target.tvLeaveType = Utils.castView(view, R.id.tvLeaveType, "field 'tvLeaveType'", TextView.class);
    tvLeaveTypeView = view;
    // DebouncingOnClickListener passes the click on through doClick and filters rapid repeat taps,
    // so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onChooseView'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onChooseView'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onChooseView'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onChooseView'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    target.etLeaveDuration = Utils.findRequiredViewAsType(source, R.id.etLeaveDuration, "field 'etLeaveDuration'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcvAttachment, "field 'rcvAttachment'", RecyclerView.class);
    // Only the click is bound here; the description names the method alone, and the activity field
    // stays unset for this id.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onSubmitClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaveActivity target = this.target;
    // The target is read into a local first so the null check and the clearing work on the same
    // reference; a second unbind fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to views that belong to this
    // binding.
    target.tvTitle = null;
    target.tvLeaveType = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.etLeaveDuration = null;
    target.etReason = null;
    target.rcvAttachment = null;

    // Removing each listener also releases the anonymous class, which captured target, so the
    // views no longer reach the activity.
    tvLeaveTypeView.setOnClickListener(null);
    tvLeaveTypeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
