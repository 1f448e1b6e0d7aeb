/*
 * Invitation to a profile whose inherited status string is matched against InvitationStatus
 * constant names; a null or any other status makes both checks return false.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

public class ProfileInvitation extends BaseStatusStrModel {

    @SerializedName("profile")
    public SimpleProfile profile;

    public boolean isAccepted() {
        return InvitationStatus.accepted.name().equals(status);
    }

    public boolean isInvited() {
        return InvitationStatus.invited.name().equals(status);
    }
}
