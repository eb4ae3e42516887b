/*
 * Declares the login contract: the presenter sends a code to a phone number, logs in with the
 * number and code, and fetches user info. The view updates the code button and hears of a
 * successful login.
 */
package com.galvidex.employee.ui.login.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface LoginContract {

    interface View extends BaseView {

        void setVerificationCodeText(boolean isEnabled, String time);

        void loginSuccess();
    }


    interface Presenter extends BasePresenter<View> {

        void sendCode(String phoneNumber);

        void login(String phoneNumber, String code);

        void getUserInfo();
    }
}
