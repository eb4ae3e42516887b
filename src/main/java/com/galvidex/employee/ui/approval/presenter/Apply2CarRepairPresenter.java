/*
 * Presenter for a vehicle maintenance request: submit turns a CarMaintainParamVO into a field map
 * via ObjectUtil.objectToMap and posts it with DataManager.submitMaintain, calling the view's
 * successSubmit when the request completes.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.vo.CarMaintainParamVO;
import com.galvidex.employee.ui.approval.contract.Apply2CarRepairContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.util.ObjectUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 车辆维护
 */

public class Apply2CarRepairPresenter extends RxPresenter<Apply2CarRepairContract.View> implements Apply2CarRepairContract.Presenter {
    /**
     * Only dependency; assigned once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    Apply2CarRepairPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void submit(CarMaintainParamVO vo) {
        Map<String, Object> map = new HashMap<>();
        try {
            map = ObjectUtil.objectToMap(vo);
        } catch (Exception e) {
        }

        post(mDataManager.submitMaintain(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // The request carries no payload back, so completion, not onNext, marks success;
                // super runs first.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }


}
