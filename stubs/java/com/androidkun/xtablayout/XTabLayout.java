/**
 * Stand-in for XTabLayout's XTabLayout (not served by Maven Central): the project only binds it
 * to a ViewPager with setupWithViewPager, which the material TabLayout it extends provides.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
