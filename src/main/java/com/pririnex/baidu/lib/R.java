package com.pririnex.baidu.lib;

public final class R {
	public static final class drawable {
		public static final int ic_launcher=0x7f0200c3;
	}
    public static final class raw {
        public static final int bdspeech_recognition_cancel=0x7f050000;
        public static final int bdspeech_recognition_error=0x7f050001;
        public static final int bdspeech_recognition_start=0x7f050002;
        public static final int bdspeech_recognition_success=0x7f050003;
        public static final int bdspeech_speech_end=0x7f050004;
    } 
	public static final class style {
		public static final int AppBaseTheme=0x7f070000;
		public static final int AppTheme=0x7f070001;
	}
	public static final class string {
		public static final int baidu_key=0x7f060000;
		public static final int baidu_secret=0x7f060001;
	}
}
