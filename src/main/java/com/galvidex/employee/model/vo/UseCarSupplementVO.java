/*
 * Serializable bean carrying trip figures added to a car-use record: flow id, departure and return
 * odometer readings with photo URLs, distance driven and fuel amount, each a separate field with
 * plain accessors.
 */
package com.galvidex.employee.model.vo;

import java.io.Serializable;

public class UseCarSupplementVO implements Serializable {

    /**
     * Plain string id, null until set and never checked for format.
     */
    private String auditFlowId;

    /**
     * * 出发公里数（km）
     */
    private double departureMileage;

    /**
     * 出发公里数照片
     */
    private String departureMileageFileUrl;

    /**
     * 返回公里数（km）
     */
    private double returnMileage;

    /**
     * 返回公里数照片
     */
    private String returnMileageFileUrl;

    /**
     * * 行驶公里（km）
     */
    private double mileage;

    /**
     * * 加油金额
     */
    private double fuelAmount;

    public String getAuditFlowId() {
        return auditFlowId;
    }

    public void setAuditFlowId(String auditFlowId) {
        this.auditFlowId = auditFlowId;
    }

    /**
     * Numeric readings are primitive doubles, so an unset value reads 0.0 rather than null.
     */
    public double getDepartureMileage() {
        return departureMileage;
    }

    public void setDepartureMileage(double departureMileage) {
        this.departureMileage = departureMileage;
    }

    public double getReturnMileage() {
        return returnMileage;
    }

    public void setReturnMileage(double returnMileage) {
        this.returnMileage = returnMileage;
    }

    public double getMileage() {
        return mileage;
    }

    /**
     * Stored independently: setting departure 1250.5 and return 1320.0 does not make this 69.5, so
     * the caller must keep it consistent.
     */
    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public double getFuelAmount() {
        return fuelAmount;
    }

    public void setFuelAmount(double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    /**
     * Photo URLs are held apart from the readings they document; nothing links the two.
     */
    public String getDepartureMileageFileUrl() {
        return departureMileageFileUrl;
    }

    public void setDepartureMileageFileUrl(String departureMileageFileUrl) {
        this.departureMileageFileUrl = departureMileageFileUrl;
    }

    public String getReturnMileageFileUrl() {
        return returnMileageFileUrl;
    }

    public void setReturnMileageFileUrl(String returnMileageFileUrl) {
        this.returnMileageFileUrl = returnMileageFileUrl;
    }
}
