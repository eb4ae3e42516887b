/*
 * Serializable bean carrying details added to a maintenance record afterwards: record id, actual
 * time, factory, amount and comma-separated receipt photo URLs, with plain accessors and no
 * checks.
 */
package com.galvidex.employee.model.vo;

import java.io.Serializable;

public class MaintainSupplementVO implements Serializable {

    /**
     * * 维保单id
     */
    private String auditFlowId;

    /**
     * * 实际维保时间（yyyy-MM-dd HH:mm:ss）
     */
    private String maintainActualTime;

    /**
     * * 维保厂商
     */
    private String maintainFactory;

    /**
     * * 维保费用
     */
    private double maintainAmount;

    /**
     * 票据照片（多个用“,”分隔）
     */
    private String maintainFileUrl;

    public String getAuditFlowId() {
        return auditFlowId;
    }

    public void setAuditFlowId(String auditFlowId) {
        this.auditFlowId = auditFlowId;
    }

    public String getMaintainActualTime() {
        return maintainActualTime;
    }

    /**
     * Accepts any string; the pattern given in the field comment is not enforced here.
     */
    public void setMaintainActualTime(String maintainActualTime) {
        this.maintainActualTime = maintainActualTime;
    }

    public String getMaintainFactory() {
        return maintainFactory;
    }

    public void setMaintainFactory(String maintainFactory) {
        this.maintainFactory = maintainFactory;
    }

    /**
     * A primitive double defaulting to 0.0, so an amount never set reads the same as zero.
     */
    public double getMaintainAmount() {
        return maintainAmount;
    }

    public void setMaintainAmount(double maintainAmount) {
        this.maintainAmount = maintainAmount;
    }

    public String getMaintainFileUrl() {
        return maintainFileUrl;
    }

    /**
     * Stored as one joined string; splitting on commas is left to whoever reads it.
     */
    public void setMaintainFileUrl(String maintainFileUrl) {
        this.maintainFileUrl = maintainFileUrl;
    }
}
