/*
 * Collects the first registration step and keeps it as a JSON draft in preferences that the other
 * steps share. The form is refilled from the draft once per view; each photo change reloads the
 * draft, edits one slot and writes it back. Typed text is written into the reloaded draft and
 * handed to the presenter only when Next passes validation. Photo slots talk to the host over
 * RxBus: a tap on an empty slot sends that slot's code, and the upload-success event carrying the
 * same code fills it.
 */
package com.galvidex.employee.ui.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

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
import com.galvidex.employee.ui.login.contract.DriverRegisterStep1Contract;
import com.galvidex.employee.ui.login.presenter.DriverRegisterStep1Presenter;
import com.galvidex.employee.util.PreferenceUtils;
import com.galvidex.employee.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * First registration step: driver or escort, name, ID number and validity, home address, the two
 * sides of the ID card and a formal portrait. The draft is kept in preferences, shared with the
 * other steps.
 */
public class DriverRegisterStep1Fragment extends BaseFragment<DriverRegisterStep1Presenter> implements DriverRegisterStep1Contract.View {

    /**
     * Bound by ButterKnife in onCreateView; only the escort button is bound, so its checked state
     * alone decides the type.
     */
    @BindView(R.id.rbnEscort)
    RadioButton rbnEscort;
    @BindView(R.id.etDriverName)
    EditText etDriverName;
    @BindView(R.id.etIdentityNo)
    EditText etIdentityNo;
    @BindView(R.id.etIdentityTime)
    EditText etIdentityTime;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    /**
     * Each image slot pairs with one of the remove buttons declared below, which showImage shows
     * and onRemoveUpload hides.
     */
    @BindView(R.id.ivIdentityPersonFileUrl)
    ImageView ivIdentityPersonFileUrl;
    @BindView(R.id.ivIdentityNationFileUrl)
    ImageView ivIdentityNationFileUrl;
    @BindView(R.id.ivDriverFileUrl)
    ImageView ivDriverFileUrl;
    @BindView(R.id.ibnRemoveIdentityPerson)
    ImageButton ibnRemoveIdentityPerson;
    @BindView(R.id.ibnRemoveIdentityNation)
    ImageButton ibnRemoveIdentityNation;
    @BindView(R.id.ibnRemoveDriver)
    ImageButton ibnRemoveDriver;

    /**
     * Working copy of the draft; it is reassigned from preferences before every change and
     * saveDraft writes exactly this object, so onUploadClick can read it to tell empty slots from
     * filled ones.
     */
    private RegisterDriverVO driverInfo;

    public static DriverRegisterStep1Fragment newInstance() {
        return new DriverRegisterStep1Fragment();
    }

    @Override
    protected void initInject() {
        // Builds a fresh fragment component and sets mPresenter, which BaseFragment attaches right
        // after this call returns.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_personal_info;
    }

    @Override
    protected void initEventAndData() {
        // A draft left from an earlier visit refills the form.
        driverInfo = loadDraft();
        // Type 2 is escort; any other value leaves the radio buttons as the layout sets them.
        if (driverInfo.getDriverType() == 2) {
            rbnEscort.setChecked(true);
        }
        etDriverName.setText(driverInfo.getDriverName());
        etIdentityNo.setText(driverInfo.getIdentityNo());
        etIdentityTime.setText(driverInfo.getIdentityTime());
        etDetailAddress.setText(driverInfo.getDetailAddress());
        // An empty url leaves its slot at the placeholder, so only photos already uploaded appear
        // with a remove button.
        showImage(driverInfo.getIdentityPersonFileUrl(), ivIdentityPersonFileUrl, ibnRemoveIdentityPerson);
        showImage(driverInfo.getIdentityNationFileUrl(), ivIdentityNationFileUrl, ibnRemoveIdentityNation);
        showImage(driverInfo.getDriverFileUrl(), ivDriverFileUrl, ibnRemoveDriver);
    }

    @OnClick(R.id.btnNextStep)
    public void onNextClick(View view) {
        String driverName = etDriverName.getText().toString();
        String identityNo = etIdentityNo.getText().toString();
        String identityTime = etIdentityTime.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        // Checks run in screen order and stop at the first failure.
        if (TextUtils.isEmpty(driverName)) {
            ToastUtil.showMsg("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(identityNo)) {
            ToastUtil.showMsg("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(identityTime)) {
            ToastUtil.showMsg("请输入身份证有效期");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showMsg("请输入家庭住址");
            return;
        }
        // Photo checks read the working copy rather than the views, since the upload and remove
        // handlers keep it in step with preferences.
        if (TextUtils.isEmpty(driverInfo.getIdentityPersonFileUrl())) {
            ToastUtil.showMsg("请上传身份证人脸面");
            return;
        }
        if (TextUtils.isEmpty(driverInfo.getIdentityNationFileUrl())) {
            ToastUtil.showMsg("请上传身份证国徽面");
            return;
        }
        if (TextUtils.isEmpty(driverInfo.getDriverFileUrl())) {
            ToastUtil.showMsg("请上传本人正装头像");
            return;
        }
        // The draft is reloaded so fields saved by the other steps are kept.
        driverInfo = loadDraft();
        // 1 is driver and 2 is escort, the same values initEventAndData checks when refilling.
        driverInfo.setDriverType(rbnEscort.isChecked() ? 2 : 1);
        driverInfo.setDriverName(driverName);
        driverInfo.setIdentityNo(identityNo);
        driverInfo.setIdentityTime(identityTime);
        driverInfo.setDetailAddress(detailAddress);
        // The presenter gets the completed draft before the step-change event is sent.
        mPresenter.onNext(driverInfo);
        //下一步
        RxBus.get().send(RxBus.Code.REGISTER_NEXT_STEP);
    }

    @OnClick({R.id.ibnRemoveIdentityPerson, R.id.ibnRemoveIdentityNation, R.id.ibnRemoveDriver})
    public void onRemoveUpload(View view) {
        // The clicked remove button hides itself; the switch then clears the matching url and file
        // name, so the slot counts as empty again for onUploadClick and onNextClick.
        view.setVisibility(View.GONE);
        driverInfo = loadDraft();
        switch (view.getId()) {
            case R.id.ibnRemoveIdentityPerson:
                driverInfo.setIdentityPersonFileUrl("");
                driverInfo.setIdentityPersonFileName("");
                resetImage(ivIdentityPersonFileUrl);
                break;
            case R.id.ibnRemoveIdentityNation:
                driverInfo.setIdentityNationFileUrl("");
                driverInfo.setIdentityNationFileName("");
                resetImage(ivIdentityNationFileUrl);
                break;
            case R.id.ibnRemoveDriver:
                driverInfo.setDriverFileUrl("");
                driverInfo.setDriverFileName("");
                resetImage(ivDriverFileUrl);
                break;
        }
        // Writes the reloaded draft with one slot cleared; text typed since the last Next is not
        // part of it.
        saveDraft();
    }

    @OnClick({R.id.ivIdentityPersonFileUrl, R.id.ivIdentityNationFileUrl, R.id.ivDriverFileUrl})
    public void onUploadClick(View view) {
        // An empty slot asks the host for a photo (20, 21 or 22); a filled slot opens a preview.
        switch (view.getId()) {
            case R.id.ivIdentityPersonFileUrl:
                if (TextUtils.isEmpty(driverInfo.getIdentityPersonFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_SFZRLM);
                } else {
                    showPreviewImage(driverInfo.getIdentityPersonFileUrl());
                }
                break;
            case R.id.ivIdentityNationFileUrl:
                if (TextUtils.isEmpty(driverInfo.getIdentityNationFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_SFZGHM);
                } else {
                    showPreviewImage(driverInfo.getIdentityNationFileUrl());
                }
                break;
            case R.id.ivDriverFileUrl:
                if (TextUtils.isEmpty(driverInfo.getDriverFileUrl())) {
                    RxBus.get().send(RxBus.Code.REGISTER_CLICK_UPLOAD_BRZSTX);
                } else {
                    showPreviewImage(driverInfo.getDriverFileUrl());
                }
                break;
        }
    }

    @Override
    public void onEventAccept(int eventTag, Object object) {
        super.onEventAccept(eventTag, object);
        // 19: image upload finished; only the codes of this step are taken.
        if (eventTag == RxBus.Code.SUCCESS_REGISTER_UPLOAD_IMAGE) {
            UploadImageBean uploadImageBean = (UploadImageBean) object;
            int uploadCode = uploadImageBean.getUploadCode();
            // Returning here leaves this step's draft unread and unwritten when another step's
            // upload finishes.
            if (uploadCode < 20 || uploadCode > 22) {
                return;
            }
            // Reloaded so a draft saved elsewhere since the last load is not overwritten with an
            // older copy.
            driverInfo = loadDraft();
            switch (uploadCode) {
                case RxBus.Code.REGISTER_CLICK_UPLOAD_SFZRLM:
                    driverInfo.setIdentityPersonFileUrl(uploadImageBean.getUrl());
                    driverInfo.setIdentityPersonFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivIdentityPersonFileUrl, ibnRemoveIdentityPerson);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_SFZGHM:
                    driverInfo.setIdentityNationFileUrl(uploadImageBean.getUrl());
                    driverInfo.setIdentityNationFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivIdentityNationFileUrl, ibnRemoveIdentityNation);
                    break;
                case RxBus.Code.REGISTER_CLICK_UPLOAD_BRZSTX:
                    driverInfo.setDriverFileUrl(uploadImageBean.getUrl());
                    driverInfo.setDriverFileName(uploadImageBean.getFileName());
                    showImage(uploadImageBean.getUrl(), ivDriverFileUrl, ibnRemoveDriver);
                    break;
            }
            // Stores the new url and file name; for uploadCode 21, for example, only the
            // nation-side fields and their slot change.
            saveDraft();
        }
    }

    private RegisterDriverVO loadDraft() {
        // The same preferences file and key are used by saveDraft, so a save followed by a load
        // returns the saved JSON.
        String userInfoJson = PreferenceUtils.getString("file_user_info", "user_driver_register_info");
        return GsonUtil.gsonToBean(userInfoJson, RegisterDriverVO.class);
    }

    private void saveDraft() {
        // Serialises the field, so a caller must assign driverInfo from loadDraft and apply its
        // change before calling this.
        PreferenceUtils.put("file_user_info", "user_driver_register_info", GsonUtil.toString(driverInfo));
    }

    /**
     * Shows an uploaded photo in its slot with the remove button; an empty url leaves the slot as
     * it is.
     */
    private void showImage(String url, ImageView imageView, ImageButton removeButton) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        removeButton.setVisibility(View.VISIBLE);
        // CENTER_CROP fills the slot with the photo; resetImage switches back to CENTER_INSIDE for
        // the icon.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getActivity()).load(url).into(imageView);
    }

    private void resetImage(ImageView imageView) {
        // Puts back the upload icon, the look that matches an empty url in the draft.
        imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_upload_image));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * 图片预览
     */
    private void showPreviewImage(String url) {
        // A one-item list, so current index 0 is the only photo shown.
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
