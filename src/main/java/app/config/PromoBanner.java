/*
 * Gson-mapped banner record with a link, media, a day interval, a start and end date, the Section
 * values where it is shown, and a list of POI strings. interval_days is boxed, so it stays null
 * when absent. The dates are parsed by the date handling of whichever Gson instance reads the
 * JSON.
 */
package app.config;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import java.util.ArrayList;
import java.util.Date;

import app.banner.Section;
import com.google.gson.annotations.SerializedName;

public class PromoBanner {
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "uri")
    public String uri;
    @SerializedName(value = "media")
    public MediaContainerSimple media;
    @SerializedName(value = "interval_days")
    public Integer interval_days;
    @SerializedName(value = "start_date")
    public Date start_date;
    @SerializedName(value = "end_date")
    public Date end_date;
    @SerializedName(value = "display_locations")
    public ArrayList<Section> display_locations;
    @SerializedName(value = "poi_list")
    public ArrayList<String> poi_list;
}
