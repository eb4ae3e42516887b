// Stands in for the app's backend server: dictionaries, the application forms, their approval flow and supplements.
package com.galvidex.employee.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.galvidex.employee.server.BackendServer.fail;
import static com.galvidex.employee.server.BackendServer.obj;
import static com.galvidex.employee.server.BackendServer.ok;
import static com.galvidex.employee.server.BackendServer.rows;
import static com.galvidex.employee.server.State.fmt2;

/**
 * Each submit stores a {@link State.Flow}: the applicant, label/value rows, attachments and a chain
 * of approvers (the department head; finance too for expenses; an applicant on the chain is left
 * out, and finance stands in when no one is left).
 */
final class AuditRoutes {
    static final String[] STATUS = {"审核中", "已通过", "已拒绝"};
    static final String[] BUSINESS = {"", "请假申请", "报销申请", "补打卡申请", "用车申请", "私车公用申请", "车辆维修申请", "加油申请", "出差申请"};

    private AuditRoutes() {
    }

    static void register(BackendServer srv, State s) {
        srv.get("common/dict/{dictType}", false, r -> {
            List<Object> out = new ArrayList<>();
            List<String[]> dict = s.dicts.getOrDefault(r.var("dictType"), Collections.<String[]>emptyList());
            for (int i = 0; i < dict.size(); i++) {
                out.add(obj("dictLabel", dict.get(i)[0], "dictValue", dict.get(i)[1], "dictSort", i + 1, "dictType", r.var("dictType")));
            }
            return ok(out);
        });
        srv.post("tms/leave/add", false, r -> done(leave(s, r, true)));
        srv.post("tms/leave/addDriver", false, r -> done(leave(s, r, false)));
        srv.post("tms/reissue/add", false, r -> done(reissue(s, r)));
        srv.post("tms/refuel/add", false, r -> done(refuel(s, r)));
        srv.post("tms/used/add", false, r -> done(used(s, r)));
        srv.post("tms/travel", false, r -> done(travel(s, r)));
        srv.post("tms/maintain/add", false, r -> done(maintain(s, r)));
        srv.post("tms/feeapply/add", false, r -> done(fee(s, r)));

        srv.get("auditflow/applylist", false, r -> {
            int status = r.intv("auditStatus", 0);
            List<Object> out = new ArrayList<>();
            for (State.Flow f : newestFirst(s)) {
                if (f.applicantId.equals(r.user.userId) && f.auditStatus == status) out.add(applyInfo(s, f, r.user));
            }
            return rows(out, r);
        });
        srv.get("auditflow/auditlist", false, r -> {
            List<Object> out = new ArrayList<>();
            for (State.Flow f : newestFirst(s)) {
                if (r.intv("auditStatus", 0) == 0 ? pendingFor(f, r.user) : decidedBy(f, r.user)) out.add(approvalInfo(s, f, r));
            }
            return rows(out, r);
        });
        srv.get("auditflow/frontPageData", false, r -> {
            int apply = 0, audit = 0;
            for (State.Flow f : s.flows) {
                if (f.applicantId.equals(r.user.userId) && f.auditStatus == 0) apply++;
                if (pendingFor(f, r.user)) audit++;
            }
            return ok(obj("applyQuantity", apply, "auditQuantity", audit));
        });
        srv.get("auditflow/{auditFlowId}", false, r -> {
            State.Flow f = s.flow(r.var("auditFlowId"));
            if (f == null) throw fail("申请不存在");
            boolean involved = false;
            for (State.Node n : f.nodes) involved |= n.approverId.equals(r.user.userId);
            if (!involved) throw fail("无权查看该申请");
            return ok(approvalInfo(s, f, r));
        });
        srv.post("auditflow/auditsubmit", false, r -> {
            State.Flow f = s.flow(r.str("auditFlowId"));
            if (f == null) throw fail("申请不存在");
            int pass = r.intv("isPass", -1);
            if (pass != 0 && pass != 1) throw fail("审批结果有误");
            if (pass == 0 && r.str("remark").isEmpty()) throw fail("请填写驳回原因");
            decide(s, f, r.user, pass == 1, r.str("remark"));
            return ok();
        });
        srv.post("tms/used/supplement", false, r -> {
            State.Flow f = supplementable(s, r, 4, 5);
            Double from = r.num("departureMileage"), to = r.num("returnMileage");
            if (from == null || to == null) throw fail("请填写出发和返回里程");
            if (to < from) throw fail("返回里程不能小于出发里程");
            double fuel = r.num("fuelAmount") == null ? 0 : r.num("fuelAmount");
            List<String> files = new ArrayList<>(s.files(r.list("departureMileageFileUrl")));
            files.addAll(s.files(r.list("returnMileageFileUrl")));
            row(f.fields, "出发里程", plain(from) + "公里");
            row(f.fields, "返回里程", plain(to) + "公里");
            row(f.fields, "行驶里程", plain(State.round2(to - from)) + "公里");
            if (fuel > 0) {
                row(f.fields, "油费", fmt2(fuel) + "元");
                f.expenses.add(expense("用车油费", fuel, LocalDate.now()));
            }
            f.attachments.addAll(files);
            f.supplemented = true;
            return ok();
        });
        srv.post("tms/maintain/supplement", false, r -> {
            State.Flow f = supplementable(s, r, 6, 6);
            String date = r.need("maintainActualTime", "实际维修日期");
            String factory = r.need("maintainFactory", "维修厂");
            Double amount = r.num("maintainAmount");
            if (amount == null || amount <= 0) throw fail("请填写维修金额");
            f.attachments.addAll(s.files(r.list("maintainFileUrl")));
            row(f.fields, "实际维修日期", date);
            row(f.fields, "维修厂", factory);
            row(f.fields, "维修金额", fmt2(amount) + "元");
            f.expenses.add(expense("维修费", amount, day(date)));
            f.supplemented = true;
            return ok();
        });
    }

    /** A submit's answer: the flow is stored; the app reads success only. */
    private static Object done(State.Flow stored) {
        return ok();
    }

    // ---- the forms ----

    static State.Flow leave(State s, Req r, boolean staffRoute) {
        boolean staff = "1".equals(r.user.userType);
        if (staff != staffRoute) throw fail(staff ? "员工请通过员工入口请假" : "司机请通过司机入口请假");
        String type = r.need("leaveType", "请假类型");
        String start = r.need("startTime", "开始时间"), end = r.need("endTime", "结束时间");
        String reason = r.need("reason", "请假事由");
        checkOrder(start, end);
        List<String[]> rows = new ArrayList<>();
        row(rows, "请假类型", s.dictLabel("tms_leave_type", type));
        row(rows, "开始时间", start);
        row(rows, "结束时间", end);
        row(rows, "请假时长", r.num("leaveDuration") == null ? "" : plain(r.num("leaveDuration")) + "天");
        row(rows, "请假事由", reason);
        return create(s, r, 1, rows, s.files(r.list("url")));
    }

    static State.Flow reissue(State s, Req r) {
        List<String[]> rows = new ArrayList<>();
        row(rows, "补卡日期", r.need("reissueDate", "补卡日期"));
        row(rows, "补卡时段", s.dictLabel("tms_attendance_reissue_type", r.need("reissueType", "补卡时段")));
        row(rows, "补卡原因", r.need("reason", "补卡原因"));
        return create(s, r, 3, rows, Collections.<String>emptyList());
    }

    static State.Flow refuel(State s, Req r) {
        String type = r.need("refuelType", "加油卡类型");
        String carNo = r.need("carNo", "车牌号");
        double price = r.num("price") == null ? 0 : r.num("price");
        if (price < 0) throw fail("金额有误");
        List<String[]> rows = new ArrayList<>();
        row(rows, "加油卡类型", s.dictLabel("tms_refuel_type", type));
        row(rows, "加油时间", r.str("refuelTime"));
        row(rows, "车牌号", carNo);
        row(rows, "本次里程", r.num("thisKm") == null ? "" : plain(r.num("thisKm")) + "公里");
        row(rows, "单价", r.num("unitPrice") == null ? "" : fmt2(r.num("unitPrice")) + "元/升");
        row(rows, "加油量", r.num("fuelQuantity") == null ? "" : plain(r.num("fuelQuantity")) + "升");
        row(rows, "金额", fmt2(price) + "元");
        row(rows, "备注", r.str("remark"));
        State.Flow f = create(s, r, 7, rows, s.files(r.list("url")));
        f.expenses.add(expense("加油费", price, day(r.str("refuelTime"))));
        return f;
    }

    /** carType 1 is a private car for public use; any other is the company's car. */
    static State.Flow used(State s, Req r) {
        boolean privateCar = r.intv("carType", 0) == 1;
        String start = r.need("startTime", "用车时间");
        List<String[]> rows = new ArrayList<>();
        row(rows, "用车类型", privateCar ? "私车公用" : "公司用车");
        row(rows, "用车时间", start);
        row(rows, "结束时间", r.str("endTime"));
        row(rows, "用车事由", r.need("cause", "用车事由"));
        row(rows, "出发地", r.need("fromAddress", "出发地"));
        row(rows, "目的地", r.need("toAddress", "目的地"));
        row(rows, "车牌号", r.str("carNo"));
        row(rows, "证明人", r.str("certifierName"));
        row(rows, "备注", r.str("remark"));
        return create(s, r, privateCar ? 5 : 4, rows, Collections.<String>emptyList());
    }

    static State.Flow travel(State s, Req r) {
        String type = r.need("travelType", "出差类型");
        String address = r.need("address", "目的地");
        String start = r.need("startTime", "开始时间"), end = r.need("endTime", "结束时间");
        String reason = r.need("reason", "出差事由");
        checkOrder(start, end);
        List<String[]> rows = new ArrayList<>();
        row(rows, "出差类型", s.dictLabel("bss_travel_type", type));
        row(rows, "目的地", address);
        row(rows, "开始时间", start);
        row(rows, "结束时间", end);
        row(rows, "出差事由", reason);
        return create(s, r, 8, rows, Collections.<String>emptyList());
    }

    static State.Flow maintain(State s, Req r) {
        List<String[]> rows = new ArrayList<>();
        row(rows, "车牌号", r.need("carNo", "车牌号"));
        row(rows, "维修原因", r.need("reason", "维修原因"));
        row(rows, "维修部位", r.need("repairParts", "维修部位"));
        row(rows, "计划维修日期", r.str("maintainPlanTime"));
        row(rows, "备注", r.str("remark"));
        return create(s, r, 6, rows, Collections.<String>emptyList());
    }

    /** fees come as a JSON array, as a string holding one, or as Gson's view of org.json's JSONArray. */
    static State.Flow fee(State s, Req r) {
        String applyTime = r.need("applyTime", "报销日期");
        String waybillNo = r.str("orderNo");
        if (!"1".equals(r.user.userType) && waybillNo.isEmpty()) throw fail("请填写运单号");
        if (!waybillNo.isEmpty()) {
            boolean mine = false;
            for (State.Waybill w : s.waybills) mine |= w.waybillNo.equals(waybillNo) && w.driverUserId.equals(r.user.userId);
            if (!mine) throw fail("运单号不存在");
        }
        List<JsonObject> fees = fees(r.raw("fees"));
        if (fees.isEmpty()) throw fail("请添加费用明细");
        List<String[]> rows = new ArrayList<>();
        List<String> files = new ArrayList<>();
        List<State.Expense> expenses = new ArrayList<>();
        row(rows, "报销日期", applyTime);
        row(rows, "运单号", waybillNo);
        row(rows, "报销事由", r.str("remark"));
        double total = 0;
        for (JsonObject fee : fees) {
            double amount;
            try {
                amount = Double.parseDouble(Req.text(fee, "fee"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw fail("费用金额有误");
            String label = s.dictLabel("tms_apply_fee_type", Req.text(fee, "feeType"));
            if (label.isEmpty()) throw fail("请选择费用类型");
            List<String> notes = new ArrayList<>();
            String invoice = Req.text(fee, "invoiceStatus"), pay = Req.text(fee, "payDepartment");
            if (!invoice.isEmpty()) notes.add("1".equals(invoice) ? "有发票" : "无发票");
            if (!pay.isEmpty()) notes.add(s.dictLabel("pay_department", pay) + "付款");
            row(rows, label, fmt2(amount) + "元" + (notes.isEmpty() ? "" : "（" + String.join("，", notes) + "）"));
            for (String f : Req.text(fee, "attachFileUrl").split(",")) if (!f.trim().isEmpty()) files.add(f.trim());
            expenses.add(expense(label, amount, day(applyTime)));
            total += amount;
        }
        row(rows, "合计", fmt2(total) + "元");
        State.Flow f = create(s, r, 2, rows, s.files(files));
        f.expenses.addAll(expenses);
        return f;
    }

    static List<JsonObject> fees(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        try {
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        } catch (JsonSyntaxException ex) {
            throw fail("费用明细格式有误");
        }
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("values")) e = e.getAsJsonObject().get("values");
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonObject() && item.getAsJsonObject().has("nameValuePairs")) item = item.getAsJsonObject().get("nameValuePairs");
            if (item.isJsonObject()) out.add(item.getAsJsonObject());
        }
        return out;
    }

    // ---- the flow ----

    private static State.Flow create(State s, Req r, int type, List<String[]> rows, List<String> files) {
        State.Flow f = new State.Flow();
        f.auditFlowId = s.id();
        f.createTime = State.now();
        f.auditFlowNo = s.number(f.createTime);
        f.applicantId = r.user.userId;
        f.businessType = type;
        f.businessName = BUSINESS[type];
        f.payload = r.map();
        f.fields.addAll(rows);
        f.attachments.addAll(files);
        f.nodes.add(node("提交申请 · " + r.user.nickName, r.user, "submitted"));
        f.nodes.get(0).time = f.createTime;
        List<State.User> chain = new ArrayList<>(Arrays.asList(s.manager));
        if (type == 2) chain.add(s.finance);
        chain.remove(r.user);
        if (chain.isEmpty()) chain.add(s.finance);
        for (State.User u : chain) {
            f.nodes.add(node((u == s.finance ? "财务审批 · " : "部门负责人审批 · ") + u.nickName, u, f.nodes.size() == 1 ? "pending" : "waiting"));
        }
        s.flows.add(f);
        s.message(chain.get(0), "待审批", r.user.nickName + "提交了" + f.businessName + "，请及时审批。");
        return f;
    }

    private static State.Node node(String title, State.User who, String status) {
        State.Node n = new State.Node();
        n.title = title;
        n.approverId = who.userId;
        n.status = status;
        return n;
    }

    /** The pending approver passes (the next approver takes over, or the flow passes) or rejects. */
    static void decide(State s, State.Flow f, State.User approver, boolean pass, String remark) {
        State.Node n = f.pendingNode();
        if (f.auditStatus != 0 || n == null || !n.approverId.equals(approver.userId)) throw fail("无审批权限或已审批");
        n.status = pass ? "passed" : "rejected";
        n.remark = remark;
        n.time = State.now();
        State.User applicant = s.userById(f.applicantId);
        if (!pass) {
            f.auditStatus = 2;
            s.message(applicant, "申请被驳回", "您的" + f.businessName + "被驳回：" + remark);
            return;
        }
        for (State.Node next : f.nodes) {
            if ("waiting".equals(next.status)) {
                next.status = "pending";
                s.message(s.userById(next.approverId), "待审批", applicant.nickName + "提交了" + f.businessName + "，请及时审批。");
                return;
            }
        }
        f.auditStatus = 1;
        s.message(applicant, "申请已通过", "您的" + f.businessName + "已审批通过。");
    }

    private static boolean pendingFor(State.Flow f, State.User u) {
        State.Node n = f.pendingNode();
        return f.auditStatus == 0 && n != null && n.approverId.equals(u.userId);
    }

    private static boolean decidedBy(State.Flow f, State.User u) {
        for (State.Node n : f.nodes) {
            if (n.approverId.equals(u.userId) && ("passed".equals(n.status) || "rejected".equals(n.status))) return true;
        }
        return false;
    }

    private static boolean needSupply(State.Flow f, State.User viewer) {
        return f.businessType >= 4 && f.businessType <= 6 && f.auditStatus == 1 && !f.supplemented
                && f.applicantId.equals(viewer.userId);
    }

    private static State.Flow supplementable(State s, Req r, int typeA, int typeB) {
        State.Flow f = s.flow(r.str("auditFlowId"));
        if (f == null) throw fail("申请不存在");
        if (!f.applicantId.equals(r.user.userId)) throw fail("无权操作该申请");
        if ((f.businessType != typeA && f.businessType != typeB) || !needSupply(f, r.user)) throw fail("该申请当前无需补充资料");
        return f;
    }

    private static List<State.Flow> newestFirst(State s) {
        List<State.Flow> list = new ArrayList<>(s.flows);
        list.sort(Comparator.comparing((State.Flow f) -> f.createTime).thenComparing(f -> Integer.valueOf(f.auditFlowId)).reversed());
        return list;
    }

    /** An ApplyInfoBean: status and type as strings. */
    private static Map<String, Object> applyInfo(State s, State.Flow f, State.User viewer) {
        return obj("auditFlowId", f.auditFlowId, "auditFlowNo", f.auditFlowNo, "businessName", f.businessName,
                "businessType", String.valueOf(f.businessType), "auditStatus", String.valueOf(f.auditStatus),
                "auditStatusInfo", STATUS[f.auditStatus], "createTimeInfo", f.createTime.format(State.MINUTE),
                "applicant", s.userById(f.applicantId).nickName, "needSupply", needSupply(f, viewer));
    }

    /** An ApprovalInfoBean, as the asking user sees it. */
    private static Map<String, Object> approvalInfo(State s, State.Flow f, Req r) {
        List<Object> details = new ArrayList<>(), nodes = new ArrayList<>(), files = new ArrayList<>();
        for (String[] row : f.fields) details.add(obj("dictLabel", row[0], "dictValue", row[1]));
        for (State.Node n : f.nodes) {
            nodes.add(obj("nodeName", n.title, "auditNodeStatusInfo", nodeStatus(n.status),
                    "auditTimeInfo", State.time(n.time), "remark", n.remark));
        }
        for (String name : f.attachments) files.add(obj("url", State.fileUrl(r.base, name)));
        return obj("auditFlowId", f.auditFlowId, "auditFlowNo", f.auditFlowNo, "applicant", s.userById(f.applicantId).nickName,
                "businessName", f.businessName, "businessType", f.businessType,
                "createTime", State.time(f.createTime), "createTimeInfo", f.createTime.format(State.MINUTE),
                "auditStatus", f.auditStatus, "auditStatusInfo", STATUS[f.auditStatus],
                "isAuditFlag", pendingFor(f, r.user), "needSupply", needSupply(f, r.user),
                "detailDictList", details, "flowNodeList", nodes, "fileUrlList", files);
    }

    private static String nodeStatus(String status) {
        switch (status) {
            case "submitted": return "已提交";
            case "pending": return "待审批";
            case "passed": return "已通过";
            case "rejected": return "已驳回";
            default: return "未开始";
        }
    }

    // ---- small helpers ----

    private static void row(List<String[]> rows, String label, String value) {
        if (value != null && !value.isEmpty()) rows.add(new String[]{label, value});
    }

    private static void checkOrder(String start, String end) {
        LocalDateTime a = State.parseTime(start), b = State.parseTime(end);
        if (a != null && b != null && !b.isAfter(a)) throw fail("结束时间需晚于开始时间");
    }

    private static State.Expense expense(String label, double amount, LocalDate date) {
        State.Expense e = new State.Expense();
        e.label = label;
        e.amount = amount;
        e.date = date;
        return e;
    }

    /** The date of a submitted time or date; today when unreadable. */
    private static LocalDate day(String s) {
        LocalDateTime t = State.parseTime(s);
        return t == null ? LocalDate.now() : t.toLocalDate();
    }

    /** 1.5 -> "1.5", 2.0 -> "2". */
    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
