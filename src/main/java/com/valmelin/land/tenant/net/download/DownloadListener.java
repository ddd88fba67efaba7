/*
 * Callbacks that report a download's start, its progress length, the finished path or a failure
 * message.
 */
package com.valmelin.land.tenant.net.download;

/**
 * @Description 下载Listener
 */

public interface DownloadListener {
    void onStart();

    void onProgress(int currentLength);

    void onFinish(String path);

    void onFailure(String msg);
}
