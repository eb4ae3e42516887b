/*
 * Shows one approval flow's detail, lets an approver agree or reject it, and lets the applicant
 * add supplement data to car-use and car-repair requests. The id passed to start goes to the
 * presenter's getDetail, and the result arrives in showDetailData. After a successful agree,
 * reject or supplement submit, the presenter calls back here and the detail is fetched again. The
 * supplement forms live in bottom sheets that are built once and reused. Their image fields share
 * one path: showPhotoDialog, the camera or gallery result in onActivityResult, compressOne, a
 * CompressHandler message to the presenter's uploadImage, then successUpload, which uses
 * currentUploadImageId to pick the field the image belongs to.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.enums.AuditBusinessType;
import com.galvidex.employee.model.enums.AuditStatus;
import com.galvidex.employee.model.vo.MaintainSupplementVO;
import com.galvidex.employee.model.vo.UseCarSupplementVO;
import com.galvidex.employee.ui.approval.adapter.AuditDetailListAdapter;
import com.galvidex.employee.ui.approval.adapter.FlowNodeListAdapter;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.approval.contract.ApplyDetailContract;
import com.galvidex.employee.ui.approval.presenter.ApplyDetailPresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.util.CalculationUtil;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.SystemUtil;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class ApplyDetailActivity extends BaseActivity<ApplyDetailPresenter> implements ApplyDetailContract.View {

    /**
     * Extra key for the audit flow id, which initEventAndData reads and sends to getDetail.
     */
    private static final String INTENT_ID_KEY = "intent_id_key";
    /**
     * Extra key for the boolean passed as showButton to start; it ends up in showAuditButtons.
     */
    private static final String INTENT_FROM_APPROVAL_KEY = "intent_from_approval_key";

    @BindView(R.id.rcvDetailList)
    RecyclerView rcvDetailList;
    @BindView(R.id.rcvFlowNodeList)
    RecyclerView rcvFlowNodeList;
    @BindView(R.id.tvAuditFlowNo)
    TextView tvAuditFlowNo;
    @BindView(R.id.tvAuditTitle)
    TextView tvAuditTitle;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.llAuditButtons)
    LinearLayout llAuditButtons;
    @BindView(R.id.tvFileUrlInfo)
    TextView tvFileUrlInfo;
    @BindView(R.id.llSupplyInfoView)
    LinearLayout llSupplyInfoView;
    @BindView(R.id.tvAuditStatusInfo)
    TextView tvAuditStatusInfo;

    private AuditDetailListAdapter detailListAdapter;
    private FlowNodeListAdapter flowNodeListAdapter;
    /**
     * True when opened through the three-argument start with showButton set. It picks the title,
     * is one of the two conditions for showing the audit buttons, and when true the supplement
     * view is never touched.
     */
    private boolean showAuditButtons;
    /**
     * Id from the launching intent. It is used for every detail fetch and audit submit, and for
     * the repair form's VO.
     */
    private String auditFlowId;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Created together with the use-car dialog and kept until that dialog is dropped.
     * successUpload fills its photo file names, and the submit listener fills the mileages.
     */
    UseCarSupplementVO useCarSupplementVO;
    /**
     * Created together with the repair dialog. The date picker sets its time, and the submit
     * listener sets factory and amount.
     */
    MaintainSupplementVO maintainVO;
    TextView tvMaintainActualTime;
    RecyclerView rcvAttachmentList;
    EditText etMaintainFactory, etMaintainAmount;
    UploadImageAdapter maintainImageAdapter;
    private ApprovalInfoBean currentInfoBean;
    private MaterialDialog agreeDialog;
    private MaterialDialog rejectDialog;
    private BottomSheetDialog useCarDialog;
    private BottomSheetDialog maintenanceDialog;

    EditText etDepartureMileage, etReturMileage, etMileage, etFuelAmount;
    ImageView ivDepartureMileageFileUrl, ivReturnMileageFileUrl;
    /**
     * View id of the image slot waiting for an upload. It is set before the photo dialog opens,
     * and successUpload switches on it.
     */
    int currentUploadImageId;
    ImageButton ibnRemove1, ibnRemove2;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Message codes that CompressHandler switches on.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private CompressHandler mHandler;

    /**
     * Runs the compression callbacks on the thread that created it. It holds the activity through
     * a WeakReference, so a queued message does not keep a finished page in memory.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<ApplyDetailActivity> mActivity;

        CompressHandler(ApplyDetailActivity activity) {
            mActivity = new WeakReference<ApplyDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApplyDetailActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // The loading state shown here is hidden on COMPRESS_ERROR.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // The compressed file is handed to the presenter for upload. successUpload is
                    // the View callback that places an uploaded image.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }

    /**
     * Opens the page as a read-only applicant view, with the audit buttons off.
     */
    public static void start(Context cxt, String id) {
        start(cxt, id, false);
    }

    public static void start(Context cxt, String id, boolean showButton) {
        Intent intent = new Intent(cxt, ApplyDetailActivity.class);
        intent.putExtra(INTENT_ID_KEY, id);
        intent.putExtra(INTENT_FROM_APPROVAL_KEY, showButton);
        cxt.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void initUI() {
        super.initUI();
        // Defaults to false when the extra is absent, so any launch without the flag is treated as
        // the applicant's view.
        showAuditButtons = getIntent().getBooleanExtra(INTENT_FROM_APPROVAL_KEY, false);
        if (showAuditButtons) {
            setTitle("审批详情");
        } else {
            setTitle("申请详情");
        }
        detailListAdapter = new AuditDetailListAdapter(this);
        flowNodeListAdapter = new FlowNodeListAdapter(this);
        rcvDetailList.setLayoutManager(new LinearLayoutManager(this));
        rcvFlowNodeList.setLayoutManager(new LinearLayoutManager(this));
        rcvDetailList.setAdapter(detailListAdapter);
        rcvFlowNodeList.setAdapter(flowNodeListAdapter);
    }

    @Override
    protected void initEventAndData() {
        // The handler is created before any compression can start. Because it has no explicit
        // Looper, it binds to the thread running this method.
        mHandler = new CompressHandler(this);
        auditFlowId = getIntent().getStringExtra(INTENT_ID_KEY);
        mPresenter.getDetail(auditFlowId);
    }

    @Override
    public void showDetailData(ApprovalInfoBean currentInfoBean) {
        // Kept so later clicks can read the business type and file list of the latest detail.
        this.currentInfoBean = currentInfoBean;
        tvAuditTitle.setText(currentInfoBean.getApplicant() + "的" + currentInfoBean.getBusinessName());
        tvCreateTime.setText(currentInfoBean.getCreateTime());
        tvAuditStatusInfo.setText(currentInfoBean.getAuditStatusInfo());
        tvAuditStatusInfo.setVisibility(View.VISIBLE);
        // Colors follow the status code. A code that matches none of the three branches keeps
        // whatever color and background the view already had.
        if (currentInfoBean.getAuditStatus() == AuditStatus.STATUS_SHZ.getCode()) {
            tvAuditStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvAuditStatusInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_apply_status_1));
        } else if (currentInfoBean.getAuditStatus() == AuditStatus.STATUS_YTG.getCode()) {
            tvAuditStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.color_1E960A));
            tvAuditStatusInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_apply_status_2));
        } else if (currentInfoBean.getAuditStatus() == AuditStatus.STATUS_YJJ.getCode()) {
            tvAuditStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.color_ED1F1F));
            tvAuditStatusInfo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_apply_status_3));
        }
        tvAuditFlowNo.setText(currentInfoBean.getAuditFlowNo());

        // Both conditions are needed. For example, opened with the flag true while getIsAuditFlag
        // is false, the buttons stay GONE.
        llAuditButtons.setVisibility(currentInfoBean.getIsAuditFlag() && showAuditButtons ? View.VISIBLE : View.GONE);
        detailListAdapter.setData(currentInfoBean.getDetailDictList());
        flowNodeListAdapter.setData(currentInfoBean.getFlowNodeList());
        // The supplement entry is shown only to the applicant, and only for the three business
        // types below. For any other type its visibility is left unchanged.
        if (!showAuditButtons) {
            if (this.currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_USE_CAR.getCode() ||
                    this.currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_SCGY.getCode() ||
                    this.currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_CLWX.getCode()) {
                llSupplyInfoView.setVisibility(currentInfoBean.isNeedSupply() ? View.VISIBLE : View.GONE);
            }
        }
        // With no attachments the text reads "无" in gray. With three it reads "共3张，点击查看>>" in
        // blue, which signals that a tap opens the preview.
        tvFileUrlInfo.setText(currentInfoBean.getFileUrlList() == null || currentInfoBean.getFileUrlList().isEmpty() ?
                "无" : "共" + currentInfoBean.getFileUrlList().size() + "张，点击查看>>");
        tvFileUrlInfo.setTextColor(ContextCompat.getColor(this, currentInfoBean.getFileUrlList() == null ||
                currentInfoBean.getFileUrlList().isEmpty() ? R.color.color_757474 : R.color.keyboard_blue));
    }

    @OnClick({R.id.btnAgree, R.id.btnReject, R.id.btnSupply, R.id.tvAuditFlowNo, R.id.tvFileUrlInfo})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnAgree:
                showAgreeDialog();
                break;
            case R.id.btnReject:
                showRejectDialog();
                break;
            case R.id.btnSupply:
                // Use-car and SCGY requests share the use-car form. CLWX gets the repair form, and
                // any other type does nothing.
                if (currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_USE_CAR.getCode() ||
                        currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_SCGY.getCode()) {
                    showUseCarBottomDialog();
                } else if (currentInfoBean.getBusinessType() == AuditBusinessType.TYPE_CLWX.getCode()) {
                    showMaintenanceBottomDialog();
                }
                break;
            case R.id.tvAuditFlowNo:
                SystemUtil.copyToClipBoard(this, tvAuditFlowNo.getText().toString());
                break;
            case R.id.tvFileUrlInfo:
                // Empty or null file lists return early, so the preview never opens with no
                // images.
                if (currentInfoBean.getFileUrlList() == null || currentInfoBean.getFileUrlList().isEmpty()) return;
                List<PreviewImageViewInfo> infos = new ArrayList<>();
                for (ApprovalInfoBean.FileUrlListBean bean : currentInfoBean.getFileUrlList()) {
                    infos.add(new PreviewImageViewInfo(bean.getUrl()));
                }
                // Opens a swipeable preview of all attachment URLs, starting at the first one,
                // with a numeric index indicator.
                PreviewBuilder.from(this)
                        .setImgs(infos)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();
                break;
        }
    }

    @Override
    public void successSubmit(boolean isAgree) {
        // The dialogs are dismissed here, not by their confirm buttons, so a failed submit leaves
        // the dialog open with the remark still typed.
        if (rejectDialog != null) {
            rejectDialog.dismiss();
        }
        if (agreeDialog != null) {
            agreeDialog.dismiss();
        }
        ToastUtil.showMsg("操作成功");
        // Fetches the detail again so the status, flow nodes and button visibility show the new
        // audit state.
        mPresenter.getDetail(auditFlowId);
    }

    @Override
    public void supplementSubmitSuccess() {
        ToastUtil.showMsg("操作成功");
        mPresenter.getDetail(auditFlowId);
        // The dialogs are nulled as well as dismissed, so the next open builds a new form and a
        // new VO instead of showing the sent values.
        if (useCarDialog != null) {
            useCarDialog.dismiss();
            useCarDialog = null;
        }
        if (maintenanceDialog != null) {
            maintenanceDialog.dismiss();
            maintenanceDialog = null;
        }
    }

    @Override
    public void takePhoto() {
        // Every capture writes to the same file name, so each new photo overwrites the last.
        // onActivityResult rebuilds this same path to read it back.
        File imageFile = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(this, intent, imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Picks from the shared image store. The chosen Uri comes back in onActivityResult under
        // SELECT_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean info) {
        // Routes the upload by the slot recorded before the photo dialog opened. An id that
        // matches no case discards the result.
        switch (currentUploadImageId) {
            case R.id.ivDepartureMileageFileUrl:
                // The VO keeps the server file name for the submit, while the image view loads the
                // returned URL. CENTER replaces the CENTER_INSIDE set when the photo was removed.
                useCarSupplementVO.setDepartureMileageFileUrl(info.getFileName());
                ivDepartureMileageFileUrl.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(this).load(info.getUrl()).into(ivDepartureMileageFileUrl);
                break;
            case R.id.ivReturnMileageFileUrl:
                useCarSupplementVO.setReturnMileageFileUrl(info.getFileName());
                ivReturnMileageFileUrl.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(this).load(info.getUrl()).into(ivReturnMileageFileUrl);
                break;
            case R.id.rcvAttachmentList:
                // Inserting at index 0 keeps the placeholder last. For example, [placeholder]
                // becomes [A, placeholder], then [B, A, placeholder].
                maintainImageList.add(0, info);
                maintainImageAdapter.setData(maintainImageList);
                break;
            default:
                break;
        }
    }

    private void showRejectDialog() {
        // Each tap inflates a new view and builds a new dialog, replacing the one held in
        // rejectDialog.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_audit_reject, null);
        final EditText etRemark = view.findViewById(R.id.etRemark);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (rejectDialog != null) {
                rejectDialog.dismiss();
            }
        });
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            String remark = etRemark.getText().toString();
            // A reject needs a reason. The agree dialog below accepts an empty remark.
            if (TextUtils.isEmpty(remark)) {
                ToastUtil.showMsg("请录入驳回原因");
                return;
            }
            mPresenter.submitAudit(auditFlowId, false, remark);
        });
        // Empty positive and negative texts leave the buttons to the custom layout. Unlike the
        // agree dialog, this one cannot be dismissed by tapping outside.
        rejectDialog = new MaterialDialog.Builder(this)
                .customView(view, false)
                .title("提示")
                .canceledOnTouchOutside(false)
                .positiveText("")
                .negativeText("")
                .show();
    }

    private void showAgreeDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_audit_pass, null);
        final EditText etRemark = view.findViewById(R.id.etRemark);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (agreeDialog != null) {
                agreeDialog.dismiss();
            }
        });
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            String remark = etRemark.getText().toString();
            // Sends true for agree, with the remark as typed, even if it is empty.
            mPresenter.submitAudit(auditFlowId, true, remark);
        });
        agreeDialog = new MaterialDialog.Builder(this)
                .customView(view, false)
                .title("提示")
                .positiveText("")
                .negativeText("")
                .show();
    }

    private void showUseCarBottomDialog() {
        // The form is built only when no dialog exists. Later opens show the same dialog with the
        // values already typed and uploaded.
        if (useCarDialog == null) {
            useCarSupplementVO = new UseCarSupplementVO();
            // This form takes its id from the loaded detail, while the repair form uses
            // auditFlowId from the intent.
            useCarSupplementVO.setAuditFlowId(currentInfoBean.getAuditFlowId());
            useCarDialog = new BottomSheetDialog(this);
            // ADJUST_PAN is set on both the sheet's window and the activity's window, so the
            // keyboard pans the screen to keep the focused field visible.
            useCarDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_information_use_car, null);
            etDepartureMileage = view.findViewById(R.id.etDepartureMileage);
            // Departure and return share one watcher, which recomputes the distance whenever
            // either changes.
            etDepartureMileage.addTextChangedListener(mileageTextWatcher);
            etReturMileage = view.findViewById(R.id.etReturMileage);
            etReturMileage.addTextChangedListener(mileageTextWatcher);
            etMileage = view.findViewById(R.id.etMileage);
            etFuelAmount = view.findViewById(R.id.etFuelAmount);
            ivDepartureMileageFileUrl = view.findViewById(R.id.ivDepartureMileageFileUrl);
            ivReturnMileageFileUrl = view.findViewById(R.id.ivReturnMileageFileUrl);
            ibnRemove1 = view.findViewById(R.id.ibnRemove1);
            ibnRemove2 = view.findViewById(R.id.ibnRemove2);
            Button btnConfirm = view.findViewById(R.id.btnConfirmByUseCar);
            // Both remove buttons share one listener, which tells them apart by view id.
            ibnRemove1.setOnClickListener(onRemoveUploadImageListener);
            ibnRemove2.setOnClickListener(onRemoveUploadImageListener);
            btnConfirm.setOnClickListener(onSubmitInfoClickListener);
            // Tapping either photo slot starts the photo flow for that slot.
            ivDepartureMileageFileUrl.setOnClickListener(onUseCarUploadImageListener);
            ivReturnMileageFileUrl.setOnClickListener(onUseCarUploadImageListener);

            useCarDialog.setContentView(view);
            useCarDialog.setCancelable(true);
            useCarDialog.setCanceledOnTouchOutside(true);
        }
        useCarDialog.show();
    }

    private void showMaintenanceBottomDialog() {
        // The dialog, its views, maintainVO and the placeholder are built once and reused on later
        // opens; supplementSubmitSuccess clears the dialog reference, so the next open builds a
        // fresh form, without the images of the form sent before.
        if (maintenanceDialog == null) {
            // The list is reset only when a new dialog is built. It then holds just the
            // placeholder, dropping images from an earlier form.
            maintainImageList.clear();
            // "-1" marks the "add image" placeholder item
            maintainImageList.add(new UploadImageBean("-1"));
            maintainVO = new MaintainSupplementVO();
            maintainVO.setAuditFlowId(auditFlowId);
            maintenanceDialog = new BottomSheetDialog(this);
            maintenanceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_information_maintenance, null);
            tvMaintainActualTime = view.findViewById(R.id.tvMaintainActualTime);
            tvMaintainActualTime.setOnClickListener(onActualTimeClick);
            etMaintainFactory = view.findViewById(R.id.etMaintainFactory);
            etMaintainAmount = view.findViewById(R.id.etMaintainAmount);
            rcvAttachmentList = view.findViewById(R.id.rcvAttachmentList);
            // The attachments show in a three-column grid, with a spacing of 10 passed to the item
            // decoration.
            rcvAttachmentList.addItemDecoration(new SpaceItemDecoration(10));
            rcvAttachmentList.setLayoutManager(new GridLayoutManager(this, 3));
            maintainImageAdapter = new UploadImageAdapter(this);
            maintainImageAdapter.setData(maintainImageList);
            // Called with an item to delete. The item is removed from the shared list, and the
            // adapter is given the list again.
            maintainImageAdapter.setOnImageAdapterListener((bean, position) -> {
                maintainImageList.remove(bean);
                maintainImageAdapter.setData(maintainImageList);
            });

            // Only the placeholder starts an upload. Taps on uploaded images are ignored here.
            maintainImageAdapter.setOnItemClick((position, bean) -> {
                if (StringUtils.stringIsEquals("-1", bean.getUrl())) {
                    currentUploadImageId = R.id.rcvAttachmentList;
                    showPhotoDialog();
                }
            });
            rcvAttachmentList.setAdapter(maintainImageAdapter);
            view.findViewById(R.id.btnConfirmByMaintenance).setOnClickListener(onSubmitMaintenance);

            maintenanceDialog.setContentView(view);
            maintenanceDialog.setCancelable(true);
            maintenanceDialog.setCanceledOnTouchOutside(true);
        }
        maintenanceDialog.show();
    }

    private TextWatcher mileageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Both mileage fields share this watcher; the distance is filled only when both are
        // non-empty. For example, departure 1200 and return 1350.5 give 150.5. Clearing either
        // field, or a number still being typed such as ".", leaves the previous distance in place.
        @Override
        public void afterTextChanged(Editable s) {
            String departureMile = etDepartureMileage.getText().toString();
            String returnMile = etReturMileage.getText().toString();
            if (!TextUtils.isEmpty(departureMile) && !TextUtils.isEmpty(returnMile)) {
                try {
                    double mileage = CalculationUtil.sub(Double.parseDouble(returnMile), Double.parseDouble(departureMile));
                    etMileage.setText(String.valueOf(mileage));
                } catch (NumberFormatException e) {
                    return;
                }
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure: departure, return, their order, then both
     * photos. Only the first problem is shown.
     */
    private View.OnClickListener onSubmitInfoClickListener = v -> {
        String departureMile = etDepartureMileage.getText().toString();
        String returnMile = etReturMileage.getText().toString();
        String mileage = etMileage.getText().toString();
        String fuelAmount = etFuelAmount.getText().toString();
        if (TextUtils.isEmpty(departureMile)) {
            ToastUtil.showMsg("请填写出发里程");
            return;
        }
        if (TextUtils.isEmpty(returnMile)) {
            ToastUtil.showMsg("请填写返回里程");
            return;
        }
        // Return mileage must be at least departure mileage; equal values pass and give a distance
        // of 0. A mileage that is not a number, such as ".", is wrong too.
        try {
            if (Double.parseDouble(departureMile) > Double.parseDouble(returnMile)) {
                ToastUtil.showMsg("里程输入有误");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showMsg("里程输入有误");
            return;
        }
        // The file names are set by successUpload and cleared to "" by the remove buttons, so a
        // removed photo blocks submit until a new one is uploaded.
        if (TextUtils.isEmpty(useCarSupplementVO.getDepartureMileageFileUrl())) {
            ToastUtil.showMsg("请上传出发里程照片");
            return;
        }
        if (TextUtils.isEmpty(useCarSupplementVO.getReturnMileageFileUrl())) {
            ToastUtil.showMsg("请上传返回里程照片");
            return;
        }

        // Both values parse here, because the try block above already rejected anything that is
        // not a number.
        useCarSupplementVO.setDepartureMileage(Double.parseDouble(departureMile));
        useCarSupplementVO.setReturnMileage(Double.parseDouble(returnMile));
        // Fuel amount is optional; when the field is empty, or holds no number such as ".", the VO
        // keeps whatever value it already had.
        if (!TextUtils.isEmpty(fuelAmount)) {
            try {
                useCarSupplementVO.setFuelAmount(Double.parseDouble(fuelAmount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The distance is read back from the field that the mileage watcher fills.
        useCarSupplementVO.setMileage(Double.parseDouble(mileage));
        mPresenter.submitUseSupplement(useCarSupplementVO);
    };

    /**
     * Resets the slot to the upload icon and clears the VO's file name, so the submit check asks
     * for that photo again.
     */
    private View.OnClickListener onRemoveUploadImageListener = v -> {
        switch (v.getId()) {
            case R.id.ibnRemove1:
                ivDepartureMileageFileUrl.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_upload_image));
                ivDepartureMileageFileUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                useCarSupplementVO.setDepartureMileageFileUrl("");
                break;
            case R.id.ibnRemove2:
                ivReturnMileageFileUrl.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_upload_image));
                ivReturnMileageFileUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                useCarSupplementVO.setReturnMileageFileUrl("");
                break;
        }
    };

    private View.OnClickListener onUseCarUploadImageListener = v -> {
        // Records which slot was tapped before the photo dialog opens, so a later successUpload
        // knows where to put the image.
        currentUploadImageId = v.getId();
        switch (v.getId()) {
            case R.id.ivDepartureMileageFileUrl:
                showPhotoDialog();
                break;
            case R.id.ivReturnMileageFileUrl:
                showPhotoDialog();
                break;
            default:
                break;
        }
    };

    /**
     * Always ends with the "-1" placeholder item after the dialog is built, so a size of 1 means
     * no real image has been uploaded yet.
     */
    List<UploadImageBean> maintainImageList = new ArrayList<>();
    private View.OnClickListener onActualTimeClick = v -> {
        // A new picker is built on every tap, so it always opens on today rather than on the last
        // choice.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout layout = picker.getWheelLayout();
        picker.setOnDatePickedListener((year, month, day) -> {
            // The chosen date goes both to the VO, which the submit check reads, and to the label
            // the user sees.
            String actualTime = TimeUtil.dateFormat(year, month, day);
            maintainVO.setMaintainActualTime(actualTime);
            tvMaintainActualTime.setText(actualTime);
        });
        // year-month-day mode
        layout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Allows dates from 30 days before today to 30 days after, with today preselected.
        DateEntity start = DateEntity.dayOnFuture(-30);
        DateEntity end = DateEntity.dayOnFuture(30);
        layout.setRange(start, end);
        layout.setDefaultValue(DateEntity.today());
        layout.setDateLabel("年", "月", "日");
        picker.show();
    };
    private View.OnClickListener onSubmitMaintenance = v -> {
        String factory = etMaintainFactory.getText().toString();
        String amount = etMaintainAmount.getText().toString();

        // The time is checked through the VO, not the label, so only a date chosen in the picker
        // counts.
        if (TextUtils.isEmpty(maintainVO.getMaintainActualTime())) {
            ToastUtil.showMsg("请选择维修时间");
            return;
        }
        if (TextUtils.isEmpty(factory)) {
            ToastUtil.showMsg("请填写维修工厂");
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showMsg("请填写维修金额");
            return;
        }

        // only the placeholder item is left
        if (maintainImageList.size() == 1) {
            ToastUtil.showMsg("请上传维修凭证照片");
            return;
        }

        maintainVO.setMaintainFactory(factory);
        // The amount is parsed directly, with no NumberFormatException handling, unlike the fuel
        // amount in the use-car form.
        maintainVO.setMaintainAmount(Double.parseDouble(amount));
        // The image list is passed as it stands, placeholder included.
        mPresenter.submitMaintainSupplement(maintainVO, maintainImageList);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Rebuilds the fixed camera path, because the camera result carries no file, only
                // the write to the Uri given in takePhoto.
                File cameraFile = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(cameraFile);
                break;
            case SELECT_PHOTO:
                if (data == null)
                    return;
                Uri selectedImage = data.getData();
                if (selectedImage == null) {
                    return;
                }
                // Converts the content Uri from the picker into a file path so Luban can compress
                // it.
                String picPath = PhotoUtil.getRealPathFromUri(this, selectedImage);
                File selectFile = new File(picPath);
                compressOne(selectFile);
                break;
        }
    }

    private void showPhotoDialog() {
        // Built once and reused. Each option creates a new RxPermissions and hands it to the
        // presenter's permission check for gallery or camera.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(this)));
        }
        selectPhotoDialog.show();
    }

    @Override
    public void errorGrantPermissions(String text) {
    }

    /**
     * Scales the image down to at most 1000 by 1000, with a size limit of 500. Every callback only
     * posts to mHandler, so the page's view work runs on the handler's thread.
     */
    private void compressOne(final File file) {
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File tempFile) {
                        // The compressed file travels in msg.obj, and handleMessage casts it back
                        // to File.
                        Message msg = new Message();
                        msg.what = COMPRESS_SUCCESS;
                        msg.obj = tempFile;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }
}
