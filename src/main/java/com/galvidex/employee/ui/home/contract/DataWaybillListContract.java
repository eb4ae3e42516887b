/*
 * Pairs a view and presenter for a list of DataWaybillBean items queried by delivery time; both
 * the query and the display call carry an isRefresh flag, and the view can stop its refresh
 * animation.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.DataWaybillBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface DataWaybillListContract {

    interface View extends BaseView {

        void showWaybillListData(boolean isRefresh, List<DataWaybillBean> dataWaybillBeanList);

        void stopRefreshLayoutAnim();
    }

    interface Presenter extends BasePresenter<View> {

        void queryWaybillList(boolean isRefresh, String deliverTime);
    }
}
