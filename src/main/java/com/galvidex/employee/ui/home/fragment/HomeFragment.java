/*
 * Drives the home tab: the customer-service number, a banner, a notice marquee, a two-column grid
 * of application menus and badges for pending audit and apply counts. HomePresenter, injected in
 * initInject, returns the menu list directly and delivers notices and counts through
 * showNoticeList and showPendingCount. Counts are requested at start, on each resume and whenever
 * the fragment is shown again. Every button and menu tap first checks UserInfoUtil.isAudit, and
 * when that fails it only posts USER_AUDIT_STATUS_NO_PASS on RxBus.
 */
package com.galvidex.employee.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.AuditflowCountInfoBean;
import com.galvidex.employee.model.bean.MenuInfoBean;
import com.galvidex.employee.model.bean.NoticeInfoBean;
import com.galvidex.employee.ui.approval.activity.ApplyAttendanceActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarForPublicUseActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarRepairActivity;
import com.galvidex.employee.ui.approval.activity.ApplyExpenseAccountActivity;
import com.galvidex.employee.ui.approval.activity.ApplyLeaveActivity;
import com.galvidex.employee.ui.approval.activity.ApplyRefuelingActivity;
import com.galvidex.employee.ui.approval.activity.ApplyTravelActivity;
import com.galvidex.employee.ui.approval.activity.ApplyUseCarActivity;
import com.galvidex.employee.ui.approval.activity.MyApplyActivity;
import com.galvidex.employee.ui.approval.activity.MyApprovalIndexActivity;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.base.OnItemClick;
import com.galvidex.employee.ui.home.activity.DataStatisticsActivity;
import com.galvidex.employee.ui.home.adapter.ApplyMenuListAdapter;
import com.galvidex.employee.ui.home.contract.HomeContract;
import com.galvidex.employee.ui.home.presenter.HomePresenter;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ScreenUtil;
import com.galvidex.employee.util.UserInfoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.button.RippleView;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.xuexiang.xui.widget.textview.marqueen.SimpleNoticeMF;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.llNoticeInfoView)
    LinearLayout llNoticeInfoView;
    @BindView(R.id.tvServiceTelPhone)
    TextView tvServiceTelPhone;
    @BindView(R.id.bannerImageView)
    RadiusImageView bannerImageView;
    @BindView(R.id.marqueeViewNotice)
    MarqueeView marqueeViewNotice;
    @BindView(R.id.viewDataStatistics)
    RippleView viewDataStatistics;
    @BindView(R.id.rcvApplyMenu)
    RecyclerView rcvApplyMenu;
    /**
     * Created and filled in initMenuView from the presenter's menu list rather than bound from the
     * layout.
     */
    ApplyMenuListAdapter menuListAdapter;
    @BindView(R.id.tvAuditQuantity)
    TextView tvAuditQuantity;
    @BindView(R.id.tvApplyQuantity)
    TextView tvApplyQuantity;
    /**
     * Holds the most recently shown service-call dialog; each showCallServiceDialog call replaces
     * it, and both dialog buttons dismiss through this field.
     */
    private MaterialDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The cast means bannerImageView must sit directly inside a CollapsingToolbarLayout,
        // otherwise it throws a ClassCastException.
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) bannerImageView.getLayoutParams();
        // Pushes the banner down by 48dp in pixels so it sits below the toolbar area.
        toolbarLayoutParams.topMargin = ScreenUtil.dp2px(getActivity(), 48.0F);
        bannerImageView.setLayoutParams(toolbarLayoutParams);
        // The number is read from the file_common preferences only here, so a later change to that
        // value shows only after initUI runs again.
        tvServiceTelPhone.setText(PreferenceUtils.getString("file_common", "customer_service"));
        initMenuView();
    }


    @Override
    protected void initEventAndData() {
        mPresenter.queryNoticeList();
        mPresenter.getPendingCount();
    }


    @OnClick({R.id.tvServiceTelPhone})
    public void onCallClick(View view) {
        // Formats the tip with the same stored number; no call starts until the dialog's confirm
        // button is tapped.
        showCallServiceDialog(getString(R.string.mine_service_phone_tip,
                PreferenceUtils.getString("file_common", "customer_service")));
    }

    @OnClick({R.id.btnMessage, R.id.llMyApply, R.id.viewDataStatistics, R.id.llMyApproval})
    public void onViewClick(View view) {
        // The audit check runs before the id switch, so an unaudited user reaches none of the four
        // screens and only the RxBus event is sent.
        if (!UserInfoUtil.isAudit()) {
            //没有认证
            RxBus.get().send(RxBus.Code.USER_AUDIT_STATUS_NO_PASS);
            return;
        }
        switch (view.getId()) {
            case R.id.btnMessage:
                MessageListActivity.start(getActivity());
                break;
            case R.id.llMyApply:
                //我的申请
                MyApplyActivity.start(getActivity());
                break;
            case R.id.llMyApproval:
                //审批
                MyApprovalIndexActivity.start(getActivity());
                break;
            case R.id.viewDataStatistics:
                //统计
                DataStatisticsActivity.start(getActivity());
                break;
        }
    }

    /**
     * 初始化
     */
    private void initMenuView() {
        //是否显示统计数据
        boolean showStatisticData = PreferenceUtils.getBoolean(
                "file_user_info", "user_info_need_statistic_data");
        // GONE rather than INVISIBLE, so the statistics entry takes no space when the preference
        // flag is false.
        viewDataStatistics.setVisibility(showStatisticData ? View.VISIBLE : View.GONE);
        menuListAdapter = new ApplyMenuListAdapter(getActivity());
        // The audit status is checked on each tap rather than when the menu is built.
        menuListAdapter.setOnItemClick(new OnItemClick<MenuInfoBean>() {
            @Override
            public void onClick(int position, MenuInfoBean data) {
                if (!UserInfoUtil.isAudit()) {
                    //没有认证
                    RxBus.get().send(RxBus.Code.USER_AUDIT_STATUS_NO_PASS);
                    return;
                }
                // Dispatch is by the item's type rather than its position, so the order of the
                // presenter's list does not change which screen an item opens; an unmatched type
                // does nothing.
                switch (data.getType()) {
                    //类型：1.请假；2.报销单；3.补卡；4.用车；5公务用车；6修车；7加油；8出差
                    case MenuInfoBean.TYPE_QJSQ:
                        ApplyLeaveActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_BXSQ:
                        ApplyExpenseAccountActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_BDK:
                        ApplyAttendanceActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_YCSQ:
                        ApplyUseCarActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_SCGY:
                        ApplyCarForPublicUseActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_CLWX:
                        ApplyCarRepairActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_JYSQ:
                        ApplyRefuelingActivity.start(getActivity());
                        break;
                    case MenuInfoBean.TYPE_WCSQ:
                        ApplyTravelActivity.start(getActivity());
                        break;
                }
            }
        });
        menuListAdapter.setData(mPresenter.initMenuList(getActivity()));
        // Two columns, so for example eight menu items fill four rows.
        rcvApplyMenu.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvApplyMenu.setAdapter(menuListAdapter);
    }


    @Override
    public void callServicePhone(String servicePhone) {
        // 使用android系统的拨号器打客服电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, a stored number 12345 becomes tel:12345; ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call itself.
        Uri data = Uri.parse("tel:" + servicePhone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 显示通知列表
     */
    @Override
    public void showNoticeList(List<NoticeInfoBean> noticeList) {
        // noticeList must not be null; an empty list hides the whole notice row and leaves the
        // marquee untouched.
        if (noticeList.isEmpty()) {
            llNoticeInfoView.setVisibility(View.GONE);
            return;
        }
        llNoticeInfoView.setVisibility(View.VISIBLE);
        // A new factory is attached on each call, replacing whatever the marquee showed before,
        // and its messages are supplied by the setData call below.
        SimpleNoticeMF marqueeFactory = new SimpleNoticeMF(this.getContext());
        marqueeViewNotice.setMarqueeFactory(marqueeFactory);
        marqueeViewNotice.startFlipping();
        List<String> msgList = new ArrayList<>();
        for (NoticeInfoBean item : noticeList) {
            // Html.fromHtml(...).toString() strips markup so only plain text scrolls, e.g.
            // <b>Hi</b> becomes Hi.
            msgList.add(Html.fromHtml(item.getNoticeContent()).toString());
        }
        marqueeFactory.setData(msgList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges whenever the fragment resumes, for example after returning from
        // another activity.
        mPresenter.getPendingCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment in the same activity does not call onResume, so the counts are
        // refreshed here as well.
        if (!hidden) {
            //获取待审核、待处理数据量
            mPresenter.getPendingCount();
        }
    }

    @Override
    public void showPendingCount(AuditflowCountInfoBean pendingCount) {
        // Each badge is hidden at zero or below and its text is capped at 99: 150 pending audits
        // shows 99, 5 shows 5, and 0 hides the badge.
        tvAuditQuantity.setVisibility(pendingCount.getAuditQuantity() > 0 ? View.VISIBLE : View.GONE);
        tvApplyQuantity.setVisibility(pendingCount.getApplyQuantity() > 0 ? View.VISIBLE : View.GONE);
        tvApplyQuantity.setText(pendingCount.getApplyQuantity() > 99 ? "99" :
                String.valueOf(pendingCount.getApplyQuantity()));
        tvAuditQuantity.setText(pendingCount.getAuditQuantity() > 99 ? "99" :
                String.valueOf(pendingCount.getAuditQuantity()));
    }

    private void showCallServiceDialog(String tipContent) {
        // Inflated with no parent; the view is handed to the dialog builder below as its custom
        // content.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_confirm, null);
        //设置文案提示
        TextView tvContentMsg = v.findViewById(R.id.tvContentMsg);
        tvContentMsg.setText(tipContent);
        v.findViewById(R.id.btnCancel).setOnClickListener(cancelView -> {
            if (alertDialog != null) {
                //取消弹窗
                alertDialog.dismiss();
            }
        });
        v.findViewById(R.id.btnConfirm).setOnClickListener(closeView -> {
            // Dismisses first, then has the presenter check the call permission with a new
            // RxPermissions bound to the host activity.
            alertDialog.dismiss();
            //点击了确定
            mPresenter.checkCallPhonePermissions(new RxPermissions(getActivity()));
        });

        // The dialog returned by show() is stored here before any tap can be handled, so both
        // button listeners above find alertDialog set.
        alertDialog = new MaterialDialog.Builder(getActivity())
                .customView(v, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }
}
