/*
 * Declares the final driver registration step's contract: the presenter takes a RegisterDriverVO
 * in onSubmit, and the view's only callback, successSubmit, reports success.
 */
package com.galvidex.employee.ui.login.contract;

import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface DriverRegisterStep3Contract {

    interface View extends BaseView {

        void successSubmit();
    }


    interface Presenter extends BasePresenter<View> {

        void onSubmit(RegisterDriverVO registerDriverVO);
    }
}
