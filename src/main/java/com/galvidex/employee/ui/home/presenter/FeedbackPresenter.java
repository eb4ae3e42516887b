/*
 * Handles the feedback form: uploading single images, submitting text together with image file
 * names, and gating the camera and gallery pickers behind runtime permissions. Each upload reports
 * its UploadImageBean back to the view. submit takes a list of such beans, skips those whose URL
 * is "-1", and joins the remaining file names.
 */
package com.galvidex.employee.ui.home.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.home.contract.FeedbackContract;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    FeedbackPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void submit(String feedbackContent, List<UploadImageBean> imgBeanList) {

        Map<String, Object> map = new HashMap<>();
        map.put("suggestContent", feedbackContent);
        // Every kept name is followed by a comma, and the final comma is cut off below. Example:
        // a.jpg and b.jpg build "a.jpg,b.jpg," and send "a.jpg,b.jpg".
        String uploadImage = "";
        // A null imgBeanList makes this loop throw a NullPointerException.
        for (UploadImageBean imageBean : imgBeanList) {
            if (!StringUtils.stringIsEquals(("-1"), imageBean.getUrl())) {
                uploadImage += imageBean.getFileName() + ",";
            }
        }
        // When the list is empty or every entry was skipped, suggestFileUrl is left out of the
        // request entirely.
        if (!TextUtils.isEmpty(uploadImage)) {
            map.put("suggestFileUrl", uploadImage.substring(0, uploadImage.length() - 1));
        }

        post(mDataManager.submitSuggest(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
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
                mView.successUpload(uploadImageBean);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // A CAMERA grant opens the camera path; a denial reports that permission name to the view.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mView.takePhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.CAMERA);
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // A WRITE_EXTERNAL_STORAGE grant opens photo selection; a denial reports that permission
        // name.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.selectPhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }));
    }
}
