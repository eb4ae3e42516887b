package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 申请加油
 */
public interface Apply2RefuelingContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {
        //显示类型列表
        void showDictTypeList(String key, List<DictTypeInfoBean> dictTypeList);

        //成功上传
        void successUpload(UploadImageBean uploadImageBean);

        //成功提交申请
        void successSubmit();

        //选择照片
        void selectPhoto();

        //执行拍照
        void takePhoto();

        //申请权限失败
        void errorGrantPermissions(String msg);
    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {
        //查询字典列表
        void queryDictType(String dictCode);
        //上传图片
        void uploadImage(File file);
        //提交申请
        void submit(String refuelType, String refuelTime,String carNo,double thisKm,double unitPrice
                , double fuelQuantity,double price,String remark,List<UploadImageBean> attachments);
        //检查上传/选择照片权限
        void checkSelectPermissions(RxPermissions permissions);
        //检查拍照权限
        void checkPermissions(RxPermissions permissions);
    }
}
