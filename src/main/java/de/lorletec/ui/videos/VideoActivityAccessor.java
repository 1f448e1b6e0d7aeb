package de.lorletec.ui.videos;

import app.country.ThemeManager;

/**
 * Sets the injected fields of {@link VideoActivity}.
 */
public final class VideoActivityAccessor {

    /**
     * onCreate and the add-video action read uploadConfig, which stays null until it is set here.
     */
    public static void setUploadConfig(VideoActivity that, ThemeManager themeManager) {
        that.uploadConfig = themeManager;
    }
}
