package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

/**
 * The ids an activity refers to: its tags, the profiles and the pois it names; a list is null when there is
 * none of that kind.
 */
@Parcel
public class Relations {

    @SerializedName("activity_tags")
    public List<String> activity_tags;

    @SerializedName("profiles")
    public List<String> profiles;

    @SerializedName("pois")
    public List<String> pois;
}
