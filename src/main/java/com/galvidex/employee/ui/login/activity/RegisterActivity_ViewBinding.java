/*
 * Binds RegisterActivity's annotated fields and click handlers to views in its layout, and undoes
 * that in unbind. The constructor looks up each required view through Utils, which fails if a view
 * is missing or has the wrong type. It keeps each clickable view so unbind can detach its
 * listener. btnGetCode and btnRegister both route to onButtonClick, and llGoLogin routes to
 * onLoginClick. unbind works once; a second call throws.
 */
package com.galvidex.employee.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvidex.employee.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view2131296416;
    private View view2131296422;
    private View view2131296736;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no source view given, the search root is the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'etVCode'", EditText.class);
        // btnGetCode is looked up once as a plain View and then cast, because that same view
        // serves both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onButtonClick'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
        view2131296416 = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
        // onButtonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.rgpDriverType = Utils.findRequiredViewAsType(source, R.id.rgpDriverType, "field 'rgpDriverType'", RadioGroup.class);
        // btnRegister has no field in the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClick'");
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoLogin, "method 'onLoginClick'");
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing target first makes any later unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etVCode = null;
        target.btnGetCode = null;
        target.rgpDriverType = null;

        // Removing the listeners stops the views from holding references to the activity after
        // unbinding.
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
    }
}
