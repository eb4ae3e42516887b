/*
 * Binds EmployeeListActivity's list, empty-state view and search box to views in its layout and
 * clears them on unbind; no click handlers are attached.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class EmployeeListActivity_ViewBinding implements Unbinder {
    private EmployeeListActivity target;

    @UiThread
    public EmployeeListActivity_ViewBinding(EmployeeListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeListActivity_ViewBinding(EmployeeListActivity target, View source) {
        this.target = target;

        target.rcvEmployeeList = Utils.findRequiredViewAsType(source, R.id.rcvEmployeeList, "field 'rcvEmployeeList'", RecyclerView.class);
        // Bound as a plain View, so no cast takes place for the empty-state view.
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.etSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etSearchName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeListActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvEmployeeList = null;
        target.layoutNoData = null;
        target.etSearchName = null;
    }
}
