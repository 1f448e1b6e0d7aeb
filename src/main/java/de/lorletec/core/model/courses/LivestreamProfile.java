/*
 * Display data for a person in a livestream. It is built from a LivestreamUser, or from a stored
 * UserProfile with its CachedProfile, or left empty for Parceler. getFullName and setAvatar derive
 * the shown name and a 200x200 avatar URL from these fields.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.model.LivestreamUser;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

import app.feed.ImageUrls;

@Parcel
public class LivestreamProfile {

    public String id;
    public String username;
    public String first_name;
    public String last_name;
    public float hr;
    public MediaContainer media;
    public Poi poi;
    public String avatarUrl;

    public LivestreamProfile(LivestreamUser user) {
        this.id = user.id;
        this.username = user.un;
        this.first_name = user.fn;
        this.last_name = user.ln;
        if (!EmptyChecks.isEmptyString(user.cid)) {
            // cloudinary id of the avatar image
            this.avatarUrl = ImageUrls.cloudinaryUrl(null, user.cid, 0, 0, 200, 200, ".jpg");
        }
        // A Poi is created only when pt or pc is non-empty, and otherwise poi stays null.
        if (EmptyChecks.isEmptyString(user.pt) && EmptyChecks.isEmptyString(user.pc)) {
            return;
        }

        poi = new Poi();
        poi.setTitle(user.pt);
        poi.setCity(user.pc);
    }

    /**
     * cachedProfile must not be null, since its city and title are read. avatarUrl is taken
     * unchanged from the UserProfile, and poi is created only when city or title is non-empty.
     */
    public LivestreamProfile(UserProfile u, CachedProfile cachedProfile) {
        this.id = u.profileId;
        this.username = u.username;
        this.first_name = u.firstName;
        this.last_name = u.lastName;
        this.avatarUrl = u.avatarUrl;

        if (EmptyChecks.isEmptyString(cachedProfile.city) && EmptyChecks.isEmptyString(cachedProfile.title)) {
            return;
        }

        poi = new Poi();
        poi.setTitle(cachedProfile.title);
        poi.setCity(cachedProfile.city);
    }

    // NOTE: needed for Parceler lib
    public LivestreamProfile() {}


    /**
     * Falls back step by step. If both names are empty it returns username, which may itself be
     * null. If one name is empty it returns the other, and otherwise it returns "first last". For
     * example, first_name "Ann" with an empty last_name gives "Ann".
     */
    public String getFullName() {
        if (EmptyChecks.isEmptyString(first_name) && EmptyChecks.isEmptyString(last_name)) {
            return username;
        }
        if (EmptyChecks.isEmptyString(first_name)) {
            return last_name;
        }
        if (EmptyChecks.isEmptyString(last_name)) {
            return first_name;
        }
        return first_name + " " + last_name;
    }

    /**
     * Replaces avatarUrl with a 200x200 JPEG Cloudinary URL built from the thumbnail's name, id,
     * width and height. It leaves avatarUrl as it is when media or its thumbnail is null.
     */
    public void setAvatar() {
        if (media == null || media.getThumb() == null) {
            return;
        }
        Media thumb = media.getThumb();
        this.avatarUrl = ImageUrls.cloudinaryUrl(thumb.getCloudinaryName(), thumb.getCloudinaryId(),
                thumb.getWidth(), thumb.getHeight(),
                200, 200, ".jpg");
    }
}
