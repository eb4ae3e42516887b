/*
 * Pairs a settings view and presenter for version checking and app download; it has the same
 * update and download members as MainContract, but no getUserInfo call.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface SettingContract {

    interface View extends BaseView {

        void appVersionUpdate(VersionInfoBean versionInfoBean);

        void startDownloadService();

        void downApp();
    }

    interface Presenter extends BasePresenter<View> {

        void checkUpdate();

        void checkPermissionsByDownApp(RxPermissions rxPermissions);
    }
}
