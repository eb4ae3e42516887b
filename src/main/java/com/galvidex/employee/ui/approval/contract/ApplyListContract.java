/*
 * Defines the view and presenter pair for a refreshable, paged list of applications, with an empty
 * page and a switch for load-more.
 */
package com.galvidex.employee.ui.approval.contract;

import com.galvidex.employee.model.bean.ApplyInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface ApplyListContract {
    interface View extends BaseView {
        //停止刷新
        void stopRefreshLayoutAnim();
        //显示空布局
        void showEmptyPage();
        //是否启用上拉加载效果
        void enableLoadMore(boolean enable);
        //显示列表数据
        void showListData(boolean isRefresh, List<ApplyInfoBean> applyInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The fragment passes true on first load and pull-to-refresh, false on load-more, always
         * with the status it was created with.
         */
        void queryList(boolean isRefresh, int status);
    }
}
