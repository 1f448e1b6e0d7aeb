/*
 * Annotated Parcel holder of a single status string mapped from the JSON status field.
 */
package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseStatusStrModel {

    @SerializedName("status")
    public String status;

    public BaseStatusStrModel() {

    }

    public BaseStatusStrModel(String status) {
        this.status = status;
    }

}
