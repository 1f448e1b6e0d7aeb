/*
 * A BaseIdTitleModel with an extra desc string, mapped from the JSON key desc.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseTitleDescIdItem extends BaseIdTitleModel {

    @SerializedName("desc")
    public String desc;
}
