/*
 * Main tab host that shows tab buttons and a first fragment chosen by the user type stored in
 * preferences. switchFragment swaps fragments by hiding all of them and showing or adding the one
 * tagged with the target class's simple name. On every resume it asks the presenter for an update
 * check and user info. A valid update URL leads to an upgrade dialog whose confirm button goes
 * through a permission check to downApp, which binds DownloadService and feeds its progress into
 * the dialog. An RxBus audit event opens a confirm dialog that leads to DriverRegisterActivity.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.app.Constants;
import com.galvidex.employee.component.DownloadService;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.model.enums.UserAuditStatus;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.base.SimpleFragment;
import com.galvidex.employee.ui.dialog.UpgradeInfoDialog;
import com.galvidex.employee.ui.goods.fragment.GoodsListFragment;
import com.galvidex.employee.ui.home.contract.MainContract;
import com.galvidex.employee.ui.home.fragment.HomeFragment;
import com.galvidex.employee.ui.home.fragment.MineFragment;
import com.galvidex.employee.ui.home.presenter.MainPresenter;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.waybill.fragment.WaybillIndexFragment;
import com.galvidex.employee.util.AppUpdateUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.util.status.AndroidSystemViewUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.r_btn_home)
    RadioButton r_btn_home;
    @BindView(R.id.r_btn_waybill)
    RadioButton r_btn_waybill;
    @BindView(R.id.r_btn_goods)
    RadioButton r_btn_goods;
    /**
     * mSelectedId and mLastSelectedId track the current and previous tab; setSelectedView uses the
     * previous id to clear the old button's selected state.
     */
    private int mSelectedId = R.id.r_btn_home;
    private int mLastSelectedId = R.id.r_btn_home;
    private MaterialDialog confirmDialog;
    UpgradeInfoDialog upgradeInfoDialog;

    /**
     * Stored by appVersionUpdate and read later by startDownloadService, so an update check must
     * have arrived before a download starts.
     */
    private VersionInfoBean upgradeInfo;
    //是否绑定好dawnloadService
    private boolean isBindService;

    private UpgradeInfoDialog.OnButtonClickListener onButtonClickListener = new UpgradeInfoDialog.OnButtonClickListener() {
        @Override
        public void onConfirmClick() {
            // Constants.APK_DOWNLOAD_URL is set in appVersionUpdate only when the dialog is first
            // created.
            if (TextUtils.isEmpty(Constants.APK_DOWNLOAD_URL)){
                ToastUtil.showMsg("下载地址不存在，请重试");
                return;
            }
            mPresenter.checkPermissionsByDownApp(new RxPermissions(MainActivity.this));
        }

        @Override
        public void onCancelClick() {
            if (upgradeInfoDialog != null) {
                upgradeInfoDialog.dismiss();
            }
        }
    };
    /**
     * On connect, registers a progress listener on the bound DownloadService that drives
     * upgradeInfoDialog.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            binder.getService().setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    // Truncates rather than rounds; for example, 0.456 becomes 45.
                    int progress = (int) (fraction * 100);
                    if (progress >= 100) {
                        upgradeInfoDialog.dismiss();
                    }
                    if (upgradeInfoDialog != null) {
                        upgradeInfoDialog.setDownProgress(progress);
                    }
                    // The connection is released only when the reported fraction is exactly 2.0F
                    // while still bound; clearing isBindService prevents a second unbind.
                    if (fraction == 2.0F && isBindService) {
                        unbindService(serviceConnection);
                        isBindService = false;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void initUI() {
        super.initUI();
        //检查用户类型
        checkUserType();

    }

    @Override
    protected void initEventAndData() {
        //设置全屏效果
        AndroidSystemViewUtil.setFullScreen(this, true);
    }

    /**
     * 根据用户类型显示界面
     */
    private void checkUserType() {
        // If the stored type matches none of the three branches, no tab is made visible and no
        // fragment is added.
        String type = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        if (StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), type)) {
            r_btn_home.setVisibility(View.VISIBLE);
            findViewById(R.id.r_btn_home).setSelected(true);
            switchFragment(HomeFragment.class);
        } else if (StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(), type)) {
            r_btn_home.setVisibility(View.VISIBLE);
            r_btn_waybill.setVisibility(View.VISIBLE);
            findViewById(R.id.r_btn_home).setSelected(true);
            switchFragment(HomeFragment.class);
        } else if (StringUtils.stringIsEquals(UserType.USER_DRIVER_OUTSIDERS.getType(), type)) {
            r_btn_goods.setVisibility(View.VISIBLE);
            r_btn_waybill.setVisibility(View.VISIBLE);
            findViewById(R.id.r_btn_goods).setSelected(true);
            // Both ids move to the goods tab here, so a later click deselects r_btn_goods instead
            // of the hidden home button.
            mSelectedId = R.id.r_btn_goods;
            mLastSelectedId = R.id.r_btn_goods;
            switchFragment(GoodsListFragment.class);
        }
    }

    @OnClick({R.id.r_btn_home, R.id.r_btn_waybill, R.id.r_btn_goods, R.id.r_btn_mine})
    public void viewClick(View view) {
        // Each tab first updates the buttons' selected state, then shows its fragment.
        switch (view.getId()) {
            case R.id.r_btn_home://首页
                setSelectedView(R.id.r_btn_home);
                switchFragment(HomeFragment.class);
                break;
            case R.id.r_btn_waybill://运单
                setSelectedView(R.id.r_btn_waybill);
                switchFragment(WaybillIndexFragment.class);
                break;
            case R.id.r_btn_goods://货源
                setSelectedView(R.id.r_btn_goods);
                switchFragment(GoodsListFragment.class);
                break;
            case R.id.r_btn_mine://我的
                setSelectedView(R.id.r_btn_mine);
                switchFragment(MineFragment.class);
                break;
        }
    }

    /**
     * 设置当前按钮选中事件
     */
    private void setSelectedView(int id) {
        this.mSelectedId = id;
        // mSelectedId is assigned before this check; tapping the current tab returns early and
        // leaves the selection unchanged.
        if (mSelectedId == mLastSelectedId) {
            return;
        }
        findViewById(mLastSelectedId).setSelected(false);
        findViewById(mSelectedId).setSelected(true);
        mLastSelectedId = mSelectedId;
    }


    private void switchFragment(Class<? extends SimpleFragment> targetFragmentClz) {
        // Fragment 管理器
        String targetBackStackName = targetFragmentClz.getSimpleName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tags are class simple names, so HomeFragment is found under "HomeFragment"; null means
        // this fragment hasn't been added yet.
        SimpleFragment targetFragment = (SimpleFragment) fragmentManager.findFragmentByTag(targetBackStackName);
        List<Fragment> list = fragmentManager.getFragments();
        // Hides every existing fragment except the target, so each tab keeps its instance and
        // state instead of being recreated.
        if (list != null) {
            for (Fragment fragment : list) {
                if (fragment == null) {
                    continue;
                }
                if (fragment == targetFragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // Needs an accessible no-argument constructor; if creation fails, the stack trace is
        // printed and the transaction commits with only the hides.
        if (null == targetFragment) {
            try {
                transaction.add(R.id.main_content, targetFragmentClz.newInstance(), targetBackStackName);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Allows the commit even after state has been saved, instead of throwing; the change can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }



    @Override
    public void onEventAccept(int eventCode, Object data) {
        super.onEventAccept(eventCode, data);
        // 重新认证，显示提示框
        if (eventCode == RxBus.Code.USER_AUDIT_STATUS_NO_PASS) {
            // Defaults to 0 when no status is stored; only STATUS_DSH selects the in-review tip,
            // and any other value gets the not-submitted tip.
            int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 0);
            showConfirmDialog(getString(auditStatus == UserAuditStatus.STATUS_DSH.getStatus() ? R.string.user_audit_shz_tip : R.string.user_audit_wtj_tip));
        }
    }

    private void showConfirmDialog(String msg) {
        // Each call inflates a new view and builds a new dialog, replacing confirmDialog.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_confirm, null);
        TextView tvContent = customView.findViewById(R.id.tvContentMsg);
        tvContent.setText(msg);
        // 取消
        customView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        });
        // 确定
        customView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Closes the dialog and then opens driver registration.
            confirmDialog.dismiss();
            DriverRegisterActivity.start(MainActivity.this);
        });
        //创建dialog
        confirmDialog = new MaterialDialog.Builder(this)
                .customView(customView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }


    /**
     * Runs on every resume, so appVersionUpdate can be called many times while the activity lives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //判断是否有更新
        mPresenter.checkUpdate();
        //更新用户信息
        mPresenter.getUserInfo();
    }

    @Override
    public void appVersionUpdate(VersionInfoBean upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        // 已是最新版本
        if (TextUtils.isEmpty(upgradeInfo.getAndroidUrl())) {
            return;
        }
        if (!upgradeInfo.getAndroidUrl().startsWith("http") || !upgradeInfo.getAndroidUrl().endsWith(".apk")){
            ToastUtil.showMsg("下载地址格式有误");
            return;
        }
        // The dialog, its listener, its content and the download URL are set only on first
        // creation; later update results reuse them unchanged.
        if (upgradeInfoDialog == null) {
            Constants.APK_DOWNLOAD_URL = this.upgradeInfo.getAndroidUrl();
            upgradeInfoDialog = UpgradeInfoDialog.newInstance();
            upgradeInfoDialog.setOnButtonClickListener(onButtonClickListener);
            upgradeInfoDialog.setUpgradeContent(this.upgradeInfo.getUpdateNote());
        }
        // The dialog is shown again only if it is not hidden.
        if (!upgradeInfoDialog.isHidden()){
            upgradeInfoDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void startDownloadService() {
        // 下载中
        if (upgradeInfoDialog != null) {
            upgradeInfoDialog.startDown();
        }
        // isBindService keeps the result of the bind call, and the progress listener checks it
        // before unbinding.
        isBindService = AppUpdateUtil.bindsService(this, upgradeInfo.getAndroidUrl(), serviceConnection);
    }

    @Override
    public void downApp() {
        // The download path is the same as startDownloadService.
        startDownloadService();
    }
}
