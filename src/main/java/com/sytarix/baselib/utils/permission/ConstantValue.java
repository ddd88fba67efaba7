/*
 * Declares shared string key constants, which are implicitly public static final as interface
 * fields, and whose values each begin with "data_".
 */
package com.sytarix.baselib.utils.permission;

public interface ConstantValue {
    String DATA_CALLBACK = "data_callback";
    String DATA_PERMISSIONS = "data_permissions";
    String DATA_TITLE = "data_title";
    String DATA_MSG = "data_msg";
    String DATA_STYLE_ID = "data_style_id";
    String DATA_IS_SHOW_UI = "data_is_show";
    String DATA_ANIM_STYLE = "data_anim_style";
    String DATA_FILTER_COLOR = "data_color_filter";
    String DATA_PERMISSION_TYPE = "data_permission_type";
}
