/*
 * Declares the second driver registration step's contract: the view adds no callbacks, and the
 * presenter receives a RegisterDriverVO through onNext.
 */
package com.galvidex.employee.ui.login.contract;

import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface DriverRegisterStep2Contract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {

        void onNext(RegisterDriverVO registerDriverVO);
    }
}
