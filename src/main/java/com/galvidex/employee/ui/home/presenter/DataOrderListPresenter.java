/*
 * Loads the goods list for one delivery month and hands it to the list view. The DataManager from
 * the injected constructor is the only data source. The query's subscriber stops the view's
 * refresh animation before passing the rows and the refresh flag along.
 */
package com.galvidex.employee.ui.home.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.DataOrderListContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DataOrderListPresenter extends RxPresenter<DataOrderListContract.View> implements DataOrderListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DataOrderListPresenter(DataManager dataManager) {
        mDataManager=dataManager;
    }

    @Override
    public void queryOrderList(final boolean isRefresh, String deliverTime) {
        postList(mDataManager.queryGoodsByMonth(deliverTime), new CommonSubscriber<List<GoodsInfoBean>>(mView) {
            @Override
            public void onNext(List<GoodsInfoBean> dataBeans) {
                // The base onNext runs first, then the animation stops, and only then are the rows
                // shown.
                super.onNext(dataBeans);
                mView.stopRefreshLayoutAnim();
                mView.showListData(isRefresh ,dataBeans);
            }
        });
    }
}
