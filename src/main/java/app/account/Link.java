/*
 * Gson-mapped holder for a single string read from the JSON key link.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("link")
    public String link;
}
