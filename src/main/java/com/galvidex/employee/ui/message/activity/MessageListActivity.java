/*
 * Shows a paged message list with pull-to-refresh and load-more. Both gestures, and the first
 * load, go to the presenter as queryList(true) for a refresh or queryList(false) for the next
 * page. The presenter answers through the contract's View methods: it stops the spinner, turns
 * load-more on or off, and then either shows the empty page or sets or appends rows. The recycler
 * view and the no-data layout are swapped by visibility, so at most one of them shows at a time.
 */
package com.galvidex.employee.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.message.adapter.MessageListAdapter;
import com.galvidex.employee.ui.message.contract.MessageListContract;
import com.galvidex.employee.ui.message.presenter.MessageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListPresenter> implements MessageListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    MessageListAdapter listAdapter;

    /**
     * Opens the list with no extras, because the presenter pages from the start on its own.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        setTitle("消息中心");

        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls by itself inside the
        // SmartRefreshLayout.
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new MessageListAdapter(this);
        // Taps on a row are accepted but do nothing.
        listAdapter.setOnItemClick((position, bean) ->{});

        // Starts the adapter on an empty list so that appendData and getData().clear() have a list
        // to work on before the first response.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);


        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initEventAndData() {
        // The first load counts as a refresh, so the presenter resets to page 1 and a server reply
        // with no messages shows the empty page.
        mPresenter.queryList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The layout field is null once the bindings are cleared, so a late response after the
        // screen is gone is ignored here.
        if(null == refreshLayout){
            return;
        }

        // Both animations are finished because the caller does not say whether the response
        // answered a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        // Clears the old rows so stale messages do not come back when the list is shown again.
        if(listAdapter != null){
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean canLoadMore) {
        refreshLayout.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void showListData(boolean isRefresh, List<MessageInfoBean> data) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // A refresh replaces the rows and a load-more appends to them. For example, two pages of
        // 20 give 40 rows until the next refresh sets them back to that response.
        if(isRefresh){
            listAdapter.setData(data);
        }else{
            listAdapter.appendData(data);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryList(true);
    }
}
