/*
 * Maps each name to a fixed int identifier and holds nothing else: no methods, no changing state
 * and no required order of calls. Every value has 0x7f06 in its upper 16 bits, and the lower 16
 * bits rise strictly from top to bottom, so no two names share an ID. Each constant is a static
 * final int set from a constant expression, so the compiler copies the number into every class
 * that reads it. A changed value here only reaches those classes once they are recompiled as well.
 */
package app.res.drawable;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers use the class
 * by name and never need an instance.
 */
public final class DrawableIds {
  /**
   * First entry, with lower half 0x0001. Each line below adds one, up to abc_vector_test at
   * 0x0056, so this run holds 86 consecutive IDs with no gaps.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060001;

  public static final int abc_action_bar_item_background_material = 0x7f060002;

  public static final int abc_btn_borderless_material = 0x7f060003;

  public static final int abc_btn_check_material = 0x7f060004;

  public static final int abc_btn_check_material_anim = 0x7f060005;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060006;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060007;

  public static final int abc_btn_colored_material = 0x7f060008;

  public static final int abc_btn_default_mtrl_shape = 0x7f060009;

  public static final int abc_btn_radio_material = 0x7f06000a;

  public static final int abc_btn_radio_material_anim = 0x7f06000b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000d;

  /**
   * The name suffixes 00001 and 00012 have no link to the numbers: these two entries take the
   * adjacent IDs 0x000e and 0x000f only because of where they sit in the sequence.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000f;

  public static final int abc_cab_background_internal_bg = 0x7f060010;

  public static final int abc_cab_background_top_material = 0x7f060011;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f060012;

  public static final int abc_control_background_material = 0x7f060013;

  public static final int abc_dialog_material_background = 0x7f060014;

  public static final int abc_edit_text_material = 0x7f060015;

  public static final int abc_ic_ab_back_material = 0x7f060016;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060017;

  public static final int abc_ic_clear_material = 0x7f060018;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060019;

  public static final int abc_ic_go_search_api_material = 0x7f06001a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001c;

  public static final int abc_ic_menu_overflow_material = 0x7f06001d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060020;

  public static final int abc_ic_search_api_material = 0x7f060021;

  public static final int abc_ic_star_black_16dp = 0x7f060022;

  public static final int abc_ic_star_black_36dp = 0x7f060023;

  public static final int abc_ic_star_black_48dp = 0x7f060024;

  public static final int abc_ic_star_half_black_16dp = 0x7f060025;

  public static final int abc_ic_star_half_black_36dp = 0x7f060026;

  public static final int abc_ic_star_half_black_48dp = 0x7f060027;

  public static final int abc_ic_voice_search_api_material = 0x7f060028;

  public static final int abc_item_background_holo_dark = 0x7f060029;

  public static final int abc_item_background_holo_light = 0x7f06002a;

  public static final int abc_list_divider_material = 0x7f06002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f06002c;

  public static final int abc_list_focused_holo = 0x7f06002d;

  public static final int abc_list_longpressed_holo = 0x7f06002e;

  public static final int abc_list_pressed_holo_dark = 0x7f06002f;

  public static final int abc_list_pressed_holo_light = 0x7f060030;

  /**
   * Only the int value identifies an entry; the name is just how Java code refers to it. Renaming
   * a constant is caught by the compiler in every caller. Renumbering one is not, because callers
   * compiled earlier keep the old value they copied in.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f060031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f060032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f060033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f060034;

  public static final int abc_list_selector_holo_dark = 0x7f060035;

  public static final int abc_list_selector_holo_light = 0x7f060036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060037;

  public static final int abc_popup_background_mtrl_mult = 0x7f060038;

  public static final int abc_ratingbar_indicator_material = 0x7f060039;

  public static final int abc_ratingbar_material = 0x7f06003a;

  public static final int abc_ratingbar_small_material = 0x7f06003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f060040;

  public static final int abc_seekbar_thumb_material = 0x7f060041;

  public static final int abc_seekbar_tick_mark_material = 0x7f060042;

  public static final int abc_seekbar_track_material = 0x7f060043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f060044;

  public static final int abc_spinner_textfield_background_material = 0x7f060045;

  public static final int abc_switch_thumb_material = 0x7f060046;

  public static final int abc_switch_track_mtrl_alpha = 0x7f060047;

  public static final int abc_tab_indicator_material = 0x7f060048;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f060049;

  public static final int abc_text_cursor_material = 0x7f06004a;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004b;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004c;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004d;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004e;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004f;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f060050;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f060051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f060052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060054;

  public static final int abc_textfield_search_material = 0x7f060055;

  public static final int abc_vector_test = 0x7f060056;

  /**
   * The sequence jumps here. abc_vector_test ends at 0x0056 and this entry starts at 0x0066, a gap
   * of 16 values that no name in this class uses, so no constant here equals any number from
   * 0x0057 to 0x0065. From this line the IDs run consecutively again through 0x006d, giving eight
   * entries.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f060066;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060067;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f060068;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060069;

  public static final int btn_radio_off_mtrl = 0x7f06006a;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f06006b;

  public static final int btn_radio_on_mtrl = 0x7f06006c;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f06006d;

  /**
   * A second jump, from 0x006d to 0x00e0, skips 115 values. The entries from here then run one
   * apart through 0x00eb, twelve IDs in all.
   */
  public static final int notification_action_background = 0x7f0600e0;

  public static final int notification_bg = 0x7f0600e1;

  public static final int notification_bg_low = 0x7f0600e2;

  public static final int notification_bg_low_normal = 0x7f0600e3;

  public static final int notification_bg_low_pressed = 0x7f0600e4;

  public static final int notification_bg_normal = 0x7f0600e5;

  public static final int notification_bg_normal_pressed = 0x7f0600e6;

  public static final int notification_icon_background = 0x7f0600e7;

  public static final int notification_template_icon_bg = 0x7f0600e8;

  public static final int notification_template_icon_low_bg = 0x7f0600e9;

  public static final int notification_tile_bg = 0x7f0600ea;

  public static final int notify_panel_notification_icon_bg = 0x7f0600eb;

  /**
   * Sits alone between two gaps: 0x0115 is 42 past 0x00eb and 14 below tooltip_frame_dark.
   */
  public static final int step = 0x7f060115;

  /**
   * The last two entries are consecutive, 0x0123 and 0x0124, and hold the highest values in the
   * class. A constant added after them keeps the ascending order only if its lower half is above
   * 0x0124.
   */
  public static final int tooltip_frame_dark = 0x7f060123;

  public static final int tooltip_frame_light = 0x7f060124;
}
