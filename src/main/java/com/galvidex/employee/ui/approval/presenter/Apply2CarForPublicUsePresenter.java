/*
 * Presenter for the public-use vehicle request: submitPost flattens a UseCarParamVO into a map
 * with ObjectUtil.objectToMap and posts it through DataManager.submitUsed, telling the view once
 * the request completes.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.UseCarParamVO;
import com.galvidex.employee.ui.approval.contract.Apply2CarForPublicUseContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.util.ObjectUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用车申请流程
 */

public class Apply2CarForPublicUsePresenter extends RxPresenter<Apply2CarForPublicUseContract.View> implements Apply2CarForPublicUseContract.Presenter {
    private DataManager mDataManager;

    @Inject
    Apply2CarForPublicUsePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void submitPost(UseCarParamVO useCarParamVO) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Keys and values come from the VO as objectToMap builds them; the request carries
            // nothing beyond this map.
            map = ObjectUtil.objectToMap(useCarParamVO);
        } catch (Exception e) {
        }

        post(mDataManager.submitUsed(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // super runs before the view callback, and completion is the only success signal
                // for this Void request.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }


}
