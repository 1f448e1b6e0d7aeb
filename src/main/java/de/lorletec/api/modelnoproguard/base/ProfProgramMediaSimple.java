/*
 * A MediaSimple that also carries a title and desc read from JSON.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ProfProgramMediaSimple extends MediaSimple {

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;
}
