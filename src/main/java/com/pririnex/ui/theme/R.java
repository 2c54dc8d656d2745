package com.pririnex.ui.theme;

public final class R {
    public static final class color {
        public static final int Black = 0x7f080012;
        public static final int Black2 = 0x7f080000;
        public static final int Black3 = 0x7f080001;
        public static final int Black4 = 0x7f080002;
        public static final int Blue = 0x7f080005;
        public static final int Blue2 = 0x7f080006;
        public static final int Blue3 = 0x7f080007;
        public static final int Brown = 0x7f08000d;
        public static final int Gray = 0x7f080009;
        public static final int Gray2 = 0x7f08000a;
        public static final int Gray3 = 0x7f08000b;
        public static final int Gray4 = 0x7f08000c;
        public static final int Green = 0x7f080008;
        public static final int HalfBlack = 0x7f080010;
        public static final int HalfBlue = 0x7f08000f;
        public static final int HalfWhite = 0x7f080004;
        public static final int LightBlue = 0x7f080013;
        public static final int TanBlue = 0x7f080016;
        public static final int Transparent = 0x7f080017;
        public static final int White = 0x7f080003;
        public static final int Whiter2 = 0x7f080015;
        public static final int WhiterBackground = 0x7f080014;
        public static final int Yellow = 0x7f08000e;
        public static final int background = 0x7f080018;
        public static final int blue = 0x7f080028;
        public static final int blue1 = 0x7f08001c;
        public static final int blue3 = 0x7f08001d;
        public static final int blue4 = 0x7f08001e;
        public static final int boxBackground = 0x7f080030;
        public static final int boxBorder = 0x7f080031;
        public static final int brown1 = 0x7f08001b;
        public static final int cBox1 = 0x7f08002e;
        public static final int cBox2 = 0x7f08002f;
        public static final int color0 = 0x7f08001f;
        public static final int color1 = 0x7f080020;
        public static final int color2 = 0x7f080021;
        public static final int color3 = 0x7f080022;
        public static final int color4 = 0x7f080023;
        public static final int color5 = 0x7f080024;
        public static final int down_color = 0x7f080011;
        public static final int green = 0x7f080029;
        public static final int green1 = 0x7f08001a;
        public static final int green2 = 0x7f08002a;
        public static final int levelColor = 0x7f08002d;
        public static final int red = 0x7f08002b;
        public static final int tabDark = 0x7f080026;
        public static final int tabMedium = 0x7f080025;
        public static final int tabTransparent = 0x7f080027;
        public static final int transparent = 0x7f08002c;
        public static final int while1 = 0x7f080019;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
    }
    public static final class drawable {
        public static final int bbox = 0x7f020007;
        public static final int black_button_bg = 0x7f020022;
        public static final int blue_button_bg = 0x7f020023;
        public static final int box = 0x7f020025;
        public static final int box_border = 0x7f020026;
        public static final int brown_button_bg = 0x7f020027;
        public static final int clickable = 0x7f02002b;
        public static final int gray2_button_bg = 0x7f020068;
        public static final int gray3_button_bg = 0x7f020069;
        public static final int gray4_button_bg = 0x7f02006a;
        public static final int gray_button_bg = 0x7f02006b;
        public static final int green_b_button_bg = 0x7f02006c;
        public static final int green_bg = 0x7f02006d;
        public static final int green_button_bg = 0x7f02006e;
        public static final int ic_action_search = 0x7f0200b8;
        public static final int ic_back = 0x7f0200be;
        public static final int ic_exit = 0x7f0200c2;
        public static final int ic_launcher = 0x7f0200c3;
        public static final int ic_more = 0x7f0200c6;
        public static final int ic_power = 0x7f0200c8;
        public static final int ic_social_person = 0x7f0200ca;
        public static final int ic_social_share = 0x7f0200cb;
        public static final int list_bg = 0x7f0200f7;
        public static final int next2 = 0x7f0200fa;
        public static final int panelbox = 0x7f0200fc;
        public static final int qrcode = 0x7f0200fd;
        public static final int t_button_bg = 0x7f02010f;
        public static final int tran_button_bg = 0x7f020110;
        public static final int transparent_button_bg = 0x7f020111;
        public static final int white_button_bg = 0x7f020112;
        public static final int yuan = 0x7f020113;
        public static final int yuan_bg = 0x7f020114;
        public static final int yuan_bg2 = 0x7f020115;
        public static final int yuan_blank = 0x7f020116;
    }
    public static final class id {
        public static final int button1 = 0x7f0a0029;
        public static final int more = 0x7f0a01f5;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030001;
        public static final int blank_layout = 0x7f030004;
    }
    public static final class menu {
        public static final int main = 0x7f0d0001;
    }
    public static final class string {
        public static final int action_settings = 0x7f060003;
        public static final int app_name = 0x7f060002;
        public static final int hello_world = 0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
