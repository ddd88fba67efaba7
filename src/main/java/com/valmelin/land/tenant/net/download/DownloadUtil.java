/*
 * Work is split across two threads. The calling thread only queues onStart and starts a named
 * worker thread. The worker does the blocking request and the file writes. The shared main-looper
 * Handler is the only path to the listener, and its posts run in queue order, so onStart is seen
 * before any progress or final call. After an exception the partly written file is deleted; an
 * unsuccessful response writes nothing.
 */
package com.valmelin.land.tenant.net.download;

import android.os.Handler;
import android.os.Looper;

import com.valmelin.land.tenant.BaseApplication;
import com.valmelin.land.tenant.utils.NetworkUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a file through APIService.downloadFile on a background thread into the app's cache
 * dir ("download/", named after the last part of the URL path; an older copy is overwritten).
 * Every listener call is posted to the main thread: onStart first, then onProgress with the bytes
 * written so far after each chunk, then onFinish with the local path or onFailure with a message.
 */
public class DownloadUtil {

    /**
     * Bound to the main looper, so it can be created and posted to from any thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once. The listener must be non-null because every path calls it.
     */
    public void downloadFile(final String url, final DownloadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, listener);
            }
        }, "DownloadUtil").start();
    }

    private void download(String url, final DownloadListener listener) {
        File file = getTargetFile(url);
        InputStream in = null;
        OutputStream out = null;
        try {
            // execute() blocks until the response arrives, which is why download runs on the
            // worker thread.
            Response<ResponseBody> response = NetworkUtils.getApiService().downloadFile(url).execute();
            // A non-2xx code or a missing body reports failure with the HTTP code, for example
            // 下载失败：404, and leaves the file untouched.
            if (!response.isSuccessful() || response.body() == null) {
                postFailure(listener, "下载失败：" + response.code());
                return;
            }
            // The result of mkdirs is ignored; if the folder still can't be made, FileOutputStream
            // below throws and the catch block reports it.
            file.getParentFile().mkdirs();
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Counts the bytes written so far. After chunks of 8192 and 3000 bytes, onProgress
            // receives 8192 and then 11192. No total is known here, so a percentage needs the
            // length from elsewhere.
            int currentLength = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                currentLength += read;
                // Copied into a final local so each posted Runnable reports its own chunk's count,
                // not the total at the time it runs.
                final int length = currentLength;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(length);
                    }
                });
            }
            out.flush();
            final String path = file.getAbsolutePath();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a truncated file so it can't be mistaken for a finished copy under the name
            // the next download of this URL reuses.
            file.delete();
            postFailure(listener, "下载失败：" + e.getMessage());
        } finally {
            // Runs on every path, including the early return, where both streams are still null
            // and close skips them.
            close(in);
            close(out);
        }
    }

    /**
     * Cuts off any query string and keeps the text after the last '/'. For example,
     * a/b/report.pdf?x=1 gives download/report.pdf in the cache dir.
     */
    private File getTargetFile(String url) {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        File dir = new File(BaseApplication.getContext().getCacheDir(), "download");
        return new File(dir, name);
    }

    private void postFailure(final DownloadListener listener, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(msg);
            }
        });
    }

    /**
     * An error closing one stream is only printed, so the other stream is still closed.
     */
    private void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
