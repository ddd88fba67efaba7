/*
 * View contract the subscribers call: it supplies a Context for dialogs and shows or hides
 * loading, messages and errors.
 */
package com.teltanor.network.inf;

import android.content.Context;

import com.teltanor.network.exception.JesException;

/**
 * 视图业务
 */

public interface INetView {


    Context getContext();

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);

    void showError(JesException e);

    void showError(JesException e, boolean invalid);




}
