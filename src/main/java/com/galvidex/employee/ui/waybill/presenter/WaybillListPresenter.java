/*
 * Pages through waybills filtered by status, 20 per request, and records arrival at the loading or
 * unloading site for a given waybill. The page counter is shared across calls: a refresh resets it
 * to 1, and each shown result advances it. An empty first page switches the view to its empty
 * state, and the load-more option stays on only while full pages keep arriving.
 */
package com.galvidex.employee.ui.waybill.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.ArriveType;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.waybill.contract.WaybillListContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaybillListPresenter extends RxPresenter<WaybillListContract.View> implements WaybillListContract.Presenter {

    private DataManager mDataManager;
    /**
     * Next page to request, starting at 1. It is advanced only after a result is shown.
     */
    int page = 1;
    /**
     * Used both as the request size and as the threshold for enabling load-more.
     */
    final int pageSize = 20;

    @Inject
    WaybillListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryWaybillList(boolean isRefresh, int status) {
        // Resetting before the request means a refresh always fetches the first page.
        if (isRefresh) {
            page = 1;
        }
        postList(mDataManager.queryWaybillList(status, page, pageSize), new CommonSubscriber<List<WaybillInfoBean>>(mView) {
            @Override
            public void onNext(List<WaybillInfoBean> data) {
                super.onNext(data);
                mView.stopRefreshLayoutAnim();
                boolean isEmpty = data == null || data.isEmpty();
                // A refresh returning no rows shows the empty page and returns early, so page
                // stays at 1.
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                    return;
                }
                // For example, 20 rows enable load-more and move page from 1 to 2, while 7 rows
                // disable it.
                mView.enableLoadMore(data.size() >= pageSize);
                mView.showWaybillListData(isRefresh, data);
                page++;
            }
        });
    }

    @Override
    public void arriveLoad(String waybillId) {
        arriveSubmit(ArriveType.TYPE_DDZCD.getCode(), waybillId);
    }

    @Override
    public void arriveUnload(String waybillId) {
        // Each arrival type comes from ArriveType. The waybill id is given per row, because this
        // presenter stores none.
        arriveSubmit(ArriveType.TYPE_DDXCD.getCode(), waybillId);
    }

    @Override
    public void arriveSubmit(int arriveType, String waybillId) {
        Map<String, Object> map = new HashMap<>();
        map.put("arriveType", arriveType);
        map.put("waybillId", waybillId);
        post(mDataManager.submitWaybillArrive(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Called once the response-less request completes.
                mView.successArriver();
            }
        });
    }
}
