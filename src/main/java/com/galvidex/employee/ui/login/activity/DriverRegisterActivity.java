/*
 * Runs the three-step driver registration screen. A ViewPager holds one fragment per step, and
 * RxBus events move the pager forward or back, or start picking a photo of a document. The photo
 * comes from the camera or the gallery and is compressed with Luban. The compressed file goes to
 * the presenter for upload. On success, the result is tagged with the event code that asked for it
 * and broadcast on RxBus. Compression callbacks are routed through CompressHandler, which holds
 * the activity only weakly.
 */
package com.galvidex.employee.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.dialog.SelectPhotoDialog;
import com.galvidex.employee.ui.login.contract.DriverRegisterContract;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep1Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep2Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep3Fragment;
import com.galvidex.employee.ui.login.presenter.DriverRegisterPresenter;
import com.galvidex.employee.util.LogUtil;
import com.galvidex.employee.util.PhotoUtil;
import com.galvidex.employee.util.StorageUtil;
import com.galvidex.employee.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 功能:司机注册，共三步
 */
public class DriverRegisterActivity extends BaseActivity<DriverRegisterPresenter> implements DriverRegisterContract
        .View {

    @BindView(R.id.view_pager)
    ViewPager pager;

    /**
     * These request codes match each started activity to its result in onActivityResult.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * These are Handler message types, not request codes; they only need to differ from each
     * other.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    private SelectPhotoDialog selectPhotoDialog;
    /**
     * The current page index, 0 to 2; it is moved by events 5 and 6 and follows the page shown,
     * swiped to or not.
     */
    private int step = 0;
    private CompressHandler mHandler;
    /**
     * Holds the upload event code of the document being picked. It is set before the dialog opens
     * and read back in successUpload, so only one pick is tracked at a time.
     */
    private int currentCode;

    public static void start(Context context) {
        Intent starter = new Intent(context, DriverRegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_register;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initUI() {
        super.initUI();
        // compressOne posts to this handler, so no photo may be compressed before initUI has run.
        mHandler = new CompressHandler(this);
        setTitle("提交资料");
        pager.setHorizontalScrollBarEnabled(true);
        // With three pages and a limit of 3, every step's fragment stays alive while the user
        // moves between steps.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 接收事件：5 下一步，6 上一步，20-28 选择对应证件照片
     */
    @Override
    public void onEventAccept(int code, Object data) {
        super.onEventAccept(code, data);
        if (code == RxBus.Code.REGISTER_NEXT_STEP) {
            pager.setCurrentItem(++step);
        } else if (code == RxBus.Code.REGISTER_PREV_STEP) {
            pager.setCurrentItem(--step);
        } else if (code == RxBus.Code.REGISTER_CLICK_UPLOAD_SFZRLM ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_SFZGHM ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_BRZSTX ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_JSZ ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZ ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZNJ ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_XSZ ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_DLYSZ ||
                code == RxBus.Code.REGISTER_CLICK_UPLOAD_CLCTZ) {
            // The code is remembered so that the later upload result can be tied back to the
            // document that asked for it.
            this.currentCode = code;
            showPhotoDialog();
        }
    }


    /**
     * 跳转回来的结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no compression or upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The camera wrote to the fixed file chosen in takePhoto, so the same path is
                    // rebuilt here. Each new photo overwrites the previous one.
                    File cameraFile = new File(StorageUtil.getImageDir(), "camera.jpg");
                    compressOne(cameraFile);
                    break;
                case SELECT_PHOTO:
                    if (data == null) {
                        return;
                    }
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The content URI is turned into a file path so Luban can read the image
                        // as a File.
                        String selectPath = PhotoUtil.getRealPathFromUri(this, selectedImage);
                        File selectFile = new File(selectPath);
                        compressOne(selectFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void errorGrantPermissions(String msg) {
    }

    /**
     * 调用系统相机
     */
    @Override
    public void takePhoto() {
        File cameraFile = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = PhotoUtil.fromFile(this, cameraIntent, cameraFile);
        // EXTRA_OUTPUT makes the camera save the full image to this file instead of returning a
        // thumbnail in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * 调用系统相册
     */
    @Override
    public void selectPhoto() {
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, SELECT_PHOTO);
    }

    @Override
    public void successUpload(UploadImageBean bean) {
        // The code saved in onEventAccept is attached so listeners can match this upload to the
        // document that asked for it.
        bean.setUploadCode(currentCode);
        // 19：图片上传完成事件
        RxBus.get().send(RxBus.Code.SUCCESS_REGISTER_UPLOAD_IMAGE, bean);
    }

    private void showPhotoDialog() {
        // The dialog is built once and reused. Both of its actions go to the presenter's
        // permission checks first.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(this)));
        }
        selectPhotoDialog.show();
    }

    private void compressOne(File file) {
        // Luban's custom gear caps the image at 1000 by 1000, with a size limit of 500.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each callback only posts a message, so the UI work runs on the thread
                        // where mHandler was created, whichever thread Luban calls back on.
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

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtil.d("onPageScrolled-->>>" + position);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.d("onPageSelected-->>>" + position);
            step = position;
            chooseStep(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtil.d("onPageScrollStateChanged-->>>" + state);
        }
    };

    private void chooseStep(int position) {
    }

    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page whose fragment it has not created
            // yet. Any position outside 0 to 2 falls back to step one, though getCount keeps
            // positions to 0, 1 and 2.
            if (position == 0) {
                return DriverRegisterStep1Fragment.newInstance();
            } else if (position == 1) {
                return DriverRegisterStep2Fragment.newInstance();
            } else if (position == 2) {
                return DriverRegisterStep3Fragment.newInstance();
            } else {
                return DriverRegisterStep1Fragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * The handler is static and holds the activity through a weak reference, so pending messages
     * do not keep a finished activity alive. Messages that arrive after the activity is collected
     * are dropped.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<DriverRegisterActivity> mActivity;

        CompressHandler(DriverRegisterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DriverRegisterActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // On success the loading state stays on while the upload runs; only the error
                    // path hides it here.
                    activity.showLoading();
                    break;

                case COMPRESS_SUCCESS:
                    File file = (File) msg.obj;
                    activity.mPresenter.uploadImage(file);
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
