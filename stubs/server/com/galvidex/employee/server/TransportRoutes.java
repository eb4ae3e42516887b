// Stands in for the app's backend server: goods hall, bids, waybills, abnormal reports and weighbridge OCR.
package com.galvidex.employee.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galvidex.employee.server.BackendServer.fail;
import static com.galvidex.employee.server.BackendServer.obj;
import static com.galvidex.employee.server.BackendServer.ok;
import static com.galvidex.employee.server.BackendServer.rows;
import static com.galvidex.employee.server.State.fmt2;
import static com.galvidex.employee.server.State.time;

final class TransportRoutes {
    static final String[] WAYBILL_STATUS = {"待发车", "待装车", "完成装车", "待卸车", "已卸车", "已回单"};
    static final String[] ORDER_STATUS = {"", "待解决", "准备中", "装货中", "在途中", "到货中", "卸货中", "交易完成"};

    private TransportRoutes() {
    }

    static void register(BackendServer srv, State s) {
        srv.get("tms/order/hall/list", false, r -> hall(s, r));
        srv.get("tms/order/{orderId}", false, r -> {
            State.Order o = s.order(r.var("orderId"));
            if (o == null) throw fail("订单不存在");
            return ok(order(s, o, r.user, false));
        });
        srv.post("tms/bidding/outprice", false, r -> outPrice(s, r));
        srv.get("tms/waybill/list", false, r -> {
            int status = r.intv("waybillStatus", -1);
            List<State.Waybill> mine = new ArrayList<>();
            for (State.Waybill w : s.waybills) {
                if (w.driverUserId.equals(r.user.userId) && (status < 0 || w.waybillStatus == status)) mine.add(w);
            }
            mine.sort(Comparator.comparing((State.Waybill w) -> w.dispatchTime).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Waybill w : mine) out.add(waybill(w));
            return rows(out, r);
        });
        srv.get("tms/waybill/{waybillId}", false, r -> {
            State.Waybill w = s.waybill(r.var("waybillId"));
            if (w == null) throw fail("运单不存在");
            if (!w.driverUserId.equals(r.user.userId) && !"1".equals(r.user.userType)) throw fail("无权查看该运单");
            return ok(waybill(w));
        });
        srv.post("tms/waybill/arrive", false, r -> arrive(s, r));
        srv.post("tms/abnormal/add", false, r -> {
            State.Waybill w = own(s, r);
            if (r.str("description").isEmpty()) throw fail("请填写异常描述");
            State.Abnormal a = new State.Abnormal();
            a.id = s.id();
            a.waybillId = w.waybillId;
            a.userId = r.user.userId;
            a.description = r.str("description");
            a.images = s.files(r.list("abnormalImg"));
            a.time = State.now();
            s.abnormals.add(a);
            s.message(s.manager, "异常上报", r.user.nickName + "上报了运单" + w.waybillNo + "的异常：" + a.description);
            return ok();
        });
        srv.post("ocr/ocrDistinguish", false, r -> ocr(s, r));
    }

    /** Open orders (to settle or preparing, weight left), sorted by order_time or surplus_weight. */
    private static Object hall(State s, Req r) {
        List<State.Order> open = new ArrayList<>();
        for (State.Order o : s.orders) if (o.orderStatus <= 2 && o.surplusWeight > 0) open.add(o);
        Comparator<State.Order> by = "surplus_weight".equals(r.str("orderByColumn"))
                ? Comparator.comparingDouble((State.Order o) -> o.surplusWeight)
                : Comparator.comparing((State.Order o) -> o.orderTime);
        if (!"asc".equals(r.str("isAsc"))) by = by.reversed();
        open.sort(by.thenComparing(o -> o.orderId));
        List<Object> out = new ArrayList<>();
        for (State.Order o : open) out.add(order(s, o, r.user, false));
        return rows(out, r);
    }

    /** A GoodsInfoBean; the month list shows the status as text, the hall and detail send its code. */
    static Map<String, Object> order(State s, State.Order o, State.User viewer, boolean statusText) {
        boolean quoted = false;
        for (State.Bid b : s.bids) quoted |= b.orderId.equals(o.orderId) && b.userId.equals(viewer.userId);
        return obj("orderId", o.orderId, "orderNo", o.orderNo, "productName", o.productName,
                "productWeight", fmt2(o.productWeight) + "吨", "extractGoodsCycleInfo", o.extractGoodsCycle + "天",
                "freightWeightInfo", fmt2(o.freightWeight) + "吨", "surplusFreightWeightInfo", fmt2(o.surplusWeight) + "吨",
                "orderTime", time(o.orderTime),
                "loadingCity", o.loadingCity, "loadingAddress", o.loadingAddress, "loading", o.loading,
                "loadingName", o.loadingName, "loadingPhone", o.loadingPhone,
                "unloadCity", o.unloadCity, "unloadAddress", o.unloadAddress, "unload", o.unload,
                "unloadName", o.unloadName, "unloadPhone", o.unloadPhone,
                "isOutPrice", quoted ? "1" : "0", "orderSource", String.valueOf(o.orderSource),
                "enterFactoryInfo", o.enterFactory == 1 ? "是" : "否", "loseWeightProgrammeInfo", loseWeight(o.loseWeightProgramme),
                "settlementMethodInfo", o.settlementMethod == 1 ? "票前" : "票后", "maxPrice", o.maxPrice,
                "orderStatus", statusText ? ORDER_STATUS[o.orderStatus] : String.valueOf(o.orderStatus));
    }

    private static String loseWeight(String code) {
        switch (code) {
            case "0": return "无抹（0%以内）";
            case "0.2": return "减重（0-0.2%）";
            case "0.3": return "等比减重（0.2-0.3%）";
            default: return "不抹（0.3%以上）";
        }
    }

    private static Object outPrice(State s, Req r) {
        State.Order o = s.order(r.str("orderId"));
        if (o == null) throw fail("订单不存在");
        if (o.orderStatus > 2 || o.surplusWeight <= 0) throw fail("该订单已停止报价");
        if (r.user.auditStatus != 0) throw fail("请先完成司机认证");
        for (State.Bid b : s.bids) if (b.orderId.equals(o.orderId) && b.userId.equals(r.user.userId)) throw fail("您已报价");
        Double cost = r.num("biddingCost");
        if (cost == null || cost <= 0) throw fail("请输入正确的报价");
        if (o.maxPrice > 0 && cost > o.maxPrice) throw fail("报价不能高于最高价" + fmt2(o.maxPrice) + "元");
        if (r.str("latelyProductName").isEmpty()) throw fail("请填写最近运输的货物");
        State.Bid b = new State.Bid();
        b.bidId = s.id();
        b.orderId = o.orderId;
        b.userId = r.user.userId;
        b.latelyProductName = r.str("latelyProductName");
        b.biddingCost = cost;
        b.time = State.now();
        s.bids.add(b);
        s.message(r.user, "报价已提交", "您对订单" + o.orderNo + "的报价" + fmt2(cost) + "元已提交，请等待确认。");
        return ok();
    }

    /** A WaybillInfoBean; the order's terms go out as display text. */
    static Map<String, Object> waybill(State.Waybill w) {
        State.Order o = w.order;
        String settlement = o.settlementMethod == 1 ? "票前" : "票后";
        return obj("waybillId", w.waybillId, "waybillNo", w.waybillNo, "productName", o.productName,
                "extractGoodsCycle", o.extractGoodsCycle + "天", "extractGoodsCycleInfo", o.extractGoodsCycle + "天",
                "freightWeightInfo", fmt2(o.freightWeight) + "吨", "surplusFreightWeightInfo", fmt2(o.surplusWeight) + "吨",
                "orderTime", time(o.orderTime),
                "loadingCity", o.loadingCity, "loadingAddress", o.loadingAddress, "loading", o.loading,
                "loadingName", o.loadingName, "loadingPhone", o.loadingPhone,
                "unloadCity", o.unloadCity, "unloadAddress", o.unloadAddress, "unload", o.unload,
                "unloadName", o.unloadName, "unloadPhone", o.unloadPhone,
                "loadingWeight", w.loadingWeight, "unloadWeight", w.unloadWeight,
                "isOutPrice", "0", "orderSource", String.valueOf(o.orderSource),
                "enterFactory", o.enterFactory == 1 ? "是" : "否", "loseWeightProgramme", loseWeight(o.loseWeightProgramme),
                "settlementMethod", settlement, "settlementMethodInfo", settlement,
                "dispatchTime", time(w.dispatchTime), "arriveLoadingTime", time(w.arriveLoadingTime),
                "completeLoadingTime", time(w.completeLoadingTime), "arriveUnloadTime", time(w.arriveUnloadTime),
                "completeUnloadTime", time(w.completeUnloadTime), "receiptTime", time(w.receiptTime),
                "waybillStatus", w.waybillStatus, "waybillStatusInfo", WAYBILL_STATUS[w.waybillStatus],
                "loadingLatitude", o.loadingLatitude, "loadingLongitude", o.loadingLongitude,
                "unloadLatitude", o.unloadLatitude, "unloadLongitude", o.unloadLongitude,
                "carNo", w.carNo, "freightPrice", w.freightPrice);
    }

    private static State.Waybill own(State s, Req r) {
        State.Waybill w = s.waybill(r.str("waybillId"));
        if (w == null) throw fail("运单不存在");
        if (!w.driverUserId.equals(r.user.userId)) throw fail("无权操作该运单");
        return w;
    }

    /**
     * Moves a waybill one step: arriveType 1 arrived at loading (0→1), 2 loaded with weight (1→2),
     * 3 arrived at unloading (2→3), 4 unloaded with weight (3→4). Any other pairing is refused.
     */
    private static Object arrive(State s, Req r) {
        State.Waybill w = own(s, r);
        if (r.user.auditStatus != 0) throw fail("请先完成司机认证");
        int type = r.intv("arriveType", 0);
        if (w.waybillStatus > 3 || type != w.waybillStatus + 1) throw fail("运单状态已变化，请刷新");
        Double weight = r.num("weight");
        if ((type == 2 || type == 4) && (weight == null || weight <= 0)) throw fail("请输入正确的重量");
        List<String> slips = s.files(r.list("imgUrl"));
        switch (type) {
            case 1:
                w.arriveLoadingTime = State.now();
                break;
            case 2:
                w.loadingWeight = weight;
                w.completeLoadingTime = State.now();
                w.loadingSlip = slips;
                break;
            case 3:
                w.arriveUnloadTime = State.now();
                break;
            default:
                w.unloadWeight = weight;
                w.completeUnloadTime = State.now();
                w.unloadingSlip = slips;
        }
        w.waybillStatus = type;
        s.message(r.user, "运单状态更新", "运单" + w.waybillNo + "已更新为：" + WAYBILL_STATUS[type]);
        return ok();
    }

    /**
     * Reads the stored weighbridge photo with tesseract (digits only). Three numbers where one is the
     * difference of the other two read as gross, tare and net; otherwise the first number is the net
     * weight. No number: a refusal, so the driver types the weight.
     */
    private static Object ocr(State s, Req r) throws IOException, InterruptedException {
        State.Upload u = s.upload(r.str("file"));
        if (u == null) throw fail("图片不存在");
        List<Double> nums = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+(?:\\.\\d+)?").matcher(tesseract(u.bytes));
        while (m.find()) nums.add(Double.valueOf(m.group()));
        if (nums.isEmpty()) throw fail("磅单识别失败，请手动输入重量");
        String rough = "", tare = "", net = fmt2(nums.get(0));
        search:
        for (double a : nums) {
            for (double b : nums) {
                for (double c : nums) {
                    if (a > b && b > 0 && c > 0 && Math.abs(a - b - c) < 0.005) {
                        rough = fmt2(a);
                        tare = fmt2(b);
                        net = fmt2(c);
                        break search;
                    }
                }
            }
        }
        return ok(obj("netWeight", net, "roughWeight", rough, "tare", tare, "carNo", "", "currentTime", time(State.now())));
    }

    /** Debian's tesseract with its "digits" config; "" when it can't run. */
    private static String tesseract(byte[] image) throws IOException, InterruptedException {
        Path in = Files.createTempFile("weighbridge", ".img");
        try {
            Files.write(in, image);
            Process p = new ProcessBuilder("tesseract", in.toString(), "stdout", "--psm", "6", "digits")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream is = p.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            }
            if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            System.out.println("[OCR] " + text.trim().replace('\n', ' '));
            return text;
        } catch (IOException e) {
            System.out.println("[OCR] tesseract failed: " + e.getMessage());
            return "";
        } finally {
            Files.deleteIfExists(in);
        }
    }
}
