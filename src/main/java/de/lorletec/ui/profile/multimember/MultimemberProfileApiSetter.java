/*
 * Assigns a ProfileApi to the profileApi field of a MultimemberActivity.
 */
package de.lorletec.ui.profile.multimember;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class MultimemberProfileApiSetter {
    public static void setProfileApi(MultimemberActivity target, ProfileApi value) {
        target.profileApi = value;
    }
}
