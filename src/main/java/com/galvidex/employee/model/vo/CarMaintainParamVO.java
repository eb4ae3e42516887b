/*
 * Serializable bean holding a car maintenance request as five strings: car number, reason, parts
 * to repair, planned time and a remark, each with a plain getter and setter and no validation.
 */
package com.galvidex.employee.model.vo;

import java.io.Serializable;

public class CarMaintainParamVO implements Serializable {

    private String carNo;

    private String reason;

    private String repairParts;

    /**
     * A string rather than a date type, so its format is whatever the caller puts in.
     */
    private String maintainPlanTime;

    private String remark;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRepairParts() {
        return repairParts;
    }

    public void setRepairParts(String repairParts) {
        this.repairParts = repairParts;
    }

    public String getMaintainPlanTime() {
        return maintainPlanTime;
    }

    public void setMaintainPlanTime(String maintainPlanTime) {
        this.maintainPlanTime = maintainPlanTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
