/*
 * Pairs a profile view and presenter: changeOnlineStatus and successChange both carry the onLine
 * flag, the monthly figure arrives as a double through showMonthData, and calling service goes
 * through a permission check.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface MineContract {

    interface View extends BaseView {

        void successChange(boolean onLine);

        void callServicePhone(String servicePhone);

        void showMonthData(double amount);
    }

    interface Presenter extends BasePresenter<View> {

        void changeOnlineStatus(boolean onLine);

        void checkCallPhonePermissions(RxPermissions rxPermissions);

        void getDriverMonth();
    }
}
