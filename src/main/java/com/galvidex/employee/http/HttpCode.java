/*
 * Integer values compared against the "code" field of reply envelopes; the response converter
 * treats SUCCESS as the only success value.
 */
package com.galvidex.employee.http;

public interface HttpCode {

    /**
     * 登录失效---外部登录 | 退出登录
     */
    int SINGLE_LOGIN = 401;
    /**
     * 请求成功
     */
    int SUCCESS = 200;
    /**
     * 用户在线状态变更
     */
    int ONLINE_OFFLINE = 1001;
    /**
     * 正常请求失败
     */
    int NORMAL_ERROR = 1002;

    int BUY_STOCK_LEVER_RADIO_CHANGE = 2001;

    /**
     * 客户端主动触发登录事件
     */
    int FORCE_LOGIN = 1099;
}
