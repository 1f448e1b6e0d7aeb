/*
 * Describes one scheduled entry: its date, start and stop strings, location, hidden flag,
 * cancellation and replacement dates and media, most of them mapped from JSON by Gson. It also has
 * flat instructor fields that carry no JSON key. The constructor that copies a ScheduleHoliday
 * fills those instructor fields, and getInstructorAvatar builds an avatar URL from them and caches
 * it.
 */
package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import app.model3.SimpleProfileWrapper;

import app.util2.CdnUrlBuilder;
import app.util2.EmptyChecks;

@Parcel
public class Schedule
{
    @SerializedName("date")
    public Date date;

    @SerializedName("start")
    public String start;

    @SerializedName("stop")
    public String stop;

    @SerializedName("location")
    public String location;

    @SerializedName("is_hidden")
    public boolean is_hidden;

    @SerializedName("cancellation_dates")
    public ArrayList<Date> cancellation_dates;

    @SerializedName("replacement_date")
    public Date replacement_date;

    @SerializedName("instructor_profile")
    public SimpleProfileWrapper instructor_profile;

    @SerializedName("replacement_instructor")
    public SimpleProfileWrapper replacement_instructor;

    @SerializedName("media")
    public MediaSimple media;

    public int dayOfWeek;
    public int startHour;
    public String instructorName;
    public String instructorId;
    public String instructorAvatarUrl;
    public String instructorAvatarCloudId;
    public String instructorAvatarCloudName;
    public int instructorAvatarW;
    public int instructorAvatarH;

    /**
     * Builds the URL only when none is stored and a cloud id exists, then stores it in
     * instructorAvatarUrl. Later calls return that stored URL whatever size they pass; for
     * example, a first call with 100 fixes the result for a later call with 200. With neither a
     * URL nor a cloud id, it returns null.
     */
    public String getInstructorAvatar(int size)
    {
        if (instructorAvatarUrl == null && !EmptyChecks.isEmptyString(instructorAvatarCloudId))
        {
            instructorAvatarUrl = CdnUrlBuilder.getCachedCroppedUrl(instructorAvatarCloudId, instructorAvatarCloudName, instructorId, instructorAvatarW, instructorAvatarH, size);
        }
        return instructorAvatarUrl;
    }

    @SerializedName("uid")
    public String uid;

    public Schedule()
    {
    }

    /**
     * True when both start and stop are null; no other field is checked.
     */
    public boolean isNull()
    {
        return start == null && stop == null;
    }

    /**
     * Copies location, start, stop and date. uid, dayOfWeek, startHour and the other JSON fields
     * keep their defaults. Without an instructor, or without a thumb, the avatar fields stay null
     * or 0, so getInstructorAvatar then returns null.
     */
    public Schedule(ScheduleHoliday holiday)
    {
        location = holiday.location;
        start = holiday.start;
        stop = holiday.stop;
        date = holiday.date;
        if (holiday.instructor != null)
        {
            instructorName = holiday.instructor.getFullName();
            SimpleProfile instructor = holiday.instructor;
            instructorId = instructor._id;
            MediaSimple thumb = instructor.getThumb();
            if (thumb != null)
            {
                instructorAvatarCloudId = thumb.cloudinary_id;
                instructorAvatarCloudName = thumb.cloudinary_name;
                // Width and height are narrowed to int, the type the avatar fields and the URL
                // builder use.
                instructorAvatarW = (int) thumb.width;
                instructorAvatarH = (int) thumb.height;
            }
        }
    }
}
