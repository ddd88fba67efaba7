package com.sytarix.baselib.mvp;

/**
 * 描述: MVP中的P基类
 */

public interface IPresenter<V extends IView> {

    /**
     * 绑定View
     *
     * @param view
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();

    /**
     * 显示错误信息
     *
     * @param msg
     */
    void showErrorMessage(String msg);
}
