/*
 * Holds a user's settings, which Gson fills using the SerializedName keys, and carries them
 * through Android Parcels. The will-be-at window is stored as two Dates. setWillBeAt(int) builds
 * both dates for today from one of three slot hours, and getWillBeAtStartHour maps a same-day
 * start back to its slot. Static helpers build patch request bodies for the "poi" target from
 * settings paths. The parcel code writes enums as ordinals and dates as epoch milliseconds, using
 * -1 for null, and the studio only as its id. The String and int fields such as workout_str,
 * sensor_id and location are not parcelled.
 */
package de.lorletec.core.model.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import profile.option.LookingFor;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import app.util2.TextHelper;
import app.util2.EmptyChecks;

import app.model3.PresenceStatus;
import app.model3.Gender;

import app.action.PatchOperation;

import app.patch.ApiPatchUtils;

public class UserSettings implements Parcelable {

    private static final int DEFAULT_TIME_VALUE = 0;

    @SerializedName("will_be_at_time_till")
    private Date willBeAtTimeTill;

    @SerializedName("will_be_at_time")
    private Date willBeAtTime;

    public String workout_str;
    public String nutrition_str;

    private Workout workout;
    @SerializedName("polar_device")
    public String polar_device;
    public String sensor_id;
    public int training_heart_rate;
    public BaseIdModel studio;
    public String location;
    @SerializedName("gender_preference")
    public GenderPreference gender_preference;

    @Deprecated
    private String country;

    @SerializedName("looking_for")
    private LookingFor lookingFor;

    @SerializedName("at_poi")
    private String atPoi;

    @SerializedName("will_be_at_poi")
    private String willBeAtPoi;

    @SerializedName("vacation_start")
    private Date vacationStart;

    @SerializedName("vacation_end")
    private Date vacationEnd;

    private Gender gender;
    private PresenceStatus status;

    public String getAtPoi() {
        return atPoi;
    }

    public String getCountry() {
        return country;
    }

    public Gender getGender() {
        return gender;
    }

    public LookingFor getLookingFor() {
        return lookingFor;
    }

    public PresenceStatus getStatus() {
        return status;
    }

    public String getStudioId() {
        // Yields null when no studio is set, rather than failing on the missing object.
        return studio == null ? null : studio._id;
    }

    public Date getVacationEnd() {
        return vacationEnd;
    }

    public Date getVacationStart() {
        return vacationStart;
    }

    public String getWillBeAtPoi() {
        return willBeAtPoi;
    }

    /**
     * @return 10, 16, 22 or null
     */
    public Integer getWillBeAtStartHour() {
        // Returns a slot only when the start date is today and its hour is exactly 10, 16 or 22.
        // For example, today at 16:00 gives 16, while today at 13:00, or 16:00 yesterday, gives
        // null.
        if (willBeAtTime != null) {
            LocalDate dt = LocalDate.now();
            // check if the date is today:
            if (dt.equals(LocalDate.fromDateFields(willBeAtTime))) {
                LocalTime startTime = LocalTime.fromDateFields(willBeAtTime);
                switch (startTime.getHourOfDay()) {
                    case WILL_BE_AT_EARLY:
                        return WILL_BE_AT_EARLY;
                    case WILL_BE_AT_MEDIUM:
                        return WILL_BE_AT_MEDIUM;
                    case WILL_BE_AT_LATE:
                        return WILL_BE_AT_LATE;
                }
            }
        }
        return null;
    }

    public Integer getWillBeAtStartHourSafe() {
        Integer startHour = getWillBeAtStartHour();
        // Gives -1 instead of null, so callers can compare against plain ints without a null
        // check.
        return startHour == null ? -1 : startHour;
    }

    public Date getWillBeAtTime() {
        return willBeAtTime;
    }

    public Date getWillBeAtTimeTill() {
        return willBeAtTimeTill;
    }

    public Workout getWorkout() {
        return workout;
    }

    public boolean isSeekingPartner() {
        // With no workout set, the user counts as not seeking a partner.
        return workout == null ? false : workout.seekForTrainingPartner;
    }

    public void setAtPoi(String atPoi) {
        this.atPoi = atPoi;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setLookingFor(LookingFor lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setStatus(PresenceStatus status) {
        this.status = status;
    }

    public void setVacationEnd(Date vacationEnd) {
        this.vacationEnd = vacationEnd;
    }

    public void setVacationStart(Date vacationStart) {
        this.vacationStart = vacationStart;
    }

    public void setWillBeAt(int hour) {
        Calendar fromDate = Calendar.getInstance();
        fromDate.setTimeZone(TimeZone.getDefault());

        // Any hour other than the three slot constants leaves both will-be-at dates unchanged.
        switch (hour) {
            // EARLY => 10-16 Uhr
            case WILL_BE_AT_EARLY:
                setWillBeAt(fromDate, WILL_BE_AT_EARLY, WILL_BE_AT_MEDIUM);
                break;

            // MEDIUM => 16 - 22 Uhr
            case WILL_BE_AT_MEDIUM:
                setWillBeAt(fromDate, WILL_BE_AT_MEDIUM, WILL_BE_AT_LATE);
                break;

            // LATE => 22 - 04 Uhr
            case WILL_BE_AT_LATE:
                setWillBeAt(fromDate, WILL_BE_AT_LATE, WILL_BE_AT_LATE_END);

                // The helper set the end to 04:00 on the same day as the 22:00 start. Moving
                // forward one day turns, for example, today 22:00 to today 04:00 into today 22:00
                // to tomorrow 04:00.
                fromDate.setTime(willBeAtTimeTill);
                // add a day for the new end time
                fromDate.set(Calendar.DAY_OF_YEAR, fromDate.get(Calendar.DAY_OF_YEAR) + 1);
                willBeAtTimeTill = fromDate.getTime();
                break;
        }
    }

    public void setWillBeAtPoi(String willBeAtPoi) {
        this.willBeAtPoi = willBeAtPoi;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    /**
     * Removes the field "at_poi"
     *
     * @return The Patch body
     */
    public static RequestBody createDeletePatchAtPoi() {
        return patchStudioDelete("at_poi");
    }

    /**
     * Removes the fields "will_be_at_poi", "will_be_at_time" and "will_be_at_time_till"
     *
     * @return The Patch body
     */
    public static RequestBody createDeletePatchWillBeAtPoi() {
        // The slot location and both window dates are removed in one patch, so none of them is
        // left behind on its own.
        return patchStudioDelete("will_be_at_poi", "will_be_at_time", "will_be_at_time_till");
    }

    /**
     * Reset the studio for the user.
     *
     * @return The Patch body
     */
    public static RequestBody patchStudioDelete() {
        return patchStudioDelete("studio");
    }

    /**
     * @param gson     The current instance of {@link Gson}
     * @param settings The settings
     * @return The Patch body or null
     */
    public static RequestBody patchStudioReplace(Gson gson, UserSettings settings) {
        // A replace operation is only added for fields that are set, so null fields keep their
        // server values.
        List<PatchOperation> operations = new ArrayList<>();
        if (settings.getWillBeAtTimeTill() != null) {
            operations.add(PatchOperation.replace("settings/will_be_at_time_till", settings.getWillBeAtTimeTill()));
        }
        if (settings.getWillBeAtTime() != null) {
            operations.add(PatchOperation.replace("settings/will_be_at_time", settings.getWillBeAtTime()));
        }
        if (settings.getWillBeAtPoi() != null) {
            operations.add(PatchOperation.replace("settings/will_be_at_poi", settings.getWillBeAtPoi()));
        }
        if (settings.getAtPoi() != null) {
            operations.add(PatchOperation.replace("settings/at_poi", settings.getAtPoi()));
        }
        // Without a studio that has a non-empty id, null is returned, even if time or poi
        // operations were collected above.
        if (settings.studio != null && !EmptyChecks.isEmptyString(settings.studio._id)) {
            // add studio replace
            ApiPatchUtils.addStudioChanges(operations, settings.studio, true);
            String body = gson.toJson(operations);
            return ApiPatchUtils.buildPatchRequest(body, "poi");
        }
        return null;
    }

    /**
     * Each name becomes one remove operation under /settings/. For example, "at_poi" gives
     * [{"op":"remove","path":"/settings/at_poi"}], and several names are joined with commas inside
     * a single array.
     */
    public static RequestBody patchStudioDelete(String... names) {
        List<String> removals = new ArrayList<>(names.length);
        for (String name : names) {
            removals.add(String.format("{\"op\":\"remove\",\"path\":\"/settings/%s\"}", name));
        }
        String removeList = String.format("[%s]", TextHelper.joinCommaList(removals));
        return ApiPatchUtils.buildPatchRequest(removeList, "poi");
    }

    /**
     * Takes today's date from the calendar and zeroes minutes, seconds and milliseconds. EARLY
     * thus becomes 10:00:00.000 to 16:00:00.000 on the same day.
     */
    private void setWillBeAt(Calendar fromDate, int from, int to) {
        fromDate.set(Calendar.HOUR_OF_DAY, from);
        fromDate.set(Calendar.MINUTE, DEFAULT_TIME_VALUE);
        fromDate.set(Calendar.SECOND, DEFAULT_TIME_VALUE);
        fromDate.set(Calendar.MILLISECOND, DEFAULT_TIME_VALUE);
        willBeAtTime = fromDate.getTime();

        // Only the hour changes for the end, so start and end share the day, and an end hour below
        // the start hour lands before the start.
        fromDate.set(Calendar.HOUR_OF_DAY, to);
        willBeAtTimeTill = fromDate.getTime();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        // -1 marks null. Any real ordinal is 0 or more, so the two cannot collide.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        // Only the studio id is parcelled; any other studio data is lost across a parcel.
        dest.writeString(this.studio == null ? null : this.studio._id);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.lookingFor == null ? -1 : this.lookingFor.ordinal());
        dest.writeString(this.atPoi);
        dest.writeString(this.willBeAtPoi);
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(this.willBeAtTime != null ? this.willBeAtTime.getTime() : -1);
        dest.writeLong(this.willBeAtTimeTill != null ? this.willBeAtTimeTill.getTime() : -1);
        dest.writeLong(this.vacationStart != null ? this.vacationStart.getTime() : -1);
        dest.writeLong(this.vacationEnd != null ? this.vacationEnd.getTime() : -1);
        dest.writeParcelable(this.workout, 0);
        dest.writeInt(this.gender_preference == null ? -1 : this.gender_preference.ordinal());
    }

    public UserSettings() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, because a Parcel holds no field names.
     */
    protected UserSettings(Parcel in) {
        this.country = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        String tmpStudio = in.readString();
        // The studio is rebuilt from its id alone.
        this.studio = tmpStudio == null ? null : new BaseIdModel(tmpStudio);
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : PresenceStatus.values()[tmpStatus];
        int tmpLookingFor = in.readInt();
        this.lookingFor = tmpLookingFor == -1 ? null : LookingFor.values()[tmpLookingFor];
        this.atPoi = in.readString();
        this.willBeAtPoi = in.readString();
        long tmpWillBeAtTime = in.readLong();
        this.willBeAtTime = tmpWillBeAtTime == -1 ? null : new Date(tmpWillBeAtTime);
        long tmpWillBeAtTimeTill = in.readLong();
        this.willBeAtTimeTill = tmpWillBeAtTimeTill == -1 ? null : new Date(tmpWillBeAtTimeTill);
        long tmpVacationStart = in.readLong();
        this.vacationStart = tmpVacationStart == -1 ? null : new Date(tmpVacationStart);
        long tmpVacationEnd = in.readLong();
        this.vacationEnd = tmpVacationEnd == -1 ? null : new Date(tmpVacationEnd);
        // Workout's own class loader is needed to recreate the nested Parcelable written with
        // writeParcelable.
        this.workout = in.readParcelable(Workout.class.getClassLoader());
        int tmpGender_preference = in.readInt();
        this.gender_preference = tmpGender_preference == -1 ? null : GenderPreference.values()[tmpGender_preference];
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };


    /**
     * Start hours of the three will-be-at slots; each slot ends where the next one starts.
     */
    public static final int WILL_BE_AT_EARLY = 10;
    public static final int WILL_BE_AT_MEDIUM = 16;
    public static final int WILL_BE_AT_LATE = 22;
    /**
     * The late slot's end hour, which falls on the day after its 22:00 start.
     */
    public static final int WILL_BE_AT_LATE_END = 4;


    public enum Distance implements TitleValue {
        /**
         * The SerializedName values map the JSON strings "5" to "100" onto these constants.
         */
        @SerializedName("5")
        km_5(R.string.km_5, 5),
        @SerializedName("10")
        km_10(R.string.km_10, 10),
        @SerializedName("25")
        km_25(R.string.km_25, 25),
        @SerializedName("50")
        km_50(R.string.km_50, 50),
        @SerializedName("100")
        km_100(R.string.km_100, 100);

        private final int descriptionResId;
        private final int distanceValue;

        Distance(int descriptionResId, int distanceValue) {
            this.descriptionResId = descriptionResId;
            this.distanceValue = distanceValue;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(descriptionResId);
        }

        @Override
        public int getValue() {
            return descriptionResId;
        }

        /**
         * The distance in kilometres, taken from the constructor's second argument.
         */
        public double getDistanceValue() {
            return distanceValue;
        }
    }
}
