/*
 * Shows a waybill list page whose status can change at runtime. It starts with the status from its
 * arguments (4 when built by the index page) and switches when a SWITCH_LAST_WAYBILL_STATUS event
 * arrives. Loading, refresh, load-more and empty-state handling follow the same presenter
 * callbacks as WaybillListFragment. Items open the detail screen, and the list has no action
 * buttons, so the arrival callback is left empty.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.waybill.activity.WaybillDetailActivity;
import com.galvidex.employee.ui.waybill.adapter.WaybillListAdapter;
import com.galvidex.employee.ui.waybill.contract.WaybillListContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WaybillListLastFragment extends BaseFragment<WaybillListPresenter> implements WaybillListContract.View, OnLoadMoreListener, OnRefreshListener {

    private static final String INTENT_KEY_STATUS = "intent_key_status";
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    WaybillListAdapter listAdapter;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    /**
     * Read from the arguments at first, then replaced by each SWITCH_LAST_WAYBILL_STATUS value,
     * which the index page sends as 4 or 5.
     */
    private int status;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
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
        listAdapter = new WaybillListAdapter(getActivity());
        // Only item taps are handled; no button listener is set on the adapter.
        listAdapter.setOnItemClick((position, bean) -> WaybillDetailActivity.start(getActivity(), bean.getWaybillId()));
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        status = getArguments().getInt(INTENT_KEY_STATUS);
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void successArriver() {
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early when the views were already unbound before a late response.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void showWaybillListData(boolean bRefresh, List<WaybillInfoBean> list) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the rows; otherwise the new page is appended.
        if (bRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryWaybillList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void onEventAccept(int action, Object obj) {
        super.onEventAccept(action, obj);
        switch (action) {
            case RxBus.Code.SWITCH_LAST_WAYBILL_STATUS:
                // The cast unboxes the Integer sent by the index page; any other payload type
                // would throw here.
                status =(int)obj;
                // true restarts from the first page, so rows from the previous status are replaced
                // rather than appended.
                mPresenter.queryWaybillList(true, status);
                break;
            default:
                break;
        }
    }

    /**
     * The initial status is kept in the arguments and read in initEventAndData.
     */
    public static Fragment newInstance(int status) {
        Fragment fragment = new WaybillListLastFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

}
