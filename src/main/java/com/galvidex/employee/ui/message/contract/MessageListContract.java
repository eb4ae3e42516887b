/*
 * Defines the two sides of the message list screen: the view's display callbacks and the
 * presenter's one paging query.
 */
package com.galvidex.employee.ui.message.contract;

import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface MessageListContract {
    interface View extends BaseView{

        void stopRefreshLayoutAnim();

        void showEmptyPage();

        void enableLoadMore(boolean canLoadMore);

        void showListData(boolean isRefresh, List<MessageInfoBean> data);
    }

    interface Presenter extends BasePresenter<MessageListContract.View> {

        /**
         * true starts again from the first page and false asks for the page after the last one
         * loaded.
         */
        void queryList(boolean isRefresh);
    }
}
