/*
 * Opens the phone app for a number through tel: intents started from Utils.getApp(). dial only
 * fills in the dialer, while call places the call at once. FLAG_ACTIVITY_NEW_TASK lets the start
 * succeed when that context is not an activity.
 */
package com.sytarix.baselib.utils.blankj;

import android.content.Intent;
import android.net.Uri;

/**
 * 手机相关工具类
 */
public final class PhoneUtils {

    /**
     * 跳至拨号界面，号码已填好
     *
     * @param phoneNumber 电话号码
     */
    public static void dial(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 直接拨打电话，需要CALL_PHONE权限
     *
     * @param phoneNumber 电话号码
     */
    public static void call(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
