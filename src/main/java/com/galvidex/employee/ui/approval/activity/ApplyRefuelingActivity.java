/*
 * Collects a refuelling request and sends it to the presenter. Setup registers number watchers, an
 * attachment grid whose last entry is an add tile, and a plate keyboard. It also asks the
 * presenter for the refuel-type dictionary, which comes back through showDictTypeList. Type and
 * date picks are kept in chooseRefuelType and refuelTime, and onSubmitClick validates the fields
 * in order before calling submit. Photos come from the camera or gallery through onActivityResult,
 * are compressed with Luban, reported to CompressHandler, uploaded by the presenter and prepended
 * to the list in successUpload.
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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.king.keyboard.KingKeyboard;
import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.approval.contract.Apply2RefuelingContract;
import com.galvidex.employee.ui.approval.presenter.Apply2RefuelingPresenter;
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
 * 加油申请: refuel card type from a dictionary list, the date, the plate (plate keyboard), the
 * odometer reading, unit price, litres and amount, a remark and optional receipt photos.
 */
public class ApplyRefuelingActivity extends BaseActivity<Apply2RefuelingPresenter>
        implements Apply2RefuelingContract.View, OnOptionPickedListener {
    /**
     * The first two are request codes for startActivityForResult; the last three are message codes
     * that compressOne posts to CompressHandler.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRefuelType)
    TextView tvRefuelType;
    @BindView(R.id.tvRefuelTime)
    TextView tvRefuelTime;
    @BindView(R.id.etCarNo)
    EditText etCarNo;
    @BindView(R.id.etThisKm)
    EditText etThisKm;
    @BindView(R.id.etUnitPrice)
    EditText etUnitPrice;
    @BindView(R.id.etFuelQuantity)
    EditText etFuelQuantity;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.rcvAttachment)
    RecyclerView rcvAttachment;
    @BindView(R.id.keyboardParent)
    LinearLayout keyboardParent;

    private KingKeyboard mKingKeyboard;
    /**
     * Length of the plate text just before each edit, written in beforeTextChanged and read in
     * onTextChanged to spot the first character typed into an empty field.
     */
    int beforeCount;

    private SelectPhotoDialog selectPhotoDialog;
    private CompressHandler mHandler;

    //图片上传适配器
    UploadImageAdapter imageAdapter;
    //上传图片列表
    List<UploadImageBean> uploadImageList = new ArrayList<>();
    //最多附件上传数量
    final int MAX_UPLOAD_COUNT = 15;

    //加油卡类型
    private List<DictTypeInfoBean> refuelTypeList;
    /**
     * Set only in onOptionPicked; null means no type picked yet, which is the first check on
     * submit.
     */
    private DictTypeInfoBean chooseRefuelType;

    //加油日期
    private String refuelTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyRefuelingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_refueling;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("加油申请");
        // The title is the stored nickname followed by the fixed suffix.
        tvTitle.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname") + "的加油申请");
        // Must exist before any compression starts, since every compressOne callback posts to it;
        // created here on the UI thread, so its messages are handled there.
        mHandler = new CompressHandler(this);
        // The number fields are read as doubles on submit.
        etThisKm.addTextChangedListener(new MoneyTextWatcher(etThisKm));
        etUnitPrice.addTextChangedListener(new MoneyTextWatcher(etUnitPrice));
        etFuelQuantity.addTextChangedListener(new MoneyTextWatcher(etFuelQuantity));
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));

        // The "-1" entry is the "add picture" tile and is kept at the end of the list.
        UploadImageBean imageBean = new UploadImageBean();
        imageBean.setUrl("-1");
        uploadImageList.add(imageBean);
        imageAdapter = new UploadImageAdapter(this);
        imageAdapter.setOnImageAdapterListener(new UploadImageAdapter.OnImageAdapterListener() {
            @Override
            public void onRemoveClick(UploadImageBean data, int position) {
                // Positive is labelled cancel and negative confirm, so the removal runs in
                // onNegative; position is the tapped index in uploadImageList.
                new MaterialDialog.Builder(ApplyRefuelingActivity.this)
                        .content("删除后无法恢复，确认删除？")
                        .title("提示")
                        .positiveText("取消")
                        .negativeText("确定")
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            uploadImageList.remove(position);
                            imageAdapter.setData(uploadImageList);
                        })
                        .show();
            }
        });
        imageAdapter.setOnItemClick((index, item) -> {
            if (StringUtils.stringIsEquals("-1", item.getUrl())) {
                // The add tile is always in the list, so size minus one is the photo count; with
                // 15 photos the list holds 16 entries, 16 - 1 = 15, and the toast blocks a 16th.
                if (MAX_UPLOAD_COUNT == (uploadImageList.size() - 1)) {
                    ToastUtil.showMsg("最多可上传" + MAX_UPLOAD_COUNT + "张");
                    return;
                }
                showPhotoDialog();
            } else {
                // Only the tapped image is previewed, so the current index is always 0.
                List<PreviewImageViewInfo> imgs = new ArrayList<>();
                imgs.add(new PreviewImageViewInfo(item.getUrl()));
                PreviewBuilder.from(ApplyRefuelingActivity.this)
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
        // Three columns, with a spacing of 10 between items.
        rcvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachment.setAdapter(imageAdapter);
    }

    @Override
    protected void initEventAndData() {
        // Built here rather than in initUI; the plate watcher below calls mKingKeyboard, so it
        // must exist before any text reaches etCarNo.
        mKingKeyboard = new KingKeyboard(this, keyboardParent);
        // The plate field starts on keyboard type 1028 (the province character); the watcher
        // switches away after the first character and back when the field is emptied.
        mKingKeyboard.register(etCarNo, 1028);
        etCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCount = TextUtils.isEmpty(s) ? 0 : s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: in an empty field, typing "A" gives beforeCount 0 and length 1, so -2
                // is sent if still on 1028. Deleting back to empty sends -102 to return to 1028.
                // Pasting two characters at once gives length 2, so no switch happens.
                if (s.length() == 0) {
                    if (mKingKeyboard.getKeyboardType() != 1028) {
                        mKingKeyboard.sendKey(-102);
                    }
                } else if (s.length() == 1 && beforeCount == 0) {
                    if (mKingKeyboard.getKeyboardType() == 1028) {
                        mKingKeyboard.sendKey(-2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Until the reply arrives refuelTypeList stays null, and the type picker opens with no
        // data.
        mPresenter.queryDictType("tms_refuel_type");
    }

    @Override
    public void showDictTypeList(String key, List<DictTypeInfoBean> dictTypeList) {
        // Only this key is requested, so the key is not checked.
        this.refuelTypeList = dictTypeList;
    }

    @Override
    public void errorGrantPermissions(String msg) {

    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("申请提交成功");
        // Opens the applicant's request list, then closes this form so Back does not return to a
        // submitted form.
        MyApplyActivity.start(this);
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmitClick(View view) {
        // Hides the plate keyboard first so a toast or the next screen is not covered by it.
        if (mKingKeyboard != null && mKingKeyboard.isShow()) {
            mKingKeyboard.hide();
        }
        String carNo = etCarNo.getText().toString();
        String thisKm = etThisKm.getText().toString();
        String unitPrice = etUnitPrice.getText().toString();
        String fuelQuantity = etFuelQuantity.getText().toString();
        String price = etPrice.getText().toString();
        String remark = etRemark.getText().toString();
        // Checks run in on-screen order and stop at the first missing field; the remark and the
        // receipt photos are optional.
        if (chooseRefuelType == null) {
            ToastUtil.showMsg("请选择加油卡类型");
            return;
        }
        if (TextUtils.isEmpty(refuelTime)) {
            ToastUtil.showMsg("请选择加油日期");
            return;
        }
        if (TextUtils.isEmpty(carNo)) {
            ToastUtil.showMsg("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(thisKm)) {
            ToastUtil.showMsg("请输入本次里程");
            return;
        }
        if (TextUtils.isEmpty(unitPrice)) {
            ToastUtil.showMsg("请输入单价");
            return;
        }
        if (TextUtils.isEmpty(fuelQuantity)) {
            ToastUtil.showMsg("请输入加油量");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showMsg("请输入加油金额");
            return;
        }
        // The presenter's parameter order (type, date, plate, km, unit price, litres, amount,
        // remark, photos) decides the keys, so the arguments follow it.
        mPresenter.submit(chooseRefuelType.getDictValue(), refuelTime, carNo,
                Double.parseDouble(thisKm), Double.parseDouble(unitPrice),
                Double.parseDouble(fuelQuantity), Double.parseDouble(price), remark, uploadImageList);
    }

    @OnClick({R.id.tvRefuelType, R.id.tvRefuelTime})
    public void onChooseView(View view) {
        // Hidden before either picker opens so the wheel is not drawn under the plate keyboard.
        if (mKingKeyboard != null && mKingKeyboard.isShow()) {
            mKingKeyboard.hide();
        }
        switch (view.getId()) {
            case R.id.tvRefuelType:
                showRefuelTypeWheel();
                break;
            case R.id.tvRefuelTime:
                showDateWheel();
                break;
            default:
                break;
        }
    }

    private void showRefuelTypeWheel() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("加油卡类型");
        // refuelTypeList may still be null here if the dictionary has not arrived yet.
        picker.setData(refuelTypeList);
        picker.setOnOptionPickedListener(this);
        picker.show();
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // Guards against a pick made before showDictTypeList has stored the list.
        if (refuelTypeList == null) {
            return;
        }
        // position indexes the same list given to setData, so it maps straight to the chosen
        // entry.
        chooseRefuelType = refuelTypeList.get(position);
        tvRefuelType.setText(chooseRefuelType.getDictLabel());
    }

    /**
     * The date is sent as picked ("yyyy-MM-dd"); nothing is appended to it.
     */
    private void showDateWheel() {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Kept for submit, which rejects an empty value, and also shown in the field.
                refuelTime = TimeUtil.dateFormat(year, month, day);
                tvRefuelTime.setText(refuelTime);
            }
        });
        // 年月日模式
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // Picking is limited to 30 days before through 30 days after today.
        wheelLayout.setRange(DateEntity.dayOnFuture(-30), DateEntity.dayOnFuture(30));
        wheelLayout.setDefaultValue(DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    @Override
    public void takePhoto() {
        // One fixed file name: each capture overwrites the last, and onActivityResult reads the
        // same path back.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Giving EXTRA_OUTPUT makes the camera write the full image to this file instead of
        // returning it in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, cameraIntent, file));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Picks from the shared external image collection; the chosen item's URI comes back in
        // onActivityResult.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean bean) {
        // Inserting at index 0 keeps the "-1" add tile last.
        uploadImageList.add(0, bean);
        imageAdapter.setData(uploadImageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or camera runs end here, and nothing is compressed or uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) return;
                Uri uri = data.getData();
                if (uri == null) return;
                // The content URI is turned into a file path because Luban compresses a File.
                compressOne(new File(PhotoUtil.getRealPathFromUri(this, uri)));
                break;
            case REQUEST_CAMERA:
                // The camera result carries no file, so the image is read from the path takePhoto
                // gave as EXTRA_OUTPUT.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
            default:
                break;
        }
    }

    private void showPhotoDialog() {
        // Created once and reused; both choices go through a permission check in the presenter.
        if (selectPhotoDialog == null) {
            // Built on first use only, so its two listeners are set once.
            selectPhotoDialog = new SelectPhotoDialog(ApplyRefuelingActivity.this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyRefuelingActivity.this);
                // The gallery choice goes to checkSelectPermissions and the camera choice goes to
                // checkPermissions.
                mPresenter.checkSelectPermissions(rxPermissions);
            });
            selectPhotoDialog.setOnTakePicture(() -> {
                RxPermissions rxPermissions = new RxPermissions(ApplyRefuelingActivity.this);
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
        // Luban runs the compression, and all three outcomes are reported through the listener
        // below.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The listener posts every outcome to mHandler, so the UI calls in
                        // handleMessage run on the thread that created it.
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        // The compressed file travels in obj and is cast back to File in
                        // handleMessage.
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
        /**
         * A weak reference, so get() may return null once the activity is gone.
         */
        private WeakReference<ApplyRefuelingActivity> mActivity;

        CompressHandler(ApplyRefuelingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApplyRefuelingActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading starts when compression begins and is not hidden on success here.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // The compressed file goes to the presenter's upload, whose result returns
                    // through successUpload.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    // Only the error path ends the loading here, then reports the failure.
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }
}
