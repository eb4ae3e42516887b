/*
 * Collects an expense claim: the user adds fee items through a bottom sheet, picks a date, gives a
 * reason and, unless the stored user type is staff, a waybill number, then hands all of it to the
 * presenter. Each fee item needs a fee type, an amount and at least one attached photo; invoice
 * status and paying department are optional and come from dictionaries loaded at startup. A photo
 * goes from the camera or gallery through onActivityResult into compressOne, then through
 * CompressHandler to the presenter's upload, and comes back as a bean in successUpload. The
 * add-fee sheet, its pickers and the image list share the activity's fields, so only the most
 * recently opened sheet is live.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.FeeInfoBean;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.approval.adapter.FeeListAdapter;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.approval.contract.Apply2ExpenseAccountContract;
import com.galvidex.employee.ui.approval.presenter.Apply2ExpenseAccountPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 报销
 */
public class ApplyExpenseAccountActivity extends BaseActivity<Apply2ExpenseAccountPresenter>
        implements Apply2ExpenseAccountContract.View, OnOptionPickedListener {
    /**
     * Codes 1 and 2 tell gallery and camera results apart in onActivityResult; codes 12 to 14 are
     * the message codes compressOne sends to CompressHandler.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    /**
     * Written by the two-argument start and read back in initUI to prefill the waybill number
     * field.
     */
    private static final String INTENT_ORDER_NO_KEY = "intent_order_no_key";

    @BindView(R.id.rcvFeeList)
    RecyclerView rcvFeeList;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.etOddNumber)
    EditText etOddNumber;
    @BindView(R.id.llWaybillNoInfoView)
    LinearLayout llWaybillNoInfoView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFeeTime)
    TextView tvFeeTime;

    /**
     * Built on the first showPhotoDialog call and reused afterwards, so its two listeners are
     * wired only once.
     */
    private SelectPhotoDialog selectPhotoDialog;

    //图片上传适配器
    UploadImageAdapter imageAdapter;
    //费用列表
    FeeListAdapter feeListAdapter;
    //费用类型列表
    private List<DictTypeInfoBean> feeTypeList;
    //发票状态
    private List<DictTypeInfoBean> invoiceStatusDictList;
    //付款单位
    private List<DictTypeInfoBean> payDepartmentDictList;

    /**
     * Created in initUI; compressOne posts every result through it, so no photo can be compressed
     * before initUI has run.
     */
    private CompressHandler mHandler;

    /**
     * Stays null until a date is picked in showFeeTimeWheel, and onSubmitClick refuses to submit
     * while it is empty.
     */
    private String feeTime;

    //最多附件上传数量
    final int MAX_UPLOAD_COUNT = 15;

    public ApplyExpenseAccountActivity() {
    }

    /**
     * These views belong to the current add-fee sheet; each onAddFeeClick replaces them, and the
     * picker callbacks write into whichever sheet was opened last.
     */
    BottomSheetDialog addFeeDialog;
    TextView tvFeeType;
    TextView tvPayDepartment;
    TextView tvInvoiceStatus;
    RecyclerView rcvAnnexGrid;

    //选择的费用类型
    private DictTypeInfoBean chooseFeeType;
    //选择的支付单位
    private DictTypeInfoBean choosePayDepartmentInfo;
    //选择的发票状态
    private DictTypeInfoBean chooseInvoiceStatusInfo;

    /**
     * Fee items confirmed from the add-fee sheet, in the order they were added; this list is what
     * onSubmitClick validates and passes to the presenter.
     */
    List<FeeInfoBean> feesList = new ArrayList<>();

    //上传图片列表
    List<UploadImageBean> uploadImageList = new ArrayList<>();

    /**
     * 申请页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyExpenseAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * 申请页面
     *
     * @param context 上下文
     * @param orderNo 运单号
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, ApplyExpenseAccountActivity.class);
        intent.putExtra(INTENT_ORDER_NO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_expense_account;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void errorGrantPermissions(String deniedPermissions) {

    }

    private String orderNo;

    @Override
    public void initUI() {
        super.initUI();
        setTitle("报销申请");
        // Null when the page was opened through the one-argument start; only a non-empty value is
        // written into the field.
        orderNo = getIntent().getStringExtra(INTENT_ORDER_NO_KEY);
        if (!TextUtils.isEmpty(orderNo)) {
            etOddNumber.setText(orderNo);
        }
        tvTitle.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname") + "的报销申请");
        // The handler holds the activity only weakly, so a compression that finishes after the
        // page is gone is dropped.
        mHandler = new CompressHandler(this);
        rcvFeeList.setLayoutManager(new LinearLayoutManager(this));
        feeListAdapter = new FeeListAdapter(this);
        feeListAdapter.setOnButtonClickListener(new FeeListAdapter.OnButtonClickListener() {
            @Override
            public void onRemoveClick(FeeInfoBean feeInfoBean, int position) {
                // Removes the tapped item from feesList so it is no longer submitted, then from
                // the adapter's data, and redraws the whole list.
                feesList.remove(position);
                feeListAdapter.getData().remove(position);
                feeListAdapter.notifyDataSetChanged();
            }
        });
        feeListAdapter.setData(feesList);
        rcvFeeList.setAdapter(feeListAdapter);
    }


    @Override
    protected void initEventAndData() {
        // Staff users never see the waybill section; every other user type sees it and must fill
        // it in before submitting.
        String userType = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        if (StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userType)) {
            llWaybillNoInfoView.setVisibility(View.GONE);
        } else {
            llWaybillNoInfoView.setVisibility(View.VISIBLE);
        }

        /** 查询字典 */
        mPresenter.queryDictType("tms_apply_fee_type");
        // The three answers come back one at a time through showDictTypeList, keyed by these same
        // type codes; a picker opened before its answer has arrived has no list to index.
        mPresenter.queryDictType("invoice_status");
        mPresenter.queryDictType("pay_department");
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick(View view) {
        // The section's visibility is set again from the stored user type, and the same type
        // decides below whether a waybill number is required.
        String userType = PreferenceUtils.getString("file_user_info", "user_info_type_info");
        if (StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userType)) {
            // 如果是员工隐藏点运单号
            llWaybillNoInfoView.setVisibility(View.GONE);
        } else {
            llWaybillNoInfoView.setVisibility(View.VISIBLE);
        }
        // The number is read again from the field, so an edit to a prefilled number takes the
        // place of the value from the intent.
        orderNo = etOddNumber.getText().toString();
        String reasonContent = etReason.getText().toString();

        // Checks run in a fixed order and only the first failure is shown: fee items, then date,
        // then waybill number, then reason.
        if (feesList.isEmpty()) {
            ToastUtil.showMsg("请添加报销费用");
        } else if (TextUtils.isEmpty(feeTime)) {
            ToastUtil.showMsg("请选择发生日期");
        } else if (TextUtils.isEmpty(orderNo) && !StringUtils.stringIsEquals(UserType.USER_STAFF.getType(), userType)) {
            ToastUtil.showMsg("请输入运单号");
        } else if (TextUtils.isEmpty(reasonContent)) {
            ToastUtil.showMsg("请录入发生原因");
        } else {
            // On success the presenter reports back through successSubmit, which leaves this page.
            mPresenter.submit(feesList, feeTime, orderNo, reasonContent);
        }
    }

    @OnClick({R.id.tvFeeTime})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvFeeTime) {
            showFeeTimeWheel();
        }
    }

    @OnClick(R.id.btn_add_fee)
    public void onAddFeeClick(View view) {
        // A new sheet is built on every tap, and the sheet views stored in the fields are replaced
        // with its views.
        addFeeDialog = new BottomSheetDialog(this);
        ApplyExpenseAccountActivity activity = this;
        //清除数据
        chooseFeeType = null;
        choosePayDepartmentInfo = null;
        chooseInvoiceStatusInfo = null;
        uploadImageList.clear();
        initAddFeeUploadImage();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_add_fee, null);
        EditText etFee = dialogView.findViewById(R.id.etFee);
        SuperButton btnConfirm = dialogView.findViewById(R.id.sBtnConfirm);
        tvFeeType = dialogView.findViewById(R.id.tvFeeType);
        tvPayDepartment = dialogView.findViewById(R.id.tvPayDepartment);
        tvInvoiceStatus = dialogView.findViewById(R.id.tvInvoiceStatus);
        rcvAnnexGrid = dialogView.findViewById(R.id.rcvAnnexGrid);
        // Attachments are shown three to a row.
        rcvAnnexGrid.setLayoutManager(new GridLayoutManager(activity, 3));
        rcvAnnexGrid.setAdapter(imageAdapter);
        // Each row opens its own option picker; the chosen dictionary entry is stored in the
        // matching choose field and its label is shown in the row.
        tvFeeType.setOnClickListener(v -> showFeeTypeWheel());
        tvPayDepartment.setOnClickListener(v -> showPayDepartmentDictWheel());
        tvInvoiceStatus.setOnClickListener(v -> showInvoiceStatusDictWheel());
        btnConfirm.setOnClickListener(v -> {
            String fee = etFee.getText().toString();
            // Fee type, amount and at least one attachment are required; the amount is only
            // checked for emptiness, not parsed, while invoice status and paying department may be
            // left unset.
            if (chooseFeeType == null) {
                ToastUtil.showMsg("请选择费用名称");
            } else if (TextUtils.isEmpty(fee)) {
                ToastUtil.showMsg("请输入报销金额");
            } else if (uploadImageList.size() == 1) {
                ToastUtil.showMsg("请上传附件");
            } else {
                FeeInfoBean feeInfoBean = new FeeInfoBean();
                feeInfoBean.setFee(fee);
                // The label is kept for display and the dictionary value for submission.
                feeInfoBean.setFeeType(chooseFeeType.getDictLabel());
                feeInfoBean.setFeeTypeValue(chooseFeeType.getDictValue());
                if (chooseInvoiceStatusInfo != null) {
                    feeInfoBean.setInvoiceStatus(chooseInvoiceStatusInfo.getDictValue());
                }
                if (choosePayDepartmentInfo != null) {
                    feeInfoBean.setPayDepartment(choosePayDepartmentInfo.getDictValue());
                }
                // Copies every entry now in uploadImageList, the trailing "-1" entry included,
                // before the list is cleared for the next sheet.
                feeInfoBean.getImageBeanList().addAll(uploadImageList);
                feesList.add(feeInfoBean);
                feeListAdapter.appendData(feeInfoBean);
                feeListAdapter.notifyDataSetChanged();
                uploadImageList.clear();
                addFeeDialog.dismiss();
            }
        });

        addFeeDialog.setContentView(dialogView);
        addFeeDialog.setCancelable(true);
        addFeeDialog.setCanceledOnTouchOutside(true);
        addFeeDialog.show();
        // Pans the sheet rather than resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the sheet first appears.
        addFeeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 透明背景
        WidgetUtils.transparentBottomSheetDialogBackground(addFeeDialog);
    }

    /**
     * 初始化费用上传图片
     */
    private void initAddFeeUploadImage() {
        ApplyExpenseAccountActivity activity = this;
        UploadImageBean imageBean = new UploadImageBean();
        // The "-1" URL marks the add tile; uploaded images are inserted in front of it by
        // successUpload, so it stays the last entry.
        imageBean.setUrl("-1");
        uploadImageList.add(imageBean);
        imageAdapter = new UploadImageAdapter(activity);
        imageAdapter.setOnImageAdapterListener(new UploadImageAdapter.OnImageAdapterListener() {
            @Override
            public void onRemoveClick(UploadImageBean data, int position) {
                // Deletion runs on the negative button, which carries the confirm label, while the
                // positive button carries the cancel label and only closes the dialog.
                new MaterialDialog.Builder(ApplyExpenseAccountActivity.this)
                        .content("删除后无法恢复，确认删除？")
                        .title("提示")
                        .positiveText("取消")
                        .negativeText("确定")
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            // The adapter position indexes uploadImageList directly, since that
                            // list is what the adapter was given.
                            uploadImageList.remove(position);
                            imageAdapter.setData(uploadImageList);
                        })
                        .show();
            }
        });
        imageAdapter.setOnItemClick((index, item) -> {
            // The count leaves out the "-1" entry; for example 16 entries give 15, equal to the
            // limit, so any tap, even on an image to preview it, shows the limit message.
            int count = imageAdapter.getData().size() - 1;
            if (count == MAX_UPLOAD_COUNT) {
                ToastUtil.showMsg("最多可上传" + MAX_UPLOAD_COUNT + "张");
            } else if (StringUtils.stringIsEquals("-1", item.getUrl())) {
                showPhotoDialog();
            } else {
                List<PreviewImageViewInfo> imgs = new ArrayList<>();
                // Only the tapped image is passed, which is why the preview starts at index 0.
                imgs.add(new PreviewImageViewInfo(item.getUrl()));
                PreviewBuilder.from(activity)
                        .setImgs(imgs)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();

            }
        });

        imageAdapter.setData(uploadImageList);
    }

    @Override
    public void showDictTypeList(String type, List<DictTypeInfoBean> dictTypeList) {
        // Each result is routed by its dictionary type code; a code outside these three is
        // ignored.
        if (StringUtils.stringIsEquals(type, "tms_apply_fee_type")) {
            feeTypeList = dictTypeList;
        } else if (StringUtils.stringIsEquals(type, "invoice_status")) {
            invoiceStatusDictList = dictTypeList;
        } else if (StringUtils.stringIsEquals(type, "pay_department")) {
            payDepartmentDictList = dictTypeList;
        }
    }

    @Override
    public void takePhoto() {
        // Every capture goes to the same camera.jpg file, overwriting the previous one;
        // onActivityResult reads that same path back.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, cameraIntent, file));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        // The gallery is limited to image content.
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean bean) {
        // Inserted at index 0 so the "-1" add entry stays last.
        uploadImageList.add(0, bean);
        imageAdapter.setData(uploadImageList);
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("申请提交成功");
        // Opens the list of the user's own applications and finishes this page, so going back does
        // not return to the submitted form.
        MyApplyActivity.start(this);
        finish();
    }

    /**
     * 显示付款单位选择
     */
    private void showPayDepartmentDictWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("付款单位");
        picker.setData(payDepartmentDictList);
        picker.setOnOptionPickedListener((position, item) -> {
            // The position comes from the picker built on payDepartmentDictList, so it indexes the
            // same list. The list stays null until the "pay_department" dictionary has arrived
            // through showDictTypeList; until then there is nothing to pick.
            if (payDepartmentDictList == null) {
                return;
            }
            choosePayDepartmentInfo = payDepartmentDictList.get(position);
            tvPayDepartment.setText(choosePayDepartmentInfo.getDictLabel());
        });
        picker.show();
    }


    /**
     * 显示发票情况选择
     */
    private void showInvoiceStatusDictWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("发票情况");
        picker.setData(invoiceStatusDictList);
        picker.setOnOptionPickedListener((position, item) -> {
            // Same guard as the paying department picker: the list is null until the
            // "invoice_status" dictionary has arrived.
            if (invoiceStatusDictList == null) {
                return;
            }
            chooseInvoiceStatusInfo = invoiceStatusDictList.get(position);
            tvInvoiceStatus.setText(chooseInvoiceStatusInfo.getDictLabel());
        });
        picker.show();
    }


    /**
     * 显示费用选择类型
     */
    private void showFeeTypeWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("费用名称");
        picker.setData(feeTypeList);
        // Fee type picks go to the activity's own onOptionPicked rather than a lambda.
        picker.setOnOptionPickedListener(this);
        picker.show();
    }

    /**
     * 时间选择
     */
    private void showFeeTimeWheel() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The formatted string is shown in the field and is the value later passed to the
                // presenter's submit.
                feeTime = TimeUtil.dateFormat(year, month, day);
                tvFeeTime.setText(feeTime);
            }
        });
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Only dates from 30 days before today to 30 days after it can be picked, with today
        // preselected.
        DateEntity startValue = DateEntity.dayOnFuture(-30);
        DateEntity endValue = DateEntity.dayOnFuture(30);
        wheelLayout.setRange(startValue, endValue);
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }


    @Override
    public void onOptionPicked(int position, Object item) {
        // The position indexes feeTypeList, the list the picker was built from, and the label is
        // written to the fee type row of the most recent sheet.
        if (feeTypeList == null) {
            return;
        }
        chooseFeeType = feeTypeList.get(position);
        tvFeeType.setText(chooseFeeType.getDictLabel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result ends here, so nothing is compressed or uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) return;
                Uri uri = data.getData();
                if (uri == null) return;
                // The gallery returns a content Uri; it is turned into a file path because
                // compressOne works on a File.
                String path = PhotoUtil.getRealPathFromUri(this, uri);
                compressOne(new File(path));
                break;
            case REQUEST_CAMERA:
                // Same fixed path that takePhoto gave the camera as its output.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
            default:
                break;
        }

    }

    private void showPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(ApplyExpenseAccountActivity.this, "上传图片");
            // Permission checks are left to the presenter; selectPhoto and takePhoto are the view
            // methods that open the gallery and the camera.
            selectPhotoDialog.setOnSelectPicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyExpenseAccountActivity.this);
                mPresenter.checkSelectPermissions(rxPermissions);
            });

            selectPhotoDialog.setOnTakePicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyExpenseAccountActivity.this);
                mPresenter.checkPermissions(rxPermissions);
            });
        }
        selectPhotoDialog.show();
    }


    private void compressOne(File file) {
        // Compresses to at most 1000 by 1000 with a size cap of 500, using the library's custom
        // gear, so these limits are what apply.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each compression callback becomes a handler message, so the loading
                        // indicator, upload and error message are handled in CompressHandler.
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Static, holding the activity only through a WeakReference, so pending messages do not keep a
     * closed page alive.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<ApplyExpenseAccountActivity> mActivity;

        CompressHandler(ApplyExpenseAccountActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApplyExpenseAccountActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading is shown when compression starts; on error it is hidden here, while
                    // on success the upload step follows.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Passes the compressed file to the presenter to upload; a successful upload
                    // returns through successUpload, which adds the image to the sheet.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    // Loading is hidden and a compression failure message is shown; no image is
                    // added, and the user can pick again.
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }
}
