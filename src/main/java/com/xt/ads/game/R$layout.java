package com.xt.ads.game;

/**
 * Layout resource IDs, passed to setContentView or to layout inflation.
 */
public final class R$layout {
    public static final int dialog = 0x7f030024;
    public static final int jifen_book_item_adapter = 0x7f030026;
    public static final int spread_dialog = 0x7f030027;
    public static final int start = 0x7f030028;
}
