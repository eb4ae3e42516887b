package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.vo.UseCarParamVO;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 车辆 申请 -- 用车
 */
public interface Apply2UseCarContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {
        //成功提交申请
        void successSubmit();
    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {
        //提交用车申请
        void submitPost(UseCarParamVO paramVO);
    }
}
