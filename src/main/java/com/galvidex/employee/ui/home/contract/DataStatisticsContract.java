/*
 * Pairs a view and presenter for a statistics screen: both presenter calls take a date string, and
 * the view has one display method for the BasicDataBean result and another for the
 * StatisticDataBean result.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.BasicDataBean;
import com.galvidex.employee.model.bean.StatisticDataBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

public interface DataStatisticsContract {
    interface View extends BaseView {
        void showBasicData(BasicDataBean data);

        void showStatisticInfoData(StatisticDataBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBasicData(String date);

        void getStatisticInfo(String date);
    }
}
