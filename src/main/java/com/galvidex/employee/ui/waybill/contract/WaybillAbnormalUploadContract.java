package com.galvidex.employee.ui.waybill.contract;

import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 运单异常信息录入协议类
 */
public interface WaybillAbnormalUploadContract {
    /**
     * Presenter for recording an abnormal waybill: loads the detail, uploads photos one file at a
     * time, then submits the description with the uploaded list.
     */
    interface Presenter extends BasePresenter<View> {
        void getDetail(String waybillId);

        void submitAbnormal(String description, List<UploadImageBean> fileList);

        void uploadImage(File file);
        /**
         * Permission checks end either in takePhoto/selectPhoto on the view or in
         * errorGrantPermissions.
         */
        void checkPermissions(RxPermissions permissions);
        void checkSelectPermissions(RxPermissions permissions);
    }

    interface View extends BaseView {
        void showDetailData(WaybillInfoBean data);

        void successSubmit();

        /**
         * Called once per uploaded file, so the view builds up the list passed to submitAbnormal.
         */
        void successUpload(UploadImageBean bean);
        void selectPhoto();
        void takePhoto();

        void errorGrantPermissions(String message);
    }
}
