/*
 * Holds a user's names, type, department and service phone as Strings, plus two int status codes
 * and one boolean flag. The ints and the boolean are primitives, so an unset value reads as 0 or
 * false, not null. For auditStatus, that default equals the first code listed beside it.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String userName;
    private String nickName;
    /**
     * userType and userTypeInfo are set through separate setters, and nothing here keeps the two
     * consistent with each other.
     */
    private String userType;
    private String userTypeInfo;
    private String sexInfo;
    private int auditStatus; //0 审核通过 1:待审核 2:厂库审核不通过 3:岗位审核不通过  4:系统审核不通过
    private String servicesPhone; //客服服务电话
    /**
     * The listed states start at 1, so the default 0 matches neither of them.
     */
    private int onlineStatus; //在离线状态：1 离线 2 在线
    /**
     * A primitive boolean read through isNeedStatisticData. It stays false until set.
     */
    private boolean needStatisticData;  //是否需要 统计数据
    private String deptName; //部门名称


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeInfo() {
        return userTypeInfo;
    }

    public void setUserTypeInfo(String userTypeInfo) {
        this.userTypeInfo = userTypeInfo;
    }

    public String getSexInfo() {
        return sexInfo;
    }

    public void setSexInfo(String sexInfo) {
        this.sexInfo = sexInfo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getServicesPhone() {
        return servicesPhone;
    }

    public void setServicesPhone(String servicesPhone) {
        this.servicesPhone = servicesPhone;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isNeedStatisticData() {
        return needStatisticData;
    }

    public void setNeedStatisticData(boolean needStatisticData) {
        this.needStatisticData = needStatisticData;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
