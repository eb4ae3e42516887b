/*
 * Finds each required view of the travel form under a root view, stores it in the matching
 * ApplyTravelActivity field, and puts debounced click listeners on the five choice views and the
 * confirm button. The choice views all call onChooseView and the button calls onConfirmClick. The
 * constructor wires everything at once; unbind may then run once and clears every field and
 * listener the constructor set.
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

/**
 * Connects the form views and click handlers to ApplyTravelActivity, and detaches them in
 * unbind.
 */
public class ApplyTravelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that as its already-cleared check.
   */
  private ApplyTravelActivity target;

  /**
   * Held only so unbind can remove the listeners; btnConfirmView is the button's only reference,
   * since the activity has no field for it.
   */
  private View tvTravelTypeView;
  private View tvStartDateView;
  private View tvStartTimeView;
  private View tvEndDateView;
  private View tvEndTimeView;
  private View btnConfirmView;

  @UiThread
  public ApplyTravelActivity_ViewBinding(ApplyTravelActivity target) {
    // An activity is bound through its window's decor view, so the ids are searched across the
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTravelActivity_ViewBinding(final ApplyTravelActivity target, View source) {
    // Every lookup below is required: a missing id or a view of the wrong class throws
    // IllegalStateException, whose message includes the quoted field or method text, so a layout
    // change fails during onCreate.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The type, date and time views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvTravelType, "field 'tvTravelType' and method 'onChooseView'");
    target.tvTravelType = Utils.castView(view, R.id.tvTravelType, "field 'tvTravelType'", TextView.class);
    tvTravelTypeView = view;
    // The debouncing listener ignores a second tap that lands before clicks are re-enabled on the
    // main thread, so a double tap opens one picker, not two.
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
    // Plain text fields only need the reference; they carry no listener.
    target.etDestination = Utils.findRequiredViewAsType(source, R.id.etDestination, "field 'etDestination'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    // The button is bound for its click method only, so nothing is written into the activity.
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
    ApplyTravelActivity target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // The activity keeps no views after this, so its code must not use these fields after
    // onDestroy.
    target.tvTitle = null;
    target.tvTravelType = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.etDestination = null;
    target.etReason = null;

    // The listeners capture target; removing them drops the views' path back to the activity.
    tvTravelTypeView.setOnClickListener(null);
    tvTravelTypeView = null;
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
