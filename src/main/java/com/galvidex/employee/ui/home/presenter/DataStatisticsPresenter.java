/*
 * Fetches two month-keyed data sets for the statistics screen: basic figures and monthly
 * statistics. Each method passes the DataManager request for the given deliverTime to post. Its
 * subscriber calls the base onNext and then hands the result to the matching view method. The two
 * calls share no state and can be made in either order.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.BasicDataBean;
import com.galvidex.employee.model.bean.StatisticDataBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.DataStatisticsContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class DataStatisticsPresenter extends RxPresenter<DataStatisticsContract.View> implements DataStatisticsContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DataStatisticsPresenter(DataManager dataManager) {
        mDataManager=dataManager;
    }

    @Override
    public void getBasicData(String deliverTime) {
        post(mDataManager.getBasicData(deliverTime), new CommonSubscriber<BasicDataBean>(mView) {
            @Override
            public void onNext(BasicDataBean data) {
                super.onNext(data);
                mView.showBasicData(data);
            }
        });
    }

    @Override
    public void getStatisticInfo(String deliverTime) {
        // Same pattern as getBasicData, but it targets the monthly statistics request and
        // showStatisticInfoData.
        post(mDataManager.getStatisticByMonth(deliverTime), new CommonSubscriber<StatisticDataBean>(mView) {
            @Override
            public void onNext(StatisticDataBean data) {
                super.onNext(data);
                mView.showStatisticInfoData(data);
            }
        });
    }
}
