// Stands in for the app's backend server: sign-up and login by SMS code, the user, drivers, messages, notices, feedback, employees, uploads and app releases.
package com.galvidex.employee.server;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.galvidex.employee.server.BackendServer.fail;
import static com.galvidex.employee.server.BackendServer.obj;
import static com.galvidex.employee.server.BackendServer.ok;
import static com.galvidex.employee.server.BackendServer.rows;
import static com.galvidex.employee.server.State.time;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer srv, State s) {
        srv.post("register/sendMsg", true, r -> {
            String phone = phone(r);
            if (s.user(phone) != null) throw fail("该手机号已注册，请直接登录");
            s.sendCode(phone);
            return ok();
        });
        srv.post("register/app", true, r -> {
            String phone = phone(r);
            if (s.user(phone) != null) throw fail("该手机号已注册，请直接登录");
            useCode(s, phone, r.str("verifyCode"));
            State.User u = new State.User();
            u.userId = s.id();
            u.phone = phone;
            u.nickName = phone.substring(0, 3) + "****" + phone.substring(7);
            u.userType = r.intv("driverType", 0) == 1 ? "2" : "3";
            u.auditStatus = -1;
            s.users.add(u);
            return BackendServer.token(s.issueToken(u), "注册成功");
        });
        srv.post("sendMsg", true, r -> {
            String phone = phone(r);
            if (s.user(phone) == null) throw fail("该手机号未注册，请先注册");
            s.sendCode(phone);
            return ok();
        });
        srv.post("login", true, r -> {
            String phone = phone(r);
            State.User u = s.user(phone);
            if (u == null) throw fail("该手机号未注册，请先注册");
            useCode(s, phone, r.str("verifyCode"));
            return BackendServer.token(s.issueToken(u), "登录成功");
        });
        srv.get("getInfo", false, r -> {
            State.User u = r.user;
            return ok(obj("userName", u.phone, "nickName", u.nickName, "userType", u.userType, "userTypeInfo", u.userTypeInfo(),
                    "sexInfo", u.sexInfo, "auditStatus", u.auditStatus, "servicesPhone", State.SERVICE_PHONE,
                    "onlineStatus", u.onlineStatus, "needStatisticData", u.needStatisticData, "deptName", u.deptName));
        });
        srv.post("tms/driver/authentication", false, r -> authenticate(s, r));
        srv.post("tms/driver/editDriverStatus", false, r -> {
            if (!"3".equals(r.user.userType) || r.user.auditStatus != 0) throw fail("只有已认证的临时司机可以设置上下线");
            int status = r.intv("onlineStatus", -1);
            if (status != 0 && status != 1) throw fail("在线状态有误");
            // A driver with a loaded waybill not yet unloaded (status 2 or 3) stays online: code 1001.
            for (State.Waybill w : s.waybills) {
                if (status == 0 && w.driverUserId.equals(r.user.userId) && (w.waybillStatus == 2 || w.waybillStatus == 3)) {
                    throw new BackendServer.Fail(1001, "您有已装车未卸车的运单，卸车后才能下线");
                }
            }
            r.user.onlineStatus = status;
            return ok();
        });

        srv.get("tms/message/list", false, r -> {
            List<State.Message> mine = new ArrayList<>();
            for (State.Message m : s.messages) if (m.userId.equals(r.user.userId)) mine.add(m);
            mine.sort(Comparator.comparing((State.Message m) -> m.time).thenComparing(m -> Integer.valueOf(m.messageId)).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Message m : mine) {
                out.add(obj("messageId", m.messageId, "title", m.title, "messageText", m.messageText, "createTime", time(m.time)));
            }
            return rows(out, r);
        });
        srv.get("system/notice/list", false, r -> {
            List<State.Notice> all = new ArrayList<>(s.notices);
            all.sort(Comparator.comparing((State.Notice n) -> n.time).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Notice n : all) {
                out.add(obj("noticeId", n.noticeId, "noticeTitle", n.noticeTitle, "noticeContent", n.noticeContent, "createTime", time(n.time)));
            }
            return rows(out, r);
        });
        srv.post("tms/suggest", false, r -> {
            State.Suggestion sg = new State.Suggestion();
            sg.content = r.need("suggestContent", "反馈内容");
            sg.files = s.files(r.list("suggestFileUrl"));
            sg.id = s.id();
            sg.userId = r.user.userId;
            sg.time = State.now();
            s.suggestions.add(sg);
            return ok();
        });

        srv.get("tms/employee/list", false, r -> employees(s, r.str("employeeName")));
        srv.get("tms/employee/mySelf", false, r -> {
            State.Employee e = s.employeeOf(r.user);
            if (e == null) throw fail("未找到员工信息");
            return ok(employee(e));
        });
        srv.post("tms/employee/updateMail", false, r -> {
            State.Employee e = s.employeeOf(r.user);
            if (e == null || !e.employeeId.equals(r.str("employeeId"))) throw fail("只能修改自己的名片");
            if (!r.str("mobile").matches("1\\d{10}")) throw fail("手机号格式不正确");
            e.mobile = r.str("mobile");
            e.groupPhone = r.str("groupPhone");
            return ok();
        });

        srv.post("common/upload", false, r -> upload(s, r));
        srv.get("files/{name}", true, r -> {
            State.Upload u = s.uploads.get(r.var("name"));
            return u == null ? notFound() : new BackendServer.Raw(200, u.contentType, u.bytes);
        });
        srv.get("app/checkUpdate", true, r -> {
            State.Release rel = s.release;
            boolean older = compareVersions(r.str("version"), rel.version) < 0;
            return ok(obj("version", rel.version, "updateNote", older ? rel.updateNote : "",
                    "androidUrl", older ? r.base + "app/download/" + rel.apkName() : "",
                    "updateType", 1, "appleUrl", "", "hotUpdateUrl", ""));
        });
        srv.get("app/download/{name}", true, r -> s.release.apkName().equals(r.var("name"))
                ? new BackendServer.Raw(200, "application/vnd.android.package-archive", s.release.apk) : notFound());
    }

    private static String phone(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    /** The code last sent to this phone, used up by a match. */
    private static void useCode(State s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.validCodes.get(phone))) throw fail("验证码错误或已过期");
        s.validCodes.remove(phone);
    }

    /** A driver's documents: stored, and the user waits for review (auditStatus 1). */
    private static Object authenticate(State s, Req r) {
        State.User u = r.user;
        if (u.auditStatus == 1) throw fail("资料审核中，请耐心等待");
        if (u.auditStatus == 0) throw fail("您已通过认证");
        String carNo = r.need("carNo", "车牌号");
        r.need("drivingLicenseFileUrl", "行驶证照片");
        r.need("roadFileUrl", "道路运输证照片");
        r.need("carFileUrl", "车辆照片");
        for (String key : r.p.keySet()) if (key.endsWith("FileUrl")) s.files(r.list(key));
        u.profile = r.map();
        u.carNo = carNo;
        if (!r.str("driverName").isEmpty()) u.nickName = r.str("driverName");
        String id = r.str("identityNo");
        if (id.matches("\\d{17}[\\dXx]")) u.sexInfo = (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        u.auditStatus = 1;
        s.message(u, "认证资料已提交", "您的认证资料已提交，请等待审核。");
        return ok();
    }

    /** The directory grouped by the initial of the name's pinyin (A-Z, then #), names sorted within. */
    private static Object employees(State s, String term) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        Map<String, List<State.Employee>> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (State.Employee e : s.employees) {
            if (!e.employeeName.contains(term)) continue;
            String key = e.initial != null && e.initial.matches("[A-Z]") ? e.initial : "#";
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, List<State.Employee>> g : groups.entrySet()) {
            g.getValue().sort((a, b) -> collator.compare(a.employeeName, b.employeeName));
            List<Object> list = new ArrayList<>();
            for (State.Employee e : g.getValue()) list.add(employee(e));
            data.put(g.getKey(), list);
        }
        return obj("code", 200, "msg", "查询成功", "data", data);
    }

    private static Map<String, Object> employee(State.Employee e) {
        return obj("employeeId", e.employeeId, "employeeName", e.employeeName, "mobile", e.mobile,
                "groupPhone", e.groupPhone, "deptName", e.deptName);
    }

    /** Part "file": stored under a fresh unique name, its type read from its first bytes. */
    private static Object upload(State s, Req r) {
        Req.Part part = r.files.get("file");
        if (part == null || part.bytes.length == 0) throw fail("请选择要上传的文件");
        byte[] b = part.bytes;
        String type, ext;
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            type = "image/png";
            ext = ".png";
        } else if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            type = "image/jpeg";
            ext = ".jpg";
        } else {
            type = "application/octet-stream";
            String name = part.fileName == null ? "" : part.fileName;
            ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
        }
        State.Upload u = new State.Upload();
        u.fileName = s.hex(16) + ext;
        u.contentType = type;
        u.bytes = b;
        u.userId = r.user.userId;
        u.time = State.now();
        s.uploads.put(u.fileName, u);
        return obj("code", 200, "msg", "上传成功", "data", obj("url", State.fileUrl(r.base, u.fileName), "fileName", u.fileName));
    }

    private static BackendServer.Raw notFound() {
        return new BackendServer.Raw(404, "text/plain; charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** Dotted numeric versions; a missing part counts as 0, an empty version as the oldest. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return a.isEmpty() ? -1 : 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }
}
