package app.config;

import jf.c_2;

public class VideoSettings {

    /**
     * Boxed, so it can be null; unbox only after a null check.
     */
    @c_2("is_video_muted")
    public Boolean is_video_muted;
}
