/*
 * Runs the driver-registration photo screen. It asks for storage or camera permission through
 * RxPermissions and, once permission is granted, tells the view to open the picker or the camera.
 * It then uploads a chosen file through DataManager and hands the result back to the view.
 * Permission subscriptions go through addSubscribe and the upload through post, and each callback
 * reports to mView.
 */
package com.galvidex.employee.ui.login.presenter;

import android.Manifest;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.login.contract.DriverRegisterContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import javax.inject.Inject;

public class DriverRegisterPresenter extends RxPresenter<DriverRegisterContract.View> implements DriverRegisterContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverRegisterPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Requests write-external-storage access. A grant opens the photo picker through the view,
        // and a denial shows the album-permission message instead.
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.selectPhoto();
                    } else {
                        mView.showErrorMsg("相册需要权限哦~");
                    }
                }));
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Same flow as the storage check, but for the camera permission, leading to takePhoto or a
        // camera-permission message.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mView.takePhoto();
                    } else {
                        mView.showErrorMsg("相机需要权限哦~");
                    }
                }));
    }


    @Override
    public void uploadImage(File file) {
        post(mDataManager.uploadImage(file), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                // super.onNext runs first so the base subscriber sees the item before the view
                // gets the uploaded image bean.
                super.onNext(uploadImageBean);
                mView.successUpload(uploadImageBean);
            }
        });
    }

}
