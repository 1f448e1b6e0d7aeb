/*
 * Gson-mapped deep-link targets. Hyphenated JSON keys such as "attend-event" need @SerializedName
 * because hyphens are not allowed in Java field names.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class DeepLinkTargets {
    @SerializedName("news")
    public String news;
    @SerializedName("event")
    public String event;
    @SerializedName("attend-event")
    public String attendEvent;
    @SerializedName("poi")
    public String poi;
    @SerializedName("poi-news")
    public String poiNews;
}
