package app.config;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import jf.c_2;

public class ContentItem {

    @c_2(value = "id")
    public String id;
    @c_2(value = "project")
    public String project;
    @c_2(value = "type")
    public String type;
    @c_2(value = "title")
    public String title;
    /**
     * Boxed, so items without an order number hold null; any sorting must handle that.
     */
    @c_2(value = "order_number")
    public Integer order_number;
    @c_2(value = "desc")
    public String desc;
    @c_2(value = "media")
    public MediaSimple media;
}
