/*
 * Finds each required view of the refueling form under a root view, stores it in the matching
 * ApplyRefuelingActivity field, and puts debounced click listeners on the type, time and confirm
 * views that forward to the activity's handlers. The constructor does all the wiring at once.
 * unbind may then run once; it clears every field and listener the constructor set.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

/**
 * Connects the form views and click handlers to ApplyRefuelingActivity, and detaches them in
 * unbind.
 */
public class ApplyRefuelingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and unbind reads that as the already-cleared flag.
   */
  private ApplyRefuelingActivity target;

  /**
   * These views are kept only so unbind can take their listeners off; the confirm button has no
   * activity field, so btnConfirmView is its only reference here.
   */
  private View tvRefuelTypeView;
  private View tvRefuelTimeView;
  private View btnConfirmView;

  @UiThread
  public ApplyRefuelingActivity_ViewBinding(ApplyRefuelingActivity target) {
    // Binding an activity uses its window's decor view as the root, so each id below is searched
    // for in the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefuelingActivity_ViewBinding(final ApplyRefuelingActivity target, View source) {
    // Every lookup below is required: Utils throws IllegalStateException naming the quoted field
    // or method when an id is absent, and castView does the same when the view has another class,
    // so a layout change shows up during onCreate.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The type and date views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvRefuelType, "field 'tvRefuelType' and method 'onChooseView'");
    target.tvRefuelType = Utils.castView(view, R.id.tvRefuelType, "field 'tvRefuelType'", TextView.class);
    tvRefuelTypeView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onChooseView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuelTime, "field 'tvRefuelTime' and method 'onChooseView'");
    target.tvRefuelTime = Utils.castView(view, R.id.tvRefuelTime, "field 'tvRefuelTime'", TextView.class);
    tvRefuelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseView(clicked);
      }
    });
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.etCarNo, "field 'etCarNo'", EditText.class);
    target.etThisKm = Utils.findRequiredViewAsType(source, R.id.etThisKm, "field 'etThisKm'", EditText.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.etUnitPrice, "field 'etUnitPrice'", EditText.class);
    target.etFuelQuantity = Utils.findRequiredViewAsType(source, R.id.etFuelQuantity, "field 'etFuelQuantity'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.rcvAttachment = Utils.findRequiredViewAsType(source, R.id.rcvAttachment, "field 'rcvAttachment'", RecyclerView.class);
    target.keyboardParent = Utils.findRequiredViewAsType(source, R.id.keyboardParent, "field 'keyboardParent'", LinearLayout.class);
    // The button only carries a click method, so no activity field is set.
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
    ApplyRefuelingActivity target = this.target;
    // A second unbind throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the check above fails on any later call.
    this.target = null;

    // After this the activity holds no views, so its code must not touch these fields once it is
    // destroyed.
    target.tvTitle = null;
    target.tvRefuelType = null;
    target.tvRefuelTime = null;
    target.etCarNo = null;
    target.etThisKm = null;
    target.etUnitPrice = null;
    target.etFuelQuantity = null;
    target.etPrice = null;
    target.etRemark = null;
    target.rcvAttachment = null;
    target.keyboardParent = null;

    // Each anonymous listener captures target, so taking it off removes the views' path back to
    // the activity.
    tvRefuelTypeView.setOnClickListener(null);
    tvRefuelTypeView = null;
    tvRefuelTimeView.setOnClickListener(null);
    tvRefuelTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
