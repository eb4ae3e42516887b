/*
 * Pairs the waybill home screen's view with its presenter; neither adds members beyond the base
 * interfaces.
 */
package com.galvidex.employee.ui.waybill.contract;

import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 运单首页协议类
 */
public interface WaybillIndexContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
