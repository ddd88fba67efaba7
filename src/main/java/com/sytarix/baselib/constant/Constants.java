/*
 * App-wide constants; the default page count is kept as text, not a number.
 */
package com.sytarix.baselib.constant;

public class Constants {
    /**
     * 页面默认加载的数量
     */
    public final static String DEFAULT_PAGES_NUMBERS = "10";
    /**
     * 项目名称
     */
    public final static String PROJECT_NAME = "FangQian";

}
