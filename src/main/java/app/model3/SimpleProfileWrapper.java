/*
 * Holds a SimpleProfile and passes name, id and thumbnail lookups through to it. profile is a
 * public field, and every accessor dereferences it, so a null profile makes each one throw.
 */
package app.model3;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

/**
 * Accessors for a SimpleProfile.
 */
public class SimpleProfileWrapper {

    public SimpleProfile profile;

    public SimpleProfileWrapper(SimpleProfile s) {
        this.profile = s;
    }

    public String getFullName() {
        return profile.getFullName();
    }

    public String getProfileId() {
        return profile._id;
    }

    public MediaSimple getThumb() {
        return profile.getThumb();
    }
}
