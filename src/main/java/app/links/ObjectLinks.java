/*
 * Gson-mapped pair of link strings, read from the backLink and link JSON fields.
 */
package app.links;

import com.google.gson.annotations.SerializedName;

/**
 * Backlink and link area
 */
public class ObjectLinks {
    @SerializedName("backLink")
    public String backLink;
    @SerializedName("link")
    public String link;
}
