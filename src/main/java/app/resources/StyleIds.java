package app.resources;

/**
 * Holds style resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class StyleIds {
    public static final int EditTextStyle = 2131624192;
    public static final int Theme_Dialog_TTDownload = 2131624193;
    public static final int Theme_Dialog_TTDownloadOld = 2131624194;
    public static final int quick_option_dialog = 2131624195;
    public static final int tt_Widget_ProgressBar_Horizontal = 2131624196;
    public static final int tt_back_view = 2131624197;
    public static final int tt_custom_dialog = 2131624198;
    public static final int tt_dislikeDialog = 2131624199;
    public static final int tt_dislikeDialogAnimation = 2131624200;
    public static final int tt_dislikeDialog_new = 2131624201;
    public static final int tt_full_screen = 2131624202;
    public static final int tt_privacy_dialogTheme = 2131624203;
    public static final int tt_ss_popup_toast_anim = 2131624204;
    public static final int tt_wg_insert_dialog = 2131624205;
    public static final int tt_widget_gifView = 2131624206;
}
