/*
 * Holds a user's basic details, which Gson maps from JSON and Parceler makes parcelable, and
 * derives a display name and a thumbnail from them.
 */
package de.lorletec.api.modelnoproguard.profile;

import static app.util2.EmptyChecks.isEmptyString;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Simple user info
 */
@Parcel
public class SimpleProfile extends BaseIdModel {

    @SerializedName("username")
    public String username;

    /**
     * first name
     */
    @SerializedName("first_name")
    public String first_name;

    /**
     * last name
     */
    @SerializedName("last_name")
    public String last_name;

    @SerializedName("media")
    public MediaContainerThumbSimple media;

    /**
     * Falls back step by step: if both names are empty it returns the username, if one is empty it
     * returns the other, and otherwise it joins them with a space, so first "X" and last "Y" give
     * "X Y".
     */
    public String getFullName() {
        return isEmptyString(first_name) && isEmptyString(last_name)
                ? username
                : isEmptyString(first_name)
                ? last_name
                : isEmptyString(last_name)
                ? first_name
                : first_name + " " + last_name;
    }

    /**
     * Prefers the first name, then the last name, then the username, so a user with both names set
     * yields only the first name.
     */
    public String getSimpleName() {
        return !isEmptyString(first_name)
                ? first_name
                : !isEmptyString(last_name)
                ? last_name
                : username;
    }

    /**
     * Returns null when no media is attached; otherwise the choice for the given size is left to
     * media.getThumb.
     */
    public String getThumb(int size) {
        return media == null ? null : media.getThumb(size);
    }

    public MediaSimple getThumb() {
        return media == null ? null : media.thumb;
    }
}
