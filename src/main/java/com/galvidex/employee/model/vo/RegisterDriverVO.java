/*
 * Serializable bean gathering registration data for a driver or escort: name, identity number and
 * time, qualification and car numbers, an address, nine document image URLs and, in the lower
 * block, a display file name for each of those nine URLs, matched by prefix. Every field has its
 * own getter and setter; nothing validates a value or keeps a name in step with its URL.
 */
package com.galvidex.employee.model.vo;

import java.io.Serializable;

public class RegisterDriverVO implements Serializable {

    /**
     *1  司机，2 跟车员
     */
    private int driverType;

    /**
     * 姓名
     */
    private String driverName;

    /**
     * 身份证号
     */
    private String identityNo;
    /**
     * Free-text identity time; this class requires no date format.
     */
    private String identityTime;

    //身份证号
    private String identityPersonFileUrl;
    /**
     * Second identity card image URL, shown through identityNationFileName.
     */
    private String identityNationFileUrl;


    //驾驶证号
    private String driverFileUrl;
    /**
     * Driver-section licence image, not to be confused with drivingLicenseFileUrl in the vehicle
     * section.
     */
    private String driverLicenseFileUrl;
    //道路证号
    private String qualificationNo;

    private String qualificationFileUrl;
    /**
     * Qualification images come as a base file and a Year file, each with its own display name
     * field.
     */
    private String qualificationYearFileUrl;

    //车辆证号
    private String carNo;
    /**
     * The three vehicle image URLs are stored apart from carNo; nothing ties them to that number.
     */
    private String drivingLicenseFileUrl;
    private String roadFileUrl;
    private String carFileUrl;

    //家庭住址
    private String detailAddress;

    /**
     * Reads 0 if never set, a value outside the documented 1 and 2, which marks the type as unset.
     */
    public int getDriverType() {
        return driverType;
    }

    /**
     * Takes any int; nothing limits it to 1 or 2.
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    /**
     * Stored as given, with no length or checksum test.
     */
    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityTime() {
        return identityTime;
    }

    public void setIdentityTime(String identityTime) {
        this.identityTime = identityTime;
    }

    /**
     * Plain address text with no structure; null until set.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Returns the stored URL only; its human-readable name is read via getIdentityPersonFileName.
     */
    public String getIdentityPersonFileUrl() {
        return identityPersonFileUrl;
    }

    public void setIdentityPersonFileUrl(String identityPersonFileUrl) {
        this.identityPersonFileUrl = identityPersonFileUrl;
    }

    public String getIdentityNationFileUrl() {
        return identityNationFileUrl;
    }

    public void setIdentityNationFileUrl(String identityNationFileUrl) {
        this.identityNationFileUrl = identityNationFileUrl;
    }

    public String getDriverFileUrl() {
        return driverFileUrl;
    }

    public void setDriverFileUrl(String driverFileUrl) {
        this.driverFileUrl = driverFileUrl;
    }

    public String getDriverLicenseFileUrl() {
        return driverLicenseFileUrl;
    }

    public void setDriverLicenseFileUrl(String driverLicenseFileUrl) {
        this.driverLicenseFileUrl = driverLicenseFileUrl;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public void setQualificationNo(String qualificationNo) {
        this.qualificationNo = qualificationNo;
    }

    public String getQualificationFileUrl() {
        return qualificationFileUrl;
    }

    public void setQualificationFileUrl(String qualificationFileUrl) {
        this.qualificationFileUrl = qualificationFileUrl;
    }

    public String getQualificationYearFileUrl() {
        return qualificationYearFileUrl;
    }

    public void setQualificationYearFileUrl(String qualificationYearFileUrl) {
        this.qualificationYearFileUrl = qualificationYearFileUrl;
    }

    /**
     * Vehicle number string; the vehicle images sit in three separate URL fields.
     */
    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Vehicle-section licence image, distinct from getDriverLicenseFileUrl in the driver section.
     */
    public String getDrivingLicenseFileUrl() {
        return drivingLicenseFileUrl;
    }

    public void setDrivingLicenseFileUrl(String drivingLicenseFileUrl) {
        this.drivingLicenseFileUrl = drivingLicenseFileUrl;
    }

    public String getRoadFileUrl() {
        return roadFileUrl;
    }

    public void setRoadFileUrl(String roadFileUrl) {
        this.roadFileUrl = roadFileUrl;
    }

    public String getCarFileUrl() {
        return carFileUrl;
    }

    public void setCarFileUrl(String carFileUrl) {
        this.carFileUrl = carFileUrl;
    }

    //*************** 展示 ****************

    //身份证号
    private String identityPersonFileName;
    /**
     * Each name here pairs by prefix with a URL field above, e.g. identityNationFileName with
     * identityNationFileUrl.
     */
    private String identityNationFileName;

    //驾驶证号
    private String driverFileName;
    /**
     * Display name for driverLicenseFileUrl; the driver section keeps two such names.
     */
    private String driverLicenseFileName;
    //道路证号

    private String qualificationFileName;
    private String qualificationYearFileName;

    //车辆证号
    private String drivingLicenseFileName;
    private String roadFileName;
    private String carFileName;

    /**
     * Set independently of identityPersonFileUrl, so replacing only the URL leaves the old name in
     * place.
     */
    public String getIdentityPersonFileName() {
        return identityPersonFileName;
    }

    public void setIdentityPersonFileName(String identityPersonFileName) {
        this.identityPersonFileName = identityPersonFileName;
    }

    public String getIdentityNationFileName() {
        return identityNationFileName;
    }

    public void setIdentityNationFileName(String identityNationFileName) {
        this.identityNationFileName = identityNationFileName;
    }

    public String getDriverFileName() {
        return driverFileName;
    }

    public void setDriverFileName(String driverFileName) {
        this.driverFileName = driverFileName;
    }

    public String getDriverLicenseFileName() {
        return driverLicenseFileName;
    }

    public void setDriverLicenseFileName(String driverLicenseFileName) {
        this.driverLicenseFileName = driverLicenseFileName;
    }

    public String getQualificationFileName() {
        return qualificationFileName;
    }

    public void setQualificationFileName(String qualificationFileName) {
        this.qualificationFileName = qualificationFileName;
    }

    public String getQualificationYearFileName() {
        return qualificationYearFileName;
    }

    public void setQualificationYearFileName(String qualificationYearFileName) {
        this.qualificationYearFileName = qualificationYearFileName;
    }

    /**
     * Name shown for drivingLicenseFileUrl, not for driverLicenseFileUrl.
     */
    public String getDrivingLicenseFileName() {
        return drivingLicenseFileName;
    }

    public void setDrivingLicenseFileName(String drivingLicenseFileName) {
        this.drivingLicenseFileName = drivingLicenseFileName;
    }

    public String getRoadFileName() {
        return roadFileName;
    }

    public void setRoadFileName(String roadFileName) {
        this.roadFileName = roadFileName;
    }

    /**
     * Last of the nine name accessors; like the rest it returns null until its setter runs.
     */
    public String getCarFileName() {
        return carFileName;
    }

    public void setCarFileName(String carFileName) {
        this.carFileName = carFileName;
    }
}
