/*
 * Drives the employee directory screen: loading the grouped employee list, requesting call
 * permission before dialing, and reading and updating the user's own card. The list query uses a
 * hand-built Observer that flattens a map of keys to employees into one list plus a list of keys.
 * The card requests go through post with CommonSubscriber callbacks. Both permission checks are
 * registered with addSubscribe like the list query's subscription.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.EmployData;
import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.EmployeeListContract;
import com.galvidex.employee.util.LogUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EmployeeListPresenter extends RxPresenter<EmployeeListContract.View> implements EmployeeListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    EmployeeListPresenter(DataManager dataManager) {
        mDataManager=dataManager;
    }

    @Override
    public void queryList(String name) {
        // This request bypasses post(); its subscription is added through addSubscribe, so it is
        // disposed with the presenter.
        Observable<EmployData> observable= mDataManager.getEmployeeList(name);
        // This is a raw Observer, so unlike the CommonSubscriber paths, errors are turned into
        // user messages right here in onError.
        Observer observer=new Observer<EmployData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(false, d);
            }

            @Override
            public void onNext(EmployData employData) {
                LogUtil.d("onNext-------------");
                // Each map entry adds its key to keys and appends its employees to data in the
                // map's iteration order. Every employee is tagged with setFirstChar(key). Example:
                // {A:[x,y], B:[z]} gives keys [A,B] and data [x,y,z], with x and y tagged A and z
                // tagged B.
                Map<String, List<EmployeeInfoBean>> employDataMap= employData.getData();
                // A null or empty map shows the empty state instead of an empty list.
                if (employDataMap!=null && !employDataMap.isEmpty()){
                    List<EmployeeInfoBean> data=new ArrayList<>();
                    List<String> keys=new ArrayList<>();
                    for (String key: employDataMap.keySet()){
                        keys.add(key);
                        for (int i=0;i<employDataMap.get(key).size();i++) {
                            employDataMap.get(key).get(i).setFirstChar(key);
                        }
                        data.addAll(employDataMap.get(key));
                    }
                    mView.showDataList(keys,data);
                }else {
                    mView.showEmptyData();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("onError-------------");
                // An IOException selects the network-failure message; any other error selects the
                // generic try-again message.
                mView.showErrorMsg(e instanceof IOException ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
            }

            @Override
            public void onComplete() {
                LogUtil.d("onComplete-------------");
            }
        };
        // The request runs on a new thread and results arrive on the Android main thread, so the
        // view callbacks run on the UI thread.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String phoneNumber) {
        // The phone is called only after CALL_PHONE is granted; a denial shows an error message
        // instead.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.callPhone(phoneNumber);
                    } else {
                        mView.showErrorMsg("拨打电话权限未开启～");
                    }
                }));
    }

    @Override
    public void updateMyCard(String employeeId, String mobile, String groupPhone) {
        // The three arguments are sent under these keys as given; null values go into the HashMap
        // unchanged.
        Map<String,Object> map =new HashMap<>();
        map.put("employeeId",employeeId);
        map.put("mobile",mobile);
        map.put("groupPhone",groupPhone);
        post(mDataManager.updateMyCard(map), new CommonSubscriber<Void>(mView) {
            // The result type is Void, so completion rather than an item marks success here.
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successUpdate();
            }
        });
    }

    @Override
    public void getMyCardInfo() {
        post(mDataManager.getMyCardInfo(), new CommonSubscriber<EmployeeInfoBean>(mView) {

            @Override
            public void onNext(EmployeeInfoBean data) {
                super.onNext(data);
                mView.showMyCardInfo(data);
            }
        });
    }
}
