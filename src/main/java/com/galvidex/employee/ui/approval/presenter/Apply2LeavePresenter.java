/*
 * Presenter for the leave request form: it fetches dictionary lists, gates photo capture and
 * selection on camera and storage permissions, uploads photos, and submits the request. submit
 * builds one parameter map from the form and a comma-joined list of image names, then picks the
 * leave endpoint from the account type stored in preferences. Every outcome goes back to the view
 * through callbacks on mView.
 */
package com.galvidex.employee.ui.approval.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.approval.contract.Apply2LeaveContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 请假
 */

public class Apply2LeavePresenter extends RxPresenter<Apply2LeaveContract.View> implements Apply2LeaveContract.Presenter {
    private DataManager mDataManager;

    @Inject
    Apply2LeavePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * 提交请假申请流程
     */
    @Override
    public void submit(String leaveType, String startTime, String endTime, double leaveDuration, String reason, List<UploadImageBean> uploadImageBeans) {
        Map<String, Object> params = new HashMap<>();
        params.put("leaveType", leaveType);
        // Appends seconds to each time string: an input ending in "09:30" is sent ending in
        // "09:30:00".
        params.put("startTime", startTime + ":00");
        params.put("endTime", endTime + ":00");
        // Sent as the double it arrives as; no rounding happens here.
        params.put("leaveDuration", leaveDuration);
        params.put("reason", reason);
        String imageUrl = "";
        // Blank names are skipped and the rest joined with commas: "a.jpg", "", "b.jpg" give
        // "a.jpg,b.jpg," before the trailing comma is trimmed.
        for (UploadImageBean uploadImageBean : uploadImageBeans) {
            if (!TextUtils.isEmpty(uploadImageBean.getFileName())) {
                imageUrl += uploadImageBean.getFileName() + ",";
            }
        }
        // With no named images the url key is left out rather than sent empty.
        if (!TextUtils.isEmpty(imageUrl)) params.put("url", imageUrl.substring(0, imageUrl.length() - 1));

        // Reads the stored account type; only a match with UserType.USER_STAFF's type selects
        // submitLeave, and any other value falls to submitLeave4Driver.
        String accountType = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        // staff and drivers submit leave through different endpoints
        post(StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), accountType)
                ? mDataManager.submitLeave(params)
                : mDataManager.submitLeave4Driver(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                // Completion marks success for this Void request; super runs before the view is
                // told.
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void queryDictType(final String dictType) {
        post(mDataManager.queryDictTypeList(dictType), new CommonSubscriber<List<DictTypeInfoBean>>(mView) {
            @Override
            public void onNext(List<DictTypeInfoBean> dictTypeInfoBeans) {
                super.onNext(dictTypeInfoBeans);
                // Echoes the requested dictType so the view can route the list to the right field.
                mView.showDictTypeList(dictType, dictTypeInfoBeans);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // The camera opens only after the grant; a refusal passes the permission name back to the
        // view.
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
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                mView.selectPhoto();
            } else {
                // At least one permission is denied
                mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }));
    }

    @Override
    public void uploadImage(File file) {
        post(mDataManager.uploadImage(file), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                // Forwards the uploaded file's bean to the view unchanged.
                mView.successUpload(uploadImageBean);
            }
        });
    }
}
