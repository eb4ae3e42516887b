/*
 * Drives the approval side from both roles: the applicant's lists by status, and the approver's
 * to-do and done lists with paging and pull to refresh. It also covers the detail screen,
 * approving and rejecting, and the two supplements filed after an application passes. Expected
 * values are read straight from the server's state, and flows() sorts them newest first so they
 * can be compared row by row. reissue files extra applications through DataManager, and signIn
 * swaps the single signed-in user mid-test. Screens opened earlier stay alive and fetch again as
 * whoever is signed in then.
 */
package com.galvidex.employee.ui.approval.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.app.App;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My applications, my approvals, the detail, approving and rejecting, supplements. */
public class ApprovalFlowTest extends ApprovalTestBase {

    /**
     * Seeded users: the approver has pending nodes to decide, and the driver has applications in
     * each status.
     */
    private static final String APPROVER = "13800000001", DRIVER = "13800000003";

    @Test
    public void myApplicationsByStatus() {
        signIn(DRIVER);
        MyApplyActivity screen = open(MyApplyActivity.class);
        State.User me = server.state().user(DRIVER);
        // The status index is both the list index on the screen and auditStatus, labelled 审核中, 已通过
        // and 已拒绝 in that order.
        for (int status = 0; status < 3; status++) {
            final int s = status;
            List<State.Flow> mine = flows(f -> f.applicantId.equals(me.userId) && f.auditStatus == s);
            View first = row(list(screen, status), 0);
            // Only the first page is loaded, so the count is the smaller of 20 and the number that
            // match; for example, 7 matches show 7 rows.
            assertEquals(Math.min(20, mine.size()), list(screen, status).getAdapter().getItemCount());
            assertEquals(mine.get(0).businessName, text(first, R.id.tvApplyType));
            assertEquals(new String[]{"审核中", "已通过", "已拒绝"}[status], text(first, R.id.tvStatus));
            assertEquals("王师傅", text(first, R.id.tvApplicant));
            // Only the prefix of the time text is checked, up to the first two digits of the year.
            assertTrue(text(first, R.id.tvCreateTimeInfo).startsWith("提交时间：20"));
        }
        // A row in the rejected list opens the detail with that application's id and with the
        // approval flag false, so the detail opens as the applicant.
        click(row(list(screen, 2), 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(flows(f -> f.applicantId.equals(me.userId) && f.auditStatus == 2).get(0).auditFlowId,
                detail.getStringExtra("intent_id_key"));
        assertFalse(detail.getBooleanExtra("intent_from_approval_key", true));
    }

    /** 20 a page; scrolling to the end loads the next, pulling down starts again at the first (both lists). */
    @Test
    public void listsPageAndRefresh() {
        signIn(APPROVER);
        MyApprovalIndexActivity approvals = open(MyApprovalIndexActivity.class);
        RecyclerView todo = list(approvals, 0);
        // The to-do list loads its first page before the 21 new applications exist, so later it
        // has to be pulled down to see them.
        row(todo, 0);
        // 21 is one more than a page of 20, so the driver's in-review list needs a second page.
        for (int i = 0; i < 21; i++) reissue(DRIVER, "补卡 " + i);
        State.User driver = server.state().user(DRIVER), approver = server.state().user(APPROVER);

        MyApplyActivity applications = open(MyApplyActivity.class);
        RecyclerView inReview = list(applications, 0);
        row(inReview, 19);
        assertEquals(20, inReview.getAdapter().getItemCount());
        scrollToEnd(inReview);
        // The count is read after the scroll; the list must then grow from 20 to every in-review
        // application of the driver.
        int mine = flows(f -> f.applicantId.equals(driver.userId) && f.auditStatus == 0).size();
        waitFor(() -> inReview.getAdapter().getItemCount() == mine);

        // reissue left the driver signed in, so the approver signs in again before the still-open
        // to-do list is refreshed.
        signIn(APPROVER);
        pullDown(todo);
        row(todo, 19);
        assertEquals(20, todo.getAdapter().getItemCount());
        scrollToEnd(todo);
        // Flows with no pending node are filtered out first, so pendingNode is never dereferenced
        // when null.
        int pending = flows(f -> f.pendingNode() != null && f.auditStatus == 0 && f.pendingNode().approverId.equals(approver.userId)).size();
        waitFor(() -> todo.getAdapter().getItemCount() == pending);
    }

    @Test
    public void approvalRowsOpenTheDetailAsApprover() {
        signIn(APPROVER);
        MyApprovalIndexActivity screen = open(MyApprovalIndexActivity.class);
        click(row(list(screen, 0), 0));
        Intent todo = shadowOf(screen).getNextStartedActivity();
        // Rows of the approver's lists set the approval flag, so the detail opens in approver
        // mode.
        assertTrue(todo.getBooleanExtra("intent_from_approval_key", false));
        ApplyDetailActivity detail = open(ApplyDetailActivity.class, todo);
        waitFor(() -> detail.tvAuditFlowNo.length() > 0);
        assertEquals("审批详情", detail.getTitle().toString());
        assertEquals(View.VISIBLE, detail.llAuditButtons.getVisibility());

        // The done list is index 1; a decided application shows no audit buttons even to its
        // approver.
        click(row(list(screen, 1), 0));
        ApplyDetailActivity done = open(ApplyDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> done.tvAuditFlowNo.length() > 0);
        assertEquals(View.GONE, done.llAuditButtons.getVisibility());
    }

    @Test
    public void detailShowsTheApplication() {
        signIn(DRIVER);
        // The newest approved expense, businessType 2, which the seed gives three attachments and
        // three flow nodes.
        State.Flow fee = flows(f -> f.businessType == 2 && f.auditStatus == 1).get(0);
        ApplyDetailActivity detail = open(ApplyDetailActivity.class, new Intent().putExtra("intent_id_key", fee.auditFlowId));
        waitFor(() -> detail.tvAuditFlowNo.length() > 0);
        assertEquals("申请详情", detail.getTitle().toString());
        assertEquals("王师傅的报销申请", detail.tvAuditTitle.getText().toString());
        assertEquals("已通过", detail.tvAuditStatusInfo.getText().toString());
        assertEquals(fee.auditFlowNo, detail.tvAuditFlowNo.getText().toString());
        // One detail row per stored field; each field is a label and value pair, and index 1 is
        // the value.
        assertEquals(fee.fields.size(), detail.rcvDetailList.getAdapter().getItemCount());
        assertEquals(fee.fields.get(0)[1], text(row(detail.rcvDetailList, 0), R.id.tvDictValue));
        // Row index 2 is the third flow node, whose text joins the node name and the approver's
        // name with " · ".
        View lastNode = row(detail.rcvFlowNodeList, 2);
        assertEquals("财务审批 · 李会计", text(lastNode, R.id.tvNodeName));
        assertEquals("已通过", text(lastNode, R.id.tvAuditNodeStatusInfo));
        assertEquals(View.GONE, detail.llAuditButtons.getVisibility());
        assertEquals(View.GONE, detail.llSupplyInfoView.getVisibility());

        // Clicking the flow number copies it to the clipboard as the primary clip's first item.
        click(detail.tvAuditFlowNo);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(fee.auditFlowNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("共3张，点击查看>>", detail.tvFileUrlInfo.getText().toString());
        click(detail.tvFileUrlInfo);
        // The viewer opens on the first of the three attachments, so a view reading 1/3 must
        // exist.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/3");
    }

    /** The approver passes one application and rejects another; the applicant's list and both homes follow. */
    @Test
    public void approveAndReject() {
        // Both applications are filed by the driver before the approver signs in; reissue signs in
        // on its own.
        State.Flow passed = reissue(DRIVER, "忘带工牌"), rejected = reissue(DRIVER, "手机没电");
        signIn(APPROVER);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView toAudit = home.get().findViewById(R.id.tvAuditQuantity);
        State.User approver = server.state().user(APPROVER);
        // The count is read before any decision, and the home badge must show it.
        int pending = flows(f -> f.auditStatus == 0 && f.pendingNode().approverId.equals(approver.userId)).size();
        waitFor(() -> String.valueOf(pending).equals(toAudit.getText().toString()));

        ApplyDetailActivity detail = approverDetail(passed);
        click(detail.findViewById(R.id.btnAgree));
        // Approving needs a second confirmation in a dialog before the request is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        waitFor(() -> "已通过".contentEquals(detail.tvAuditStatusInfo.getText()));
        assertEquals("操作成功", toast());
        assertEquals(View.GONE, detail.llAuditButtons.getVisibility());

        ApplyDetailActivity second = approverDetail(rejected);
        click(second.findViewById(R.id.btnReject));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rejecting without a reason is refused, and the dialog stays open so the reason can be
        // typed.
        stops(dialog.findViewById(R.id.btnConfirm), "请录入驳回原因");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("重复提交");
        click(dialog.findViewById(R.id.btnConfirm));
        waitFor(() -> "已拒绝".contentEquals(second.tvAuditStatusInfo.getText()));
        assertFalse(dialog.isShowing());
        // Node row 1 carries the rejection with the reason typed above as its remark.
        View node = row(second.rcvFlowNodeList, 1);
        assertEquals("已驳回", text(node, R.id.tvAuditNodeStatusInfo));
        assertEquals("重复提交", text(node, R.id.tvRemark));

        // Pause and resume make the home screen fetch the count again, which must drop by the two
        // decided; for example, 5 becomes 3.
        home.pause().resume();
        waitFor(() -> String.valueOf(pending - 2).equals(toAudit.getText().toString()));

        signIn(DRIVER);
        MyApplyActivity mine = open(MyApplyActivity.class);
        // The newest rejected and the newest passed applications are the two reissues filed above.
        assertEquals("补打卡申请", text(row(list(mine, 2), 0), R.id.tvApplyType));
        assertEquals("已拒绝", text(row(list(mine, 2), 0), R.id.tvStatus));
        assertEquals("补打卡申请", text(row(list(mine, 1), 0), R.id.tvApplyType));
    }

    /** Mileage with a photo each; the distance is worked out as typed; a removed photo counts as none. */
    @Test
    public void carUseSupplement() {
        signIn(DRIVER);
        // An approved company-car application that has not been supplemented yet, so the detail
        // offers the supplement button.
        State.Flow useCar = flows(f -> f.businessType == 4 && f.auditStatus == 1 && !f.supplemented).get(0);
        ApplyDetailActivity detail = applicantDetail(useCar);
        assertEquals(View.VISIBLE, detail.llSupplyInfoView.getVisibility());
        click(detail.findViewById(R.id.btnSupply));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View confirm = sheet.findViewById(R.id.btnConfirmByUseCar);
        EditText from = sheet.findViewById(R.id.etDepartureMileage), to = sheet.findViewById(R.id.etReturMileage);
        ImageView fromPhoto = sheet.findViewById(R.id.ivDepartureMileageFileUrl), toPhoto = sheet.findViewById(R.id.ivReturnMileageFileUrl);
        stops(confirm, "请填写出发里程");
        from.setText("1200");
        stops(confirm, "请填写返回里程");
        // A return mileage below the departure mileage is refused, as is text that is not a
        // number.
        to.setText("1100");
        stops(confirm, "里程输入有误");
        to.setText(".");
        stops(confirm, "里程输入有误");
        // The distance is filled in as the return mileage is typed: 1350.5 − 1200 = 150.5.
        to.setText("1350.5");
        assertEquals("150.5", ((EditText) sheet.findViewById(R.id.etMileage)).getText().toString());
        stops(confirm, "请上传出发里程照片");
        // The last argument is what addPhoto waits for: here, the ImageView's scale type turning
        // to CENTER.
        addPhoto(detail, fromPhoto, () -> fromPhoto.getScaleType() == ImageView.ScaleType.CENTER);
        // Removing the departure photo brings its refusal back, so a removed photo counts as none.
        click(sheet.findViewById(R.id.ibnRemove1));
        stops(confirm, "请上传出发里程照片");
        addPhoto(detail, fromPhoto, () -> fromPhoto.getScaleType() == ImageView.ScaleType.CENTER);
        stops(confirm, "请上传返回里程照片");
        addPhoto(detail, toPhoto, () -> toPhoto.getScaleType() == ImageView.ScaleType.CENTER);
        ((EditText) sheet.findViewById(R.id.etFuelAmount)).setText("80");
        click(confirm);

        waitFor(() -> detail.llSupplyInfoView.getVisibility() == View.GONE);
        assertEquals("操作成功", toast());
        Map<String, String> shown = shownFields(detail);
        assertEquals("1200公里", shown.get("出发里程"));
        assertEquals("150.5公里", shown.get("行驶里程"));
        assertEquals("80.00元", shown.get("油费"));
        // Two attachments in the server's state, one per mileage photo.
        assertEquals(2, useCar.attachments.size());
    }

    @Test
    public void repairSupplement() {
        signIn(DRIVER);
        State.Flow repair = flows(f -> f.businessType == 6 && f.auditStatus == 1 && !f.supplemented).get(0);
        ApplyDetailActivity detail = applicantDetail(repair);
        click(detail.findViewById(R.id.btnSupply));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View confirm = sheet.findViewById(R.id.btnConfirmByMaintenance);
        stops(confirm, "请选择维修时间");
        date(sheet.findViewById(R.id.tvMaintainActualTime));
        stops(confirm, "请填写维修工厂");
        ((EditText) sheet.findViewById(R.id.etMaintainFactory)).setText("宝山汽修厂");
        stops(confirm, "请填写维修金额");
        ((EditText) sheet.findViewById(R.id.etMaintainAmount)).setText("560");
        stops(confirm, "请上传维修凭证照片");
        RecyclerView grid = sheet.findViewById(R.id.rcvAttachmentList);
        addPhoto(detail, row(grid, 0), grid);
        click(confirm);

        waitFor(() -> detail.llSupplyInfoView.getVisibility() == View.GONE);
        Map<String, String> shown = shownFields(detail);
        // The actual repair date comes back exactly as the sheet's picker showed it.
        assertEquals(((TextView) sheet.findViewById(R.id.tvMaintainActualTime)).getText().toString(), shown.get("实际维修日期"));
        assertEquals("宝山汽修厂", shown.get("维修厂"));
        assertEquals("560.00元", shown.get("维修金额"));
        assertEquals("共1张，点击查看>>", detail.tvFileUrlInfo.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void repairPhotoThatFailsToCompress() throws IOException {
        signIn(DRIVER);
        // Takes the same kind of application as repairSupplement: an approved repair that has not
        // been supplemented.
        ApplyDetailActivity detail = applicantDetail(flows(f -> f.businessType == 6 && f.auditStatus == 1 && !f.supplemented).get(0));
        click(detail.findViewById(R.id.btnSupply));
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rcvAttachmentList);
        click(row(grid, 0));
        pickNoImage(detail);
    }

    /** A clock-in reissue the user submits through the app's DataManager; answers the stored application. */
    private static State.Flow reissue(String phone, String reason) {
        signIn(phone);
        Map<String, Object> params = new HashMap<>();
        // Fixed date and type; the reason is the only value that differs between calls, and the
        // tests use it to tell the applications apart.
        params.put("reissueDate", "2020-01-02");
        params.put("reissueType", "1");
        params.put("reason", reason);
        // The server's code must be 200, so a refused submit fails here instead of handing back an
        // older application.
        assertEquals(200, App.getAppComponent().getDataManager().submitReissue(params).blockingFirst().getCode());
        return lastFlow();
    }

    /** The applications that match, newest first, as the lists order them. */
    private static List<State.Flow> flows(Predicate<State.Flow> which) {
        List<State.Flow> out = server.state().flows().stream().filter(which).collect(Collectors.toList());
        // Sorts by createTime, then by auditFlowId read as an integer, and reverses the result.
        // Ids that share a time then sort 10 before 9 once reversed, not as text. An id that is
        // not a number throws NumberFormatException.
        out.sort(Comparator.comparing((State.Flow f) -> f.createTime).thenComparing(f -> Integer.valueOf(f.auditFlowId)));
        Collections.reverse(out);
        return out;
    }

    private static ApplyDetailActivity approverDetail(State.Flow flow) {
        ApplyDetailActivity detail = open(ApplyDetailActivity.class, new Intent()
                .putExtra("intent_id_key", flow.auditFlowId).putExtra("intent_from_approval_key", true));
        waitFor(() -> detail.llAuditButtons.getVisibility() == View.VISIBLE);
        return detail;
    }

    private static ApplyDetailActivity applicantDetail(State.Flow flow) {
        ApplyDetailActivity detail = open(ApplyDetailActivity.class, new Intent().putExtra("intent_id_key", flow.auditFlowId));
        waitFor(() -> detail.tvAuditFlowNo.length() > 0);
        return detail;
    }

    private static Map<String, String> shownFields(ApplyDetailActivity detail) {
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < detail.rcvDetailList.getAdapter().getItemCount(); i++) {
            // Keyed by label: if two rows share a label, the later row's value wins.
            View row = row(detail.rcvDetailList, i);
            out.put(text(row, R.id.tvDictLabel), text(row, R.id.tvDictValue));
        }
        return out;
    }

    private static void scrollToEnd(RecyclerView list) {
        // The list is measured and laid out at 1080×600 so it has a viewport. Scrolling by a
        // million pixels then reaches the last row, which starts loading the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 1000000);
    }

    /** A finger pulls the list's refresh layout down and lets go. */
    private static void pullDown(RecyclerView list) {
        // The refresh layout is the list's direct parent; it is laid out at 1080×1600 so it can
        // take touches.
        View layout = (View) list.getParent();
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1600);
        // The pull must start from the top of the list, or the drag would scroll the list instead
        // of refreshing it.
        list.scrollToPosition(0);
        long t = SystemClock.uptimeMillis();
        // Down at y 100, moves to 150 and then 400, and up at 400: a pull of 300 pixels.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        // Every event uses x 500 and shares one down time and event time, t.
        for (int[] m : moves) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 500, m[1], 0));
        // Runs the main-looper work the release queued, so the refresh begins before the caller
        // goes on.
        ShadowLooper.idleMainLooper();
    }
}
