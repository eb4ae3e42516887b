/*
 * Pages through the audit list from queryAuditList for a given status. The next page number is
 * stored in the presenter, so each load-more request asks for the page after the last one shown,
 * and a refresh restarts the count.
 */
package com.galvidex.employee.ui.approval.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.ui.approval.contract.MyApprovalListContract;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MyApprovalListPresenter extends RxPresenter<MyApprovalListContract.View> implements MyApprovalListContract.Presenter {

    private DataManager mDataManager;
    /**
     * The next page to request, starting at 1. It is package-private, so other classes in this
     * package can read or change it too.
     */
    int page = 1;
    /**
     * Twenty items per request, which is also the count that keeps load-more enabled.
     */
    final int pageSize = 20;

    @Inject
    MyApprovalListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryList(final boolean isRefresh, int status) {
        // A refresh always restarts from page 1, dropping the previous position.
        if (isRefresh) page = 1;
        postList(mDataManager.queryAuditList(status, page, pageSize), new CommonSubscriber<List<ApprovalInfoBean>>(mView) {
            @Override
            public void onNext(List<ApprovalInfoBean> myApprovalBeans) {
                super.onNext(myApprovalBeans);
                mView.stopRefreshLayoutAnim();
                boolean isEmpty = (myApprovalBeans==null || myApprovalBeans.isEmpty());
                if (isRefresh && isEmpty) { // 列表为空
                    mView.showEmptyPage();
                } else {
                    // Load-more stays enabled only when a full page arrived, as in the apply list.
                    mView.enableLoadMore(myApprovalBeans.size() >= pageSize);
                    mView.showListData(isRefresh, myApprovalBeans);
                    // The page advances only here, so an empty refresh or a request that ends in
                    // an error leaves it unchanged. After pages 1 and 2 load, the next call asks
                    // for page 3.
                    page++;
                }
            }
        });
    }
}
