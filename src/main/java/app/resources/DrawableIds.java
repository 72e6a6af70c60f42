/*
 * Holds fixed integer identifiers, one public static final int per named drawable, for other code
 * to read by name instead of repeating raw numbers. The fields fall into two groups that differ in
 * how they get their values. The first group has initializers in the declaration, so each is a
 * compile-time constant. The second group is declared blank and assigned once in the static
 * initializer at the bottom, which runs when the class is first initialized. Within each group,
 * values rise with declaration order, and no value occurs twice across the class.
 */
package app.resources;

/**
 * The class has no methods or instance fields, so callers only read its static constants. Marking
 * it final stops subclassing, so the field set stays exactly what is declared here.
 */
public final class DrawableIds {
    /**
     * Each field in this first block has a constant initializer, which makes it a constant
     * variable under the Java rules. The compiler copies its value into any class that uses it, so
     * changing a number here takes effect in callers only after they are recompiled. Such fields
     * may also serve as switch case labels. Values go up by exactly one per field, starting from
     * this field's 2131099872.
     */
    public static final int notification_action_background = 2131099872;
    public static final int notification_bg = 2131099873;
    public static final int notification_bg_low = 2131099874;
    public static final int notification_bg_low_normal = 2131099875;
    public static final int notification_bg_low_pressed = 2131099876;
    public static final int notification_bg_normal = 2131099877;
    public static final int notification_bg_normal_pressed = 2131099878;
    public static final int notification_icon_background = 2131099879;
    public static final int notification_template_icon_bg = 2131099880;
    public static final int notification_template_icon_low_bg = 2131099881;
    public static final int notification_tile_bg = 2131099882;
    /**
     * This is the last field of the constant block, at 2131099883. That makes twelve fields,
     * spanning 2131099872 to 2131099883 with no gaps.
     */
    public static final int notify_panel_notification_icon_bg = 2131099883;

    /**
     * From here on the fields are blank finals, which have no initializer. Their values come from
     * the static block below, so none of them is a constant expression. A read goes to this
     * class's field at run time, and the first such read triggers class initialization. For the
     * same reason, none of them can be used as a switch case label. This first one gets
     * 2131099941, which is 58 above the previous block's top value of 2131099883, so the two
     * ranges never overlap.
     */
    public static final int tt_ad_backup_bg_top_right;
    public static final int tt_ad_backup_bk;
    public static final int tt_ad_backup_bk2;
    public static final int tt_ad_cover_btn_begin_bg;
    public static final int tt_ad_cover_btn_draw_begin_bg;
    public static final int tt_ad_download_progress_bar_horizontal;
    public static final int tt_ad_logo;
    public static final int tt_ad_logo_background;
    public static final int tt_ad_logo_reward_full;
    public static final int tt_ad_logo_small;
    public static final int tt_ad_skip_btn_bg;
    public static final int tt_back_video;
    public static final int tt_backup_btn_1;
    public static final int tt_backup_btn_2;
    public static final int tt_browser_download_selector;
    public static final int tt_browser_progress_style;
    public static final int tt_circle_solid_mian;
    public static final int tt_close_move_detail;
    public static final int tt_close_move_details_normal;
    public static final int tt_close_move_details_pressed;
    public static final int tt_comment_tv;
    public static final int tt_custom_dialog_bg;
    public static final int tt_detail_video_btn_bg;
    /**
     * Unlike its neighbours, this field's value is not one above the field declared before it; the
     * assignment in the static block shows the skipped number.
     */
    public static final int tt_dislike_bottom_seletor;
    public static final int tt_dislike_cancle_bg_selector;
    public static final int tt_dislike_dialog_bg;
    public static final int tt_dislike_icon;
    public static final int tt_dislike_icon2;
    public static final int tt_dislike_middle_seletor;
    public static final int tt_dislike_top_bg;
    public static final int tt_dislike_top_seletor;
    public static final int tt_download_corner_bg;
    public static final int tt_draw_back_bg;
    public static final int tt_enlarge_video;
    public static final int tt_forward_video;
    public static final int tt_install_bk;
    public static final int tt_install_btn_bk;
    public static final int tt_leftbackbutton_titlebar_photo_preview;
    public static final int tt_leftbackicon_selector;
    public static final int tt_leftbackicon_selector_for_dark;
    public static final int tt_lefterbackicon_titlebar;
    public static final int tt_lefterbackicon_titlebar_for_dark;
    public static final int tt_lefterbackicon_titlebar_press;
    public static final int tt_lefterbackicon_titlebar_press_for_dark;
    public static final int tt_mute;
    public static final int tt_mute_btn_bg;
    public static final int tt_new_pause_video;
    public static final int tt_new_pause_video_press;
    public static final int tt_new_play_video;
    public static final int tt_normalscreen_loading;
    public static final int tt_pangle_ad_banner_logo_bg;
    public static final int tt_pangle_ad_close_btn_bg;
    public static final int tt_pangle_ad_close_drawable;
    public static final int tt_pangle_ad_logo_bg;
    public static final int tt_pangle_ad_mute_btn_bg;
    public static final int tt_pangle_ad_ratingbar_style;
    public static final int tt_pangle_banner_btn_bg;
    public static final int tt_pangle_btn_bg;
    public static final int tt_pangle_close_icon;
    public static final int tt_pangle_logo;
    public static final int tt_pangle_logo_red;
    public static final int tt_pangle_star_empty_bg;
    public static final int tt_pangle_star_full_bg;
    public static final int tt_play_movebar_textpage;
    public static final int tt_playable_btn_bk;
    public static final int tt_playable_progress_style;
    public static final int tt_privacy_back_icon;
    public static final int tt_privacy_bg;
    public static final int tt_privacy_btn_bg;
    public static final int tt_privacy_webview_bg;
    public static final int tt_refreshing_video_textpage;
    public static final int tt_refreshing_video_textpage_normal;
    public static final int tt_refreshing_video_textpage_pressed;
    public static final int tt_reward_countdown_bg;
    public static final int tt_reward_dislike_icon;
    public static final int tt_reward_full_new_bar_bg;
    public static final int tt_reward_full_new_bar_btn_bg;
    public static final int tt_reward_full_video_backup_btn_bg;
    public static final int tt_reward_video_download_btn_bg;
    public static final int tt_seek_progress;
    public static final int tt_seek_thumb;
    public static final int tt_seek_thumb_fullscreen;
    public static final int tt_seek_thumb_fullscreen_press;
    public static final int tt_seek_thumb_fullscreen_selector;
    public static final int tt_seek_thumb_normal;
    public static final int tt_seek_thumb_press;
    public static final int tt_shadow_btn_back;
    public static final int tt_shadow_btn_back_withoutnight;
    public static final int tt_shadow_fullscreen_top;
    public static final int tt_shadow_lefterback_titlebar;
    public static final int tt_shadow_lefterback_titlebar_press;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight;
    public static final int tt_shadow_lefterback_titlebar_withoutnight;
    public static final int tt_shrink_fullscreen;
    public static final int tt_shrink_video;
    public static final int tt_skip_text_bg;
    public static final int tt_splash_mute;
    public static final int tt_splash_unmute;
    public static final int tt_star_empty_bg;
    public static final int tt_star_full_bg;
    public static final int tt_stop_movebar_textpage;
    public static final int tt_suggestion_logo;
    public static final int tt_titlebar_close;
    public static final int tt_titlebar_close_drawable;
    public static final int tt_titlebar_close_for_dark;
    public static final int tt_titlebar_close_press;
    public static final int tt_titlebar_close_press_for_dark;
    public static final int tt_titlebar_close_seletor;
    public static final int tt_titlebar_close_seletor_for_dark;
    public static final int tt_unmute;
    public static final int tt_video_black_desc_gradient;
    public static final int tt_video_close;
    public static final int tt_video_close_drawable;
    public static final int tt_video_loading_progress_bar;
    public static final int tt_video_progress;
    public static final int tt_video_progress_drawable;
    public static final int tt_video_traffic_continue_play_bg;
    public static final int tt_white_lefterbackicon_titlebar;
    /**
     * This is the last of the 119 blank finals. Every one of them must be assigned in the static
     * block, in the same relative order as declared here.
     */
    public static final int tt_white_lefterbackicon_titlebar_press;

    static {
        // The Java compiler's definite-assignment check requires each blank static final to be
        // assigned exactly once in this block. Leaving one out, or assigning one twice, is a
        // compile error. The block runs once per class load, before any of these fields can be
        // read through the class. Assignments follow declaration order, so values here rise by one
        // per line.
        tt_ad_backup_bg_top_right = 2131099941;
        tt_ad_backup_bk = 2131099942;
        tt_ad_backup_bk2 = 2131099943;
        tt_ad_cover_btn_begin_bg = 2131099944;
        tt_ad_cover_btn_draw_begin_bg = 2131099945;
        tt_ad_download_progress_bar_horizontal = 2131099946;
        tt_ad_logo = 2131099947;
        tt_ad_logo_background = 2131099948;
        tt_ad_logo_reward_full = 2131099949;
        tt_ad_logo_small = 2131099950;
        tt_ad_skip_btn_bg = 2131099951;
        tt_back_video = 2131099952;
        tt_backup_btn_1 = 2131099953;
        tt_backup_btn_2 = 2131099954;
        tt_browser_download_selector = 2131099955;
        tt_browser_progress_style = 2131099956;
        tt_circle_solid_mian = 2131099957;
        tt_close_move_detail = 2131099958;
        tt_close_move_details_normal = 2131099959;
        tt_close_move_details_pressed = 2131099960;
        tt_comment_tv = 2131099961;
        tt_custom_dialog_bg = 2131099962;
        // This field is assigned 2131099963, and the next line jumps to 2131099965. No field in
        // the class holds 2131099964, which is why the blank-final range of 2131099941 to
        // 2131100060 holds 119 fields rather than 120.
        tt_detail_video_btn_bg = 2131099963;
        // Counting resumes here at 2131099965 and then rises by one per line with no further gaps
        // through to the final assignment.
        tt_dislike_bottom_seletor = 2131099965;
        tt_dislike_cancle_bg_selector = 2131099966;
        tt_dislike_dialog_bg = 2131099967;
        tt_dislike_icon = 2131099968;
        tt_dislike_icon2 = 2131099969;
        tt_dislike_middle_seletor = 2131099970;
        tt_dislike_top_bg = 2131099971;
        tt_dislike_top_seletor = 2131099972;
        tt_download_corner_bg = 2131099973;
        tt_draw_back_bg = 2131099974;
        tt_enlarge_video = 2131099975;
        tt_forward_video = 2131099976;
        tt_install_bk = 2131099977;
        tt_install_btn_bk = 2131099978;
        tt_leftbackbutton_titlebar_photo_preview = 2131099979;
        tt_leftbackicon_selector = 2131099980;
        tt_leftbackicon_selector_for_dark = 2131099981;
        tt_lefterbackicon_titlebar = 2131099982;
        tt_lefterbackicon_titlebar_for_dark = 2131099983;
        tt_lefterbackicon_titlebar_press = 2131099984;
        tt_lefterbackicon_titlebar_press_for_dark = 2131099985;
        tt_mute = 2131099986;
        tt_mute_btn_bg = 2131099987;
        tt_new_pause_video = 2131099988;
        tt_new_pause_video_press = 2131099989;
        tt_new_play_video = 2131099990;
        tt_normalscreen_loading = 2131099991;
        tt_pangle_ad_banner_logo_bg = 2131099992;
        tt_pangle_ad_close_btn_bg = 2131099993;
        tt_pangle_ad_close_drawable = 2131099994;
        tt_pangle_ad_logo_bg = 2131099995;
        tt_pangle_ad_mute_btn_bg = 2131099996;
        tt_pangle_ad_ratingbar_style = 2131099997;
        tt_pangle_banner_btn_bg = 2131099998;
        tt_pangle_btn_bg = 2131099999;
        // The run passes 2131100000 here with no change of pattern. This value is simply one above
        // the 2131099999 assigned on the previous line.
        tt_pangle_close_icon = 2131100000;
        tt_pangle_logo = 2131100001;
        tt_pangle_logo_red = 2131100002;
        tt_pangle_star_empty_bg = 2131100003;
        tt_pangle_star_full_bg = 2131100004;
        tt_play_movebar_textpage = 2131100005;
        tt_playable_btn_bk = 2131100006;
        tt_playable_progress_style = 2131100007;
        tt_privacy_back_icon = 2131100008;
        tt_privacy_bg = 2131100009;
        tt_privacy_btn_bg = 2131100010;
        tt_privacy_webview_bg = 2131100011;
        tt_refreshing_video_textpage = 2131100012;
        tt_refreshing_video_textpage_normal = 2131100013;
        tt_refreshing_video_textpage_pressed = 2131100014;
        tt_reward_countdown_bg = 2131100015;
        tt_reward_dislike_icon = 2131100016;
        tt_reward_full_new_bar_bg = 2131100017;
        tt_reward_full_new_bar_btn_bg = 2131100018;
        tt_reward_full_video_backup_btn_bg = 2131100019;
        tt_reward_video_download_btn_bg = 2131100020;
        // The assignment order still matches the field order. So a field's value can be worked out
        // from its position: for example, this one is 2131099941 plus its position among the blank
        // finals, minus one for the skipped number once past it.
        tt_seek_progress = 2131100021;
        tt_seek_thumb = 2131100022;
        tt_seek_thumb_fullscreen = 2131100023;
        tt_seek_thumb_fullscreen_press = 2131100024;
        tt_seek_thumb_fullscreen_selector = 2131100025;
        tt_seek_thumb_normal = 2131100026;
        tt_seek_thumb_press = 2131100027;
        tt_shadow_btn_back = 2131100028;
        tt_shadow_btn_back_withoutnight = 2131100029;
        tt_shadow_fullscreen_top = 2131100030;
        tt_shadow_lefterback_titlebar = 2131100031;
        tt_shadow_lefterback_titlebar_press = 2131100032;
        tt_shadow_lefterback_titlebar_press_withoutnight = 2131100033;
        tt_shadow_lefterback_titlebar_withoutnight = 2131100034;
        tt_shrink_fullscreen = 2131100035;
        tt_shrink_video = 2131100036;
        tt_skip_text_bg = 2131100037;
        tt_splash_mute = 2131100038;
        tt_splash_unmute = 2131100039;
        tt_star_empty_bg = 2131100040;
        tt_star_full_bg = 2131100041;
        tt_stop_movebar_textpage = 2131100042;
        tt_suggestion_logo = 2131100043;
        tt_titlebar_close = 2131100044;
        tt_titlebar_close_drawable = 2131100045;
        tt_titlebar_close_for_dark = 2131100046;
        tt_titlebar_close_press = 2131100047;
        tt_titlebar_close_press_for_dark = 2131100048;
        tt_titlebar_close_seletor = 2131100049;
        tt_titlebar_close_seletor_for_dark = 2131100050;
        tt_unmute = 2131100051;
        tt_video_black_desc_gradient = 2131100052;
        tt_video_close = 2131100053;
        tt_video_close_drawable = 2131100054;
        tt_video_loading_progress_bar = 2131100055;
        tt_video_progress = 2131100056;
        tt_video_progress_drawable = 2131100057;
        tt_video_traffic_continue_play_bg = 2131100058;
        tt_white_lefterbackicon_titlebar = 2131100059;
        // This final assignment, 2131100060, is the highest value in the class. A field added
        // after it must be declared among the blank finals and given a value in this block.
        // Picking a number above 2131100060 keeps both the rising order and uniqueness intact.
        // Reusing an existing number would not be caught by the compiler, so duplicates have to be
        // avoided by hand.
        tt_white_lefterbackicon_titlebar_press = 2131100060;
    }
}
