/*
 * Saves the driver data from the first registration step. onNext turns the given RegisterDriverVO
 * into a string with GsonUtil and stores it in preferences, replacing any draft kept under the
 * same file and key.
 */
package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.DriverRegisterStep1Contract;
import com.galvidex.employee.util.PreferenceUtils;

import javax.inject.Inject;

public class DriverRegisterStep1Presenter extends RxPresenter<DriverRegisterStep1Contract.View> implements DriverRegisterStep1Contract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverRegisterStep1Presenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void onNext(RegisterDriverVO registerDriverVO) {
        // The second and third steps write this same file and key, so whichever step saves last
        // determines the stored draft.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(registerDriverVO));
    }
}
