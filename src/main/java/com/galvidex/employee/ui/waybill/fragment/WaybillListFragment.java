/*
 * Shows one page of waybills for a status read from the fragment arguments. The page loads through
 * WaybillListPresenter, supports pull-to-refresh and load-more, and opens the detail screen on an
 * item tap. The presenter reports back through showWaybillListData, showEmptyPage, enableLoadMore,
 * stopRefreshLayoutAnim and successArriver. In the arrival flow, onConfirmClick stores
 * currentWaybill and shows a dialog. Its confirm button calls arriveLoad or arriveUnload, and on
 * success successArriver reloads the list and dismisses the dialog. A SUCCESS_WAYBILL_ARRIVE event
 * also reloads pages with status 1 or 3.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.WaybillStatus;
import com.galvidex.employee.ui.approval.activity.ApplyExpenseAccountActivity;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.waybill.activity.WaybillAbnormalUploadActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillDetailActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillLoadActivity;
import com.galvidex.employee.ui.waybill.adapter.WaybillListAdapter;
import com.galvidex.employee.ui.waybill.contract.WaybillListContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillListPresenter;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.util.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class WaybillListFragment extends BaseFragment<WaybillListPresenter> implements WaybillListContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * The same key is written by newInstance and read by initEventAndData.
     */
    private static final String INTENT_KEY_STATUS = "intent_key_status";
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    WaybillListAdapter listAdapter;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    /**
     * Set once in initEventAndData and passed to every presenter query.
     */
    private int status;
    /**
     * The dialog most recently shown; it stays null until showConfirmDialog first runs.
     */
    private MaterialDialog confirmDialog;
    /**
     * Set in onConfirmClick before the dialog opens, and read by the dialog's confirm button.
     */
    private WaybillInfoBean currentWaybill;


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
        // An item tap opens the detail screen by waybill id, with no audit check.
        listAdapter.setOnItemClick((position, bean) -> WaybillDetailActivity.start(getActivity(), bean.getWaybillId()));
        listAdapter.setOnButtonClickListener(new WaybillListAdapter.OnButtonClickListener() {
            @Override
            public void onConfirmClick(WaybillInfoBean bean, int position) {
                //没审核通过
                if (!UserInfoUtil.isAudit()) {
                    RxBus.get().send(RxBus.Code.USER_AUDIT_STATUS_NO_PASS);
                    return;
                }
                // Stored before the branches so the confirm lambda in showConfirmDialog acts on
                // this bean.
                currentWaybill = bean;
                //待抢单、提货中
                if (WaybillStatus.STATUS_DAIQIANGDAN.getCode() == bean.getWaybillStatus() ||
                        WaybillStatus.STATUS_TIHUOZHONG.getCode() == bean.getWaybillStatus()) {
                    // True only for STATUS_DAIQIANGDAN, which selects the loading-site prompt and
                    // arriveLoad. STATUS_TIHUOZHONG gives false, so it uses arriveUnload.
                    boolean isLoad = WaybillStatus.STATUS_DAIQIANGDAN.getCode() == bean.getWaybillStatus();
                    String msg = isLoad ? "确认已到达装车地？" : "确认已到达卸车地？";
                    showConfirmDialog(isLoad, msg);
                    //待开始、运输中
                } else if (WaybillStatus.STATUS_DAIKAISHI.getCode() == bean.getWaybillStatus() ||
                        WaybillStatus.STATUS_YUNSHUZHONG.getCode() == bean.getWaybillStatus()) {
                    // These two statuses go straight to the loading screen without a dialog. Any
                    // other status does nothing.
                    WaybillLoadActivity.start(getActivity(), bean.getWaybillId());
                }
            }

            @Override
            public void onFeeClick(WaybillInfoBean bean, int position) {

                // Uses the waybill number rather than the id, and unlike the other two buttons it
                // skips the audit check.
                ApplyExpenseAccountActivity.start(getActivity(), bean.getWaybillNo());
            }

            @Override
            public void onAbnormalClick(WaybillInfoBean bean, int position) {
                //没审核通过
                if (!UserInfoUtil.isAudit()) {
                    RxBus.get().send(RxBus.Code.USER_AUDIT_STATUS_NO_PASS);
                    return;
                }
                WaybillAbnormalUploadActivity.start(getActivity(), bean.getWaybillId());
            }
        });
        // Starting from an empty list gives showEmptyPage a list to clear before the first
        // response arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // getArguments is non-null only when the fragment was created through newInstance.
        status = getArguments().getInt(INTENT_KEY_STATUS);
        // true asks for the first page, replacing any list contents.
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void successArriver() {
        ToastUtil.showMsg("确认成功");
        // Reloads from the first page so the confirmed waybill shows its new state. Dismissing
        // only here leaves the dialog open if the arrival call fails.
        mPresenter.queryWaybillList(true, status);
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The fields are nulled on unbind, so a response arriving after the view is gone returns
        // here instead of crashing.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Clears the adapter's own list in place, then redraws.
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
        // Example: a pull-to-refresh arrives with bRefresh true and replaces the rows, while a
        // load-more arrives with false and appends them.
        if (bRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page.
        mPresenter.queryWaybillList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryWaybillList(true, status);
    }

    private void showConfirmDialog(boolean load, String msg) {
        // Inflated with no parent because the dialog supplies the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_confirm, null);
        ((TextView) view.findViewById(R.id.tvContentMsg)).setText(msg);
        // The null check covers a cancel tap arriving before confirmDialog is assigned below.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (null != confirmDialog) {
                confirmDialog.dismiss();
            }
        });
        // The confirm button does not dismiss; successArriver does, after the presenter reports
        // success.
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            //确认到达装车地
            if (load) {
                mPresenter.arriveLoad(currentWaybill.getWaybillId());
            } else {
                mPresenter.arriveUnload(currentWaybill.getWaybillId());
            }
        });
        // Each call builds a new dialog and replaces the reference, so only the latest one can be
        // dismissed through it.
        confirmDialog = new MaterialDialog.Builder(getActivity())
                .customView(view, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    @Override
    public void onEventAccept(int action, Object obj) {
        super.onEventAccept(action, obj);
        switch (action) {
            case RxBus.Code.SUCCESS_WAYBILL_ARRIVE:
                // Only pages with status 1 or 3 reload on this event; other pages ignore it.
                if (status == 1 || status == 3) {
                    mPresenter.queryWaybillList(true, status);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts the status into the arguments so it is still there when the fragment is recreated by
     * the system.
     */
    public static Fragment newInstance(int status) {
        Fragment fragment = new WaybillListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

}
