package com.galvidex.employee.model.enums;

/**
 * Status of an application (ApprovalInfoBean.auditStatus), the same codes the "my applications"
 * tabs send.
 */
public enum AuditStatus {

    /**
     * Codes follow declaration order, so ordinal() equals the code here.
     */
    STATUS_SHZ(0),//审核中
    STATUS_YTG(1),//已通过
    STATUS_YJJ(2);//已拒绝

    private final int code;

    AuditStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
