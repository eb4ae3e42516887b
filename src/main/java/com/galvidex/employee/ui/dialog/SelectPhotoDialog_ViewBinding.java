/*
 * Connects a SelectPhotoDialog to its layout: it looks up the title TextView and three clickable
 * views, then sends every click to the dialog's single onClick, which tells them apart by view id.
 * The three views are kept in fields only so that unbind can detach their listeners. Bind once and
 * unbind once.
 */
package com.galvidex.employee.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  private View view7f0903b5;

  private View view7f0903c6;

  private View view7f0903cb;

  @UiThread
  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target) {
    // Searches the dialog window's decor view, so the content must already be set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoDialog_ViewBinding(final SelectPhotoDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0903b5 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_album, "method 'onClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'onClick'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoDialog target = this.target;
    // The target is cleared on the first unbind, so a second call fails fast here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
  }
}
