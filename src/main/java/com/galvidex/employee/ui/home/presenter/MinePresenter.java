/*
 * Presenter for the driver's personal page. It asks for the phone-call permission before handing
 * the stored service number to the view, and it sends the online or offline switch to the server.
 * It also fetches a monthly amount for display. Server requests go through RxPresenter's post,
 * permission streams go through addSubscribe, and results reach the view through mView callbacks.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.MineContract;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 功能:司机个人中心presenter
 */
public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private DataManager mDataManager;

    @Inject
    MinePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    /**
     * 检测拨打电话权限
     */
    @Override
    public void checkCallPhonePermissions(RxPermissions rxPermissions) {
        // The permission stream emits a boolean once the user answers. On a grant, the number is
        // read from the 'file_common' preferences under 'customer_service' and passed on
        // unchanged.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        String servicePhone = PreferenceUtils.getString("file_common", "customer_service");
                        mView.callServicePhone(servicePhone);
                    } else {
                        mView.showErrorMsg("拨打电话权限未开启～");
                    }
                })
        );
    }

    /**
     * 更改当前在线状态
     *
     * @param isChecked true就是上线 false 就是下线
     */
    @Override
    public void changeOnlineStatus(final boolean isChecked) {
        Map<String, Object> options = new HashMap<>();
        // The server receives the status as a number: true sends 1 and false sends 0.
        options.put("onlineStatus", isChecked ? 1 : 0);
        post(false,
                mDataManager.updateOnlineStatus(options),
                new CommonSubscriber<Void>(mView) {

                    @Override
                    public void onComplete() {
                        // successChange is called on completion rather than in onNext, because a
                        // Void stream carries no item. isChecked is final so the anonymous
                        // subscriber can read it.
                        super.onComplete();
                        mView.successChange(isChecked);
                    }
                }
        );
    }

    /**
     * 获取司机的月统计信息
     */
    @Override
    public void getDriverMonth() {
        post(mDataManager.getDriverMonth(),
                new CommonSubscriber<Double>(mView) {

                    @Override
                    public void onNext(Double money) {
                        super.onNext(money);
                        mView.showMonthData(money);
                    }
                }
        );
    }
}
