/*
 * Formats text for display: fills an HTML string resource and parses it, trims money strings to
 * their whole-number part, and builds labels such as ￥3000元/月起 or first-month discount text.
 * priceToInteger feeds transformationPrice through the toIntegerAndTransformationPrice overloads
 * and getMonthPrice, and these turn zero, empty or unparsable prices into an empty string instead
 * of a label. All methods are static and keep no state.
 */
package com.valmelin.land.tenant.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;

import java.util.ArrayList;

public class StringUtils {

    /**
     * 格式化html文本
     */
    public static Spanned htmlFromat(int res, Object... args) {
        // The resource string is the format pattern and args fill its placeholders; only then is
        // the result parsed as HTML, so markup inside args is rendered as markup too.
        return Html.fromHtml(String.format(UiUtils.getString(res), args));
    }


    /**
     * 取数字金额的整数部分
     */
    public static String priceStrFromat3(String amount) {
        // Only the text before the first dot is kept, so "12.50" gives "12" and ".5" gives an
        // empty string; empty input gives "0" instead.
        String amountWithTwoDigit = "";
        if (EmptyUtils.isEmpty(amount)) {
            return "0";
        } else {
            if (amount.contains(".")) {
                String[] dataLists = null;
                try {
                    dataLists = amount.split("\\.");
                    amountWithTwoDigit = dataLists[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                amountWithTwoDigit = amount;
            }
        }
        return amountWithTwoDigit;
    }


    /**
     * ArrayList转换成String，使用换行符分隔
     */
    public static String addChangeLine(ArrayList<String> lines) {
        String result = "";
        // The newline is chosen by whether the accumulated result is still empty, so leading empty
        // items add no blank lines.
        if (EmptyUtils.isNotEmpty(lines)) {
            for (String it : lines) {
                if (EmptyUtils.isEmpty(result)) {
                    result += it;
                } else {
                    result += "\n" + it;
                }
            }
        }
        return result;
    }

    /**
     * 将价格转换为整数，并且转换为字符串格式：￥3000元/月起
     *
     * @param showMonthPrice 是否显示月租
     */
    public static String toIntegerAndTransformationPrice(String price, boolean showMonthPrice, boolean showSymbol) {
        // Example: "3000.50" becomes "3000", then "￥3000元/月起" with both flags set; an empty
        // integer part short-circuits so no bare ￥元 label is built.
        String integerPrice = priceToInteger(price);
        return EmptyUtils.isEmpty(integerPrice) ? "" : transformationPrice(integerPrice, showMonthPrice, showSymbol);
    }

    public static String getMonthPrice(String price) {
        String monthPrice = toIntegerAndTransformationPrice(price, false, false);
        // No symbol and no 起 suffix, so "3000.5" yields "3000元/月".
        return EmptyUtils.isNotEmpty(monthPrice)? monthPrice+"/月":"";
    }

    public static String toIntegerAndTransformationPrice(String price, boolean showMonthPrice) {
        return toIntegerAndTransformationPrice(price, showMonthPrice, true);
    }


    public static String toIntegerAndTransformationPrice(String price) {
        return toIntegerAndTransformationPrice(price, true, true);
    }

    /**
     * 将价格转换为整数
     */
    public static String priceToInteger(String price) {
        // Common zero spellings are rejected by text first; the Double check then catches other
        // zeros such as "0.000", and unparsable text also yields an empty string.
        if (EmptyUtils.isEmpty(price) || "0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
            return "";
        }
        try {
            if (0 == Double.valueOf(price)) {
                return "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

        if (price.contains(".")) {
            try {
                String[] strings = price.split("\\.");
                // Keeps only the whole part, so "99.9" gives "99" while "0.5" gives an empty
                // string because its whole part is not above zero.
                return Double.valueOf(strings[0]) <= 0 ? "" : strings[0];
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }

        }
        return price;
    }

    public static String formatInteger(String price) {
        // Same steps as priceToInteger except that empty input and the listed zero spellings give
        // "0" rather than an empty string.
        if (EmptyUtils.isEmpty(price) || "0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
            return "0";
        }
        try {
            if (0 == Double.valueOf(price)) {
                return "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

        if (price.contains(".")) {
            try {
                String[] strings = price.split("\\.");
                return Double.valueOf(strings[0]) <= 0 ? "" : strings[0];
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }

        }
        return price;
    }


    /**
     * 将价格转换为字符串格式：￥3000元/月起
     *
     * @param showMonthPrice 是否显示月租
     */
    public static String transformationPrice(String price, boolean showMonthPrice, boolean showSymbol) {
        StringBuffer sb = new StringBuffer();
        sb.append(showSymbol ? "￥" : "").append(price).append("元");
        if (showMonthPrice) {
            sb.append("/月起");
        }
        return sb.toString();
    }

    /**
     * 首月优惠格式化
     *
     * @param discountType 1:立减，其他：折扣
     */
    public static String discountTransformation(String discount, String discountType) {
        // discountType "1" gives 首月立减<discount>元, any other value including null gives
        // 首月折扣<discount>折; "1".equals keeps a null type from throwing.
        if (EmptyUtils.isEmpty(discount)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("1".equals(discountType) ? "首月立减" : "首月折扣").append(discount).append("1".equals(discountType) ? "元" : "折");

        return sb.toString();
    }

    public static boolean isGreaterThanZero(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // Unparsable text is reported as false rather than thrown.
            return Double.valueOf(data) > 0 ? true : false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

}
