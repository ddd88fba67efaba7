/**
 * Stand-in for Android-PickerView's PickerOptions (not served by Maven Central): the settings a
 * TimePickerBuilder collects for the TimePickerView it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int colorCancel = 0xFF057DFF;
    public int colorConfirm = 0xFF057DFF;
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public boolean cancelable = true;
    public boolean cyclic = false;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public float lineSpacingMultiplier = 1.6f;
    public int bgColorWheel = 0xFFFFFFFF;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public boolean isCenterLabel = true;
    public boolean isDialog = false;
    public ViewGroup decorView;
}
