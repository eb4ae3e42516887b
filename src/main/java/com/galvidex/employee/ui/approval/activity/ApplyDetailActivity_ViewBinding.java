/*
 * Connects ApplyDetailActivity's nine annotated view fields and five click targets to views found
 * under a root view, and clears them in unbind. The one-argument constructor uses the window's
 * decor view as that root. Every lookup is required and throws if the id is missing or the view
 * type does not match. All five clickable views use debouncing listeners that forward to the same
 * onButtonClick, passing the clicked view. Each of those views is stored in a field so unbind can
 * remove its listener.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
    private ApplyDetailActivity target;

    /**
     * One field for each clickable view, kept only for listener removal. Three of them, the
     * reject, agree and supply buttons, have no activity field.
     */
    private View view7f090361;
    private View view7f090379;
    private View view7f0900a7;
    private View view7f090096;
    private View view7f0900ab;

    @UiThread
    public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
        this.target = target;

        target.tvAuditTitle = Utils.findRequiredViewAsType(source, R.id.tvAuditTitle, "field 'tvAuditTitle'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvAuditStatusInfo = Utils.findRequiredViewAsType(source, R.id.tvAuditStatusInfo, "field 'tvAuditStatusInfo'", TextView.class);
        // tvAuditFlowNo is both a bound field and a click target, so it is found once, cast for
        // the field, and then wired to onButtonClick.
        View view = Utils.findRequiredView(source, R.id.tvAuditFlowNo, "field 'tvAuditFlowNo' and method 'onButtonClick'");
        target.tvAuditFlowNo = Utils.castView(view, R.id.tvAuditFlowNo, "field 'tvAuditFlowNo'", TextView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // The two lists and two layouts are bound as fields only and receive no click handling
        // here.
        target.rcvDetailList = Utils.findRequiredViewAsType(source, R.id.rcvDetailList, "field 'rcvDetailList'", RecyclerView.class);
        target.rcvFlowNodeList = Utils.findRequiredViewAsType(source, R.id.rcvFlowNodeList, "field 'rcvFlowNodeList'", RecyclerView.class);
        target.llAuditButtons = Utils.findRequiredViewAsType(source, R.id.llAuditButtons, "field 'llAuditButtons'", LinearLayout.class);
        target.llSupplyInfoView = Utils.findRequiredViewAsType(source, R.id.llSupplyInfoView, "field 'llSupplyInfoView'", LinearLayout.class);
        // tvFileUrlInfo, like tvAuditFlowNo, serves as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.tvFileUrlInfo, "field 'tvFileUrlInfo' and method 'onButtonClick'");
        target.tvFileUrlInfo = Utils.castView(view, R.id.tvFileUrlInfo, "field 'tvFileUrlInfo'", TextView.class);
        view7f090379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // The reject, agree and supply buttons are looked up only to attach the shared handler;
        // the activity keeps no references to them.
        view = Utils.findRequiredView(source, R.id.btnReject, "method 'onButtonClick'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onButtonClick'");
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSupply, "method 'onButtonClick'");
        view7f0900ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDetailActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, so the activity does not keep views
        // after unbinding.
        target.tvAuditTitle = null;
        target.tvCreateTime = null;
        target.tvAuditStatusInfo = null;
        target.tvAuditFlowNo = null;
        target.rcvDetailList = null;
        target.rcvFlowNodeList = null;
        target.llAuditButtons = null;
        target.llSupplyInfoView = null;
        target.tvFileUrlInfo = null;

        // Removing each listener releases the anonymous class that captured the activity.
        // Otherwise the views would go on referencing it after unbind.
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
    }
}
