/*
 * Maps the picker's string names to the app's strings. permission_request_camera, mediaFilter,
 * tooLong and permissionDenied each point to a resource with a different name.
 */
package resources;

import de.aiFitness.R;

/**
 * Strings of the picker screens.
 */
public final class StringRes {
    public static final int instagram_mode_title = R.string.instagram_mode_title;
    public static final int permission_request_camera = R.string.permission_camera_required_post_photo;
    public static final int mediaFilter = R.string.ef_error_limit_reached;
    public static final int tooLong = R.string.video_too_long;
    public static final int permissionDenied = R.string.permission_denied;
}
