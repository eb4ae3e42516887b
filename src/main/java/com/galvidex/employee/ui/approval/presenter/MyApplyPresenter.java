/*
 * The presenter for the MyApply view. It holds the injected DataManager and declares no methods of
 * its own apart from the constructor.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.approval.contract.MyApplyContract;
import com.galvidex.employee.ui.base.RxPresenter;

import javax.inject.Inject;

public class MyApplyPresenter extends RxPresenter<MyApplyContract.View> implements MyApplyContract.Presenter {

    /**
     * Assigned by the constructor and not used elsewhere in this class.
     */
    private DataManager mDataManager;

    @Inject
    MyApplyPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
