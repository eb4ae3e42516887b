/*
 * Describes one waybill with text identifiers, status, product name and creation time, plus two
 * weights held in different types. unloadWeight is a primitive double that reads 0.0 when unset.
 * productWeight is a String that reads null when unset. Code that compares the two must parse
 * productWeight first and handle null or non-numeric text.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class DataWaybillBean implements Serializable {

    /**
     * waybillId : 33
     * waybillNo : 11104140096581529300
     * waybillStatus : 装货完成，待送货
     * unloadWeight : 1.00023
     * productWeight : 30000.0
     */

    private String waybillId;
    /**
     * A String because the sample number 11104140096581529300 has 20 digits, too many for a long.
     */
    private String waybillNo;
    private String waybillStatus;
    private String productName;
    /**
     * As a double, a value such as the sample 1.00023 is stored as the nearest binary fraction.
     * Exact decimal display therefore needs explicit formatting.
     */
    private double unloadWeight;
    private String createTime;
    private String productWeight;

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getUnloadWeight() {
        return unloadWeight;
    }

    public void setUnloadWeight(double unloadWeight) {
        this.unloadWeight = unloadWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }
}
