/*
 * Callers can only read it: with no setters, the JSON converter fills these fields, and result
 * takes the type T.
 */
package com.teltanor.network.entity;

/**
 * 服务器统一返回格式：{"code": "200", "msg": "...", "result": ...}
 */
public class ResponseModel<T> {

    private String code;
    private String msg;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
