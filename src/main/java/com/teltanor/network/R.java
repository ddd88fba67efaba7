package com.teltanor.network;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755073;
    }

    public static final class layout {
        private layout() {
        }

        public static final int toast_center_layout = 2131493156;

        public static final int toast_layout = 2131493157;
    }

    public static final class id {
        private id() {
        }

        public static final int toast_icon = 2131297126;

        public static final int toast_linear = 2131297127;

        public static final int toast_root = 2131297128;

        public static final int toast_text = 2131297129;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_check_white_48dp = 2131230914;

        public static final int ic_clear_white_48dp = 2131230916;

        public static final int ic_error_outline_white_48dp = 2131230918;

        public static final int ic_info_outline_white_48dp = 2131230919;

        public static final int toast_bg_shape = 2131231174;

        public static final int toast_frame = 2131231175;
    }


}
