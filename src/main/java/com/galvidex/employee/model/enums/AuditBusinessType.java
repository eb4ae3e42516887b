package com.galvidex.employee.model.enums;

/**
 * Business type of an audit flow (ApprovalInfoBean.businessType); the codes are the home menu's
 * types (MenuInfoBean). Only the types that take a supplement are named here.
 */
public enum AuditBusinessType {

    /**
     * A businessType with no constant here, such as 1, matches none of these.
     */
    TYPE_USE_CAR(4),//用车申请
    TYPE_SCGY(5),//私车公用
    TYPE_CLWX(6);//车辆维修

    private final int code;

    AuditBusinessType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
