/*
 * Backs the waybill detail screen: it loads the detail, records arrival at the loading or
 * unloading site, and gates a phone call behind the call permission. getDetail stores the waybill
 * id that arriveLoad and arriveUnload reuse, so it has to run first; otherwise they send a null
 * id. Arrival success reaches the view through successArriveSubmit once the request completes.
 */
package com.galvidex.employee.ui.waybill.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.ArriveType;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.waybill.contract.WaybillDetailContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WaybillDetailPresenter extends RxPresenter<WaybillDetailContract.View> implements WaybillDetailContract.Presenter {
    private DataManager mDataManager;
    /**
     * Written by getDetail and read by arriveLoad and arriveUnload.
     */
    String waybillId;

    @Inject
    WaybillDetailPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getDetail(String waybillId) {
        this.waybillId = waybillId;
        post(mDataManager.getWaybillDetail(waybillId), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean data) {
                super.onNext(data);
                mView.showDetailData(data);
            }
        });
    }

    @Override
    public void arriveLoad() {
        // Uses the id stored by the last getDetail call, not a caller-supplied one.
        arriveSubmit(ArriveType.TYPE_DDZCD.getCode(), waybillId);
    }

    @Override
    public void arriveUnload() {
        // Arrival at the unloading site, the same type the list presenter sends.
        arriveSubmit(ArriveType.TYPE_DDXCD.getCode(), waybillId);
    }

    /**
     * Takes an explicit id, so direct callers can submit for a waybill other than the stored one.
     * The map holds only arriveType and waybillId.
     */
    @Override
    public void arriveSubmit(int arriveType, String waybillId) {
        Map<String, Object> map = new HashMap<>();
        map.put("arriveType", arriveType);
        map.put("waybillId", waybillId);
        post(mDataManager.submitWaybillArrive(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successArriveSubmit();
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String phoneNum) {
        // A granted call permission dials the given number; a denial shows a fixed message
        // instead.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                mView.callPhone(phoneNum);
            } else {
                mView.showErrorMsg("拨打电话权限未开启～");
            }
        }));
    }
}
