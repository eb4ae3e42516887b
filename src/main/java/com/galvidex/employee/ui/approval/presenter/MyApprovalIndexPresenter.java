/*
 * The presenter for the MyApprovalIndex view. It stores the injected DataManager and adds no
 * methods of its own beyond the constructor.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.approval.contract.MyApprovalIndexContract;
import com.galvidex.employee.ui.base.RxPresenter;

import javax.inject.Inject;

public class MyApprovalIndexPresenter extends RxPresenter<MyApprovalIndexContract.View> implements MyApprovalIndexContract.Presenter {

    /**
     * Set once by the constructor; no method in this class reads it.
     */
    private DataManager mDataManager;

    @Inject
    MyApprovalIndexPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
