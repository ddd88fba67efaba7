/*
 * Holds a title and an optional resource id; the one-argument constructor leaves mResourcesId at
 * 0.
 */
package com.teltanor.ui.bean;

/**
 * 模式窗口数据
 *
 */

public class ActionItem {

    public int mResourcesId;

    public CharSequence mTitle;

    public ActionItem(CharSequence title, int resourcesId) {
        mResourcesId = resourcesId;
        mTitle = title;
    }

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
