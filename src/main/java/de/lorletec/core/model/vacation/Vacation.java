/*
 * Holds a vacation for the app, stored in the local database through DBFlow and passed between
 * Android components through Parceler. It is built from a VacationPost, and its participant
 * profiles are either copied from the post or loaded lazily from the VacationProfile table by this
 * vacation's id. getGoingWith turns the participants into avatar items, and updateParticipant
 * changes that list by invitation status and writes each change to the database. saveClean copies
 * the vacation id onto every participant profile, which reloadParticipant relies on to find them
 * again.
 */
package de.lorletec.core.model.vacation;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

import app.mibenix.AvatarListAdapter;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.model3.InvitationStatus;
import app.feed.ImageUrls;

@Parcel
public class Vacation extends BaseModel {

    /**
     * Returns null, not an empty list, when EmptyChecks reports the input empty; otherwise one
     * Vacation per post in the same order.
     */
    public static List<Vacation> fromVacationsExtended(List<VacationPost> vacations) {
        if (EmptyChecks.isEmptyCollection(vacations)) {
            return null;
        }

        ArrayList<Vacation> list = new ArrayList<>(vacations.size());
        for (VacationPost vp : vacations) {
            list.add(new Vacation(vp));
        }

        return list;
    }

    public String id;
    public String poi;
    public String poiTitle;
    public String title;
    public String owner;
    public String ownerName;
    public String ownerAvatar;
    public String destination;
    public Date trip_start;
    public Date trip_end;
    // list of participants
    public List<String> participantsStrs;
    /**
     * Filled from a post's participant profiles, or by reloadParticipant when empty.
     */
    public List<VacationProfile> participants;

    public Vacation() {}

    /**
     * The list is stored by reference as participantsStrs; participant profiles stay unset until
     * loaded.
     */
    public Vacation(String owner, Date start, Date end, String destination, ArrayList<String> participants) {
        this.trip_end = end;
        this.trip_start = start;
        this.owner = owner;
        this.destination = destination;
        this.participantsStrs = participants;
    }

    /**
     * Returns avatar Urls as array of {@link AvatarListAdapter.AvatarItem}.
     * The owner is the first item in the list unless he is the current profile.
     */
    public ArrayList<AvatarListAdapter.AvatarItem> getGoingWith(String currProfileId) {
        // getParticipants may query the database here, so the later use of the field sees the
        // loaded list.
        if (EmptyChecks.isEmptyCollection(getParticipants())) {
            return new ArrayList<>();
        }

        ArrayList<AvatarListAdapter.AvatarItem> avatarUrls = new ArrayList<>(participants.size());
        boolean ownerInParticipants = false;
        // owner must be non-null. Example: owner "o", current "c", participants [c, x] gives [o,
        // x]; with current "o" every participant is added and the owner gets no extra item.
        if (!owner.equals(currProfileId)) {
            avatarUrls.add(new AvatarListAdapter.AvatarItem(owner, ownerAvatar, ownerName));
        } else {
            ownerInParticipants = true;
        }

        for (VacationProfile p:participants) {
            // when the current profile isn't the owner, don't add the current profile itself
            if (!ownerInParticipants && p.profileId.equals(currProfileId)) {
                continue;
            }
            avatarUrls.add(new AvatarListAdapter.AvatarItem(p));
        }
        return avatarUrls;
    }

    /**
     * Returns all participants (database) of this vacation
     * If it's not loaded from db, it loads them ...
     */
    public List<VacationProfile> getParticipants() {
        // An empty list is treated as not loaded, so a vacation without stored participants
        // queries the database on every call.
        if (EmptyChecks.isEmptyCollection(participants)) {
            reloadParticipant();
        }

        return participants;
    }

    public boolean isEmpty() {
        return EmptyChecks.isEmptyString(id);
    }

    /**
     * Load all participants from database
     */
    public void reloadParticipant() {
        // Replaces the list with the rows whose vacationId equals this id, so profiles must have
        // had the id set by saveClean before they were saved.
        participants = SQLite.select()
                .from(VacationProfile.class)
                .where(VacationProfile_Table.vacationId.eq(id))
                .queryList();
    }

    /**
     * Sets the vacation id on all participants
     */
    public Vacation updateClean() {
        return saveClean();
    }

    /**
     * With false, ids are copied only when both lists are non-null; with true it behaves like
     * saveClean().
     */
    public Vacation saveClean(boolean saveClean) {
        if (saveClean) {
            return saveClean();
        }

        if (participantsStrs != null && participants != null) {
            for (VacationProfile vp : participants) {
                vp.vacationId = id;
            }
        }

        return this;
    }

    /**
     * Sets the vacation id on all participants
     */
    public Vacation saveClean() {
        // Only sets the id on each profile in memory; nothing is written to the database here, and
        // this is returned for chaining.
        if (participants != null) {
            for (VacationProfile vp : participants) {
                vp.vacationId = id;
            }
        }

        return this;
    }


    /**
     * @param source The values from the source will override current values
     */
    public void updateFromSource(VacationPost source) {
        if (source == null) {
            return;
        }

        // An empty title in the source keeps the current one.
        if (!EmptyChecks.isEmptyString(source.poiTitle)) {
            poiTitle = source.poiTitle;
        }

        // Only profiles already present are replaced, with the source's own instances. Profiles
        // found only in the source are not added, and unmatched ones stay. A source without
        // participant profiles, even after loading them from its references, changes none.
        if (!EmptyChecks.isEmptyCollection(participants) && source.getParticipantProfiles(0) != null) {
            // Example: participants [A, B] with source profiles [B2, C], where B2 has B's
            // profileId, becomes [A, B2].
            for (int i = 0; i < participants.size(); ++i) {
                VacationProfile p = participants.get(i);
                for (VacationProfile srcProfile : source.getParticipantProfiles(0)) {
                    if (Equality.equalStrings(srcProfile.profileId, p.profileId)) {
                        participants.set(i, srcProfile);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Updates the participants list
     */
    public void updateParticipant(VacationProfile p, String ownProfileId, InvitationStatus status) {
        // An invited profile is appended after loading the list from the database if it was empty;
        // nothing is saved here.
        if (status == InvitationStatus.invited) {
            getParticipants().add(p);
            return;
        }

        // The profile removed is the one whose id matches ownProfileId, not p; returning right
        // after removal avoids continuing the for-each over a changed list.
        if (status == InvitationStatus.kicked) {
            for (VacationProfile vp : getParticipants()) {
                if (vp.profileId.equals(ownProfileId)) {
                    participants.remove(vp);
                    vp.delete();
                    return;
                }
            }
        } else if (status == InvitationStatus.accepted) {
            for (VacationProfile vp : getParticipants()) {
                if (vp.profileId.equals(ownProfileId)) {
                    vp.status = status;
                    vp.save();
                    return;
                }
            }
        }
    }

    /**
     * A null post leaves every field null, so isEmpty reports true.
     */
    public Vacation(VacationPost vp) {
        if (vp != null) {
            this.id = vp.id;
            this.owner = vp.owner;
            this.poi = vp.poi;
            this.poiTitle = vp.getPoiTitle();
            this.title = vp.title;
            References refs = vp.references;
            // When references are present, getOwner's result is dereferenced, so it must not be
            // null.
            if (refs != null) {
                Profile owner = refs.getOwner();
                this.ownerName = owner.getUsername();
                this.ownerAvatar = ImageUrls.mediaUrl(owner.getMedia());
            }

            this.destination = vp.destination;
            this.trip_start = vp.trip_start;
            this.trip_end = vp.trip_end;
            // Profiles are built only when the post carries participant ids; copying into a new
            // ArrayList keeps later adds and removes off the post's list, though the profile
            // objects are shared.
            if (!EmptyChecks.isEmptyCollection(vp.participants)) {
                List<VacationProfile> profiles = vp.getParticipantProfiles(0);
                if (profiles != null) {
                    this.participants = new ArrayList<>(profiles);
                }
            }
        }
    }
}
