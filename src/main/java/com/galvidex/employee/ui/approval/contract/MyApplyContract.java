package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 我的 申请
 */
public interface MyApplyContract {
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
