package com.galvidex.employee.ui.waybill.contract;

import com.galvidex.employee.model.bean.OcrDataInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 到装/卸车地流程
 */
public interface WaybillLoadContract {
    interface Presenter extends BasePresenter<View> {

        void getDetail(String waybillId);

        /**
         * arriveType selects the load or unload step; fileList holds images already uploaded
         * through uploadImage.
         */
        void submitArrive(double weight, int arriveType, List<UploadImageBean> fileList);
        void uploadImage(File file);
        /**
         * Reads data from an uploaded image's URL; the result comes back through showOcrData.
         */
        void getOrcData(String imgUrl);
        void checkPermissions(RxPermissions permissions);
        void checkSelectPermissions(RxPermissions permissions);

    }

    interface View extends BaseView {
        void showDetailData(WaybillInfoBean bean);

        void successSubmit();

        void showOcrData(OcrDataInfoBean bean);


        /**
         * One callback per uploaded file; the view collects these before calling submitArrive.
         */
        void successUpload(UploadImageBean bean);
        void selectPhoto();
        void takePhoto();

        void errorGrantPermissions(String message);
    }
}
