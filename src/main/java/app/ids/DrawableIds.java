/*
 * Mirrors drawable resource ids as constants under these names. The send and call constants point
 * to ic_send and ic_call.
 */
package app.ids;

import de.aiFitness.R;

/**
 * Icons of the video call grid.
 */
public final class DrawableIds {
    public static final int ic_mic_white_24dp = R.drawable.ic_mic_white_24dp;
    public static final int ic_mic_off_white_24dp = R.drawable.ic_mic_off_white_24dp;
    public static final int ic_pinned_svg = R.drawable.ic_pinned_svg;
    public static final int ic_unpin_svg = R.drawable.ic_unpin_svg;
    public static final int audio_toggle_bg = R.drawable.audio_toggle_bg;
    public static final int send = R.drawable.ic_send;
    public static final int call = R.drawable.ic_call;
}
