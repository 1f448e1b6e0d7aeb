/*
 * Models a point of interest read from JSON through Gson field names, carrying an address, opening
 * hours, a WGS84 coordinate pair, project links and media inherited from BaseTitleMediaModel.
 * Project lookups read from two sources: the raw id strings project, sub_project and
 * sub_sub_project, and the richer References object. Each getter picks its own order between these
 * sources. getSchedule merges regular hours with holiday entries on first use and caches the
 * result in the object. Instances are passed as Parcelables, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import app.booking.EventTitle;
import app.booking.TimeSlot;
import app.config.ApplicationSettings;
import app.config.ProjectDetails;
import app.feed.ImageUrls;
import app.feed.ModelConverter;
import app.model.TimeRange;
import app.professional.PoiBase;
import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;
import layout.Dimensions;
import logging.Logger2;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class Poi extends BaseTitleMediaModel implements Parcelable, PoiBase {

    // adress
    private String street;
    private String city;
    private String zip;
    private String country;

    @SerializedName("hours_schedule")
    private Hours hoursSchedule;
    /**
     * Filled on first use by getSchedule and kept afterwards; null means it has not been built
     * yet.
     */
    private List<TimeRange> schedule;

    // wgs84 latlng
    @SerializedName("loc")
    private double[] location;

    // list of services
    private List<String> services;

    // members of this POI
    private List<Profile> members;

    private float distance;

    private String phone;
    private String website;

    private Settings settings;

    private Social social;

    private References references;

    @SerializedName("place_type")
    private String placeType;

    @SerializedName("entry_price_str")
    private String entryPrice;

    /**
     * Set by setCategory; when non-null it takes precedence over the category from references in
     * getCategory.
     */
    private Category categoryCat;

    public String refId;

    public String sub_project;

    public String sub_sub_project;

    public String fenbevia_id;

    @SerializedName("holiday_schedule")
    public List<EventTitle> holiday_schedule;
    public String manager_profile;
    public ActionButton action_button;
    public List<TimeSlot> studio_utilization;
    public String terms_and_conds;
    public int checkins_number;
    public int maximum_checkins_number;
    public String esolution_id;
    public String terms;
    public String data_protection;
    public String default_lang;
    public String itunes_url;
    public String google_play_url;

    public Poi() {
    }


    /**
     * Copies only id, title, city, zip, street, location and media from the lighter PoiSimple, so
     * every other field keeps its default of null, 0 or false. Null input gives null.
     */
    public static Poi fromSimple(PoiSimple simple) {
        if (simple == null) {
            return null;
        }
        Poi poi = new Poi();
        poi._id = simple._id;
        poi.city = simple.city;
        poi.title = simple.title;
        poi.zip = simple.zip;
        poi.street = simple.street;
        poi.location = simple.location;
        poi.media = ModelConverter.toMediaContainer(simple.media);
        return poi;
    }

    /**
     * Whether this POI belongs to given {@code projectId}.<br/>
     * If {@code projectId} is null or empty then it will return {@code true}.
     *
     * @param projectId project ID to check
     * @return whether {@code projectId} is the project, sub project or sub sub project of this {@link Poi}-object
     */
    @SuppressWarnings("WeakerAccess")
    public boolean belongToProject(String projectId) {
        if (EmptyChecks.isEmptyString(projectId)) {
            return true;
        }
        // A null sub_project or sub_sub_project just fails its equals check instead of matching.
        return projectId.equals(project) || projectId.equals(sub_project) || projectId.equals(sub_sub_project);
    }

    /**
     * Turns each holiday entry into one TimeRange, so the output keeps the input's length and
     * order; the list must not be null because its size is read first. Entries with times take the
     * first pair as start and stop plus an optional second pair, while entries without times carry
     * only a date and a label.
     */
    public List<TimeRange> createHolidaySchedule(List<EventTitle> holidaySchedule) {
        ArrayList<TimeRange> list = new ArrayList<>(holidaySchedule.size());
        for (EventTitle eventTitle : holidaySchedule) {
            if (!EmptyChecks.isEmptyCollection(eventTitle.times)) {
                TimeRange timeRange = new TimeRange();
                // Joda reads the Date's fields in the default time zone and places the start of
                // that day in the same zone.
                timeRange.date = LocalDate.fromDateFields(eventTitle.date).toDateTimeAtStartOfDay();
                timeRange.label = eventTitle.getDisplayTitle();
                timeRange.start = eventTitle.times.get(0).start;
                timeRange.stop = eventTitle.times.get(0).stop;
                // At most two time pairs are kept: with three pairs, such as 08-10, 12-14 and
                // 16-18, the third is dropped.
                if (eventTitle.times.size() > 1) {
                    timeRange.secondStart = eventTitle.times.get(1).start;
                    timeRange.secondStop = eventTitle.times.get(1).stop;
                }
                list.add(timeRange);
            } else {
                TimeRange timeRange = new TimeRange();
                timeRange.date = LocalDate.fromDateFields(eventTitle.date).toDateTimeAtStartOfDay();
                timeRange.label = eventTitle.getDisplayTitle();
                list.add(timeRange);
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares projectId with the referenced project, sub project and sub sub project in that
     * order and returns the settings of the first match; with no references or no match the result
     * is null.
     */
    public ApplicationSettings getAppSettingsForProject(String projectId) {
        if (references == null) {
            return null;
        }
        if (references.project != null && references.project.id.equals(projectId)) {
            return references.project.application_settings;
        }
        if (references.subProject != null && references.subProject.id.equals(projectId)) {
            return references.subProject.application_settings;
        }
        if (references.subSubProject != null && references.subSubProject.id.equals(projectId)) {
            return references.subSubProject.application_settings;
        }
        return null;
    }

    public String getAppSubProject() {
        EmptyChecks.isEmptyString(project);
        if (!EmptyChecks.isEmptyString(sub_project)) return sub_project;
        if (!EmptyChecks.isEmptyString(sub_sub_project)) return sub_sub_project;
        return null;
    }
    public Category getCategory(){
        if (categoryCat != null) {
            return categoryCat;
        }
        if (references != null) {
            return references.getCategory();
        }
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns 0 for a null or empty list. Otherwise the first slot flagged is_current wins and the
     * int cast truncates its percentage, so 72.9 becomes 72; when no slot is flagged,
     * TimeSlot.getCurrentPercentage computes the value from the whole list.
     */
    public int getCurrentStudioUtilization() {
        if (EmptyChecks.isEmptyCollection(studio_utilization)) return 0;
        for (TimeSlot t : studio_utilization) {
            if (t.is_current)
                return (int) t.percentage;
        }
        return TimeSlot.getCurrentPercentage(studio_utilization);
    }

    /**
     * Prefers the sub sub project when its id is non-empty, otherwise falls back to the sub
     * project, which may itself be null; getSubProject uses the opposite order.
     */
    public ProjectDetails getDeepestSubProject() {
        if (references == null) {
            return null;
        }
        if (references.subSubProject != null && !EmptyChecks.isEmptyString(references.subSubProject.id)) {
            return references.subSubProject;
        }
        return references.subProject;
    }


    /**
     * Without references, the raw id strings are tried deepest first and empty ones are skipped,
     * with project returned last even if empty. With references, only the referenced objects are
     * consulted, and the id of the first one present is returned without an emptiness check.
     */
    public String getDeepestSubProjectId() {
        if (references == null) {
            if (!EmptyChecks.isEmptyString(sub_sub_project)) return sub_sub_project;
            if (!EmptyChecks.isEmptyString(sub_project)) return sub_project;

            return project;
        }
        if (references.subSubProject != null) {
            return references.subSubProject.id;
        }
        if (references.subProject != null) {
            return references.subProject.id;
        }
        if (references.project != null) {
            return references.project.id;
        }
        return null;
    }

    public float getDistance() {
        return distance;
    }

    public String getEntryPrice() {
        return entryPrice;
    }

    public String getHeaderOrThumbUrl(Dimensions dimensions) {
        if (media == null) {
            return null;
        }
        Media m = media.getHeaderOrThumbMedia();
        return m == null ? null : ImageUrls.getMediaUrl(m, dimensions);
    }

    @Override
    public String getId() {
        return _id;
    }

    /**
     * Looks only at the sub sub and sub project references, deepest first, and skips empty
     * livestream_project values; the top-level project is never consulted.
     */
    public String getLivestreamProject() {
        if (references == null) {
            return null;
        }
        if (references.subSubProject != null && !EmptyChecks.isEmptyString(references.subSubProject.livestream_project)) {
            return references.subSubProject.livestream_project;
        }
        if (references.subProject != null && !EmptyChecks.isEmptyString(references.subProject.livestream_project)) {
            return references.subProject.livestream_project;
        }
        return null;
    }

    public double[] getLocation() {
        return location;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public String getPhone() {
        return phone;
    }

    @SuppressWarnings("WeakerAccess")
    public LatLng getPosition() {
        // Needs exactly two values, read as latitude then longitude; a null array or any other
        // length gives null.
        if (location == null || location.length != 2) {
            return null;
        }

        return new LatLng(location[0], location[1]);
    }

    /**
     * The raw sub_sub_project string wins when non-empty, otherwise the id comes from references,
     * and the result is null when neither exists; getRealSubprojectId follows the same pattern one
     * level up.
     */
    public String getRealSubSubProjectId() {
        if (!EmptyChecks.isEmptyString(sub_sub_project)) {
            return sub_sub_project;
        }
        if (references != null && references.subSubProject != null) {
            return references.subSubProject.id;
        }
        return null;
    }

    public String getRealSubprojectId() {
        if (!EmptyChecks.isEmptyString(sub_project)) {
            return sub_project;
        }
        if (references != null && references.subProject != null) {
            return references.subProject.id;
        }
        return null;
    }

    public References getReferences() {
        return references;
    }

    /**
     * setMedia is called on the profile object that references returned, replacing its media with
     * this POI's media when inflate is true or the profile has no thumbnail; the result is null
     * without references or a manager profile.
     */
    public Profile getReferencesManagerProfile(boolean inflate) {
        if (references == null) {
            return null;
        }
        Profile p = references.getManagerProfile();
        if (p == null) {
            return null;
        }
        if (inflate || p.getMediaThumb() == null) {
            p.setMedia(getMedia());
        }
        return p;
    }

    public List<Service> getReferencesServices() {
        if (references != null) {
            return references.getServices();
        }

        return null;
    }

    /**
     * Built only once: it starts from the regular hours schedule when hoursSchedule is set,
     * otherwise from an empty list, and then appends the converted holiday entries. Every later
     * call returns the cached list, so later changes to hoursSchedule or holiday_schedule do not
     * show up.
     */
    public List<TimeRange> getSchedule() {
        if (schedule == null) {
            schedule = new ArrayList<>();
            if (hoursSchedule != null) {
                // The list from Hours replaces the empty one, so the holiday entries below are
                // appended to that list.
                schedule = hoursSchedule.getSchedule();
            }
            if (!EmptyChecks.isEmptyCollection(holiday_schedule)) {
                schedule.addAll(createHolidaySchedule(holiday_schedule));
            }
        }
        return schedule;
    }


    public List<String> getServices() {
        return services;
    }

    public Settings getSettings() {
        return settings;
    }

    public Social getSocial() {
        return social;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Prefers the sub project and only then the sub sub project, each only when its id is
     * non-empty; getDeepestSubProject uses the opposite order.
     */
    public ProjectDetails getSubProject() {
        if (references == null) {
            return null;
        }
        if (references.subProject != null && !EmptyChecks.isEmptyString(references.subProject.id)) {
            return references.subProject;
        }
        if (references.subSubProject != null && !EmptyChecks.isEmptyString(references.subSubProject.id)) {
            return references.subSubProject;
        }
        return null;
    }

    /**
     * Takes the settings of whatever getDeepestSubProject chooses, so a sub sub project with an id
     * shadows its parent's settings.
     */
    public SubProjectSettings getSubProjectSettings() {
        ProjectDetails subProject = getDeepestSubProject();
        if (subProject == null) {
            return null;
        }
        return subProject.settings;
    }

    /**
     * Uses only the raw id strings, deepest first, and ignores references.
     */
    public String getSubprojectId() {
        if (!EmptyChecks.isEmptyString(sub_sub_project)) {
            return sub_sub_project;
        }
        if (!EmptyChecks.isEmptyString(sub_project)) {
            return sub_project;
        }
        return null;
    }

    public Media getThumbOrHeaderMedia() {
        if (this.media == null) {
            return null;
        }
        return this.media.getThumbOrHeaderMedia();
    }

    /**
     * Joins title and city with a space when both are non-empty, so "Alpha" and "Beta" give "Alpha
     * Beta"; with an empty title the city alone is returned, even if it is null.
     */
    public String getTitleCity() {
        if (EmptyChecks.isEmptyString(title)) {
            return city;
        }
        return EmptyChecks.isEmptyString(city) ? title : title + " " + city;
    }

    public String getWebsite() {
        if (EmptyChecks.isEmptyString(website)) return null;
        String website = this.website;

        if (!website.toLowerCase().contains("http")) {
            website = "http://" + website;
        }

        if (website.toLowerCase().split("http").length > 2) {
            Logger2.warn("WebSite value %s is invalid.", this.website);
            return null;
        }
        if (website.toLowerCase().split("www").length > 2) {
            Logger2.warn("WebSite value %s is invalid.", this.website);
            return null;
        }

        return website;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Null settings count as not premium, and Settings itself maps an unset flag to false.
     */
    public boolean isPremiumPoi() {
        return settings != null && settings.isPremiumPoi();
    }


    /**
     * For a non-premium POI, FALSE is returned without reading s, so s may be null there; for a
     * premium POI, s must be non-null and its enableChat value is returned as it is.
     */
    public Boolean isStudioAllowChat(SubProjectSettings s) {
        return isPremiumPoi() ? s.enableChat : Boolean.FALSE;
    }

    public void setCategory(Category category) {
        this.categoryCat = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    @SuppressWarnings("WeakerAccess")
    public void setLocation(double[] location) {
        this.location = location;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Writes the base model first, then fifteen fields in a fixed order that the Parcel
     * constructor reads back the same way; a new field must go at the same position in both.
     * Fields not written here, such as country, schedule, categoryCat and the public project
     * fields, are back at their defaults after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeParcelable(hoursSchedule, flags);
        dest.writeDoubleArray(location);
        dest.writeStringList(services);
        dest.writeTypedList(members);
        dest.writeFloat(distance);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeParcelable(settings, flags);
        dest.writeParcelable(social, flags);
        dest.writeParcelable(references, flags);
        dest.writeString(placeType);
        dest.writeString(entryPrice);
    }

    /**
     * Sets only title and id; all other fields keep their defaults.
     */
    public Poi(String title, String _id) {
        this.title = title;
        this._id = _id;
    }

    /**
     * Must read in exactly the order writeToParcel writes, or values land in the wrong fields or
     * the read fails.
     */
    protected Poi(Parcel in) {
        super(in);
        this.street = in.readString();
        this.city = in.readString();
        this.zip = in.readString();
        this.hoursSchedule = in.readParcelable(Hours.class.getClassLoader());
        this.location = in.createDoubleArray();
        this.services = in.createStringArrayList();
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.distance = in.readFloat();
        this.phone = in.readString();
        this.website = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        this.social = in.readParcelable(Social.class.getClassLoader());
        this.references = in.readParcelable(References.class.getClassLoader());
        this.placeType = in.readString();
        this.entryPrice = in.readString();
    }

    public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
