package com.xt.ads.game;

/**
 * View ID constants used with findViewById. Their values must match the IDs in the package's
 * resource table.
 */
public final class R$id {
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
