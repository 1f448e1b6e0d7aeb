/*
 * Wraps UserApi calls for the signed-in user. It reads the user id from PreferenceStore and the
 * stored username, password and login type from AuthDataStore. updatePassword is the only method
 * that writes local state back.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.model.user.User;

import user.model.LoginRequest;

import app.nav.AuthDataStore;
import app.nav.PreferenceStore;

import okhttp3.RequestBody;

import app.util2.EmptyChecks;

import app.api.error.ApiResponse;

public class UserService {
    private final UserApi api;
    private final PreferenceStore prefs;
    private final AuthDataStore authDataStore;

    public UserService(UserApi api, PreferenceStore prefs, AuthDataStore authDataStore) {
        this.api = api;
        this.prefs = prefs;
        this.authDataStore = authDataStore;
    }

    public User getUser() {

        return api.getUser(
                prefs.getUserId(),
                new UserApi.GetUserRequest(authDataStore.getUsername(), authDataStore.getPassword(),
                        "prj::YOUR_PROJECT_ID"))
                .data;
    }

    /**
     * Only an httpCode of exactly 200 counts as success; any other code, such as 204, returns
     * false.
     */
    public boolean resetPassword() {
        return api.resetPassword(prefs.getUserId()).httpCode == 200;
    }

    public String updatePassword(final String oldPassword, final String password) {
        ApiResponse<Void> res = api.updatePassword(prefs.getUserId(),
                new UserApi.UpdateUserPasswordRequest(oldPassword, password));
        // A non-empty message is returned as the failure text, and stored credentials stay
        // untouched. A null response or an empty message takes the success path instead: the new
        // password is saved with the current username and login type, and "" is returned.
        if (res != null && !EmptyChecks.isEmptyString(res.message)) {
            return res.message;
        }
        authDataStore.saveLoginRequest(new LoginRequest(authDataStore.getUsername(),
                password, null, authDataStore.getLoginType()));
        return "";
    }

    public void updateProfile(final String userId, RequestBody body) {
        api.updateProfile(userId, body);
    }

    public void updateUser(final String userId, RequestBody body) {
        api.update(userId, body);
    }
}
