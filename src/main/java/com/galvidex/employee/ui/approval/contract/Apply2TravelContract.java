package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

/**
 * 出差申请
 */
public interface Apply2TravelContract {
    /**
     *     View层接口方法
     */
    interface View extends BaseView {
        //显示类型列表
        void showDictTypeList(String key, List<DictTypeInfoBean> dictTypeList);
        //成功提交申请
        void successSubmit();
    }

    /**
     *     Presenter 标准接口方法
     */
    interface Presenter extends BasePresenter<View> {
        //查询字典列表
        void queryDictType(String dictCode);

        //提交申请
        void submit(String travelType, String destination, String startTime, String endTime, String reason);
    }
}
