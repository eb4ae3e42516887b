package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 审批 详情
 */
public interface ApprovalDetailContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {

    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {

    }
}
