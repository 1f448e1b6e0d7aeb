/*
 * Holds one Gson-mapped mute setting, boxed so that null can mean the key was absent.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class VideoSettings {

    @SerializedName("is_video_muted")
    public Boolean is_video_muted;
}
