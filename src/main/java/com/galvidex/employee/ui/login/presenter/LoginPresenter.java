/*
 * Drives SMS-code login. sendCode requests a code and, once that completes, starts a 60-second
 * countdown that relabels the code button each second. login trades the mobile number and code for
 * a token and stores it in preferences. It then fetches user info, saves it in DataManager and
 * reports success to the view. Both requests first blank the stored token, and the timer is
 * cancelled on detach.
 */
package com.galvidex.employee.ui.login.presenter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.UserInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.LoginContract;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Seconds left in the countdown, set to 60 in sendCode and lowered by one on each tick.
     */
    private int time;
    /**
     * Runs 60000 ms in 1000 ms steps. While it runs, the view's code button is disabled with a
     * countdown label, and onFinish enables it again with the retry text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Pre-decrement means that, with time set to 60, the first tick shows 59 and each
            // later tick one less.
            mView.setVerificationCodeText(false, String.format("(%ds)重新获取", --time));
        }

        @Override
        public void onFinish() {
            mView.setVerificationCodeText(true, "重新获取");
        }
    };

    @Override
    public void login(String mobile, String smsCode) {
        PreferenceUtils.put("file_user_info", "user_info_token_key", "");
        postToken(mDataManager.login(mobile, smsCode), new CommonSubscriber<String>(mView) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                PreferenceUtils.put("file_user_info", "user_info_token_key", s);
                // getUserInfo is called only after the new token has been stored, chaining the two
                // requests.
                getUserInfo();
            }
        });
    }

    @Override
    public void sendCode(String mobile) {
        PreferenceUtils.put("file_user_info", "user_info_token_key", "");
        post(mDataManager.sendSmsCode(mobile), new CommonSubscriber<Void>(mView) {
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
    public void getUserInfo() {
        post(mDataManager.getUserInfo(), new CommonSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                super.onNext(userInfoBean);
                mDataManager.setUserInfo(userInfoBean);
                mView.loginSuccess();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling the timer after detaching stops further ticks from calling into the view.
        countDownTimer.cancel();
    }
}
