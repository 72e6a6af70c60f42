/*
 * Gives code a name for each layout resource id in place of a raw number. Every member is a static
 * final int with a constant initializer, so Java copies the value into any class that uses it at
 * compile time, and that class must be recompiled to see a change. The 51 values run consecutively
 * from 2131362048 to 2131362098, with no gaps and no repeats.
 */
package app.resources;

/**
 * Holds layout resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class LayoutIds {
    /**
     * The base of the run. A name's value is this number plus its position in the list, so
     * tt_backup_draw, the fourteenth name, is 2131362048 + 13 = 2131362061.
     */
    public static final int tt_activity_ttlandingpage = 2131362048;
    public static final int tt_activity_ttlandingpage_playable = 2131362049;
    public static final int tt_activity_videolandingpage = 2131362050;
    public static final int tt_activity_website = 2131362051;
    public static final int tt_backup_ad = 2131362052;
    public static final int tt_backup_ad1 = 2131362053;
    public static final int tt_backup_ad2 = 2131362054;
    public static final int tt_backup_ad_round_top_right = 2131362055;
    public static final int tt_backup_banner_layout1 = 2131362056;
    public static final int tt_backup_banner_layout2 = 2131362057;
    public static final int tt_backup_banner_layout3 = 2131362058;
    public static final int tt_backup_banner_layout4 = 2131362059;
    public static final int tt_backup_banner_layout4_video = 2131362060;
    public static final int tt_backup_draw = 2131362061;
    public static final int tt_backup_feed_horizontal = 2131362062;
    public static final int tt_backup_feed_img_group = 2131362063;
    public static final int tt_backup_feed_img_small = 2131362064;
    public static final int tt_backup_feed_vertical = 2131362065;
    public static final int tt_backup_feed_video = 2131362066;
    public static final int tt_backup_full_reward = 2131362067;
    public static final int tt_backup_insert_layout1 = 2131362068;
    public static final int tt_backup_insert_layout2 = 2131362069;
    /**
     * Digits inside names such as this one belong to the name only. Values follow list position
     * and not any number in the name, so this entry is 2131362048 + 22 = 2131362070.
     */
    public static final int tt_backup_insert_layout2_3 = 2131362070;
    public static final int tt_backup_insert_layout2_image_1_1 = 2131362071;
    public static final int tt_backup_insert_layout3 = 2131362072;
    public static final int tt_backup_insert_layout3_2_image_191_1 = 2131362073;
    public static final int tt_backup_insert_layout3_2_image_1_1 = 2131362074;
    public static final int tt_browser_download_layout = 2131362075;
    public static final int tt_browser_titlebar = 2131362076;
    public static final int tt_browser_titlebar_for_dark = 2131362077;
    public static final int tt_custom_dailog_layout = 2131362078;
    public static final int tt_dialog_listview_item = 2131362079;
    public static final int tt_dislike_dialog_layout = 2131362080;
    public static final int tt_insert_ad_layout = 2131362081;
    public static final int tt_install_dialog_layout = 2131362082;
    public static final int tt_native_video_ad_view = 2131362083;
    public static final int tt_native_video_img_cover_layout = 2131362084;
    public static final int tt_pangle_ad_banner_layout_600_150 = 2131362085;
    public static final int tt_pangle_ad_banner_layout_600_300 = 2131362086;
    public static final int tt_pangle_ad_instersitial_layout_2_3 = 2131362087;
    public static final int tt_pangle_ad_instersitial_layout_3_2 = 2131362088;
    public static final int tt_pangle_ad_instersitial_layout_3_2_1_1 = 2131362089;
    public static final int tt_pangle_native_image_video_layout = 2131362090;
    /**
     * Following the same rule, the forty-fourth name is 2131362048 + 43 = 2131362091.
     */
    public static final int tt_privacy_dialog = 2131362091;
    public static final int tt_splash_view = 2131362092;
    public static final int tt_video_ad_cover_layout = 2131362093;
    public static final int tt_video_detail_layout = 2131362094;
    public static final int tt_video_draw_btn_layout = 2131362095;
    public static final int tt_video_play_layout_for_live = 2131362096;
    public static final int tt_video_traffic_tip = 2131362097;
    /**
     * The last of the 51 values, 2131362048 + 50. A name added after it would take 2131362099, and
     * a name put earlier shifts every later value up by one.
     */
    public static final int tt_video_traffic_tips_layout = 2131362098;
}
