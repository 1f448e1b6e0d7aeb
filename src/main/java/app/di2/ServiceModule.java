/*
 * Builds one SettingsManager from the nine dependencies the component supplies and returns it with
 * no further setup.
 */
package app.di2;

import androidx.lifecycle.LifecycleOwner;

import app.callback.Preferences;
import app.callback.UserSettings2;
import app.nav.SettingsManager;
import app.patch.ApiPatchUtils;
import app.patch.AuthInterceptor;
import app.profile.ProfileStore;
import app.pusher.PusherManager;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;

/**
 * Builds the session model that keeps the signed-in member's settings in step with the backend.
 */
public class ServiceModule {

    /**
     * The arguments reach the SettingsManager constructor in the order they arrive here, so any
     * change to that constructor's parameter list must be repeated in this method.
     */
    public SettingsManager provideSessionModel(LifecycleOwner lifecycle, UserSettings2 userSettings,
            Preferences preferences, ProfileStore profileStore, ApiPatchUtils apiPatchUtils,
            ProjectApi projectApi, ProfileApi profileApi, PusherManager pusherManager,
            AuthInterceptor authInterceptor) {
        return new SettingsManager(lifecycle, userSettings, preferences, profileStore, apiPatchUtils,
                projectApi, profileApi, pusherManager, authInterceptor);
    }
}
