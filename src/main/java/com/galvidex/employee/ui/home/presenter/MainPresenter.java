/*
 * Runs app-level tasks for the main screen. It checks for a newer app version using the installed
 * version name, fetches the user profile and stores it through DataManager, and requests storage
 * permission before a download. Both requests go through post with false as the first argument.
 * The permission request is registered with addSubscribe.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.UserInfoBean;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.MainContract;
import com.galvidex.employee.util.CommonUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private DataManager mDataManager;

    @Inject
    MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void checkUpdate() {
        String versionName = CommonUtil.getAppVersionName();
        // The installed version name is sent with the request, and the response is handed to the
        // view as it arrives.
        post(false, mDataManager.checkVersionUpdate(versionName), new CommonSubscriber<VersionInfoBean>(mView) {

            @Override
            public void onNext(VersionInfoBean data) {
                super.onNext(data);
                mView.appVersionUpdate(data);
            }
        });
    }

    @Override
    public void getUserInfo() {
        post(false, mDataManager.getUserInfo(), new CommonSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean data) {
                super.onNext(data);
                // The profile is stored through setUserInfo, and nothing about it is sent to the
                // view.
                mDataManager.setUserInfo(data);
            }
        });
    }

    @Override
    public void checkPermissionsByDownApp(RxPermissions rxPermissions) {
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The download starts only once WRITE_EXTERNAL_STORAGE is granted; otherwise
                    // the user is asked to enable storage access.
                    if (granted) {
                        mView.downApp();
                    } else {
                        mView.showErrorMsg("请开启手机存储权限");
                    }
                }));
    }
}
