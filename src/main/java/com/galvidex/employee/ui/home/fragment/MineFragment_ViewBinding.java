/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's bound fields and attaches click listeners that forward to onButtonViewClick
 * or onMenuClick, and unbind undoes all of it. The private View fields keep every clickable view
 * so unbind can remove its listener, including four clickable views that have no fragment field.
 * The constructor runs on the UI thread before the fragment touches its views, and unbind may run
 * once afterward; a second call throws.
 */
package com.galvidex.employee.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private MineFragment target;

    private View view7f090099;

    private View view7f09009a;

    private View view7f0902a6;

    private View view7f0902ae;

    private View view7f0900a9;

    private View view7f090193;

    private View view7f0902b0;

    private View view7f0902af;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and gets a listener, so the same found view
        // is cast for the field and also kept for unbind.
        View view;
        // findRequiredView throws with the quoted description in its message when the id is absent
        // from source; findRequiredViewAsType and castView also throw when the view is not of the
        // given class.
        target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCertify, "field 'btnCertify' and method 'onButtonViewClick'");
        target.btnCertify = Utils.castView(view, R.id.btnCertify, "field 'btnCertify'", SuperButton.class);
        view7f090099 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has finished with
        // the current one, so a quick double tap does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewClick(p0);
            }
        });
        target.btnYiRenZheng = Utils.findRequiredViewAsType(source, R.id.btnYiRenZheng, "field 'btnYiRenZheng'", SuperButton.class);
        target.btnRenZhengZhong = Utils.findRequiredViewAsType(source, R.id.btnRenZhengZhong, "field 'btnRenZhengZhong'", SuperButton.class);
        view = Utils.findRequiredView(source, R.id.btnChongXinRenZ, "field 'btnChongXinRenZ' and method 'onButtonViewClick'");
        target.btnChongXinRenZ = Utils.castView(view, R.id.btnChongXinRenZ, "field 'btnChongXinRenZ'", SuperButton.class);
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewClick(p0);
            }
        });
        target.switchOnlineStatus = Utils.findRequiredViewAsType(source, R.id.switchOnlineStatus, "field 'switchOnlineStatus'", Switch.class);
        target.rlOnlineStatusInfo = Utils.findRequiredViewAsType(source, R.id.rlOnlineStatusInfo, "field 'rlOnlineStatusInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlEmployeeInfoView, "field 'rlEmployeeInfoView' and method 'onButtonViewClick'");
        target.rlEmployeeInfoView = Utils.castView(view, R.id.rlEmployeeInfoView, "field 'rlEmployeeInfoView'", RelativeLayout.class);
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlServicesPhoneInfo, "field 'rlServicesPhoneInfo' and method 'onMenuClick'");
        target.rlServicesPhoneInfo = Utils.castView(view, R.id.rlServicesPhoneInfo, "field 'rlServicesPhoneInfo'", RelativeLayout.class);
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.rlMonthDataInfoView = Utils.findRequiredViewAsType(source, R.id.rlMonthDataInfoView, "field 'rlMonthDataInfoView'", RelativeLayout.class);
        target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tvMonthLabel, "field 'tvMonthLabel'", TextView.class);
        target.tvMonthData = Utils.findRequiredViewAsType(source, R.id.tvMonthData, "field 'tvMonthData'", TextView.class);
        // btnSignOut, ibnMessage, rlUserService and rlSuggestInfo get only a listener, because the
        // fragment binds no field for them; the view is kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btnSignOut, "method 'onButtonViewClick'");
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibnMessage, "method 'onButtonViewClick'");
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlUserService, "method 'onMenuClick'");
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSuggestInfo, "method 'onMenuClick'");
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so the fragment's fields can
        // still be cleared through it.
        MineFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment fields stops it from holding views after its layout is gone; the
        // fragment must not use them after this.
        target.vFill = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvRole = null;
        target.btnCertify = null;
        target.btnYiRenZheng = null;
        target.btnRenZhengZhong = null;
        target.btnChongXinRenZ = null;
        target.switchOnlineStatus = null;
        target.rlOnlineStatusInfo = null;
        target.rlEmployeeInfoView = null;
        target.rlServicesPhoneInfo = null;
        target.rlMonthDataInfoView = null;
        target.tvMonthLabel = null;
        target.tvMonthData = null;

        // Each listener is removed from its kept view before the reference is dropped, which also
        // releases the listener's captured reference to the fragment.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
    }
}
