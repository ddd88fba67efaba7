/*
 * Holds one method, show, which ignores its context and always returns true.
 */
package com.valmelin.land.tenant.utils;

import android.content.Context;

public class SoUtils {

    public boolean show(final Context context) {
        return true;
    }
}
