/*
 * Shows a bottom sheet with two linked wheels for picking a day and a morning or afternoon slot.
 * initData builds the day list from the current time, shows the day labels on the first wheel and
 * the first day's slots on the second, and seeds both selections at index 0. Choosing a day swaps
 * the second wheel's data and resets the slot to its first entry. The right title dismisses with
 * true and passes the day and slot, joined by two spaces, to TitleClickListener. The left one
 * dismisses with false.
 */
package com.valmelin.land.tenant.dialog.timepicker;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.TimeBean;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomTimePicker extends BaseDailog {

    private TextView left,right;
    private WheelView mWheelView1,mWheelView2;

    /**
     * Hold the current selections and start at the first day and slot, so confirming without
     * scrolling still yields a value.
     */
    private String itemLeftStr;
    private String itemRightStr;

    /**
     * Holds the selected day's slots. The second wheel's listener indexes into this list, so it
     * must be swapped together with that wheel's adapter.
     */
    private List<String> currentRightInfos;

    /**
     * Sets how many day entries are built: today plus day_count - 1 later days, which is 365 in
     * all.
     */
    private final int  day_count = 365;


    public CustomTimePicker(Context context) {
        super(context);

    }

    @Override
    protected void initData() {

        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnim);


        left = (TextView) findViewById(R.id.left);
        right = (TextView) findViewById(R.id.right);
        mWheelView1 = (WheelView) findViewById(R.id.wheelVie1);
        mWheelView2 = (WheelView) findViewById(R.id.wheelVie2);

        left.setOnClickListener(mPerfectClickListener);

        right.setOnClickListener(mPerfectClickListener);


        final List<TimeBean> calendarList = calculation(System.currentTimeMillis());

        final List<String> leftStrs = formatTime(calendarList);

        // calculation always puts today first with at least the afternoon slot, so index 0 exists
        // in both lists.
        currentRightInfos = calendarList.get(0).getInfos();


        mWheelView1.setCyclic(false);

        mWheelView2.setCyclic(false);

        itemLeftStr = leftStrs.get(0);
        itemRightStr = currentRightInfos.get(0);

        mWheelView1.setAdapter(new MyArrayWheelAdapter(leftStrs));

        mWheelView2.setAdapter(new MyArrayWheelAdapter(currentRightInfos));


        mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                itemRightStr = currentRightInfos.get(index);

            }
        });


        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                TimeBean timeBean = calendarList.get(index);

                currentRightInfos = timeBean.getInfos();

                mWheelView2.setAdapter(new MyArrayWheelAdapter(currentRightInfos));
                // The new day may have fewer slots than the old one, so the old slot index is
                // dropped and slot 0 is taken. For example, today after noon offers only the
                // afternoon slot.
                mWheelView2.setCurrentItem(0);

                //重置item右侧数据
                itemLeftStr = timeBean.getLab();
                itemRightStr = currentRightInfos.get(0);

                Log.i("test", "item==>" + index);
            }
        });

    }


    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.left) {
                dismiss(false);

            } else if (id == R.id.right) {
                dismiss(true);

                if(titleClickListener!=null){
                    titleClickListener.submit(itemLeftStr+"  "+itemRightStr);
                }

            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.dialog_repair_timepicker;
    }




    private TitleClickListener titleClickListener;



    public void setTitleClick(TitleClickListener listener){
        titleClickListener = listener;;
    }

    public interface TitleClickListener{
        void submit(String val);
    }


    /**
     * Copies each TimeBean's label, in order, to feed the first wheel's adapter.
     */
    public List<String> formatTime( List<TimeBean> calendarList){
        List<String> formatStrList = new ArrayList<>();
        for (TimeBean timeBean : calendarList) {
            formatStrList.add(timeBean.getLab());

        }
        return formatStrList;
    }


    /**
     * Builds today's entry from startTime, then appends the later days. At 10:00, today gets both
     * the morning and afternoon slots; from 12:00 on, it gets only the afternoon slot.
     */
    public List<TimeBean> calculation(long startTime) {

        List<TimeBean> calendarList = new ArrayList<>();

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(startTime);

        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        List<String> list = new ArrayList<>();
        if (hour < 12) {
            list.add("上午");
        }
        list.add("下午");

        calendarList.add(new TimeBean("今天", list));
        commonGetTime(calendarList);

        return calendarList;
    }


    public void commonGetTime(List<TimeBean> calendarList ) {
        Calendar cal = Calendar.getInstance();
        // Starts again from the real current time, not from startTime, and steps one day per pass.
        // i runs from 1 to 364, adding 364 days after today.
        for (int i = 1; i < day_count; i++) {

            cal.add(Calendar.DATE, 1);
            calendarList.add(commonGetTime(cal.getTimeInMillis()));

        }
    }


    /**
     * Labels a day as year, month and day joined by the year, month and day characters. Every day
     * built here offers both the morning and afternoon slots.
     */
    public TimeBean commonGetTime( long startTime) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;// 1表示1月
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);

        String lab = "" + year + "年" + month + "月" + day + "日";

        List<String> list = new ArrayList<>();

        list.add("上午");
        list.add("下午");
        return new TimeBean(lab, list);


    }


    /**
     * Maps a Calendar DAY_OF_WEEK value (1 is Sunday through 7 for Saturday) to a short weekday
     * label. Any other value gives an empty string.
     */
    public String getWeek(int week) {
        switch (week) {
            case 7:
                return "周六";
            case 6:
                return "周五";
            case 5:
                return "周四";
            case 4:
                return "周三";
            case 3:
                return "周二";
            case 2:
                return "周一";
            case 1:
                return "周日";
            default:
                return "";

        }
    }



}
