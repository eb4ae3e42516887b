/*
 * Registration screen that validates a phone number, a verification code and a driver type, then
 * hands them to the injected presenter. Button clicks arrive through onButtonClick, which checks
 * input locally before calling sendCode or submitRegister. The presenter reports back through
 * setVerificationCodeText, which drives the code button, and through registerSuccess, which opens
 * driver registration and closes this screen.
 */
package com.galvidex.employee.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.model.enums.DriverType;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.login.contract.RegisterContract;
import com.galvidex.employee.ui.login.presenter.RegisterPresenter;
import com.galvidex.employee.util.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etVCode)
    EditText etVCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.rgpDriverType)
    RadioGroup rgpDriverType;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which the click handlers call directly.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void setVerificationCodeText(boolean isEnabled, String time) {
        // Both the enabled state and the label come from the presenter, so the button can stay
        // locked while it shows whatever text is passed in.
        btnGetCode.setEnabled(isEnabled);
        btnGetCode.setText(time);
    }

    @Override
    public void registerSuccess() {
        DriverRegisterActivity.start(this);
        // Finishing here removes this screen from the back stack, so Back from driver registration
        // does not return to it.
        finish();
    }


    @OnClick({R.id.btnRegister, R.id.btnGetCode})
    public void onButtonClick(View view) {
        // The phone number is checked before the switch, so an empty number blocks both sending a
        // code and registering; only emptiness is checked, not the format.
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showMsg("请输入手机号");
            return;
        }

        switch (view.getId()) {

            case R.id.btnGetCode:
                mPresenter.sendCode(phoneNumber);
                break;

            case R.id.btnRegister:
                String code = etVCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMsg("请输入验证码");
                    return;
                }

                // Any selection other than rbnGalviDex, including none at all, maps to
                // DRIVER_FREELANCERS.
                DriverType driverType = rgpDriverType.getCheckedRadioButtonId() == R.id.rbnGalviDex
                        ? DriverType.DRIVER_GALVIDEX : DriverType.DRIVER_FREELANCERS;

                // The presenter receives the driver type as its int code, not as the enum.
                mPresenter.submitRegister(phoneNumber, code, driverType.getCode());
                break;
        }
    }



    @OnClick(R.id.llGoLogin)
    public void onLoginClick(View view) {
        // This only closes the screen and does not start a login screen itself.
        finish();
    }
}
