/*
 * Drops rapid repeat clicks. A click on a view whose id differs from the last accepted one passes
 * at once. A repeat on the same id passes only when more than 500 ms have passed since the last
 * accepted click.
 */
package com.teltanor.ui.common;

import android.view.View;

import java.util.Calendar;

/**
 * 防止快速点击的工具类
 *
 */

public abstract class PerfectClickListener implements View.OnClickListener {
    //两次点击按钮之间的点击间隔不能少于500毫秒
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    private int lastClickedId = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        // Moving to another id restarts the timer, so clicks that alternate between two views are
        // never filtered.
        if (lastClickedId != id) {
            lastClickedId = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        }
        // The comparison is strict, so a click exactly 500 ms later is dropped; a dropped click
        // leaves lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View view);
}
