/*
 * Builds travel requests and dictionary lookups for the view. Each one sends its request through
 * DataManager and hands it to post with a CommonSubscriber bound to mView. Each overrides a single
 * callback so the view hears of the result.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.approval.contract.Apply2TravelContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class Apply2TravelPresenter extends RxPresenter<Apply2TravelContract.View> implements Apply2TravelContract.Presenter {

    /**
     * Set once by the injected constructor; both requests in this presenter go through it.
     */
    private DataManager mDataManager;

    @Inject
    Apply2TravelPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void submit(String travelType, String predictDestination, String submitStartTime, String submitEndTime, String content) {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("address", predictDestination);
        submitMap.put("travelType", travelType);
        // Seconds are appended to both times, so "09:30" is sent as "09:30:00"; the inputs are
        // therefore expected without a seconds part.
        submitMap.put("startTime", submitStartTime + ":00");
        submitMap.put("endTime", submitEndTime + ":00");
        submitMap.put("reason", content);

        post(mDataManager.submitTravel(submitMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // The submit stream is typed Void and carries no item, so success is reported from
                // onComplete rather than onNext.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void queryDictType(final String dictType) {
        post(mDataManager.queryDictTypeList(dictType), new CommonSubscriber<List<DictTypeInfoBean>>(mView) {
            @Override
            public void onNext(List<DictTypeInfoBean> dictTypeInfoBeans) {
                super.onNext(dictTypeInfoBeans);
                // dictType is captured and passed back with the list, so one view callback can
                // tell which dictionary type a result belongs to.
                mView.showDictTypeList(dictType, dictTypeInfoBeans);
            }
        });
    }
}
