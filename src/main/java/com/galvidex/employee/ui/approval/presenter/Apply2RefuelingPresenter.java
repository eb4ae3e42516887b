/*
 * Presenter for the refuelling request form: it loads dictionary lists, checks camera and storage
 * permissions before the view takes or picks a photo, uploads photos one file at a time, and
 * submits the record through DataManager.submitRefuel. submit copies every form value into one
 * map, adds a fixed reason value, and appends the comma-joined names of the uploaded images.
 */
package com.galvidex.employee.ui.approval.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.approval.contract.Apply2RefuelingContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 加油申请流程
 */

public class Apply2RefuelingPresenter extends RxPresenter<Apply2RefuelingContract.View> implements Apply2RefuelingContract.Presenter {
    private DataManager mDataManager;

    @Inject
    Apply2RefuelingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryDictType(final String dictType) {
        post(mDataManager.queryDictTypeList(dictType), new CommonSubscriber<List<DictTypeInfoBean>>(mView) {
            @Override
            public void onNext(List<DictTypeInfoBean> dictTypeInfoBeans) {
                super.onNext(dictTypeInfoBeans);
                mView.showDictTypeList(dictType, dictTypeInfoBeans);
            }
        });
    }

    @Override
    public void submit(String refuelType, String refuelTime, String carNo, double thisKm, double unitPrice, double fuelQuantity, double price, String remark, List<UploadImageBean> uploadImageBeans) {
        Map<String, Object> params = new HashMap<>();
        params.put("refuelType", refuelType);
        params.put("refuelTime", refuelTime);
        params.put("carNo", carNo);
        // The numbers go out as the doubles passed in, with no formatting or rounding.
        params.put("thisKm", thisKm);
        params.put("unitPrice", unitPrice);
        params.put("fuelQuantity", fuelQuantity);
        params.put("price", price);
        params.put("remark", remark);
        // reason is not taken from the form; the same constant string goes with every request,
        // while the user's text travels as remark.
        params.put("reason", "占位符");

        String imageUrl = "";
        // Blank file names are skipped; "a.jpg", "", "b.jpg" build "a.jpg,b.jpg,", and the next
        // line trims the final comma.
        for (UploadImageBean uploadImageBean : uploadImageBeans) {
            if (!TextUtils.isEmpty(uploadImageBean.getFileName())) {
                imageUrl += uploadImageBean.getFileName() + ",";
            }
        }
        // If no image had a name, the url key is omitted.
        if (!TextUtils.isEmpty(imageUrl)) params.put("url", imageUrl.substring(0, imageUrl.length() - 1));

        post(mDataManager.submitRefuel(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // For this Void request completion is the success signal; super's handling runs
                // first.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        post(mDataManager.uploadImage(file), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                // Returns the uploaded file's bean to the view as received.
                mView.successUpload(uploadImageBean);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // The view's camera is started only on a grant; otherwise the view gets the denied
        // permission's name.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mView.takePhoto();
            } else {
                // At least one permission is denied
                mView.errorGrantPermissions(Manifest.permission.CAMERA);
            }
        }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Gated on external storage write access instead of the camera, then opens the view's
        // photo picker.
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                mView.selectPhoto();
            } else {
                // At least one permission is denied
                mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }));
    }
}
