package com.galvidex.employee.model.bean;

import java.io.Serializable;

/**
 * An employee card of the directory, also the user's own card (tms/employee/mySelf).
 */
public class EmployeeInfoBean implements Serializable {

    /**
     * employeeId : 1
     * employeeName : 张经理
     * mobile : 13800000001
     * groupPhone : 8001
     * deptName : 运营部
     */

    private String employeeId;
    private String employeeName;
    /**
     * Kept as text, since a phone number is never used in arithmetic and may carry a leading zero.
     */
    private String mobile;
    /**
     * Internal extension number; may be empty.
     */
    private String groupPhone;
    /**
     * Display text only; no department id is carried.
     */
    private String deptName;
    /**
     * Not sent by the server: set on the client from the directory's section key.
     */
    private String firstChar;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGroupPhone() {
        return groupPhone;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    /**
     * The only setter here; every other field is filled by parsing alone.
     */
    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
