/*
 * Lazily created singleton holding the title bar's default back image, text colour and background
 * colour. The setters return the instance so they can be chained once at startup. The getters
 * return what was set, or 0 until then. BaseStatusBarActivity, for example, reads the background
 * colour and leaves the status bar alone while it is 0.
 */
package com.teltanor.ui;

/**
 * UI 库的全局配置，应用启动时设置一次。颜色和图片都是资源 id，0 表示未设置。
 */
public class BaseUiConfig {

    private static BaseUiConfig instance = null;

    private int titleDefBackImag;
    private int titleDefTextColor;
    private int titleDefBgColor;

    private BaseUiConfig() {

    }

    public static BaseUiConfig getInstance() {
        // The lock is entered only while no instance exists, and the inner check stops a second
        // creation.
        if (instance == null)
            synchronized (BaseUiConfig.class) {
                if (instance == null)
                    instance = new BaseUiConfig();
            }
        return instance;
    }

    /**
     * 标题栏默认返回图片
     */
    public BaseUiConfig setTitleDefBackImag(int titleDefBackImag) {
        this.titleDefBackImag = titleDefBackImag;
        return this;
    }

    /**
     * 标题栏默认文字颜色
     */
    public BaseUiConfig setTitleDefTextColor(int titleDefTextColor) {
        this.titleDefTextColor = titleDefTextColor;
        return this;
    }

    /**
     * 标题栏默认背景颜色
     */
    public BaseUiConfig setTitleDefBgColor(int titleDefBgColor) {
        this.titleDefBgColor = titleDefBgColor;
        return this;
    }

    public int getTitleDefBackImag() {
        return titleDefBackImag;
    }

    public int getTitleDefTextColor() {
        return titleDefTextColor;
    }

    public int getTitleDefBgColor() {
        return titleDefBgColor;
    }
}
