/*
 * Plain Gson data holder for a postal address plus email, phone and mobile fields, each mapped to
 * its lowercase JSON key, with no logic.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("address")
    public String address;
    @SerializedName("zip")
    public String zip;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("mobile")
    public String mobile;
}
