package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

/**
 * 考勤申请 异常
 */
public interface Apply2AttendanceContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {
        //成功提交申请
        void successSubmit();

        //显示类型列表
        void showDictTypeList(String key, List<DictTypeInfoBean> dictTypeList);
    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {
        //查询字典列表
        void queryDictType(String dictCode);

        //提交申请
        void submit(String applyDate, String type, String reason);
    }
}
