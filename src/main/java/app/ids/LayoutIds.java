/*
 * Mirrors layout resource ids. activityVideoChat points to activity_video_chat.
 */
package app.ids;

import de.aiFitness.R;

/**
 * Layouts of the video call grid.
 */
public final class LayoutIds {
    public static final int videogrid_tile_item = R.layout.videogrid_tile_item;
    public static final int videogrid_status_item = R.layout.videogrid_status_item;
    public static final int activityVideoChat = R.layout.activity_video_chat;
}
