/*
 * Backs the waybill abnormality report screen: it loads the waybill detail, uploads picked images
 * one at a time, and submits a description together with the uploaded file names. getDetail stores
 * the waybill id that submitAbnormal later sends, so it has to run first; otherwise the id goes
 * out as null. The camera and storage permission checks either open the view's photo-taking or
 * gallery action, or report the denied permission's name.
 */
package com.galvidex.employee.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.waybill.contract.WaybillAbnormalUploadContract;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 上传异常触发类
 */
public class WaybillAbnormalUploadPresenter extends RxPresenter<WaybillAbnormalUploadContract.View> implements WaybillAbnormalUploadContract.Presenter {

    private DataManager mDataManager;
    /**
     * Set only by getDetail and read by submitAbnormal, so it always holds the id of the last
     * detail request.
     */
    private String waybillId;

    @Inject
    WaybillAbnormalUploadPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getDetail(String waybillId) {
        this.waybillId = waybillId;
        // Each detail request replaces the stored id before the network call, even if that call
        // later fails.
        post(mDataManager.getWaybillDetail(waybillId), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean data) {
                super.onNext(data);
                mView.showDetailData(data);
            }
        });
    }

    @Override
    public void submitAbnormal(String description, List<UploadImageBean> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", description);
        map.put("waybillId", waybillId);
        String imgsStr = "";
        // Entries whose URL is the string "-1" are left out. For names a.jpg and b.jpg plus one
        // such entry, the loop builds "a.jpg,b.jpg,".
        for (UploadImageBean img : images) {
            if (!StringUtils.stringIsEquals(img.getUrl(), "-1")) {
                imgsStr += img.getFileName() + ",";
            }
        }
        // Cuts the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg". If no image is kept,
        // the abnormalImg key is left out of the request entirely.
        if (!TextUtils.isEmpty(imgsStr)) {
            map.put("abnormalImg", imgsStr.substring(0, imgsStr.length() - 1));
        }

        // The response carries no body, so success is signalled from onComplete rather than
        // onNext.
        post(mDataManager.uploadAbnormal(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // Each file is sent as its own request. The returned bean goes to the view, whose file
        // name later feeds submitAbnormal.
        post(mDataManager.uploadImage(file), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean data) {
                super.onNext(data);
                mView.successUpload(data);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Asks for the camera permission. If granted, the view takes a photo; if denied, it gets
        // the camera permission name to report.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mView.takePhoto();
            } else {
                mView.errorGrantPermissions(Manifest.permission.CAMERA);
            }
        }));
    }

    /**
     * Asks for storage write permission before picking from the gallery; a denial reports the
     * storage permission name.
     */
    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                mView.selectPhoto();
            } else {
                mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }));
    }
}
