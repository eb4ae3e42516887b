// Stands in for the app's backend server: a driver's month freight and the managers' monthly statistics, all computed from the records.
package com.galvidex.employee.server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.galvidex.employee.server.BackendServer.fail;
import static com.galvidex.employee.server.BackendServer.obj;
import static com.galvidex.employee.server.BackendServer.ok;
import static com.galvidex.employee.server.BackendServer.rows;
import static com.galvidex.employee.server.State.round2;

/**
 * Income is a waybill's freight (price per tonne times the unloaded weight, the loaded weight until
 * then) in the month it was unloaded; expenditure is the costs of passed applications (expense
 * items, refuelling, repair and car-use supplements) in the month they name.
 */
final class StatsRoutes {
    private StatsRoutes() {
    }

    static void register(BackendServer srv, State s) {
        srv.get("tms/driver/driverMonth", false, r -> {
            boolean driver = !"1".equals(r.user.userType);
            double sum = 0;
            for (State.Waybill w : s.waybills) {
                if (State.in(YearMonth.now(), w.completeUnloadTime) && (driver ? w.driverUserId.equals(r.user.userId) : r.user.needStatisticData)) {
                    sum += freight(w);
                }
            }
            return ok(round2(sum));
        });
        srv.get("screen/basic", false, r -> basic(s, allowed(r, "month")));
        srv.get("screen/getMonthStatistic", false, r -> monthStatistic(s, allowed(r, "monthDate")));
        srv.get("tms/order/groupByMonth", false, r -> {
            YearMonth month = allowed(r, "month");
            List<State.Order> list = new ArrayList<>();
            for (State.Order o : s.orders) if (State.in(month, o.orderTime)) list.add(o);
            list.sort(Comparator.comparing((State.Order o) -> o.orderTime).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Order o : list) out.add(TransportRoutes.order(s, o, r.user, true));
            return rows(out, r);
        });
        srv.get("tms/waybill/groupByMonth", false, r -> {
            YearMonth month = allowed(r, "month");
            List<State.Waybill> list = new ArrayList<>();
            for (State.Waybill w : s.waybills) if (State.in(month, w.dispatchTime)) list.add(w);
            list.sort(Comparator.comparing((State.Waybill w) -> w.dispatchTime).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Waybill w : list) {
                out.add(obj("waybillId", w.waybillId, "waybillNo", w.waybillNo, "waybillStatus", TransportRoutes.WAYBILL_STATUS[w.waybillStatus],
                        "productName", w.order.productName, "unloadWeight", w.unloadWeight, "createTime", State.time(w.dispatchTime),
                        "productWeight", State.fmt2(w.order.productWeight) + "吨"));
            }
            return rows(out, r);
        });
    }

    /** The month asked for, if the user may see statistics. */
    private static YearMonth allowed(Req r, String key) {
        if (!r.user.needStatisticData) throw fail("无权限查看统计数据");
        return State.month(r.str(key));
    }

    static double freight(State.Waybill w) {
        return w.freightPrice * (w.unloadWeight > 0 ? w.unloadWeight : w.loadingWeight);
    }

    /** Orders and dispatched waybills per day (up to today in the current month) and the car use rate. */
    private static Object basic(State s, YearMonth month) {
        List<String> dates = new ArrayList<>(), orders = new ArrayList<>(), waybills = new ArrayList<>();
        int orderTotal = 0, waybillTotal = 0;
        LocalDate last = month.equals(YearMonth.now()) ? LocalDate.now() : month.atEndOfMonth();
        for (LocalDate d = month.atDay(1); !d.isAfter(last) && !month.isAfter(YearMonth.now()); d = d.plusDays(1)) {
            int o = 0, w = 0;
            for (State.Order x : s.orders) if (x.orderTime.toLocalDate().equals(d)) o++;
            for (State.Waybill x : s.waybills) if (x.dispatchTime.toLocalDate().equals(d)) w++;
            dates.add(d.format(State.DAY));
            orders.add(String.valueOf(o));
            waybills.add(String.valueOf(w));
            orderTotal += o;
            waybillTotal += w;
        }
        Set<String> used = new HashSet<>();
        for (State.Waybill x : s.waybills) if (State.in(month, x.dispatchTime) && s.fleet.contains(x.carNo)) used.add(x.carNo);
        double rate = s.fleet.isEmpty() ? 0 : used.size() * 100.0 / s.fleet.size();
        return ok(obj("carUtilization", String.format(Locale.ROOT, "%.2f%%", rate), "orderNumber", orderTotal, "waybillNumber", waybillTotal,
                "dateList", dates, "orderList", orders, "waybillList", waybills));
    }

    private static Object monthStatistic(State s, YearMonth month) {
        Map<String, Double> income = new LinkedHashMap<>(), spent = new LinkedHashMap<>();
        for (State.Waybill w : s.waybills) {
            if (State.in(month, w.completeUnloadTime)) income.merge(w.order.productName, freight(w), Double::sum);
        }
        for (State.Flow f : s.flows) {
            if (f.auditStatus != 1) continue;
            for (State.Expense e : f.expenses) if (YearMonth.from(e.date).equals(month)) spent.merge(e.label, e.amount, Double::sum);
        }
        double totalIncome = 0, totalSpent = 0;
        for (double v : income.values()) totalIncome += v;
        for (double v : spent.values()) totalSpent += v;
        return ok(obj("totalIncome", round2(totalIncome), "totalExpenditure", round2(totalSpent),
                "incomeStatisticList", shares(income, totalIncome), "expenditureStatisticList", shares(spent, totalSpent)));
    }

    /** {feeType, fee, proportion in percent}, largest first. */
    private static List<Object> shares(Map<String, Double> sums, double total) {
        List<Map.Entry<String, Double>> entries = new ArrayList<>(sums.entrySet());
        entries.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : entries) {
            out.add(obj("feeType", e.getKey(), "fee", round2(e.getValue()), "proportion", total == 0 ? 0.0 : round2(e.getValue() * 100 / total)));
        }
        return out;
    }
}
