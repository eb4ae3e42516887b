/*
 * Loads the waybill list for one delivery month and passes it to the list view. The DataManager
 * from the constructor supplies the data. On each result the subscriber stops the refresh
 * animation, then shows the rows along with the caller's refresh flag.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DataWaybillBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.DataWaybillListContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DataWaybillListPresenter extends RxPresenter<DataWaybillListContract.View> implements DataWaybillListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DataWaybillListPresenter(DataManager dataManager) {
        mDataManager=dataManager;
    }

    @Override
    public void queryWaybillList(final boolean isRefresh, String deliverTime) {
        postList(mDataManager.queryWaybillListByMonth(deliverTime), new CommonSubscriber<List<DataWaybillBean>>(mView) {
            @Override
            public void onNext(List<DataWaybillBean> dataBeans) {
                super.onNext(dataBeans);
                // The animation stops before the list is updated, after the base onNext has run.
                mView.stopRefreshLayoutAnim();
                mView.showWaybillListData(isRefresh ,dataBeans);
            }
        });
    }
}
