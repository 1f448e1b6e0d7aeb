/*
 * Holds per-POI settings parsed by Gson, here only the premium flag stored under the JSON key
 * "pro", and passes that flag through parcels.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

public class Settings implements android.os.Parcelable {

    // POI is premium POI
    @SerializedName("pro")
    private Boolean premiumPoi;

    public Settings() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A missing flag counts as false.
     */
    public Boolean isPremiumPoi() {
        return premiumPoi == null ? false : premiumPoi;
    }

    public void setPremiumPoi(Boolean premiumPoi) {
        this.premiumPoi = premiumPoi;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Written as a single byte, 1 or 0, so after reading it back in the constructor below a
        // null flag comes back as false, not null.
        dest.writeByte(isPremiumPoi() ? (byte) 1 : (byte) 0);
    }

    public Settings(android.os.Parcel in) {

        this.premiumPoi = in.readByte() != 0;
    }

    public static final android.os.Parcelable.Creator<Settings> CREATOR = new android.os.Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(android.os.Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
