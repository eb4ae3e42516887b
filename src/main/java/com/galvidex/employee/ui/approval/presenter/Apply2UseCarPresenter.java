/*
 * Submits a vehicle-use request. The whole UseCarParamVO is converted to a map by
 * ObjectUtil.objectToMap and sent through DataManager.submitUsed, and the view's successSubmit is
 * called once the call completes.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.UseCarParamVO;
import com.galvidex.employee.ui.approval.contract.Apply2UseCarContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.util.ObjectUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Apply2UseCarPresenter extends RxPresenter<Apply2UseCarContract.View> implements Apply2UseCarContract.Presenter {

    /**
     * The only dependency, set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    Apply2UseCarPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void submitPost(UseCarParamVO useCarParamVO) {
        Map<String, Object> submitMap = new HashMap<>();
        try {
            submitMap = ObjectUtil.objectToMap(useCarParamVO);
        } catch (Exception e) {}
        // submitUsed yields a Void stream with no items, so completion is the only signal of
        // success and is handled in onComplete.
        post(mDataManager.submitUsed(submitMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }
}
