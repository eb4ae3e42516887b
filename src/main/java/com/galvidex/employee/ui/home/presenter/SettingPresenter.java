/*
 * Presenter for the settings screen. It sends the installed version name to the server and passes
 * any returned version info to the view. Before the view may start an app download, it asks for
 * permission to write to external storage.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.SettingContract;
import com.galvidex.employee.util.CommonUtil;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    SettingPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 检查是否有更新
     */
    @Override
    public void checkUpdate() {
        // Every VersionInfoBean that comes back is forwarded without being compared to this name,
        // so deciding what to show is left to the view.
        String localVersion = CommonUtil.getAppVersionName();
        post(false,
                mDataManager.checkVersionUpdate(localVersion),
                new CommonSubscriber<VersionInfoBean>(mView) {

                    @Override
                    public void onNext(VersionInfoBean bean) {
                        super.onNext(bean);
                        mView.appVersionUpdate(bean);
                    }
                });
    }

    /**
     * 检查存储权限
     */
    @Override
    public void checkPermissionsByDownApp(RxPermissions rxPermissions) {
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // downApp is reached only after write permission is granted; a refusal shows a
                    // message instead.
                    if (granted) {
                        mView.downApp();
                    } else {
                        mView.showErrorMsg("请开启手机存储权限");
                    }
                })
        );
    }
}
