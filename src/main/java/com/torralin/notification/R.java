package com.torralin.notification;

public final class R {
    public static final class anim {
        public static final int icz_scale_in=0x7f040000;
        public static final int icz_scale_out=0x7f040001;
    }
    public static final class drawable {
        public static final int icz_ad_close=0x7f02001d;
        public static final int icz_banner_enable_accept_btn=0x7f02001e;
        public static final int icz_banner_enable_accept_n=0x7f02001f;
        public static final int icz_banner_enable_accept_p=0x7f020020;
        public static final int icz_banner_enable_dialog=0x7f020021;
        public static final int icz_banner_enable_no_btn=0x7f020022;
        public static final int icz_banner_enable_no_n=0x7f020023;
        public static final int icz_banner_enable_no_p=0x7f020024;
        public static final int icz_quit_cancel=0x7f020025;
        public static final int icz_quit_more=0x7f020026;
        public static final int icz_quit_title=0x7f020027;
        public static final int icz_quit_yes=0x7f020028;
    }
    public static final class id {
        public static final int ad_close_btn=0x7f060006;
        public static final int enable_accept_btn=0x7f060010;
        public static final int enable_no_btn=0x7f06000f;
        public static final int enable_text_body1=0x7f06000a;
        public static final int enable_text_body2=0x7f06000b;
        public static final int enable_text_body3=0x7f06000c;
        public static final int enable_text_body4=0x7f06000d;
        public static final int enable_text_head=0x7f060009;
        public static final int enable_text_tail=0x7f06000e;
        public static final int enable_title=0x7f060008;
        public static final int image=0x7f060011;
        public static final int imageBtn=0x7f060005;
        public static final int layout_enable_root=0x7f060007;
        public static final int quit_cancel_btn=0x7f060016;
        public static final int quit_image=0x7f060017;
        public static final int quit_more_btn=0x7f060015;
        public static final int quit_title=0x7f060013;
        public static final int quit_yes_btn=0x7f060014;
        public static final int text=0x7f060012;
    }
    public static final class layout {
        public static final int icz_ad_activity=0x7f030000;
        public static final int icz_authorize_dlg=0x7f030001;
        public static final int icz_full_ad_activity=0x7f030002;
        public static final int icz_notification=0x7f030003;
        public static final int icz_quit_dlg=0x7f030004;
    }
    public static final class string {
        public static final int enable_text_body1=0x7f07001c;
        public static final int enable_text_body2=0x7f07001d;
        public static final int enable_text_body3=0x7f07001e;
        public static final int enable_text_body4=0x7f07001f;
        public static final int enable_text_head=0x7f07001b;
        public static final int enable_text_tail=0x7f070020;
        public static final int enable_title=0x7f07001a;
    }
    public static final class style {
        public static final int layout_full=0x7f090000;
        public static final int layout_horizontal=0x7f090002;
        public static final int layout_vertical=0x7f090003;
        public static final int layout_wrap=0x7f090001;
    }
}
