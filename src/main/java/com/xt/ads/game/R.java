package com.xt.ads.game;

/**
 * The resource IDs of the ad package, one nested class for each resource type.
 */
public final class R {
    /**
     * Drawable resource IDs. Each value must match the package's resource table, because code and
     * layouts refer to these fixed integers.
     */
    public static final class drawable {
        /**
         * All IDs here share the 0x7f02 prefix, which marks application drawables.
         */
        public static final int banner_ad_dialog_bggameexcellent = 0x7f020061;
        public static final int banner_ad_item_bggameexcellent = 0x7f020062;
        public static final int bg1 = 0x7f020067;
        public static final int bg2 = 0x7f020068;
        public static final int btn_cancel = 0x7f02006e;
        public static final int btn_exit = 0x7f020073;
        public static final int btn_more_clickgameexcellent = 0x7f020077;
        public static final int btn_moregameexcellent = 0x7f020078;
        public static final int btn_no_clickgameexcellent = 0x7f02007a;
        public static final int btn_nogameexcellent = 0x7f02007b;
        public static final int btn_rate = 0x7f020081;
        public static final int btn_yes_clickgameexcellent = 0x7f020083;
        public static final int btn_yesgameexcellent = 0x7f020084;
        public static final int common_button_exitcancel = 0x7f02008c;
        public static final int common_button_exitmore = 0x7f02008d;
        public static final int common_button_exityes = 0x7f02008e;
        public static final int common_button_free = 0x7f02008f;
        public static final int common_more_arrowgameexcellent = 0x7f020090;
        public static final int common_more_backgroundgameexcellent = 0x7f020091;
        public static final int common_more_defaultgameexcellent = 0x7f020092;
        public static final int common_more_freegameexcellent = 0x7f020093;
        public static final int common_more_titlegameexcellent = 0x7f020094;
        public static final int dialog_freegameexcellent = 0x7f0200af;
        public static final int dialog_hotgameexcellent = 0x7f0200b0;
        public static final int dialog_newgameexcellent = 0x7f0200b1;
        public static final int dm_arrowsgameexcellent = 0x7f0200b3;
        public static final int dm_featured_gamegameexcellent = 0x7f0200b4;
        public static final int exit1 = 0x7f0200b7;
        public static final int exit2 = 0x7f0200b8;
        public static final int exitgamegameexcellent = 0x7f0200b9;
        public static final int framegameexcellent = 0x7f0200c5;
        public static final int free_clickgameexcellent = 0x7f0200c6;
        public static final int freegameexcellent = 0x7f0200c7;
        public static final int ic_launcher = 0x7f0200cb;
        public static final int ic_launchergameexcellent = 0x7f0200cc;
        public static final int icon_photo_banner_close2 = 0x7f0200d7;
        public static final int jifen_rc_item_exit = 0x7f0200dc;
        public static final int more_bg = 0x7f0200df;
        public static final int more_title = 0x7f0200e0;
        public static final int moreapp_bg = 0x7f0200e1;
        public static final int moreapp_buttom = 0x7f0200e2;
        public static final int moreapp_item = 0x7f0200e3;
        public static final int p5 = 0x7f0200e6;
        public static final int rate1 = 0x7f0200f6;
        public static final int rate2 = 0x7f0200f7;
        public static final int rate3_h = 0x7f0200f8;
        public static final int rate4_h = 0x7f0200f9;
        public static final int rate4star = 0x7f0200fa;
        public static final int rate5star = 0x7f0200fb;
        public static final int share1 = 0x7f020105;
        public static final int share2 = 0x7f020106;
        public static final int text = 0x7f02010a;
        public static final int vpi__tab_indicator = 0x7f020114;
        public static final int vpi__tab_selected_focused_hologameexcellent = 0x7f020115;
        public static final int vpi__tab_selected_hologameexcellent = 0x7f020116;
        public static final int vpi__tab_selected_pressed_hologameexcellent = 0x7f020117;
        public static final int vpi__tab_unselected_focused_hologameexcellent = 0x7f020118;
        public static final int vpi__tab_unselected_hologameexcellent = 0x7f020119;
        public static final int vpi__tab_unselected_pressed_hologameexcellent = 0x7f02011a;
        public static final int xtad = 0x7f02011b;
    }

    /**
     * View ID constants used with findViewById. Their values must match the IDs in the package's
     * resource table.
     */
    public static final class id {
        public static final int action_settings = 0x7f0900a6;
        public static final int appname = 0x7f0900a3;
        public static final int button1 = 0x7f09006f;
        public static final int button3 = 0x7f09009e;
        public static final int button4 = 0x7f0900a0;
        public static final int content = 0x7f0900a4;
        public static final int dialoglayout = 0x7f09009b;
        public static final int gridview = 0x7f09009c;
        public static final int iv_Close = 0x7f0900a5;
        public static final int rate_bg = 0x7f09009d;
        public static final int ratestar = 0x7f0900a2;
        public static final int sItemIcon = 0x7f0900a1;
        public static final int srlayout = 0x7f09009f;
        public static final int textView1 = 0x7f090065;
    }

    /**
     * Layout resource IDs, passed to setContentView or to layout inflation.
     */
    public static final class layout {
        public static final int dialog = 0x7f030024;
        public static final int jifen_book_item_adapter = 0x7f030026;
        public static final int spread_dialog = 0x7f030027;
        public static final int start = 0x7f030028;
    }
}
