/*
 * Collects a feedback text and up to 20 image attachments, then hands both to the presenter. The
 * attachment grid is backed by uploadImageList, whose last entry is a placeholder with url "-1"
 * that acts as the "add" tile. Tapping it opens a photo dialog whose options go through presenter
 * permission checks. The camera or gallery result comes back in onActivityResult and is compressed
 * by Luban in compressOne. The compression callbacks become messages on CompressHandler, whose
 * success branch passes the file to mPresenter.uploadImage, and successUpload adds the uploaded
 * bean to the grid. Submitting sends the text and the list, and successSubmit shows a toast and
 * closes the page.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvidex.employee.R;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.approval.adapter.UploadImageAdapter;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.ui.home.contract.FeedbackContract;
import com.galvidex.employee.ui.home.presenter.FeedbackPresenter;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.StringUtils;
import com.galvidex.employee.util.ToastUtil;
import com.galvidex.employee.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.etSuggestContent)
    EditText etSuggestContent;

    @BindView(R.id.rcvAttachmentList)
    RecyclerView rcvAttachmentList;
    UploadImageAdapter imageAdapter;
    /**
     * Counts real images only; the "-1" placeholder tile is not included in this limit.
     */
    final int MAX_UPLOAD_COUNT = 20;

    /**
     * 上传图片选项
     */
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Created in initEventAndData; compressOne posts every compression callback to it, so it must
     * exist before any compression starts.
     */
    private CompressHandler mHandler;
    /**
     * Message codes that carry the compression listener's start, success and error callbacks to
     * CompressHandler.handleMessage.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a gallery result from a camera result.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Backing list for the attachment grid; because uploads are inserted at index 0, the "-1"
     * placeholder added in initUI stays last.
     */
    List<UploadImageBean> uploadImageList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("意见反馈");
        // The placeholder entry, which the adapter shows as the add tile; the item-click handler
        // checks for url "-1" to recognise it.
        UploadImageBean imageBean = new UploadImageBean();
        imageBean.setUrl("-1");
        uploadImageList.add(imageBean);
        imageAdapter = new UploadImageAdapter(this);
        imageAdapter.setOnImageAdapterListener(new UploadImageAdapter.OnImageAdapterListener() {
            @Override
            public void onRemoveClick(UploadImageBean item, int position) {
                // position indexes uploadImageList directly. Deletion runs in the onNegative
                // callback, which is the button labelled 确定; the positive button labelled 取消 has
                // no callback here.
                new MaterialDialog.Builder(FeedbackActivity.this)
                        .content("删除后无法恢复，确认删除？").title("提示")
                        .positiveText("取消")
                        .negativeText("确定")
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            uploadImageList.remove(position);
                            imageAdapter.setData(uploadImageList);
                        }).show();
            }
        });
        imageAdapter.setOnItemClick((position, item) -> {
            if (StringUtils.stringIsEquals("-1", item.getUrl())) {
                // size() - 1 excludes the placeholder. For example, 20 uploaded images plus the
                // placeholder give 21 - 1 = 20, so the toast shows and no dialog opens.
                if (MAX_UPLOAD_COUNT == (uploadImageList.size() - 1)) {
                    ToastUtil.showMsg("最多可上传" + MAX_UPLOAD_COUNT + "张");
                    return;
                }
                showPhotoDialog();
            } else {
                // Any real image opens a one-item preview starting at index 0, using that item's
                // url.
                List<PreviewImageViewInfo> list = new ArrayList<>();
                list.add(new PreviewImageViewInfo(item.getUrl()));
                PreviewBuilder.from(FeedbackActivity.this).setImgs(list).setCurrentIndex(0)
                        .setSingleFling(true).setProgressColor(R.color.xui_config_color_main_theme)
                        .setType(PreviewBuilder.IndicatorType.Number).start();
            }
        });
        imageAdapter.setData(uploadImageList);
        rcvAttachmentList.addItemDecoration(new SpaceItemDecoration(10));
        // Three columns, with SpaceItemDecoration(10) spacing added just before.
        rcvAttachmentList.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachmentList.setAdapter(imageAdapter);
    }

    @Override
    protected void initEventAndData() {
        mHandler = new CompressHandler(this);
    }


    @Override
    public void errorGrantPermissions(String permission) {

    }


    @Override
    public void successSubmit() {
        ToastUtil.showMsg("您的反馈已收到,平台将会持续关注");
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick(View view) {
        String content = etSuggestContent.getText().toString();

        // The list still holds the "-1" placeholder entry, and the content may be empty; both go
        // to the presenter unchanged.
        mPresenter.submit(content, uploadImageList);
    }


    @Override
    public void takePhoto() {
        // Fixed file name, so each capture overwrites the previous one; onActivityResult rebuilds
        // this same path to find the photo.
        final File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = PhotoUtil.fromFile(this, takePhotoIntent, file);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Gallery pick limited to image MIME types; the chosen item's Uri comes back in
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean uploadImageBean) {
        // Inserting at index 0 keeps the placeholder at the end; the adapter then receives the
        // whole list again.
        uploadImageList.add(0, uploadImageBean);
        imageAdapter.setData(uploadImageList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for both request codes before the switch.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:// 点击相机 获取拍照到的图片地址
                File file = new File(StorageUtil.getImageDir(), "camera.jpg");
                // 压缩图片
                compressOne(file);
                break;
            case SELECT_PHOTO:// 点击相册 获取到图片所在相册的地址
                if (data == null) return;
                Uri uri = data.getData();
                if (uri == null) return;
                // The content Uri is turned into a file path by PhotoUtil so that Luban can
                // compress it from a File.
                String selectPhotoPath = PhotoUtil.getRealPathFromUri(this, uri);
                File selectPhotoFile = new File(selectPhotoPath);
                // 压缩图片
                compressOne(selectPhotoFile);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出上传图片选项
     */
    private void showPhotoDialog() {
        // The dialog is built once and reused; its options don't open intents directly but ask the
        // presenter to check permissions first.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(FeedbackActivity.this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(FeedbackActivity.this)));
        }
        selectPhotoDialog.show();
    }

    /**
     * Custom gear caps width and height at 1000 with a max size of 500. The listener does no UI
     * work itself and only forwards each callback as a message to mHandler.
     */
    private void compressOne(File file) {
        //压缩图片
        Luban.compress(this, file).putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        //开始压缩时调用
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        Message message = new Message();
                        // obj carries the compressed file that the handler's success branch reads
                        // back.
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Static, holding the activity only through a WeakReference, so queued messages don't keep a
     * finished activity in memory; it is built with the no-argument Handler constructor on the
     * thread that runs initEventAndData.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<FeedbackActivity> mActivity;

        CompressHandler(FeedbackActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is dropped without any UI
            // work.
            FeedbackActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START: {
                    activity.showLoading();
                    break;
                }
                case COMPRESS_SUCCESS: {
                    File file = (File) msg.obj;
                    // Passes the compressed file to the presenter for upload.
                    activity.mPresenter.uploadImage(file);
                    break;
                }
                case COMPRESS_ERROR: {
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                }
                default:
                    break;
            }
        }
    }
}
