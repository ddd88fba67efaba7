/*
 * Callback interface whose single method reports acceptance of the privacy policy.
 */
package com.valmelin.land.tenant.widget;

/**
 * 用户同意隐私政策后的回调
 */
public interface OnUserOkPrivacy {
    void onUserOk();
}
