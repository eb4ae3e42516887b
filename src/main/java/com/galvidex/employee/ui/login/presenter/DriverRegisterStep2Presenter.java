/*
 * Stores the driver data entered in the second registration step. onNext serialises the
 * RegisterDriverVO through GsonUtil and writes it under the shared registration key in
 * preferences, overwriting the earlier step's copy.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.DriverRegisterStep2Contract;
import com.galvidex.employee.util.PreferenceUtils;

import javax.inject.Inject;

public class DriverRegisterStep2Presenter extends RxPresenter<DriverRegisterStep2Contract.View> implements DriverRegisterStep2Contract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverRegisterStep2Presenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void onNext(RegisterDriverVO registerDriverVO) {
        // Same file and key as steps one and three, so the whole registration object is saved
        // again each time, not just this step's fields.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(registerDriverVO));
    }
}
