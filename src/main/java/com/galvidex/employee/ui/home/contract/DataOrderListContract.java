/*
 * Pairs a view and presenter for a list of GoodsInfoBean items queried by delivery time; both the
 * query and the display call carry an isRefresh flag, and the view can stop its refresh animation.
 */
package com.galvidex.employee.ui.home.contract;

import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface DataOrderListContract {

    interface View extends BaseView {
        void showListData(boolean isRefresh, List<GoodsInfoBean> goodsInfoBeanList);

        void stopRefreshLayoutAnim();
    }

    interface Presenter extends BasePresenter<View> {

        void queryOrderList(boolean isRefresh, String deliverTime);
    }
}
