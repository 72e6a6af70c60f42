/*
 * Gives code a name for each colour resource id in place of a raw number. Every member is a static
 * final int with a constant initializer, so Java inlines the value into any class that reads it at
 * compile time, and a changed value only reaches that class once it is recompiled. The 50 values
 * run consecutively from 2130968832 to 2130968881, with no gaps and no repeats.
 */
package app.resources;

/**
 * Holds colour resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class ColorIds {
    /**
     * The base of the run. A name's value is this number plus its position in the list, so
     * tt_skip_red, the sixteenth name, is 2130968832 + 15 = 2130968847.
     */
    public static final int tt_cancle_bg = 2130968832;
    public static final int tt_divider = 2130968833;
    public static final int tt_download_app_name = 2130968834;
    public static final int tt_download_bar_background = 2130968835;
    public static final int tt_download_bar_background_new = 2130968836;
    public static final int tt_download_text_background = 2130968837;
    public static final int tt_draw_btn_back = 2130968838;
    public static final int tt_full_screen_skip_bg = 2130968839;
    public static final int tt_header_font = 2130968840;
    public static final int tt_heise3 = 2130968841;
    public static final int tt_listview = 2130968842;
    public static final int tt_listview_press = 2130968843;
    public static final int tt_rating_comment = 2130968844;
    public static final int tt_rating_comment_vertical = 2130968845;
    public static final int tt_rating_star = 2130968846;
    public static final int tt_skip_red = 2130968847;
    public static final int tt_ssxinbaise4 = 2130968848;
    public static final int tt_ssxinbaise4_press = 2130968849;
    public static final int tt_ssxinheihui3 = 2130968850;
    public static final int tt_ssxinhongse1 = 2130968851;
    public static final int tt_ssxinmian1 = 2130968852;
    public static final int tt_ssxinmian11 = 2130968853;
    public static final int tt_ssxinmian15 = 2130968854;
    public static final int tt_ssxinmian6 = 2130968855;
    public static final int tt_ssxinmian7 = 2130968856;
    /**
     * Putting a new name between two others means shifting every later value up by one. Otherwise
     * two names share an id and the rising order no longer holds.
     */
    public static final int tt_ssxinmian8 = 2130968857;
    public static final int tt_ssxinxian11 = 2130968858;
    public static final int tt_ssxinxian11_selected = 2130968859;
    public static final int tt_ssxinxian3 = 2130968860;
    public static final int tt_ssxinxian3_press = 2130968861;
    public static final int tt_ssxinzi12 = 2130968862;
    public static final int tt_ssxinzi15 = 2130968863;
    public static final int tt_ssxinzi4 = 2130968864;
    public static final int tt_ssxinzi9 = 2130968865;
    public static final int tt_text_font = 2130968866;
    public static final int tt_titlebar_background_dark = 2130968867;
    public static final int tt_titlebar_background_ffffff = 2130968868;
    public static final int tt_titlebar_background_light = 2130968869;
    public static final int tt_trans_black = 2130968870;
    public static final int tt_trans_half_black = 2130968871;
    public static final int tt_transparent = 2130968872;
    public static final int tt_video_player_text = 2130968873;
    public static final int tt_video_player_text_withoutnight = 2130968874;
    public static final int tt_video_playerbg_color = 2130968875;
    public static final int tt_video_shadow_color = 2130968876;
    public static final int tt_video_shaoow_color_fullscreen = 2130968877;
    public static final int tt_video_time_color = 2130968878;
    public static final int tt_video_traffic_tip_background_color = 2130968879;
    public static final int tt_video_transparent = 2130968880;
    /**
     * The last of the 50 values, 2130968832 + 49. A name added after it would take 2130968882.
     */
    public static final int tt_white = 2130968881;
}
