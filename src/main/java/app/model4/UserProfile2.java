/*
 * Gson model of a user profile identified by its profile id. It provides a display name, and
 * equality covers the profile id, username, email, first and last names and files. selected is a
 * transient UI flag that is never serialized and takes no part in equals or hashCode.
 */
package app.model4;

import java.util.Objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import static app.util2.EmptyChecks.isEmptyString;

public class UserProfile2 {

    @SerializedName("profile")
    public String profile;

    @SerializedName("username")
    public String username;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("files")
    public List<String> files;

    public transient boolean selected;


    /**
     * Falls back step by step. With first "A" and last "B" the result is "A B". With only first
     * "A" it is "A". With neither name it is username, which may be null.
     */
    public String getDisplayName() {
        if (isEmptyString(first_name) && isEmptyString(last_name)) {
            return username;
        }
        if (isEmptyString(first_name)) {
            return last_name;
        }
        if (isEmptyString(last_name)) {
            return first_name;
        }

        return first_name + " " + last_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserProfile2)) {
            return false;
        }

        UserProfile2 that = (UserProfile2) o;

        if (!Objects.equals(profile, that.profile)) {
            return false;
        }
        if (!Objects.equals(username, that.username)) {
            return false;
        }
        // email takes part in equality but not in hashCode. This stays consistent, since equal
        // objects still produce equal hashes.
        if (!Objects.equals(email, that.email)) {
            return false;
        }
        if (!Objects.equals(first_name, that.first_name)) {
            return false;
        }
        if (!Objects.equals(files, that.files)) {
            return false;
        }
        return Objects.equals(last_name, that.last_name);
    }

    @Override
    public int hashCode() {
        int result = profile != null ? profile.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (first_name != null ? first_name.hashCode() : 0);
        result = 31 * result + (last_name != null ? last_name.hashCode() : 0);
        result = 31 * result + (files != null ? files.hashCode() : 0);
        return result;
    }



    @Override
    public String toString() {
        // May return null when both names are empty and username is null.
        return getDisplayName();
    }

    public UserProfile2() {
    }


    @SerializedName("email")
    public String email;

    public UserProfile2(String email) {
        this.email = email;
    }
}
