/*
 * Collects the vehicle part of a driver registration: a plate number typed on a KingKeyboard and
 * three document images, all kept in a RegisterDriverVO stored as JSON under one preferences key
 * that the other registration steps also use. initEventAndData fills the views from that JSON, and
 * each handler that changes an image reloads the record, edits it and writes it back. Tapping an
 * empty image slot sends an RxBus code; the SUCCESS_REGISTER_UPLOAD_IMAGE event later brings the
 * URL back through onEventAccept. Submit checks the plate and the three URLs, then passes the
 * record with the plate to the presenter, whose successSubmit clears the key and opens
 * MainActivity.
 */
package com.galvidex.employee.ui.login.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.keyboard.KingKeyboard;
import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.login.contract.DriverRegisterStep3Contract;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep3Presenter;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Views and click handlers are wired by DriverRegisterStep3Fragment_ViewBinding, and the presenter
 * comes from initInject, so both must be in place before any handler runs.
 */
public class DriverRegisterStep3Fragment extends BaseFragment<DriverRegisterStep3Presenter> implements DriverRegisterStep3Contract.View {


    @BindView(R.id.etCarNo)
    EditText etCarNo;
    @BindView(R.id.ivDrivingLicenseFileUrl)
    ImageView ivDrivingLicenseFileUrl;
    @BindView(R.id.ivRoadFileUrl)
    ImageView ivRoadFileUrl;
    @BindView(R.id.ivCarFileUrl)
    ImageView ivCarFileUrl;
    @BindView(R.id.ibnRemoveCar)
    ImageButton ibnRemoveCar;
    @BindView(R.id.ibnRemoveRoad)
    ImageButton ibnRemoveRoad;
    @BindView(R.id.ibnRemoveDrivingLicense)
    ImageButton ibnRemoveDrivingLicense;


    @BindView(R.id.keyboardParent)
    LinearLayout keyboardParent;
    /**
     * Created only in initUI; onResume and onDestroy call it directly, so they depend on initUI
     * having run, while onUploadClick checks it for null.
     */
    private KingKeyboard licensePlateKingKeyboard;

    /**
     * Length of the plate text just before an edit, written in beforeTextChanged and read in
     * onTextChanged to pick out the first character typed into an empty field.
     */
    int beforeCount;

    /**
     * The upload taps read this copy to decide between upload and preview, and so do the submit
     * checks, so it has to match what was last written to preferences.
     */
    private RegisterDriverVO driverInfo;

    /**
     * Set to the id of the tapped image view on each upload tap.
     */
    private int currentUploadTypeId;

    public static DriverRegisterStep3Fragment newInstance() {
        return new DriverRegisterStep3Fragment();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_vehicle_info;
    }

    @Override
    public void initUI() {
        super.initUI();
        // The plate field is registered with keyboard type 1028, the same value the watcher below
        // compares getKeyboardType against.
        licensePlateKingKeyboard = new KingKeyboard(getActivity(), keyboardParent);
        licensePlateKingKeyboard.register(etCarNo, 1028);

        // Switches the keyboard layout by the text length: an empty field with a layout other than
        // 1028 gets key -102, and a first character typed into an empty field while the layout is
        // 1028 gets key -2.
        etCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCount = TextUtils.isEmpty(s) ? 0 : s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    if (licensePlateKingKeyboard.getKeyboardType() != 1028) {
                        licensePlateKingKeyboard.sendKey(-102);
                    }
                } else {
                    // Both tests are needed: typing into an empty field gives beforeCount 0 and
                    // length 1, so -2 is sent, but deleting from 2 characters down to 1 gives
                    // beforeCount 2, so nothing is sent.
                    if (s.length() == 1 && beforeCount == 0) {
                        if (licensePlateKingKeyboard.getKeyboardType() == 1028) {
                            licensePlateKingKeyboard.sendKey(-2);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @Override
    protected void initEventAndData() {
        // Restores whatever the shared record already holds, so coming back to this step shows the
        // plate and images entered before.
        String userInfoJson = PreferenceUtils.getString("file_user_info", "user_driver_register_info");
        driverInfo = GsonUtil.gsonToBean(userInfoJson, RegisterDriverVO.class);
        if (!TextUtils.isEmpty(driverInfo.getCarNo())) {
            etCarNo.setText(driverInfo.getCarNo());
        }
        if (!TextUtils.isEmpty(driverInfo.getDrivingLicenseFileUrl())) {
            ibnRemoveDrivingLicense.setVisibility(View.VISIBLE);
            // Loaded photos use CENTER_CROP to fill the slot, while the placeholder icon uses
            // CENTER_INSIDE; onRemoveUpload switches back to the placeholder.
            ivDrivingLicenseFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).load(driverInfo.getDrivingLicenseFileUrl()).into(ivDrivingLicenseFileUrl);
        }
        if (!TextUtils.isEmpty(driverInfo.getRoadFileUrl())) {
            ibnRemoveRoad.setVisibility(View.VISIBLE);
            ivRoadFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).load(driverInfo.getRoadFileUrl()).into(ivRoadFileUrl);
        }
        if (!TextUtils.isEmpty(driverInfo.getCarFileUrl())) {
            ibnRemoveCar.setVisibility(View.VISIBLE);
            ivCarFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).load(driverInfo.getCarFileUrl()).into(ivCarFileUrl);
        }
    }

    @OnClick({R.id.btnPrevStep, R.id.btnSubmit})
    public void onStepClick(View view) {
        switch (view.getId()) {
            case R.id.btnPrevStep:
                //上一步
                RxBus.get().send(RxBus.Code.REGISTER_PREV_STEP);
                break;
            case R.id.btnSubmit:
                //提交
                String carNo = etCarNo.getText().toString();
                // The checks run in a fixed order (plate, driving licence, road and car image
                // URLs) and stop at the first value that is missing, so each tap shows at most one
                // toast.
                if (TextUtils.isEmpty(carNo)) {
                    ToastUtil.showMsg("请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(driverInfo.getDrivingLicenseFileUrl())) {
                    ToastUtil.showMsg("请上传行驶证");
                    return;
                }
                if (TextUtils.isEmpty(driverInfo.getRoadFileUrl())) {
                    ToastUtil.showMsg("请上传道路运输证");
                    return;
                }
                if (TextUtils.isEmpty(driverInfo.getCarFileUrl())) {
                    ToastUtil.showMsg("请上传车辆车头照");
                    return;
                }

                // Reloaded so the fields saved by the earlier steps are current; the image URLs
                // just checked match, because every image change writes the record back.
                String userInfoJson = PreferenceUtils.getString("file_user_info", "user_driver_register_info");
                driverInfo = GsonUtil.gsonToBean(userInfoJson, RegisterDriverVO.class);
                driverInfo.setCarNo(carNo);
                mPresenter.onSubmit(driverInfo);
                break;
        }
    }

    @OnClick({R.id.ibnRemoveCar, R.id.ibnRemoveRoad, R.id.ibnRemoveDrivingLicense})
    public void onRemoveUpload(View view) {
        // Hides the tapped remove button itself; the matching slot then gets the placeholder icon,
        // and its URL and file name are blanked in the record.
        view.setVisibility(View.GONE);
        // Reloaded first, so the fields the other steps have saved meanwhile are written back too.
        driverInfo = GsonUtil.gsonToBean(PreferenceUtils.getString("file_user_info", "user_driver_register_info"), RegisterDriverVO.class);
        switch (view.getId()) {
            case R.id.ibnRemoveCar:
                driverInfo.setCarFileUrl("");
                driverInfo.setCarFileName("");
                ivCarFileUrl.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_upload_image));
                ivCarFileUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case R.id.ibnRemoveRoad:
                driverInfo.setRoadFileUrl("");
                driverInfo.setRoadFileName("");
                ivRoadFileUrl.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_upload_image));
                ivRoadFileUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case R.id.ibnRemoveDrivingLicense:
                driverInfo.setDrivingLicenseFileUrl("");
                driverInfo.setDrivingLicenseFileName("");
                ivDrivingLicenseFileUrl.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_upload_image));
                ivDrivingLicenseFileUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
        }
        // Saving the blanked URL makes the next tap on that slot request an upload instead of
        // opening a preview.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(driverInfo));
    }

    @OnClick({R.id.ivDrivingLicenseFileUrl, R.id.ivRoadFileUrl, R.id.ivCarFileUrl})
    public void onUploadClick(View view) {
        // The plate keyboard is closed before an upload request or preview is started.
        if (licensePlateKingKeyboard != null) {
            licensePlateKingKeyboard.hide();
        }
        currentUploadTypeId = view.getId();
        // An empty URL means the slot has no image yet, so the tap sends that slot's upload code;
        // otherwise the stored image opens full screen.
        switch (view.getId()) {
            case R.id.ivDrivingLicenseFileUrl:
                if (TextUtils.isEmpty(driverInfo.getDrivingLicenseFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_XSZ);
                } else {
                    showPreviewImage(driverInfo.getDrivingLicenseFileUrl());
                }
                break;
            case R.id.ivRoadFileUrl:
                if (TextUtils.isEmpty(driverInfo.getRoadFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_DLYSZ);
                } else {
                    showPreviewImage(driverInfo.getRoadFileUrl());
                }
                break;
            case R.id.ivCarFileUrl:
                if (TextUtils.isEmpty(driverInfo.getCarFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_CLCTZ);
                } else {
                    showPreviewImage(driverInfo.getCarFileUrl());
                }
                break;
        }
    }

    @Override
    public void onEventAccept(int eventTag, Object object) {
        super.onEventAccept(eventTag, object);
        // 19: image upload finished
        if (eventTag == RxBus.Code.SUCCESS_REGISTER_UPLOAD_IMAGE) {
            // The upload code in the payload is the same RxBus code that onUploadClick sent, and
            // it picks the slot to fill; an unknown code leaves the record unchanged, but it is
            // still written back.
            UploadImageBean uploadImageBean = (UploadImageBean) object;
            // Every step hears this event; reloading keeps what the other steps have just saved.
            driverInfo = GsonUtil.gsonToBean(PreferenceUtils.getString("file_user_info", "user_driver_register_info"), RegisterDriverVO.class);
            switch (uploadImageBean.getUploadCode()) {
                case RxBus.Code.REGISTER_CLICK_UPLOAD_XSZ:
                    driverInfo.setDrivingLicenseFileUrl(uploadImageBean.getUrl());
                    driverInfo.setDrivingLicenseFileName(uploadImageBean.getFileName());
                    ibnRemoveDrivingLicense.setVisibility(View.VISIBLE);
                    ivDrivingLicenseFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getActivity()).load(uploadImageBean.getUrl()).into(ivDrivingLicenseFileUrl);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_DLYSZ:
                    driverInfo.setRoadFileUrl(uploadImageBean.getUrl());
                    driverInfo.setRoadFileName(uploadImageBean.getFileName());
                    ibnRemoveRoad.setVisibility(View.VISIBLE);
                    ivRoadFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getActivity()).load(uploadImageBean.getUrl()).into(ivRoadFileUrl);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_CLCTZ:
                    driverInfo.setCarFileUrl(uploadImageBean.getUrl());
                    driverInfo.setCarFileName(uploadImageBean.getFileName());
                    ibnRemoveCar.setVisibility(View.VISIBLE);
                    ivCarFileUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getActivity()).load(uploadImageBean.getUrl()).into(ivCarFileUrl);
                    break;
            }
            // Saved so that the upload taps, the removals and the other steps all see the new URL
            // and file name.
            PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(driverInfo));
        }
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("资料上传成功，请等待审核");
        // Clearing the shared key drops the whole draft, so a later registration starts empty; the
        // NEW_TASK and CLEAR_TASK flags make MainActivity the only screen left.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", "");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * 图片预览
     */
    private void showPreviewImage(String url) {
        // The previewer is given a one-image list, opened at index 0 and with a number indicator.
        List<PreviewImageViewInfo> imgs = new ArrayList<>();
        PreviewImageViewInfo previewImageViewInfo = new PreviewImageViewInfo(url);
        imgs.add(previewImageViewInfo);
        PreviewBuilder.from(getActivity())
                .setImgs(imgs)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setProgressColor(R.color.colorPrimary)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and destroy events on to the keyboard.
        licensePlateKingKeyboard.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        licensePlateKingKeyboard.onDestroy();
    }

}
