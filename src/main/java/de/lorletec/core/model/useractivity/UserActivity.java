/*
 * Models one user activity: a stream post, chat message, event or imported workout. Gson fills it
 * from JSON through the SerializedName keys, and Android moves it between components as a
 * Parcelable. Workout figures are read from workout_data and turned into seconds, km, km/h and
 * min/km for StreamItem rows. getTags matches @-mentions in the body against the referenced POIs,
 * profiles and custom tags, and caches the result in the transient tagsMap and tags fields. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them; any field
 * added to one side needs the same position on the other.
 */
package de.lorletec.core.model.useractivity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.banner.Banner;

import app.streammessage.SystemMessageType;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.CaloriesData;
import de.lorletec.api.modelnoproguard.activity.HeartRateSample;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.RatingCriteria;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.SleepSummary;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.activity.Settings;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.Parcels;

import logging.Logger2;

import org.joda.time.Period;

import com.google.gson.annotations.SerializedName;

import app.util2.EmptyChecks;
import app.util2.NumberParser;

import app.workout3.ActivityCategory;
import app.workout3.CyclingSportType;
import app.workout3.Sport;

/**
 * Fields such as _id, media, created and type are not declared here, so they come from
 * BaseMediaModel; the Parcel constructor and writeToParcel call the superclass first so its part
 * of the parcel comes before this class's fields.
 */
public class UserActivity extends BaseMediaModel implements Parcelable {
    public enum StatusEventRsvp { yes, no, maybe }

    /**
     * Only the id of the target; the resolved target object is read through
     * references.getTarget(), and hasTarget() checks that object, not this id.
     */
    @SerializedName("target")
    public String targetId;

    /**
     * Raw owner id from JSON; getOwnerUserId() uses the owner Profile in references instead, so
     * the two can differ or one can be null.
     */
    @SerializedName("owner")
    private String ownerId;
    public boolean is_imported;

    public LabeledValue meal_data;
    @SerializedName("calories_data")
    public CaloriesData calories_data;
    @SerializedName("meal_template")
    public String meal_template;

    public ShowTargetObject show_target;
    @SerializedName("sleep_data")
    public SleepSummary sleep_data;

    /** data for all kind of workouts */
    public WorkoutData workout_data;

    /** data for all kind of import of workouts */
    public WorkoutImport workout_import;



    /**
     * Unboxes workout_data.rpm and gives 0 when either the data block or the value is absent.
     */
    public float rpm() { return workout_data != null && workout_data.rpm != null ? workout_data.rpm : 0; }

    /**
     * Returns the WorkoutData list itself, so changes by a caller show up in workout_data; null
     * when there are no samples.
     */
    public List<HeartRateSample> bpm() {
        if (workout_data != null && workout_data.bpm != null) {
            return workout_data.bpm;
        }
        return null;
    }

    @SerializedName("body_num_detailed")
    public RatingCriteria bodyNumDetailed;

    @SerializedName("body_str")
    private String body;

    /**
     * Nullable on purpose so missing JSON stays distinguishable; getBodyNum() hides the null as 0.
     */
    @SerializedName("body_num")
    private Float bodyNum;

    @SerializedName("activity_type")
    private ActivityType activityType;

    @SerializedName("sub_type")
    public String subType;

    public boolean exclude_from_timeline;

    public int day;

    public Settings settings;

    public References references;

    @SerializedName("date_send")
    private Date sentDate;
    @SerializedName("date_read")
    private Date readDate;
    @SerializedName("date_received")
    private Date receivedDate;
    @SerializedName("occurred_at")
    public Date occurredAt;

    @SerializedName("is_removed_by")
    private List<String>    removedByUser;

    @SerializedName("is_send")
    private boolean sent;
    @SerializedName("is_read")
    private boolean read;
    @SerializedName("is_received")
    private boolean received;

    @SerializedName("is_deleted")
    public boolean is_deleted;

    public Date event_start;
    public Date event_end;

    private String status;
    private String name;
    private String duration;

    @SerializedName("has_video")
    private Boolean hasVideo;

    /**
     * transient, so Gson skips it and writeToParcel does not write it either; it only lives on
     * this instance.
     */
    public transient String channel;

    @SerializedName("notification_read")
    public  List<String> notification_read;

    /**
     * getChildActivities() prefers this list over targetPosts when both are set.
     */
    @SerializedName("dailyPosts")
    public ArrayList<UserActivity> dailyPosts;

    @SerializedName("targetPosts")
    public ArrayList<UserActivity> targetPosts;

    /**
     * transient and not parceled, so it is only filled locally.
     */
    public transient ArrayList<Image> images;

    public UserActivity() {
    }

    /**
     * writeToParcel writes only the fields it lists, and this constructor reads them back in the
     * same order. workout_data, workout_import, sleep_data, meal and calorie data, the child post
     * lists and the public event and flag fields are not in the parcel, so an instance rebuilt
     * here has them at their defaults.
     */
    protected UserActivity(Parcel in) {
        super(in);
        status = in.readString();
        body = in.readString();
        int tmpActivityType = in.readInt();
        // -1 is what writeToParcel writes for a null activityType; any other value is an ordinal,
        // so reordering ActivityType constants changes what old parcels decode to.
        this.activityType = tmpActivityType == -1 || tmpActivityType > ActivityType.values().length ? null : ActivityType.values()[tmpActivityType];
        this.targetId = in.readString();
        this.ownerId = in.readString();
        this.references = in.readParcelable(References.class.getClassLoader());
        this.bodyNumDetailed = in.readParcelable(RatingCriteria.class.getClassLoader());


        // Dates travel as epoch milliseconds with -1 standing for null, so a Date whose getTime()
        // is exactly -1 would come back as null.
        long tmpDateSend = in.readLong();
        this.sentDate = tmpDateSend == -1 ? null : new Date(tmpDateSend);
        long tmpDateRead = in.readLong();
        this.readDate = tmpDateRead == -1 ? null : new Date(tmpDateRead);
        long tmpDateReceived = in.readLong();
        this.receivedDate = tmpDateReceived == -1 ? null : new Date(tmpDateReceived);
        long tmpDateOccurredAt = in.readLong();
        this.occurredAt = tmpDateOccurredAt == -1 ? null : new Date(tmpDateOccurredAt);
        this.removedByUser = in.createStringArrayList();
        // Booleans are stored as one byte each; any non-zero byte reads as true.
        this.sent = in.readByte() != 0;
        this.read = in.readByte() != 0;
        this.received = in.readByte() != 0;
        // readValue pairs with writeValue, which keeps a null bodyNum null instead of turning it
        // into 0.
        this.bodyNum = (Float) in.readValue(Float.class.getClassLoader());
        this.subType = in.readString();
        this.name = in.readString();
        this.duration = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        // The slot holds a Parceler wrapper, so it has to be unwrapped to get the ShowTargetObject
        // back.
        this.show_target = (ShowTargetObject) Parcels.unwrap(in.readParcelable(ShowTargetObject.class.getClassLoader()));
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Sets the flag and the date together; a null readDate still leaves the activity marked as
     * read.
     */
    public void markAsRead(Date readDate) {
        read = true;
        this.readDate = readDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Identity is _id alone, so two instances with different content but the same id are
        // equal; _id must be non-null on the receiver.
        return object instanceof UserActivity && _id.equals(((UserActivity) object).getId());
    }

    public Float getBodyNum() {
        // The ternary unboxes to float, so a missing value comes back as 0f, never null.
        return bodyNum == null ? 0 : bodyNum;
    }

    public void setBodyNum(Float bodyNum) {
        this.bodyNum = bodyNum;
    }

    /**
     * Both conditions must hold: the settings flag marks a bot message, and only the one whose _id
     * is the literal "botInitialMessage" counts as the initial one.
     */
    public boolean isChatBotInitialMessage() {
        if (settings == null) {
            return false;
        }
        if (settings.isChatBotMessage) {
            return "botInitialMessage".equals(_id);
        }
        return false;
    }

    public boolean isChatBotMessage() {
        if (settings == null) {
            return false;
        }
        return settings.isChatBotMessage;
    }

    /**
     * Returns true, if UserActivity is a system message we should not display e.g. in
     * the chat.
     */
    public boolean isHiddenMessage() {
        // Chat bot messages are never hidden, even when settings also reports them as system
        // messages.
        if (settings == null) {
            return false;
        }
        if (settings.isChatBotMessage) {
            return false;
        }
        return settings.isSystemMessage();
    }

    /**
     * Same as isHiddenMessage() except that chat bot messages can also return true here.
     */
    public boolean isSystemMessage() {
        if (settings == null) {
            return false;
        }
        return settings.isSystemMessage();
    }

    /** returns {@link SystemMessageType#UNKNOWN} or the localized message, if {@link #isSystemMessage} */
    public SystemMessageType getChatSystemMessageType() {
        // With no settings the type is UNKNOWN; otherwise Settings decides, including for
        // activities that are not system messages.
        if (settings == null) {
            return SystemMessageType.UNKNOWN;
        }
        return settings.getChatSystemMessageLocalization();
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * dailyPosts wins when both lists are set; null when neither is set, so callers must check.
     */
    public List<UserActivity> getChildActivities() {
        if (dailyPosts != null) {
            return dailyPosts;
        }

        if (targetPosts != null) {
            return targetPosts;
        }

        return null;
    }

    public Date getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(Date occurredAt) {
        this.occurredAt = occurredAt;
    }

    /**
     * Returns the date for this {@link UserActivity}.
     * Uses {@link #occurredAt}. If that is null, {@code created} is returned.
     */
    public Date getOccurredAtSafe() {
        return occurredAt == null ? created : occurredAt;
    }

    @Override
    public String toString() {
        // Only the id and media are printed, which keeps log lines short for activities with large
        // bodies.
        return _id + " media=" + media;
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public Profile getOwner() {
        return references != null ? this.references.getOwner() : null;
    }

    /**
     * Creates References on demand so an owner can be set on an activity that came without
     * references.
     */
    public void setOwner(Profile profile) {
        if (references == null) {
            references = new References();
        }
        references.setOwner(profile);
    }

    public ActivityItem getTarget() {
        return references == null ? null : this.references.getTarget();
    }

    public RelationsObjects getRelationsObjects() {
        return references == null ? null : references.getRelationsObjects();
    }

    /**
     * The empty References returned for a null field is not stored, so changes made to it are
     * lost.
     */
    @Deprecated
    public References getSafeReferences() {
        return references != null ? references : new References();
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean hasTarget() {
        return references != null && references.getTarget() != null;
    }

    public Boolean hasVideo() {
        return hasVideo == null ? Boolean.FALSE : hasVideo;
    }

    @Deprecated
    public MediaContainer getSafeMedia() {
        // Unlike getSafeReferences(), the new empty container is stored, so later calls and the
        // parcel see the same instance.
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Reads the user id from the owner Profile in references, not from ownerId.
     */
    public String getOwnerUserId() {
        if (references != null && references.getOwner() != null) {
            return references.getOwner().getUser();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(body);
        // Writes -1 for null so the reader can tell it apart from ordinal 0.
        dest.writeInt(activityType == null ? -1 : activityType.ordinal());
        dest.writeString(targetId);
        dest.writeString(ownerId);
        dest.writeParcelable(references, 0);
        dest.writeParcelable(bodyNumDetailed, 0);
        // Same -1 sentinel for a null date as the Parcel constructor expects, in the order sent,
        // read, received, occurred.
        dest.writeLong(sentDate != null ? sentDate.getTime() : -1);
        dest.writeLong(readDate != null ? readDate.getTime() : -1);
        dest.writeLong(receivedDate != null ? receivedDate.getTime() : -1);
        dest.writeLong(occurredAt != null ? occurredAt.getTime() : -1);
        dest.writeStringList(removedByUser);
        dest.writeByte(sent ? (byte) 1 : (byte) 0);
        dest.writeByte(read ? (byte) 1 : (byte) 0);
        dest.writeByte(received ? (byte) 1 : (byte) 0);

        // writeValue tags the value's type, so a null Float survives the round trip.
        dest.writeValue(bodyNum);
        dest.writeString(subType);
        dest.writeString(name);
        dest.writeString(duration);
        dest.writeParcelable(settings, 0);
        // show_target goes through Parcels in both directions. The read side must unwrap with
        // Parcels.unwrap to get a ShowTargetObject back.
        dest.writeParcelable(Parcels.wrap(show_target), 0);
    }

    public static final Parcelable.Creator<UserActivity> CREATOR = new Parcelable.Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel source) {
            return new UserActivity(source);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };

    /** builds an ad activity from a banner */
    public UserActivity(Banner banner) {
        // Ad entries only get a type and a media container built from the banner; every other
        // field keeps its default.
        this.type = "AD";
        this.media = new MediaContainer(new Media(banner), null, null);
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public List<String> getRemovedByUser() {
        return removedByUser;
    }

    public void setRemovedByUser(List<String> removedByUser) {
        this.removedByUser = removedByUser;
    }

    /**
     * A null or empty list means no user has removed the activity, so this returns false.
     */
    public boolean isRemovedByUser(String userId) {
        if (!EmptyChecks.isEmptyCollection(removedByUser)) {
            return removedByUser.contains(userId);
        }

        return false;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceived() {
        return received;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getSpeed() {
        return workout_data != null && workout_data.speed != null ? workout_data.speed : 0f;
    }

    /**
     * Falls back to workout_data.activity when sport_type is empty, so the result can still be
     * null or empty.
     */
    public String getSportType() {
        if (workout_data == null) {
            return null;
        }
        if (EmptyChecks.isEmptyString(workout_data.sport_type)) {
            return workout_data.activity;
        }
        return workout_data.sport_type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public float getSteps() {
        return workout_data == null ? 0 : workout_data.getSteps();
    }

    public String getStepsStr() {
        return workout_data == null ? "0" : workout_data.getStepsText();
    }

    public float getDistance() {
        return workout_data == null ? 0 : workout_data.getDistance();
    }

    /** distance converted to km and formatted with {@link java.util.Locale#ROOT} */
    public String getDistanceKmStr() {
        // Distance is divided by 1000, so 5234 m gives "5.23"; Locale.ROOT always uses a dot as
        // the separator.
        return String.format(Locale.ROOT, "%.2f", getDistance() / 1000f);
    }

    /** returns an 0 or the watt value */
    public float watt() {
        return workout_data != null && workout_data.watt != null ? workout_data.watt : 0;
    }

    public float getCaloriesVal() {
        return workout_data == null ? 0 : workout_data.getCalories();
    }

    /** TODO maybe caching */
    public CharSequence getCalories() {
        // Rounds to a whole number, e.g. 123.6 gives "124".
        return workout_data == null ? "0" : String.format(Locale.ROOT, "%.0f", workout_data.getCalories());
    }

    /** returns its property {@link WorkoutData#getNonZeroCalories()} or 0 */
    public Float getCaloriesRaw() {
        return workout_data == null ? Float.valueOf(0f) : workout_data.getNonZeroCalories();
    }

    public int getDurationSec() {
        // Whether the stored number is milliseconds depends on the import kind, see
        // isImportDurationMsec().
        return getDurationSec(isImportDurationMsec());
    }

    /**
     * decides on the duration type
     *
     * @return duration in seconds
     */
    public int getDurationSec(boolean msec) {
        // A missing duration counts as zero seconds.
        if (duration == null) {
            return 0;
        }

        // ISO-8601 period strings start with "P": "PT1H30M" gives 5400. Periods with years or
        // months cannot be turned into standard seconds; that exception is logged and 0 is
        // returned.
        if (duration.startsWith("P")) {
            try {
                return Period.parse(duration).toStandardSeconds().getSeconds();
            } catch (Exception e) {
                Logger2.logError(e, "getDurationSec: Period.parse %s", duration);
                return 0;
            }
        }

        // Any other string is treated as a plain integer; with msec set, "90500" becomes 90
        // through integer division.
        int i = NumberParser.parseIntSafe(duration);
         if (msec) {
             return i / 1000;
         }
         return i;
    }

    /** returns its property {@link WorkoutData#getPace()} or 0 */
    public float getPaceRaw() {
        return workout_data == null ? 0 : workout_data.getPace();
    }

    public float getPace() {
        return getPace(isImportDurationMsec());
    }

    /**
     * calculates pace if not given and returns it in min/km
     */
    public float getPace(boolean msec) {
        if (workout_data == null) {
            return 0;
        }

        // A stored pace is used as is. Only a zero pace with a positive distance is derived: 1800
        // s over 5000 m gives 30 min / 5 km = 6 min/km.
        float pace = workout_data.getPace();
        if (pace == 0 && workout_data.getDistance() > 0) {
            return getDurationSec(msec) / 60f/*min*/ / (workout_data.getDistance() / 1000f);
        }

        return pace;
    }

    public float getHr() {
        return workout_data == null ? 0 : workout_data.getHeartbeat();
    }

    /**
     * Updates the stream item
     * @param item which can be updated
     * @param streamItemType
     * @param useDuration
     * @param useDistance
     */
    public void toStreamItem(StreamItem item, StreamItemType streamItemType, boolean useDuration, boolean useDistance) {
        // Only the fields chosen by the flags are written; with useDuration or useDistance false,
        // woDurationSec or woDistance keep whatever the item already held.
        item.woSportType = getSportType();

        if (useDuration) {
            // The milliseconds choice comes from the stream item type passed in, not from
            // isImportDurationMsec().
            item.woDurationSec = getDurationSec(streamItemType == StreamItemType.import_runtastic);
        }

        // Calories are rounded, while steps and heartbeat below are cut off by the int cast.
        item.woCalories = Math.round(getCaloriesVal());

        if (useDistance) {
            item.woDistance = getDistance() / 1000f; // in km
        }

        item.woSteps = (int) getSteps();

        item.woSpeed = getSpeed();
        // The fallback runs only when both flags are set, so item.woDistance and
        // item.woDurationSec were written above: 10 km in 3600 s gives 10 km/h.
        if (item.woSpeed == 0 && useDistance && useDuration && item.woDistance > 0 && item.woDurationSec > 0) {
            // calc speed in km/h from distance (km) and duration (s)
            item.woSpeed = item.woDistance / item.woDurationSec * 3600f;
        }

        item.woPace = getPaceRaw();
        // Same inputs as the speed fallback: 3600 s over 10 km gives 60 min / 10 = 6 min/km.
        if (item.woPace == 0 && useDuration && useDistance && item.woDurationSec != 0 && item.woDistance != 0) {
            // calc pace in min/km from duration and distance
            item.woPace = item.woDurationSec / 60f / (item.woDistance);
        }

        item.woHeartbeat = (int) getHr();
    }

    public StreamItemType getImportType() {
        if (workout_import != null) {
            // The activity type name, or null, is passed on to the import so it can pick the
            // stream item type.
            return workout_import.toStreamItemType(activityType == null ? null : activityType.getName());
        }
        // Any activity without import data is reported as import_not_import.
        return StreamItemType.import_not_import;
    }

    public String getSportType(Context context) {
        String st = getSportType();
        // An empty or missing sport type gives null rather than an empty label.
        if (EmptyChecks.isEmptyString(st)) {
            return null;
        }

        // Each import kind keeps sport types in its own vocabulary, so the matching enum parses
        // the string and supplies its string resource; other activities return the raw string.
        if (workout_import != null) {
            if (workout_import.isRuntastic()) {
                Sport sport = Sport.parse(st);
                return context.getString(sport.titleRes);
            } else if (workout_import.isGfit()) {
                CyclingSportType cyclingSportType = CyclingSportType.parse(st);
                return context.getString(cyclingSportType.getTitleRes());
            } else if (workout_import.isHkit()) {
                ActivityCategory activityCategory = ActivityCategory.parse(st);
                return context.getString(activityCategory.titleRes);
            }
        }
        return st;
    }

    public boolean isImportDurationMsec() {
        // Only imports checked by isRuntastic() store durations in milliseconds; every other
        // activity stores seconds or a period string.
        return workout_import != null && workout_import.isRuntastic();
    }

    public ArrayList<AutoSuggest> getTags() {
        RelationsObjects ra = getRelationsObjects();
        // Without references or relation objects, the tags field is returned unchanged; it is null
        // before the first full build and may still hold an earlier result.
        if (getReferences() == null || ra == null) {
            return tags;
        }

        List<Poi> pois = ra.getPois();
        List<Profile> profiles = ra.getProfiles();
        List<CustomTag> activity_tags = ra.getActivity_tags();
        List<CustomTag> relations_activity_tags = getReferences().relations_activity_tags;

        // The map and list are rebuilt only when at least one source list exists.
        if (pois == null
                && profiles == null
                && activity_tags == null
                && relations_activity_tags == null) {
            return tags;
        }

        tags = new ArrayList<>();

        // longest result matches first
        tagsMap = new TreeMap<>((lhs, rhs) -> {
            if (lhs.length() == rhs.length()) {
                return lhs.compareTo(rhs);
            }
            return - Integer.compare(lhs.length(), rhs.length());
        });

        if (pois != null) {
            for (Poi poi : pois) {
                // Keys are "@" plus the id or username; a later source with the same key replaces
                // an earlier entry in the map.
                tagsMap.put("@" + poi.refId, poi);
            }
        }
        if (profiles != null) {
            for (Profile profile : profiles) {
                tagsMap.put("@" + profile.getUsername(), profile);
            }
        }
        if (activity_tags != null) {
            for (CustomTag ct : activity_tags) {
                tagsMap.put("@" + ct.refId, ct);
            }
        } else if (relations_activity_tags != null) {
            for (CustomTag ct : relations_activity_tags) {
                tagsMap.put("@" + ct.refId, ct);
            }
        }

        // if no body - all tags goes directly into separate tags
        if (EmptyChecks.isEmptyString(body)) {
            // With an empty body nothing can be inline, so every tag becomes a separate tag and
            // the map ends up empty.
            for (Object ct : tagsMap.values()) {
                addToSeparateTags(ct);
            }
            tagsMap.clear();
        } else {
            Iterator<Map.Entry<String, Object>> iterator = tagsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                // indexOf finds the first occurrence, and only the character after that occurrence
                // decides whether the tag counts as used inline.
                int k = body.indexOf(key);
                if (k < 0) {
                    // when we did not find the tag, then we add it as separated tag
                    addToSeparateTags(entry.getValue());
                    iterator.remove();
                    continue;
                }

                k += key.length();
                // A match that ends the body counts as used. Example: in "hi @ann_b x", "@ann_b"
                // is followed by a space and stays in the map, while "@ann" is followed by '_' and
                // moves to tags.
                if (body.length() != k) {
                    // as soon as the tag is followed by a space (or line break), then we treat it as used
                    // so we do not add it as separated tag below
                    char c = body.charAt(k);
                    if (c != ' ' && c != '\n') {
                        // we did find the tag - but it's part of a longer tag or a longer word, so
                        // we treat it also as unused -> so it goes to separate tags
                        addToSeparateTags(entry.getValue());
                        iterator.remove();
                    }
                }
            }
        }

        // After this, tagsMap holds only the mentions used inline in the body, and tags holds
        // everything else.
        return tags;
    }

    /**
     * BaseModel is checked before CustomTag; an object that is neither is dropped without notice.
     */
    private void addToSeparateTags(Object object) {
        if (object instanceof BaseModel) {
            tags.add(new AutoSuggest((BaseModel) object));
        } else if (object instanceof CustomTag) {
            tags.add(new AutoSuggest((CustomTag) object));
        }
    }

    /** sorted by length. currently only filled in {@link #getTags()} */
    public transient TreeMap<String, Object> tagsMap;

    /** tags not used in {@link #body} - if {@link #body} is empty, then all tags goes into it */
    public transient ArrayList<AutoSuggest> tags;
}
