/*
 * Declares the backend's HTTP endpoints for a Retrofit client: SMS-code registration and login,
 * the goods hall and bidding, waybills, leave, refuel, maintenance and fee submissions, the audit
 * flow, messages, notices, business cards, statistics and version checks. Each method binds one
 * relative path to a GET or POST and fills path segments, query values or a request body from its
 * arguments. Almost every method returns a Flowable of StrategyHttpResponse for a single result or
 * of RowsHttpResponse for a paged list, and getEmployeeList alone returns an Observable of
 * EmployData with no wrapper. POST bodies are plain Map<String,Object>, so the compiler does not
 * check the keys and value types each endpoint expects, and they must match what the server reads.
 * getOrcData is a POST that sends only a file query value and no body.
 */
package com.galvidex.employee.http.api;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paged lists share the pageNum and pageSize query names. Status filters such as waybillStatus and
 * auditStatus are sent as raw ints whose meanings the server defines. With Retrofit's RxJava
 * adapter, a call sends nothing until its returned stream is subscribed.
 */
public interface StrategyApis {
    /**
     * Base for the relative paths below. The trailing slash matters: Retrofit rejects a base URL
     * that does not end in one. The paths omit a leading slash, so they append to this base
     * instead of resolving from the host root.
     */
    String HOST = "https://app.logistics.example/";
    //注册，获取验证码
    @POST("register/sendMsg")
    Flowable<StrategyHttpResponse<Void>> sendRegisterSmsCode(@Body Map<String,Object> map);
    //注册
    @POST("register/app")
    Flowable<TokenHttpResponse<String>> register(@Body Map<String,Object> map);
    //登录获取验证码
    @POST("sendMsg")
    Flowable<StrategyHttpResponse<Void>> sendSmsCode(@Body Map<String,Object> map);
    //登录
    @POST("login")
    Flowable<TokenHttpResponse<String>> login(@Body Map<String,Object> map);
    /**
     * Takes no arguments, so the server must work out whose profile to return from the request
     * itself rather than from any path or query value.
     */
    @GET("getInfo")
    Flowable<StrategyHttpResponse<UserInfoBean>> getUserInfo();
    //货源
    @GET("tms/order/hall/list")
    Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoods(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize
            ,@Query("orderByColumn") String orderByColumn,@Query("isAsc") String isAsc);
    //货源详情
    @GET("tms/order/{orderId}")
    Flowable<StrategyHttpResponse<GoodsInfoBean>> getGoodsDetail(@Path("orderId") String orderId);
    //货源按月统计
    @GET("tms/order/groupByMonth")
    Flowable<RowsHttpResponse<List<GoodsInfoBean>>> queryGoodsByMonth(@Query("month") String month);

    //提交竞价
    @POST("tms/bidding/outprice")
    Flowable<StrategyHttpResponse<Void>> submitOutPrice(@Body Map<String,Object> map);

    /**
     * 运单相关接口
     */
    //运单列表
    @GET("tms/waybill/list")
    Flowable<RowsHttpResponse<List<WaybillInfoBean>>> queryWaybillList(@Query("waybillStatus") int waybillStatus
            ,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
    //运单详情
    @GET("tms/waybill/{waybillId}")
    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(@Path("waybillId") String waybillId);
    //运单统计
    @GET("tms/waybill/groupByMonth")
    Flowable<RowsHttpResponse<List<DataWaybillBean>>> queryWaybillListByMonth(@Query("month") String month);
    //申请请假
    @POST("tms/leave/add")
    Flowable<StrategyHttpResponse<Void>> submitLeave(@Body Map<String,Object> map);
    /**
     * Same body type as submitLeave but a different path, so the server handles the two
     * separately. Because both take the same Map, choosing the wrong one still compiles.
     */
    @POST("tms/leave/addDriver")
    Flowable<StrategyHttpResponse<Void>> submitLeave4Driver(@Body Map<String,Object> map);
    //补签
    @POST("tms/reissue/add")
    Flowable<StrategyHttpResponse<Void>> submitReissue(@Body Map<String,Object> map);
    //加油申请
    @POST("tms/refuel/add")
    Flowable<StrategyHttpResponse<Void>> submitRefuel(@Body Map<String,Object> map);

    //消耗品申请
    @POST("tms/used/add")
    Flowable<StrategyHttpResponse<Void>> submitUsed(@Body Map<String,Object> map);

    //差旅费申请
    @POST("tms/travel")
    Flowable<StrategyHttpResponse<Void>> submitTravel(@Body Map<String,Object> map);
    //保养申请
    @POST("tms/maintain/add")
    Flowable<StrategyHttpResponse<Void>> submitMaintain(@Body Map<String,Object> map);

    //字典
    @GET("common/dict/{dictType}")
    Flowable<StrategyHttpResponse<List<DictTypeInfoBean>>>queryDictTypeList(@Path("dictType") String dictType);

    //图片上传
    @Multipart
    @POST("common/upload")
    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(@Part List<MultipartBody.Part> filesPart);

    /**
     * 审核相关
     */
    //我的申请列表
    @GET("auditflow/applylist")
    Flowable<RowsHttpResponse<List<ApplyInfoBean>>> queryApplyList(@Query("auditStatus") int auditStatus
            ,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
    //审核列表
    @GET("auditflow/auditlist")
    Flowable<RowsHttpResponse<List<ApprovalInfoBean>>> queryAuditList(@Query("auditStatus") int auditStatus
            ,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);
    //审批详情
    @GET("auditflow/{auditFlowId}")
    Flowable<StrategyHttpResponse<ApprovalInfoBean>> getAuditFlowDetail(@Path("auditFlowId") String auditFlowId);
    //审批提交
    @POST("auditflow/auditsubmit")
    Flowable<StrategyHttpResponse<Void>> submitAudit(@Body Map<String,Object> map);
    //首页待审核、我的申请数量
    @GET("auditflow/frontPageData")
    Flowable<StrategyHttpResponse<AuditflowCountInfoBean>> getPendingCount();
    //费用申请
    @POST("tms/feeapply/add")
    Flowable<StrategyHttpResponse<Void>> submitApplyFee(@Body Map<String,Object> map);
    //异常上报
    @POST("tms/abnormal/add")
    Flowable<StrategyHttpResponse<Void>> uploadAbnormal(@Body Map<String,Object> map);
    //到达运单
    @POST("tms/waybill/arrive")
    Flowable<StrategyHttpResponse<Void>> submitWaybillArrive(@Body Map<String,Object> map);
    //ocr识别
    @POST("ocr/ocrDistinguish")
    Flowable<StrategyHttpResponse<OcrDataInfoBean>> getOrcData(@Query("file") String file);
    //消息列表
    @GET("tms/message/list")
    Flowable<RowsHttpResponse<List<MessageInfoBean>>> queryMessageList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    //提交认证
    @POST("tms/driver/authentication")
    Flowable<StrategyHttpResponse<Void>> sendDriverAdd(@Body Map<String,Object> map);
    //本月运费金额
    @GET("tms/driver/driverMonth")
    Flowable<StrategyHttpResponse<Double>> getDriverMonth();
    //消耗品补录
    @POST("tms/used/supplement")
    Flowable<StrategyHttpResponse<Void>> submitUseSupplement(@Body Map<String,Object> map);
    //保养 申请补录
    @POST("tms/maintain/supplement")
    Flowable<StrategyHttpResponse<Void>> submitMaintainSupplement(@Body Map<String,Object> map);
    //提交意见
    @POST("tms/suggest")
    Flowable<StrategyHttpResponse<Void>> submitSuggest(@Body Map<String,Object> map);
    //更新在线状态
    @POST("tms/driver/editDriverStatus")
    Flowable<StrategyHttpResponse<Void>> updateOnlineStatus(@Body Map<String,Object> map);
    //消息公告
    @GET("system/notice/list")
    Flowable<RowsHttpResponse<List<NoticeInfoBean>>> getNoticeList();
    //查询 人员列表
    @GET("tms/employee/list")
    Observable<EmployData> getEmployeeList(@Query("employeeName") String employeeName);

    //我的名片信息
    @GET("tms/employee/mySelf")
    Flowable<StrategyHttpResponse<EmployeeInfoBean>> getMyCardInfo();
    //更新名片信息
    @POST("tms/employee/updateMail")
    Flowable<StrategyHttpResponse<Void>> updateMyCard(@Body Map<String,Object> map);
    //基本数据统计
    @GET("screen/basic")
    Flowable<StrategyHttpResponse<BasicDataBean>> getBasicData(@Query("month") String month);
    //按月数据统计
    @GET("screen/getMonthStatistic")
    Flowable<StrategyHttpResponse<StatisticDataBean>> getStatisticByMonth(@Query("monthDate") String monthDate);
    //检测版本更新
    @GET("app/checkUpdate")
    Flowable<StrategyHttpResponse<VersionInfoBean>> checkVersionUpdate(@Query("version") String version);
}
