/*
 * Finds the version text and the about list in the activity's root view, casts each to its type
 * and stores them in SettingActivity's fields. unbind nulls both fields and throws if it is called
 * again.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view root means the content layout must already be inflated, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionTextView'", TextView.class);
    target.mAboutGroupListView = Utils.findRequiredViewAsType(source, R.id.about_list, "field 'mAboutGroupListView'", XUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target right after this check makes any repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTextView = null;
    target.mAboutGroupListView = null;
  }
}
