package de.lorletec.view;

import android.content.SharedPreferences;
import android.view.View;

/**
 * A screen's one-time hint: a tooltip at the last of the given views, shown until it has been
 * seen once (remembered under the key in the preferences).
 */
public class TutorialManager {

    private final SharedPreferences prefs;
    private final String key;
    private final int textResId;

    public TutorialManager(SharedPreferences prefs, String key, int textResId) {
        this.prefs = prefs;
        this.key = key;
        this.textResId = textResId;
    }

    public boolean shouldShow() {
        return !prefs.getBoolean(key, false);
    }

    public void show(View... views) {
        if (views == null || views.length == 0 || views[views.length - 1] == null) {
            return;
        }
        prefs.edit().putBoolean(key, true).apply();
        final View anchor = views[views.length - 1];
        // Posted, so the tooltip is placed once the anchor has been laid out.
        anchor.post(() -> TooltipPopup.show(textResId, anchor, 5000));
    }
}
