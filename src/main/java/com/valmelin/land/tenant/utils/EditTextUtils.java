package com.valmelin.land.tenant.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input limits for text fields.
 */
public class EditTextUtils {

    /**
     * Limits the field to maxLength characters; this replaces any filters it had.
     */
    public static void setFilters(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
