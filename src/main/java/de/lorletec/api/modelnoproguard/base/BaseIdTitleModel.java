package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceled by BaseIdTitleModel$$Parcelable, whose read needs the no-argument constructor.
 */
@Parcel
public class BaseIdTitleModel extends BaseIdModel {

    @SerializedName("title")
    public String title;
}
