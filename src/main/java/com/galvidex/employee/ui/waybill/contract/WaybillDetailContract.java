/*
 * Defines the calls between the waybill detail screen and its presenter. The presenter loads
 * details, takes a permission handle along with a phone number, and submits arrivals; the view
 * shows details, places calls and learns when a submit succeeds.
 */
package com.galvidex.employee.ui.waybill.contract;

import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 司机运单页面详情
 */
public interface WaybillDetailContract {
    interface Presenter extends BasePresenter<View> {

        void getDetail(String waybillId);

        void checkPermissions(RxPermissions permissions ,String phone);

        void arriveLoad();

        void arriveUnload();

        /**
         * Completion comes back through successArriveSubmit on the view.
         */
        void arriveSubmit(int arriveType, String waybillId);
    }

    interface View extends BaseView {

        void showDetailData(WaybillInfoBean data);

        void callPhone(String phone);

        void successArriveSubmit();
    }
}
