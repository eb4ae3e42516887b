/*
 * Shows the signed-in user's profile tab: name, phone, sex, role and one certification button are
 * read from the "file_user_info" preferences, and the employee list, customer service phone,
 * online switch and monthly figure rows are shown or hidden by stored user type, audit status and
 * a statistics flag. Clicks open other screens or dialogs, while network work goes to
 * MinePresenter, and results come in through the MineContract.View methods implemented here
 * (successChange, showMonthData, callServicePhone). The online switch shares state with those
 * methods: its listener is detached while a change is pending and put back by successChange or the
 * offline-error bus event.
 */
package com.galvidex.employee.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.enums.UserAuditStatus;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.home.activity.EmployeeListActivity;
import com.galvidex.employee.ui.home.activity.FeedbackActivity;
import com.galvidex.employee.ui.home.activity.SettingActivity;
import com.galvidex.employee.ui.home.contract.MineContract;
import com.galvidex.employee.ui.home.presenter.MinePresenter;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.message.activity.MessageListActivity;
import com.galvidex.employee.util.DateUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StatusBarUtils;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.SystemUtil;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.util.UserInfoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.btnCertify)
    SuperButton btnCertify;
    @BindView(R.id.btnYiRenZheng)
    SuperButton btnYiRenZheng;
    @BindView(R.id.btnRenZhengZhong)
    SuperButton btnRenZhengZhong;
    @BindView(R.id.btnChongXinRenZ)
    SuperButton btnChongXinRenZ;
    @BindView(R.id.switchOnlineStatus)
    Switch switchOnlineStatus;
    @BindView(R.id.rlOnlineStatusInfo)
    RelativeLayout rlOnlineStatusInfo;
    @BindView(R.id.rlEmployeeInfoView)
    RelativeLayout rlEmployeeInfoView;
    @BindView(R.id.rlServicesPhoneInfo)
    RelativeLayout rlServicesPhoneInfo;

    @BindView(R.id.rlMonthDataInfoView)
    RelativeLayout rlMonthDataInfoView;
    @BindView(R.id.tvMonthLabel)
    TextView tvMonthLabel;
    @BindView(R.id.tvMonthData)
    TextView tvMonthData;

    /**
     * 退出登录提示框
     */
    private MaterialDialog signOutDialog;

    /**
     * 联系客服电话提示框
     */
    private MaterialDialog alertDialog;

    /**
     * 是否在线
     */
    private boolean onlineStatus = false;

    /**
     * Undoes the user's toggle and asks the presenter for the new state, so the switch only moves
     * once successChange confirms it. The listener is removed first; without that, the revert
     * would fire this listener again and send the opposite request. Example: tapping an unchecked
     * switch gives isChecked true, the switch goes back to unchecked and changeOnlineStatus(true)
     * is sent; until the listener is reattached, further taps send nothing.
     */
    private CompoundButton.OnCheckedChangeListener onlineCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switchOnlineStatus.setOnCheckedChangeListener(null);
            switchOnlineStatus.setChecked(!isChecked);
            mPresenter.changeOnlineStatus(isChecked);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Sizes the fill view to the status bar height so the content below it starts under the
        // status bar area.
        ViewGroup.LayoutParams params = vFill.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(params);
        tvMonthLabel.setText(TimeUtil.yearMonthFormatChinese(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth() + 1));

        // Requested on every initUI, even when the stored statistics flag keeps
        // rlMonthDataInfoView hidden; the figure is displayed by showMonthData.
        mPresenter.getDriverMonth();

        // Staff and driver types see the employee list row, the outsider driver type sees the
        // customer service phone row instead, and any other value sees neither.
        String userTypeInfo = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        if (StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userTypeInfo) || StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(), userTypeInfo)) {
            rlEmployeeInfoView.setVisibility(View.VISIBLE);
        } else {
            rlEmployeeInfoView.setVisibility(View.GONE);
        }
        //如果是临时工要显示客服电话
        if (StringUtils.stringIsEquals(UserType.USER_DRIVER_OUTSIDERS.getType(), userTypeInfo)) {
            rlServicesPhoneInfo.setVisibility(View.VISIBLE);
        } else {
            rlServicesPhoneInfo.setVisibility(View.GONE);
        }
        // The monthly data row depends only on the stored boolean flag, not on user type.
        rlMonthDataInfoView.setVisibility(PreferenceUtils.getBoolean("file_user_info", "user_info_need_statistic_data") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEventAndData() {
        showUserInfo();
        // The switch is set from the stored status before the listener is attached, so restoring
        // it sends no change request; with nothing stored it starts unchecked.
        onlineStatus = PreferenceUtils.getBoolean("file_user_info", "user_online_status", false);
        switchOnlineStatus.setChecked(onlineStatus);
        switchOnlineStatus.setOnCheckedChangeListener(onlineCheckedChangeListener);
    }

    /**
     * Called on first load and again each time the tab is shown, so it reads the preferences fresh
     * every time. Only one of the four certification buttons is made visible, chosen by audit
     * status, and the others are hidden. Any status that is not pass, rejected or pending falls
     * through to the certify button.
     */
    private void showUserInfo() {
        tvName.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname"));
        tvPhone.setText(PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
        tvSex.setText(PreferenceUtils.getString("file_user_info", "user_info_sex_key"));
        tvRole.setText(PreferenceUtils.getString("file_user_info", "user_info_role"));
        int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status");
        // All five views are hidden first, so a button shown by an earlier call does not stay
        // visible after the stored status changes.
        btnYiRenZheng.setVisibility(View.GONE);
        btnChongXinRenZ.setVisibility(View.GONE);
        btnRenZhengZhong.setVisibility(View.GONE);
        btnCertify.setVisibility(View.GONE);
        rlOnlineStatusInfo.setVisibility(View.GONE);
        if (auditStatus == UserAuditStatus.STATUS_PASS.getStatus()) {
            btnYiRenZheng.setVisibility(View.VISIBLE);
            // This is the only place the online row is made visible, so the switch appears only
            // for a passed audit of the outsider driver type.
            String userTypeInfo = PreferenceUtils.getString("file_user_info", "user_info_type_info");
            //只有临时工可以设置上线下线接单
            if (StringUtils.stringIsEquals(UserType.USER_DRIVER_OUTSIDERS.getType(), userTypeInfo)) {
                rlOnlineStatusInfo.setVisibility(View.VISIBLE);
            } else {
                rlOnlineStatusInfo.setVisibility(View.GONE);
            }
        } else if (auditStatus == UserAuditStatus.STATUS_YJJ.getStatus()) {
            btnChongXinRenZ.setVisibility(View.VISIBLE);
        } else if (auditStatus == UserAuditStatus.STATUS_DSH.getStatus()) {
            btnRenZhengZhong.setVisibility(View.VISIBLE);
        } else {
            btnCertify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * btnYiRenZheng and btnRenZhengZhong are not listed, so those two states get no click handling
     * here; btnCertify and btnChongXinRenZ both open DriverRegisterActivity.
     */
    @OnClick({
            R.id.ibnMessage,
            R.id.btnSignOut,
            R.id.btnCertify,
            R.id.btnChongXinRenZ,
            R.id.rlEmployeeInfoView,
    })
    public void onButtonViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibnMessage:
                MessageListActivity.start(getActivity());
                break;
            case R.id.btnSignOut:
                showSignOutDialog();
                break;
            case R.id.btnCertify:
            case R.id.btnChongXinRenZ:
                DriverRegisterActivity.start(getActivity());
                break;
            case R.id.rlEmployeeInfoView:
                EmployeeListActivity.start(getActivity());
                break;
            default:
        }
    }

    @OnClick({R.id.rlSuggestInfo, R.id.rlUserService, R.id.rlServicesPhoneInfo})
    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.rlSuggestInfo:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.rlUserService:
                SettingActivity.start(getActivity());
                break;
            case R.id.rlServicesPhoneInfo:
                // The tip fills R.string.mine_service_phone_tip with the customer service number
                // stored under "file_common"; nothing is dialled until the dialog is confirmed.
                showCallServiceDialog(getString(R.string.mine_service_phone_tip, PreferenceUtils.getString("file_common", "customer_service")));
                break;
            default:
        }
    }

    /**
     * 退出登录弹窗
     */
    private void showSignOutDialog() {
        //设置自定义布局
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign_out, null);
        // Both buttons come from the custom layout; their listeners read signOutDialog at click
        // time, by which point the builder below has assigned it.
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (signOutDialog != null) {
                signOutDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (signOutDialog != null) {
                signOutDialog.dismiss();
            }
            UserInfoUtil.doLogIn();
            finishUI();
        });
        signOutDialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    @Override
    public void callServicePhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void successChange(boolean onlineStatus) {
        // Order matters: the switch is set while the listener is still detached, then reattached,
        // so the confirmed state does not start another request. The status is also stored so
        // initEventAndData restores it next time.
        switchOnlineStatus.setChecked(onlineStatus);
        switchOnlineStatus.setOnCheckedChangeListener(onlineCheckedChangeListener);
        PreferenceUtils.put("file_user_info", "user_online_status", onlineStatus);
        ToastUtil.showMsg(onlineStatus ? "上线成功" : "您已下线");
    }

    @Override
    public void showMonthData(double monthData) {
        // For finite values String.valueOf always contains a point, and the span shrinks
        // everything after it to 16dp. Example: 1234.5 gives "1234.5" and the span covers "5",
        // indices 5 to 6. Scientific output such as "1.0E7" gets the span on "0E7"; with no point,
        // indexOf gives -1 and the span covers the whole text.
        String val = String.valueOf(monthData);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(val);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(SystemUtil.dp2px(16.0f));
        builder.setSpan(span, val.indexOf(".") + 1, val.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonthData.setText(builder);
    }

    /**
     * 联系客服
     */
    private void showCallServiceDialog(String tipContent) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_confirm, null);
        TextView tvContentMsg = dialogView.findViewById(R.id.tvContentMsg);
        tvContentMsg.setText(tipContent);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
        // Confirm dismisses the dialog and hands the permission check to the presenter with a new
        // RxPermissions built on the host activity.
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            alertDialog.dismiss();
            mPresenter.checkCallPhonePermissions(new RxPermissions(getActivity()));
        });
        alertDialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    @Override
    public void onEventAccept(int code, Object content) {
        super.onEventAccept(code, content);
        switch (code) {
            // This event forces the switch to online, without the listener, so no change request is
            // sent. It then re-attaches the listener, in case a toggle had detached it while
            // waiting for the presenter.
            case RxBus.Code.ONLINE_STATUS_OFFLINE_ERROR:
                switchOnlineStatus.setOnCheckedChangeListener(null);
                switchOnlineStatus.setChecked(true);
                switchOnlineStatus.setOnCheckedChangeListener(onlineCheckedChangeListener);
                break;
            default:
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes profile text and certification buttons each time the fragment is shown again,
        // so preference changes made while it was hidden appear; the online switch and monthly
        // figure are not reloaded here.
        if (!hidden) {
            showUserInfo();
        }
    }
}
