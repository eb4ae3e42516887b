/*
 * Drives an approval-flow detail screen. It loads a flow by id, submits a pass or reject decision,
 * and submits supplements for vehicle use and maintenance. It also uploads images and requests
 * camera or storage permission before photo actions. Network calls go through DataManager and post
 * with a CommonSubscriber on mView, while permission results are registered with addSubscribe.
 * submitMaintainSupplement takes a list of UploadImageBean, the same type uploadImage hands to the
 * view, and joins their file names into one field.
 */
package com.galvidex.employee.ui.approval.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.vo.MaintainSupplementVO;
import com.galvidex.employee.model.vo.UseCarSupplementVO;
import com.galvidex.employee.ui.approval.contract.ApplyDetailContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.util.ObjectUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ApplyDetailPresenter extends RxPresenter<ApplyDetailContract.View> implements ApplyDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    ApplyDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDetail(String auditFlowId) {
        post(mDataManager.getAuditFlowDetail(auditFlowId), new CommonSubscriber<ApprovalInfoBean>(mView) {
            @Override
            public void onNext(ApprovalInfoBean approvalInfoBean) {
                super.onNext(approvalInfoBean);
                // The loaded bean is passed to the view unchanged.
                mView.showDetailData(approvalInfoBean);
            }
        });
    }

    @Override
    public void submitAudit(String auditFlowId, final boolean isPass, String remark) {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("auditFlowId", auditFlowId);
        // The decision is sent as an integer, 1 for pass and 0 for reject. isPass is also final so
        // the completion callback can report which decision succeeded.
        submitMap.put("isPass", isPass?1:0);
        // TextUtils.isEmpty is true for null as well as "", so in either case the remark key is
        // omitted instead of being sent empty.
        if (!TextUtils.isEmpty(remark)) submitMap.put("remark", remark);
        post(mDataManager.submitAudit(submitMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit(isPass);
            }
        });
    }

    @Override
    public void submitUseSupplement(UseCarSupplementVO useCarSupplementVO) {
        Map<String, Object> submitMap = new HashMap<>();
        try {
            submitMap = ObjectUtil.objectToMap(useCarSupplementVO);
        } catch (Exception e) {}
        post(mDataManager.submitUseSupplement(submitMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Both supplement submits finish through the same supplementSubmitSuccess
                // callback, so the callback alone does not tell the view which one completed.
                mView.supplementSubmitSuccess();
            }
        });
    }

    @Override
    public void submitMaintainSupplement(MaintainSupplementVO maintainSupplementVO, List<UploadImageBean> uploadList) {
        Map<String, Object> submitMap = new HashMap<>();
        try {
            submitMap = ObjectUtil.objectToMap(maintainSupplementVO);
        } catch (Exception e) {}

        // The string is built up as comma-separated file names. Entries whose URL is exactly "-1"
        // are skipped, so names a.jpg and b.jpg with other URLs give "a.jpg,b.jpg,". uploadList
        // must be non-null for the loop below.
        String urlStr = "";
        for (UploadImageBean uploadImageBean : uploadList) {
            if (!StringUtils.stringIsEquals("-1", uploadImageBean.getUrl()))
                urlStr += uploadImageBean.getFileName() + ",";
        }
        // The trailing comma is cut, turning "a.jpg,b.jpg," into "a.jpg,b.jpg". When every entry
        // was skipped the string stays empty and maintainFileUrl is not added at all.
        if (!TextUtils.isEmpty(urlStr))
            submitMap.put("maintainFileUrl", urlStr.substring(0, urlStr.length()-1));
        post(mDataManager.submitMaintainSupplement(submitMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.supplementSubmitSuccess();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // The upload result, whose file name submitMaintainSupplement later joins, is passed
        // straight to the view.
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
        // RxPermissions.request with one permission emits one boolean: true leads to takePhoto,
        // false to an error message on the view.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mView.takePhoto();
                    } else {
                        mView.showErrorMsg("相机需要权限哦~");
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Same flow for WRITE_EXTERNAL_STORAGE, which gates selectPhoto instead of takePhoto and
        // has its own error text.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.selectPhoto();
                    } else {
                        mView.showErrorMsg("相册需要权限哦~");
                    }
                }));
    }
}
