package com.pririnex.tencent.lib;

public final class R {
    public static final class string {
        public static final int baidu_key = 0x7f060000;
        public static final int baidu_secret = 0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
