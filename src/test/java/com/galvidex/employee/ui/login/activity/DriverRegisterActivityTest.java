/*
 * Walks the three-page driver registration pager: text fields, photo slots filled from the album
 * or camera, validation toasts, the draft kept in preferences, and the final submit. Uploads go
 * through the Photos helpers and are checked in the server's uploads. The draft is read back as a
 * RegisterDriverVO from user_driver_register_info. After a successful submit, the tests compare
 * the server's user record, the emptied draft and the user info from the data manager.
 * GraphicsMode NATIVE makes Robolectric decode and draw the picked images.
 */
package com.galvidex.employee.ui.login.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.app.App;
import com.galvidex.employee.http.GsonUtil;
import com.galvidex.employee.model.vo.RegisterDriverVO;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep1Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep2Fragment;
import com.galvidex.employee.ui.login.fragment.DriverRegisterStep3Fragment;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverRegisterActivityTest extends ServerTestCase {

    private ActivityController<DriverRegisterActivity> controller;
    private DriverRegisterActivity activity;

    private void launch() {
        // The controller is kept so a test can take this activity through pause, stop and destroy
        // before launching again.
        controller = Robolectric.buildActivity(DriverRegisterActivity.class).setup();
        activity = controller.get();
    }

    private View page(Class<? extends Fragment> step) {
        // Searches every added fragment rather than the current page, because ViewPager also keeps
        // neighbouring pages attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f)) return f.getView();
        }
        throw new AssertionError(step.getSimpleName() + " not shown");
    }

    private int currentPage() {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static RegisterDriverVO draft() {
        // Reads the draft as saved so far, so the tests can see what each step wrote before
        // submit.
        return GsonUtil.gsonToBean(PreferenceUtils.getString("file_user_info", "user_driver_register_info"), RegisterDriverVO.class);
    }

    /** Taps an empty slot and picks the image from the album; waits until the slot shows it. */
    private void upload(View page, int slotId, File image) {
        // A filled slot switches to CENTER_CROP, which is what the wait below detects; an emptied
        // slot is CENTER_INSIDE.
        ImageView slot = page.findViewById(slotId);
        click(slot);
        Photos.pickFromAlbum(activity, image);
        waitFor(() -> slot.getScaleType() == ImageView.ScaleType.CENTER_CROP);
    }

    @Test
    public void stepsThroughThePagesAndSubmitsTheDraft() throws Exception {
        // Uses the rejected driver account. The single image made here is uploaded into every
        // slot.
        signIn("13800000006");
        File image = Photos.png("document", "A1");
        launch();
        View step1 = page(DriverRegisterStep1Fragment.class);
        type(step1, R.id.etDriverName, "孙建国");
        type(step1, R.id.etIdentityNo, "320102198801011234");
        type(step1, R.id.etIdentityTime, "2035-01-01");
        type(step1, R.id.etDetailAddress, "南京市江宁区将军大道1号");
        upload(step1, R.id.ivIdentityPersonFileUrl, image);
        upload(step1, R.id.ivIdentityNationFileUrl, image);
        upload(step1, R.id.ivDriverFileUrl, image);
        // All four fields and three photos are filled, so next step must move the pager to page 1.
        click(step1.findViewById(R.id.btnNextStep));
        assertEquals(1, currentPage());

        // A new launch starts on the first page again, filled from the draft.
        controller.pause().stop().destroy();
        launch();
        step1 = page(DriverRegisterStep1Fragment.class);
        assertEquals("孙建国", ((EditText) step1.findViewById(R.id.etDriverName)).getText().toString());
        // The remove button beside the driver photo is visible, so the photo slots were restored
        // from the draft along with the text fields.
        assertEquals(View.VISIBLE, step1.findViewById(R.id.ibnRemoveDriver).getVisibility());
        click(step1.findViewById(R.id.btnNextStep));

        View step2 = page(DriverRegisterStep2Fragment.class);
        upload(step2, R.id.ivDriverLicenseFileUrl, image);
        type(step2, R.id.etQualificationNo, "320100000001");
        upload(step2, R.id.ivQualificationFileUrl, image);
        upload(step2, R.id.ivQualificationYearFileUrl, image);
        click(step2.findViewById(R.id.btnNextStep));
        assertEquals(2, currentPage());
        View step3 = page(DriverRegisterStep3Fragment.class);
        // Previous from page 2 goes back to page 1, and next moves forward again without entering
        // anything new.
        click(step3.findViewById(R.id.btnPrevStep));
        assertEquals(1, currentPage());
        click(step2.findViewById(R.id.btnNextStep));
        assertEquals(2, currentPage());

        type(step3, R.id.etCarNo, "苏A12345");
        upload(step3, R.id.ivDrivingLicenseFileUrl, image);
        upload(step3, R.id.ivRoadFileUrl, image);
        upload(step3, R.id.ivCarFileUrl, image);
        // The draft is read before submit, because a successful submit empties it.
        RegisterDriverVO sent = draft();
        click(step3.findViewById(R.id.btnSubmit));

        // The album picks are on record too: wait until the latest start names a class.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity().getComponent() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("资料上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_driver_register_info"));
        State.User user = server.state().user("13800000006");
        // Submission sets auditStatus to 1 and stores the plate, the name and nine file URLs in
        // the profile, three from each page.
        assertEquals(1, user.auditStatus);
        assertEquals("苏A12345", user.carNo);
        assertEquals("孙建国", user.profile.get("driverName"));
        assertEquals(sent.getCarFileName(), user.profile.get("carFileUrl"));
        assertEquals(sent.getQualificationYearFileName(), user.profile.get("qualificationYearFileUrl"));
        assertEquals(9, user.profile.keySet().stream().filter(k -> k.endsWith("FileUrl")).count());
        // blockingFirst waits for the user info the data manager returns, which must also carry
        // status 1.
        assertEquals(1, App.getAppComponent().getDataManager().getUserInfo().blockingFirst().getData().getAuditStatus());
    }

    @Test
    public void slotTakesAlbumOrCameraPreviewsAndRemoves() throws Exception {
        signIn("13800000007");
        launch();
        View step1 = page(DriverRegisterStep1Fragment.class);
        ImageView face = step1.findViewById(R.id.ivIdentityPersonFileUrl);
        // The placeholder drawable is saved to tell it apart from the picture loaded later.
        Drawable placeholder = face.getDrawable();
        upload(step1, R.id.ivIdentityPersonFileUrl, Photos.png("face", "B2"));
        RegisterDriverVO saved = draft();
        // Uploads are keyed by the saved file name. The last path segment of the saved URL must
        // equal the stored file name, and the server holds it as image/jpeg although the source
        // was a PNG.
        State.Upload stored = server.state().uploads().get(saved.getIdentityPersonFileName());
        assertEquals(stored.fileName, saved.getIdentityPersonFileUrl().substring(saved.getIdentityPersonFileUrl().lastIndexOf('/') + 1));
        assertEquals("image/jpeg", stored.contentType);
        waitFor(() -> face.getDrawable() != null && face.getDrawable() != placeholder);

        // The camera: its permission asked through RxPermissions, refused once, then granted.
        ImageView nation = step1.findViewById(R.id.ivIdentityNationFileUrl);
        click(nation);
        Photos.choose(R.id.tv_take_picture);
        // answerPermissions returns the requested permissions, and the first one must be CAMERA;
        // refusing it shows the camera toast.
        assertEquals(Manifest.permission.CAMERA, Photos.answerPermissions(activity, false)[0]);
        assertEquals("相机需要权限哦~", ShadowToast.getTextOfLatestToast());
        click(nation);
        Photos.choose(R.id.tv_take_picture);
        Photos.answerPermissions(activity, true);
        Photos.answerCamera(activity, Photos.png("nation", "C3"));
        // The camera result is uploaded asynchronously, so the test polls until the draft holds a
        // name for this slot.
        waitFor(() -> draft().getIdentityNationFileName() != null);
        assertNotEquals(saved.getIdentityPersonFileName(), draft().getIdentityNationFileName());
        assertEquals(View.VISIBLE, step1.findViewById(R.id.ibnRemoveIdentityNation).getVisibility());

        // A filled slot previews; its remove button empties it.
        click(face);
        // Tapping a slot that already has a photo opens a preview dialog instead of a picker.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();
        // Remove sets both the URL and the name in the draft to empty strings, hides the remove
        // button and returns the slot to CENTER_INSIDE.
        click(step1.findViewById(R.id.ibnRemoveIdentityPerson));
        assertEquals("", draft().getIdentityPersonFileUrl());
        assertEquals("", draft().getIdentityPersonFileName());
        assertEquals(View.GONE, step1.findViewById(R.id.ibnRemoveIdentityPerson).getVisibility());
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, face.getScaleType());
    }

    @Test
    public void missingFieldOrPhotoStopsBeforeSending() throws Exception {
        signIn("13800000007");
        launch();
        View step1 = page(DriverRegisterStep1Fragment.class);
        // Validation stops at the first missing item: the name first, then the face photo, and the
        // pager stays on page 0.
        click(step1.findViewById(R.id.btnNextStep));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.etDriverName, "周强");
        type(step1, R.id.etIdentityNo, "320102199001011234");
        type(step1, R.id.etIdentityTime, "2030-01-01");
        type(step1, R.id.etDetailAddress, "苏州");
        click(step1.findViewById(R.id.btnNextStep));
        assertEquals("请上传身份证人脸面", ShadowToast.getTextOfLatestToast());
        assertEquals(0, currentPage());
        click(step1.findViewById(R.id.ivIdentityPersonFileUrl));
        pickNoImage(activity);

        // Step 3, reached by swiping: the plate, then the first photo.
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Reaching page 2 by swiping skips the checks of the earlier pages, but page 2 still
        // checks its own fields.
        View step3 = page(DriverRegisterStep3Fragment.class);
        click(step3.findViewById(R.id.btnSubmit));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(step3, R.id.etCarNo, "苏E88888");
        click(step3.findViewById(R.id.btnSubmit));
        assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server: the status is still -1 and there is no profile.
        assertEquals(-1, server.state().user("13800000007").auditStatus);
        assertNull(server.state().user("13800000007").profile);
        // The swiped-to page is the step that previous goes back from.
        click(step3.findViewById(R.id.btnPrevStep));
        assertEquals(1, currentPage());
    }

    @Test
    public void submitWhileUnderReviewShowsTheServersRefusal() {
        signIn("13800000005");
        // Seeds a draft with the three page-2 photo URLs, so only the plate is missing and the
        // submit goes out.
        PreferenceUtils.put("file_user_info", "user_driver_register_info",
                "{\"drivingLicenseFileUrl\":\"u1\",\"roadFileUrl\":\"u2\",\"carFileUrl\":\"u3\"}");
        launch();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        View step3 = page(DriverRegisterStep3Fragment.class);
        type(step3, R.id.etCarNo, "浙A55555");
        click(step3.findViewById(R.id.btnSubmit));
        // The account under review gets the server's refusal as a toast, and no screen is started.
        waitFor(() -> "资料审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
