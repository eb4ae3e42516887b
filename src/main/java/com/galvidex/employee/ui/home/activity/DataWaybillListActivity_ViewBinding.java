/*
 * Binds DataWaybillListActivity's list, empty-state view, refresh layout and month label to views
 * in its layout, and clears those fields again on unbind; none of these views gets a click
 * handler.
 */
package com.galvidex.employee.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataWaybillListActivity_ViewBinding implements Unbinder {
    private DataWaybillListActivity target;

    @UiThread
    public DataWaybillListActivity_ViewBinding(DataWaybillListActivity target) {
        // Uses the window's decor view as the search root, so the content view has to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataWaybillListActivity_ViewBinding(DataWaybillListActivity target, View source) {
        this.target = target;

        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        // The empty-state view is bound as a plain View, so no cast is done and any view type with
        // that id is accepted.
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataWaybillListActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvContent = null;
        target.layoutNoData = null;
        target.refreshLayout = null;
        target.tvMonth = null;
    }
}
