/*
 * Stores one participant of a vacation, linked by vacationId, as a DBFlow row that Parceler can
 * also pass around. Profiles come from an invitation, from a user Profile or from raw values, and
 * each constructor except the empty one sets the status.
 */
package de.lorletec.core.model.vacation;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.model3.ProfileInvitation;
import app.model3.InvitationStatus;

import app.feed.ImageUrls;

@Parcel
public class VacationProfile extends BaseModel {

    /**
     * Unlike Vacation.fromVacationsExtended, returns an empty list rather than null.
     */
    public static ArrayList<VacationProfile> fromList(List<Profile> friends, String vacationId) {
        ArrayList<VacationProfile> valFriends = new ArrayList<>();
        if (EmptyChecks.isEmptyCollection(friends)) {
            return valFriends;
        }

        for (Profile p:friends) {
            valFriends.add(new VacationProfile(p, vacationId));
        }
        return valFriends;
    }

    /**
     * Read from JSON under the key "profile".
     */
    @SerializedName("profile")
    public String profileId;
    public String vacationId;
    public String username;
    public String avatarUrl;
    public InvitationStatus status;

    /**
     * Kept out of the database table and, being transient, out of Java serialization.
     */
    @ColumnIgnore
    public transient boolean newUser;

    public VacationProfile () {}

    public VacationProfile(ProfileInvitation pi, String vacationId, int resource) {
        // Without a nested profile the id, avatar and name stay null; vacationId and status are
        // still set.
        if (pi.profile != null) {
            this.profileId = pi.profile._id;
            this.avatarUrl = pi.profile.getThumb(resource);
            this.username = pi.profile.username;
        }
        this.vacationId = vacationId;
        this.status = InvitationStatus.parse(pi.status);
    }

    private void fill(Profile profile) {
        this.profileId = profile.getId();
        this.avatarUrl = ImageUrls.mediaUrl(profile.getMedia());
        this.username = profile.getUsername();
    }

    public VacationProfile(Profile profile, String vacationId) {
        fill(profile);
        this.vacationId = vacationId;
        // Profiles made from a user Profile start as not invited.
        this.status = InvitationStatus.not_invited;
    }

    public VacationProfile(String profileId, String username, String avatarUrl) {
        this.profileId = profileId;
        this.username = username;
        this.avatarUrl = avatarUrl;
        // Profiles made from raw values count as already accepted.
        this.status = InvitationStatus.accepted;
    }
}
