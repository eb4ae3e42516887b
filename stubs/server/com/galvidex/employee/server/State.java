// Stands in for the app's backend server: its records, held in memory only, and the helpers shared by the routes.
package com.galvidex.employee.server;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the server knows. Records are plain objects with public fields so tests can read what
 * the app stored; the lists are handed out read-only. The server changes them under this object's
 * lock.
 */
public final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String SERVICE_PHONE = "400-800-1234";

    /** userType "1" staff, "2" company driver, "3" outside driver; auditStatus -1 not submitted, 0 passed, 1 pending, 2 rejected. */
    public static final class User {
        public String userId, phone, nickName, userType, sexInfo = "", deptName = "", carNo = "";
        public int auditStatus, onlineStatus;
        public boolean needStatisticData;
        /** The driver authentication as submitted (keys of tms/driver/authentication). */
        public Map<String, Object> profile;

        public String userTypeInfo() {
            return "1".equals(userType) ? "员工" : "2".equals(userType) ? "司机" : "临时司机";
        }
    }

    public static final class Employee {
        public String employeeId, employeeName, mobile, groupPhone, deptName, userId;
        /** Upper-case initial of the name's pinyin, the directory's section. */
        public String initial;
    }

    /** orderStatus 1 待解决 .. 7 交易完成; enterFactory 0/1; settlementMethod 1 票前 / 2 票后. */
    public static final class Order {
        public String orderId, orderNo, productName, loseWeightProgramme;
        public String loadingCity, loadingAddress, loading, loadingName, loadingPhone;
        public String unloadCity, unloadAddress, unload, unloadName, unloadPhone;
        public double productWeight, freightWeight, surplusWeight, maxPrice;
        public double loadingLatitude, loadingLongitude, unloadLatitude, unloadLongitude;
        public int extractGoodsCycle, enterFactory, settlementMethod, orderSource, orderStatus;
        public LocalDateTime orderTime;
    }

    public static final class Bid {
        public String bidId, orderId, userId, latelyProductName;
        public double biddingCost;
        public LocalDateTime time;
    }

    /** waybillStatus 0 待发车, 1 待装车, 2 完成装车, 3 待卸车, 4 已卸车, 5 已回单. */
    public static final class Waybill {
        public String waybillId, waybillNo, driverUserId, carNo;
        public Order order;
        public double freightPrice, loadingWeight, unloadWeight;
        public int waybillStatus;
        public LocalDateTime dispatchTime, arriveLoadingTime, completeLoadingTime, arriveUnloadTime, completeUnloadTime, receiptTime;
        /** File names of the weighbridge slips sent with the load and unload steps. */
        public List<String> loadingSlip = new ArrayList<>(), unloadingSlip = new ArrayList<>();
    }

    public static final class Abnormal {
        public String id, waybillId, userId, description;
        public List<String> images;
        public LocalDateTime time;
    }

    public static final class Upload {
        public String fileName, contentType, userId;
        public byte[] bytes;
        public LocalDateTime time;
    }

    /** One step of an approval: status "pending", "waiting", "passed" or "rejected". */
    public static final class Node {
        public String title, approverId, status, remark = "";
        public LocalDateTime time;
    }

    /** A cost an application brings into the month statistics once the application has passed. */
    public static final class Expense {
        public String label;
        public double amount;
        public LocalDate date;
    }

    /** An application. businessType 1..8 as the home menu; auditStatus 0 审核中, 1 已通过, 2 已拒绝. */
    public static final class Flow {
        public String auditFlowId, auditFlowNo, applicantId, businessName;
        public int businessType, auditStatus;
        public LocalDateTime createTime;
        /** The request as received. */
        public Map<String, Object> payload;
        /** Label and value rows shown in the detail. */
        public List<String[]> fields = new ArrayList<>();
        /** Attachment file names. */
        public List<String> attachments = new ArrayList<>();
        public List<Node> nodes = new ArrayList<>();
        public List<Expense> expenses = new ArrayList<>();
        public boolean supplemented;

        public Node pendingNode() {
            for (Node n : nodes) if ("pending".equals(n.status)) return n;
            return null;
        }
    }

    public static final class Message {
        public String messageId, userId, title, messageText;
        public LocalDateTime time;
    }

    public static final class Notice {
        public String noticeId, noticeTitle, noticeContent;
        public LocalDateTime time;
    }

    public static final class Suggestion {
        public String id, userId, content;
        public List<String> files;
        public LocalDateTime time;
    }

    public static final class Release {
        public String version, updateNote;
        public byte[] apk;

        public String apkName() {
            return "employee-" + version + ".apk";
        }
    }

    final List<User> users = new ArrayList<>();
    final List<Employee> employees = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Bid> bids = new ArrayList<>();
    final List<Waybill> waybills = new ArrayList<>();
    final List<Abnormal> abnormals = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final List<Flow> flows = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Suggestion> suggestions = new ArrayList<>();
    /** dictType -> [label, value] in display order. */
    final Map<String, List<String[]>> dicts = new LinkedHashMap<>();
    /** The company's vehicles, the base of the car use rate. */
    final List<String> fleet = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last code sent (kept for tests), and the codes not used up yet. */
    final Map<String, String> smsCodes = new HashMap<>(), validCodes = new HashMap<>();
    Release release;
    /** The approvers: the department head, and finance for expenses and as stand-in. */
    User manager, finance;

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;

    public List<User> users() { return Collections.unmodifiableList(users); }
    public List<Employee> employees() { return Collections.unmodifiableList(employees); }
    public List<Order> orders() { return Collections.unmodifiableList(orders); }
    public List<Bid> bids() { return Collections.unmodifiableList(bids); }
    public List<Waybill> waybills() { return Collections.unmodifiableList(waybills); }
    public List<Abnormal> abnormals() { return Collections.unmodifiableList(abnormals); }
    public Map<String, Upload> uploads() { return Collections.unmodifiableMap(uploads); }
    public List<Flow> flows() { return Collections.unmodifiableList(flows); }
    public List<Message> messages() { return Collections.unmodifiableList(messages); }
    public List<Suggestion> suggestions() { return Collections.unmodifiableList(suggestions); }
    public Release release() { return release; }

    /** The user with this phone number, or null. */
    public User user(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userById(String id) {
        for (User u : users) if (u.userId.equals(id)) return u;
        return null;
    }

    User userByToken(String token) {
        return token == null ? null : userById(String.valueOf(tokens.get(token)));
    }

    String issueToken(User u) {
        String token = hex(16);
        tokens.put(token, u.userId);
        return token;
    }

    /** A fresh 6-digit code, "sent" by printing it: the log is the SMS gateway here. */
    String sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        validCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + ": verification code " + code);
        return code;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    String id() {
        return String.valueOf(nextId++);
    }

    /** A long business number: the date and a sequence. */
    String number(LocalDateTime t) {
        return t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + String.format(Locale.ROOT, "%06d", nextId++);
    }

    void message(User to, String title, String text) {
        if (to == null) return;
        Message m = new Message();
        m.messageId = id();
        m.userId = to.userId;
        m.title = title;
        m.messageText = text;
        m.time = now();
        messages.add(m);
    }

    Employee employeeOf(User u) {
        for (Employee e : employees) if (u.userId.equals(e.userId)) return e;
        return null;
    }

    Waybill waybill(String id) {
        for (Waybill w : waybills) if (w.waybillId.equals(id)) return w;
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (o.orderId.equals(id)) return o;
        return null;
    }

    Flow flow(String id) {
        for (Flow f : flows) if (f.auditFlowId.equals(id)) return f;
        return null;
    }

    /** The upload a reference names: its file name, or a URL ending in it. */
    Upload upload(String ref) {
        if (ref == null) return null;
        return uploads.get(ref.substring(ref.lastIndexOf('/') + 1));
    }

    /** Checks every file name exists; answers them as given. */
    List<String> files(List<String> refs) {
        for (String f : refs) if (upload(f) == null) throw BackendServer.fail("附件不存在");
        return refs;
    }

    /** The absolute URL a stored file is served at, for a client that reached us at {@code base}. */
    static String fileUrl(String base, String fileName) {
        return base + "files/" + fileName.substring(fileName.lastIndexOf('/') + 1);
    }

    /** The label of a dictionary value; the text itself when it is a label or unknown. */
    String dictLabel(String type, String value) {
        for (String[] d : dicts.getOrDefault(type, Collections.<String[]>emptyList())) if (d[1].equals(value)) return d[0];
        return value;
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static String time(LocalDateTime t) {
        return t == null ? "" : t.format(TIME);
    }

    static String fmt2(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when unreadable. */
    static LocalDateTime parseTime(String s) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").matcher(s == null ? "" : s.trim());
        if (!m.matches()) return null;
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /** A month as yyyy-MM, yyyy-M, yyyyMM, yyyy/MM or yyyy年MM月; the current month when empty. */
    static YearMonth month(String s) {
        if (s == null || s.trim().isEmpty()) return YearMonth.now();
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?.*").matcher(s.trim());
        try {
            if (m.matches()) return YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        } catch (java.time.DateTimeException e) {
            // falls through to the refusal
        }
        throw BackendServer.fail("月份格式有误");
    }

    static boolean in(YearMonth month, LocalDateTime t) {
        return t != null && YearMonth.from(t).equals(month);
    }
}
