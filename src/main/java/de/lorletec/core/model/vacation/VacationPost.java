/*
 * Carries a vacation as posted or received, with its participants as ids and a References object
 * holding the related profiles and point of interest. Transient fields are derived data: the
 * getters fill poiTitle, ownerName, ownerAvatar and participantsProfiles from references on first
 * use and keep the result. Copy constructors convert to and from a Vacation or another post, and
 * the participant helpers produce profiles and display strings from the cached profile list.
 */
package de.lorletec.core.model.vacation;

import android.content.res.Resources;

import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util2.EmptyChecks;

import app.model3.ProfileInvitation;

public class VacationPost {

    public String id;
    public String poi;
    public String project;
    /**
     * transient, so Java serialization skips it; getPoiTitle fills it from references.
     */
    public transient String poiTitle;
    public String title;
    public String owner;
    public String destination;
    public Date trip_start;
    public Date trip_end;
    public List<String> participants;
    /**
     * Built once from references by getParticipantProfiles, or copied from a Vacation.
     */
    public transient List<VacationProfile> participantsProfiles;
    public transient String ownerAvatar;
    public transient String ownerName;

    public References references;

    public VacationPost(String ownerId) {
        owner = ownerId;
    }

    public ArrayList<Profile> getAllParticipants() {
        ArrayList<Profile> pArray = new ArrayList<>();
        // The owner is always first and carries only its id.
        pArray.add(new Profile(owner));
        // Uses only profiles already cached; this does not call getParticipantProfiles, so an
        // unloaded list yields just the owner.
        if (!EmptyChecks.isEmptyCollection(participantsProfiles)) {
            for (VacationProfile p:participantsProfiles) {
                pArray.add(Profile.create(p.profileId, p.username, p.avatarUrl));
            }
        }

        return pArray;
    }

    /**
     * The owner avatar
     */
    public String getOwnerAvatar() {
        // Fills name and avatar together and keeps them, so getOwnerName needs no second lookup
        // afterwards.
        if (ownerAvatar == null && references != null) {
            Profile owner = references.getOwner();
            ownerName = owner.getUsername();
            ownerAvatar = owner.getAvatar(0);
        }
        return ownerAvatar;
    }

    /**
     * The owner name
     */
    public String getOwnerName() {
        if (ownerName == null && references != null) {
            Profile owner = references.getOwner();
            ownerName = owner.getUsername();
            ownerAvatar = owner.getAvatar(0);
        }
        return ownerName;
    }

    public List<VacationProfile> getParticipantProfiles(int resource) {
        // Built only on the first call; later calls return the cached list and ignore resource,
        // which is only passed on for the thumbnail size.
        if (participantsProfiles == null && references != null && references.participants != null) {
            participantsProfiles = new ArrayList<VacationProfile>(references.participants.size());
            for (ProfileInvitation pi : references.participants) {
                // Example: invitations [A accepted, B left] give a list with only A's profile.
                if ("left".equals(pi.status)) {
                    continue;
                }
                participantsProfiles.add(new VacationProfile(pi, id, resource));
            }
        }
        return participantsProfiles;
    }

    public String getParticipantsAsStr() {
        // Like getAllParticipants, reads only the cached list; the empty check makes the
        // do-while's first next() safe.
        if (EmptyChecks.isEmptyCollection(participantsProfiles)) {
            return "";
        }

        Iterator<VacationProfile> it = participantsProfiles.iterator();
        StringBuilder sb= new StringBuilder();
        do {
            VacationProfile vacationProfile = it.next();
            // Null entries are skipped, so [A, null, C] gives "A,C", with no space after commas.
            if (vacationProfile == null) {
                if (!it.hasNext()) {
                    return sb.toString();
                }
                continue;
            }
            if (sb.length()>0) {
                sb.append(",");
            }
            sb.append(vacationProfile.username);
            if (!it.hasNext()) {
                return sb.toString();
            }
        } while(true);
    }

    public String getPoiTitle () {
        if (poiTitle == null && references != null) {
            BaseTitleMediaModel poi = references.getPoi();
            if (poi != null) {
                poiTitle = poi.getTitle();
            }
        }
        return poiTitle;
    }

    /**
     * Returns the trip title
     * If the "title" field is empty, get the string from the resources
     *
     * @return title
     */
    public String getTitleCompat(Resources resources, int id) {
        // The resource fallback is returned but not stored in title.
        if (EmptyChecks.isEmptyString(title)) {
            return resources.getString(id);
        }
        return title;
    }

    /**
     * references, project and the owner's name and avatar are not copied, so lazy getters on the
     * copy cannot fill from references; the lists are new lists holding the same elements.
     */
    public VacationPost(VacationPost vPost) {
        this.id = vPost.id;
        this.owner = vPost.owner;
        this.poi = vPost.poi;
        this.poiTitle = vPost.poiTitle;
        this.title = vPost.title;
        this.destination = vPost.destination;
        this.trip_start = vPost.trip_start;
        this.trip_end = vPost.trip_end;
        if (vPost.participants != null) {
            this.participants = new ArrayList<>(vPost.participants);
        }
        if (vPost.participantsProfiles != null) {
            this.participantsProfiles = new ArrayList<>(vPost.participantsProfiles);
        }
    }

    /**
     * Only the profile list is carried over; participants stays null, so Vacation(VacationPost) on
     * this post would build no participant list.
     */
    public VacationPost(Vacation vacation) {
        this.id = vacation.id;
        this.owner = vacation.owner;
        this.poi = vacation.poi;
        this.title = vacation.title;
        this.poiTitle = vacation.poiTitle;
        this.destination = vacation.destination;
        this.trip_start = vacation.trip_start;
        this.trip_end = vacation.trip_end;
        if (!EmptyChecks.isEmptyCollection(vacation.participants)) {
            this.participantsProfiles = new ArrayList<>(vacation.participants);
        }
    }
}
