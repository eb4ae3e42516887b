/*
 * Handles the register screen. sendCode asks DataManager for a registration SMS code and starts a
 * 60-second countdown when that request completes. submitRegister sends the phone number, code and
 * driver type, then stores the returned token and the phone number in preferences before telling
 * the view registration succeeded. Unlike login, neither request blanks the stored token first.
 */
package com.galvidex.employee.ui.login.presenter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.RegisterContract;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * 注册页
 */
public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private DataManager mDataManager;

    @Inject
    RegisterPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Seconds remaining on the code button; reset to 60 before each start of the timer.
     */
    private int time;
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Decrementing before formatting means a countdown started at 60 first shows 59, then
            // 58, and so on.
            mView.setVerificationCodeText(false, String.format("(%ds)重新获取", --time));
        }

        @Override
        public void onFinish() {
            mView.setVerificationCodeText(true, "重新获取");
        }
    };

    @Override
    public void sendCode(String mobile) {
        post(mDataManager.sendRegisterSmsCode(mobile), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                ToastUtil.showMsg("获取验证码成功");
                time = 60;
                countDownTimer.start();
            }
        });
    }

    @Override
    public void submitRegister(String phoneNumber, String code, int driverType) {
        postToken(mDataManager.register(phoneNumber, code, driverType), new CommonSubscriber<String>(mView) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                PreferenceUtils.put("file_user_info", "user_info_token_key", s);
                // Both values are written before registerSuccess, so they are already stored when
                // the view reacts.
                PreferenceUtils.put("file_user_info", "user_info_phone_number", phoneNumber);
                mView.registerSuccess();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // The countdown is cancelled so it stops updating the view once it has been detached.
        countDownTimer.cancel();
    }
}
