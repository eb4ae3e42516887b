/*
 * Shows one waybill's details and offers the next step for its current status. start() puts the
 * waybill id into the launching intent, initEventAndData() reads it and asks the presenter for
 * details, and showDetailData() stores the returned bean, fills every view and picks the confirm
 * button's label from the status. Click handlers read the stored bean, so they rely on
 * showDetailData() having run. The confirm button either opens an arrival dialog that calls
 * arriveLoad()/arriveUnload(), with success reported through successArriveSubmit(), or opens
 * WaybillLoadActivity. Success and events of type 8 or 9 reload the details with the same id.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.model.enums.WaybillStatus;
import com.galvidex.employee.ui.approval.activity.ApplyExpenseAccountActivity;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.waybill.contract.WaybillDetailContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillDetailPresenter;
import com.galvidex.employee.util.MapUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.SystemUtil;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.util.status.AndroidSystemViewUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * 运单详情
 */
public class WaybillDetailActivity extends BaseActivity<WaybillDetailPresenter> implements WaybillDetailContract.View {

    /**
     * Extra key shared by start() and initEventAndData(); if the two differed, getStringExtra
     * would return null and the detail request would get no id.
     */
    private static final String INTENT_ID_KEY = "intent_id_key";

    @BindView(R.id.btnConfirm)
    SuperButton btnConfirm;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUnload)
    TextView tvUnload;
    @BindView(R.id.tvFreightWeight)
    TextView tvFreightWeight;
    @BindView(R.id.tvSurplusFreightWeight)
    TextView tvSurplusFreightWeight;
    @BindView(R.id.tvStatus)
    TextView tvStatus;


    @BindView(R.id.productNameTxt)
    TextView productNameTxt;
    @BindView(R.id.loadingNameTxt)
    TextView loadingNameTxt;
    @BindView(R.id.tvLoadingPhone)
    TextView tvLoadingPhone;
    @BindView(R.id.loadingTxt)
    TextView loadingTxt;
    @BindView(R.id.unloadNameTxt)
    TextView unloadNameTxt;
    @BindView(R.id.tvUnloadPhone)
    TextView tvUnloadPhone;
    @BindView(R.id.unloadTxt)
    TextView unloadTxt;
    @BindView(R.id.dispatchTimeTxt)
    TextView dispatchTimeTxt;
    @BindView(R.id.arriveLoadingTimeTxt)
    TextView arriveLoadingTimeTxt;
    @BindView(R.id.completeLoadingTimeTxt)
    TextView completeLoadingTimeTxt;
    @BindView(R.id.arriveUnloadTimeTxt)
    TextView arriveUnloadTimeTxt;
    @BindView(R.id.completeUnloadTimeTxt)
    TextView completeUnloadTimeTxt;
    @BindView(R.id.receiptTimeTxt)
    TextView receiptTimeTxt;
    @BindView(R.id.extractGoodsCycleTxt)
    TextView extractGoodsCycleTxt;
    @BindView(R.id.enterFactoryTxt)
    TextView enterFactoryTxt;
    @BindView(R.id.loseWeightProgrammeTxt)
    TextView loseWeightProgrammeTxt;
    @BindView(R.id.settlementMethodTxt)
    TextView settlementMethodTxt;

    /**
     * Container around the confirm button; showDetailData() makes it visible only for the four
     * in-progress statuses and hides it for all others.
     */
    @BindView(R.id.buttonsInfoView)
    LinearLayout buttonsInfoView;
    /**
     * Shown only when the status is outside the four in-progress ones and the stored user type is
     * driver or staff.
     */
    @BindView(R.id.btnApplyFee)
    SuperButton btnApplyFee;

    /**
     * Both dialog references are kept so the cancel buttons and successArriveSubmit() can dismiss
     * them; each new show overwrites the field.
     */
    private MaterialDialog callPhoneAlertDialog;
    private MaterialDialog confirmDialog;

    /**
     * Latest bean from showDetailData(); every click handler reads addresses, coordinates, status
     * and ids from it.
     */
    private WaybillInfoBean waybillInfoBean;
    /**
     * Kept so later reloads (after a confirmation or an event) request the same waybill.
     */
    private String waybillId;

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_detail;
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra(INTENT_ID_KEY, id);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        AndroidSystemViewUtil.setFullScreen(this, true);

        // The id comes only from the intent extra written by start().
        waybillId = getIntent().getStringExtra(INTENT_ID_KEY);
        mPresenter.getDetail(waybillId);
    }

    @Override
    public void showDetailData(WaybillInfoBean bean) {
        // Stored before the views are filled so the click handlers always act on the most recently
        // shown data.
        this.waybillInfoBean = bean;

        tvOrderNo.setText(bean.getWaybillNo());
        tvOrderTime.setText(bean.getDispatchTime());
        // City and address are joined by a middle dot, e.g. city "A" and address "B" display as
        // "A·B".
        tvLoading.setText(bean.getLoadingCity() + "·" + bean.getLoadingAddress());
        tvUnload.setText(bean.getUnloadCity() + "·" + bean.getUnloadAddress());
        tvFreightWeight.setText(getString(R.string.waybill_loading_weight, bean.getLoadingWeight()));
        tvSurplusFreightWeight.setText(getString(R.string.waybill_unload_weight, bean.getUnloadWeight()));
        tvStatus.setText(bean.getWaybillStatusInfo());

        productNameTxt.setText(bean.getProductName());
        loadingNameTxt.setText(bean.getLoadingName());
        tvLoadingPhone.setText(bean.getLoadingPhone());
        loadingTxt.setText(bean.getLoading());
        unloadNameTxt.setText(bean.getUnloadName());
        tvUnloadPhone.setText(bean.getUnloadPhone());
        unloadTxt.setText(bean.getUnload());
        extractGoodsCycleTxt.setText(bean.getExtractGoodsCycle());
        enterFactoryTxt.setText(bean.getEnterFactory());
        loseWeightProgrammeTxt.setText(bean.getLoseWeightProgramme());
        settlementMethodTxt.setText(bean.getSettlementMethod());
        dispatchTimeTxt.setText(bean.getDispatchTime());
        arriveLoadingTimeTxt.setText(bean.getArriveLoadingTime());
        completeLoadingTimeTxt.setText(bean.getCompleteLoadingTime());
        arriveUnloadTimeTxt.setText(bean.getArriveUnloadTime());
        completeUnloadTimeTxt.setText(bean.getCompleteUnloadTime());
        receiptTimeTxt.setText(bean.getReceiptTime());

        // Reset on every refresh so a reload after a status change cannot leave the button
        // visible; only the final else branch can show it again.
        btnApplyFee.setVisibility(View.GONE);
        // Status-to-label mapping: the four in-progress statuses show the confirm button with
        // labels for arriving at loading, confirming loading, arriving at unloading and confirming
        // unloading. The btnConfirm branch in onButtonClick must stay in step with this mapping.
        if (WaybillStatus.STATUS_DAIQIANGDAN.getCode() == bean.getWaybillStatus()) {

            buttonsInfoView.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认到装车地");

        } else if (WaybillStatus.STATUS_DAIKAISHI.getCode() == bean.getWaybillStatus()) {

            buttonsInfoView.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认装车");

        } else if (WaybillStatus.STATUS_TIHUOZHONG.getCode() == bean.getWaybillStatus()) {

            buttonsInfoView.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认到卸车地");

        } else if (WaybillStatus.STATUS_YUNSHUZHONG.getCode() == bean.getWaybillStatus()) {

            buttonsInfoView.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认卸车");

        } else {
            buttonsInfoView.setVisibility(View.GONE);
            // User type is read from preferences; the fee button shows when it equals the driver
            // or staff type string.
            String type = PreferenceUtils.getString("file_user_info", "user_info_type_info");
            btnApplyFee.setVisibility((StringUtils.stringIsEquals(UserType.USER_DRIVER.getType(), type)
                    || StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), type)) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void successArriveSubmit() {
        ToastUtil.showMsg("确认成功");
        // Reloading moves the status, and with it the button label, to the next step; the
        // confirmation dialog is closed only after that.
        mPresenter.getDetail(waybillId);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.tvOrderNo)
    public void onCopyClick(View view) {
        switch (view.getId()) {
            case R.id.tvOrderNo:
                // Copies the displayed order number text, not a value read from the bean.
                SystemUtil.copyToClipBoard(this, tvOrderNo.getText().toString());
                break;
        }
    }

    /**
     * 申请运费
     */
    @OnClick(R.id.btnApplyFee)
    public void onApplyFeeClick(View view) {
        // The expense screen receives the waybill number, while the load and abnormal screens
        // receive the waybill id.
        ApplyExpenseAccountActivity.start(this, waybillInfoBean.getWaybillNo());
    }

    @OnClick({R.id.tvLoadingPhone, R.id.tvUnloadPhone, R.id.btnConfirm,
            R.id.loadingTxt, R.id.unloadTxt, R.id.btnAbnormal})
    public void onButtonClick(View view) {

        switch (view.getId()) {

            case R.id.loadingTxt:
                // An empty loading address opens no dialog; otherwise its coordinates are passed
                // on as the navigation destination.
                if (TextUtils.isEmpty(waybillInfoBean.getLoading())) return;
                showNavDialog(waybillInfoBean.getLoading()
                        , waybillInfoBean.getLoadingLatitude()
                        , waybillInfoBean.getLoadingLongitude());
                break;

            case R.id.unloadTxt:
                if (TextUtils.isEmpty(waybillInfoBean.getUnload())) return;
                showNavDialog(waybillInfoBean.getUnload()
                        , waybillInfoBean.getUnloadLatitude()
                        , waybillInfoBean.getUnloadLongitude());
                break;

            case R.id.tvLoadingPhone:
                // The number is taken from the displayed text set by showDetailData().
                showCallPhoneDialog("拨打装车联系人电话", tvLoadingPhone.getText().toString());
                break;

            case R.id.tvUnloadPhone:
                showCallPhoneDialog("拨打卸车联系人电话", tvUnloadPhone.getText().toString());
                break;

            case R.id.btnConfirm:
                // DAIQIANGDAN and TIHUOZHONG need only an arrival confirmation; isLoad is true for
                // DAIQIANGDAN (loading site) and false for TIHUOZHONG (unloading site). Other
                // statuses do nothing here because the button is hidden for them.
                if (WaybillStatus.STATUS_DAIQIANGDAN.getCode() == waybillInfoBean.getWaybillStatus()
                        || WaybillStatus.STATUS_TIHUOZHONG.getCode() == waybillInfoBean.getWaybillStatus()) {

                    boolean isLoad = WaybillStatus.STATUS_DAIQIANGDAN.getCode() == waybillInfoBean.getWaybillStatus();
                    showConfirmDialog(isLoad, isLoad ? "确认已到达装车地？" : "确认已到达卸车地？");

                } else if (WaybillStatus.STATUS_DAIKAISHI.getCode() == waybillInfoBean.getWaybillStatus()
                        || WaybillStatus.STATUS_YUNSHUZHONG.getCode() == waybillInfoBean.getWaybillStatus()) {

                    // DAIKAISHI and YUNSHUZHONG continue in a separate screen with the waybill id.
                    WaybillLoadActivity.start(this, waybillInfoBean.getWaybillId());
                }
                break;
            /**
             * 异常上报
             */
            case R.id.btnAbnormal:
                // Abnormal reports are opened by waybill id whatever the status.
                WaybillAbnormalUploadActivity.start(this,waybillInfoBean.getWaybillId());
                break;
        }
    }

    /**
     * 弹窗确认是否抵达
     *
     * @param isLoad         true:抵达装车地 false:抵达卸车地
     */
    private void showConfirmDialog(final boolean isLoad, String confirmMessage) {
        // A fresh view is inflated on every call; its own cancel and confirm buttons drive the
        // dialog.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_confirm, null);
        ((TextView) customView.findViewById(R.id.tvContentMsg)).setText(confirmMessage);
        customView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        });
        // Confirm does not close the dialog; successArriveSubmit() dismisses it after the
        // presenter reports success.
        customView.findViewById(R.id.btnConfirm).setOnClickListener(view -> {
            if (isLoad) {
                mPresenter.arriveLoad();
            } else {
                mPresenter.arriveUnload();
            }
        });

        // The builder's own buttons get empty text, leaving the layout's buttons as the controls.
        confirmDialog = new MaterialDialog.Builder(this)
                .customView(customView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    @Override
    public void onEventAccept(int type, Object data) {
        super.onEventAccept(type, data);

        // Only event types 9 and 8 trigger a reload with the stored id; every type still goes to
        // the base class first.
        if (9 == type
                || 8 == type) {

            mPresenter.getDetail(waybillId);
        }
    }

    /**
     * 拨打统一电话弹窗
     */
    private void showCallPhoneDialog(String title, final String phone) {
        // Captured so the click listener can build RxPermissions with the activity.
        final WaybillDetailActivity activity = this;

        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_confirm, null);
        ((TextView) customView.findViewById(R.id.tvContentMsg)).setText(title);
        customView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            if (callPhoneAlertDialog != null) {
                callPhoneAlertDialog.dismiss();
            }
        });
        customView.findViewById(R.id.btnConfirm).setOnClickListener(view -> {
            // The dialog closes before the permission check; the presenter receives the phone
            // number, and callPhone() is the View method that opens the dialer.
            callPhoneAlertDialog.dismiss();

            mPresenter.checkPermissions(new RxPermissions(activity), phone);
        });

        callPhoneAlertDialog = new MaterialDialog.Builder(this)
                .customView(customView, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    /**
     * 显示导航地址选择
     */
    private void showNavDialog(String address, double latitude, double longitude) {
        final WaybillDetailActivity activity = this;
        // A new bottom sheet is built on each call, so the listeners capture the current address
        // and coordinates.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);//Dialog
        View rootView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_dialog_nav_address, null);//布局
        rootView.findViewById(R.id.rvBaiduMap).setOnClickListener(view -> {
            // Installation is checked before dismissing, so the sheet stays open for choosing the
            // other map app.
            if (!MapUtil.isBaiduMapInstalled()) {

                ToastUtil.showMsg("百度地图未安装");
                return;
            }

            mBottomSheetDialog.dismiss();

            // Start coordinates are 0 with an empty name; only the destination comes from the
            // waybill.
            MapUtil.openBaiDuNavi(activity
                    , 0D, 0D, ""
                    , latitude, longitude, address);
        });
        rootView.findViewById(R.id.rvAMap).setOnClickListener(view -> {
            if (!MapUtil.isGdMapInstalled()) {

                ToastUtil.showMsg("高德地图未安装");
                return;
            }

            mBottomSheetDialog.dismiss();

            // Same pattern as the Baidu option: check installation, close the sheet, then navigate
            // to the destination.
            MapUtil.openGaoDeNavi(activity
                    , 0D, 0D, ""
                    , latitude, longitude, address);
        });
        //设置Dialog界面
        mBottomSheetDialog.setContentView(rootView);
        //可以手动关闭
        mBottomSheetDialog.setCancelable(true);
        //点击其他地方消失
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        //开始Dialog
        mBottomSheetDialog.show();
    }
}
