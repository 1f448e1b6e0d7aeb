/*
 * Gson-mapped settings for a custom menu entry: a title, a url, and the is_own_service_url flag
 * with its service_url.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class CustomMenuButton {
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("is_own_service_url")
    public boolean is_own_service_url;
    @SerializedName("service_url")
    public String service_url;
}
