/*
 * Course model as mapped from JSON, adding an hours schedule, a POI id, a holiday schedule and a
 * waiting-list switch to its title and media base.
 */
package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Course extends BaseTitleMediaModel {

    /**
     * Returned by getType, so every Course reports this same type string.
     */
    public static final String TYPE = "course";

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public HoursSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(HoursSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @SerializedName("hours_schedule")
    public HoursSchedule schedule;

    @SerializedName("poi_id")
    public String poiId;

    @SerializedName("holiday_schedule")
    public List<ScheduleHoliday> holiday_schedule;

    @SerializedName("enable_waiting_list")
    public boolean enable_waiting_list;

}
