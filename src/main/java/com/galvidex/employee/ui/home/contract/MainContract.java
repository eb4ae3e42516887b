/*
 * Pairs the main screen with its presenter for version checks, an app download preceded by a
 * permission check, and loading user info; the view responds through appVersionUpdate,
 * startDownloadService and downApp.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface MainContract {

    interface View extends BaseView {

        void appVersionUpdate(VersionInfoBean versionInfoBean);

        void startDownloadService();

        void downApp();
    }

    interface Presenter extends BasePresenter<View> {

        void checkUpdate();

        void checkPermissionsByDownApp(RxPermissions rxPermissions);

        void getUserInfo();
    }
}
