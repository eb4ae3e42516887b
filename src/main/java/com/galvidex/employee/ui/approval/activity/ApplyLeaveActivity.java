/*
 * Collects a leave application and hands it to the presenter on submit. The user picks a leave
 * type from a dictionary loaded at start, picks start and end dates and times on wheels, types the
 * number of days and the reason, and may attach up to 15 pictures. Picked values are kept in
 * fields and are checked only when submit is pressed. A picture comes from the camera or the
 * gallery through onActivityResult. It is then compressed, passed through CompressHandler on the
 * activity's thread and uploaded by the presenter. It returns through successUpload, which inserts
 * it into the grid list ahead of the add tile.
 */
package com.galvidex.employee.ui.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.approval.contract.Apply2LeaveContract;
import com.galvidex.employee.ui.approval.presenter.Apply2LeavePresenter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.TimeUtil;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.MoneyTextWatcher;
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

/**
 * 请假申请: leave type from a dictionary list, start and end date and time, the number of days,
 * the reason and optional attachments (for example a medical note).
 */
public class ApplyLeaveActivity extends BaseActivity<Apply2LeavePresenter>
        implements Apply2LeaveContract.View, OnOptionPickedListener {
    /**
     * Request codes for the gallery pick and the camera shot, matched again in onActivityResult.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Message codes that compressOne's callbacks post to CompressHandler; they only need to differ
     * from each other within this handler.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeaveType)
    TextView tvLeaveType;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etLeaveDuration)
    EditText etLeaveDuration;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.rcvAttachment)
    RecyclerView rcvAttachment;

    /**
     * Built on first use in showPhotoDialog and reused afterwards.
     */
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Created in initUI; it carries compression results back to this activity's thread.
     */
    private CompressHandler mHandler;

    //图片上传适配器
    UploadImageAdapter imageAdapter;
    //上传图片列表
    List<UploadImageBean> uploadImageList = new ArrayList<>();
    //最多附件上传数量
    final int MAX_UPLOAD_COUNT = 15;

    //请假类型
    private List<DictTypeInfoBean> leaveTypeList;
    /**
     * Null until an entry is picked on the wheel, and submit refuses to send while it is null.
     */
    private DictTypeInfoBean chooseLeaveType;

    /**
     * Dates are held in the form TimeUtil.dateFormat returns, and on submit each is joined to its
     * time with a space.
     */
    private String startDate;
    /**
     * Start and end times hold "HH:mm"; the presenter appends the seconds.
     */
    private String startTime;
    private String endDate;
    private String endTime;

    /**
     * Opens the form empty, since the intent carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyLeaveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_leave;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("请假申请");
        // The heading is built from the nickname stored in the user-info preferences.
        tvTitle.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname") + "的请假申请");
        // mHandler must exist before any compression starts, and compression can only follow a tap
        // on the grid set up below.
        mHandler = new CompressHandler(this);
        // The number of days may have a fraction, such as 0.5 for half a day.
        etLeaveDuration.addTextChangedListener(new MoneyTextWatcher(etLeaveDuration));

        // The "-1" entry is the "add picture" tile and is kept at the end of the list.
        UploadImageBean imageBean = new UploadImageBean();
        imageBean.setUrl("-1");
        uploadImageList.add(imageBean);
        imageAdapter = new UploadImageAdapter(this);
        // Deletion asks first, and the dialog's negative button is the one labelled to confirm, so
        // onNegative does the removal.
        imageAdapter.setOnImageAdapterListener(new UploadImageAdapter.OnImageAdapterListener() {
            @Override
            public void onRemoveClick(UploadImageBean data, int position) {
                new MaterialDialog.Builder(ApplyLeaveActivity.this)
                        .content("删除后无法恢复，确认删除？")
                        .title("提示")
                        .positiveText("取消")
                        .negativeText("确定")
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            // The index the adapter reported is applied to uploadImageList
                            // directly, and the whole list is then handed back to the adapter to
                            // redraw.
                            uploadImageList.remove(position);
                            imageAdapter.setData(uploadImageList);
                        })
                        .show();
            }
        });
        imageAdapter.setOnItemClick((index, item) -> {
            // Tapping the add tile opens the photo dialog; any other tile opens a full-screen
            // preview of that one picture.
            if (StringUtils.stringIsEquals("-1", item.getUrl())) {
                // The add tile is not a picture, so size minus one counts the uploads: with 15
                // pictures the list holds 16 entries, 16 - 1 equals 15, and the dialog is not
                // opened.
                if (MAX_UPLOAD_COUNT == (uploadImageList.size() - 1)) {
                    ToastUtil.showMsg("最多可上传" + MAX_UPLOAD_COUNT + "张");
                    return;
                }
                showPhotoDialog();
            } else {
                // Only the tapped picture is passed, so the preview starts at index 0 and shows no
                // others.
                List<PreviewImageViewInfo> imgs = new ArrayList<>();
                imgs.add(new PreviewImageViewInfo(item.getUrl()));
                PreviewBuilder.from(ApplyLeaveActivity.this)
                        .setImgs(imgs)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        imageAdapter.setData(uploadImageList);
        rcvAttachment.addItemDecoration(new SpaceItemDecoration(10));
        rcvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachment.setAdapter(imageAdapter);
    }

    @Override
    protected void initEventAndData() {
        // The key tms_leave_type selects the leave types; the list arrives through
        // showDictTypeList, and until then leaveTypeList stays null.
        mPresenter.queryDictType("tms_leave_type");
    }

    @Override
    public void showDictTypeList(String key, List<DictTypeInfoBean> dictTypeList) {
        // The key is not checked because this screen asks for only one dictionary.
        this.leaveTypeList = dictTypeList;
    }

    @Override
    public void errorGrantPermissions(String msg) {

    }

    @Override
    public void successSubmit() {
        // After a successful submit the user is taken to the list of their own applications and
        // this form is closed, so pressing back does not return to a form that was already sent.
        ToastUtil.showMsg("申请提交成功");
        MyApplyActivity.start(this);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmitClick(View view) {
        // The two text fields are read on each press, while the other values come from fields the
        // pickers have set.
        String leaveDuration = etLeaveDuration.getText().toString();
        String reason = etReason.getText().toString();
        // Checks run in on-screen order and stop at the first missing field; attachments are
        // optional.
        if (chooseLeaveType == null) {
            ToastUtil.showMsg("请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showMsg("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showMsg("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showMsg("请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showMsg("请选择结束时间");
            return;
        }
        // Only emptiness is checked here; the text is parsed with Double.parseDouble in the submit
        // call below, so typing 1.5 sends 1.5 days.
        if (TextUtils.isEmpty(leaveDuration)) {
            ToastUtil.showMsg("请输入请假天数");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showMsg("请输入请假事由");
            return;
        }
        // The "-1" tile has no file name, so the presenter leaves it out of the attachment list.
        mPresenter.submit(chooseLeaveType.getDictValue(), startDate + " " + startTime,
                endDate + " " + endTime, Double.parseDouble(leaveDuration), reason, uploadImageList);
    }

    @OnClick({R.id.tvLeaveType, R.id.tvStartDate, R.id.tvStartTime, R.id.tvEndDate, R.id.tvEndTime})
    public void onChooseView(View view) {
        // All five picker views share this handler, and the boolean passed on tells the date and
        // time wheels whether the pick fills the start field or the end field.
        switch (view.getId()) {
            case R.id.tvLeaveType:
                showLeaveTypeWheel();
                break;
            case R.id.tvStartDate:
                showDateWheel(true);
                break;
            case R.id.tvStartTime:
                showTimeWheel(true);
                break;
            case R.id.tvEndDate:
                showDateWheel(false);
                break;
            case R.id.tvEndTime:
                showTimeWheel(false);
                break;
            default:
                break;
        }
    }

    private void showLeaveTypeWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请假类型");
        // DictTypeInfoBean.toString returns the label, so the wheel shows labels while the picked
        // position still indexes leaveTypeList.
        picker.setData(leaveTypeList);
        picker.setOnOptionPickedListener(this);
        picker.show();
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // Guards against a pick made before the dictionary arrived; position indexes the same list
        // the wheel was given.
        if (leaveTypeList == null) {
            return;
        }
        chooseLeaveType = leaveTypeList.get(position);
        tvLeaveType.setText(chooseLeaveType.getDictLabel());
    }

    private void showDateWheel(final boolean start) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String date = TimeUtil.dateFormat(year, month, day);
                if (start) {
                    startDate = date;
                    tvStartDate.setText(date);
                } else {
                    endDate = date;
                    tvEndDate.setText(date);
                }
            }
        });

        // 年月日模式
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Only dates from 30 days before today to 30 days after can be picked, and the wheel opens
        // on today.
        wheelLayout.setRange(DateEntity.dayOnFuture(-30), DateEntity.dayOnFuture(30));
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    private void showTimeWheel(final boolean start) {
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();

        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // The second argument is dropped, so only the hour and minute go into the stored
                // text.
                String time = TimeUtil.timeFormat(hour, minute);
                if (start) {
                    startTime = time;
                    tvStartTime.setText(time);
                } else {
                    endTime = time;
                    tvEndTime.setText(time);
                }
            }
        });

        // 24小时制，不含秒
        wheelLayout.setTimeMode(0);
        // The wheel opens on the current time every time, not on a value picked earlier.
        wheelLayout.setDefaultValue(TimeEntity.now());
        wheelLayout.setTimeLabel("时", "分", "");
        picker.show();
    }

    @Override
    public void takePhoto() {
        // The camera writes to a fixed camera.jpg in the image folder, so each shot replaces the
        // last one, and onActivityResult reads it back from the same path.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, cameraIntent, file));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Opens the gallery limited to images; the chosen item comes back as a content Uri in
        // onActivityResult.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean bean) {
        // Inserting at index 0 keeps the "-1" add tile last.
        uploadImageList.add(0, bean);
        // The same list object is handed back to the adapter, so the grid redraws with the new
        // picture first.
        imageAdapter.setData(uploadImageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot returns here without compressing anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:
                // The gallery reply carries the chosen Uri, which PhotoUtil turns into a file path
                // for compression.
                if (data == null) return;
                Uri uri = data.getData();
                if (uri == null) return;
                compressOne(new File(PhotoUtil.getRealPathFromUri(this, uri)));
                break;
            case REQUEST_CAMERA:
                // Because EXTRA_OUTPUT was set, the photo is read from the file given to the
                // camera rather than from data, so data is not checked in this case.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
            default:
                break;
        }
    }

    private void showPhotoDialog() {
        // Created once and reused; both choices go through a permission check in the presenter.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(ApplyLeaveActivity.this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyLeaveActivity.this);
                // Gallery and camera use separate permission checks in the presenter, and each tap
                // makes a new RxPermissions.
                mPresenter.checkSelectPermissions(rxPermissions);
            });
            selectPhotoDialog.setOnTakePicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyLeaveActivity.this);
                mPresenter.checkPermissions(rxPermissions);
            });
        }
        selectPhotoDialog.show();
    }

    /**
     * Scales the image to fit within 1000 by 1000 with a size cap of 500 before upload; each stage
     * is reported through mHandler.
     */
    private void compressOne(File file) {
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    // Each callback only posts a message, so views and the presenter are touched
                    // only on mHandler's thread.
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file travels in obj, and handleMessage casts it back to
                        // File.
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
     * Holds the activity weakly, so queued compression messages do not keep a finished screen
     * alive.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<ApplyLeaveActivity> mActivity;

        CompressHandler(ApplyLeaveActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApplyLeaveActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading is shown when compression starts. Success goes straight to the
                    // upload without hiding it here, while an error hides it and shows a toast.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }
}
