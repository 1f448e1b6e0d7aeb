package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.Date;

/**
 * One date of an event post: when it starts and ends, and its price as text.
 */
@Parcel
public class NewsEvent {

    @SerializedName("start")
    public Date start;

    @SerializedName("end")
    public Date end;

    @SerializedName("price_str")
    public String price_str;
}
