package com.pririnex.client.lib.core;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f0200c3;
    }
    public static final class id {
        public static final int textView1 = 0x7f0a002a;
        public static final int textView2 = 0x7f0a0185;
    }
    public static final class layout {
        public static final int list_item = 0x7f030055;
    }
    public static final class string {
        public static final int app_name = 0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
