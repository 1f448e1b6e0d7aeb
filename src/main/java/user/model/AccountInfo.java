/*
 * Holds an account's id, name, email and access token, which Gson fills from the JSON keys shown,
 * and passes them between components as a Parcelable. The Parcel constructor reads the four
 * strings in the order writeToParcel writes them, so adding or reordering a field means changing
 * both. Android rebuilds instances through CREATOR.
 */
package user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountInfo implements Parcelable {

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    /**
     * id has no accessor here and is set only by Gson or the Parcel constructor.
     */
    @SerializedName("id")
    private String id;

    /**
     * the user's name.
     */
    @SerializedName("name")
    private String name;

    /**
     * the user's email
     */
    @SerializedName("email")
    private String email;

    /**
     * The access token.
     */
    @SerializedName("accessToken")
    private String accessToken;

    /**
     * The read order must match writeToParcel: id, name, email, accessToken.
     */
    protected AccountInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        accessToken = in.readString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(accessToken);
    }
}
