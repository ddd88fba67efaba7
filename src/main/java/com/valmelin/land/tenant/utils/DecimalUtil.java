package com.valmelin.land.tenant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts with two decimals, rounded half up.
 */
public class DecimalUtil {

    /**
     * "12.5" gives "12.50", "3.456" gives "3.46". A text that is not a number comes back
     * unchanged, so the caller's own parse sees it.
     */
    public static String formatDoubleNumber(String number) {
        try {
            return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 0 gives "0.00", 1500 gives "1500.00".
     */
    public static String formatDoubleNumber2(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
