/*
 * Builds bottom-sheet date pickers with the pickerview library's TimePickerBuilder. An instance
 * builds a year-month-day picker once in its constructor, keeps it in pvTime and shows it on
 * demand through show(). The static setTimePickerForTextView builds and shows a fresh picker in
 * one call and writes the chosen date into a TextView, with hour, minute and second wheels chosen
 * by flags. Both paths apply the same full-width, bottom-anchored layout and slide animation to
 * the picker's dialog when getDialog returns one.
 */
package com.valmelin.land.tenant.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valmelin.land.tenant.R;
import com.teltanor.tool.utils.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerUtils {

    /**
     * Public, so callers can reach the built picker directly; initTimePickerView sets it and
     * replaces it if called again.
     */
    public TimePickerView pvTime;

    public TimePickerUtils(Context context, Calendar selectedDate, Calendar startDate, Calendar endDate, OnTimeSelectListener onTimeSelectListener) {
        initTimePickerView(context, selectedDate, startDate, endDate, onTimeSelectListener);
    }

    public void initTimePickerView(Context context, Calendar selectedDate, Calendar startDate, Calendar endDate, OnTimeSelectListener onTimeSelectListener) {
        // The six flags pick wheels in year, month, day, hour, minute, second order, so only the
        // date wheels show; setRangDate bounds the scroll range and setDate picks the starting
        // value.
        pvTime = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                 .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(15)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(UiUtils.getColor(R.color.color_yellow_bg))
                .setCancelColor(UiUtils.getColor(R.color.color_yellow_bg))
                .setDividerColor(Color.parseColor("#ececec"))
                .setTextColorCenter(UiUtils.getColor(R.color.color_yellow_bg))
                .setLineSpacingMultiplier(2.0f)
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(null)
                .build();

        // The layout and animation changes need a dialog; when getDialog returns null they are
        // skipped.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full width with no side margins, anchored to the bottom of the container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    public void show() {
        if (pvTime != null)
            pvTime.show();
    }

    public static void setTimePickerForTextView(Activity activity, final TextView textView, final boolean showHours, final boolean showMinutes, final boolean showSeconds) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December; the time of day from
        // getInstance is kept.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 30);
        // Date wheels are always on; the same three flags drive both the extra wheels and the
        // output pattern chosen in onTimeSelect.
        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String pattern="yyyy-MM-dd";
                // Later flags override earlier ones, so showHours with showMinutes gives
                // yyyy-MM-dd HH:mm; with showHours alone, 00 is literal text in the pattern, so a
                // time of 14:37 is written as 14:00.
                if(showHours){
                    pattern="yyyy-MM-dd HH:00";
                }
                if(showMinutes){
                    pattern="yyyy-MM-dd HH:mm";
                }
                if(showSeconds){
                    pattern="yyyy-MM-dd HH:mm:ss";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                String formatDateTime = sdf.format(date);
                textView.setText(formatDateTime);
            }
        })
                .setType(new boolean[]{true, true, true, showHours, showMinutes, showSeconds})

                .setCancelText("取消")
                .setSubmitText("确定")

                .setContentTextSize(15)

                .setTitleSize(18)

                .setOutSideCancelable(true)

                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#4a6de2"))
                .setCancelColor(Color.parseColor("#4a6de2"))
                .setDividerColor(Color.parseColor("#ececec"))
                .setTextColorCenter(Color.parseColor("#4a6de2"))
                .setLineSpacingMultiplier(2.0f)
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(null)
                .build();

        // Same dialog placement as initTimePickerView, repeated because this picker is built
        // separately and not kept in a field.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Shown right away; the picker is a local variable, so the caller gets no handle to
        // dismiss or reuse it.
        pvTime.show();
    }
}
