package com.galvidex.employee.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Income and expenditure of one month (screen/getMonthStatistic), with the share of each fee type.
 */
public class StatisticDataBean implements Serializable {

    /**
     * totalIncome : 1200.5
     * totalExpenditure : 300.2
     * incomeStatisticList : [{"feeType":"运费","fee":1200.5,"proportion":100.0}]
     * expenditureStatisticList : [{"feeType":"加油费","fee":300.2,"proportion":100.0}]
     */

    private double totalIncome;
    /**
     * Totals come from the server, not summed here, so they may not equal the sum of each list's
     * fee values.
     */
    private double totalExpenditure;
    /**
     * Both lists stay null when their key is missing from the body.
     */
    private List<IncomeStatisticListBean> incomeStatisticList;
    private List<ExpenditureStatisticListBean> expenditureStatisticList;

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalExpenditure() {
        return totalExpenditure;
    }

    public List<IncomeStatisticListBean> getIncomeStatisticList() {
        return incomeStatisticList;
    }

    public List<ExpenditureStatisticListBean> getExpenditureStatisticList() {
        return expenditureStatisticList;
    }

    /**
     * One income fee type; proportion is its share in percent, a primitive so it can be cast to
     * float for the pie.
     */
    public static class IncomeStatisticListBean implements Serializable {

        private String feeType;
        private double fee;
        /**
         * Sent by the server, in percent: with a single income type, fee equals totalIncome and
         * proportion is 100.0, as in the sample.
         */
        private double proportion;

        public String getFeeType() {
            return feeType;
        }

        public double getFee() {
            return fee;
        }

        public double getProportion() {
            return proportion;
        }
    }

    /**
     * One expenditure fee type, same shape as the income one.
     */
    public static class ExpenditureStatisticListBean implements Serializable {

        private String feeType;
        private double fee;
        /**
         * Percent as well, not a fraction: 100.0 means the whole expenditure.
         */
        private double proportion;

        public String getFeeType() {
            return feeType;
        }

        public double getFee() {
            return fee;
        }

        public double getProportion() {
            return proportion;
        }
    }
}
