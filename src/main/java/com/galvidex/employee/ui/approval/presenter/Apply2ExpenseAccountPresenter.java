/*
 * Presenter for the expense claim form: it loads dictionary lists, checks camera and storage
 * permissions before the view takes or picks a photo, uploads each photo through
 * DataManager.uploadImage, and finally posts the claim with its fee lines through
 * DataManager.submitApplyFee. submit reads image file names from the UploadImageBean list held by
 * each fee line. Every result reaches the view through callbacks on mView, so none of the methods
 * returns data.
 */
package com.galvidex.employee.ui.approval.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.FeeInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.approval.contract.Apply2ExpenseAccountContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 费用申请流程
 */

public class Apply2ExpenseAccountPresenter extends RxPresenter<Apply2ExpenseAccountContract.View> implements Apply2ExpenseAccountContract.Presenter {
    private DataManager mDataManager;

    @Inject
    Apply2ExpenseAccountPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryDictType(final String dictType) {
        // Unlike the submit and upload calls here, this one uses post with a leading false
        // argument.
        post(false, mDataManager.queryDictTypeList(dictType), new CommonSubscriber<List<DictTypeInfoBean>>(mView) {
            @Override
            public void onNext(List<DictTypeInfoBean> dictTypeInfoBeans) {
                super.onNext(dictTypeInfoBeans);
                mView.showDictTypeList(dictType, dictTypeInfoBeans);
            }
        });
    }

    /**
     * The labels differ from the wire keys: applyDate is sent as applyTime and reason as remark.
     */
    @Override
    public void submit(List<FeeInfoBean> feeInfoBeans, String applyDate, String orderNo, String reason) {
        // Top-level fields; the fee lines are added below as a JSON array under the key fees.
        Map<String, Object> params = new HashMap<>();
        params.put("applyTime", applyDate);
        params.put("orderNo", orderNo);
        params.put("remark", reason);

        try {
            JSONArray jsonArray = new JSONArray();
            // One JSON object per fee line, in list order, each with the fee amount, type, invoice
            // status and paying department.
            for (FeeInfoBean feeInfoBean : feeInfoBeans) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fee", feeInfoBean.getFee());
                jsonObject.put("feeType", feeInfoBean.getFeeType());
                jsonObject.put("invoiceStatus", feeInfoBean.getInvoiceStatus());
                jsonObject.put("payDepartment", feeInfoBean.getPayDepartment());
                List<UploadImageBean> uploadImageBeans = feeInfoBean.getImageBeanList();
                String imageUrl = "";
                // Names are joined with a trailing comma and blank names skipped: "a.jpg", "",
                // "b.jpg" build "a.jpg,b.jpg,".
                for (UploadImageBean uploadImageBean : uploadImageBeans) {
                    if (!TextUtils.isEmpty(uploadImageBean.getFileName())) {
                        imageUrl += uploadImageBean.getFileName() + ",";
                    }
                }
                // The last comma is cut off, giving "a.jpg,b.jpg"; a fee line with no named images
                // gets no attachFileUrl key at all.
                if (!TextUtils.isEmpty(imageUrl))
                    jsonObject.put("attachFileUrl", imageUrl.substring(0, imageUrl.length() - 1));
                jsonArray.put(jsonObject);
            }
            params.put("fees", jsonArray);
        } catch (Exception e) {
        }

        post(mDataManager.submitApplyFee(params), new CommonSubscriber<Void>(mView) {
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
                // Passes the returned bean straight to the view; the presenter keeps no copy.
                mView.successUpload(uploadImageBean);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Only when the camera permission is granted does the view open the camera; a refusal
        // reports the permission name back to the view instead.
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
        // Same flow for picking a stored photo, gated on write access to external storage rather
        // than the camera.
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
