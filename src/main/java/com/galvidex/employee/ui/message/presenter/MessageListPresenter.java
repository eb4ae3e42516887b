/*
 * Loads messages page by page from the DataManager and tells the view what to show. A refresh
 * resets the page counter, and each successful response updates the spinner, the load-more switch
 * and the rows.
 */
package com.galvidex.employee.ui.message.presenter;

import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.ui.base.RxPresenter;
import com.galvidex.employee.ui.message.contract.MessageListContract;
import com.galvidex.employee.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MessageListPresenter extends RxPresenter<MessageListContract.View> implements MessageListContract.Presenter{
    private DataManager mDataManager;

    /**
     * This is the 1-based number of the next page to request. It goes up only after a response is
     * shown.
     */
    private int page = 1;

    final int pageSize = 20;

    @Inject
    MessageListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryList(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh rewinds the counter. A load-more keeps the page reached by earlier
            // responses.
            page = 1;
        }

        postList(mDataManager.queryMessageList(page, pageSize), new CommonSubscriber<List<MessageInfoBean>>(mView) {
            @Override
            public void onNext(List<MessageInfoBean> data) {
                super.onNext(data);
                // The spinner is stopped first, whatever the data turns out to be.
                mView.stopRefreshLayoutAnim();

                boolean isEmpty = null == data || data.isEmpty();
                // Only an empty first page shows the empty state. An empty load-more goes to the
                // else branch: it turns load-more off, appends nothing and still moves the page
                // on.
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else {
                    // A full page suggests there may be more. For example, 20 items keeps
                    // load-more on, while 7 items turns it off.
                    mView.enableLoadMore(data.size() >= pageSize);
                    mView.showListData(isRefresh, data);
                    page++;
                }
            }
        });

    }
}
