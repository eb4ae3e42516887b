/*
 * Declares the app's remote calls as reactive streams, each emitting the server's reply in an
 * envelope type. Single-object and no-payload calls use StrategyHttpResponse. Every list query
 * except queryDictTypeList uses RowsHttpResponse. register and login use TokenHttpResponse, and
 * getEmployeeList alone returns an unwrapped Observable. Most submit calls take a free-form
 * key-value map, so this interface does not check their field names.
 */
package com.galvidex.employee.http;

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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface HttpHelper {
    /**
     * Sends the version string as given, with no parsing on this side.
     */
    Flowable<StrategyHttpResponse<VersionInfoBean>> checkVersionUpdate(String version);

    /**
     * Returns a TokenHttpResponse wrapper, not StrategyHttpResponse.
     */
    Flowable<TokenHttpResponse<String>> register(String phone, String verifyCode, int driverType);

    /**
     * Uses the same TokenHttpResponse<String> wrapper as register, so both calls are read through
     * one type.
     */
    Flowable<TokenHttpResponse<String>> login(String phone, String verifyCode);

    /**
     * Void payload: callers can act only on the envelope's code and message.
     */
    Flowable<StrategyHttpResponse<Void>> sendSmsCode(String phone);

    /**
     * A separate call from sendSmsCode, used for registration codes.
     */
    Flowable<StrategyHttpResponse<Void>> sendRegisterSmsCode(String phone);

    /**
     * Takes a URL string; uploadImage is the call that sends a File.
     */
    Flowable<StrategyHttpResponse<OcrDataInfoBean>> getOrcData(String url);

    /**
     * Both the URL and the parameters come from the caller, and the Object payload leaves casting
     * to the caller.
     */
    Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> params);

    Flowable<StrategyHttpResponse<UserInfoBean>> getUserInfo();

    Flowable<StrategyHttpResponse<Void>> updateOnlineStatus(Map<String, Object> params);

    Flowable<StrategyHttpResponse<EmployeeInfoBean>> getMyCardInfo();

    Flowable<StrategyHttpResponse<Void>> updateMyCard(Map<String, Object> params);

    Flowable<StrategyHttpResponse<Void>> uploadAbnormal(Map<String, Object> params);

    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file);

    Flowable<StrategyHttpResponse<Void>> submitLeave(Map<String, Object> params);

    Flowable<StrategyHttpResponse<Void>> submitRefuel(Map<String, Object> params);

    /**
     * Paged: pageNum and pageSize pick the slice and waybillStatus filters it. Because the reply
     * carries "rows", the converter does not add an empty "data".
     */
    Flowable<RowsHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int waybillStatus,
                                                                       int pageNum,
                                                                       int pageSize);

    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(String waybillId);

    /**
     * Sort column and direction are plain strings, so their values are not type-checked here.
     */
    Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoods(int pageNum,
                                                               int pageSize,
                                                               String orderByColumn,
                                                               String isAsc);

    /**
     * Filtered by a month string and unpaged, unlike queryGoods.
     */
    Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoodsByMonth(String month);

    Flowable<StrategyHttpResponse<GoodsInfoBean>> getGoodsDetail(String id);

    Flowable<RowsHttpResponse<List<DataWaybillBean>>> queryWaybillListByMonth(String month);

    Flowable<StrategyHttpResponse<Void>> submitTravel(Map<String, Object> params);

    /**
     * Takes no arguments; the whole result is a single Double.
     */
    Flowable<StrategyHttpResponse<Double>> getDriverMonth();

    /**
     * The only Observable and the only call without an envelope: EmployData is the whole parsed
     * body. Unlike the Flowable calls, it has no backpressure.
     */
    Observable<EmployData> getEmployeeList(String employeeName);

    Flowable<StrategyHttpResponse<Void>> submitApplyFee(Map<String, Object> params);

    Flowable<StrategyHttpResponse<BasicDataBean>> getBasicData(String month);

    /**
     * auditStatus filters the rows; paging works as in queryWaybillList.
     */
    Flowable<RowsHttpResponse<List<ApplyInfoBean>>> queryApplyList(int auditStatus, int pageNum, int pageSize);

    Flowable<RowsHttpResponse<List<MessageInfoBean>>> queryMessageList(int pageNum, int pageSize);

    Flowable<StrategyHttpResponse<Void>> submitReissue(Map<String, Object> map);

    /**
     * The one list call wrapped in StrategyHttpResponse rather than RowsHttpResponse.
     */
    Flowable<StrategyHttpResponse<List<DictTypeInfoBean>>> queryDictTypeList(String type);

    /**
     * Takes no paging or filter arguments.
     */
    Flowable<RowsHttpResponse<List<NoticeInfoBean>>> getNoticeList();

    Flowable<StrategyHttpResponse<Void>> submitSuggest(Map<String, Object> params);

    Flowable<RowsHttpResponse<List<ApprovalInfoBean>>> queryAuditList(int auditStatus, int pageNum, int pageSize);

    /**
     * Returns the same ApprovalInfoBean type as the items of queryAuditList.
     */
    Flowable<StrategyHttpResponse<ApprovalInfoBean>> getAuditFlowDetail(String auditFlowId);

    Flowable<StrategyHttpResponse<Void>> submitAudit(Map<String, Object> params);

    Flowable<StrategyHttpResponse<AuditflowCountInfoBean>> getPendingCount();

    Flowable<StrategyHttpResponse<Void>> sendDriverAdd(Map<String, Object> params);

    Flowable<StrategyHttpResponse<Void>> submitWaybillArrive(Map<String, Object> params);

    Flowable<StrategyHttpResponse<StatisticDataBean>> getStatisticByMonth(String month);

    /**
     * A separate endpoint from submitLeave, with the same map form.
     */
    Flowable<StrategyHttpResponse<Void>> submitLeave4Driver(Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> submitUsed(Map<String, Object> map);

    /**
     * Companion to submitUsed; both take a free-form map.
     */
    Flowable<StrategyHttpResponse<Void>> submitUseSupplement(Map<String, Object> map);

    Flowable<StrategyHttpResponse<Void>> submitMaintain(Map<String, Object> map);

    /**
     * Companion to submitMaintain; both take a free-form map.
     */
    Flowable<StrategyHttpResponse<Void>> submitMaintainSupplement(Map<String, Object> map);

    /**
     * biddingCost is a double, so amounts are subject to binary rounding before they are sent.
     */
    Flowable<StrategyHttpResponse<Void>> submitOutPrice(String orderId, String latelyProductName, double biddingCost);
}
