/*
 * Finds the views of ApplyExpenseAccountActivity's layout and stores six of them in the activity's
 * fields. It also routes clicks on the fee-time text, the submit button and the add-fee button to
 * the activity's three handlers. All lookups happen in the constructor, so a missing or mistyped
 * id fails as soon as the binding is built. unbind clears the fields and detaches the listeners,
 * and it may run only once per binding.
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
 * Connects the layout views and click handlers to ApplyExpenseAccountActivity, and detaches them
 * in unbind.
 */
public class ApplyExpenseAccountActivity_ViewBinding implements Unbinder {
  private ApplyExpenseAccountActivity target;

  private View tvFeeTimeView;
  private View btnSubmitView;
  private View btnAddFeeView;

  @UiThread
  public ApplyExpenseAccountActivity_ViewBinding(ApplyExpenseAccountActivity target) {
    // Uses the window's decor view as the search root, so any view inside the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExpenseAccountActivity_ViewBinding(final ApplyExpenseAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or if the view has another type, and the quoted text
    // names the field in that error.
    target.rcvFeeList = Utils.findRequiredViewAsType(source, R.id.rcvFeeList, "field 'rcvFeeList'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.etOddNumber = Utils.findRequiredViewAsType(source, R.id.etOddNumber, "field 'etOddNumber'", EditText.class);
    target.llWaybillNoInfoView = Utils.findRequiredViewAsType(source, R.id.llWaybillNoInfoView, "field 'llWaybillNoInfoView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFeeTime, "field 'tvFeeTime' and method 'onViewClick'");
    target.tvFeeTime = Utils.castView(view, R.id.tvFeeTime, "field 'tvFeeTime'", TextView.class);
    // Kept so unbind can remove the click listener after the field has been cleared.
    tvFeeTimeView = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The two buttons have no field on the activity; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_fee, "method 'onAddFeeClick'");
    btnAddFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddFeeClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyExpenseAccountActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFeeList = null;
    target.etReason = null;
    target.etOddNumber = null;
    target.llWaybillNoInfoView = null;
    target.tvTitle = null;
    target.tvFeeTime = null;

    // Listeners are removed through the kept view references because the activity's tvFeeTime is
    // already null at this point, and the two buttons never had fields.
    tvFeeTimeView.setOnClickListener(null);
    tvFeeTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAddFeeView.setOnClickListener(null);
    btnAddFeeView = null;
  }
}
