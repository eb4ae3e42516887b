/*
 * Settings screen that shows the app version and a list of three items. The first item checks for
 * updates and the other two open fixed pages in WebViewActivity. The presenter's update result
 * arrives in appVersionUpdate, which validates the Android url, stores it in
 * Constants.APK_DOWNLOAD_URL, builds the upgrade dialog once and shows it. Confirming in the
 * dialog hands permissions to the presenter. The downApp callback then binds DownloadService,
 * whose progress reports drive the dialog and the final unbind. The methods share upgradeInfo,
 * upgradeInfoDialog and isBindService.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.app.Constants;
import com.galvidex.employee.component.DownloadService;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.UpgradeInfoDialog;
import com.galvidex.employee.ui.home.contract.SettingContract;
import com.galvidex.employee.ui.home.presenter.SettingPresenter;
import com.galvidex.employee.ui.web.activity.WebViewActivity;
import com.galvidex.employee.util.AppUpdateUtil;
import com.galvidex.employee.util.CommonUtil;
import com.galvidex.employee.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public class SettingActivity extends BaseActivity<SettingPresenter> implements
    SettingContract.View {
  @BindView(R.id.about_list)
  XUIGroupListView mAboutGroupListView;

  @BindView(R.id.version)
  TextView mVersionTextView;

  /**
   * 升级信息
   */
  private VersionInfoBean upgradeInfo;
  /**
   * 软件升级信息
   */
  UpgradeInfoDialog upgradeInfoDialog;

  public static final void start(Context context) {
    Intent mIntent = new Intent(context, SettingActivity.class);
    context.startActivity(mIntent);
  }

  @Override
  protected void initInject() {
    // Delegates injection to the activity component. The item click handlers below rely on
    // mPresenter.
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initEventAndData() {
    setTitle("设置");
    mVersionTextView.setText(String.format("版本号：%s", CommonUtil.getAppVersionName()));
    // The result of the first item's presenter call comes back through appVersionUpdate. The other
    // two items pass a fixed page and its title to WebViewActivity.
    XUIGroupListView.newSection(this)
        .addItemView(mAboutGroupListView.createItemView("版本更新"),
            v -> mPresenter.checkUpdate())
        .addItemView(mAboutGroupListView.createItemView("用户协议"),
            v -> WebViewActivity.start(SettingActivity.this, "https://www.app-site.example/clause/index.html#/pages/index/index",
                    "用户协议"))
        .addItemView(mAboutGroupListView.createItemView("隐私条款"),
            v -> WebViewActivity.start(SettingActivity.this, "https://www.app-site.example/clause/index.html#/pages/privacy/index",
                    "隐私条款"))
        .addTo(mAboutGroupListView);


  }

  /**
   * 升级对话框点击监听
   */
  private UpgradeInfoDialog.OnButtonClickListener onButtonClickListener = new UpgradeInfoDialog.OnButtonClickListener() {
    // 点击取消按钮
    @Override
    public void onCancelClick() {
      if (upgradeInfoDialog != null) {
        upgradeInfoDialog.dismiss();
      }
    }

    // 点击确定按钮
    @Override
    public void onConfirmClick() {
      // The download goes ahead only after appVersionUpdate has put a url in the shared Constants
      // field. Otherwise a toast asks the user to retry.
      if (TextUtils.isEmpty(Constants.APK_DOWNLOAD_URL)) {
        ToastUtil.showMsg("下载地址不存在，请重试");
      } else {
        // Permission handling is left to the presenter. downApp and startDownloadService are the
        // view callbacks that begin the download.
        mPresenter.checkPermissionsByDownApp(new RxPermissions(SettingActivity.this));
      }
    }
  };

  @Override
  public void appVersionUpdate(VersionInfoBean upgradeInfo) {
    this.upgradeInfo = upgradeInfo;
    if (TextUtils.isEmpty(upgradeInfo.getAndroidUrl())) {
      ToastUtil.showMsg("当前已是最新版本");
      return;
    }
    if (!upgradeInfo.getAndroidUrl().startsWith("http") || !upgradeInfo.getAndroidUrl().endsWith(".apk")) {
      ToastUtil.showMsg("下载地址格式有误");
      return;
    }

    // The dialog and the shared url are set only on the first valid result. Later calls reuse the
    // dialog and keep the first url and update note.
    if (upgradeInfoDialog == null) {
      Constants.APK_DOWNLOAD_URL = this.upgradeInfo.getAndroidUrl();
      upgradeInfoDialog = UpgradeInfoDialog.newInstance();
      upgradeInfoDialog.setOnButtonClickListener(onButtonClickListener);
      upgradeInfoDialog.setUpgradeContent(this.upgradeInfo.getUpdateNote());

    }
    // isHidden reports the fragment's hidden flag, not whether it is on screen. show is skipped
    // only when the fragment has been hidden.
    if (!upgradeInfoDialog.isHidden()) {
      upgradeInfoDialog.show(getSupportFragmentManager());
    }

  }

  /**
   * Holds what bindsService returned. It guards the single unbindService call in the progress
   * listener.
   */
  private boolean isBindService;

  @Override
  public void startDownloadService() {
    // Puts an existing dialog into its download state before binding. The bind needs upgradeInfo,
    // which only appVersionUpdate sets.
    if (upgradeInfoDialog != null) {
      upgradeInfoDialog.startDown();
    }
    isBindService = AppUpdateUtil.bindsService(this, this.upgradeInfo.getAndroidUrl(),
        serviceConnection);
  }

  @Override
  public void downApp() {
    startDownloadService();
  }

  /**
   * serviceConnection
   */
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
      // The cast works only when the binder is a DownloadService.DownloadBinder, as the service
      // returns for this connection.
      DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
      DownloadService downloadService = binder.getService();
      downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {

        @Override
        public void onProgress(float fraction) {
          // The fraction is scaled to a percent and truncated, so 0.456 gives 45. At 100 or more
          // the dialog is dismissed.
          int progress = (int) (fraction * 100);
          if (progress >= 100) {
            upgradeInfoDialog.dismiss();
          }
          if (upgradeInfoDialog != null) {
            upgradeInfoDialog.setDownProgress(progress);
          }

          // Unbinding happens only when the reported fraction is exactly 2.0 and a bind succeeded.
          // Clearing the flag prevents a second unbind.
          if (fraction == 2.0f) {
            if (isBindService) {
              unbindService(serviceConnection);
              isBindService = false;
            }
          }
        }
      });
    }

    // Nothing is reset here, so isBindService keeps its value.
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  };

}
