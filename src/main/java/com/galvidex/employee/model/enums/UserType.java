package com.galvidex.employee.model.enums;

/**
 * Kind of user (UserInfoBean.userType, stored as user_info_type_info); a String on the wire.
 */
public enum UserType {

    /**
     * Compare with equals against getType(); the codes are Strings such as "2".
     */
    USER_STAFF("1"),//员工
    USER_DRIVER("2"),//公司司机
    USER_DRIVER_OUTSIDERS("3");//临时司机

    private final String type;

    UserType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
