package de.tornevia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a page in a Custom Tab of the user's browser, with the app's toolbar colour and close
 * icon.
 */
public final class CustomTabHelper {

    private CustomTabHelper() {
    }

    public static class CustomTabsIntentBuilder {
        private final Activity activity;
        private final Uri uri;
        private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        public CustomTabsIntentBuilder(Activity activity, Uri uri) {
            this.activity = activity;
            this.uri = uri;
        }

        /** The icon of the tab's close button. */
        public CustomTabsIntentBuilder setIcon(Bitmap icon) {
            builder.setCloseButtonIcon(icon);
            return this;
        }

        @SuppressWarnings("deprecation")
        public CustomTabsIntentBuilder setToolbarColor(int color) {
            builder.setToolbarColor(color);
            return this;
        }

        public void launch() {
            builder.build().launchUrl(activity, uri);
        }
    }
}
