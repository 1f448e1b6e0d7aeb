package de.lorletec;

import app.eventindex.BooleanConstants;

import config.Features;

/**
 * What this build's flavour offers on the studio search: the main app sells guest passes itself,
 * the premium-studio variant belongs to custom apps.
 */
public final class AppFlavor {

    private AppFlavor() {
    }

    public static boolean isPremium() {
        return BooleanConstants.isCustomApp;
    }

    public static boolean isGuestPassApp() {
        return Features.guestPassAvailable;
    }

    /**
     * Apps without their own guest pass sale fall back to the app-wide guest pass setting.
     */
    public static boolean isGuestPassFallbackApp() {
        return !isGuestPassApp();
    }
}
