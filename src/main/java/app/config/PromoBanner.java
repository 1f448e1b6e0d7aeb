package app.config;

import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.ArrayList;
import java.util.Date;

import app.banner.Section;
import jf.c_2;

public class PromoBanner {
    @c_2(value = "id")
    public String id;
    @c_2(value = "title")
    public String title;
    @c_2(value = "url")
    public String url;
    @c_2(value = "uri")
    public String uri;
    @c_2(value = "media")
    public MediaContainerOffer media;
    /**
     * Boxed and may be null; unboxing without a check throws NullPointerException.
     */
    @c_2(value = "interval_days")
    public Integer interval_days;
    /**
     * Either date may be null, so guard before comparing against the current time.
     */
    @c_2(value = "start_date")
    public Date start_date;
    @c_2(value = "end_date")
    public Date end_date;
    @c_2(value = "display_locations")
    public ArrayList<Section> display_locations;
    @c_2(value = "poi_list")
    public ArrayList<String> poi_list;
}
