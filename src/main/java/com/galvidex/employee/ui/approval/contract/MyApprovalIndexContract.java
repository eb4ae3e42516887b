package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 我的 审批首页
 */
public interface MyApprovalIndexContract {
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
