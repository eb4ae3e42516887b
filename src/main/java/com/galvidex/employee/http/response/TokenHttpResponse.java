package com.galvidex.employee.http.response;

import java.io.Serializable;

/**
 * Envelope of login and register: {"code":200,"msg":"…","token":"…"}. The token has its own field,
 * not data, because the converters put an empty object into a missing data, which a String could
 * not hold.
 */
public class TokenHttpResponse<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * Named token so Gson fills it from the body's token key; T is String here.
     */
    private T token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getToken() {
        return token;
    }
}
