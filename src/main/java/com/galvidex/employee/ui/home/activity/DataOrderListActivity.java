/*
 * Shows the orders for one month in a pull-to-refresh list. The month key and its display label
 * arrive as intent extras set by start; the key drives every presenter query, while the label is
 * only shown in the header. Each query, on first load and on every pull, asks for a refresh, and
 * results come back through showListData and stopRefreshLayoutAnim.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.home.adapter.OrderMonthListAdapter;
import com.galvidex.employee.ui.home.contract.DataOrderListContract;
import com.galvidex.employee.ui.home.presenter.DataOrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DataOrderListActivity extends BaseActivity<DataOrderListPresenter> implements DataOrderListContract.View,
    OnRefreshListener {
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    /**
     * Extra keys shared by start and initEventAndData; renaming one side breaks the lookup.
     */
    private static final String INTENT_MONTH_KEY = "intent_month_key";
    private static final String INTENT_MONTH_LABEL_KEY = "intent_month_label_key";
    private OrderMonthListAdapter listAdapter;
    /**
     * Replaced in initEventAndData by the intent extra, which is null if the starter omitted it.
     */
    private String month = "";

    public static void start(Context context, String month, String label) {
        Intent starter = new Intent(context, DataOrderListActivity.class);
        starter.putExtra(INTENT_MONTH_KEY, month);
        starter.putExtra(INTENT_MONTH_LABEL_KEY, label);
        context.startActivity(starter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new OrderMonthListAdapter(this);
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        // Only pull-to-refresh is offered, so queries from this screen never ask for a further
        // page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        month = getIntent().getStringExtra(INTENT_MONTH_KEY);
        String label = getIntent().getStringExtra(INTENT_MONTH_LABEL_KEY);
        tvMonth.setText(label);
        setTitle("订单列表");
        mPresenter.queryOrderList(true, month);
    }

    @Override
    public void showListData(boolean isRefresh, List<GoodsInfoBean> list) {
        // isRefresh is ignored: each result replaces the adapter contents. An empty month shows
        // the no-data view.
        listAdapter.setData(list);
        layoutNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The binding clears this field on unbind, so a result that arrives after the screen is
        // torn down returns here instead of throwing.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-queries the same month with refresh set, reusing the key read at startup.
        mPresenter.queryOrderList(true, month);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_data_order_list;
    }
}
