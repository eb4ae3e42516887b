/*
 * Defines the view and presenter pair for a refreshable, paged list of approval items, with an
 * empty page and a switch for load-more.
 */
package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface MyApprovalListContract {
    interface View extends BaseView {
        //停止刷新
        void stopRefreshLayoutAnim();
        //显示空布局
        void showEmptyPage();
        //是否启用上拉加载效果
        void enableLoadMore(boolean enable);
        //显示列表数据
        void showListData(boolean isRefresh, List<ApprovalInfoBean> approvalInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Called with true for first load and pull-to-refresh and false for load-more; status is
         * the one the fragment was created with.
         */
        void queryList(boolean isRefresh, int status);
    }
}
