/*
 * Holds one audit-flow application record as plain mutable properties. Each setter stores its
 * argument unchanged and each getter returns the stored value, with no validation. Unset Strings
 * are null and needSupply is false. Implementing Serializable lets whole instances go through Java
 * object serialization, which works here because every field is a String or a boolean.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class ApplyInfoBean implements Serializable {

    /**
     * auditFlowId : 2
     * auditFlowNo : 11195415616981538356
     * businessName : 系统平台
     * businessType : 8
     * auditStatusInfo : 审核完成
     * needSupply : false
     */

    private String auditFlowId;
    /**
     * Kept as a String because the sample value 11195415616981538356 has 20 digits, more than a
     * long can hold (Long.MAX_VALUE is 9223372036854775807, 19 digits).
     */
    private String auditFlowNo;
    private String businessName;
    private String businessType;
    private String auditStatusInfo;
    private String createTimeInfo;
    private String applicant;
    /**
     * A primitive boolean, so an unset value reads as false, never null.
     */
    private boolean needSupply;

    /**
     * Held as text, so checks against the codes listed here must compare strings, for example
     * "3".equals(auditStatus), rather than using ==.
     */
    private String auditStatus;//是否需要显示"补充资料"按钮 -- 3
                        // 2 需要补充资料的审核流 需要显示补充资料的审核流状态：待审核;// 3 审核不通过
                        // 5 审核不通过的补充资料的审核流 需要显示补充资料的审核流状态：待审核

    public String getAuditFlowId() {
        return auditFlowId;
    }

    public void setAuditFlowId(String auditFlowId) {
        this.auditFlowId = auditFlowId;
    }

    public String getAuditFlowNo() {
        return auditFlowNo;
    }

    public void setAuditFlowNo(String auditFlowNo) {
        this.auditFlowNo = auditFlowNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAuditStatusInfo() {
        return auditStatusInfo;
    }

    public void setAuditStatusInfo(String auditStatusInfo) {
        this.auditStatusInfo = auditStatusInfo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateTimeInfo() {
        return createTimeInfo;
    }

    public void setCreateTimeInfo(String createTimeInfo) {
        this.createTimeInfo = createTimeInfo;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public boolean isNeedSupply() {
        return needSupply;
    }

    public void setNeedSupply(boolean needSupply) {
        this.needSupply = needSupply;
    }
}
