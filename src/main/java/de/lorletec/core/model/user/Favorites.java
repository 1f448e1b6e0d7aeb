/*
 * Holds a list of Poi objects on top of BaseModel. It parcels BaseModel's state first and the list
 * after it, and the Parcel constructor reads them back in that same order.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;

public class Favorites extends BaseModel implements Parcelable {

    private ArrayList<Poi> pois;

    public Favorites() {

    }

    protected Favorites(Parcel in) {
        super(in);
        // Must mirror writeToParcel: the super fields come first, then the typed Poi list.
        this.pois = in.createTypedArrayList(Poi.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Poi> getPois() {
        return pois;
    }

    /**
     * When pois is null, a new empty list is returned. Items added to it are not kept unless they
     * are passed to setPois.
     */
    public ArrayList<Poi> getSafePois() {
        if (null != this.pois) {
            return pois;
        } else {
            return new ArrayList<>();
        }
    }

    public void setPois(ArrayList<Poi> pois) {
        this.pois = pois;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.pois);
    }

    public static final Creator<Favorites> CREATOR = new Creator<Favorites>() {
        @Override
        public Favorites createFromParcel(Parcel source) {
            return new Favorites(source);
        }

        @Override
        public Favorites[] newArray(int size) {
            return new Favorites[size];
        }
    };

}
