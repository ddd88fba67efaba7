/*
 * Pluggable waiting dialog: createDialog builds it with a cancel listener, then show and dismiss
 * toggle it.
 */
package com.teltanor.network.inf;

import android.content.Context;

/**
 * 网络访问等待弹出框自定义
 */

public interface IProgress {



    void dismissProgressDialog();

    void showProgressDialog();

    void createDialog(Context mContext, String loadingMsg, boolean cancelable, ProgressCancelListener listener) ;
}
