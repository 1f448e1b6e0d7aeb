/*
 * Carries a studio's Facebook and Instagram links as two strings in a Parcel.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A studio's social media links.
 */
public class Social implements Parcelable {

    public String facebook;

    public String instagram;

    public Social() {
    }

    /**
     * Reads facebook then instagram, the order writeToParcel writes them; changing one order
     * without the other swaps the two links.
     */
    protected Social(Parcel in) {
        this.facebook = in.readString();
        this.instagram = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either link may be null; writeString carries null through the parcel.
        dest.writeString(facebook);
        dest.writeString(instagram);
    }

    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel source) {
            return new Social(source);
        }

        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };
}
