/*
 * Fills four application forms through the UI as a signed-in user, clicking submit at each step to
 * check the refusal for the field still missing, in the order the form checks them. Each test
 * notes the server's flow count before submitting. It then reads the new application the
 * in-process server stored and checks its businessType, its labelled fields and, where there are
 * any, its attachments. The expense form is run from a driver's waybill, by a staff user with no
 * waybill, and with a receipt file that holds no image.
 */
package com.galvidex.employee.ui.approval.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.server.State;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The expense, clock-in reissue, private car and repair forms. */
public class ApplyFormsTest extends ApprovalTestBase {

    /**
     * Phone numbers of seeded users for signIn. The driver has waybills; the staff user gets no
     * waybill row, as expenseChecks asserts.
     */
    private static final String DRIVER = "13800000003", STAFF = "13800000002";

    /** The fees go out as the JSON array the presenter builds, the fee type as its label. */
    @Test
    public void expenseFromFinishedWaybill() {
        signIn(DRIVER);
        State.User driver = server.state().user(DRIVER);
        // Every waybill of this driver with waybillStatus 4 overwrites the last, so the one found
        // last in the server's list wins.
        String waybillNo = null;
        for (State.Waybill w : server.state().waybills()) {
            if (w.driverUserId.equals(driver.userId) && w.waybillStatus == 4) waybillNo = w.waybillNo;
        }
        ApplyExpenseAccountActivity form = open(ApplyExpenseAccountActivity.class,
                new Intent().putExtra("intent_order_no_key", waybillNo));
        // The count is taken before any submit, so the application this test creates can be told
        // apart from the seeded ones afterwards.
        int before = server.state().flows().size();
        assertEquals(View.VISIBLE, form.llWaybillNoInfoView.getVisibility());
        assertEquals(waybillNo, form.etOddNumber.getText().toString());

        // The first fee uses type index 0, the amount 120.5 and index 1 on both the payer and
        // invoice pickers. It is the row that comes back under 过路费, with the invoice and payer
        // labels in the value.
        addFee(form, 0, "120.5", 1, 1);
        // The second fee leaves the payer and invoice pickers alone. It is removed two lines down,
        // so only the first fee is sent and the total equals it.
        addFee(form, 1, "60", -1, -1);
        assertEquals("停车费", text(row(form.rcvFeeList, 1), R.id.tvFeeType));
        click(row(form.rcvFeeList, 1).findViewById(R.id.ibnRemove));
        assertEquals(1, form.rcvFeeList.getAdapter().getItemCount());
        date(form.tvFeeTime);
        form.etReason.setText("运输途中费用");
        // Clearing the waybill number shows that the submit check reads the text field at click
        // time, not the extra the screen was opened with.
        form.etOddNumber.setText("");
        stops(form.findViewById(R.id.btn_submit), "请输入运单号");
        form.etOddNumber.setText(waybillNo);
        click(form.findViewById(R.id.btn_submit));

        State.Flow flow = submitted(form, before);
        assertEquals(2, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals(waybillNo, fields.get("运单号"));
        // The typed 120.5 is shown with two decimals, 120.50, followed by the invoice and payer
        // labels in brackets; 合计 sums the one remaining fee to the same 120.50.
        assertEquals("120.50元（有发票，物流公司付款）", fields.get("过路费"));
        assertEquals("120.50元", fields.get("合计"));
        assertEquals(1, flow.attachments.size());
        // The raw payload keeps the amount as typed ("120.5", not 120.50) and the fee type as its
        // label, not as a picker index. Its attachFileUrl must equal the one attachment stored.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) flow.payload.get("fees")).get(0);
        assertEquals("过路费", sent.get("feeType"));
        assertEquals("120.5", sent.get("fee"));
        assertEquals(flow.attachments.get(0), sent.get("attachFileUrl"));
    }

    /** Opens the fee sheet, fills it (a negative index leaves that picker alone), adds a receipt and confirms. */
    private static void addFee(ApplyExpenseAccountActivity form, int type, String fee, int payDepartment, int invoice) {
        // Counted before opening the sheet, so confirming can be checked to add exactly one row.
        int fees = form.rcvFeeList.getAdapter().getItemCount();
        click(form.findViewById(R.id.btn_add_fee));
        Dialog sheet = ShadowDialog.getLatestDialog();
        option(sheet.findViewById(R.id.tvFeeType), type);
        ((EditText) sheet.findViewById(R.id.etFee)).setText(fee);
        // A negative index skips that picker, so the sheet is confirmed with whatever it holds by
        // default.
        if (payDepartment >= 0) option(sheet.findViewById(R.id.tvPayDepartment), payDepartment);
        if (invoice >= 0) option(sheet.findViewById(R.id.tvInvoiceStatus), invoice);
        RecyclerView grid = sheet.findViewById(R.id.rcvAnnexGrid);
        addPhoto(form, row(grid, 0), grid);
        click(sheet.findViewById(R.id.sBtnConfirm));
        // The sheet closes on confirm only once all its checks pass, and the list grows by one.
        assertFalse(sheet.isShowing());
        assertEquals(fees + 1, form.rcvFeeList.getAdapter().getItemCount());
    }

    /** Staff have no waybill row; the sheet wants a type, an amount and a receipt, and a removed receipt counts as none. */
    @Test
    public void expenseChecks() {
        // Staff users get no waybill row, and submitting with no fee at all is refused before any
        // other check.
        signIn(STAFF);
        ApplyExpenseAccountActivity form = open(ApplyExpenseAccountActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btn_submit);
        assertEquals(View.GONE, form.llWaybillNoInfoView.getVisibility());
        stops(submit, "请添加报销费用");

        click(form.findViewById(R.id.btn_add_fee));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View confirm = sheet.findViewById(R.id.sBtnConfirm);
        // The sheet checks one field per click, in this order: fee type, then amount, then
        // receipt.
        stops(confirm, "请选择费用名称");
        option(sheet.findViewById(R.id.tvFeeType), 2);
        stops(confirm, "请输入报销金额");
        ((EditText) sheet.findViewById(R.id.etFee)).setText("300");
        stops(confirm, "请上传附件");
        RecyclerView grid = sheet.findViewById(R.id.rcvAnnexGrid);
        addPhoto(form, row(grid, 0), grid);
        // Removing a receipt asks for confirmation first; after 确定 the grid is back to one item,
        // and the receipt check fires again.
        click(row(grid, 0).findViewById(R.id.ibnRemove));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(1, grid.getAdapter().getItemCount());
        stops(confirm, "请上传附件");
        addPhoto(form, row(grid, 0), grid);
        click(confirm);

        // With a fee added, the form itself then wants the date and after that the reason.
        stops(submit, "请选择发生日期");
        date(form.tvFeeTime);
        stops(submit, "请录入发生原因");
        form.etReason.setText("出差住宿");
        click(submit);
        State.Flow flow = submitted(form, before);
        // Fee type index 2 is stored under 住宿费, and 300 is shown as 300.00元.
        assertEquals("300.00元", fields(flow).get("住宿费"));
        // No waybill number was shown, so none is sent and the field is absent altogether.
        assertFalse(fields(flow).containsKey("运单号"));
    }

    /** A receipt that is no image: Luban's failure is told and its spinner goes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expenseReceiptThatFailsToCompress() throws IOException {
        signIn(STAFF);
        ApplyExpenseAccountActivity form = open(ApplyExpenseAccountActivity.class);
        click(form.findViewById(R.id.btn_add_fee));
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rcvAnnexGrid);
        // The grid's first row opens the photo dialog that pickNoImage answers with a file holding
        // no image.
        click(row(grid, 0));
        pickNoImage(form);
    }

    @Test
    public void clockInReissue() {
        signIn(STAFF);
        ApplyAttendanceActivity form = open(ApplyAttendanceActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择日期");
        date(form.tvWorkDate);
        stops(submit, "请选择补打卡时段");
        // Period index 1 is stored as 下班打卡 under 补卡时段.
        option(form.tvWorkTime, 1);
        stops(submit, "请录入忘打卡原因");
        form.etReason.setText("忘记打卡");
        click(submit);

        State.Flow flow = submitted(form, before);
        // A clock-in reissue is stored with businessType 3.
        assertEquals(3, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals(form.tvWorkDate.getText().toString(), fields.get("补卡日期"));
        assertEquals("下班打卡", fields.get("补卡时段"));
        assertEquals("忘记打卡", fields.get("补卡原因"));
    }

    /** carType 1 lands as AuditBusinessType.TYPE_SCGY (5). */
    @Test
    public void privateCarForPublicUse() {
        signIn(STAFF);
        ApplyCarForPublicUseActivity form = open(ApplyCarForPublicUseActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择用车日期");
        date(form.tvUseDate);
        stops(submit, "请选择用车时间");
        // The two numbers set hour and minute, and the stored 用车时间 joins the date text with
        // 08:30:00.
        date(form.tvUseTime, 8, 30);
        stops(submit, "请输入用车事由及地点");
        form.etCause.setText("拜访客户");
        stops(submit, "请输入起点");
        form.etFromAddress.setText("公司总部");
        stops(submit, "请输入终点");
        form.etToAddress.setText("苏州港码头");
        stops(submit, "请输入证明人");
        form.etCertifierName.setText("陈刚");
        click(submit);

        State.Flow flow = submitted(form, before);
        assertEquals(5, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals("私车公用", fields.get("用车类型"));
        assertEquals(form.tvUseDate.getText() + " 08:30:00", fields.get("用车时间"));
        assertEquals("苏州港码头", fields.get("目的地"));
        assertEquals("陈刚", fields.get("证明人"));
        // No remark was typed, so 备注 is left out rather than stored empty.
        assertFalse(fields.containsKey("备注"));
    }

    @Test
    public void carRepair() {
        signIn(DRIVER);
        ApplyCarRepairActivity form = open(ApplyCarRepairActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请输入车牌号");
        // The plate is typed through the form's own keyboard under keyboardParent, not set on the
        // text field directly.
        plate(form.etCarNo, form.keyboardParent, "沪A12345");
        stops(submit, "请输入车辆损坏原因、时间、地点等信息");
        form.etReason.setText("刹车异响");
        stops(submit, "请输入车辆需要维修部件");
        form.etRepairParts.setText("刹车片");
        // The planned date is set without a refusal checked for it first, and its text comes back
        // unchanged as 计划维修日期.
        date(form.tvPlanDate);
        click(submit);

        State.Flow flow = submitted(form, before);
        // A car repair is stored with businessType 6.
        assertEquals(6, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals("沪A12345", fields.get("车牌号"));
        assertEquals("刹车片", fields.get("维修部位"));
        assertEquals(form.tvPlanDate.getText().toString(), fields.get("计划维修日期"));
    }
}
