package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A server object known by its id alone; the base of the models that carry an id.
 */
@Parcel
public class BaseIdModel {

    @SerializedName("_id")
    public String _id;

    public BaseIdModel() {
    }

    public BaseIdModel(String id) {
        this._id = id;
    }
}
