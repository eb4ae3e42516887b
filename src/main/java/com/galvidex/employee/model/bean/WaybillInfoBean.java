/*
 * Holds one waybill's details as mutable fields with plain getters and setters and no logic of its
 * own. Callers fill it through the setters and read it back. No method checks or converts a value,
 * so strings may stay null and numeric fields keep Java's defaults of 0 until set. Paired fields,
 * such as a code and its Info text, are stored independently and never kept in step by this class.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class WaybillInfoBean implements Serializable {

    private String waybillId; //派车单ID
    private String waybillNo;
    private String productName;
    /**
     * extractGoodsCycle and extractGoodsCycleInfo are separate strings; setting one leaves the
     * other unchanged.
     */
    private String extractGoodsCycle;
    private String extractGoodsCycleInfo;
    /**
     * freightWeightInfo and surplusFreightWeightInfo are text only; nothing here derives one from
     * the other or from the numeric weights.
     */
    private String freightWeightInfo;
    /**
     * Time values such as orderTime are kept exactly as given and never parsed or format-checked,
     * so ordering or comparing them is left to the caller.
     */
    private String orderTime;
    private String surplusFreightWeightInfo;
    private String loadingAddress;//装货地址
    /**
     * A primitive double, so an unset weight reads as 0.0 and cannot be told apart from a real
     * zero reading.
     */
    private double loadingWeight;//装货重量
    private String loadingCity;
    private String unloadAddress;//卸货地址
    /**
     * Not linked to loadingWeight; any difference must be computed by the caller, e.g. 30.0 loaded
     * and 29.5 unloaded gives 0.5 only outside this class.
     */
    private double unloadWeight;//卸货重量
    private String unloadCity;
    /**
     * Kept as a String rather than a boolean, so whatever text is supplied is stored and callers
     * must compare strings themselves.
     */
    private String isOutPrice;  //	是否起步价
    private String orderSource;//订单来源
    private String loadingPhone;//装货手机号
    private String loadingName;//装货名
    private String loading;        //装，货
    private String unloadPhone;
    private String unloadName;
    private String unload;
    private String enterFactory; //是否进厂
    private String loseWeightProgramme; //	掉秤方案
    private String settlementMethodInfo;
    private String arriveLoadingTime; //	到装货地时间
    private String arriveUnloadTime;//	到卸货地时间
    private String completeLoadingTime; //	完成装货时间
    private String completeUnloadTime;  // 完成卸货时间
    private String dispatchTime;        //	派车时间
    private String receiptTime; //	回单上传时间
    /**
     * Reads 0 when never set, which callers cannot distinguish from a status code of 0;
     * waybillStatusInfo is set separately and does not follow changes here.
     */
    private int waybillStatus;

    private String waybillStatusInfo;
    /**
     * settlementMethod and settlementMethodInfo are independent; updating one through its setter
     * does not touch the other.
     */
    private String settlementMethod;

    /**
     * Coordinates default to 0.0, which is itself a valid point, so a bean whose location setters
     * were never called still reports a position.
     */
    private double loadingLongitude;
    private double loadingLatitude;
    private double unloadLongitude;
    private double unloadLatitude;


    public String getWaybillId() {
        return waybillId;
    }

    /**
     * Setters store the argument as is, including null, with no validation or trimming.
     */
    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExtractGoodsCycle() {
        return extractGoodsCycle;
    }

    public void setExtractGoodsCycle(String extractGoodsCycle) {
        this.extractGoodsCycle = extractGoodsCycle;
    }

    public String getExtractGoodsCycleInfo() {
        return extractGoodsCycleInfo;
    }

    public void setExtractGoodsCycleInfo(String extractGoodsCycleInfo) {
        this.extractGoodsCycleInfo = extractGoodsCycleInfo;
    }

    public String getFreightWeightInfo() {
        return freightWeightInfo;
    }

    public void setFreightWeightInfo(String freightWeightInfo) {
        this.freightWeightInfo = freightWeightInfo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSurplusFreightWeightInfo() {
        return surplusFreightWeightInfo;
    }

    public void setSurplusFreightWeightInfo(String surplusFreightWeightInfo) {
        this.surplusFreightWeightInfo = surplusFreightWeightInfo;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getLoadingCity() {
        return loadingCity;
    }

    public void setLoadingCity(String loadingCity) {
        this.loadingCity = loadingCity;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getUnloadCity() {
        return unloadCity;
    }

    public void setUnloadCity(String unloadCity) {
        this.unloadCity = unloadCity;
    }

    public String getIsOutPrice() {
        return isOutPrice;
    }

    public void setIsOutPrice(String isOutPrice) {
        this.isOutPrice = isOutPrice;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getLoadingPhone() {
        return loadingPhone;
    }

    public void setLoadingPhone(String loadingPhone) {
        this.loadingPhone = loadingPhone;
    }

    public String getLoadingName() {
        return loadingName;
    }

    public void setLoadingName(String loadingName) {
        this.loadingName = loadingName;
    }

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    public String getUnloadName() {
        return unloadName;
    }

    public void setUnloadName(String unloadName) {
        this.unloadName = unloadName;
    }

    public String getUnload() {
        return unload;
    }

    public void setUnload(String unload) {
        this.unload = unload;
    }

    public String getEnterFactory() {
        return enterFactory;
    }

    public void setEnterFactory(String enterFactory) {
        this.enterFactory = enterFactory;
    }

    public String getLoseWeightProgramme() {
        return loseWeightProgramme;
    }

    public void setLoseWeightProgramme(String loseWeightProgramme) {
        this.loseWeightProgramme = loseWeightProgramme;
    }

    public String getSettlementMethodInfo() {
        return settlementMethodInfo;
    }

    public void setSettlementMethodInfo(String settlementMethodInfo) {
        this.settlementMethodInfo = settlementMethodInfo;
    }

    public String getArriveLoadingTime() {
        return arriveLoadingTime;
    }

    public void setArriveLoadingTime(String arriveLoadingTime) {
        this.arriveLoadingTime = arriveLoadingTime;
    }

    public String getArriveUnloadTime() {
        return arriveUnloadTime;
    }

    public void setArriveUnloadTime(String arriveUnloadTime) {
        this.arriveUnloadTime = arriveUnloadTime;
    }

    public String getCompleteLoadingTime() {
        return completeLoadingTime;
    }

    public void setCompleteLoadingTime(String completeLoadingTime) {
        this.completeLoadingTime = completeLoadingTime;
    }

    public String getCompleteUnloadTime() {
        return completeUnloadTime;
    }

    public void setCompleteUnloadTime(String completeUnloadTime) {
        this.completeUnloadTime = completeUnloadTime;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    /**
     * Accepts any int, including negative values; no range of valid codes is enforced here.
     */
    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public double getLoadingWeight() {
        return loadingWeight;
    }

    /**
     * Negative, NaN or infinite values are stored unchanged.
     */
    public void setLoadingWeight(double loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public double getUnloadWeight() {
        return unloadWeight;
    }

    public void setUnloadWeight(double unloadWeight) {
        this.unloadWeight = unloadWeight;
    }

    public String getWaybillStatusInfo() {
        return waybillStatusInfo;
    }

    public void setWaybillStatusInfo(String waybillStatusInfo) {
        this.waybillStatusInfo = waybillStatusInfo;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public double getLoadingLongitude() {
        return loadingLongitude;
    }

    /**
     * No range check, so a longitude outside -180..180 or a latitude outside -90..90 is stored as
     * given, and a swapped latitude/longitude pair is not detected.
     */
    public void setLoadingLongitude(double loadingLongitude) {
        this.loadingLongitude = loadingLongitude;
    }

    public double getLoadingLatitude() {
        return loadingLatitude;
    }

    public void setLoadingLatitude(double loadingLatitude) {
        this.loadingLatitude = loadingLatitude;
    }

    public double getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setUnloadLongitude(double unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public double getUnloadLatitude() {
        return unloadLatitude;
    }

    /**
     * Fields are read and written without synchronization, so an instance shared across threads
     * needs external locking.
     */
    public void setUnloadLatitude(double unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }
}
