/*
 * Drives the second page of the driver sign-up flow. It fills the licence and certificate slots
 * from a JSON draft kept in preferences, lets the user request, preview or remove a photo, and
 * checks that all four items are present before moving on. Navigation and photo requests go out as
 * RxBus codes, and finished uploads come back through onEventAccept as an UploadImageBean whose
 * code names the slot. Every change reloads the draft first, edits one slot, then writes the whole
 * draft back. The typed certificate number is handed to the presenter rather than saved here.
 */
package com.galvidex.employee.ui.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvidex.employee.R;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.bean.PreviewImageViewInfo;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.ui.base.BaseFragment;
import com.galvidex.employee.ui.login.contract.DriverRegisterStep2Contract;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep2Presenter;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Second registration step: the driving licence, the qualification certificate number, the
 * certificate and its annual check. The draft is kept in preferences, shared with the other
 * steps.
 */
public class DriverRegisterStep2Fragment extends BaseFragment<DriverRegisterStep2Presenter> implements DriverRegisterStep2Contract.View {

    /**
     * Filled by the view binding from these annotations and set back to null by its unbind.
     */
    @BindView(R.id.etQualificationNo)
    EditText etQualificationNo;
    @BindView(R.id.ivDriverLicenseFileUrl)
    ImageView ivDriverLicenseFileUrl;
    @BindView(R.id.ivQualificationFileUrl)
    ImageView ivQualificationFileUrl;
    @BindView(R.id.ivQualificationYearFileUrl)
    ImageView ivQualificationYearFileUrl;
    @BindView(R.id.ibnRemoveDriverLicense)
    ImageButton ibnRemoveDriverLicense;
    @BindView(R.id.ibnRemoveQualification)
    ImageButton ibnRemoveQualification;
    @BindView(R.id.ibnRemoveQualificationYear)
    ImageButton ibnRemoveQualificationYear;

    /**
     * In-memory copy of the shared draft. The read paths use it as it is, while every write path
     * first replaces it with a fresh load.
     */
    private RegisterDriverVO driverInfo;

    /**
     * Takes no arguments; all of the page's state comes from the stored draft.
     */
    public static DriverRegisterStep2Fragment newInstance() {
        return new DriverRegisterStep2Fragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_license_info;
    }

    @Override
    protected void initEventAndData() {
        // A draft left from an earlier visit refills the form.
        driverInfo = loadDraft();
        // The number is restored as it was stored. showImage does nothing for an empty url, so
        // slots without a photo keep the placeholder from the layout.
        etQualificationNo.setText(driverInfo.getQualificationNo());
        showImage(driverInfo.getDriverLicenseFileUrl(), ivDriverLicenseFileUrl, ibnRemoveDriverLicense);
        showImage(driverInfo.getQualificationFileUrl(), ivQualificationFileUrl, ibnRemoveQualification);
        showImage(driverInfo.getQualificationYearFileUrl(), ivQualificationYearFileUrl, ibnRemoveQualificationYear);
    }

    @OnClick({R.id.btnPrevStep, R.id.btnNextStep})
    public void onStepClick(View view) {
        // Both step buttons share this handler, and the view id selects the direction.
        switch (view.getId()) {
            case R.id.btnPrevStep:
                //上一步
                RxBus.get().send(RxBus.Code.REGISTER_PREV_STEP);
                break;
            case R.id.btnNextStep:
                // Read once before the checks, so the value that is tested is the same value
                // handed on below.
                String qualificationNo = etQualificationNo.getText().toString();
                // Checks run in screen order and stop at the first failure.
                if (TextUtils.isEmpty(driverInfo.getDriverLicenseFileUrl())) {
                    ToastUtil.showMsg("请上传驾驶证");
                    return;
                }
                if (TextUtils.isEmpty(qualificationNo)) {
                    ToastUtil.showMsg("请输入从业资格证号");
                    return;
                }
                if (TextUtils.isEmpty(driverInfo.getQualificationFileUrl())) {
                    ToastUtil.showMsg("请上传从业资格证");
                    return;
                }
                if (TextUtils.isEmpty(driverInfo.getQualificationYearFileUrl())) {
                    ToastUtil.showMsg("请上传从业资格证年检");
                    return;
                }
                // The draft is reloaded so fields saved by the other steps are kept.
                driverInfo = loadDraft();
                driverInfo.setQualificationNo(qualificationNo);
                // The number reaches the presenter together with the freshly loaded draft; this
                // method does not call saveDraft itself.
                mPresenter.onNext(driverInfo);
                //下一步
                RxBus.get().send(RxBus.Code.REGISTER_NEXT_STEP);
                break;
        }
    }

    @OnClick({R.id.ibnRemoveDriverLicense, R.id.ibnRemoveQualification, R.id.ibnRemoveQualificationYear})
    public void onRemoveUpload(View view) {
        // The clicked view is the remove button itself, so hiding it needs no lookup; resetImage
        // below leaves the button alone.
        view.setVisibility(View.GONE);
        // Reloaded so that clearing one slot does not roll back fields written by other pages
        // since the last load.
        driverInfo = loadDraft();
        switch (view.getId()) {
            case R.id.ibnRemoveDriverLicense:
                // Both the url and the file name are blanked. The empty url is what onUploadClick
                // and the next-step checks read as "no photo".
                driverInfo.setDriverLicenseFileUrl("");
                driverInfo.setDriverLicenseFileName("");
                resetImage(ivDriverLicenseFileUrl);
                break;
            case R.id.ibnRemoveQualification:
                driverInfo.setQualificationFileUrl("");
                driverInfo.setQualificationFileName("");
                resetImage(ivQualificationFileUrl);
                break;
            case R.id.ibnRemoveQualificationYear:
                driverInfo.setQualificationYearFileUrl("");
                driverInfo.setQualificationYearFileName("");
                resetImage(ivQualificationYearFileUrl);
                break;
        }
        // Written once after the switch, so the whole reloaded draft, with one slot cleared,
        // replaces the stored copy.
        saveDraft();
    }

    @OnClick({R.id.ivDriverLicenseFileUrl, R.id.ivQualificationFileUrl, R.id.ivQualificationYearFileUrl})
    public void onUploadClick(View view) {
        // An empty slot asks the host for a photo (23, 24 or 25); a filled slot opens a preview.
        switch (view.getId()) {
            case R.id.ivDriverLicenseFileUrl:
                // Uses the in-memory draft without reloading it; the upload and remove paths of
                // this page keep it current.
                if (TextUtils.isEmpty(driverInfo.getDriverLicenseFileUrl())) {
                    // The code sent here is the upload code that onEventAccept later expects back
                    // inside UploadImageBean.
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_JSZ);
                } else {
                    showPreviewImage(driverInfo.getDriverLicenseFileUrl());
                }
                break;
            case R.id.ivQualificationFileUrl:
                if (TextUtils.isEmpty(driverInfo.getQualificationFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZ);
                } else {
                    showPreviewImage(driverInfo.getQualificationFileUrl());
                }
                break;
            case R.id.ivQualificationYearFileUrl:
                if (TextUtils.isEmpty(driverInfo.getQualificationYearFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZNJ);
                } else {
                    showPreviewImage(driverInfo.getQualificationYearFileUrl());
                }
                break;
        }
    }

    @Override
    public void onEventAccept(int eventTag, Object object) {
        super.onEventAccept(eventTag, object);
        // 19: image upload finished; only the codes of this step are taken.
        if (eventTag == RxBus.Code.SUCCESS_REGISTER_UPLOAD_IMAGE) {
            // Event 19 carries an UploadImageBean, and its upload code tells which slot was
            // filled.
            UploadImageBean uploadImageBean = (UploadImageBean) object;
            int uploadCode = uploadImageBean.getUploadCode();
            // 23 to 25 are this page's three slot codes; a code such as 22 or 26 belongs to a slot
            // elsewhere and is ignored here without touching the draft.
            if (uploadCode < 23 || uploadCode > 25) {
                return;
            }
            // Reloaded so the save below does not overwrite what other pages have stored.
            driverInfo = loadDraft();
            switch (uploadCode) {
                case RxBus.Code.REGISTER_CLICK_UPLOAD_JSZ:
                    // The url drives both the display and the checks; the file name is stored
                    // alongside it.
                    driverInfo.setDriverLicenseFileUrl(uploadImageBean.getUrl());
                    driverInfo.setDriverLicenseFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivDriverLicenseFileUrl, ibnRemoveDriverLicense);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZ:
                    driverInfo.setQualificationFileUrl(uploadImageBean.getUrl());
                    driverInfo.setQualificationFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivQualificationFileUrl, ibnRemoveQualification);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_CYZGZNJ:
                    driverInfo.setQualificationYearFileUrl(uploadImageBean.getUrl());
                    driverInfo.setQualificationYearFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivQualificationYearFileUrl, ibnRemoveQualificationYear);
                    break;
            }
            // Saved after the switch; the range check above guarantees one of the three slots was
            // set.
            saveDraft();
        }
    }

    /**
     * Reads the draft JSON from the "file_user_info" preference file under the key shared with the
     * other register pages, and parses it afresh on every call.
     */
    private RegisterDriverVO loadDraft() {
        String userInfoJson = PreferenceUtils.getString("file_user_info", "user_driver_register_info");
        return GsonUtil.gsonToBean(userInfoJson, RegisterDriverVO.class);
    }

    private void saveDraft() {
        // Serializes the whole draft, not one field, so whatever driverInfo holds replaces the
        // stored copy entirely.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(driverInfo));
    }

    /**
     * Shows an uploaded photo in its slot with the remove button; an empty url leaves the slot as
     * it is.
     */
    private void showImage(String url, ImageView imageView, ImageButton removeButton) {
        // Leaves both the image and the remove button untouched, so this method can never clear a
        // slot; clearing goes through resetImage.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        removeButton.setVisibility(View.VISIBLE);
        // CENTER_CROP makes the photo fill the slot; resetImage switches back to CENTER_INSIDE for
        // the placeholder icon.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the image asynchronously and sets it on the view when ready, with the
        // request tied to the activity's lifecycle.
        Glide.with(getActivity()).load(url).into(imageView);
    }

    private void resetImage(ImageView imageView) {
        // Shows the upload icon again; hiding the remove button is left to the caller.
        imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_upload_image));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * 图片预览
     */
    private void showPreviewImage(String url) {
        // A one-item list, so index 0 is the only valid start position for the viewer.
        List<PreviewImageViewInfo> imgs = new ArrayList<>();
        imgs.add(new PreviewImageViewInfo(url));
        PreviewBuilder.from(getActivity())
                .setImgs(imgs)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setProgressColor(R.color.colorPrimary)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start();
    }
}
