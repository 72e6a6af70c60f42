package app.resources;

/**
 * Holds dimension resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class DimenIds {
    public static final int tt_video_container_maxheight = 2131034368;
    public static final int tt_video_container_minheight = 2131034369;
    public static final int tt_video_cover_padding_horizon = 2131034370;
    public static final int tt_video_cover_padding_vertical = 2131034371;
}
