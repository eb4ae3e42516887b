/*
 * Shows one status-filtered list of applications with pull-to-refresh and load-more. newInstance
 * stores the status in the arguments, initEventAndData reads it back and starts the first query,
 * and each later gesture repeats the query with that status and a flag telling refresh from
 * load-more. The presenter answers through the View callbacks, which switch between the list and
 * the empty layout, replace or append rows, and end the refresh animations. Tapping a row opens
 * the detail screen for its audit flow id.
 */
package com.galvidex.employee.ui.approval.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.ApplyInfoBean;
import com.galvidex.employee.ui.approval.activity.ApplyDetailActivity;
import com.galvidex.employee.ui.approval.adapter.ApplyListAdapter;
import com.galvidex.employee.ui.approval.contract.ApplyListContract;
import com.galvidex.employee.ui.approval.presenter.ApplyListPresenter;
import com.galvidex.employee.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyListFragment extends BaseFragment<ApplyListPresenter> implements ApplyListContract.View, OnRefreshListener, OnLoadMoreListener {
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

    ApplyListAdapter listAdapter;

    /**
     * Read once from the arguments and sent unchanged with every queryList call.
     */
    private int status;

    /**
     * 各带参数状态的生成实例
     *
     * @param status
     * @return ApplyListFragment
     */
    public static ApplyListFragment newInstance(int status) {
        // Use this instead of the bare constructor: initEventAndData calls getArguments() without
        // a null check, and the arguments bundle survives fragment re-creation.
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STATUS_KEY, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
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

        listAdapter = new ApplyListAdapter(getActivity());
        // A tap opens the detail screen keyed by the row's audit flow id, with no extra flag.
        listAdapter.setOnItemClick((pos, item) -> ApplyDetailActivity.start(getActivity(), item.getAuditFlowId()));
        List<ApplyInfoBean> applyInfoBeanList = new ArrayList<>();
        // The adapter starts on an empty list before the first response arrives.
        listAdapter.setData(applyInfoBeanList);
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        status = getArguments().getInt(INTENT_STATUS_KEY);

        // The first load counts as a refresh, so its rows replace the empty starting list.
        mPresenter.queryList(true, status);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false makes showListData append the next rows.
        mPresenter.queryList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true makes showListData replace all rows.
        mPresenter.queryList(true, status);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // refreshLayout is nulled by the binding's unbind, so a late response after the view is
        // gone ends here.
        if (refreshLayout == null){
            return;
        }
        // Both are finished because this one callback ends either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null){
            // The list is cleared in place and the adapter notified, so old rows do not return
            // when the list is shown again.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        // While disabled, onLoadMore is not triggered.
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void showListData(boolean isRefresh, List<ApplyInfoBean> applyInfoBeanList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // Example: refresh with 10 rows, then load-more with 10, shows 20; another refresh with 10
        // brings it back to 10.
        if (isRefresh){
            listAdapter.setData(applyInfoBeanList);
        }else{
            listAdapter.appendData(applyInfoBeanList);
        }
    }
}
