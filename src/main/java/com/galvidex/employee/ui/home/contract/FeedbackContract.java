/*
 * Pairs a view and presenter for a feedback form with image attachments: permission checks go
 * through RxPermissions, uploadImage handles one File per call, and the view is told of a
 * permission denial, each upload and the final submission through separate callbacks.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface FeedbackContract {

    interface View extends BaseView {

        void selectPhoto();

        void takePhoto();

        void errorGrantPermissions(String permission);

        void successSubmit();

        void successUpload(UploadImageBean imageBean);
    }

    interface Presenter extends BasePresenter<View> {

        void checkPermissions(RxPermissions rxPermissions);

        void checkSelectPermissions(RxPermissions rxPermissions);

        void uploadImage(File file);

        /**
         * imgBeanList holds the beans returned by earlier successUpload calls.
         */
        void submit(String content, List<UploadImageBean> imgBeanList);
    }
}
