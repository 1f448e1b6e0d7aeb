/*
 * Gson-mapped content entry. order_number is boxed, so a missing number stays null rather than
 * becoming zero; media holds the attached media reference.
 */
package app.config;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import com.google.gson.annotations.SerializedName;

public class ContentItem {

    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "project")
    public String project;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "order_number")
    public Integer order_number;
    @SerializedName(value = "desc")
    public String desc;
    @SerializedName(value = "media")
    public MediaSimple media;
}
