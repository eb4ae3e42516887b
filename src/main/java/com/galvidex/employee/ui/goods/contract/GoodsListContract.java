/*
 * Declares the contract for the paged goods list. The view calls queryGoodsList for the first page
 * (isRefresh true) or the next page, passing the sort column and direction. The presenter answers
 * through setGoodsData, showEmptyPage, enableLoadMore and stopRefreshLayoutAnim.
 */
package com.galvidex.employee.ui.goods.contract;

import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BasePresenter;
import com.galvidex.employee.ui.base.BaseView;

import java.util.List;

public interface GoodsListContract {

    interface View extends BaseView {
        void setGoodsData(boolean isRefresh, List<GoodsInfoBean> result);

        void showEmptyPage();

        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enableLoadMore);
    }

    interface Presenter extends BasePresenter<GoodsListContract.View> {
        void queryGoodsList(boolean isRefresh, String orderByColumn, String isAsc);
    }
}
