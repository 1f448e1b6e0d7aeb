/*
 * Plain holder for a profile's preferences, short text and favorite sports, which Gson fills from
 * JSON and Train2gether$$Parcelable moves through a Parcel.
 */
package de.lorletec.api.modelnoproguard.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Train2gether {

    @SerializedName("preferences")
    public List<String> preferences;

    @SerializedName("short_text")
    public String short_text;

    @SerializedName("favorite_sports")
    public List<String> favorite_sports;
}
