/*
 * Presenter behind the attendance reissue form: submit packs the date, type and reason into a map
 * for DataManager.submitReissue, and queryDictType fetches a dictionary list for one type. Results
 * reach the view only through CommonSubscriber callbacks built with mView.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.approval.contract.Apply2AttendanceContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 补打卡
 */

public class Apply2AttendancePresenter extends RxPresenter<Apply2AttendanceContract.View> implements Apply2AttendanceContract.Presenter {
    private DataManager mDataManager;

    @Inject
    Apply2AttendancePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * 提交补打卡申请流程
     */
    @Override
    public void submit(String reissueDate, String reissueType, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("reissueDate", reissueDate);
        params.put("reissueType", reissueType);
        // The free text content goes out under the key reason.
        params.put("reason", content);

        post(mDataManager.submitReissue(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // A Void stream emits no items, so success is signalled on completion rather than
                // in onNext.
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
                // The captured dictType is echoed back so the view knows which list this reply
                // fills.
                mView.showDictTypeList(dictType, dictTypeInfoBeans);
            }
        });
    }
}
