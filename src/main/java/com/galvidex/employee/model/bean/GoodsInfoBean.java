/*
 * Holds one goods order's details: identifiers, product and weight texts, pickup cycle, loading
 * and unloading parties and places, and several options stored as code strings. Every accessor
 * stores or returns its field unchanged except getIsOutPrice, which turns the stored code into a
 * boolean. maxPrice is a primitive double that defaults to 0.0. Every other field is a String that
 * stays null until set, so display code should expect null for anything not filled in.
 */
package com.galvidex.employee.model.bean;

import java.io.Serializable;

public class GoodsInfoBean implements Serializable {
    private String orderId;               //订单id
    /**
     * Kept as text, so long digit runs and any leading zeros survive exactly as given.
     */
    private String orderNo;               // 订单编码
    private String productName;           //  商品名称
    private String extractGoodsCycleInfo; // 提货周期T
    private String freightWeightInfo;     // 运费包含重量
    private String surplusFreightWeightInfo; // 剩余运费包含重量
    private String orderTime;             // 下单时间
    private String loadingAddress;        // 装货地址
    private String loadingCity;           // 装货 城市
    private String unloadAddress;         // 卸货地址
    private String unloadCity;            // 卸货 城市
    /**
     * The raw code can be set but never read back. The only getter exposes it as a boolean.
     */
    private String isOutPrice;            // 订单是否为外部报价订单   0 ： 否    1 ：是
    private String orderSource;           // 订单来源 0 ：内部订单    1 ：接入平台订单

    private String loadingPhone;         // 装货联系方式
    private String loadingName;          // 装货联系人姓名
    private String loading;              // 装货公司
    private String unloadPhone;          // 卸货联系方式
    private String unloadName;           // 卸货联系人姓名
    private String unload;               // 卸货公司

    /**
     * A String code, so checks compare text, for example "1".equals(enterFactoryInfo).
     */
    private String enterFactoryInfo;      //是否入厂 -- 0否  1是
    /**
     * Compared as text, so "0.2" and "0.20" are different values, as are "0" and "0.0". Only the
     * exact strings listed beside it match.
     */
    private String loseWeightProgrammeInfo; //减重方案  无抹0%以内----------0
                                              // 减重//0%至0.2%以内--------0.2
                                              // 等比减重//0.2%至0.3%以内----0.3
                                              // 不抹//0.3%以上-------------0.35
    private String settlementMethodInfo;     //结算方式   票前----------1      票后-----------2

    /**
     * A primitive double, so an unset price reads as 0.0, the same as an explicit zero price.
     */
    private double maxPrice;    //最高价格

    /**
     * Stage codes are Strings. Deciding whether an order is at or past a stage needs
     * Integer.parseInt first, because a text comparison orders codes correctly only while every
     * code is a single digit.
     */
    private String orderStatus;   //订单状态 -------1:待解决  2：准备中  3：装货中  4:在途中 5: 到货中  6: 卸货中  7：交易完成

    private String productWeight;    //商品重量

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    /**
     * Returns true only when the stored code is exactly "1". null, "0", " 1" and any other text
     * all give false. The literal comes first in the equals call, so a null field does not throw.
     * The getter returns boolean while setIsOutPrice takes a String, so tools that pair accessors
     * by matching type, such as java.beans introspection, do not see a single read-write property.
     */
    public boolean getIsOutPrice() {
        return "1".equals(isOutPrice);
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


    public String getEnterFactoryInfo() {
        return enterFactoryInfo;
    }

    public void setEnterFactoryInfo(String enterFactoryInfo) {
        this.enterFactoryInfo = enterFactoryInfo;
    }

    public String getLoseWeightProgrammeInfo() {
        return loseWeightProgrammeInfo;
    }

    public void setLoseWeightProgrammeInfo(String loseWeightProgrammeInfo) {
        this.loseWeightProgrammeInfo = loseWeightProgrammeInfo;
    }

    public String getSettlementMethodInfo() {
        return settlementMethodInfo;
    }

    public void setSettlementMethodInfo(String settlementMethodInfo) {
        this.settlementMethodInfo = settlementMethodInfo;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }
}
