/*
 * Makes ViewPager's touch handling return false instead of propagating an
 * IllegalArgumentException.
 */
package com.teltanor.ui.widget.vp;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：双指缩放图片时 ViewPager 可能拿到越界的触点序号而抛异常，这里吞掉这个异常。
 */
public class ImageOriginPager extends ViewPager {

    public ImageOriginPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager neither intercepts nor consumes this event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is reported as not handled rather than ending the gesture with an
            // exception.
            return false;
        }
    }
}
