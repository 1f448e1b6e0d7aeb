/*
 * Carries the result of a login: tokens, ids and the nested user and profile, with getters that
 * fall back to the nested objects when the flat ids are empty.
 */
package de.lorletec.core.model;

import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import java.util.List;

import app.util2.EmptyChecks;

public class LoginResponse {
    public String token;
    public String refreshToken;
    public String userId;
    public String profileId;

    public String authentication;

    public Profile profile;
    public User user;

    /**
     * Being transient, this list is skipped by Gson and Java serialization.
     */
    public transient List<Throwable> errors;

    public String getProfileId() {
        if (EmptyChecks.isEmptyString(profileId) && profile != null) {
            return profile.getId();
        }
        return profileId;
    }

    public String getUserId() {
        if (EmptyChecks.isEmptyString(userId) && user != null) {
            return user.getId();
        }
        return userId;
    }

    public boolean isUserConfirmed() {
        return user != null && user.isConfirmed();
    }

    /**
     * The user's name wins over the profile's; null when both objects are missing.
     */
    public String username() {
        if (user != null) {
            return user.getUsername();
        } else if (profile != null) {
            return profile.getUsername();
        }
        return null;
    }
}
