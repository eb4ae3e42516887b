package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.vo.CarMaintainParamVO;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

/**
 * 车辆 申请 -- 维修
 */
public interface Apply2CarRepairContract {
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
        //提交维修申请
        void submit(CarMaintainParamVO paramVO);
    }
}
