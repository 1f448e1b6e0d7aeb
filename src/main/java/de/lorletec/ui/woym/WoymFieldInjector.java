/*
 * Static setters, one for each injected dependency, that write straight into the package-private
 * fields of a WhatsOnYourMindFragment.
 */
package de.lorletec.ui.woym;

import images.GlideUtils;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

import com.birbit.android.jobqueue.JobManager;

import app.country.ThemeManager;

import org.greenrobot.eventbus.EventBus;

public final class WoymFieldInjector {
    /**
     * Each setter only assigns the field, so calling one again replaces the earlier value.
     */
    public static void setEventBus(WhatsOnYourMindFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setMediaHelper(WhatsOnYourMindFragment instance, ThemeManager mediaHelper) {
        instance.mediaHelper = mediaHelper;
    }

    public static void setAvatarLoader(WhatsOnYourMindFragment instance, GlideUtils avatarLoader) {
        instance.avatarLoader = avatarLoader;
    }

    public static void setBus(WhatsOnYourMindFragment instance, JobManager bus) {
        instance.bus = bus;
    }

    public static void setUserSession(WhatsOnYourMindFragment instance, PreferenceStore userSession) {
        instance.userSession = userSession;
    }

    public static void setProfileService(WhatsOnYourMindFragment instance, UserSettings2 profileService) {
        instance.profileService = profileService;
    }
}
