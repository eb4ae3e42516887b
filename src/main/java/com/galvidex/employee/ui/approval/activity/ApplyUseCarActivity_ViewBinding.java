/*
 * Finds each required view of the company-car form under a root view, stores it in the matching
 * ApplyUseCarActivity field, and puts debounced listeners on the date, time and confirm views. The
 * date and time views call onChooseDateView, and the button calls onSubmitClick. unbind may then
 * run once and clears every field and listener set here.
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
 * Connects the form views and click handlers to ApplyUseCarActivity, and removes them in
 * unbind.
 */
public class ApplyUseCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which treats that as already cleared.
   */
  private ApplyUseCarActivity target;

  /**
   * Kept only so unbind can remove the listeners; the button has no activity field.
   */
  private View tvUseDateView;
  private View tvUseTimeView;
  private View btnConfirmView;

  @UiThread
  public ApplyUseCarActivity_ViewBinding(ApplyUseCarActivity target) {
    // An activity is bound through its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyUseCarActivity_ViewBinding(final ApplyUseCarActivity target,
      View source) {
    // Each lookup below throws IllegalStateException, naming the quoted field or method, if the id
    // is missing or the view has another class.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUseDate, "field 'tvUseDate' and method 'onChooseDateView'");
    target.tvUseDate = Utils.castView(view, R.id.tvUseDate, "field 'tvUseDate'", TextView.class);
    tvUseDateView = view;
    // Debouncing ignores a tap that arrives before clicks are re-enabled, so a double tap opens
    // one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseDateView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseTime, "field 'tvUseTime' and method 'onChooseDateView'");
    target.tvUseTime = Utils.castView(view, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    tvUseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseDateView(clicked);
      }
    });
    target.etCause = Utils.findRequiredViewAsType(source, R.id.etCause, "field 'etCause'", EditText.class);
    target.etFromAddress = Utils.findRequiredViewAsType(source, R.id.etFromAddress, "field 'etFromAddress'", EditText.class);
    target.etToAddress = Utils.findRequiredViewAsType(source, R.id.etToAddress, "field 'etToAddress'", EditText.class);
    target.etCertifierName = Utils.findRequiredViewAsType(source, R.id.etCertifierName, "field 'etCertifierName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Bound for its click method only, so no activity field is written.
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
    ApplyUseCarActivity target = this.target;
    // A second unbind throws before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity holds no views after this and must not use them after onDestroy.
    target.tvTitle = null;
    target.tvUseDate = null;
    target.tvUseTime = null;
    target.etCause = null;
    target.etFromAddress = null;
    target.etToAddress = null;
    target.etCertifierName = null;
    target.etRemark = null;

    // The listeners capture target, so removing them drops the views' path back to the activity.
    tvUseDateView.setOnClickListener(null);
    tvUseDateView = null;
    tvUseTimeView.setOnClickListener(null);
    tvUseTimeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
