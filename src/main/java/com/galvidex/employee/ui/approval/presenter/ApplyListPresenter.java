/*
 * Pages through the application list returned by queryApplyList for a status. The number of the
 * next page is kept in the presenter, so a load-more call continues after the last page shown,
 * while a refresh starts over.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.ApplyInfoBean;
import com.galvidex.employee.ui.approval.contract.ApplyListContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class ApplyListPresenter extends RxPresenter<ApplyListContract.View> implements ApplyListContract.Presenter {

    private DataManager mDataManager;
    /**
     * Sent to the server as the page size, and also the threshold for deciding whether another
     * page may exist.
     */
    private int pageSize = 20;
    /**
     * The next page to request, counted from 1. A refresh resets it, and it advances only after a
     * page has been handed to the view.
     */
    private int pageNum = 1;

    @Inject
    ApplyListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryList(final boolean isRefresh, int status) {
        if (isRefresh) pageNum = 1;
        postList(mDataManager.queryApplyList(status, pageNum, pageSize), new CommonSubscriber<List<ApplyInfoBean>>(mView) {
            @Override
            public void onNext(List<ApplyInfoBean> applyInfoBeans) {
                super.onNext(applyInfoBeans);
                mView.stopRefreshLayoutAnim();
                boolean isEmpty = (applyInfoBeans==null || applyInfoBeans.isEmpty());
                if (isRefresh && isEmpty) // 列表为空
                    mView.showEmptyPage();
                else {
                    // A full page suggests more may follow: with pageSize 20, a reply of 20 items
                    // enables load-more and one of 13 disables it.
                    mView.enableLoadMore(applyInfoBeans.size() >= pageSize);
                    mView.showListData(isRefresh, applyInfoBeans);
                    // Because this is the only increment, an empty refresh leaves pageNum at 1.
                    pageNum ++ ;
                }
            }
        });
    }
}
