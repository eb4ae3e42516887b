// Stands in for the app's backend server: the records it starts with, all dated relative to now.
package com.galvidex.employee.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.galvidex.employee.server.BackendServer.obj;

/**
 * Seed users (phones 1380000000x): 1 张经理 staff with statistics, approver; 2 李会计 staff without
 * statistics, finance approver; 3 王师傅 company driver, passed, with statistics; 4 赵师傅 outside
 * driver, passed, online, with loaded waybills (kept online); 5 钱师傅 outside driver, pending;
 * 6 孙师傅 company driver, rejected; 7 周师傅 outside driver, not submitted; 8 郑师傅 outside
 * driver, passed, online, without waybills. Applications are seeded through the submit routes' own code.
 */
final class Seed {
    private static final String[][] CITIES = {
            {"上海", "宝山区钢贸路88号", "宝山钢贸物流园", "31.4050", "121.4890"},
            {"苏州", "工业园区星湖街328号", "苏州港码头", "31.2989", "120.5853"},
            {"杭州", "萧山区建设一路66号", "萧山仓储中心", "30.1834", "120.2645"},
            {"合肥", "包河区繁华大道1号", "合肥建材市场", "31.7434", "117.3053"},
            {"南京", "江宁区将军大道100号", "南京化工园", "31.9384", "118.8143"}};
    private static final String[] PRODUCTS = {"钢材", "煤炭", "水泥", "化肥"};
    private static final String[] CONTACTS = {"刘主管", "陈经理", "黄师傅", "林主任", "徐科长"};
    private static final String[] LOSE_WEIGHT = {"0", "0.2", "0.3", "0.35"};

    private Seed() {
    }

    static void seed(State s) {
        dicts(s);
        people(s);
        s.fleet.addAll(Arrays.asList("沪A12345", "苏B67890", "浙C24680", "皖D13579"));
        LocalDateTime now = State.now();
        LocalDateTime monthStart = now.toLocalDate().withDayOfMonth(1).atStartOfDay();

        // Goods hall: 25 open orders over the last ~40 days, then orders being carried or done.
        for (int i = 0; i < 25; i++) {
            double freight = 30 + (i * 7) % 11;
            State.Order o = order(s, i, now.minusHours(i * 38L + 5), i % 2 == 0 ? 1 : 2, freight);
            o.surplusWeight = Math.round(freight * (20 + (i * 37) % 75)) / 100.0;
        }
        s.bids.add(bid(s, s.orders.get(1), s.user("13800000004"), 1050));
        List<State.Order> current = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            current.add(order(s, 30 + i, between(monthStart, now, 0.05 + i * 0.05), i < 2 ? 7 : 4, 34 + i));
        }
        List<State.Order> past = new ArrayList<>();
        for (int i = 0; i < 4; i++) past.add(order(s, 40 + i, now.minusDays(36 + i * 9L), 7, 32 + i));

        // Waybills: both drivers in every status this month; more earlier ones for paging and months.
        String[][] drivers = {{"13800000003", "沪A12345", "35"}, {"13800000004", "苏B67890", "38"}};
        for (String[] d : drivers) {
            for (int st = 0; st <= 5; st++) {
                LocalDateTime start = between(monthStart, now, 0.1 + 0.12 * (5 - st));
                waybill(s, d, current.get(st >= 4 ? st - 4 : 2 + st % 2), st, start, Duration.between(start, now).dividedBy(7), 30.5 + st);
            }
        }
        for (int k = 0; k < 21; k++) {
            waybill(s, drivers[0], past.get(k % 4), 5, now.minusDays(35 + 3L * k), Duration.ofHours(3), 31 + (k % 5) * 0.8);
        }
        waybill(s, drivers[1], past.get(1), 4, now.minusDays(40), Duration.ofHours(3), 33.2);
        waybill(s, drivers[1], past.get(2), 5, now.minusDays(50), Duration.ofHours(3), 32.6);

        // Files behind the seeded attachments.
        String[] files = new String[3];
        int[] colours = {0x3A7BD5, 0xE67E22, 0x27AE60};
        for (int i = 0; i < 3; i++) {
            State.Upload u = new State.Upload();
            u.fileName = s.hex(16) + ".png";
            u.contentType = "image/png";
            u.bytes = png(64, 48, colours[i]);
            u.userId = s.user("13800000003").userId;
            u.time = now;
            s.uploads.put(u.fileName, u);
            files[i] = u.fileName;
        }

        flows(s, now, files);
        messagesAndNotices(s, now);

        s.release = new State.Release();
        s.release.version = "1.0.1";
        s.release.updateNote = "1. 运单装卸车支持磅单识别\n2. 优化货源大厅排序\n3. 修复已知问题";
        s.release.apk = apk(s.release);
    }

    private static void dicts(State s) {
        dict(s, "tms_apply_fee_type", "过路费", "1", "停车费", "2", "住宿费", "3", "餐饮费", "4", "装卸费", "5", "维修费", "6", "其他", "7");
        dict(s, "invoice_status", "否", "0", "是", "1");
        dict(s, "pay_department", "货主", "0", "物流公司", "1");
        dict(s, "tms_attendance_reissue_type", "上班打卡", "1", "下班打卡", "2");
        dict(s, "tms_leave_type", "事假", "1", "病假", "2", "年假", "3", "调休", "4", "婚假", "5", "丧假", "6");
        dict(s, "tms_refuel_type", "公司加油卡", "1", "个人加油卡", "2", "现金", "3");
        dict(s, "bss_travel_type", "市内", "1", "省内", "2", "省外", "3");
    }

    private static void dict(State s, String type, String... labelValue) {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < labelValue.length; i += 2) list.add(new String[]{labelValue[i], labelValue[i + 1]});
        s.dicts.put(type, list);
    }

    private static void people(State s) {
        s.manager = user(s, "13800000001", "张经理", "1", "男", "运营部", 0, 0, true, "");
        s.finance = user(s, "13800000002", "李会计", "1", "女", "财务部", 0, 0, false, "");
        user(s, "13800000003", "王师傅", "2", "男", "运输车队", 0, 0, true, "沪A12345");
        user(s, "13800000004", "赵师傅", "3", "男", "", 0, 1, false, "苏B67890");
        user(s, "13800000005", "钱师傅", "3", "男", "", 1, 0, false, "浙C24680").profile =
                new HashMap<String, Object>(obj("driverType", 1, "driverName", "钱师傅", "carNo", "浙C24680"));
        user(s, "13800000006", "孙师傅", "2", "男", "运输车队", 2, 0, false, "皖D13579");
        user(s, "13800000007", "138****0007", "3", "", "", -1, 0, false, "");
        user(s, "13800000008", "郑师傅", "3", "男", "", 0, 1, false, "鲁E97531");
        String[][] staff = {
                {"张经理", "Z", "运营部", "13800000001", "8001", "13800000001"},
                {"李会计", "L", "财务部", "13800000002", "8002", "13800000002"},
                {"王师傅", "W", "运输车队", "13800000003", "", "13800000003"},
                {"孙师傅", "S", "运输车队", "13800000006", "8016", "13800000006"},
                {"安琪", "A", "行政部", "13900000011", "8011", null},
                {"白雪", "B", "客服部", "13900000017", "8017", null},
                {"陈刚", "C", "运输车队", "13900000012", "8012", null},
                {"高峰", "G", "调度中心", "13900000013", "", null},
                {"孙丽", "S", "财务部", "13900000014", "8014", null},
                {"吴敏", "W", "人事部", "13900000015", "8015", null},
                {"周强", "Z", "调度中心", "13900000016", "8018", null}};
        for (String[] e : staff) {
            State.Employee emp = new State.Employee();
            emp.employeeId = s.id();
            emp.employeeName = e[0];
            emp.initial = e[1];
            emp.deptName = e[2];
            emp.mobile = e[3];
            emp.groupPhone = e[4];
            emp.userId = e[5] == null ? null : s.user(e[5]).userId;
            s.employees.add(emp);
        }
    }

    private static State.User user(State s, String phone, String name, String type, String sex, String dept,
                                   int audit, int online, boolean statistics, String carNo) {
        State.User u = new State.User();
        u.userId = s.id();
        u.phone = phone;
        u.nickName = name;
        u.userType = type;
        u.sexInfo = sex;
        u.deptName = dept;
        u.auditStatus = audit;
        u.onlineStatus = online;
        u.needStatisticData = statistics;
        u.carNo = carNo;
        s.users.add(u);
        return u;
    }

    private static State.Order order(State s, int i, LocalDateTime time, int status, double freight) {
        String[] from = CITIES[i % 5], to = CITIES[(i + 2) % 5];
        State.Order o = new State.Order();
        o.orderId = s.id();
        o.orderNo = s.number(time);
        o.productName = PRODUCTS[i % 4];
        o.productWeight = freight;
        o.freightWeight = freight;
        o.surplusWeight = status <= 2 ? freight : 0;
        o.orderTime = time;
        o.loadingCity = from[0];
        o.loadingAddress = from[1];
        o.loading = from[2];
        o.loadingName = CONTACTS[i % 5];
        o.loadingPhone = "1391234" + String.format("%04d", 100 + i);
        o.loadingLatitude = Double.parseDouble(from[3]);
        o.loadingLongitude = Double.parseDouble(from[4]);
        o.unloadCity = to[0];
        o.unloadAddress = to[1];
        o.unload = to[2];
        o.unloadName = CONTACTS[(i + 3) % 5];
        o.unloadPhone = "1375678" + String.format("%04d", 200 + i);
        o.unloadLatitude = Double.parseDouble(to[3]);
        o.unloadLongitude = Double.parseDouble(to[4]);
        o.maxPrice = 800 + (i * 53) % 700;
        o.extractGoodsCycle = 1 + i % 5;
        o.enterFactory = i % 2;
        o.loseWeightProgramme = LOSE_WEIGHT[i % 4];
        o.settlementMethod = 1 + i % 2;
        o.orderSource = i % 3 == 0 ? 1 : 0;
        o.orderStatus = status;
        s.orders.add(o);
        return o;
    }

    private static State.Bid bid(State s, State.Order o, State.User u, double cost) {
        State.Bid b = new State.Bid();
        b.bidId = s.id();
        b.orderId = o.orderId;
        b.userId = u.userId;
        b.latelyProductName = o.productName;
        b.biddingCost = cost;
        b.time = State.now().minusHours(3);
        return b;
    }

    /** A waybill in status {@code st}, its steps {@code step} apart from {@code start}. */
    private static void waybill(State s, String[] driver, State.Order o, int st, LocalDateTime start, Duration step, double weight) {
        State.Waybill w = new State.Waybill();
        w.waybillId = s.id();
        w.waybillNo = s.number(start);
        w.order = o;
        w.driverUserId = s.user(driver[0]).userId;
        w.carNo = driver[1];
        w.freightPrice = Double.parseDouble(driver[2]);
        w.waybillStatus = st;
        w.dispatchTime = start;
        if (st >= 1) w.arriveLoadingTime = start.plus(step);
        if (st >= 2) {
            w.completeLoadingTime = start.plus(step.multipliedBy(2));
            w.loadingWeight = weight;
        }
        if (st >= 3) w.arriveUnloadTime = start.plus(step.multipliedBy(4));
        if (st >= 4) {
            w.completeUnloadTime = start.plus(step.multipliedBy(5));
            w.unloadWeight = State.round2(weight - 0.12);
        }
        if (st >= 5) w.receiptTime = start.plus(step.multipliedBy(6));
        s.waybills.add(w);
    }

    private static void flows(State s, LocalDateTime now, String[] files) {
        State.User wang = s.user("13800000003");
        String day = now.toLocalDate().format(State.DAY);
        String tomorrow = now.toLocalDate().plusDays(1).format(State.DAY);
        String waybillNo = "";
        for (State.Waybill w : s.waybills) if (w.driverUserId.equals(wang.userId) && w.waybillStatus == 4) waybillNo = w.waybillNo;

        State.Flow fee = AuditRoutes.fee(s, new Req(wang, obj("applyTime", day, "orderNo", waybillNo, "remark", "运输途中费用",
                "fees", Arrays.asList(
                        obj("fee", "120.5", "feeType", "过路费", "invoiceStatus", "1", "payDepartment", "1", "attachFileUrl", files[0] + "," + files[1]),
                        obj("fee", "60", "feeType", "停车费", "invoiceStatus", "0", "payDepartment", "1", "attachFileUrl", files[2])))));
        AuditRoutes.decide(s, fee, s.manager, true, "同意");
        AuditRoutes.decide(s, fee, s.finance, true, "");

        State.Flow refuel = AuditRoutes.refuel(s, new Req(wang, obj("refuelType", "1", "refuelTime", day, "carNo", "沪A12345",
                "thisKm", 12345.0, "unitPrice", 7.85, "fuelQuantity", 50.0, "price", 392.5, "remark", "", "reason", "占位符", "url", files[2])));
        AuditRoutes.decide(s, refuel, s.manager, false, "加油金额与油卡记录不符");

        State.Flow repair = AuditRoutes.maintain(s, new Req(wang, obj("carNo", "沪A12345", "reason", "刹车异响",
                "repairParts", "刹车片", "maintainPlanTime", tomorrow, "remark", "")));
        AuditRoutes.decide(s, repair, s.manager, true, "");

        State.Flow useCar = AuditRoutes.used(s, new Req(wang, obj("carType", 2, "startTime", tomorrow + " 08:30:00",
                "cause", "送回单到公司", "fromAddress", "运输车队", "toAddress", "公司总部", "certifierName", "", "remark", "")));
        AuditRoutes.decide(s, useCar, s.manager, true, "同意");

        AuditRoutes.leave(s, new Req(wang, obj("leaveType", "1", "startTime", tomorrow + " 09:00:00",
                "endTime", now.toLocalDate().plusDays(2).format(State.DAY) + " 18:00:00", "leaveDuration", 1.5, "reason", "家中有事")), false);

        AuditRoutes.used(s, new Req(s.manager, obj("carType", 1, "startTime", tomorrow + " 14:00:00",
                "cause", "拜访客户 苏州港", "fromAddress", "公司总部", "toAddress", "苏州港码头", "certifierName", "陈刚", "remark", "")));

        // Oldest first, a few minutes apart, so lists have a stable order.
        for (int i = 0; i < s.flows.size(); i++) {
            State.Flow f = s.flows.get(i);
            f.createTime = now.minusMinutes(10L * (s.flows.size() - i));
            f.nodes.get(0).time = f.createTime;
        }
    }

    private static void messagesAndNotices(State s, LocalDateTime now) {
        String[][] texts = {
                {"系统通知", "欢迎使用员工端，请及时完善个人资料。"},
                {"运单提醒", "您有新的运单待处理，请尽快确认到达装车地。"},
                {"审批提醒", "您提交的申请已进入审批流程。"},
                {"安全提醒", "雨天路滑，请注意行车安全：\n1. 保持车距，减速慢行；\n2. 出车前检查雨刮和轮胎；\n3. 装卸货时注意防滑；\n4. 遇积水路段请绕行。"}};
        for (State.User u : s.users) {
            int count = u == s.manager || "13800000003".equals(u.phone) ? 25 : 4;
            for (int k = 0; k < count; k++) {
                String[] t = texts[k % texts.length];
                State.Message m = new State.Message();
                m.messageId = s.id();
                m.userId = u.userId;
                m.title = t[0];
                m.messageText = t[1] + (k >= texts.length ? "（第" + (k + 1) + "条）" : "");
                m.time = now.minusHours(7L * k + 1);
                s.messages.add(m);
            }
        }
        notice(s, "春节运输安排", "<p>春节期间<b>正常发运</b>，请各位司机提前安排好行程。</p>", now.minusDays(2));
        notice(s, "安全生产月", "本月为安全生产月，装卸货时请佩戴安全帽。", now.minusDays(5));
    }

    private static void notice(State s, String title, String content, LocalDateTime time) {
        State.Notice n = new State.Notice();
        n.noticeId = s.id();
        n.noticeTitle = title;
        n.noticeContent = content;
        n.time = time;
        s.notices.add(n);
    }

    /** A time {@code frac} of the way from {@code from} to {@code to}. */
    private static LocalDateTime between(LocalDateTime from, LocalDateTime to, double frac) {
        return from.plusSeconds((long) (Duration.between(from, to).getSeconds() * frac));
    }

    /** A one-colour PNG, written by hand so no imaging library is needed. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", pixels.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    /** The release's placeholder package: a zip with the note and some payload, ~96 KB. */
    private static byte[] apk(State.Release r) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("assets/release.txt"));
                zip.write((r.version + "\n" + r.updateNote).getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("assets/payload.bin"));
                byte[] payload = new byte[96 * 1024];
                new Random(7).nextBytes(payload);
                zip.write(payload);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
