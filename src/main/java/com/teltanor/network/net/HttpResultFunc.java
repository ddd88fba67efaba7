/*
 * Unwraps each response envelope in an Rx chain. A success code passes result on, and it may be
 * null. Any other code becomes a JesException, which the chain delivers to onError.
 */
package com.teltanor.network.net;

import com.teltanor.network.constant.Constants;
import com.teltanor.network.entity.ResponseModel;
import com.teltanor.network.exception.JesException;

import rx.functions.Func1;

/**
 * 拆开统一返回格式：成功时交出result，否则抛出带错误码的JesException
 */
public class HttpResultFunc<T> implements Func1<ResponseModel<T>, T> {

    @Override
    public T call(ResponseModel<T> responseModel) {
        // The constant comes first, so a null code compares as false instead of throwing.
        if (Constants.REQUEST_SUCCESS.equals(responseModel.getCode())) {
            return responseModel.getResult();
        }
        throw new JesException(responseModel.getMsg(), parseCode(responseModel.getCode()));
    }

    // A missing or non-numeric code becomes -1.
    private int parseCode(String code) {
        try {
            // Example: "500" gives 500. A null or non-numeric code throws NumberFormatException
            // and becomes -1.
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
