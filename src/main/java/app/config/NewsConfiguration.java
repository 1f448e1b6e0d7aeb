/*
 * Holds two NewsSectionSettings, one read from the "home" key and one from the "news" key.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class NewsConfiguration {
    @SerializedName("home")
    public NewsSectionSettings home;
    @SerializedName("news")
    public NewsSectionSettings news;
}
