/*
 * Groups summary figures with three String lists. In the sample, orderList and waybillList each
 * hold three entries. The two counts are boxed Integers, so an absent count stays null, and
 * unboxing it into an int throws NullPointerException. The list getters return the stored list
 * itself, so a caller that modifies it changes the bean's contents.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;
import java.util.List;

public class BasicDataBean implements Serializable {

    /**
     * carUtilization : 20.00
     * orderList : ["3","4","5"]
     * orderNumber : 21
     * waybillList : ["0","1","1"]
     * waybillNumber : 16
     */

    private String carUtilization;
    private Integer orderNumber;
    private Integer waybillNumber;
    private List<String> dateList;
    private List<String> orderList;
    private List<String> waybillList;

    public Integer getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(Integer waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCarUtilization() {
        return carUtilization;
    }

    public void setCarUtilization(String carUtilization) {
        this.carUtilization = carUtilization;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }

    public List<String> getWaybillList() {
        return waybillList;
    }

    public void setWaybillList(List<String> waybillList) {
        this.waybillList = waybillList;
    }
}
