/*
 * Declares the view–presenter contract for a driver registration screen that handles photos. The
 * presenter takes an RxPermissions instance to check permissions and a File to upload. It answers
 * through the View with a photo action, an UploadImageBean once an upload succeeds, or an error
 * message when permissions fail.
 */
package com.galvidex.employee.ui.login.contract;

import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public interface DriverRegisterContract {

    interface View extends BaseView {

        void selectPhoto();

        void takePhoto();

        void successUpload(UploadImageBean imageBean);

        void errorGrantPermissions(String errorMessage);

    }


    interface Presenter extends BasePresenter<View> {

        void checkSelectPermissions(RxPermissions rxPermissions);

        void checkPermissions(RxPermissions rxPermissions);

        void uploadImage(File file);

    }
}
