/*
 * Connects ApplyCarRepairActivity's annotated view fields and click handlers to views found under
 * a root view, and undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup throws if the id is missing or the view
 * has the wrong type. tvPlanDate and btnConfirm get debouncing click listeners, which ignore a
 * rapid repeat tap, and they call onChoosePlanDate and onSubmitClick. Those two views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class ApplyCarRepairActivity_ViewBinding implements Unbinder {
    private ApplyCarRepairActivity target;

    /**
     * Holds the two clickable views only so unbind can remove their listeners; btnConfirm has no
     * activity field of its own.
     */
    private View view7f09009c;
    private View view7f090394;

    @UiThread
    public ApplyCarRepairActivity_ViewBinding(ApplyCarRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCarRepairActivity_ViewBinding(final ApplyCarRepairActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etCarNo = Utils.findRequiredViewAsType(source, R.id.etCarNo, "field 'etCarNo'", EditText.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.etRepairParts = Utils.findRequiredViewAsType(source, R.id.etRepairParts, "field 'etRepairParts'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        // tvPlanDate is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tvPlanDate, "field 'tvPlanDate' and method 'onChoosePlanDate'");
        target.tvPlanDate = Utils.castView(view, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
        view7f090394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePlanDate(p0);
            }
        });
        target.keyboardParent = Utils.findRequiredViewAsType(source, R.id.keyboardParent, "field 'keyboardParent'", LinearLayout.class);
        // The confirm button only carries a handler, so it is found but never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onSubmitClick'");
        view7f09009c = view;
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
        ApplyCarRepairActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCarNo = null;
        target.etReason = null;
        target.etRepairParts = null;
        target.etRemark = null;
        target.tvPlanDate = null;
        target.keyboardParent = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
    }
}
