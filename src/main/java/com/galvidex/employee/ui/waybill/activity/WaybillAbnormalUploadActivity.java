/*
 * Lets the user report a problem with a waybill. It loads the waybill's detail by the id in the
 * intent, collects up to three photos from the camera or the gallery, compresses and uploads each
 * one, and submits a remark together with the photo list. uploadImageList always keeps a
 * placeholder whose url is "-1", shown as the add tile. Uploaded images are inserted in front of
 * it, so size() - 1 is the photo count. The photo dialog's choices go to the presenter's
 * permission checks, and the results of the camera or gallery return through onActivityResult,
 * compressOne and CompressHandler before the presenter uploads them.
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
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.ui.waybill.contract.WaybillAbnormalUploadContract;
import com.galvidex.employee.ui.waybill.presenter.WaybillAbnormalUploadPresenter;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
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

public class WaybillAbnormalUploadActivity extends BaseActivity<WaybillAbnormalUploadPresenter> implements WaybillAbnormalUploadContract.View {
    private static final String INTENT_WAYBILL_ID_KEY = "intent_waybill_id_key";

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUnload)
    TextView tvUnload;
    @BindView(R.id.tvLoadingWeight)
    TextView tvLoadingWeight;
    @BindView(R.id.tvUnloadWeight)
    TextView tvUnloadWeight;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.rcvAttachment)
    RecyclerView rcvAttachment;

    UploadImageAdapter imageAdapter;

    private String waybillId;
    private SelectPhotoDialog selectPhotoDialog;

    /**
     * Request codes for startActivityForResult that tell onActivityResult which source a result
     * came from.
     */
    private static final int SELECT_PHOTO=1;
    private static final int REQUEST_CAMERA=2;

    /**
     * Message codes that the Luban callbacks post and CompressHandler switches on.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private CompressHandler mHandler;

    /**
     * This counts real photos only. The placeholder tile is not included.
     */
    final int MAX_UPLOAD_COUNT = 3;
    private List<UploadImageBean> uploadImageList = new ArrayList<>();

    public static void start(Context context, String waybillId) {
        Intent intent = new Intent(context, WaybillAbnormalUploadActivity.class);
        intent.putExtra(INTENT_WAYBILL_ID_KEY, waybillId);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        setTitle("异常上报");

        initImageList();

    }

    private void initImageList(){
        // Handler() binds to the looper of the thread that calls it. initUI runs on the UI thread,
        // so compression messages are handled there.
        mHandler = new CompressHandler(this);

        // The "-1" url marks this entry as the add tile rather than an image. The item click
        // handler checks for it.
        UploadImageBean defaultBean = new UploadImageBean();
        defaultBean.setUrl("-1");
        uploadImageList.add(defaultBean);

        imageAdapter = new UploadImageAdapter(this);
        WaybillAbnormalUploadActivity activity = this;
        imageAdapter.setOnImageAdapterListener((bean, position) -> {
            new MaterialDialog.Builder(activity)
                    .content("删除后无法恢复，确认删除？")
                    .title("提示")
                    .positiveText("取消")
                    .negativeText("确定")
                    .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        // The position can index uploadImageList directly because the adapter was
                        // given this same list.
                        uploadImageList.remove(position);
                        imageAdapter.setData(uploadImageList);
                    })
                    .show();
        });
        imageAdapter.setOnItemClick((position, bean) -> {
            // Tapping the add tile opens the photo dialog, and tapping any other tile opens a
            // preview.
            if(StringUtils.stringIsEquals("-1", bean.getUrl())){
                // Example: with [a, b, c, placeholder], size() - 1 is 3, so adding is refused.
                // With 2 photos the dialog opens.
                if(MAX_UPLOAD_COUNT == uploadImageList.size() - 1){
                    ToastUtil.showMsg("最多可上传3张");
                    return ;
                }
                showPhotoDialog();
            }else{
                List<PreviewImageViewInfo> previewList = new ArrayList<>();
                // The preview holds only the tapped image, so it opens at index 0.
                previewList.add(new PreviewImageViewInfo(bean.getUrl()));

                PreviewBuilder.from(activity)
                        .setImgs(previewList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();
            }

        });
        imageAdapter.setData(uploadImageList);

        rcvAttachment.addItemDecoration(new SpaceItemDecoration(10));
        // A 3-column grid holds the three photos plus the add tile on at most two rows.
        rcvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachment.setAdapter(imageAdapter);
    }

    @Override
    protected void initEventAndData() {
        // The waybill id is read here, after initUI, and the detail request fills the header
        // through showDetailData.
        waybillId = getIntent().getStringExtra(INTENT_WAYBILL_ID_KEY);
        mPresenter.getDetail(waybillId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_abnormal_upload;
    }

    @Override
    public void showDetailData(WaybillInfoBean data) {
        tvOrderNo.setText(data.getWaybillNo());

        tvLoading.setText(data.getLoading());
        tvUnload.setText(data.getUnload());
        tvProductName.setText("货物名称：" + data.getProductName());
        tvLoadingWeight.setText("装车：" + data.getLoadingWeight() + "吨");
        tvUnloadWeight.setText("卸车：" + data.getUnloadWeight() + "吨");
    }

    @Override
    public void successSubmit() {
        // Posts a success code on RxBus so that other screens listening for it can react, then
        // closes this screen.
        RxBus.get().send(RxBus.Code.SUCCESS_ABNORMAL_UPLOAD);
        ToastUtil.showMsg("异常上报成功");
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onSubmit(View view){
        String desc = etRemark.getText().toString();
        // Only the placeholder is left, which means no photo has been uploaded. Photos are checked
        // before the remark.
        if(uploadImageList.size() - 1 == 0){
            ToastUtil.showMsg("请上传照片");
            return ;
        }

        if(TextUtils.isEmpty(desc)){
            ToastUtil.showMsg("请描述异常情况");
            return ;
        }

        // The list passed to the presenter still includes the placeholder entry.
        mPresenter.submitAbnormal(desc, uploadImageList);
    }

    @Override
    public void takePhoto() {
        // Every capture uses the same file name and overwrites the last one. onActivityResult
        // rebuilds this exact path to find the photo.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean imageBean) {
        // Inserting at index 0 keeps the placeholder last. For example, [placeholder] becomes
        // [img, placeholder].
        uploadImageList.add(0, imageBean);
        imageAdapter.setData(uploadImageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture returns quietly, with no toast.
        if(resultCode != RESULT_OK){
            return;
        }
        switch(requestCode){
            case SELECT_PHOTO:
                if(data == null){
                    return;
                }else{
                    Uri uri = data.getData();
                    if(uri == null){
                        return;
                    }else{
                        // The gallery result is a content Uri, so it is turned into a file path
                        // before it is compressed.
                        String imgPath = PhotoUtil.getRealPathFromUri(this, uri);
                        compressOne(new File(imgPath));

                    }
                }
                break;
            case REQUEST_CAMERA:{
                // The camera result carries no data. The photo is read from the file that
                // takePhoto passed as EXTRA_OUTPUT.
                File imageDir = StorageUtil.getImageDir();
                File imageFile = new File(imageDir, "camera.jpg");
                compressOne(imageFile);

            }
            break;
        }
    }

    private void showPhotoDialog() {
        // The dialog is built once and then reused, so its two listeners are attached only the
        // first time.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");

            WaybillAbnormalUploadActivity activity = this;
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(activity)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(activity)));

        }

        selectPhotoDialog.show();
    }

    private void compressOne(File file){
        // Luban's custom gear limits the result to 1000 by 1000 pixels and to a maximum size of
        // 500.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each callback is posted through mHandler so that the loading view and
                        // the upload start on the handler's looper.
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        // The compressed file goes in message.obj, and CompressHandler casts it
                        // back to File.
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    @Override
    public void errorGrantPermissions(String message) {

    }

    /**
     * Being static and using a WeakReference, the handler does not keep the activity alive while
     * messages are still queued.
     */
    private static class CompressHandler extends Handler{
        private WeakReference<WaybillAbnormalUploadActivity> mActivity;
        CompressHandler(WaybillAbnormalUploadActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WaybillAbnormalUploadActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }

            switch(msg.what)
            {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Success does not hide the loading view here. Only the error branch below
                    // does.
                    activity.mPresenter.uploadImage((File)msg.obj);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }


}
