package app.poi;

import app.callback.UserSettings2;

// Sets the settings field of the dialog fragment.
public final class FieldAssigner {
    /**
     * Stores the settings straight on the fragment; nothing else is done.
     */
    public static void setValue(PoiPopularTimesDialog o, UserSettings2 value) {
        o.settings = value;
    }
}
