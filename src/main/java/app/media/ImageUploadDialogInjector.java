/*
 * Assigns the ThemeManager that ImageUploadDialogFragment reads in onViewCreated.
 */
package app.media;

import app.country.ThemeManager;

public final class ImageUploadDialogInjector {
    public static void setUploadHelper(ImageUploadDialogFragment injectee, ThemeManager provider) {
        injectee.uploadHelper=provider;
    }
}
