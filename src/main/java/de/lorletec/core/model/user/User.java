/*
 * Holds an account's username, e-mail and confirmation flag, and carries them through Android
 * Parcels after the fields that BaseModel writes and reads first.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

/**
 * The account behind a profile: its login name, e-mail and whether the e-mail is confirmed.
 */
public class User extends BaseModel implements Parcelable, app.professional.ProfessionalAction {

    private String username;

    private String email;

    private boolean confirmed;

    public User() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the superclass fields, then username, email
     * and the flag as an int where 1 means true. Reordering either side shifts every later value.
     */
    protected User(Parcel in) {
        super(in);
        this.username = in.readString();
        this.email = in.readString();
        this.confirmed = in.readInt() == 1;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.email);
        dest.writeInt(this.confirmed ? 1 : 0);
    }

    /**
     * Android uses this to rebuild Users from a Parcel through the protected constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
