package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.vo.MaintainSupplementVO;
import com.galvidex.employee.model.vo.UseCarSupplementVO;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 申请 详情
 */
public interface ApplyDetailContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {
        //查询详情成功
        void showDetailData(ApprovalInfoBean approvalInfoBean);
        //成功上传
        void successUpload(UploadImageBean uploadImageBean);
        //执行拍照
        void takePhoto();
        //选择照片
        void selectPhoto();
        //申请权限失败
        void errorGrantPermissions(String msg);
        //提交补充成功
        void supplementSubmitSuccess();
        //提交审核成功
        void successSubmit(boolean isAgree);
    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {
        //查询详情
        void getDetail(String applyId);
        //上传图片
        void uploadImage(File file);
        //提交车辆用车补充
        void submitUseSupplement(UseCarSupplementVO useCarSupplementVO);
        //提交维修费补充
        void submitMaintainSupplement(MaintainSupplementVO maintainSupplementVO, List<UploadImageBean> uploadImageBeanList);
        //审批申请
        void submitAudit(String auditFlowId, boolean isAgree, String reason);

        //检查上传/选择照片权限
        void checkSelectPermissions(RxPermissions permissions);
        //检查拍照权限
        void checkPermissions(RxPermissions permissions);
    }
}
