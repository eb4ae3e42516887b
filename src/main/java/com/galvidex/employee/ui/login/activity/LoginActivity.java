/*
 * Phone-and-code login screen. It registers the device for push messages and stores the returned
 * token. If a login token is already saved, it asks the presenter for user info; otherwise the
 * user requests a verification code and logs in, and an empty field makes either button do
 * nothing. The presenter reports back through loginSuccess and setVerificationCodeText.
 */
package com.galvidex.employee.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.login.contract.LoginContract;
import com.galvidex.employee.ui.login.presenter.LoginPresenter;
import com.galvidex.employee.util.LogUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ScreenUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.etPhoneNumber)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.etVCode)
    MaterialEditText etVCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.llContentView)
    LinearLayout llContentView;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        // Registration is asynchronous, and the token is stored under 'file_common' /
        // 'xg_push_token' only on success. Code that reads it may find nothing if registration
        // failed or has not finished yet.
        XGPushManager.registerPush(this,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtil.d("TPush", "注册成功，设备token为：" + data);
                        PreferenceUtils.put("file_common", "xg_push_token", data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogUtil.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });

        // The cast holds only while llContentView sits inside a LinearLayout; any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContentView.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dp2px(this, 50);
    }

    @Override
    protected void initEventAndData() {
        // Only a non-empty token under 'file_user_info' triggers the user info request; otherwise
        // the screen waits for a manual login.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("file_user_info", "user_info_token_key"))) {
            mPresenter.getUserInfo();
        }
    }

    @OnClick({R.id.llRegister})
    public void onRegisterView(View view) {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.btnGetCode)
    public void onSendCodeClick(View view) {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        mPresenter.sendCode(phoneNumber);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick(View view) {
        String phoneNumber = etPhoneNumber.getText().toString();
        String vCode = etVCode.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            return;
        }

        // Both fields only have to be non-empty; no format check is done here.
        mPresenter.login(phoneNumber, vCode);
    }

    @Override
    public void loginSuccess() {
        MainActivity.start(this);
        // finish removes the login screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void setVerificationCodeText(boolean enabled, String second) {
        // The presenter sets both the enabled state and the label of the code button; nothing else
        // on this screen changes them.
        btnGetCode.setEnabled(enabled);
        btnGetCode.setText(second);
    }
}
