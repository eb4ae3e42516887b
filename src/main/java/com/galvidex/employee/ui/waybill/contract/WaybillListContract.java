/*
 * Connects the waybill list screen with its presenter. The presenter queries waybills by status
 * and submits arrivals; the view receives rows, an empty state, a load-more switch and a signal to
 * stop the refresh animation.
 */
package com.galvidex.employee.ui.waybill.contract;

import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

/**
 * 运单列表页面协议
 */
public interface WaybillListContract   {
    interface Presenter extends BasePresenter<View> {
        /**
         * The same isRefresh flag appears on showWaybillListData, so the view can tell a reload
         * apart from an appended page.
         */
        void queryWaybillList( boolean isRefresh, int status);

        void arriveSubmit(int arriveType, String waybillId);

        void arriveLoad(String waybillId);

        void arriveUnload(String waybillId);
    }

    interface View extends BaseView {
        void showWaybillListData( boolean isRefresh, List<WaybillInfoBean> list);

        void showEmptyPage();

        void enableLoadMore(boolean isEnable);

        void successArriver();

        void stopRefreshLayoutAnim();
    }
}
