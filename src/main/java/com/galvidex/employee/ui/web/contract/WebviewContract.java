package com.galvidex.employee.ui.web.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 网页
 */
public interface WebviewContract {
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
