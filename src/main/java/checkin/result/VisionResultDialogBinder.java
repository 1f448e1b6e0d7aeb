/*
 * Each static setter writes one package-private field of VisionResultDialog. They have to run
 * before onViewCreated, which reads themeProvider when it themes the buttons.
 */
package checkin.result;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

// Sets the dependencies of a VisionResultDialog
public final class VisionResultDialogBinder
{
    public static void setPresenter(VisionResultDialog target, PreferenceStore presenter)
    {
        target.presenter = presenter;
    }

    public static void setThemeProvider(VisionResultDialog target, UserSettings2 themeProvider)
    {
        target.themeProvider = themeProvider;
    }

    public static void setTracker(VisionResultDialog target, ServiceUrls tracker)
    {
        target.tracker = tracker;
    }
}
