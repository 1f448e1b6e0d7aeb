/*
 * Holds two strings that Gson maps to the JSON keys platform_credential and platform_principal,
 * and that Android parcels in the order credential, then principal. The Parcel constructor has to
 * read them in the same order writeToParcel writes them.
 */
package de.lorletec.core.model.sns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attribute implements Parcelable {


    @SerializedName("platform_credential")
    String platformCredential;

    @SerializedName("platform_principal")
    String platformPrincipal;

    public Attribute(String platformCredential, String platformPrincipal) {
        this.platformCredential = platformCredential;
        this.platformPrincipal = platformPrincipal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPlatformCredential() {
        return platformCredential;
    }

    public String getPlatformPrincipal() {
        return platformPrincipal;
    }

    public void setPlatformCredential(String platformCredential) {
        this.platformCredential = platformCredential;
    }

    public void setPlatformPrincipal(String platformPrincipal) {
        this.platformPrincipal = platformPrincipal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformCredential);
        dest.writeString(this.platformPrincipal);
    }

    /**
     * Reads must follow writeToParcel's order, credential first; swapping them would exchange the
     * two values.
     */
    protected Attribute(Parcel in) {
        this.platformCredential = in.readString();
        this.platformPrincipal = in.readString();
    }

    /**
     * Android calls this to rebuild an Attribute from a parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Attribute> CREATOR = new Parcelable.Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
