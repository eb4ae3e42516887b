/*
 * Connects FeedbackActivity's etSuggestContent and rcvAttachmentList fields to views found under
 * source, and routes btnSubmit clicks to onSubmitClick through a debouncing listener. unbind
 * reverses all of this.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0900aa;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.etSuggestContent, "field 'etSuggestContent'", EditText.class);
    target.rcvAttachmentList = Utils.findRequiredViewAsType(source, R.id.rcvAttachmentList, "field 'rcvAttachmentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view7f0900aa = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggestContent = null;
    target.rcvAttachmentList = null;

    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
