/*
 * Declares the contract that RegisterActivity implements: the presenter sends a verification code
 * and submits registration, then calls back to set the code button and to report success.
 */
package com.galvidex.employee.ui.login.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {

        void setVerificationCodeText(boolean isEnabled, String time);

        void registerSuccess();
    }


    interface Presenter extends BasePresenter<View> {

        void sendCode(String phoneNumber);

        /**
         * driverType is an int code; RegisterActivity passes DriverType.getCode().
         */
        void submitRegister(String phoneNumber, String code, int driverType);
    }
}
