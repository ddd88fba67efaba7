package com.sytarix.baselib.utils;

/**
 * Log日志统一管理工具, 会在支持类里作具体实现
 */
public class QMUILog {

    /**
     * Replaces any earlier delegate. Passing null turns all logging off.
     */
    public static void setDelegete(QMUILogDelegate delegete) {
        sDelegete = delegete;
    }

    /**
     * Null until setDelegete is called, so every log call before then is silently dropped.
     */
    private static QMUILogDelegate sDelegete = null;

    // Log.e
    public static void e(String TAG, String msg, Object... ps) {
        if (sDelegete != null) sDelegete.e(TAG, msg, ps);
    }

    /**
     * 打印一段Error log, 会自动打印调用堆栈
     * <p/>
     *
     * @param TAG 使用者的Tag
     * @param t   需要打印调用堆栈的throable
     * @param msg format msg/log 的格式化文案
     * @param ps  与 msg 匹配的 ps
     */
    public static void printErrStackTrace(String TAG, Throwable t, String msg, Object... ps) {
        // Formatting of msg with ps, and printing of t's stack, are left to the delegate.
        if (sDelegete != null) sDelegete.printErrStackTrace(TAG, t, msg, ps);
    }

    // Log.d
    public static void d(String TAG, String msg, Object... ps) {
        if (sDelegete != null) sDelegete.d(TAG, msg, ps);
    }

    // Log.i
    public static void i(String TAG, String msg, Object... ps) {
        if (sDelegete != null) sDelegete.i(TAG, msg, ps);
    }

    // Log.w
    public static void w(String TAG, String msg, Object... ps) {
        if (sDelegete != null) sDelegete.w(TAG, msg, ps);
    }

    /**
     * Implement this to route the calls above to a real logger.
     */
    public static interface QMUILogDelegate {

        // Log.e
        void e(String TAG, String msg, Object... ps);

        // Log.d
        void d(String TAG, String msg, Object... ps);

        // Log.i
        void i(String TAG, String msg, Object... ps);

        // Log.w
        void w(String TAG, String msg, Object... ps);

        public void printErrStackTrace(String TAG, Throwable t, String format, Object... args);
    }


}
