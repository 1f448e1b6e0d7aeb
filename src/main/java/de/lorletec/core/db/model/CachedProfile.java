/*
 * Keeps a flattened, database-backed copy of a user's profile, built from a Profile plus the
 * previously cached row for the same user. The main constructor copies settings, community,
 * contact, media, medical and train2gether data into plain fields. It resolves the studio (poi) id
 * from the references' poi, the settings studio or the profile's own poi, and keeps the old row's
 * studio fields when the id is unchanged. applyMemberGroups, updateFromPoi and clearFields each
 * return whether any field changed, so callers can decide whether to save. Scores always come from
 * the old row, never from the Profile.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.annotation.FieldMapping;
import app.annotation.JsonName;
import app.callback.WorkoutData;
import app.model4.Facilities;
import app.model4.FacilityInfo;
import app.feed.AddressFormatter;
import app.feed.ImageUrls;
import app.model3.BodyMeasures;
import app.model3.ContactInfo2;
import app.model3.FitnessProfile;
import app.model3.MedicalInfo;
import app.professional.PoiBase;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ReflectUtils;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.healthCheck.PreExistentIllness;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.GenderPreference;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.user.Workout;
import parsing.ListParser;
import layout.Dimensions;
import profile.option.ProfileType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CachedProfile extends BaseModel implements WorkoutData {

    /**
     * Read by both isInitialized and isAppointmentEnabled.
     */
    public boolean initialized;

    /** Flag wether this model is loaded from database or not **/
    public boolean loaded;

    /**
     * Set from the poi title in updateFromPoi, nulled by clearFields and taken from the old row by
     * copyProfileFields.
     */
    @FieldMapping
    public String title;

    @FieldMapping
    public String imageUrl;

    @FieldMapping
    public String newImageUrl;

    /** Profile id **/
    public String profileId;

    /**
     * Taken from the poi's esolution_id in updateFromPoi.
     */
    @FieldMapping
    public String esolutionId;

    /**
     * The score fields down to endurance are never read from the Profile; the constructor fills
     * them only from the old row through copyScores, so they stay 0 without one.
     */
    @FieldMapping
    public int strengthScore;

    @FieldMapping
    public int cardioScore;

    @FieldMapping
    public int flexScore;

    @FieldMapping
    public int balanceScore;

    @FieldMapping
    public int coreScore;

    @FieldMapping
    public int endurance;

    /**
     * Changed only through setLocationText.
     */
    public String location;

    /**
     * The constructor overwrites this with the profile's training_level whether or not one is set;
     * setTrainingLevelText can replace it later.
     */
    @FieldMapping
    public String trainingLevel;

    @FieldMapping
    public String project;

    @FieldMapping
    public String subprojectId;

    public String subSubprojectId;

    @FieldMapping
    public String city;

    /**
     * updateFromPoi changes this only when the poi has settings, so a null poi never resets it.
     */
    public boolean premiumPoi;

    /**
     * Holds the poi address as formatted by AddressFormatter; getCallback strips a trailing city
     * from it.
     */
    @FieldMapping
    public String street;

    @FieldMapping
    public String poiId;

    /**
     * The constructor sets this from the profile and then copyScores replaces it with the old
     * row's value whenever an old row is passed.
     */
    @FieldMapping
    public int fitpointNumber;

    @FieldMapping
    public String bodyScanIqId;

    @FieldMapping
    public ProfileType profession;

    /**
     * Stays null when the profile's list is empty; otherwise it holds a HashSet of the list, so
     * duplicate entries collapse into one.
     */
    @FieldMapping
    public Set subProfessions;

    @FieldMapping
    public Set subSubProfessions;

    @FieldMapping
    public boolean showTrainingInfo;

    @FieldMapping
    public boolean showVacationData;

    @FieldMapping
    public String email;

    @FieldMapping
    public String phone;

    @FieldMapping
    public String websiteUrl;

    @FieldMapping
    public String facebookUrl;

    @FieldMapping
    public String instagramUrl;

    @FieldMapping
    public String address;

    @FieldMapping
    public String description;

    @FieldMapping
    public String advertisementUrl;

    @FieldMapping
    public String bodyAfterUrl;

    @FieldMapping
    public String bodyBeforeUrl;

    /**
     * The list fields here are stored as one string joined by ListParser.join;
     * getPreExistentIllnesses splits preExistentIllnesses back into a list.
     */
    @FieldMapping
    public String contraindications;

    @FieldMapping
    public String contraindicationsBodyCheck;

    @FieldMapping
    public String preExistentIllnesses;

    @FieldMapping
    public String healthInsuranceNumber;

    /**
     * Train2gether section
     */
    @FieldMapping
    public String shortText;

    @FieldMapping
    public String favoriteSports;

    @FieldMapping
    public String preferences;

    /**
     * Comes from the health check and is 0 when the profile has none.
     */
    @FieldMapping
    public float waistCircumference;

    /** Muscle mass **/
    @FieldMapping
    public float muscleMass;

    /** Fat mass **/
    @Deprecated
    @FieldMapping
    public float fatMass;

    /** Bone mass **/
    @FieldMapping
    public float boneMass;

    /** Gender preferences of current member **/
    @FieldMapping
    public GenderPreference genderPreference;

    /**
     * Every JsonName-annotated boolean from here down to fnLivestream is set by applyMemberGroups,
     * which matches the annotation value against a facility_type in the references' member groups.
     */
    @FieldMapping
    @JsonName("online_workout")
    public boolean onlineWorkout;

    @FieldMapping
    @JsonName("virtual_coach")
    public boolean virtualCoach;

    @FieldMapping
    @JsonName("les_mills_base")
    public boolean lesMillsBase;

    @FieldMapping
    @JsonName("les_mills_gf")
    public boolean lesMillsGf;

    @FieldMapping
    @JsonName("les_mills_full")
    public boolean lesMillsFull;

    @FieldMapping
    @JsonName("les_mills_cycle")
    public boolean lesMillsCycle;

    @FieldMapping
    @JsonName("company_fitness")
    public boolean ralveVex;

    @FieldMapping
    @JsonName("fn_company_fitness")
    public boolean fnRalveVex;

    @FieldMapping
    @JsonName("fn_subscription")
    public boolean fnSubscription;

    @FieldMapping
    @JsonName("egym_training_circle")
    public boolean egymTrainingCircle;

    @FieldMapping
    @JsonName("gym_livestream")
    public boolean gymLivestream;

    @FieldMapping
    @JsonName("fn_livestream")
    public boolean fnLivestream;

    /** Community data: height **/
    @FieldMapping
    public float height;

    /** Community data: weight **/
    @FieldMapping
    public float weight;

    /** Community data: body fat **/
    @FieldMapping
    public float bodyFat;

    /** Community data: nutrition rating **/
    @FieldMapping
    public String nutrition;

    /** Community data: training goals **/
    @FieldMapping
    public String trainingGoal;

    /** Community data: training level rating **/
    @FieldMapping
    public String communityTrainingLevel;

    /** Sensor id **/
    @FieldMapping
    public String sensorId;

    /** Polar device id **/
    @FieldMapping
    public String polarDevice;

    /**
     * Taken from the settings' workout; stays false when the settings or the workout are missing.
     */
    @FieldMapping
    public boolean seekingPartner;

    @FieldMapping
    public String nutritionStr;

    @FieldMapping
    public String workoutStr;

    @FieldMapping
    public int trainingHeartRate;

    /**
     * Average of the profile's rating, or 0 when it has none.
     */
    @FieldMapping
    public float rating;

    /**
     * The constructor leaves this at 0; only setSessionCount changes it.
     */
    public int sessionCount;

    /** Studio related **/

    public int checkinsNumber;
    /**
     * Like checkinsNumber, updateFromPoi changes this only when it is called with checkins set.
     */
    public int maximumCheckinsNumber;
    /** Poi/studio related: chat allowed **/
    public boolean studioAllowChat;

    /** Poi/studio related: beacons enabled **/
    public boolean beaconsEnabled;

    /**
     * latitude and longitude change only through updateLocation, which also saves the row.
     */
    public String latitude;
    public String longitude;
    public float distance;

    @Deprecated
    public String legacyCode;

    @Deprecated
    public String legacyLabel;

    @Deprecated
    public boolean legacyFlag;

    /** Set while changes of this row still wait to be sent with the user data. */
    public transient boolean pendingChanges;

    /**
     * Leaves every field at its Java default, so isEmpty reports true until profileId is set.
     */
    public CachedProfile() {

    }

    /**
     * With idOk true the poi id is resolved in a fixed order: the references' poi, then the
     * settings studio, then the profile's own poi. With idOk false the studio fields come from
     * old. In both cases scores come from old when it is given. When the profile has no settings,
     * the studio block is skipped entirely and old's studio fields are not copied.
     */
    public CachedProfile(Profile p, CachedProfile old, boolean idOk) {
        this.profileId = p.getId();

        // init to empty values
        genderPreference = GenderPreference.both;
        height = 0;
        weight = 0;
        bodyFat = 0;
        nutrition = "";
        trainingGoal = "";
        communityTrainingLevel = "";
        trainingLevel = "";
        sensorId = "";
        polarDevice = "";
        seekingPartner = false;
        nutritionStr = "";
        workoutStr = "";
        trainingHeartRate = 0;

        rating = 0;

        UserSettings us = p.getSettings();

        // Everything up to the closing brace of this block depends on settings, including the poi
        // lookup.
        if (us != null) {

            Workout wo = us.getWorkout();
            if (wo != null) {
                seekingPartner = wo.seekForTrainingPartner;
            }

            this.nutritionStr = us.nutrition_str;
            this.workoutStr = us.workout_str;
            this.trainingHeartRate = us.training_heart_rate;
            this.genderPreference = us.gender_preference;
            this.sensorId = us.sensor_id;
            this.polarDevice = us.polar_device;

            // determine up-to-date poi id
            boolean isPoiDetected = false;

            // check if we have some references
            References r = p.getReferences();
            if (r != null) {
                if (p.getReferences().getPoi() != null) {
                    // Checkins is false here, so check-in counts, chat and beacons stay untouched.
                    // The null dimensions value is passed on to ImageUrls.
                    updateFromPoi(p.getReferences().getPoi(), false, null);
                    isPoiDetected = true;
                }

                // Runs only when references exist. Without them the member-group flags keep their
                // default of false.
                applyMemberGroups(p.getReferences());
            }

            // get poi id
            if (idOk) {
                // use settings studio id
                BaseIdModel studio = us.studio;
                // The settings studio is used only when the references gave no poi, and only its
                // id is taken; title, city and other studio fields stay unset.
                if (!isPoiDetected && studio != null) {
                    isPoiDetected = true;
                    this.poiId = studio._id;
                }

                // no poi found: clear the poi fields
                if (!isPoiDetected) {
                    // The return value is ignored. Here clearFields only ensures that poiId is
                    // null before the profile's own poi is tried.
                    clearFields();

                    // use the profile's direct poi, if it has one
                    if (!EmptyChecks.isEmptyString(p.poi) && !Equality.equalStrings(p.poi, poiId)) {
                        // Because clearFields has just nulled poiId, any non-empty p.poi passes
                        // the equality test and is taken.
                        poiId = p.poi;
                    }
                }

                // copyProfileFields overwrites the values updateFromPoi set just above, so a
                // matching old row wins over fresh poi data. For example, with references poi "A"
                // and old.poiId "A", the title comes from old.
                if (old != null && Equality.equalStrings(old.poiId, poiId)) {
                    // same poi as before: keep its cached fields
                    copyProfileFields(old);
                }
            } else {
                // if we don't have id we always copy from old
                if (old != null) {
                    // copyProfileFields also copies poiId, so a poi taken from the references
                    // above is replaced by old's poiId.
                    copyProfileFields(old);
                }
            }                               
        } 

        // This local shadows the rating field, which is why the assignment uses this.rating.
        Rating rating = p.rating;
        if (rating != null) {
            this.rating = rating.getAverage();
        }

        FitnessProfile fp = p.community_data;
        if (fp != null) {
            height = fp.height;
            weight = fp.weight;
            bodyFat = fp.fat;

            nutrition = fp.nutrition;
            trainingGoal = fp.training_goal;
            communityTrainingLevel = fp.training_level;
        }

        // trainingLevel
        trainingLevel = p.training_level;

        // Fitpoints
        fitpointNumber = p.fitpoint_number;

        // BSIQ
        bodyScanIqId = p.bodyscaniq_id;

        // profession
        profession = p.profession;
        // Here and for subSubProfessions, null or empty input gives null, not an empty set.
        if (EmptyChecks.isEmptyCollection(p.sub_profession)) {
            subProfessions = null;
        } else {
            subProfessions = new HashSet(p.sub_profession);
        }
        if (EmptyChecks.isEmptyCollection(p.sub_sub_profession)) {
            subSubProfessions = null;
        } else {
            subSubProfessions = new HashSet(p.sub_sub_profession);
        }

        showTrainingInfo = p.show_traininginfo_data;
        showVacationData = p.show_vacation_data;

        // Reset to empty first. If there is no profession data they stay "", but values copied
        // from it may be null.
        email = "";
        phone = "";
        websiteUrl = "";
        facebookUrl = "";
        instagramUrl = "";
        address = "";
        description = "";

        ContactInfo2 ci = p.profession_data;
        if (ci != null) {
            email = ci.email;
            phone = ci.phone;
            websiteUrl = ci.website_url;
            facebookUrl = ci.facebook_url;
            instagramUrl = ci.instagram_url;
            address = ci.address;
            description = ci.description;
        }

        advertisementUrl = "";
        bodyAfterUrl = "";
        bodyBeforeUrl = "";

        // Each URL stays "" when the container or that media item is missing. The advertisement
        // uses getImageUrl, while the body photos use getNewImageUrl.
        MediaContainer mc = p.getSafeMedia();
        if (mc != null) {
            Media ad = mc.advertisement;
            if (ad != null) {
                advertisementUrl = ad.getImageUrl();
            }
            Media mb = mc.body_before;
            if (mb != null) {
                bodyBeforeUrl = mb.getNewImageUrl();
            }
            Media ma = mc.body_after;
            if (ma != null) {
                bodyAfterUrl = ma.getNewImageUrl();
            }
        }


        contraindications = "";
        contraindicationsBodyCheck = "";
        preExistentIllnesses = "";
        healthInsuranceNumber = "";
        waistCircumference = 0;

        MedicalInfo mi = p.health_check;
        if (mi != null) {
            healthInsuranceNumber = mi.health_insurance_number;
            waistCircumference = mi.waist_circumference;

            // Lists are flattened into strings so the row stores a single text value per list.
            contraindications = ListParser.join(mi.contraindications);
            contraindicationsBodyCheck = ListParser.join(mi.contraindications_body_check);
            preExistentIllnesses = ListParser.join(mi.pre_existent);
        }

        shortText = "";
        favoriteSports = "";
        preferences = "";

        Train2gether ttg = p.train2gether;

        if (ttg != null) {
            this.shortText = ttg.short_text;
            this.favoriteSports = ListParser.join(ttg.favorite_sports);
            this.preferences =  ListParser.join(ttg.preferences);
        }

        BodyMeasures bd = p.body_measurement;
        if (bd != null) {
            muscleMass = bd.getHeight();
            fatMass = bd.getWeight();
            boneMass = bd.getFat();
        } else {
            muscleMass = 0;
            fatMass = 0;
            boneMass = 0;
        }

        // Runs last so the old row's fitpointNumber replaces the one just read from the profile.
        copyScores(old);
    }

    /**
     * Does nothing when old is null, so the scores keep the defaults already on this instance.
     */
    private void copyScores(CachedProfile old) {
        if (old == null) {
            return;
               }

        this.cardioScore = old.cardioScore;

        this.strengthScore = old.strengthScore;

        this.flexScore = old.flexScore;
        this.balanceScore = old.balanceScore;

        this.coreScore = old.coreScore;
    
        this.endurance = old.endurance;

        this.fitpointNumber = old.fitpointNumber;
    }

    /**
     * Copies only studio-related fields, poiId and check-in counts included; location, coordinates
     * and distance are not copied. The caller must ensure old is not null.
     */
    private void copyProfileFields(CachedProfile old) {
        this.poiId = old.poiId;

        this.title =  old.title;
        this.imageUrl = old.imageUrl;
        this.newImageUrl = old.newImageUrl;

        this.project = old.project;
        this.subprojectId = old.subprojectId;
        this.subSubprojectId = old.subSubprojectId;
        this.esolutionId = old.esolutionId;

        this.city = old.city;
        this.premiumPoi = old.premiumPoi;
        this.street = old.street;

        this.studioAllowChat = old.studioAllowChat;
        this.beaconsEnabled = old.beaconsEnabled;
        this.checkinsNumber = old.checkinsNumber;
        this.maximumCheckinsNumber = old.maximumCheckinsNumber;
    }

    @Override
    public boolean applyReferences(Object references) {
        // Class.cast throws ClassCastException for a non-null value that is not References. A null
        // passes through, and applyMemberGroups then sets every flag to false.
        return applyMemberGroups(References.class.cast(references));
    }

    @Override
    public boolean applyPoi(PoiBase p, boolean checkins, Object o) {
        // Same cast rule as applyReferences: the poi must be a Poi and the extra object a
        // Dimensions, or null.
        return updateFromPoi(Poi.class.cast(p), checkins, Dimensions.class.cast(o));
    }

    /**
     * Collects the JsonName-annotated fields by reflection. Each flag starts as FALSE, and an
     * active group's facility with a matching facility_type sets it to that facility's is_active.
     * The first match for a type wins, because the name is removed from the lookup once found. For
     * example, groups [inactive {gym_livestream true}, active {gym_livestream false,
     * online_workout true}] give gymLivestream false and onlineWorkout true, with all other flags
     * false. Returns true if any flag changed.
     */
    public boolean applyMemberGroups(References r) {
        Map<Field, Annotation> fields = ReflectUtils.getAnnotatedFields(getClass(), JsonName.class);
        if (EmptyChecks.isEmptyMap(fields)) {
            return false;
        }

        boolean updated = false;

        // zuweisung von den JsonName wert auf die feld objekte
        int size = fields.size();
        Map<String, Field> fieldByName = new HashMap<String, Field>(size);

        Map<Field, Boolean> values = new HashMap<Field, Boolean>(size);
        Map<Field, Boolean> newValues = new HashMap<Field, Boolean>(size);

        for (Map.Entry<Field, Annotation> e : fields.entrySet()) {
            Field f = e.getKey();
            JsonName annotation = JsonName.class.cast(e.getValue());
            fieldByName.put(annotation.value(), f);
            // The cast relies on every JsonName field in this class being a boolean.
            values.put(f, (Boolean) ReflectUtils.readField(this, f));
            // Seeding FALSE means any flag whose facility type is absent, or whose group is
            // inactive or empty, is cleared rather than left as it was.
            newValues.put(f, Boolean.FALSE);
        }

        if (r != null && !EmptyChecks.isEmptyCollection(r.member_groups)) {
            for (Facilities fc : r.member_groups) {
                if (fc.is_active && !EmptyChecks.isEmptyCollection(fc.facilities)) {
                    for (FacilityInfo fi : fc.facilities) {
                        // Removing rather than looking up makes a repeated facility type, in the
                        // same or a later group, be ignored after its first match.
                        Field f = fieldByName.remove(fi.facility_type);
                        if (f == null) {
                            continue;
                        }
                        newValues.put(f, fi.is_active);
                    }
                }

                // Stops scanning groups once every annotated name has been matched.
                if (EmptyChecks.isEmptyMap(fieldByName)) {
                    // alles wurde gefunden. wir koennen abbrechen
                    break;
                }
            }
        }

        for (Map.Entry<Field, Boolean> e : values.entrySet()) {
            Field f = e.getKey();
            Boolean newVal = newValues.remove(f);
            if (newVal == null) {
                // keine entsprechende feld gefunden. also weitermachen
                continue;
            }
            // gucken ob der feldwert geaendert ist
            Boolean oldVal = (Boolean) ReflectUtils.readField(this, f);
            if (oldVal != newVal) {
                ReflectUtils.setField(this, f, newVal);
                updated = true;
            }
        }

        return updated;
    }

    /**
     * Nulls the studio text fields and zeroes or falsifies check-ins, premium, beacons and chat.
     * Returns true only if at least one field was not already cleared, so calling it twice returns
     * false the second time. It does not touch coordinates or distance.
     */
    @Override
    public boolean clearFields() {
        boolean updated = false;

        if (this.poiId != null) {
            this.poiId = null;
            updated = true;
        }

        if (this.imageUrl != null) {
            this.imageUrl = null;
            updated = true;
        }

        if (this.checkinsNumber != 0) {
            this.checkinsNumber = 0;
            updated = true;
        }

        if (this.maximumCheckinsNumber != 0) {
            this.maximumCheckinsNumber = 0;
            updated = true;
        }

        if (this.newImageUrl != null) {
            this.newImageUrl = null;
            updated = true;
        }

        if (this.project != null) {
            this.project = null;
            updated = true;
        }

        if (this.subprojectId != null) {
            this.subprojectId = null;
            updated = true;
        }

        if (this.subSubprojectId != null) {
            this.subSubprojectId = null;
            updated = true;
        }

        if (this.city != null) {
            this.city = null;
            updated = true;
        }

        if (this.title != null) {
            this.title = null;
            updated = true;
        }

        if (this.esolutionId != null) {
            this.esolutionId = null;
            updated = true;
        }

        if (this.street != null) {
            this.street = null;
            updated = true;
        }

        if (this.premiumPoi) {
            this.premiumPoi = false;
            updated = true;
        }

        if (this.beaconsEnabled) {
            this.beaconsEnabled = false;
            updated = true;
        }

        if (this.studioAllowChat) {
            this.studioAllowChat = false;
            updated = true;
        }
        return updated;
    }

    public void asyncUpdate() {
        // DBFlow's async() queues the update on its background transaction executor, so the write
        // happens after this returns.
        async().update();
    }

    /**
     * A null poi sets each text field to "", not null. Unlike clearFields, it also leaves
     * premiumPoi alone. So after clearFields, updateFromPoi(null) changes poiId from null to ""
     * and returns true. Check-in counts, chat and beacons are written only when checkins is true,
     * and chat and beacons also need SubProjectSettings.
     */
    private boolean updateFromPoi(Poi p, boolean checkins, Dimensions dimensions) {
        // poi is optional

        String _id = "";

        String _esolutionId = "";
        String _title = "";
        String _project = "";
        String _subprojectId = "";
        String _subSubprojectId = "";
        String _imageUrl = "";
        String _newImageUrl = "";

        String _street = "";
        String _city = "";

        Boolean _beaconsEnabled = null;
        Boolean _studioAllowChat = null;

        int _checkinsNumber = 0;
        int _maxCheckinsNumber = 0;

        boolean premiumPoi = false;
        boolean settingsAvailable = false;

        Poi poi = p;
        if (poi != null) {
            _id = poi.getId();

            settingsAvailable = poi.getSettings() != null;
            if (settingsAvailable) {
                premiumPoi = poi.isPremiumPoi();
            }

            _title = poi.getTitle();
            _project = poi.getProject();
            _subprojectId = poi.getRealSubprojectId();
            _subSubprojectId = poi.getRealSubSubProjectId();
            // The dimensions value is handed to ImageUrls; the constructor passes null.
            _imageUrl = ImageUrls.getImageUrl(poi.getMedia(), dimensions);
            _newImageUrl = ImageUrls.getNewImageUrl(poi.getMedia());

            _street = AddressFormatter.formatPoiAddress(poi);
            _city = poi.getCity();

            _esolutionId = poi.esolution_id;

            // With checkins true and a null poi, both counts fall through as 0 and are written.
            if (checkins) {
                _checkinsNumber = poi.checkins_number;
                _maxCheckinsNumber = poi.maximum_checkins_number;
                SubProjectSettings ps = poi.getSubProjectSettings();

                if (ps != null) {
                    _beaconsEnabled = ps.enableBeacons;
                    _studioAllowChat = poi.isStudioAllowChat(ps);
                }
            }
        }
        boolean changed = false;

        if (!Equality.equalStrings(_id, this.poiId)) {
            this.poiId = _id;
            changed = true;
        }

        if (!Equality.equalStrings(_title, this.title)) {
            this.title = _title;
            changed = true;
        }

        if (!Equality.equalStrings(_imageUrl, this.imageUrl)) {
            this.imageUrl = _imageUrl;
            changed = true;
        }

        if (!Equality.equalStrings(_newImageUrl, this.newImageUrl)) {
            this.newImageUrl = _newImageUrl;
            changed = true;
        }

        if (!Equality.equalStrings(_project, this.project)) {
            this.project = _project;
            changed = true;
        }

        if (!Equality.equalStrings(_subprojectId, this.subprojectId)) {
            this.subprojectId = _subprojectId;
            changed = true;
        }

        if (!Equality.equalStrings(_subSubprojectId, this.subSubprojectId)) {
            this.subSubprojectId = _subSubprojectId;
            changed = true;
        }

        if (!Equality.equalStrings(_esolutionId, this.esolutionId)) {
            this.esolutionId = _esolutionId;
            changed = true;
        }

        if (!Equality.equalStrings(_city, this.city)) {
            this.city = _city;
            changed = true;
        }

        // Guarded by settingsAvailable, so a poi without settings keeps the previous premium flag.
        if (settingsAvailable && premiumPoi != this.premiumPoi) {
            this.premiumPoi = premiumPoi;
            changed = true;
        }

        if (!Equality.equalStrings(_street, this.street)) {
            this.street = _street;
            changed = true;
        }

        if (checkins) // only update when we specifically asked for it
        {
            if (_checkinsNumber != this.checkinsNumber) {
                this.checkinsNumber = _checkinsNumber;
                changed = true;
            }

            if (_maxCheckinsNumber != this.maximumCheckinsNumber) {
                this.maximumCheckinsNumber = _maxCheckinsNumber;
                changed = true;
            }

            // A null value means the sub-project settings were missing; the current flag is then
            // kept instead of being reset.
            if (_studioAllowChat != null && _studioAllowChat != this.studioAllowChat) {
                this.studioAllowChat = _studioAllowChat;
                changed = true;
            }

            if (_beaconsEnabled != null && _beaconsEnabled != this.beaconsEnabled) {
                this.beaconsEnabled = _beaconsEnabled;
                changed = true;
            }
        }
        return changed;
    }

    public boolean hasChanged(CachedProfile other) {
        // True when ReflectUtils.fieldsEqual reports a difference between this row and other.
        return !ReflectUtils.fieldsEqual(this, other, 0);
    }

    @Override
    public void load() {
        // loaded is set after the super call, so it turns true only once the fields have been
        // filled from the database. The overload below does the same.
        super.load();
        loaded = true;
    }

    @Override
    public void load(DatabaseWrapper wrapper) {
        super.load(wrapper);
        loaded = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getNewImageUrl() {
        return newImageUrl;
    }

    @Override
    public boolean isEmpty() {
        // A row without a profile id, such as one made with the no-argument constructor, counts as
        // empty.
        return EmptyChecks.isEmptyString(profileId);
    }

    @Override
    public String getPoiId() {
        return poiId;
    }

    @Override
    public void setPoiId(String id) {
        this.poiId = id;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public String getSubprojectId() {
        return subprojectId;
    }

    @Override
    public String getSubprojectIdOrNull() {
        // Maps "" to null. updateFromPoi stores "" when the poi has no subproject.
        return EmptyChecks.isEmptyString(subprojectId) ? null : subprojectId;
    }

    @Override
    public String getSubSubprojectId() {
        return subSubprojectId;
    }

    @Override
    public String getBestProjectId() {
        // Picks the most specific non-empty id. For example, sub-sub "", sub "s1", project "p"
        // gives "s1". It falls back to project even when project is null or empty.
        if (!EmptyChecks.isEmptyString(subSubprojectId)) {
            return subSubprojectId;
        }
        if (!EmptyChecks.isEmptyString(subprojectId)) {
            return subprojectId;
        }
        return project;
    }

    @Override
    public String getPrimaryProjectId() {
        // Uses the same order as getBestProjectId.
        if (!EmptyChecks.isEmptyString(subSubprojectId)) {
            return subSubprojectId;
        }
        if (!EmptyChecks.isEmptyString(subprojectId)) {
            return subprojectId;
        }
        return project;
    }

    @Override
    public String getEsolutionId() {
        return esolutionId;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getTrainingLevel() {
        return trainingLevel;
    }

    @Override
    public int getCheckinsNumber() {
        return checkinsNumber;
    }

    @Override
    public int getMaximumCheckinsNumber() {
        return maximumCheckinsNumber;
    }

    @Override
    public boolean isStudioAllowChat() {
        return studioAllowChat;
    }

    @Override
    public void setStudioAllowChat(boolean value) {
        this.studioAllowChat = value;
    }

    @Override
    public boolean isBeaconsEnabled() {
        return beaconsEnabled;
    }

    @Override
    public void setBeaconsEnabled(boolean value) {
        this.beaconsEnabled = value;
    }

    @Override
    public void setCheckins(int checkins, int max) {
        this.checkinsNumber = checkins;
        this.maximumCheckinsNumber = max;
    }

    @Override
    public int getStrengthScore() {
        return strengthScore;
    }

    @Override
    public int getCardioScore() {
        return cardioScore;
    }

    @Override
    public int getFlexScore() {
        return flexScore;
    }

    @Override
    public int getBalanceScore() {
        return balanceScore;
    }

    @Override
    public int getCoreScore() {
        return coreScore;
    }

    @Override
    public int getEndurance() {
        return endurance;
    }

    @Override
    public int getFitpointNumber() {
        return fitpointNumber;
    }

    @Override
    public String getPolarDevice() {
        return polarDevice;
    }

    @Override
    public String getSensorId() {
        return sensorId;
    }

    @Override
    public boolean isSeekingPartner() {
        return seekingPartner;
    }

    @Override
    public int getTrainingHeartRate() {
        return trainingHeartRate;
    }

    @Override
    public float getMuscleMass() {
        return muscleMass;
    }

    @Override
    public float getBoneMass() {
        return boneMass;
    }

    @Override
    public int getSessionCount() {
        return sessionCount;
    }

    @Override
    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public void setPolarDevice(String polarDevice) {
        this.polarDevice = polarDevice;
    }

    @Override
    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    @Override
    public void updateLocation(String latitude, String longitude) {
        // Saves asynchronously, and only when either coordinate differs. The other setters here
        // change the field without saving.
        if (!Equality.equalStrings(latitude, this.latitude) || !Equality.equalStrings(longitude, this.longitude)) {
            this.latitude = latitude;
            this.longitude = longitude;
            asyncUpdate();
        }
    }

    @Override
    public void setMuscleMass(float massInKg) {
        muscleMass = massInKg;
    }

    @Override
    public void setTrainingHeartRate(int trainingHeartRate) {
        this.trainingHeartRate = trainingHeartRate;
    }

    @Override
    public void setSeekingPartner(boolean selected) {
        seekingPartner = selected;
    }

    @Override
    public Poi getCallback() {
        // Builds a new Poi from the cached fields on each call; the image is rebuilt from both
        // stored URLs.
        Poi p = new Poi(title, poiId);
        p.setProject(project);
        p.setMedia(MediaContainer.getMedia(imageUrl, newImageUrl, null));
        p.setCity(city);
        // When street ends with the city, it is cut at the last occurrence of a space followed by
        // the city. Example: street "Ring 5 X" with city "X" gives street "Ring 5". If that text
        // is not found past index 0, the full street is kept.
        if (!EmptyChecks.isEmptyString(city) && street != null && street.endsWith(city)) {
            // cut the city off the end of the address
            int index = street.lastIndexOf(" " + city);
            if (index > 0) {
                p.setStreet(street.substring(0, index));
                return p;
            }
        }
        p.setStreet(street);
        return p;
    }

    @Override
    public boolean isGymLivestream() {
        return gymLivestream;
    }

    @Override
    public boolean isFnLivestream() {
        return fnLivestream;
    }

    @Override
    public String getGenderPreferenceName() {
        // The constructor can set a null preference from settings, hence the check.
        if (genderPreference == null)
            return null;
        return genderPreference.name();
    }

    @Override
    public boolean isOnlineWorkout() {
        return onlineWorkout;
    }

    @Override
    public boolean isVirtualCoach() {
        return virtualCoach;
    }

    @Override
    public boolean isLesMillsBase() {
        return lesMillsBase;
    }

    @Override
    public boolean isLesMillsGf() {
        return lesMillsGf;
    }

    @Override
    public boolean isLesMillsFull() {
        return lesMillsFull;
    }

    @Override
    public boolean isLesMillsCycle() {
        return lesMillsCycle;
    }

    @Override
    public boolean isRalveVex() {
        return ralveVex;
    }

    @Override
    public boolean isFnRalveVex() {
        return fnRalveVex;
    }

    @Override
    public boolean isEgymTrainingCircle() {
        return egymTrainingCircle;
    }


    @Override
    public float getDistance() {
        return distance;
    }

    @Override
    public boolean setDistance(float newDistance) {
        // A float compare: if either value is NaN the test is always true, so the method reports a
        // change every time.
        if (this.distance != newDistance) {
            this.distance = newDistance;
            return true;
        }
        return false;
    }


    @Override
    public void setLocationText(String location) {
        this.location = location;
    }

    @Override
    public void setTrainingLevelText(String trainingLevel) {
        this.trainingLevel = trainingLevel;
    }

    @Override
    public String getBodyAfterUrl() {
        return bodyAfterUrl;
    }

    @Override
    public String getBodyBeforeUrl() {
        return bodyBeforeUrl;
    }

    @Override
    public void setCheckinsNumber(int number) {
        this.checkinsNumber = number;
    }

    /** List of the known pre existent illnesses */
    public List<String> getPreExistentIllnesses() {
        // Codes that PreExistentIllness does not know are dropped, so the result can be shorter
        // than the stored string suggests. If split returns null, null is returned.
        List<String> result = ListParser.split(preExistentIllnesses);
        if (result != null) {
            // drop unknown illness codes
            Iterator<String> it = result.iterator();
            while (it.hasNext()) {
                String code = it.next();
                if (!PreExistentIllness.hasItem(code)) {
                    it.remove();
                }
            }
        }

        return result;
    }

    /** Whether the studio offers appointments; the poi load sets it. */
    public boolean isAppointmentEnabled() {
        // Reads the same flag as isInitialized.
        return initialized;
    }

    @Override
    public boolean hasPendingChanges() {
        return pendingChanges;
    }
}
