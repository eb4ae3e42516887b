/*
 * Connects a HomeFragment to the views under source: each bound field is looked up by id and type,
 * and five clickable views get debouncing listeners that forward to onCallClick or onViewClick.
 * The view7f0a02ea, view7f0a0313, view7f0a0157, view7f0a01a3 and view7f0a0149 fields keep those
 * clickable views so that unbind can detach their listeners. unbind is meant to run once; after
 * it, the fragment's bound view fields are null.
 */
package com.galvidex.employee.ui.home.fragment;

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
import com.xuexiang.xui.widget.button.RippleView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and also checked there to detect a binding that is already cleared.
     */
    private HomeFragment target;

    private View view7f0a02ea;

    private View view7f0a0313;

    private View view7f0a0157;

    private View view7f0a01a3;

    private View view7f0a0149;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the quoted description goes into that message.
        target.llNoticeInfoView = Utils.findRequiredViewAsType(source, R.id.llNoticeInfoView, "field 'llNoticeInfoView'", LinearLayout.class);
        // tvServiceTelPhone is both a bound field and a click source, so it is found once, cast
        // for the field and kept in view7f0a02ea for later listener removal.
        view = Utils.findRequiredView(source, R.id.tvServiceTelPhone, "field 'tvServiceTelPhone' and method 'onCallClick'");
        target.tvServiceTelPhone = Utils.castView(view, R.id.tvServiceTelPhone, "field 'tvServiceTelPhone'", TextView.class);
        view7f0a02ea = view;
        // DebouncingOnClickListener drops clicks that come too close together, then forwards the
        // accepted click to onCallClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallClick(p0);
            }
        });
        target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", RadiusImageView.class);
        target.marqueeViewNotice = Utils.findRequiredViewAsType(source, R.id.marqueeViewNotice, "field 'marqueeViewNotice'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.viewDataStatistics, "field 'viewDataStatistics' and method 'onViewClick'");
        target.viewDataStatistics = Utils.castView(view, R.id.viewDataStatistics, "field 'viewDataStatistics'", RippleView.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvApplyMenu = Utils.findRequiredViewAsType(source, R.id.rcvApplyMenu, "field 'rcvApplyMenu'", RecyclerView.class);
        target.tvAuditQuantity = Utils.findRequiredViewAsType(source, R.id.tvAuditQuantity, "field 'tvAuditQuantity'", TextView.class);
        target.tvApplyQuantity = Utils.findRequiredViewAsType(source, R.id.tvApplyQuantity, "field 'tvApplyQuantity'", TextView.class);
        // llMyApply, llMyApproval and btnMessage are click sources with no field in the fragment,
        // so only the listener holder fields keep them.
        view = Utils.findRequiredView(source, R.id.llMyApply, "method 'onViewClick'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMyApproval, "method 'onViewClick'");
        view7f0a0149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onViewClick'");
        view7f0a0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment t = target;
        // A second unbind throws, because target is set to null on the first.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Clearing the fragment's fields drops its references to the old layout's views, so the
        // fragment must not use them after unbind.
        t.llNoticeInfoView = null;
        t.tvServiceTelPhone = null;
        t.bannerImageView = null;
        t.marqueeViewNotice = null;
        t.viewDataStatistics = null;
        t.rcvApplyMenu = null;
        t.tvAuditQuantity = null;
        t.tvApplyQuantity = null;
        // Each listener is removed before its holder is cleared, so the views no longer reach the
        // fragment through the anonymous listeners.
        view7f0a02ea.setOnClickListener(null);
        view7f0a02ea = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
        view7f0a0149.setOnClickListener(null);
        view7f0a0149 = null;
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
    }
}
