/*
 * Gson-mapped strings for the contact, imprint, privacy and terms entries. Each is null when its
 * key is absent.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class LegalLinks {
    @SerializedName("contact")
    public String contact;
    @SerializedName("imprint")
    public String imprint;
    @SerializedName("privacy")
    public String privacy;
    @SerializedName("terms_and_conditions")
    public String terms_and_conditions;
}
