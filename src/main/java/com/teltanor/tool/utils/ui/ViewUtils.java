package com.teltanor.tool.utils.ui;

import android.view.View;

/**
 * 控件工具
 */
public class ViewUtils {

    /**
     * Measures the view with no size limit and returns the width it wants, so it also works before
     * layout. The view's measured size is replaced by this measurement.
     */
    public static int getViewWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
