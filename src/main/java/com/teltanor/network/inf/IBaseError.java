/*
 * Global error handler contract; isShowMsg decides whether the user sees a message.
 */
package com.teltanor.network.inf;

/**
 * 全局错误处理接口
 */

public interface IBaseError {

    void onError(Throwable e, boolean isShowMsg);

}
