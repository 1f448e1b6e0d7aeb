/*
 * A place with title, street, zip, city, id and an optional media container, filled from JSON.
 * location comes from the key loc as an array of doubles of no fixed length.
 */
package de.lorletec.api.modelnoproguard.base;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PoiSimple {

    @SerializedName("title")
    public String title;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("street")
    public String street;

    @SerializedName("_id")
    public String _id;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("loc")
    public double[] location;
}
