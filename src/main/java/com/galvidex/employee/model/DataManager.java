/*
 * Gives callers one object for network, Realm database and preference work. It implements
 * HttpHelper, DBHelper and PreferencesHelper and forwards every call to the helper of the same
 * kind passed to the constructor. It keeps no state beyond those three references and adds no
 * caching, threading, retries or error handling, so each result, stream and exception is exactly
 * what the delegate produces. The HTTP methods take typed arguments such as a mobile number or a
 * File, and this class builds no request maps or multipart parts and picks no schedulers itself.
 */
package com.galvidex.employee.model;

import androidx.annotation.NonNull;

import com.galvidex.employee.http.HttpHelper;
import com.galvidex.employee.http.response.RowsHttpResponse;
import com.galvidex.employee.http.response.StrategyHttpResponse;
import com.galvidex.employee.http.response.TokenHttpResponse;
import com.galvidex.employee.model.bean.ApplyInfoBean;
import com.galvidex.employee.model.bean.ApprovalInfoBean;
import com.galvidex.employee.model.bean.AuditflowCountInfoBean;
import com.galvidex.employee.model.bean.BasicDataBean;
import com.galvidex.employee.model.bean.DataWaybillBean;
import com.galvidex.employee.model.bean.DictTypeInfoBean;
import com.galvidex.employee.model.bean.EmployData;
import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.model.bean.NoticeInfoBean;
import com.galvidex.employee.model.bean.OcrDataInfoBean;
import com.galvidex.employee.model.bean.StatisticDataBean;
import com.galvidex.employee.model.bean.UploadImageBean;
import com.galvidex.employee.model.bean.UserInfoBean;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.model.db.DBHelper;
import com.galvidex.employee.prefs.PreferencesHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.Sort;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 数据管理者，整合Http、Db和Preferences操作
 */

public class DataManager implements HttpHelper, DBHelper, PreferencesHelper {
    /**
     * Target of every network method below. It is assigned only in the constructor and never
     * checked for null.
     */
    private HttpHelper mHttpHelper;
    /**
     * Target of the db* methods, which take Realm model classes and field names.
     */
    private DBHelper mDbHelper;
    /**
     * Target of the IMEI, open-id and user-info methods.
     */
    private PreferencesHelper mPreferencesHelper;

    /**
     * Stores the three helpers as given with no null checks. A null argument does not fail here;
     * it surfaces as a NullPointerException the first time a method of that kind is called.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper,PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * Reads from the preferences helper on every call and keeps no local copy, so this class
     * itself never holds a stale value.
     */
    @Override
    public String getImei(){
        return mPreferencesHelper.getImei();
    }
    @Override
    public void setImei(String imei){
        mPreferencesHelper.setImei(imei);
    }
    @Override
    public String getOpenId(){
        return mPreferencesHelper.getOpenId();
    }
    /**
     * Hands the whole bean to the preferences helper, which decides how much of it is persisted.
     */
    @Override
    public void setUserInfo(UserInfoBean bean){
        mPreferencesHelper.setUserInfo(bean);
    }


    /**
     * Lets a caller reach any url with any body. The payload comes back typed only as Object, so
     * the caller must know its real type and cast it.
     */
    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> map) {
        return mHttpHelper.fetchObjectData(url,map);
    }

    /**
     * Arguments are forwarded by position. Both are Strings, so swapping mobile and sms still
     * compiles and would send the code in place of the phone number.
     */
    @Override
    public Flowable<TokenHttpResponse<String>> login(String mobile, String sms) {
        return mHttpHelper.login(mobile,sms);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendSmsCode(String mobile) {
        return mHttpHelper.sendSmsCode(mobile);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendRegisterSmsCode(String mobile) {
        return mHttpHelper.sendRegisterSmsCode(mobile);
    }

    /**
     * drivingYear is an int forwarded unchanged, with no range check here, so 0 or a negative
     * value reaches the helper as is.
     */
    @Override
    public Flowable<TokenHttpResponse<String>> register(String mobile, String code, int drivingYear) {
        return mHttpHelper.register(mobile,code,drivingYear);
    }

    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> getUserInfo() {
        return mHttpHelper.getUserInfo();
    }

    /**
     * All four arguments pass through in order without checks. isAsc is a String rather than a
     * boolean, and its value is passed through untouched.
     */
    @Override
    public Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoods(int pageNo, int pageSize, String orderByColumn, String isAsc) {
        return mHttpHelper.queryGoods(pageNo,pageSize,orderByColumn,isAsc);
    }

    @Override
    public Flowable<StrategyHttpResponse<GoodsInfoBean>> getGoodsDetail(String orderId) {
        return mHttpHelper.getGoodsDetail(orderId);
    }

    @Override
    public Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoodsByMonth(String month) {
        return mHttpHelper.queryGoodsByMonth(month);
    }

    /**
     * orderId, carIds and outPrice go to the helper in that order with no checks. carIds is a
     * single String even though its name is plural.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> submitOutPrice(String orderId, String carIds, double outPrice) {
        return mHttpHelper.submitOutPrice(orderId,carIds,outPrice);
    }

    /**
     * The status filter comes first, before the page arguments, unlike queryMessageList, which
     * takes only pageNum and pageSize.
     */
    @Override
    public Flowable<RowsHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int waybillStatus, int pageNo, int pageSize) {
        return mHttpHelper.queryWaybillList(waybillStatus,pageNo,pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(String waybillId) {
        return mHttpHelper.getWaybillDetail(waybillId);
    }

    @Override
    public Flowable<RowsHttpResponse<List<DataWaybillBean>>> queryWaybillListByMonth(String month) {
        return mHttpHelper.queryWaybillListByMonth(month);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitLeave(Map<String, Object> map) {
        return mHttpHelper.submitLeave(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitLeave4Driver(Map<String, Object> map) {
        return mHttpHelper.submitLeave4Driver(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitReissue(Map<String, Object> map) {
        return mHttpHelper.submitReissue(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitRefuel(Map<String, Object> map) {
        return mHttpHelper.submitRefuel(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitUsed(Map<String, Object> map) {
        return mHttpHelper.submitUsed(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitTravel(Map<String, Object> map) {
        return mHttpHelper.submitTravel(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitMaintain(Map<String, Object> map) {
        return mHttpHelper.submitMaintain(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DictTypeInfoBean>>> queryDictTypeList(String dictType) {
        return mHttpHelper.queryDictTypeList(dictType);
    }

    /**
     * Takes a File rather than multipart parts. This class neither reads nor wraps the file, so a
     * missing file is noticed only further down.
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file) {
        return mHttpHelper.uploadImage(file);
    }

    /**
     * examineStatus is forwarded as the first argument. queryAuditList below has the same argument
     * shape but returns ApprovalInfoBean rows.
     */
    @Override
    public Flowable<RowsHttpResponse<List<ApplyInfoBean>>> queryApplyList(int examineStatus, int pageNo, int pageSize) {
        return mHttpHelper.queryApplyList(examineStatus,pageNo,pageSize);
    }

    @Override
    public Flowable<RowsHttpResponse<List<ApprovalInfoBean>>> queryAuditList(int examineStatus, int pageNo, int pageSize) {
        return mHttpHelper.queryAuditList(examineStatus,pageNo,pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<ApprovalInfoBean>> getAuditFlowDetail(String auditFlowId) {
        return mHttpHelper.getAuditFlowDetail(auditFlowId);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitAudit(Map<String, Object> map) {
        return mHttpHelper.submitAudit(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<AuditflowCountInfoBean>> getPendingCount() {
        return mHttpHelper.getPendingCount();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitApplyFee(Map<String, Object> map) {
        return mHttpHelper.submitApplyFee(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> uploadAbnormal(Map<String, Object> map) {
        return mHttpHelper.uploadAbnormal(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitWaybillArrive(Map<String, Object> map) {
        return mHttpHelper.submitWaybillArrive(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<OcrDataInfoBean>> getOrcData(String file) {
        return mHttpHelper.getOrcData(file);
    }

    @Override
    public Flowable<RowsHttpResponse<List<MessageInfoBean>>> queryMessageList(int pageNum, int pageSize) {
        return mHttpHelper.queryMessageList(pageNum,pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendDriverAdd(Map<String, Object> map) {
        return mHttpHelper.sendDriverAdd(map);
    }

    /**
     * The amount arrives as a boxed Double inside the response, so unboxing a null value would
     * throw.
     */
    @Override
    public Flowable<StrategyHttpResponse<Double>> getDriverMonth() {
        return mHttpHelper.getDriverMonth();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitUseSupplement(Map<String, Object> map) {
        return mHttpHelper.submitUseSupplement(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitMaintainSupplement(Map<String, Object> map) {
        return mHttpHelper.submitMaintainSupplement(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitSuggest(Map<String, Object> map) {
        return mHttpHelper.submitSuggest(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> updateOnlineStatus(Map<String, Object> map) {
        return mHttpHelper.updateOnlineStatus(map);
    }

    @Override
    public Flowable<RowsHttpResponse<List<NoticeInfoBean>>> getNoticeList() {
        return mHttpHelper.getNoticeList();
    }

    /**
     * The only network method returning Observable instead of Flowable, so callers that combine it
     * with the others must convert between the two stream types.
     */
    @Override
    public Observable<EmployData> getEmployeeList(String name) {
        return mHttpHelper.getEmployeeList(name);
    }

    @Override
    public Flowable<StrategyHttpResponse<EmployeeInfoBean>> getMyCardInfo() {
        return mHttpHelper.getMyCardInfo();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> updateMyCard(Map<String, Object> map) {
        return mHttpHelper.updateMyCard(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<BasicDataBean>> getBasicData(String month) {
        return mHttpHelper.getBasicData(month);
    }

    /**
     * The parameter is named month here and is forwarded unchanged.
     */
    @Override
    public Flowable<StrategyHttpResponse<StatisticDataBean>> getStatisticByMonth(String month) {
        return mHttpHelper.getStatisticByMonth(month);
    }

    @Override
    public Flowable<StrategyHttpResponse<VersionInfoBean>> checkVersionUpdate(String version) {
        return mHttpHelper.checkVersionUpdate(version);
    }


    /**
     * Returns whatever list the db helper yields, typed only as List<? extends RealmObject>, so
     * callers cast the elements to the class they passed in.
     */
    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String sortField, Sort sort) {
        return mDbHelper.dbQueryList(clazz,sortField,sort);
    }

    @Override
    public  List<? extends RealmObject>  dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String equalToField, @NonNull String equalToValue, Sort sort) {
        return mDbHelper.dbQueryEqualList(clazz,equalToField,equalToValue,sort);
    }

    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        mDbHelper.dbDeleteTable(clazz);
    }

    /**
     * Unlike dbQueryEqualList, the match value here is an Object, so a non-string field value can
     * be given.
     */
    @Override
    public void dbDeleteData(Class<? extends RealmObject> clazz, String fieldName, Object value) {
        mDbHelper.dbDeleteData(clazz,fieldName,value);
    }

    @Override
    public void dbInsertData(RealmObject object) {
        mDbHelper.dbInsertData(object);
    }

    /**
     * Returns a single RealmObject typed only as the base class, so the caller casts it to clazz.
     */
    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String value) {
        return mDbHelper.dbQueryDataByField(clazz,fieldName,value);
    }
}
