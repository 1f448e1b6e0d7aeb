/*
 * Changes the signed-in user's email on the server and then mirrors it locally. compute takes the
 * user id from prefs in debug mode or from the settings user otherwise, and patches the user's
 * email. It also patches the profile's address/email when the app config enables it. Finally it
 * updates AuthDataStore in debug mode, or the settings user otherwise.
 */
package de.lorletec.core.jobs.user;

import app.request2.VoidRequest;

import app.patch.ApiPatchUtils;

import app.nav.AuthDataStore;

import app.callback.UserSettings2;

import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJob;

import app.message.ResultGuard;

public class ChangeEmailJob extends AuthenticatedJob<Void> {

    ApiPatchUtils apiUtils;
    AuthDataStore authDataStore;
    UserSettings2 settings;
    UserService userService;

    private final String newEmail;
    
    public ChangeEmailJob(String newEmail, String eventId) {
        super(eventId);
        this.newEmail = newEmail;
    }
    
    @Override
    protected ResultGuard<Void> createEvent() {
        return new VoidRequest(eventId);
    }

    @Override
    protected Void compute() {

        String id = de.lorletec.BaseApp.getDebugFlag() ? prefs.getUserId() : settings.getUser().getId();
        userService.updateUser(id, apiUtils.requestWithValue("email", newEmail));
        if (settings.getAppConfig().enableMagicline()) {
            userService.updateProfile(settings.getProfileId(), apiUtils.requestWithValue("address/email", newEmail));
        }

        // Local state is written only after the remote calls return, so a request that throws
        // leaves the stored email untouched. The settings copy is saved only when its email
        // actually differs.
        if (de.lorletec.BaseApp.getDebugFlag()) {
            authDataStore.setEmail(newEmail);
        } else if (!settings.getUser().getEmail().equals(newEmail)) {
            settings.getUser().setEmail(newEmail);
            settings.save();
        }
        return null;
    }
}
