/*
 * Address of an event, with street, city, country and zip as strings and loc kept as a raw double
 * array, mapped from JSON by Gson and parceled via Parceler.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EventAddress {

    @SerializedName("street")
    public String street;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("loc")
    public double[] loc;

    @SerializedName("zip")
    public String zip;

}
