/*
 * Shows the list of waybills for one month. start puts the month key and a display label into the
 * launch intent. initEventAndData reads both back, shows the label and asks the presenter for the
 * month's list. Through the contract's view methods the list is then replaced and the refresh
 * animation is stopped. A pull-to-refresh queries the same month again.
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
import com.galvidex.employee.model.bean.DataWaybillBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.home.adapter.WaybillMonthListAdapter;
import com.galvidex.employee.ui.home.contract.DataWaybillListContract;
import com.galvidex.employee.ui.home.presenter.DataWaybillListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DataWaybillListActivity extends BaseActivity<DataWaybillListPresenter> implements DataWaybillListContract.View,
        OnRefreshListener {

    /**
     * Extra keys shared by start and initEventAndData; both must use the same constants or the
     * month arrives as null.
     */
    private static final String INTENT_MONTH_KEY = "intent_month_key";
    private static final String INTENT_MONTH_LABEL_KEY = "intent_month_label_key";

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMonth)
    TextView tvMonth;

    private WaybillMonthListAdapter listAdapter;

    /**
     * Replaced by the intent extra in initEventAndData; if the extra is absent getStringExtra
     * returns null, and that null is what the presenter receives.
     */
    String month = "";

    public static void start(Context context, String month, String label) {
        Intent intent = new Intent(context, DataWaybillListActivity.class);
        intent.putExtra(INTENT_MONTH_KEY, month);
        intent.putExtra(INTENT_MONTH_LABEL_KEY, label);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_data_waybill_list;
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
        // Turning nested scrolling off stops the list from taking part in nested scroll with any
        // scrolling parent.
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new WaybillMonthListAdapter(this);
        // The adapter starts with an empty list so it has data to render before the first query
        // returns.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        month = getIntent().getStringExtra(INTENT_MONTH_KEY);
        String label = getIntent().getStringExtra(INTENT_MONTH_LABEL_KEY);
        tvMonth.setText(label);
        setTitle("运单列表");

        // The first load and onRefresh make the same call, with true and the month taken from the
        // intent.
        mPresenter.queryWaybillList(true, month);
    }

    @Override
    public void showWaybillListData(boolean clear, List<DataWaybillBean> dataList) {
        // The clear flag is ignored; the incoming list always replaces the current data. An empty
        // month shows the no-data view.
        listAdapter.setData(dataList);
        layoutNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The presenter may call back after unbind has nulled the views, so a missing refresh
        // layout is ignored.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        // Both finish calls run, so whichever animation is active, refresh or load-more, is ended.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryWaybillList(true, month);
    }
}
