package app.resources;

/**
 * Holds anim resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class AnimIds {
    public static final int tt_dislike_animation_dismiss = 2130772224;
    public static final int tt_dislike_animation_show = 2130772225;
}
