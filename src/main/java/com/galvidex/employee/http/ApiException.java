package com.galvidex.employee.http;

/**
 * A response whose code is not HttpCode.SUCCESS; the message is the server's msg.
 */
public class ApiException extends RuntimeException {

    /**
     * Kept apart from the message so callers can branch on the server's code.
     */
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
