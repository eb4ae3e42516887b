package com.galvidex.employee.model.vo;

import java.io.Serializable;

/**
 * Request of a car-use application (tms/used/add). ObjectUtil turns the fields into the request
 * map, so each field name is a request key.
 */
public class UseCarParamVO implements Serializable {

    /**
     * 1 for a private car used for business (私车公用).
     */
    private int carType;
    /**
     * "yyyy-MM-dd HH:mm:00"
     */
    private String startTime;
    private String cause;//用车事由
    private String fromAddress;//起点
    private String toAddress;//终点
    private String remark;//备注
    private String certifierName;//证明人

    /**
     * Only setters: carType is primitive, so it holds 0 when unset, while unset String fields stay
     * null.
     */
    public void setCarType(int carType) {
        this.carType = carType;
    }

    /**
     * Seconds are fixed at 00, so picking 08:30 gives a value ending in "08:30:00".
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCertifierName(String certifierName) {
        this.certifierName = certifierName;
    }
}
