/*
 * Sets the activity's ViewPager field from the view with id view_pager, failing at once if that
 * view is missing or of the wrong type. On unbind it clears the field again.
 */
package com.galvidex.employee.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class DriverRegisterActivity_ViewBinding implements Unbinder {
  private DriverRegisterActivity target;

  @UiThread
  public DriverRegisterActivity_ViewBinding(DriverRegisterActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRegisterActivity_ViewBinding(DriverRegisterActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRegisterActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
