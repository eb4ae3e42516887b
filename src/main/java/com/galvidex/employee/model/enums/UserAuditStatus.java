package com.galvidex.employee.model.enums;

/**
 * Certification status of the user (UserInfoBean.auditStatus, stored as user_info_audit_status).
 * Other values (3, 4 and -1 for not submitted) have no constant and count as "to certify".
 */
public enum UserAuditStatus {

    /**
     * Match with getStatus(); 0 means passed, so it is not an "unset" value.
     */
    STATUS_PASS(0),//审核通过
    STATUS_DSH(1),//待审核
    STATUS_YJJ(2);//审核不通过

    private final int status;

    UserAuditStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
