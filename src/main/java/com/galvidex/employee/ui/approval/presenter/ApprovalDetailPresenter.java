/*
 * The presenter for the approval detail view. It keeps the injected DataManager but defines no
 * methods of its own besides the constructor.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.approval.contract.ApprovalDetailContract;
import com.galvidex.employee.ui.base.RxPresenter;

import javax.inject.Inject;

public class ApprovalDetailPresenter extends RxPresenter<ApprovalDetailContract.View> implements ApprovalDetailContract.Presenter {

    /**
     * Assigned by the constructor and not read by any method in this class.
     */
    private DataManager mDataManager;

    @Inject
    ApprovalDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
