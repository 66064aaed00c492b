package com.facebook.ads;

public final class R {
    public static final class attr {

        public final static int adSize = 2130903078;
        public final static int adSizes = 2130903079;
        public final static int adUnitId = 2130903080;
        public final static int buttonSize = 2130903119;
        public final static int circleCrop = 2130903132;
        public final static int colorScheme = 2130903154;
        public final static int imageAspectRatio = 2130903266;
        public final static int imageAspectRatioAdjust = 2130903267;
        public final static int layoutManager = 2130903283;
        public final static int reverseLayout = 2130903437;
        public final static int scopeUris = 2130903457;
        public final static int spanCount = 2130903471;
        public final static int stackFromEnd = 2130903477;
    }

    public static final class color {
        public final static int common_google_signin_btn_text_dark = 2131034165;
        public final static int common_google_signin_btn_text_dark_default = 2131034166;
        public final static int common_google_signin_btn_text_dark_disabled = 2131034167;
        public final static int common_google_signin_btn_text_dark_focused = 2131034168;
        public final static int common_google_signin_btn_text_dark_pressed = 2131034169;
        public final static int common_google_signin_btn_text_light = 2131034170;
        public final static int common_google_signin_btn_text_light_default = 2131034171;
        public final static int common_google_signin_btn_text_light_disabled = 2131034172;
        public final static int common_google_signin_btn_text_light_focused = 2131034173;
        public final static int common_google_signin_btn_text_light_pressed = 2131034174;
    }

    public static final class dimen {
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131100462;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2131100463;
        public final static int item_touch_helper_swipe_escape_velocity = 2131100464;
    }

    public static final class drawable {
        public final static int common_full_open_on_phone = 2131165293;
        public final static int common_google_signin_btn_icon_dark = 2131165294;
        public final static int common_google_signin_btn_icon_dark_focused = 2131165295;
        public final static int common_google_signin_btn_icon_dark_normal = 2131165296;
        public final static int common_google_signin_btn_icon_light = 2131165299;
        public final static int common_google_signin_btn_icon_light_focused = 2131165300;
        public final static int common_google_signin_btn_icon_light_normal = 2131165301;
        public final static int common_google_signin_btn_text_dark = 2131165303;
        public final static int common_google_signin_btn_text_dark_focused = 2131165304;
        public final static int common_google_signin_btn_text_dark_normal = 2131165305;
        public final static int common_google_signin_btn_text_light = 2131165308;
        public final static int common_google_signin_btn_text_light_focused = 2131165309;
        public final static int common_google_signin_btn_text_light_normal = 2131165310;
    }

    public static final class id {
        public final static int adjust_height = 2131230759;
        public final static int adjust_width = 2131230760;
        public final static int auto = 2131230765;
        public final static int center = 2131230789;
        public final static int dark = 2131230808;
        public final static int icon_only = 2131230870;
        public final static int item_touch_helper_previous_elevation = 2131230878;
        public final static int light = 2131230883;
        public final static int none = 2131230923;
        public final static int normal = 2131230924;
        public final static int radio = 2131230940;
        public final static int standard = 2131230988;
        public final static int text = 2131231000;
        public final static int text2 = 2131231001;
        public final static int toolbar = 2131231011;
        public final static int wide = 2131231074;
        public final static int wrap_content = 2131231077;
    }

    public static final class integer {
        public final static int google_play_services_version = 2131296263;
    }

    public static final class string {
        public final static int common_google_play_services_enable_button = 2131623973;
        public final static int common_google_play_services_enable_text = 2131623974;
        public final static int common_google_play_services_enable_title = 2131623975;
        public final static int common_google_play_services_install_button = 2131623976;
        public final static int common_google_play_services_install_text = 2131623977;
        public final static int common_google_play_services_install_title = 2131623978;
        public final static int common_google_play_services_notification_ticker = 2131623979;
        public final static int common_google_play_services_unknown_issue = 2131623980;
        public final static int common_google_play_services_unsupported_text = 2131623981;
        public final static int common_google_play_services_update_button = 2131623982;
        public final static int common_google_play_services_update_text = 2131623983;
        public final static int common_google_play_services_update_title = 2131623984;
        public final static int common_google_play_services_updating_text = 2131623985;
        public final static int common_google_play_services_wear_update_text = 2131623986;
        public final static int common_open_on_phone = 2131623987;
        public final static int common_signin_button_text = 2131623988;
        public final static int common_signin_button_text_long = 2131623989;
    }

    public static final class style {
        public final static int Theme_IAPTheme = 2131689783;
    }

    public static final class styleable {
        public final static int[] AdsAttrs = new int[]{2130903078, 2130903079, 2130903080};
        public final static int AdsAttrs_adSize = 0;
        public final static int AdsAttrs_adSizes = 1;
        public final static int AdsAttrs_adUnitId = 2;
        public final static int[] LoadingImageView = new int[]{2130903132, 2130903266, 2130903267};
        public final static int LoadingImageView_circleCrop = 0;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_imageAspectRatioAdjust = 2;
        public final static int[] RecyclerView = new int[]{16842948, 16842993, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903283, 2130903437, 2130903471, 2130903477};
        public final static int RecyclerView_android_descendantFocusability = 1;
        public final static int RecyclerView_android_orientation = 0;
        public final static int RecyclerView_fastScrollEnabled = 2;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public final static int RecyclerView_layoutManager = 7;
        public final static int RecyclerView_reverseLayout = 8;
        public final static int RecyclerView_spanCount = 9;
        public final static int RecyclerView_stackFromEnd = 10;
        public final static int[] SignInButton = new int[]{2130903119, 2130903154, 2130903457};
        public final static int SignInButton_buttonSize = 0;
        public final static int SignInButton_colorScheme = 1;
        public final static int SignInButton_scopeUris = 2;
    }
}
