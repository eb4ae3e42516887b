/*
 * Shows the goods list with pull-to-refresh, paging and two sortable headers, and opens the order
 * detail when a row is tapped. The sort column and direction live in two fields that every query
 * reads, so refresh, load-more and sort taps all request the same ordering. A sort tap changes
 * those fields, redraws the headers through sortStatus and reloads from the first page. The
 * presenter returns rows through setGoodsData, which replaces the list on refresh and appends
 * otherwise, or reports no data through showEmptyPage. The first query, in initEventAndData,
 * relies on the adapter and listeners that initUI sets up.
 */
package com.galvidex.employee.ui.goods.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.goods.activity.GoodsDetailActivity;
import com.galvidex.employee.ui.goods.adapter.GoodsListAdapter;
import com.galvidex.employee.ui.goods.contract.GoodsListContract;
import com.galvidex.employee.ui.goods.presenter.GoodsListPresenter;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.util.StatusBarUtils;
import com.galvidex.employee.util.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment<GoodsListPresenter> implements GoodsListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvPublishSortLabel)
    TextView tvPublishSortLabel;
    @BindView(R.id.ivPublishSort)
    ImageView ivPublishSort;
    @BindView(R.id.tvSurplusSortLabel)
    TextView tvSurplusSortLabel;
    @BindView(R.id.ivSurplusSort)
    ImageView ivSurplusSort;

    /**
     * These are the values sent to the presenter. orderByColumn and isAsc are only ever assigned
     * from these constants, which is why onSortClick and sortStatus can compare them with ==.
     */
    private final String ORDER_BY_ORDER_TIME = "order_time";
    private final String ORDER_BY_SURPLUS_WEIGHT = "surplus_weight";
    private final String SORT_BY_DESC = "desc"; // 降序.用于订单 \ 剩余 的排序
    private final String SORT_BY_ASC = "asc"; // 升序.用于订单 \ 剩余 的排序

    /**
     * The default sort is order time, descending.
     */
    private String orderByColumn = ORDER_BY_ORDER_TIME;
    private String isAsc = SORT_BY_DESC;

    private GoodsListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        ViewGroup.LayoutParams fillLayoutParams = vFill.getLayoutParams();
        // Makes the filler view as tall as the status bar, so the content below starts under it.
        fillLayoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(fillLayoutParams);

        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new GoodsListAdapter(getActivity());
        // A user for whom UserInfoUtil.isAudit is false gets an audit-status event posted on RxBus
        // instead of the detail screen.
        listAdapter.setOnItemClick((position, item) -> {
            if (!UserInfoUtil.isAudit()) {
                RxBus.get().send(RxBus.Code.USER_AUDIT_STATUS_NO_PASS);
                return;
            }
            GoodsDetailActivity.start(getActivity(),item.getOrderId());
        });
        // Starts with an empty list so that setGoodsData and showEmptyPage can use getData before
        // any page has arrived.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        // Load more stays off until the presenter calls enableLoadMore(true).
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        //默认按照发货时间降序排列.
        mPresenter.queryGoodsList(true, orderByColumn, isAsc);
    }

    @OnClick({R.id.llPublishSortInfo, R.id.llSurplusSortInfo, R.id.ibnMessage})
    public void onSortClick(View view) {
        switch (view.getId()) {
            case R.id.llPublishSortInfo://发布时间
                // Each tap flips the direction no matter which column was active. From the default
                // order_time desc, a tap here gives order_time asc, and a tap on the surplus
                // header after that gives surplus_weight desc.
                isAsc = isAsc == SORT_BY_DESC ? SORT_BY_ASC : SORT_BY_DESC;
                orderByColumn = ORDER_BY_ORDER_TIME;
                sortStatus();
                // Reloads from the first page because the rows already loaded are in the old
                // order.
                mPresenter.queryGoodsList(true, orderByColumn, isAsc);
                break;
            case R.id.llSurplusSortInfo://剩余
                // Uses the same toggle as above. From the default state, a first tap here gives
                // surplus_weight asc.
                orderByColumn = ORDER_BY_SURPLUS_WEIGHT;
                isAsc = isAsc == SORT_BY_DESC ? SORT_BY_ASC : SORT_BY_DESC;
                sortStatus();
                mPresenter.queryGoodsList(true, orderByColumn, isAsc);
                break;
            case R.id.ibnMessage:
                //消息按钮
                MessageListActivity.start(getActivity());
                break;
        }
    }

    /**
     * 设置排序状态
     */
    private void sortStatus() {
        // Resets both headers to the neutral icon and text color, then highlights only the active
        // column and shows an icon for its direction.
        ivPublishSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort));
        ivSurplusSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort));
        tvPublishSortLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_333333));
        tvSurplusSortLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_333333));

        if (orderByColumn == ORDER_BY_ORDER_TIME) {

            tvPublishSortLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

            if (isAsc == SORT_BY_DESC) {
                ivPublishSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_down));
            } else {
                ivPublishSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_up));
            }

        } else if (orderByColumn == ORDER_BY_SURPLUS_WEIGHT) {

            tvSurplusSortLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

            if (isAsc == SORT_BY_DESC) {
                ivSurplusSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_up));
            } else {
                ivSurplusSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_down));
            }
        }
    }


    @Override
    public void stopRefreshLayoutAnim() {
        // refreshLayout is null once the binding's unbind has run, so a late presenter callback
        // returns here.
        if (refreshLayout == null) {
            return;
        }
        // Both animations are ended because this callback doesn't say whether a refresh or a
        // load-more finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Clears the adapter's list as well as hiding the view, so a later append doesn't
            // build on stale rows.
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
    public void setGoodsData(boolean isRefresh, List<GoodsInfoBean> result) {
        // Both views are switched on every call, which undoes any earlier showEmptyPage.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        if (isRefresh) {
            // setData replaces the rows; appendData adds the next page after the existing ones.
            listAdapter.setData(result);
        } else {
            listAdapter.appendData(result);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page with the current sort fields, so paging continues the same
        // ordering.
        mPresenter.queryGoodsList(false, orderByColumn, isAsc);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryGoodsList(true, orderByColumn, isAsc);
    }
}
