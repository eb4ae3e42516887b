/*
 * Declares thirteen private String fields for a driver's identity, licence, vehicle and
 * qualification data. Six of them are named as image or URL references.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class DriverInfoBean implements Serializable {

    private String address;
    private String driverLicenseUrl;
    private String driverName;
    private String carNo;
    private String qualificationYearImg;
    private String qualification;
    private String qualificationImg;
    private String identityNo;
    private String idCardValidity;
    private String idCardBackUrl;
    private String avatarUrl;
    private String qualificationNo;
    private String idCardFrontUrl;

}
