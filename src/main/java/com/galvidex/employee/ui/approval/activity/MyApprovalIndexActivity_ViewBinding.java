/*
 * Looks up MyApprovalIndexActivity's pager and tabLayout by id from a root view and assigns them
 * to its fields. unbind clears those fields.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.galvidex.employee.widget.CustomTabLayout;

public class MyApprovalIndexActivity_ViewBinding implements Unbinder {
    private MyApprovalIndexActivity target;

    @UiThread
    public MyApprovalIndexActivity_ViewBinding(MyApprovalIndexActivity target) {
        // The decor view serves as the lookup root, so the content view has to be in place before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyApprovalIndexActivity_ViewBinding(MyApprovalIndexActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not of the requested class. The message
        // names the field that failed.
        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyApprovalIndexActivity target = this.target;
        // The first unbind nulls target, so any later call fails with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabLayout = null;
    }
}
