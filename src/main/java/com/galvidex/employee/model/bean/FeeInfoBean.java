/*
 * Describes one fee entry. The amount is a String, so sums or comparisons need parsing. The entry
 * also carries a type code with its display value, an attachment URL, a list of UploadImageBean
 * entries, and two option codes held as text.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeeInfoBean implements Serializable {
    private String feeType;
    private String feeTypeValue;
    private String fee;
    private String attachFileUrl;
    /**
     * Starts as an empty ArrayList so callers can add images without a null check. However,
     * setImageBeanList can replace it with null or with a list shared elsewhere, and the getter
     * hands out the live list rather than a copy.
     */
    private List<UploadImageBean> imageBeanList = new ArrayList<>();

    /**
     * Both codes here are Strings, so tests must compare text, for example
     * "1".equals(invoiceStatus). A null value matches none of the listed codes.
     */
    private String invoiceStatus;//是否开发票 0 否 1 是
    private String payDepartment;  //0,货主 1,物流公司


    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeTypeValue() {
        return feeTypeValue;
    }

    public void setFeeTypeValue(String feeTypeValue) {
        this.feeTypeValue = feeTypeValue;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAttachFileUrl() {
        return attachFileUrl;
    }

    public void setAttachFileUrl(String attachFileUrl) {
        this.attachFileUrl = attachFileUrl;
    }

    public List<UploadImageBean> getImageBeanList() {
        return imageBeanList;
    }

    public void setImageBeanList(List<UploadImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getPayDepartment() {
        return payDepartment;
    }

    public void setPayDepartment(String payDepartment) {
        this.payDepartment = payDepartment;
    }
}
