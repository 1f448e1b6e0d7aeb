/*
 * Static setter that assigns a ProfileService into the profileService field of a WOYM2Activity.
 */
package de.lorletec.ui.woym;

import de.lorletec.core.api.service.ProfileService;

public final class WOYM2Injector {
    public static void setProfileService(WOYM2Activity target,
                                         ProfileService value) {
        target.profileService = value;
    }
}
