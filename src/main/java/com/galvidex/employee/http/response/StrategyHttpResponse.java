package com.galvidex.employee.http.response;

import java.io.Serializable;

/**
 * Envelope of most responses: {"code":200,"msg":"…","data":{…}}. The converters drop data when
 * code is not 200, so data is read only after the code has been checked.
 */
public class StrategyHttpResponse<T> implements Serializable {

    /**
     * Compared with 200 before data is used; it stays 0 when the body has no code.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
