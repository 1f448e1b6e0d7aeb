package app.ids;

import de.aiFitness.R;

/**
 * View ids of the video call grid's tiles and status lines.
 */
public final class ViewIds {
    public static final int renderer_view = R.id.renderer_view;
    public static final int name_view = R.id.name_view;
    public static final int avatar_view = R.id.avatar_view;
    public static final int audio_toggle_button = R.id.audio_toggle_button;
    public static final int pin_toggle_button = R.id.pin_toggle_button;
    public static final int video_toggle_button = R.id.video_toggle_button;
    public static final int tile_container = R.id.tile_container;
    public static final int fullscreen_toggle_button = R.id.fullscreen_toggle_button;
    public static final int remove_button = R.id.remove_button;
    public static final int audio_anchor_view = R.id.audio_anchor_view;
    public static final int status_avatar_view = R.id.status_avatar_view;
    public static final int status_view = R.id.status_view;
    public static final int loading_view = R.id.loading_view;
    // call screen (VideoChatImpl)
    public static final int fullscreenRenderer = R.id.fullscreen_renderer;
    public static final int videoGrid = R.id.video_grid;
    public static final int statusList = R.id.status_list;
    public static final int messageInput = R.id.message_input;
    public static final int callButton = R.id.call_button;
    public static final int hangupButton = R.id.hangup_button;
    public static final int reportButton = R.id.report_button;
    public static final int leftControls = R.id.left_controls;
    public static final int rightControls = R.id.right_controls;
    public static final int reinviteList = R.id.reinvite_list;
}
