package com.galvidex.employee.http.response;

import java.io.Serializable;

/**
 * Envelope of the list responses: {"code":200,"msg":"…","total":n,"rows":[…]}; T is always a List.
 * There is no data field, so the empty data object the converters may add is ignored.
 */
public class RowsHttpResponse<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * The body's total count has no field here, so parsing drops it.
     */
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }
}
