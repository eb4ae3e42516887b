/*
 * Shows one goods order, loaded by the presenter from the id passed in the launch intent, and lets
 * the user submit a quote for it. Tapping the quote button opens a bottom sheet with a goods name
 * and a price. A valid submit stores both in fields and opens a confirmation dialog, whose confirm
 * calls the presenter. When the presenter reports success, both dialogs close and the detail
 * reloads, which disables the button. The stored name and price outlive the dialogs, so each new
 * sheet is prefilled with the last entry.
 */
package com.galvidex.employee.ui.goods.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.goods.contract.GoodsDetailContract;
import com.galvidex.employee.ui.goods.presenter.GoodsDetailPresenter;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.util.status.AndroidSystemViewUtil;
import com.galvidex.employee.widget.MoneyTextWatcher;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {

    private GoodsInfoBean goodsInfoBean;

    private static final String INTENT_KEY_ID = "intent_key_id";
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
    @BindView(R.id.productNameTxt)
    TextView productNameTxt;
    @BindView(R.id.loadingNameTxt)
    TextView loadingNameTxt;
    @BindView(R.id.loadingTxt)
    TextView loadingTxt;
    @BindView(R.id.unloadNameTxt)
    TextView unloadNameTxt;
    @BindView(R.id.unloadTxt)
    TextView unloadTxt;
    @BindView(R.id.extractGoodsCycleTxt)
    TextView extractGoodsCycleTxt;
    @BindView(R.id.enterFactoryTxt)
    TextView enterFactoryTxt;
    @BindView(R.id.loseWeightProgrammeTxt)
    TextView loseWeightProgrammeTxt;
    @BindView(R.id.settlementMethodTxt)
    TextView settlementMethodTxt;
    @BindView(R.id.btnOutPrice)
    SuperButton bottomBtnOutPrice;

    private String orderId;

    /**
     * Entry point. The id is passed unchanged to the presenter, both for loading and for
     * submitting a quote.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(INTENT_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        AndroidSystemViewUtil.setFullScreen(this, true);
        // Read once. A launch without the extra leaves this null, and null is then passed on to
        // the presenter.
        orderId = getIntent().getStringExtra(INTENT_KEY_ID);
        mPresenter.getDetail(orderId);
    }

    @Override
    public void showDetailData(GoodsInfoBean infoBean) {
        // Kept so the quote dialog can show the max price.
        this.goodsInfoBean = infoBean;
        tvOrderNo.setText(infoBean.getOrderNo());
        tvOrderTime.setText(infoBean.getOrderTime());
        // City and address are joined with a middle dot.
        tvLoading.setText(infoBean.getLoadingCity() + "·" + infoBean.getLoadingAddress());
        tvUnload.setText(infoBean.getUnloadCity() + "·" + infoBean.getUnloadAddress());
        tvFreightWeight.setText(getString(R.string.goods_freight_weight, infoBean.getFreightWeightInfo()));
        tvSurplusFreightWeight.setText(getString(R.string.goods_surplus_freight_weight, infoBean.getSurplusFreightWeightInfo()));
        productNameTxt.setText(infoBean.getProductName());
        loadingNameTxt.setText(infoBean.getLoadingName());
        loadingTxt.setText(infoBean.getLoadingAddress());
        unloadNameTxt.setText(infoBean.getUnloadName());
        unloadTxt.setText(infoBean.getUnloadAddress());
        extractGoodsCycleTxt.setText(infoBean.getExtractGoodsCycleInfo());
        enterFactoryTxt.setText(infoBean.getEnterFactoryInfo());
        loseWeightProgrammeTxt.setText(infoBean.getLoseWeightProgrammeInfo());
        settlementMethodTxt.setText(infoBean.getSettlementMethodInfo());
        // Once quoted, the button shows the quoted label and is disabled, so the reload after a
        // success prevents a second quote.
        bottomBtnOutPrice.setText(infoBean.getIsOutPrice() ? "已报价" : "报价");
        bottomBtnOutPrice.setEnabled(!infoBean.getIsOutPrice());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void successSubmit() {
        // Either dialog may be null or already closed, so each one is checked separately.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (outPriceDialog != null) {
            outPriceDialog.dismiss();
        }
        ToastUtil.showMsg("报价成功");
        // Reloading pulls the new quoted state back through showDetailData.
        mPresenter.getDetail(orderId);
    }

    @OnClick(R.id.btnOutPrice)
    public void onOutPriceClick(View view) {
        switch (view.getId()) {
            case R.id.btnOutPrice:
                showOutPriceDialog();
                break;

            default:
                break;
        }
    }

    /**
     * The last entered goods name and price. A price of 0 means none has been entered yet.
     */
    private String latelyProductName;
    private double biddingCost;
    BottomSheetDialog outPriceDialog;
    MaterialDialog confirmDialog;

    private void showOutPriceDialog() {
        // A new sheet is built on every tap and replaces this field, so successSubmit closes only
        // the latest sheet.
        outPriceDialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_out_price, null);
        SuperButton cancelSubmit = view.findViewById(R.id.cancelSubmit);
        SuperButton submitOutPrice = view.findViewById(R.id.submitOutPrice);
        EditText etGoodsName = view.findViewById(R.id.etGoodsName);
        EditText etPrice = view.findViewById(R.id.etPrice);
        TextView tvMaxPrice = view.findViewById(R.id.tvMaxPrice);
        // The max price is shown only after the detail has loaded. Otherwise the layout's own text
        // stays.
        if (goodsInfoBean != null) {
            tvMaxPrice.setText(getString(R.string.out_price_max_price, String.valueOf(goodsInfoBean.getMaxPrice())));
        }
        // The watcher is attached before any prefill, so a prefilled price also passes through it.
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        if (!TextUtils.isEmpty(latelyProductName)) {
            etGoodsName.setText(latelyProductName);
        }
        // The previous price is prefilled in Java double form: 12 appears as "12.0" and 12.5 as
        // "12.5".
        if (biddingCost > 0) {
            etPrice.setText(String.valueOf(biddingCost));
        }

        cancelSubmit.setOnClickListener(v -> outPriceDialog.dismiss());
        submitOutPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goodsName = etGoodsName.getText().toString();
                String price = etPrice.getText().toString();
                // Price is checked before name. An empty field shows a message and leaves the
                // sheet open.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showMsg("请填写报价");
                    return;
                }
                if (TextUtils.isEmpty(goodsName)) {
                    ToastUtil.showMsg("请填写最近运输货物");
                    return;
                }
                // Double.parseDouble throws NumberFormatException unless the field holds a
                // parseable number.
                biddingCost = Double.parseDouble(price);
                // Stored before the confirm dialog opens, because that dialog and its confirm
                // button read these fields.
                latelyProductName = goodsName;
                showConfirmDialog();
            }
        });

        outPriceDialog.setContentView(view);
        outPriceDialog.setCancelable(true);
        outPriceDialog.setCanceledOnTouchOutside(true);
        outPriceDialog.show();
        // The window exists only after show. The keyboard starts hidden, and the layout pans when
        // the keyboard opens.
        outPriceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WidgetUtils.transparentBottomSheetDialogBackground(outPriceDialog);
    }

    private void showConfirmDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_out_price, null);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        TextView tvBiddingCost = view.findViewById(R.id.tvBiddingCost);
        // Cancel closes only the confirmation, leaving the bottom sheet open for edits.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        });
        // Quotes the order this screen was opened for, so a confirm before its detail has loaded
        // sends the same id.
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Neither dialog closes here. They close in successSubmit once the presenter reports
            // success.
            mPresenter.submitOutPrice(orderId, latelyProductName, biddingCost);
        });
        tvProductName.setText(latelyProductName);
        tvBiddingCost.setText(getString(R.string.biddingCostLabel, biddingCost));
        // customView with true places the custom layout in a scroll container. The cancel and
        // confirm actions are the ones wired on that layout above.
        confirmDialog = new MaterialDialog.Builder(this)
                .customView(view, true)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }
}
