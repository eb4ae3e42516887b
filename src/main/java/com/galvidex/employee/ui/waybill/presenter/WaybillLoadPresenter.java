/*
 * Backs the loading or unloading arrival form: it loads the waybill detail, uploads photos,
 * requests recognised data for an image URL, and submits weight, arrival type and image names.
 * getDetail stores the waybill id that submitArrive sends, so it has to run first. The camera and
 * storage permission checks either open the view's photo-taking or gallery action, or report the
 * denied permission.
 */
package com.galvidex.employee.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.OcrDataInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.waybill.contract.WaybillLoadContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaybillLoadPresenter extends RxPresenter<WaybillLoadContract.View> implements WaybillLoadContract.Presenter {
    private DataManager mDataManager;
    /**
     * Set by getDetail and read by submitArrive.
     */
    private String waybillId;

    @Inject
    WaybillLoadPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getDetail(String waybillId) {
        this.waybillId = waybillId;
        post(mDataManager.getWaybillDetail(waybillId), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean data) {
                super.onNext(data);
                mView.showDetailData(data);
            }
        });
    }

    @Override
    public void submitArrive(double weight, int arriveType, List<UploadImageBean> imgs) {
        Map<String, Object> map = new HashMap<>();
        map.put("arriveType", arriveType);
        map.put("weight", weight);
        map.put("waybillId", waybillId);
        String imgsStr = "";
        // Images with an empty or null file name are skipped. Names x.jpg, "" and y.jpg give
        // "x.jpg,y.jpg," before trimming.
        for (UploadImageBean img : imgs) {
            if (!TextUtils.isEmpty(img.getFileName())) {
                imgsStr += img.getFileName() + ",";
            }
        }
        // Removes the trailing comma. When no name survives, the imgUrl key is omitted from the
        // request.
        if (!TextUtils.isEmpty(imgsStr)) {
            map.put("imgUrl", imgsStr.substring(0, imgsStr.length() - 1));
        }

        // Uses the same arrival request as the list and detail screens, but adds weight and images
        // to the map.
        post(mDataManager.submitWaybillArrive(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // Each photo is uploaded on its own. The view receives the bean, whose file name
        // submitArrive later joins.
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
        // A granted camera permission opens photo taking; a denial passes the camera permission
        // name to the view.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mView.takePhoto();
            } else {
                mView.errorGrantPermissions(Manifest.permission.CAMERA);
            }
        }));
    }

    /**
     * Asks for storage write permission before opening the gallery; a denial reports the storage
     * permission name.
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

    @Override
    public void getOrcData(String imgUrl) {
        // Sends the image URL to getOrcData and forwards the returned OcrDataInfoBean to
        // showOcrData.
        post(mDataManager.getOrcData(imgUrl), new CommonSubscriber<OcrDataInfoBean>(mView) {
            @Override
            public void onNext(OcrDataInfoBean data) {
                super.onNext(data);
                mView.showOcrData(data);
            }
        });
    }
}
