/*
 * Pairs a view and presenter for an employee list: the presenter queries the list by name, reads
 * and updates the user's own card, and checks permissions before a call, and the view has a
 * callback for each of these outcomes.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface EmployeeListContract {

    interface View extends BaseView {

        void showEmptyData();

        void showDataList(List<String> sectionList, List<EmployeeInfoBean> dataList);

        void successUpdate();

        void showMyCardInfo(EmployeeInfoBean employeeInfoBean);

        void callPhone(String phone);
    }

    interface Presenter extends BasePresenter<View> {

        void queryList(String name);

        void updateMyCard(String employeeId, String mobile, String groupPhone);

        void getMyCardInfo();

        /**
         * The RxPermissions instance is built by the caller from its activity or fragment and
         * handed in with the number to call.
         */
        void checkPermissions(RxPermissions rxPermissions, String phone);
    }
}
