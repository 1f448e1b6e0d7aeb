/*
 * Describes a gym service whose parcel content comes entirely from BaseTitleMediaModel: the Parcel
 * constructor and CREATOR only pass the parcel on to it.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;

/**
 * A service a gym offers (sauna, pool, ...): its id, title, description and media.
 */
public class Service extends BaseTitleMediaModel implements Parcelable {

    public Service() {
    }

    /**
     * Adds no fields, so reading ends where the base class's writeToParcel stops writing.
     */
    protected Service(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
