/*
 * Shows one status-filtered list of approval items with pull-to-refresh and load-more, reusing the
 * application list layout. newInstance puts the status in the arguments, initEventAndData reads it
 * and asks for the first page, and every later gesture repeats the query with that status and a
 * refresh or load-more flag. The presenter replies through the View callbacks, which toggle the
 * list and the empty layout, replace or append rows, and stop the refresh animations. Tapping a
 * row opens the shared detail screen with an extra flag set to true.
 */
package com.galvidex.employee.ui.approval.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.ui.approval.activity.ApplyDetailActivity;
import com.galvidex.employee.ui.approval.adapter.ApprovalListAdapter;
import com.galvidex.employee.ui.approval.contract.MyApprovalListContract;
import com.galvidex.employee.ui.approval.presenter.MyApprovalListPresenter;
import com.galvidex.employee.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyApprovalListFragment extends BaseFragment<MyApprovalListPresenter> implements MyApprovalListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * 传递的状态
     */
    private static final String INTENT_STATUS_KEY = "intent_status_key";

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    ApprovalListAdapter listAdapter;

    /**
     * Read once from the arguments and passed unchanged on every queryList call.
     */
    private int status;

    /**
     * 各带参数状态的生成实例
     *
     * @param status
     * @return MyApprovalListFragment
     */
    public static MyApprovalListFragment newInstance(int status) {
        // Use this instead of the bare constructor, because initEventAndData reads getArguments()
        // with no null check.
        MyApprovalListFragment fragment = new MyApprovalListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STATUS_KEY, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the application list, so the bound ids match it.
        return R.layout.fragment_apply_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new ApprovalListAdapter(getActivity());
        // Opens the same detail screen as the application list, but passes true as an extra flag
        // with the audit flow id.
        listAdapter.setOnItemClick((pos, item) -> ApplyDetailActivity.start(getActivity(), item.getAuditFlowId(), true));
        List<ApprovalInfoBean> approvalInfoBeanList = new ArrayList<>();
        // The adapter holds an empty list until the first response.
        listAdapter.setData(approvalInfoBeanList);
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        status = getArguments().getInt(INTENT_STATUS_KEY);

        // First load uses true so its rows replace the empty starting list.
        mPresenter.queryList(true, status);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false tells showListData to append.
        mPresenter.queryList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true tells showListData to replace everything.
        mPresenter.queryList(true, status);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // After unbind the binding has set refreshLayout to null, so a response arriving after the
        // view is destroyed stops here.
        if (refreshLayout == null){
            return;
        }
        // Both are finished because either gesture may have started the animation.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null){
            // Clearing in place and notifying keeps old rows from showing again when the list
            // reappears.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        // With load-more disabled, onLoadMore is no longer triggered.
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void showListData(boolean isRefresh, List<ApprovalInfoBean> approvalInfoBeanList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // Example: 10 rows on refresh plus 10 on load-more shows 20; a new refresh with 10 resets
        // it to 10.
        if (isRefresh){
            listAdapter.setData(approvalInfoBeanList);
        }else{
            listAdapter.appendData(approvalInfoBeanList);
        }
    }
}
