/*
 * Unchecked, so it can be thrown inside Rx mapping functions and reach onError with the server's
 * numeric code.
 */
package com.teltanor.network.exception;

/**
 * 业务异常：服务器返回的错误信息与错误码
 */
public class JesException extends RuntimeException {

    private int code;

    public JesException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
