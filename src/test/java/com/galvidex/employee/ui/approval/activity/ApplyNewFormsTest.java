/*
 * Fills the leave, refuelling, company-car and travel forms as a driver or a staff user, clicking
 * submit after each step to check the refusal for the next missing field. Each test then finds the
 * application the in-process server stored by the flow count taken before, and checks its
 * businessType and labelled fields. Picked dates and times come back joined as "date HH:mm:ss",
 * and typed amounts come back with their units. The travel test also has the server refuse a
 * submit, which must leave the form open until it is corrected.
 */
package com.galvidex.employee.ui.approval.activity;

import android.view.View;

import com.galvidex.employee.R;
import com.galvidex.employee.server.State;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The leave, refuelling, company car and travel forms. */
public class ApplyNewFormsTest extends ApprovalTestBase {

    /**
     * Seeded users for signIn: the driver and the staff user take different leave routes.
     */
    private static final String DRIVER = "13800000003", STAFF = "13800000002";

    /** A driver's leave goes to tms/leave/addDriver (the stand-in refuses a driver on tms/leave/add). */
    @Test
    public void leaveWithAttachment() {
        signIn(DRIVER);
        ApplyLeaveActivity form = open(ApplyLeaveActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择请假类型");
        // Leave type index 1 is stored as 病假; in the staff test, index 2 is stored as 年假.
        option(form.tvLeaveType, 1);
        stops(submit, "请选择开始日期");
        date(form.tvStartDate);
        stops(submit, "请选择开始时间");
        // Start and end use the same picked date, so this leave runs from 09:00 to 18:00 on one
        // day.
        date(form.tvStartTime, 9, 0);
        stops(submit, "请选择结束日期");
        date(form.tvEndDate);
        stops(submit, "请选择结束时间");
        date(form.tvEndTime, 18, 0);
        stops(submit, "请输入请假天数");
        // The duration is typed, not worked out from the times: 1.5 is stored as 1.5天 even though
        // 09:00 to 18:00 spans 9 hours.
        form.etLeaveDuration.setText("1.5");
        stops(submit, "请输入请假事由");
        form.etReason.setText("看病");
        // One photo is added here, which the driver's application stores as its single attachment.
        addPhoto(form, row(form.rcvAttachment, 0), form.rcvAttachment);
        click(submit);

        State.Flow flow = submitted(form, before);
        assertEquals(1, flow.businessType);
        Map<String, String> fields = fields(flow);
        String day = form.tvStartDate.getText().toString();
        assertEquals("病假", fields.get("请假类型"));
        assertEquals(day + " 09:00:00", fields.get("开始时间"));
        assertEquals(day + " 18:00:00", fields.get("结束时间"));
        assertEquals("1.5天", fields.get("请假时长"));
        assertEquals(1, flow.attachments.size());
    }

    /** Staff go to tms/leave/add, as Apply2LeavePresenter decides; attachments are optional. */
    @Test
    public void staffLeaveTakesTheStaffRoute() {
        signIn(STAFF);
        ApplyLeaveActivity form = open(ApplyLeaveActivity.class);
        int before = server.state().flows().size();
        // These fields are filled with no refusals checked in between, and no photo is added,
        // which the zero attachments below confirm.
        option(form.tvLeaveType, 2);
        date(form.tvStartDate);
        date(form.tvStartTime, 9, 0);
        date(form.tvEndDate);
        date(form.tvEndTime, 12, 0);
        form.etLeaveDuration.setText("0.5");
        form.etReason.setText("年假");
        click(form.findViewById(R.id.btnConfirm));

        State.Flow flow = submitted(form, before);
        assertEquals("年假", fields(flow).get("请假类型"));
        assertEquals(0, flow.attachments.size());
    }

    @Test
    public void refuelling() {
        signIn(DRIVER);
        ApplyRefuelingActivity form = open(ApplyRefuelingActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择加油卡类型");
        // Card type index 0 is stored as 公司加油卡.
        option(form.tvRefuelType, 0);
        stops(submit, "请选择加油日期");
        date(form.tvRefuelTime);
        stops(submit, "请输入车牌号");
        plate(form.etCarNo, form.keyboardParent, "沪A12345");
        stops(submit, "请输入本次里程");
        // The amount is not derived from price and quantity: 7.85 × 40 = 314 is typed by hand. The
        // stored values gain units, and 314 becomes 314.00元.
        form.etThisKm.setText("12800");
        stops(submit, "请输入单价");
        form.etUnitPrice.setText("7.85");
        stops(submit, "请输入加油量");
        form.etFuelQuantity.setText("40");
        stops(submit, "请输入加油金额");
        form.etPrice.setText("314");
        addPhoto(form, row(form.rcvAttachment, 0), form.rcvAttachment);
        click(submit);

        State.Flow flow = submitted(form, before);
        assertEquals(7, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals("公司加油卡", fields.get("加油卡类型"));
        assertEquals(form.tvRefuelTime.getText().toString(), fields.get("加油时间"));
        assertEquals("沪A12345", fields.get("车牌号"));
        assertEquals("12800公里", fields.get("本次里程"));
        assertEquals("7.85元/升", fields.get("单价"));
        assertEquals("40升", fields.get("加油量"));
        assertEquals("314.00元", fields.get("金额"));
        assertEquals(1, flow.attachments.size());
    }

    /** carType 2 lands as AuditBusinessType.TYPE_USE_CAR (4). */
    @Test
    public void companyCar() {
        signIn(STAFF);
        ApplyUseCarActivity form = open(ApplyUseCarActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择用车日期");
        date(form.tvUseDate);
        stops(submit, "请选择用车时间");
        // 14:05 is stored padded with seconds, as 14:05:00.
        date(form.tvUseTime, 14, 5);
        stops(submit, "请输入用车事由及地点");
        form.etCause.setText("送合同");
        stops(submit, "请输入起点");
        form.etFromAddress.setText("公司总部");
        stops(submit, "请输入终点");
        form.etToAddress.setText("合肥建材市场");
        stops(submit, "请输入证明人");
        form.etCertifierName.setText("陈刚");
        // The remark is optional; when given, it is stored under 备注.
        form.etRemark.setText("当天返回");
        click(submit);

        State.Flow flow = submitted(form, before);
        // The company car is stored with businessType 4, while the private car in ApplyFormsTest
        // gets 5.
        assertEquals(4, flow.businessType);
        Map<String, String> fields = fields(flow);
        assertEquals("公司用车", fields.get("用车类型"));
        assertEquals(form.tvUseDate.getText() + " 14:05:00", fields.get("用车时间"));
        assertEquals("合肥建材市场", fields.get("目的地"));
        assertEquals("当天返回", fields.get("备注"));
    }

    /** The destination goes under "address" and the times under their keys; a refusal keeps the form open with the server's message. */
    @Test
    public void travel() {
        signIn(STAFF);
        ApplyTravelActivity form = open(ApplyTravelActivity.class);
        int before = server.state().flows().size();
        View submit = form.findViewById(R.id.btnConfirm);
        stops(submit, "请选择出差类型");
        option(form.tvTravelType, 2);
        stops(submit, "请选择开始日期");
        date(form.tvStartDate);
        stops(submit, "请选择开始时间");
        date(form.tvStartTime, 8, 0);
        stops(submit, "请选择结束日期");
        date(form.tvEndDate);
        stops(submit, "请选择结束时间");
        // The end is the same instant as the start, 08:00 on the same date. The form lets it
        // through, but the server refuses it with the message waited for below.
        date(form.tvEndTime, 8, 0);
        stops(submit, "请输入目的地");
        form.etDestination.setText("合肥");
        stops(submit, "请输入出差事由");
        form.etReason.setText("客户验收");
        click(submit);
        waitFor(() -> "结束时间需晚于开始时间".equals(toast()));
        // A refused submit leaves the form open, and the server stored nothing, so the earlier
        // before count still finds the right application.
        assertFalse(form.isFinishing());

        // Moving the end to 20:00 on the same date puts it after the start, and the second submit
        // goes through.
        date(form.tvEndTime, 20, 0);
        click(submit);
        State.Flow flow = submitted(form, before);
        // A travel application is stored with businessType 8.
        assertEquals(8, flow.businessType);
        Map<String, String> fields = fields(flow);
        String day = form.tvStartDate.getText().toString();
        assertEquals("省外", fields.get("出差类型"));
        assertEquals("合肥", fields.get("目的地"));
        assertEquals(day + " 08:00:00", fields.get("开始时间"));
        assertEquals(day + " 20:00:00", fields.get("结束时间"));
    }
}
