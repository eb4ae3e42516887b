/*
 * Pages through the goods list sorted by a caller-chosen column and direction, keeping the next
 * page number as state between calls. A refresh rewinds to page one, and every result except an
 * empty refresh is passed to the view and moves the page forward.
 */
package com.galvidex.employee.ui.goods.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.goods.contract.GoodsListContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GoodsListPresenter extends RxPresenter<GoodsListContract.View> implements GoodsListContract.Presenter {
    private int pageNum = 1;
    private int pageSize = 20;
    private DataManager mDataManager;

    @Inject
    GoodsListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryGoodsList(boolean isRefresh, String orderByColumn, String isAsc) {
        if (isRefresh) {
            pageNum = 1;
        }
        postList(mDataManager.queryGoods(pageNum, pageSize, orderByColumn, isAsc), new CommonSubscriber<List<GoodsInfoBean>>(mView) {
            @Override
            public void onNext(List<GoodsInfoBean> goodsInfoBeans) {
                super.onNext(goodsInfoBeans);
                mView.stopRefreshLayoutAnim();
                boolean isNoData = goodsInfoBeans == null || goodsInfoBeans.isEmpty();
                if (isRefresh && isNoData) {
                    mView.showEmptyPage();
                } else {
                    // Load-more stays on only when a full page came back: with pageSize 20, a
                    // 20-item result enables it and a 13-item result turns it off.
                    mView.enableLoadMore(goodsInfoBeans.size() >= pageSize);
                    mView.setGoodsData(isRefresh, goodsInfoBeans);
                    pageNum++;
                }
            }
        });

    }
}
