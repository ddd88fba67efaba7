/*
 * isNeedLoadMore is true only when total is positive and an exact multiple of pageSize (20 and 10
 * give true, 25 gives false), and a pageSize of 0 throws ArithmeticException.
 */
package com.sytarix.baselib.utils.permission;

public class StringUtils {
    public static boolean isNeedLoadMore(int total, int pageSize) {
        return total > 0 && total % pageSize == 0;
    }
}
