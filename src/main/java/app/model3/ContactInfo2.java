/*
 * Holds contact and link details mapped by Gson, including a loc array of doubles. Across a Parcel
 * only the description survives; every other field comes back null.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactInfo2 implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("website_url")
    public String website_url;
    @SerializedName("facebook_url")
    public String facebook_url;
    @SerializedName("instagram_url")
    public String instagram_url;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("description")
    public String description;
    @SerializedName("loc")
    public double[] loc;

    public ContactInfo2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single value written; the Parcel constructor reads it back, so both sides must
        // change together if more fields are added.
        dest.writeString(description);

    }

    protected ContactInfo2(Parcel in) {
        description = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<ContactInfo2> CREATOR = new Creator<ContactInfo2>() {
        @Override
        public ContactInfo2 createFromParcel(Parcel in) {
            return new ContactInfo2(in);
        }

        @Override
        public ContactInfo2[] newArray(int size) {
            return new ContactInfo2[size];
        }
    };
}
