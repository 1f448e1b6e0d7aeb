/*
 * Gson-mapped flags for which user fields are mandatory. A missing key means false.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class MandatoryUserInfo {
    @SerializedName("full_name")
    public boolean full_name;
    @SerializedName("picture")
    public boolean picture;
    @SerializedName("member_id")
    public boolean member_id;
}
