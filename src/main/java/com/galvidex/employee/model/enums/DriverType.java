package com.galvidex.employee.model.enums;

/**
 * Kind of driver chosen at registration, sent as driverType to register/app.
 */
public enum DriverType {

    /**
     * Compare with getCode(), not ordinal(); the codes start at 1.
     */
    DRIVER_GALVIDEX(1),//公司司机
    DRIVER_FREELANCERS(2);//临时司机

    private final int code;

    DriverType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
