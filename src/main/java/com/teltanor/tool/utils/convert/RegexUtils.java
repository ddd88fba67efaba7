/*
 * Checks text against fixed regular expressions. Both patterns are anchored with ^ and $, so the
 * whole input must match.
 */
package com.teltanor.tool.utils.convert;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    /**
     * 简单手机号：1开头的11位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /**
     * 短信验证码：4到6位数字
     */
    private static final String REGEX_VERIFICATION_CODE = "^\\d{4,6}$";

    /**
     * Null never matches.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isVerificationCode(CharSequence input) {
        return isMatch(REGEX_VERIFICATION_CODE, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // The null check keeps null away from Pattern.matches. For example, "12345678901" passes
        // the mobile check, while the ten-digit "1234567890" fails.
        return input != null && Pattern.matches(regex, input);
    }
}
