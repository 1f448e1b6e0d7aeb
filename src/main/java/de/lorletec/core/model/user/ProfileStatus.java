package de.lorletec.core.model.user;

import app.util2.EmptyChecks;

import app.model3.PresenceStatus;

/**
 * Status of a single profile
 */
public class ProfileStatus {
    /**
     * User identifier
     */
    public String profileId;

    /**
     * Id of account
     */
    public String id;

    /**
     * Settings
     */
    public UserSettings settings;

    /**
     * Current status
     * <br />
     * Falls back to the status of {@link #settings}, see {@link #getStatus()}
     */
    public PresenceStatus status;

    /**
     * Returns the profile id, based on {@link #profileId} with fallback to {@link #id}.
     */
    public String getId() {
        // An empty profileId falls back to id, not only a null one.
        return EmptyChecks.isEmptyString(profileId) ? id : profileId;
    }

    public PresenceStatus getStatus() {
        if (status != null) {
            return status;
        }
        // Never returns null: the explicit status wins, then the settings status, and offline is
        // the final default.
        return settings != null && settings.getStatus() != null ? settings.getStatus() : PresenceStatus.offline;
    }
}
