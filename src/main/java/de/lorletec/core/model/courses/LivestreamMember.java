package de.lorletec.core.model.courses;

import org.parceler.Parcel;

/**
 * A member of a livestream, as the livestream's references list it: the member's profile.
 */
@Parcel
public class LivestreamMember {
    public LivestreamProfile profile;
}
