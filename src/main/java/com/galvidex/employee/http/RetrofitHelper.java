/*
 * Implements HttpHelper by turning each app-level call into a call on the injected StrategyApis
 * service. It returns that service's Flowable unchanged, or an Observable for the employee list.
 * Methods that take scalar form values pack them into a new HashMap under the server's field
 * names. Methods that already take a map, an id, a month or paging values pass them straight
 * through, and uploadImage first wraps a file as multipart parts. The only state is the service
 * reference set by the constructor, and the private helpers add device and time fields to a map,
 * add an "opact" entry, or turn a map into a JSON string.
 */
package com.galvidex.employee.http;

import android.os.Build;

import com.galvidex.employee.http.api.StrategyApis;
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
import com.galvidex.employee.util.DateUtil;
import com.galvidex.employee.util.LogUtil;
import com.galvidex.employee.util.PreferenceUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitHelper implements HttpHelper {

    /**
     * Only assigned in the constructor, and every delegating method below reads it, so each
     * request goes through this one service instance.
     */
    private StrategyApis strategyApiService;

    /**
     * Dagger calls this through RetrofitHelper_Factory, passing the StrategyApis obtained from its
     * provider.
     */
    @Inject
    public RetrofitHelper(StrategyApis strategyApiService) {
        this.strategyApiService = strategyApiService;
    }


    /**
     * Builds a one-part multipart form and returns its parts. The field is named "file", the
     * filename comes from file.getName(), and the content type is always image/png whatever the
     * file holds. OkHttp reads the file's bytes only when the body is written, so the file must
     * still exist when the request is sent.
     */
    private List<MultipartBody.Part> getParts(File file) {
        LogUtil.d("st_http", "https://app.example/");
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        return builder.build().parts();
    }

    /**
     * Adds the shared request fields to the caller's map, or to a new map when given null, and
     * returns that same map. Existing values under "tms", "imei", "source" and "app_model" are
     * overwritten. It is final so subclasses can call it but cannot change these fields.
     */
    protected final Map<String, Object> addParams(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        params.put("tms", DateUtil.getNowTime());
        // The "imei" field carries the uuid stored in the "file_common" preferences, not a
        // hardware identifier.
        String uuid = PreferenceUtils.getString("file_common", "uuid");
        params.put("imei", uuid);
        params.put("source", "pre");
        // Joins brand, model and OS release with single spaces, for example brand "brandA", model
        // "X1" and release "13" give "brandA X1 13".
        String appModel = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
        params.put("app_model", appModel);
        return params;
    }

    /**
     * Copies each entry into a JSONObject and returns its text, so an empty map yields "{}". An
     * entry that JSONObject.put rejects, such as a NaN or infinite number, is logged and left out
     * while the rest are still written.
     */
    private String transformers(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Returns a fresh map whose only entry is "opact" set to the given uri.
     */
    private Map<String, Object> urlToParam(String uri) {
        Map<String, Object> params = new HashMap<>();
        params.put("opact", uri);
        return params;
    }

    /**
     * Like urlToParam, but adds "opact" to the given map, or to a new one when params is null,
     * replacing any earlier "opact" value.
     */
    private Map<String, Object> urlAddParam(String uri, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        params.put("opact", uri);
        return params;
    }

    /**
     * The keys "phone" and "verifyCode" are the body field names the service receives, so renaming
     * them changes the request.
     */
    @Override
    public Flowable<TokenHttpResponse<String>> login(String phone, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);

        return strategyApiService.login(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return strategyApiService.sendSmsCode(map);
    }

    /**
     * Sends the same one-key body as sendSmsCode and differs only in the service method it calls.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> sendRegisterSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return strategyApiService.sendRegisterSmsCode(map);
    }

    @Override
    public Flowable<TokenHttpResponse<String>> register(String phone, String verifyCode, int driverType) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("driverType", driverType);
        return strategyApiService.register(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> getUserInfo() {
        return strategyApiService.getUserInfo();
    }

    /**
     * Paging and sort values go to the service unchecked, so range checks on pageNum and pageSize
     * must happen in the caller.
     */
    @Override
    public Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoods(int pageNum, int pageSize, String orderByColumn, String isAsc) {
        return strategyApiService.queryGoods(pageNum, pageSize, orderByColumn, isAsc);
    }

    @Override
    public Flowable<StrategyHttpResponse<GoodsInfoBean>> getGoodsDetail(String orderId) {
        return strategyApiService.getGoodsDetail(orderId);
    }

    @Override
    public Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoodsByMonth(String month) {
        return strategyApiService.queryGoodsByMonth(month);
    }

    /**
     * biddingCost is stored as a boxed Double alongside the two string fields.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> submitOutPrice(String orderId, String latelyProductName, double biddingCost) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("latelyProductName", latelyProductName);
        map.put("biddingCost", biddingCost);
        return strategyApiService.submitOutPrice(map);
    }

    @Override
    public Flowable<RowsHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int waybillStatus, int pageNum, int pageSize) {
        return strategyApiService.queryWaybillList(waybillStatus, pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(String waybillId) {
        return strategyApiService.getWaybillDetail(waybillId);
    }

    @Override
    public Flowable<RowsHttpResponse<List<DataWaybillBean>>> queryWaybillListByMonth(String month) {
        return strategyApiService.queryWaybillListByMonth(month);
    }

    /**
     * This and the other map-taking submit methods forward the caller's map as is. addParams is
     * not applied here, so the caller supplies every key the endpoint needs.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> submitLeave(Map<String, Object> map) {
        return strategyApiService.submitLeave(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitLeave4Driver(Map<String, Object> map) {
        return strategyApiService.submitLeave4Driver(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitReissue(Map<String, Object> map) {
        return strategyApiService.submitReissue(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitRefuel(Map<String, Object> map) {
        return strategyApiService.submitRefuel(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitUsed(Map<String, Object> map) {
        return strategyApiService.submitUsed(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitTravel(Map<String, Object> map) {
        return strategyApiService.submitTravel(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitMaintain(Map<String, Object> map) {
        return strategyApiService.submitMaintain(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DictTypeInfoBean>>> queryDictTypeList(String dictType) {
        return strategyApiService.queryDictTypeList(dictType);
    }

    /**
     * Multipart parts are built before the service call, while the file contents are read later,
     * when the request body is written.
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file) {
        return strategyApiService.uploadImage(getParts(file));
    }

    @Override
    public Flowable<RowsHttpResponse<List<ApplyInfoBean>>> queryApplyList(int auditStatus, int pageNum, int pageSize) {
        return strategyApiService.queryApplyList(auditStatus, pageNum, pageSize);
    }

    @Override
    public Flowable<RowsHttpResponse<List<ApprovalInfoBean>>> queryAuditList(int auditStatus, int pageNum, int pageSize) {
        return strategyApiService.queryAuditList(auditStatus, pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<ApprovalInfoBean>> getAuditFlowDetail(String auditFlowId) {
        return strategyApiService.getAuditFlowDetail(auditFlowId);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitAudit(Map<String, Object> map) {
        return strategyApiService.submitAudit(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<AuditflowCountInfoBean>> getPendingCount() {
        return strategyApiService.getPendingCount();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitApplyFee(Map<String, Object> map) {
        return strategyApiService.submitApplyFee(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> uploadAbnormal(Map<String, Object> map) {
        return strategyApiService.uploadAbnormal(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitWaybillArrive(Map<String, Object> map) {
        return strategyApiService.submitWaybillArrive(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<OcrDataInfoBean>> getOrcData(String url) {
        return strategyApiService.getOrcData(url);
    }

    @Override
    public Flowable<RowsHttpResponse<List<MessageInfoBean>>> queryMessageList(int pageNum, int pageSize) {
        return strategyApiService.queryMessageList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendDriverAdd(Map<String, Object> map) {
        return strategyApiService.sendDriverAdd(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Double>> getDriverMonth() {
        return strategyApiService.getDriverMonth();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitUseSupplement(Map<String, Object> map) {
        return strategyApiService.submitUseSupplement(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitMaintainSupplement(Map<String, Object> map) {
        return strategyApiService.submitMaintainSupplement(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitSuggest(Map<String, Object> map) {
        return strategyApiService.submitSuggest(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> updateOnlineStatus(Map<String, Object> map) {
        return strategyApiService.updateOnlineStatus(map);
    }

    @Override
    public Flowable<RowsHttpResponse<List<NoticeInfoBean>>> getNoticeList() {
        return strategyApiService.getNoticeList();
    }

    /**
     * Returns an Observable of a bare EmployData rather than a Flowable of a response wrapper, so
     * callers cannot read a code field from it as they do elsewhere.
     */
    @Override
    public Observable<EmployData> getEmployeeList(String employeeName){
        return strategyApiService.getEmployeeList(employeeName);
    }

    @Override
    public Flowable<StrategyHttpResponse<EmployeeInfoBean>> getMyCardInfo() {
        return strategyApiService.getMyCardInfo();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> updateMyCard(Map<String, Object> map) {
        return strategyApiService.updateMyCard(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<BasicDataBean>> getBasicData(String month) {
        return strategyApiService.getBasicData(month);
    }

    @Override
    public Flowable<StrategyHttpResponse<StatisticDataBean>> getStatisticByMonth(String month) {
        return strategyApiService.getStatisticByMonth(month);
    }

    @Override
    public Flowable<StrategyHttpResponse<VersionInfoBean>> checkVersionUpdate(String version) {
        return strategyApiService.checkVersionUpdate(version);
    }

    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String bodyPath, Map<String, Object> params) {
        return null;
    }

}
