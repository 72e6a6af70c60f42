package app.resources;

/**
 * Holds integer resource identifiers as int constants, one distinct value per name, rising by one
 * in the order the names are listed.
 */
public final class IntegerIds {
    public static final int tt_video_progress_max = 2131230976;
}
