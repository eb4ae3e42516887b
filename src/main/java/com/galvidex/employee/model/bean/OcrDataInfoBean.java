/*
 * Holds a time value, three weights named netWeight, roughWeight and tare, and carNo, all as
 * Strings that default to null. Any check that combines the weights, such as comparing netWeight
 * with roughWeight minus tare, must parse each value first. It must also handle null or
 * non-numeric text.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class OcrDataInfoBean implements Serializable {
    private String currentTime;
    private String netWeight;
    private String roughWeight;
    private String tare;

    private String carNo;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getTare() {
        return tare;
    }

    public void setTare(String tare) {
        this.tare = tare;
    }

    public String getRoughWeight() {
        return roughWeight;
    }

    public void setRoughWeight(String roughWeight) {
        this.roughWeight = roughWeight;
    }
}
