/*
 * Screen that confirms either loading or unloading of one waybill, chosen from the waybill's
 * status. The waybill id comes from the intent and goes to the presenter, which calls back
 * showDetailData to set arriveType and the labels. The photo tile opens a dialog for camera or
 * gallery. The chosen image is compressed by Luban, handed through CompressHandler, uploaded by
 * the presenter, and read by OCR to fill the weight field. Confirm parses that weight and submits
 * it with uploadImageList. Success posts an RxBus event and closes the screen.
 */
package com.galvidex.employee.ui.waybill.activity;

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

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.OcrDataInfoBean;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.enums.ArriveType;
import com.galvidex.employee.model.enums.WaybillStatus;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.ui.waybill.contract.WaybillLoadContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillLoadPresenter;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class WaybillLoadActivity extends BaseActivity<WaybillLoadPresenter> implements WaybillLoadContract.View {
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUnload)
    TextView tvUnload;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvLoadingWeight)
    TextView tvLoadingWeight;
    @BindView(R.id.tvUnloadWeight)
    TextView tvUnloadWeight;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.rcvAttachment)
    RecyclerView rcvAttachment;
    @BindView(R.id.btnConfirm)
    SuperButton btnConfirm;
    @BindView(R.id.tvPhotoTitle)
    TextView tvPhotoTitle;
    @BindView(R.id.arriveTypeTitle)
    TextView arriveTypeTitle;
    //拍照
    private static final int REQUEST_CAMERA = 2;
    //选择照片
    private static final int SELECT_PHOTO = 1;
    UploadImageAdapter imageAdapter;//图片选择

    private SelectPhotoDialog selectPhotoDialog;
    /**
     * 图片压缩开始
     */
    private static final int COMPRESS_START = 12;
    /**
     * 图片压缩成功
     */
    private static final int COMPRESS_SUCCESS = 13;
    /**
     * 图片压缩失败
     */
    private static final int COMPRESS_ERROR = 14;
    /**
     * 图片压缩对象
     */
    private CompressHandler mHandler;

    private static final String INTENT_WAYBILL_ID_KEY = "intent_waybill_id_key";

    private String waybillId;

    private int arriveType;

    final int MAX_UPLOAD_COUNT = 1;//最多上传1个

    /**
     * The adapter displays this list and submitArrive receives it. Its last entry is the "-1"
     * add-photo placeholder added in initImageList.
     */
    private List<UploadImageBean> uploadImageList = new ArrayList<>();

    /**
     * This is the only shown way to supply the waybill id. Without the extra, getStringExtra
     * returns null and getDetail is called with null.
     */
    public static void start(Context context, String waybillId) {
        Intent starter = new Intent(context, WaybillLoadActivity.class);
        starter.putExtra(INTENT_WAYBILL_ID_KEY, waybillId);
        context.startActivity(starter);
    }

    @Override
    public void errorGrantPermissions(String msg) {
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_loading;
    }

    @Override
    public void initUI() {
        super.initUI();
        initImageList();
    }

    private void initImageList() {
        // The handler must exist before any compression starts, because every compress callback
        // posts to mHandler. Created here on the UI thread, it handles messages on the main
        // looper.
        mHandler = new CompressHandler(this);
        UploadImageBean uploadImageBean = new UploadImageBean();
        uploadImageBean.setUrl("-1");
        uploadImageList.add(uploadImageBean);
        imageAdapter = new UploadImageAdapter(this);
        imageAdapter.setOnImageAdapterListener((item, position) -> {
            // The deletion runs in onNegative, whose button carries the confirm text; the positive
            // button carries the cancel text and only closes the dialog.
            new MaterialDialog.Builder(this).content("删除后无法恢复，确认删除？").title("提示").positiveText("取消").negativeText("确定").onNegative((dialog, which) -> {
                dialog.dismiss();
                // Removes by the position captured when the delete icon was tapped, then pushes
                // the whole list back to the adapter.
                uploadImageList.remove(position);
                imageAdapter.setData(uploadImageList);
            }).show();
        });
        imageAdapter.setOnItemClick((position, bean) -> {
            //"-1" 为添加图片的占位项
            if (StringUtils.stringIsEquals("-1", bean.getUrl())) {
                showPhotoDialog();
            } else {
                List<PreviewImageViewInfo> list = new ArrayList<>();
                list.add(new PreviewImageViewInfo(bean.getUrl()));
                PreviewBuilder.from(this)
                        .setImgs(list)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        imageAdapter.setData(uploadImageList);

        //设置分割线
        rcvAttachment.addItemDecoration(new SpaceItemDecoration(10));
        // Three columns per row, with 10 spacing from SpaceItemDecoration between tiles.
        rcvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachment.setAdapter(imageAdapter);
    }

    @Override
    protected void initEventAndData() {
        waybillId = getIntent().getStringExtra(INTENT_WAYBILL_ID_KEY);
        // The detail arrives asynchronously through showDetailData; until then arriveType is still
        // 0.
        mPresenter.getDetail(waybillId);
    }

    @Override
    public void showDetailData(WaybillInfoBean dataBean) {
        // Any other status leaves arriveType unchanged (0 on first call), so the block below falls
        // to the disabled branch unless an arrive code equals that value.
        if (dataBean.getWaybillStatus() == WaybillStatus.STATUS_DAIKAISHI.getCode()) {
            arriveType = ArriveType.TYPE_WCZC.getCode();
        } else if (dataBean.getWaybillStatus() == WaybillStatus.STATUS_YUNSHUZHONG.getCode()) {
            arriveType = ArriveType.TYPE_WCXC.getCode();
        } else {
            ToastUtil.showMsg("订单状态已变化");
        }

        if (arriveType == ArriveType.TYPE_WCZC.getCode()) {
            setTitle(getString(R.string.load_title));
            tvPhotoTitle.setText("拍摄装车磅单照片");
            arriveTypeTitle.setText("装车重量");
            btnConfirm.setText("确认装车");
            btnConfirm.setEnabled(true);
        } else if (arriveType == ArriveType.TYPE_WCXC.getCode()) {
            setTitle(getString(R.string.unload_title));
            tvPhotoTitle.setText("拍摄卸车磅单照片");
            arriveTypeTitle.setText("卸车重量");
            btnConfirm.setText("确认卸车");
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setText("不可操作");
            btnConfirm.setEnabled(false);
        }

        tvOrderNo.setText(dataBean.getWaybillNo());
        tvLoading.setText(dataBean.getLoading());
        tvUnload.setText(dataBean.getUnload());

        tvProductName.setText("货物名称：" + dataBean.getProductName());
        tvLoadingWeight.setText("装车：" + dataBean.getLoadingWeight() + "吨");
        tvUnloadWeight.setText("卸车：" + dataBean.getUnloadWeight() + "吨");
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            String inputWeight = etWeight.getText().toString();
            // An empty weight field stops submission. The weight normally arrives through OCR
            // after an upload, so an empty field is treated as no slip uploaded.
            if (TextUtils.isEmpty(inputWeight)) {
                ToastUtil.showMsg("请上传磅单");
                return;
            }
            // The typed or OCR-filled text is parsed as a double, for example "32.5" becomes 32.5
            // tonnes for the chosen arriveType; text that is no number, such as ".", is refused.
            double weight;
            try {
                weight = Double.parseDouble(inputWeight);
            } catch (NumberFormatException e) {
                ToastUtil.showMsg("重量输入有误");
                return;
            }
            // Sends the parsed weight, the arriveType chosen in showDetailData, and the image list
            // as it stands.
            mPresenter.submitArrive(weight, arriveType, uploadImageList);
        }
    }

    @Override
    public void successSubmit() {
        // Tells other subscribed screens that an arrive step succeeded before this one closes.
        RxBus.get().send(RxBus.Code.SUCCESS_WAYBILL_ARRIVE);
        ToastUtil.showMsg("操作成功");
        finish();
    }

    @Override
    public void takePhoto() {
        // The fixed name "camera.jpg" means each shot overwrites the last. onActivityResult
        // rebuilds the same path, because the camera writes to EXTRA_OUTPUT rather than returning
        // the file.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent getPhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = PhotoUtil.fromFile(this, getPhotoIntent, file);
        getPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //指定调用相机拍照后保存的路径
        //跳转到相机Activity
        startActivityForResult(getPhotoIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean fileBean) {
        // Keeps at most one uploaded image ahead of the placeholder. For example, ["-1"] becomes
        // [new, "-1"], and [old, "-1"] becomes [new, "-1"].
        if (uploadImageList.size() > 1)
            uploadImageList.set(0, fileBean);
        else
            uploadImageList.add(0, fileBean);
        imageAdapter.setData(uploadImageList);
        // OCR runs on the uploaded image's URL; its result comes back through showOcrData.
        mPresenter.getOrcData(fileBean.getUrl());
    }

    @Override
    public void showOcrData(OcrDataInfoBean bean) {
        // Overwrites whatever weight the user had typed; the field stays editable before confirm.
        etWeight.setText(bean.getNetWeight());
    }


    /**
     * 压缩图片 handler
     */
    private static class CompressHandler extends Handler {

        /**
         * A weak reference lets a finished activity be collected while compress messages are still
         * queued; handleMessage then skips work when get() returns null.
         */
        private WeakReference<WaybillLoadActivity> mActivity;

        CompressHandler(WaybillLoadActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WaybillLoadActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }

            // COMPRESS_START shows the loading indicator and only COMPRESS_ERROR hides it here; on
            // success the indicator stays up while the upload runs.
            switch (msg.what) {
                case COMPRESS_START:
                    //压缩开始
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    //压缩成功
                    File file = (File) msg.obj;
                    //上传上去去
                    activity.mPresenter.uploadImage(file);
                    break;
                case COMPRESS_ERROR:
                    //压缩失败
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * activcity 返回值接收
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns here, so no compression or upload is attempted.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //拍照返回结果，直接压缩 然后显示
            case REQUEST_CAMERA:
                // Same path that takePhoto gave the camera, so this file is the photo just taken.
                File file = new File(StorageUtil.getImageDir(), "camera.jpg");
                //对图片进行压缩
                compressOne(file);
                break;
            case SELECT_PHOTO:
                //选择照片返回结果呢，先压缩
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Converts the picked content Uri into a file path, because compressOne takes a
                // File.
                String realPath = PhotoUtil.getRealPathFromUri(this, uri);
                //对图片进行压缩
                compressOne(new File(realPath));
                break;
        }
    }

    /**
     * 展示选择 dialog
     */
    private void showPhotoDialog() {
        // The dialog and its two callbacks are created once and reused on later taps of the
        // placeholder.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> {
                // Both options go through the presenter's permission checks with a fresh
                // RxPermissions, rather than opening the gallery or camera directly.
                mPresenter.checkSelectPermissions(new RxPermissions(this));
            });
            selectPhotoDialog.setOnTakePicture(() -> {
                mPresenter.checkPermissions(new RxPermissions(this));
            });
        }
        selectPhotoDialog.show();
    }

    /**
     * 图片压缩  单张
     */
    private void compressOne(File file) {
        // CUSTOM_GEAR applies the limits set here: at most 1000 by 1000 and a size limit of 500.
        // The callbacks only post messages to mHandler, so the UI work happens on its looper.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        // The compressed file travels in msg.obj; CompressHandler casts it back to
                        // File before uploading.
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }
}
