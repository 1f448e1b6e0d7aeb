/*
 * Keeps a member's profile as a DBFlow row and brings it up to date from API Profile objects.
 * applyProfile clears the shared dirty flag, copies each value through checkAndSet, which raises
 * the flag only on a real change, then rebuilds the cached profile and appearance rows and, when
 * asked, the membership data through applyMembership. Callers use the returned flag to decide
 * whether to persist the row. Followers, blockings and favorites live in their own tables keyed by
 * profileId and are reloaded lazily when the in-memory list is null or empty. Setters either
 * persist at once, mostly through asyncUpdate, or leave saving to the caller.
 */
package de.lorletec.core.db.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.aiFitness.R;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import ui.profile.feed.ProfileMode;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.ui.home.model.StreamItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.Period;

import app.util2.AppUtils;
import app.util2.CdnUrlBuilder;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ReflectUtils;
import app.util2.TextHelper;

import app.annotation.Alias;
import app.annotation.JsonName;
import app.annotation.RelationField;
import app.annotation.FieldMapping;

import app.callback.BodycheckData;
import app.callback.UserData;

import app.membership2.DatedLabel;
import app.membership2.MembershipItem;
import de.lorletec.AppFlags;
import app.model4.GroupMembership;
import app.model4.Membership;
import app.model4.MembershipList;
import app.model4.ProfileList;
import profile.option.LookingFor;
import app.professional.ProfessionalSelection;
import app.db.store.DbRepository;
import app.text.SpannedTextBuilder;
import app.model3.BodyScale;
import app.model3.ContactInfo;
import app.model3.Gender;
import app.model3.Measurement;
import app.model3.PoiList;
import app.model3.PresenceStatus;

/**
 * Implements UserData, whose methods take Object or interface parameters; the overrides cast them
 * to the concrete types (Profile, Avatar, BodyScale, Measurement, Gender, Gson), so an argument of
 * another type fails with a ClassCastException.
 */
public class UserProfile extends BaseModel implements UserData {
    public String profileId;
    public String email;
    public String userRef;
    public String displayName;
    public String username;
    public String salutation;
    public String firstName;
    public String lastName;
    @Deprecated
    public String language;
    /**
     * Change flag shared by checkAndSet, setFieldValue and markDirty. applyProfile and updateNames
     * clear it first and return it, and applyMembership saves and restores it so that its own
     * changes are counted apart. Being transient, it is never stored.
     */
    private transient boolean dirty;
    public boolean hideFromCommunity;
    public boolean shareDataToGym;
    public boolean marketingConsent;
    public boolean approved;
    public boolean isPro;
    public String project;
    /**
     * Companion row with the fuller profile data. applyProfile replaces it with a new
     * CachedProfile built from the incoming Profile and the old one. getPoi, getPoiId and
     * isTrainTogetherEnabled read from it and return null or false while it is absent.
     */
    public CachedProfile cachedProfile;

    public String city;
    public String country;
    /**
     * Presence and location fields filled from the profile's settings; when a profile arrives
     * without settings, applyProfile resets all of them to null, 0 or 0.0.
     */
    public PresenceStatus status;
    public String lastPoi;
    public String lastPoiName;
    public String atPoi;
    public String atPoiName;
    public String willBeAtPoi;
    public String willBeAtPoiName;
    public String locationName;
    public String locationAddress;
    public String subProject;
    public String contactEmail;
    public String mobile;
    public String street;
    /** The house number, edited apart from the street (the Magicline address form). */
    public transient String houseNumber;
    /** Street and house number as the address form edits them in one line; street until edited. */
    private transient String streetHouse;
    public String zipCode;
    public String region;
    public String phone;
    public String whatsappNumber;
    /**
     * When the API sends the id lists, these counts are the number of distinct ids; otherwise they
     * come from the profile's cnt_ fields.
     */
    public int followersCount;
    public int followsCount;
    public int blockingsCount;
    /**
     * Child rows stored in their own tables with profileId as parent id; the getters reload them
     * from the database whenever the in-memory list is null or empty.
     */
    public List<UserProfileFollower> followers;
    public List<KeyValueModel> blockings;
    public List<StringPair> favorites;
    public UserProfileAppearanceData appearance;
    /**
     * use {@link #getCreatedDate()} and {@link #getCreatedDateMillis()}
     */
    public Date notificationLastReceived;
    /**
     * Date of birth
     */
    public Date birthdate;
    /**
     * Comma-joined poi ids. addFirstCheckin and addFirstLogin append to them, and the count
     * getters add one to the number of commas.
     */
    public String firstCheckins;
    public String firstLogins;
    public int visitsCount;
    public int rank;
    public String avatarUrl;
    public boolean shopOpen;
    public boolean pending;
    public String comment;
    public String membershipStatus;
    public double longitude;
    public double latitude;
    public double speed;
    public double altitude;
    /**
     * Start hour for willBeAtPoi, taken from the settings' safe getter and reset to 0 when the
     * profile has no settings.
     */
    public int willBeAtStartHour;

    /**
     * a Gson-encoded List&lt;GroupMembership&gt;
     */
    public String membershipJson;
    /**
     * Set to an empty string, not null, when the membership is inactive; getContractId then falls
     * back to the first entry of membershipList.
     */
    public String membershipId;
    public String membershipPlanTitle;
    public Date nextPayment;
    public boolean onHold;
    @RelationField(from = "cancellation_date", type = 2)
    public Date cancellationDate;
    @RelationField(from = "cancellation_request", type = 2)
    public String cancellationRequest;
    /**
     * Check-in quotas from the profile's checkin counts. A limit of 0 reads as unlimited in
     * formatLimit and buildLimitText, and each remaining value is the limit minus the check-ins
     * already used in that period.
     */
    public int dayLimit;
    public int dayRemaining;
    public int weekLimit;
    public int weekRemaining;
    /**
     * Limit for training at other locations. The active membership branch sets both values to -1
     * when the train-everywhere option is absent, and buildLimitText prints the other-gym line
     * only for values of 0 or more.
     */
    public int trainAllLimit;
    public int trainAllRemaining;
    public boolean hasAddons;
    public int multiLimit;
    public boolean multiOwner;
    @RelationField(from = "is_multimember", type = 2)
    public boolean isMultimember;
    /**
     * Profiles of a multi membership; applyMembership drops them as soon as the member is no
     * longer a multimember.
     */
    public ProfileList profiles;

    public float membershipFee;
    public float originalFee;
    @RelationField(from = "validity_type", type = 2)
    public String validityType;
    @RelationField(from = "total_periods", type = 2)
    public int totalPeriods;
    @RelationField(from = "currency", type = 2)
    public String currency;
    /**
     * Memberships beyond the single membership; cancelCancellation, getContractId, getSuspensions
     * and getCancellations read it as a fallback or as an extra source.
     */
    public MembershipList membershipList;
    @Alias("magiclineReferralCode")
    public String referralCode;

    /**
     * Set of strings
     */
    public Set suspensions;
    /**
     * Holds the literal "temp" or null; hasTemp and setTemp treat it as a boolean for the
     * appearance profile step.
     */
    public String temp;
    public Gender gender;
    public String memberId;
    public LookingFor lookingFor;
    public String routineType;
    public int dailyCheckins;
    @Deprecated
    public boolean isOver16;
    @Deprecated
    public boolean hasPending;
    @Deprecated
    public String legacyId;
    @RelationField(from = "pay_in_advance", type = 2)
    public boolean payInAdvance;
    @RelationField(from = "start_date", type = 2)
    public Date startDate;
    @RelationField(from = "expiration_date", type = 2)
    public Date expirationDate;
    @RelationField(from = "join_date", type = 2)
    public Date joinDate;
    public boolean active;
    public Date nutritionOnboardingDate;

    /**
     * applyFieldProfileFields-style copying: applyProfileFields passes the same type 4 to
     * ReflectUtils.notifyChangedFields. compact_timeline and the flags after it are also copied
     * one by one in applyProfile.
     */
    @FieldMapping(calculated = true, type = 4, value = "has_professional_subscription_access")
    @Alias("has_professional_subscription_access")
    @Keep
    public boolean has_professional_subscription_access;

    @FieldMapping(type = 4, value = "wellpass_tan")
    @Keep
    public String wellpass_tan;

    @FieldMapping(type = 4, value = "has_fn_subscription_access")
    @Alias("has_fn_subscription_access")
    @Keep
    public boolean has_fn_subscription_access;

    @FieldMapping(type = 4, value = "has_ai_profiling")
    @Keep
    public boolean has_ai_profiling;

    @FieldMapping(type = 4, value = "show_gym_in_profile")
    @Keep
    public boolean show_gym_in_profile;

    @FieldMapping(type = 4, value = "show_profile_in_gym")
    @Keep
    public boolean show_profile_in_gym;

    @FieldMapping(type = 4, value = "paricipate_fn_scoring")
    @Keep
    public boolean paricipate_fn_scoring;

    /** Whether the member reads the community timeline in its compact form (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "compact_timeline")
    @Keep
    public boolean compact_timeline;

    /** Whether the studio left a note on the membership (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "has_membership_note")
    @Keep
    public boolean has_membership_note;

    /** Whether the membership is new to the member (home button badge) (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "is_membership_new")
    @Keep
    public boolean is_membership_new;

    /** Whether the member may read the news (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "is_news_enabled")
    @Keep
    public boolean is_news_enabled;

    /** Whether the member may open the magazine beyond the home news (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "has_more_news")
    @Keep
    public boolean has_more_news;

    /** Whether the member may open the training category (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "has_training_access")
    @Keep
    public boolean has_training_access;

    /** Whether the member may open the nutrition category (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "has_nutrition_access")
    @Keep
    public boolean has_nutrition_access;

    /** Whether the member pays outside the app (the payment history page) (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "is_external_payment")
    @Keep
    public boolean is_external_payment;

    /** Whether the studio collects the member's payments itself (not stored in the table; the profile load sets it). */
    @FieldMapping(type = 4, value = "has_gym_managed_payment")
    @Keep
    public boolean has_gym_managed_payment;

    /**
     * Transient caches kept only in memory; they are lost whenever the row is read back from the
     * table.
     */
    public transient String cachedMedia;
    public transient String cachedText;
    public transient List<MembershipItem> membershipItems;
    /**
     * Stored JSON of the membership items; setMembershipItems writes it together with the
     * transient list above, and getMembershipItems parses it lazily when that list is null.
     */
    public String membershipItemsJson;

    public transient boolean syncing;
    /** Another member's studio has Fitpoints on (set when their profile loads; not stored). */
    public transient boolean fitPointsEnabled;
    /** Feed modes the profile's feed shows (ProfileFeedController drops the others' tabs); null = all. Not stored. */
    public transient Set<ProfileMode> feedFilter;
    /** Details of the profile's poi; poiType is its place type. Not stored. */
    public final transient PoiDetails details = new PoiDetails();

    /**
     * Plain holder, so the final details field can be filled in place; it has no table mapping.
     */
    public static class PoiDetails {
        public String poiType;
    }
    public boolean openFees;
    public String passportNumber;
    public boolean coursesExist;
    public String pendingProjectId;
    public int trainTogetherCount;
    /** The member's workout access code and the id the API gave it. */
    public AccessId accessData = new AccessId(null, "workout");
    public int photosCount;
    public int videosCount;

    /**
     * No-argument constructor that DBFlow uses when it builds rows from the table.
     */
    public UserProfile() {
    }

    /**
     * Fills the fields from an API profile with apiLists false, so no followers, blockings,
     * favorites, appearance or membership data are saved or applied.
     */
    public UserProfile(Profile profile) {
        applyProfile(profile, false, false, false, false);
    }

    /**
     * Passes apiLists as true, so followers and appearance are saved and favorites and membership
     * applied; userRef is then taken from the User, replacing the profile's user reference.
     */
    public UserProfile(Profile profile, User user) {
        applyProfile(profile, false, true, false, false);
        userRef = user.getId();
        email = user.getEmail();
    }

    /**
     * Callback for ReflectUtils.bindAnnotatedFields that raises the shared dirty flag on a changed
     * membership field.
     */
    private void markDirty() {
        dirty = true;
    }

    /**
     * Picks the avatar path: empty for a null avatar, the thumbnail's avatar image url when a
     * thumb exists, else the avatar's default url. It returns false without saving when the path
     * equals the stored one; otherwise it stores the path and, if save is set, schedules an async
     * update.
     */
    private boolean updateAvatar(Avatar avatar, boolean save) {
        String path;
        if (avatar == null) {
            path = "";
        } else {
            Media thumb = avatar.thumb;
            if (thumb != null) {
                path = thumb.getAvatarImageUrl();
            } else {
                path = avatar.defaultUrl;
            }
        }
        if (Equality.equalStrings(this.avatarUrl, path)) {
            return false;
        }

        this.avatarUrl = path;
        if (save) {
            asyncUpdate();
        }
        return true;
    }

    /**
     * UserData entry point; the argument must be an Avatar or null, or the cast throws.
     */
    @Override
    public boolean updateAvatarFromObject(Object avatar, boolean save) {
        return updateAvatar((Avatar) avatar, save);
    }

    /**
     * Sets the user name changes (firstName, lastName).
     * @return true, if UserProfile was actually modified
     */
    public boolean updateNames(Profile profile) {
        // Cleared first so that the returned flag covers only this name, gender and address
        // update; one async update follows when anything changed.
        dirty = false;
        firstName = checkAndSet(firstName, profile.first_name);
        lastName = checkAndSet(lastName, profile.last_name);
        UserSettings s = profile.getSettings();
        if (s != null) {
            gender = checkAndSet(gender, s.getGender());
        }
        applyAddress(profile);
        if (dirty) {
            asyncUpdate();
        }
        return dirty;
    }

    /**
     * Address values are taken only when the profile carries an address object. Country and
     * contact email then fall back to the profile's top-level values, but only while they are
     * still empty. Changes go through checkAndSet, so saving is left to the caller.
     */
    private void applyAddress(Profile profile) {
        ContactInfo address = profile.address;
        if (address != null) {
            city = checkAndSet(city, address.city);
            country = checkAndSet(country, profile.address.country);
            street = checkAndSet(street, profile.address.address);
            phone = checkAndSet(phone, profile.address.phone);
            mobile = checkAndSet(mobile, profile.address.mobile);
            zipCode = checkAndSet(zipCode, profile.address.zip);
            contactEmail = checkAndSet(contactEmail, profile.address.email);
        }

        if (EmptyChecks.isEmptyString(country)) {
            country = checkAndSet(country, profile.country);
        }
        if (EmptyChecks.isEmptyString(contactEmail)) {
            contactEmail = checkAndSet(contactEmail, profile.contact_email);
        }
    }

    /**
     * Copies the annotated profile fields from {@link Profile} to self, marking self dirty on change.
     */
    private void applyProfileFields(final Profile profile) {
        // The 4 passed here matches the type on the @FieldMapping fields; setFieldValue receives
        // each changed field.
        ReflectUtils.notifyChangedFields(this, profile, this::setFieldValue, 4);
    }

    /**
     * Writes the field reflectively on this object and raises dirty; an IllegalAccessException
     * goes back to ReflectUtils.
     */
    private void setFieldValue(String name, Field field, Object newValue) throws IllegalAccessException {
        dirty = true;
        field.set(this, newValue);
    }

    /**
     * Merges an API profile into this row and returns whether anything changed; the row itself is
     * not saved here. full saves a newly created cached profile. apiLists saves followers and
     * blockings, applies favorites, saves a new appearance and applies membership data.
     * noPlaceholderMode is handed to the CachedProfile copy. membershipMode keeps the old cached
     * profile's annotated fields, street and city, and skips applyMembership.
     */
    public boolean applyProfile(Profile p, boolean full, boolean apiLists, boolean noPlaceholderMode, boolean membershipMode) {
        dirty = false;
        // A null profile leaves every field as it is and still returns true.
        if (p == null) {
            return true;
        }
        profileId = checkAndSet(profileId, p.getId());
        userRef = checkAndSet(userRef, p.getUser());
        username = checkAndSet(username, p.getUsername());
        // An explicit sub_project wins; otherwise the subproject id of the referenced poi is used,
        // and if neither exists the old value stays.
        if (p.sub_project != null) {
            subProject = checkAndSet(subProject, p.sub_project);
        } else if (p.getReferences() != null && p.getReferences().getPoi() != null && p.getReferences().getPoi().getSubprojectId() != null) {
            subProject = checkAndSet(subProject, p.getReferences().getPoi().getSubprojectId());
        }
        salutation = checkAndSet(salutation, p.salutation);
        firstName = checkAndSet(firstName, p.first_name);
        lastName = checkAndSet(lastName, p.last_name);
        displayName = checkAndSet(displayName, p.getFullName());
        memberId = checkAndSet(memberId, p.member_id);
        isOver16 = checkAndSet(isOver16, p.is_over_16);
        language = checkAndSet(language, p.language);
        hideFromCommunity = checkAndSet(hideFromCommunity, p.hide_from_community);
        compact_timeline = checkAndSet(compact_timeline, p.compact_timeline);
        has_membership_note = checkAndSet(has_membership_note, p.has_membership_note);
        is_membership_new = checkAndSet(is_membership_new, p.is_membership_new);
        is_news_enabled = checkAndSet(is_news_enabled, p.is_news_enabled);
        has_more_news = checkAndSet(has_more_news, p.has_more_news);
        has_training_access = checkAndSet(has_training_access, p.has_training_access);
        has_nutrition_access = checkAndSet(has_nutrition_access, p.has_nutrition_access);
        is_external_payment = checkAndSet(is_external_payment, p.is_external_payment);
        has_gym_managed_payment = checkAndSet(has_gym_managed_payment, p.has_gym_managed_payment);
        shareDataToGym = checkAndSet(shareDataToGym, p.share_data_to_gym);
        marketingConsent = checkAndSet(marketingConsent, p.marketingConsent());
        approved = checkAndSet(approved, p.is_approved);
        isPro = checkAndSet(isPro, p.isPro);
        // With AppFlags.NO_PROJECT on, project is forced to an empty string, which also makes
        // hasCustomTheme return false.
        project = checkAndSet(project, AppFlags.NO_PROJECT.booleanValue() ? "" : p.getProject());
        birthdate = checkAndSet(birthdate, p.getBirthdate());
        notificationLastReceived = checkAndSet(notificationLastReceived, p.getNotificationLastReceived());

        applyProfileFields(p);

        // Avatar url requested at size 200 from the profile; an avatar change is counted like any
        // other field.
        this.avatarUrl = checkAndSet(avatarUrl, p.getAvatar(200));

        // Follower ids are deduplicated through a HashSet, so the list order is not the API order;
        // for example ids a, b, a give a count of 2. The list is rebuilt on each call but stored
        // only when apiLists is set.
        if (p.getFollowers() != null) {
            HashSet<String> set = new HashSet<>(p.getFollowers());
            followersCount = checkAndSet(followersCount, set.size());
            followers = new ArrayList<>(followersCount);
            for (String key : set) {
                UserProfileFollower follower = new UserProfileFollower(key, profileId);
                followers.add(follower);
            }

            if (apiLists) {
                DbRepository.saveAllOtherRecords(followers);
            }
        } else {
            // Without a follower list only the count is known; the in-memory list is nulled so
            // that getFollowers reloads from the table.
            followersCount = checkAndSet(followersCount, p.cnt_followers);
            followers = null;
        }

        // forceSave is false here, so setBlockings leaves the running dirty flag alone and
        // schedules no update of its own.
        if (!EmptyChecks.isEmptyCollection(p.getBlocking())) {
            setBlockings(p.getBlocking(), apiLists, false);
        } else {
            blockingsCount = checkAndSet(blockingsCount, p.cnt_blocking);
            blockings = null;
        }

        // The follows count is the list size when a list is sent, duplicates included unlike
        // followers, and cnt_follows otherwise.
        followsCount = checkAndSet(followsCount, p.getFollows() != null ? p.getFollows().size() : p.cnt_follows);

        if (apiLists) {
            applyFavorites(p);
        }
        // Settings carry presence and planning data; syncVacation copies a vacation into its own
        // row when none is stored yet.
        UserSettings s = p.getSettings();
        if (s != null) {
            status = checkAndSet(status, s.getStatus());
            gender = checkAndSet(gender, s.getGender());
            lookingFor = checkAndSet(lookingFor, s.getLookingFor());
            atPoi = checkAndSet(atPoi, s.getAtPoi());
            willBeAtPoi = checkAndSet(willBeAtPoi, s.getWillBeAtPoi());
            willBeAtStartHour = checkAndSet(willBeAtStartHour, s.getWillBeAtStartHourSafe());

            syncVacation(s);
        } else {
            // Without settings, all presence and location fields are reset, including ones the
            // settings branch never writes, such as lastPoi, the names and the coordinates.
            status = checkAndSet(status, null);
            gender = checkAndSet(gender, null);
            lookingFor = checkAndSet(lookingFor, null);
            atPoi = checkAndSet(atPoi, null);
            lastPoi = checkAndSet(lastPoi, null);
            lastPoiName = checkAndSet(lastPoiName, null);
            atPoiName = checkAndSet(atPoiName, null);
            latitude = checkAndSet(latitude, 0.0D);
            longitude = checkAndSet(longitude, 0.0D);
            willBeAtPoi = checkAndSet(willBeAtPoi, null);
            locationName = checkAndSet(locationName, null);
            locationAddress = checkAndSet(locationAddress, null);
            willBeAtPoiName = checkAndSet(willBeAtPoiName, null);
            willBeAtStartHour = checkAndSet(willBeAtStartHour, 0);
            altitude = checkAndSet(altitude, 0.0D);
            speed = checkAndSet(speed, 0.0D);
        }

        applyAddress(p);
        whatsappNumber = checkAndSet(whatsappNumber, p.whatsapp_number);
        // Poi id lists are joined with commas, the format that addFirstCheckin, addFirstLogin and
        // the count getters rely on.
        firstCheckins = checkAndSet(firstCheckins, TextHelper.join(",", p.poi_first_checkins));
        firstLogins = checkAndSet(firstLogins, TextHelper.join(",", p.poi_first_logins));

        // Only the first routine type is kept; an empty or null list clears it.
        String x = EmptyChecks.isEmptyCollection(p.routine_types) ? null : p.routine_types.get(0);
        routineType = checkAndSet(routineType, x);

        // On the first call a fresh cached profile is marked loaded and dirty is raised; it is
        // saved only when full is set.
        if (cachedProfile == null) {
            cachedProfile = new CachedProfile(p, null, true);
            cachedProfile.loaded = true;
            if (full) {
                cachedProfile.save();
            }
            dirty = true;
        } else {
            if (!cachedProfile.loaded) {
                // Loads the old cached profile from the database before it is merged into the new
                // one, so the merge sees its stored values.
                cachedProfile.load();
            }
            CachedProfile old = cachedProfile;
            cachedProfile = new CachedProfile(p, old, noPlaceholderMode);
            cachedProfile.loaded = true;
            // Membership-only updates keep the JsonName-annotated fields and the street and city
            // from the previous cached profile.
            if (membershipMode) {
                ReflectUtils.copyAnnotatedFields(cachedProfile, old, JsonName.class);
                cachedProfile.street = old.street;
                cachedProfile.city = old.city;
            }
            // saved, not only updated: the row is missing while the first load was not full
            if (cachedProfile.hasChanged(old)) {
                cachedProfile.save();
            }
        }

        // A missing appearance is built from the profile and marks the row dirty. An existing one
        // is reloaded and updated only when fillFromProfile reports a change.
        if (this.appearance == null) {
            appearance = new UserProfileAppearanceData(p);
            if (apiLists) {
                appearance.save();
            }
            dirty = true;
        } else {
            appearance.load();
            if (appearance.fillFromProfile(p)) {
                appearance.update();
            }
        }

        // applyMembership keeps the caller's dirty flag as it was and reports its own changes, so
        // they are added here.
        if (apiLists && !membershipMode && applyMembership(p)) {
            dirty = true;
        }
        return dirty;
    }

    /**
     * Copies membership data for an active membership, or clears it otherwise, and returns whether
     * any membership field changed. membershipStatus is written directly and is not counted as a
     * change.
     */
    private boolean applyMembership(Profile p) {
        References references = p.references;
        membershipStatus = p.membership_status;
        if (p.isMembershipActive()) {
            // Saves the flag from earlier steps and starts from false, so that changed below
            // covers this branch alone; the saved value is restored before returning.
            boolean dirty = this.dirty;
            this.dirty = false;

            Membership m = references == null ? null : references.membership;

            membershipJson = checkAndSet(membershipJson, references == null ? null : references.getProMembershipJson());
            onHold = checkAndSet(onHold, false);
            membershipList = checkAndSet(membershipList, references == null ? null : references.magiclineMemberships);
            membershipPlanTitle = checkAndSet(membershipPlanTitle, references == null || references.membership_membership_plan == null ? null : references.getMembershipPlanTitle());

            // Remaining is the limit minus own check-ins in the period; for example a day limit of
            // 3 with 1 check-in today gives dayRemaining 2. Without checkin counts both limit and
            // remaining are 0.
            dayLimit = checkAndSet(dayLimit, p.checkinCount == null ? 0 : p.checkinCount.checkin_day_limit);
            dayRemaining = checkAndSet(dayRemaining, p.checkinCount == null ? 0 : p.checkinCount.checkin_day_limit - p.checkinCount.checkin_in_own_per_day);
            weekLimit = checkAndSet(weekLimit, p.checkinCount == null ? 0 : p.checkinCount.checkin_week_limit);
            weekRemaining = checkAndSet(weekRemaining, p.checkinCount == null ? 0 : p.checkinCount.checkin_week_limit - p.checkinCount.checkin_in_own_per_week);

            // Train-everywhere applies for all locations or all sub-project locations; for example
            // a limit of 10 with 4 check-ins elsewhere this month leaves 6. Otherwise -1 marks the
            // option as absent.
            if (p.checkinCount != null && (p.checkinCount.train_in_all_locations || p.checkinCount.train_in_all_sub_project)) {
                trainAllLimit = checkAndSet(trainAllLimit, p.checkinCount.train_in_all_limit);
                trainAllRemaining = checkAndSet(trainAllRemaining, p.checkinCount.train_in_all_limit - p.checkinCount.checkin_in_all_per_month);
            } else {
                trainAllLimit = checkAndSet(trainAllLimit, -1);
                trainAllRemaining = checkAndSet(trainAllRemaining, -1);
            }

            nextPayment = checkAndSet(nextPayment, p.getNextPayment());

            // copies the annotated membership fields, marking self dirty on change
            ReflectUtils.bindAnnotatedFields(this, Membership.class, m, 2, this::markDirty);

            // Fees fall back to 0 when there is no membership or no cost data.
            membershipFee = checkAndSet(membershipFee, m != null && m.membershipCosts != null ? m.membershipCosts.fee : 0f);
            originalFee = checkAndSet(originalFee, m != null && m.membershipCosts != null ? m.membershipCosts.original_fee : 0f);
            suspensions = checkAndSet(suspensions, m == null ? null : m.getSuspensionReasons());
            // isMultimember is read after the bindAnnotatedFields call above. The member owns the
            // multi membership when the membership's profile equals this profile's _id.
            multiLimit = checkAndSet(multiLimit, isMultimember && m != null ? m.multi_limit : 0);
            multiOwner = checkAndSet(multiOwner, isMultimember && m != null ? p._id.equals(m.profile) : false);
            membershipId = checkAndSet(membershipId, m == null ? null : m._id);
            hasAddons = checkAndSet(hasAddons, m != null && !EmptyChecks.isEmptyCollection(m.addons));

            boolean changed = this.dirty;
            this.dirty = dirty;
            // A non-multimember with leftover profiles has them dropped and reports a change even
            // if no other field changed.
            if (!isMultimember && profiles != null) {
                profiles = null;
                return true;
            }
            return changed;
        } else {
            // Inactive membership: each field is reset by hand and counted in dirtyMem, leaving
            // the shared dirty flag untouched.
            boolean dirtyMem = false;
            // onHold is turned on only when the references say the membership is inactive; this
            // branch never turns it off.
            if (!onHold && references != null && !references.isMembershipActive()) {
                onHold = true;
                dirtyMem = true;
            }

            if (membershipJson != null) {
                membershipJson = null;
                dirtyMem = true;
            }
            if (membershipList != null) {
                membershipList = null;
                dirtyMem = true;
            }

            // Reset to an empty string rather than null; a null value also counts as a change here
            // and becomes empty.
            if (!Equality.equalStrings(membershipId, "")) {
                membershipId = "";
                dirtyMem = true;
            }
            if (!Equality.equalStrings(membershipPlanTitle, "")) {
                membershipPlanTitle = "";
                dirtyMem = true;
            }
            if (membershipFee != 0) {
                membershipFee = 0.0f;
                dirtyMem = true;
            }
            if (originalFee != 0) {
                originalFee = 0.0f;
                dirtyMem = true;
            }

            // The train-everywhere values are reset to 0 here, while the active branch uses -1
            // when the option is absent.
            if (trainAllLimit != 0) {
                trainAllLimit = 0;
                dirtyMem = true;
            }
            if (trainAllRemaining != 0) {
                trainAllRemaining = 0;
                dirtyMem = true;
            }
            if (dayLimit != 0) {
                dayLimit = 0;
                dirtyMem = true;
            }
            if (dayRemaining != 0) {
                dayRemaining = 0;
                dirtyMem = true;
            }
            if (weekLimit != 0) {
                weekLimit = 0;
                dirtyMem = true;
            }
            if (weekRemaining != 0) {
                weekRemaining = 0;
                dirtyMem = true;
            }
            // A null or epoch date already counts as empty, so only a real date is cleared.
            if (!EmptyChecks.isNullOrEpoch(nextPayment)) {
                nextPayment = null;
                dirtyMem = true;
            }
            if (multiLimit != 0) {
                multiLimit = 0;
                dirtyMem = true;
            }
            if (!EmptyChecks.isEmptyCollection(suspensions)) {
                suspensions = null;
                dirtyMem = true;
            }
            if (hasAddons) {
                hasAddons = false;
                dirtyMem = true;
            }

            // clears the annotated membership fields, marking self dirty on change
            boolean dirtyContains = this.dirty;
            // The shared flag is saved and cleared around the reflective reset, so only those
            // field changes are added to dirtyMem; it is restored afterwards.
            this.dirty = false;
            ReflectUtils.bindAnnotatedFields(this, Membership.class, null, 2, this::markDirty);
            if (this.dirty) {
                dirtyMem = true;
            }
            this.dirty = dirtyContains;
            return dirtyMem;
        }
    }

    /**
     * Brings the appearance step marker (temp) and the nutrition onboarding date in line with the
     * given flags. Each setter schedules its own async update, and one more follows when anything
     * changed.
     */
    @Override
    public void updateStatus(boolean appearance_profile_step, boolean nutritionOnboarding) {
        boolean update = false;
        if (appearance_profile_step != hasTemp()) {
            setTemp(appearance_profile_step);
            update = true;
        }
        if (nutritionOnboarding != hasNutritionOnboardingDate()) {
            setNutritionOnboardingDate(nutritionOnboarding);
            update = true;
        }
        if (update) {
            asyncUpdate();
        }
    }

    /**
     * The request id must not be null. A match on the top-level cancellation clears it; otherwise
     * the first membership in membershipList with that request is cleared. With no top-level match
     * and no membership list it returns without saving; every other path ends in an async update.
     */
    @Override
    public void cancelCancellation(String cancellation_Request) {
        if (cancellation_Request.equals(cancellationRequest)) {
            cancellationRequest = null;
            cancellationDate = null;
        } else {
            if (membershipList == null || membershipList.isEmpty()) {
                return;
            }
            for (Membership m : membershipList.list) {
                if (m == null) {
                    continue;
                }
                if (cancellation_Request.equals(m.cancellation_request)) {
                    m.cancellation_request = null;
                    m.cancellation_date = null;
                    break;
                }
            }
        }
        asyncUpdate();
    }

    /**
     * Copies a vacation only when the settings have a start date and the stored vacation for this
     * profileId has none, so an existing stored trip is never overwritten.
     */
    private void syncVacation(UserSettings s) {
        if (!EmptyChecks.isNullOrEpoch(s.getVacationStart())) {
            Vacation v = new Vacation();
            v.owner = profileId;
            v.load();
            if (EmptyChecks.isNullOrEpoch(v.trip_start)) {
                v.trip_start = s.getVacationStart();
                v.trip_end = s.getVacationEnd();
                v.save();
            }
        }
    }

    /**
     * Returns the old value if both are equal, else marks self dirty and returns the new value.
     */
    private <T> T checkAndSet(T o1, T o2) {
        // Equality is decided by Equality.equalValues; on equal values the old reference is kept
        // and dirty stays as it was.
        if (Equality.equalValues(o1, o2)) {
            return o1;
        } else {
            dirty = true;
            return o2;
        }
    }

    /**
     * Checks whether the image of the StreamItem differs from the stored avatar.
     */
    public boolean syncProfileFlags(StreamItem item) {
        // True when the item has no image or no image target, or when the file name extracted from
        // avatarUrl differs from the item's image id; false only when they match.
        return item.image == null || item.image.targetId == null ||
                !Equality.equalStrings(CdnUrlBuilder.extractFileName(
                        this.avatarUrl
                ), item.image.cloudinaryId);
    }

    /**
     * Reports whether the feature flags changed, without saving. The fn access flag is compared
     * first; a change in professional access then returns true at once, after the fn flag has
     * already been updated.
     */
    @Override
    public boolean updateFeatures(Object profile) {
        boolean versionChanged = false;
        Profile p = (Profile) profile;
        if (has_fn_subscription_access != p.has_fn_subscription_access) {
            has_fn_subscription_access = p.has_fn_subscription_access;
            versionChanged = true;
        }
        if (has_professional_subscription_access != p.has_professional_subscription_access) {
            has_professional_subscription_access = p.has_professional_subscription_access;
            return true;
        }
        return versionChanged;
    }

    /**
     * Builds the check-in limit text for the profile p. The own-gym line says unlimited when both
     * day and week limits are 0; otherwise it lists each positive limit, separated by a line break
     * when both exist. The other-gym line is added while trainAllLimit is 0 or more, with a
     * per-month suffix only above 0.
     */
    public CharSequence buildLimitText(Context context, UserProfile p) {
        SpannedTextBuilder stb = new SpannedTextBuilder(context).setColorRes(R.color.material_primary_text);
        stb.appendRes(R.string.checking_my_gym_limitation).appendText(": ");
        if (p.dayLimit == 0 && p.weekLimit == 0) {
            stb.appendResStyled(R.string.unlimited, true);
        } else {
            if (p.dayLimit > 0) {
                if (p.weekLimit > 0) {
                    // When both limits exist, the day limit starts on its own line under the
                    // heading, and the week limit follows on the next one.
                    stb.appendText("\n");
                }
                stb.appendSpanText(formatLimit(context, p.dayLimit, p.dayRemaining), true).
                        appendText(" ").appendResStyled(R.string.per_day, true);
            }
            if (p.weekLimit > 0) {
                if (p.dayLimit > 0) {
                    stb.appendText("\n");
                }
                stb.appendSpanText(formatLimit(context, p.weekLimit, p.weekRemaining), true).
                        appendText(" ").appendResStyled(R.string.per_week, true);
            }
        }

        if (trainAllLimit >= 0) {
            stb.appendText("\n").appendRes(R.string.checking_other_gym_limitation).appendText(": ").
                    appendSpanText(formatLimit(context, p.trainAllLimit, p.trainAllRemaining), true);
            if (trainAllLimit > 0) {
                stb.appendText(" ").appendResStyled(R.string.per_month, true);
            }
        }
        return stb.getText();
    }

    /**
     * A limit of 0 reads as unlimited; otherwise the left_of string is formatted with remaining
     * first and limit second, e.g. 2 and 3 when two of three check-ins are left.
     */
    public CharSequence formatLimit(Context context, int limit, int remaining) {
        if (limit == 0) {
            return context.getString(R.string.unlimited);
        }

        return TextHelper.formatLocale(context.getString(R.string.left_of), remaining, limit);
    }

    /**
     * Prefers the favorites PoiList. When that is missing or empty, the favorite poi list is used
     * instead, and when that is also null the whole StringPair table is deleted and the list
     * nulled. Changed favorites replace the stored rows; equal ones are left as they are.
     */
    public void applyFavorites(Profile p) {
        PoiList poiList = p.favorites;
        if (poiList == null || EmptyChecks.isEmptyCollection(poiList.pois)) {
            if (p.getFavoritePois() != null) {
                applyFavoritePois(p.getFavoritePois());
            } else {
                Delete.table(StringPair.class);
                favorites = null;
            }
            return;
        }
        ArrayList<StringPair> newFavorites = (ArrayList<StringPair>) CollectionUtils.mapToList(p.favorites.pois,
                poi -> createFavorite(poi));
        // getFavoritePois may load the stored rows first, so with an empty in-memory list the
        // comparison is made against the database.
        if (Equality.objectsEqual(getFavoritePois(), newFavorites)) {
            return;
        }
        DbRepository.replaceAllRecords(newFavorites);
        this.favorites = newFavorites;
    }

    /**
     * Synchronize properly user favorite gyms
     */
    public void applyFavoritePois(ArrayList<Poi> pois) {
        // Runs only when the stored or the incoming favorites are non-empty, so two empty sides do
        // nothing.
        if (!EmptyChecks.isEmptyCollection(getFavoritePois()) ||
                !EmptyChecks.isEmptyCollection(pois)) {
            ArrayList<StringPair> newFavorites = (ArrayList<StringPair>) CollectionUtils.mapToList(
                    pois, p -> createFavoriteFromPoi(p));
            if (Equality.objectsEqual(getFavoritePois(), newFavorites)) {
                return;
            }
            DbRepository.replaceAllRecords(newFavorites);
            this.favorites = newFavorites;
        }
    }

    /**
     * Minimal API profile with id, username and media built from the avatar url.
     */
    public Profile toProfile() {
        Profile p = new Profile(profileId);
        p.setUsername(username);
        p.setMedia(MediaContainer.getMedia(avatarUrl));
        return p;
    }

    /**
     * Adds names and the avatar url; media is attached only when a file name can be extracted from
     * that url.
     */
    public Profile toProfileWithMedia() {
        Profile p = new Profile(profileId);
        p.setUsername(username);
        p.first_name = firstName;
        p.last_name = lastName;
        p.avatarUrl = avatarUrl;

        // extract the file name from url
        if (!EmptyChecks.isEmptyString(p.avatarUrl)) {
            String cloudinaryId = CdnUrlBuilder.extractFileName(avatarUrl);
            if (!EmptyChecks.isEmptyString(cloudinaryId)) {
                p.media = new MediaContainer(new Media(cloudinaryId), null, null);
            }
        }
        return p;
    }

    /**
     * Returns null when there is no avatar. Otherwise it builds a square resized JPEG url from the
     * file name at the medium-small avatar size in pixels, or returns the stored url unchanged
     * when no file name can be extracted.
     */
    public String getSizedAvatarUrl(Context context) {
        if (EmptyChecks.isEmptyString(avatarUrl)) {
            return null;
        }
        int size = context.getResources().getDimensionPixelSize(R.dimen.avatar_medium_small_size);
        String cloudinaryId = CdnUrlBuilder.extractFileName(avatarUrl);
        if (!EmptyChecks.isEmptyString(cloudinaryId)) {
            return CdnUrlBuilder.buildResizedJpgUrl(null, cloudinaryId, size, size);
        }
        return avatarUrl;
    }

    private StringPair createFavorite(String key) {
        return new StringPair(key, profileId);
    }

    private StringPair createFavoriteFromPoi(Poi poi) {
        return new StringPair(poi.getId(), profileId);
    }

    /**
     * Schedules a DBFlow update of this row on a background transaction; callers do not wait for
     * it to finish.
     */
    public void asyncUpdate() {
        async().update();
    }

    /**
     * Queries the rows whose parent id equals profileId and replaces the in-memory list with the
     * result.
     */
    private void loadBlockings() {
        blockings = SQLite.select().from(KeyValueModel.class).where(UserProfileBlockedAdapter.PARENT_ID.eq(profileId)).queryList();
    }

    private void loadFavorites() {
        favorites = SQLite.select().from(StringPair.class).where(UserProfileFavoriteAdapter.PARENT_ID.eq(profileId)).queryList();
    }

    private void loadFollowers() {
        followers = SQLite.select().from(UserProfileFollower.class).where(UserProfileFollowerAdapter.PARENT_ID.eq(profileId)).queryList();
    }

    /**
     * Adds the poi id to the comma list unless the list already contains it, and saves only when
     * something was appended.
     */
    @Override
    public void addFirstCheckin(String poiId) {
        if (EmptyChecks.isEmptyString(firstCheckins)) {
            firstCheckins = poiId;
        } else if (!firstCheckins.contains(poiId)) {
            firstCheckins = firstCheckins + "," + poiId;
        } else {
            return;
        }
        asyncUpdate();
    }

    @Override
    public void addFirstLogin(String poiId) {
        if (EmptyChecks.isEmptyString(firstLogins)) {
            firstLogins = poiId;
        } else if (!firstLogins.contains(poiId)) {
            firstLogins = firstLogins + "," + poiId;
        } else {
            return;
        }
        asyncUpdate();
    }

    @Override
    public String getProject() {
        return project;
    }

    /**
     * A user with a project of their own gets that project's theme (checked by ThemeManager when
     * profile themes are on).
     */
    public boolean hasCustomTheme() {
        return !EmptyChecks.isEmptyString(project);
    }

    /**
     * Saves synchronously through update(), unlike the setters that use asyncUpdate.
     */
    @Override
    public void setProject(String project) {
        this.project = project;
        update();
    }

    @Override
    public void setGender(Object gender) {
        this.gender = (Gender) gender;
    }

    @Override
    public void loadAppearance() {
        this.appearance.load();
    }

    @Override
    public String getMembershipId() {
        return membershipId;
    }

    @Override
    public boolean isMultiOwner() {
        return multiOwner;
    }

    @Override
    public void updateAppearance(Object bodyCheck, Object measurement) {
        saveAppearance((BodyScale) bodyCheck, (Measurement) measurement);
    }

    /**
     * A missing or epoch birthdate counts as under 16. Otherwise the cutoff is now minus 16 years,
     * and a birthdate after that cutoff means fewer than 16 years have passed.
     */
    @Override
    public boolean isUnder16() {
        if (EmptyChecks.isNullOrEpoch(birthdate)) {
            return true;
        }
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -16);
        return birthdate.after(cal.getTime());
    }

    @Override
    public boolean isAdult() {
        return !isUnder16();
    }

    /**
     * Whole years between birthdate and now, through a Joda-Time Period; 0 for a missing or epoch
     * birthdate.
     */
    public int getAge() {
        if (EmptyChecks.isNullOrEpoch(birthdate)) {
            return 0;
        }
        return new Period(birthdate.getTime(), new Date().getTime()).getYears();
    }

    /**
     * Valid only with a plan title and an expiration date, and only until that expiration instant
     * passes.
     */
    @Override
    public boolean isMembershipValid() {
        if (!EmptyChecks.isEmptyString(membershipPlanTitle) && !EmptyChecks.isNullOrEpoch(expirationDate)) {
            return !new Date().after(expirationDate);
        }
        return false;
    }

    @Override
    public boolean hasTemp() {
        return !EmptyChecks.isEmptyString(temp);
    }

    /**
     * Persists at once via asyncUpdate.
     */
    @Override
    public void setTemp(boolean temp) {
        this.temp = temp ? "temp" : null;
        asyncUpdate();
    }

    /**
     * Returns whether the flag changed; saving is left to the caller.
     */
    @Override
    public boolean setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            return true;
        }
        return false;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public boolean hasNutritionOnboardingDate() {
        return !EmptyChecks.isNullOrEpoch(nutritionOnboardingDate);
    }

    /**
     * true stamps the current time and false clears the date; the change is persisted via
     * asyncUpdate.
     */
    @Override
    public void setNutritionOnboardingDate(boolean nutritionOnboarding) {
        this.nutritionOnboardingDate = nutritionOnboarding ? new Date() : null;
        asyncUpdate();
    }

    /**
     * On hold when the flag is set or the expiration date already lies in the past.
     */
    @Override
    public boolean isOnHold() {
        return onHold || (!EmptyChecks.isNullOrEpoch(expirationDate) && expirationDate.before(new Date()));
    }

    /**
     * The selection must be a Profile; applyMembership's change result is returned without saving.
     */
    @Override
    public boolean updateMembership(ProfessionalSelection selected) {
        return applyMembership((Profile) selected);
    }

    @Override
    public boolean updateMembershipStatus(ProfessionalSelection selected) {
        return setActive(((Profile) selected).isMembershipActive());
    }

    /**
     * Stamps or clears the onboarding date only when it disagrees with the profile's completion,
     * and does not save.
     */
    @Override
    public boolean updateNutritionOnboarding(Object profile) {
        boolean nutritionOnboardingDone = ((Profile) profile).isNutritionOnboardingCompleted();
        if (hasNutritionOnboardingDate() != nutritionOnboardingDone) {
            nutritionOnboardingDate = nutritionOnboardingDone ? new Date() : null;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPending() {
        return pending;
    }

    @Override
    public void setHasPending(boolean hasPending) {
        this.pending = hasPending;
    }

    //region getters and setters
    @Override
    public String getLanguage() {
        return language;
    }

    /**
     * Replaces the blocking list with one row per distinct id. With save, the whole KeyValueModel
     * table is deleted before the rows are stored again. forceSave clears dirty first, so only a
     * changed count schedules an async update, and only when save is also set.
     */
    @Override
    public void setBlockings(List<String> blocking_profiles, boolean save, boolean forceSave) {
        if (forceSave) {
            this.dirty = false;
        }
        if (EmptyChecks.isEmptyCollection(blocking_profiles)) {
            blockingsCount = checkAndSet(blockingsCount, 0);
            blockings = new ArrayList<>();
            if (save) {
                Delete.table(KeyValueModel.class);
            }
        } else {
            HashSet<String> set = new HashSet<>(blocking_profiles);
            blockingsCount = checkAndSet(blockingsCount, set.size());
            blockings = new ArrayList<>(blockingsCount);
            if (save) {
                Delete.table(KeyValueModel.class);
            }
            for (String key : set) {
                KeyValueModel blocking = new KeyValueModel(key, profileId);
                blockings.add(blocking);
            }
            if (save) {
                DbRepository.saveAllRecords(blockings);
            }
        }
        if (save && forceSave && dirty) {
            asyncUpdate();
        }
    }

    /**
     * A row without a profileId counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return EmptyChecks.isEmptyString(profileId);
    }

    @Override
    public String getEmail() {
        return email;
    }

    /**
     * The literal id "Unauthorized" marks an unauthorized profile; any other id, null included,
     * passes.
     */
    @Override
    public boolean isAuthorized() {
        return !"Unauthorized".equals(profileId);
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String getProfileId() {
        return profileId;
    }

    @Override
    public String getUserRef() {
        return userRef;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * A member of the club is a profile that carries a member id.
     */
    @Override
    public boolean isMember() {
        return !EmptyChecks.isEmptyString(memberId);
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Counts the comma-separated entries: "a,b,c" has two commas, so 3.
     */
    @Override
    public int getFirstLoginCount() {
        if (EmptyChecks.isEmptyString(firstLogins)) {
            return 0;
        } else {
            return TextHelper.countChar(firstLogins, ',') + 1;
        }
    }

    /**
     * Substring check on the comma-joined list.
     */
    @Override
    public boolean hasFirstLogin(String poiId) {
        if (EmptyChecks.isEmptyString(firstLogins)) {
            return false;
        }
        return firstLogins.contains(poiId);
    }

    @Override
    public int getFirstCheckinCount() {
        if (EmptyChecks.isEmptyString(firstCheckins)) {
            return 0;
        } else {
            return TextHelper.countChar(firstCheckins, ',') + 1;
        }
    }

    @Override
    public boolean hasFirstCheckin(String poiId) {
        if (EmptyChecks.isEmptyString(firstCheckins)) {
            return false;
        }
        return firstCheckins.contains(poiId);
    }

    /**
     * Creates and saves a new appearance row on first use; otherwise it updates only when
     * setBodycheck reports a change.
     */
    @Override
    public void updateBodycheck(Object scan) {
        if (appearance == null) {
            this.appearance = new UserProfileAppearanceData((BodyScale) scan);
            this.appearance.save();
        } else {
            if (appearance.setBodycheck((BodyScale) scan)) {
                appearance.update();
            }
        }
    }

    @Override
    public float getBioAge() {
        return appearance == null ? 0 : appearance.bio_age;
    }

    @Override
    public String getSubProject() {
        return subProject;
    }

    /** The poi id of the member's studio (its cached studio row). */
    @Override
    public String getPoi() {
        return cachedProfile != null ? cachedProfile.getPoiId() : null;
    }

    /** The sub-sub project (location project) of the member's studio. */
    @Override
    public String getPoiId() {
        return cachedProfile != null ? cachedProfile.getSubSubprojectId() : null;
    }

    @Override
    public void setSubProject(String subProject) {
        this.subProject = subProject;
    }

    @Override
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * Falls back to whatsappNumber when no phone is stored.
     */
    @Override
    public String getContactPhone() {
        return EmptyChecks.isEmptyString(phone) ? whatsappNumber : phone;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Starts from street the first time it is read; later edits go through setStreetHouse.
     */
    public String getStreetHouse() {
        if (streetHouse == null) streetHouse = street;
        return streetHouse;
    }

    /**
     * Writes the one-line value into street too, so getAddress and the stored row see it;
     * houseNumber is left alone.
     */
    public void setStreetHouse(String streetHouse) {
        this.streetHouse = streetHouse;
        street = streetHouse;
    }

    /**
     * UserData's address is the street field, shared with setAddress and setStreetHouse.
     */
    @Override
    public String getAddress() {
        return street;
    }

    @Override
    public void setAddress(String address) {
        street = address;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean isHiddenFromCommunity() {
        return hideFromCommunity;
    }

    @Override
    public boolean isApproved() {
        return approved;
    }

    @Override
    public boolean isShareDataToGym() {
        return shareDataToGym;
    }

    @Override
    public void setShareDataToGym(boolean shareDataToGym) {
        this.shareDataToGym = shareDataToGym;
    }

    @Override
    public boolean isMarketingConsent() {
        return marketingConsent;
    }

    @Override
    public void setMarketingConsent(boolean marketingConsent) {
        this.marketingConsent = marketingConsent;
    }

    @Override
    public Date getBirthDate() {
        return birthdate;
    }

    @Override
    public void setBirthDate(Date birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public String getValidityType() {
        return validityType;
    }

    @Override
    public int getTotalPeriods() {
        return totalPeriods;
    }

    @Override
    public float getMembershipFee() {
        return membershipFee;
    }

    @Override
    public float getOriginalFee() {
        return originalFee;
    }

    @Override
    public BodycheckData getAppearance() {
        return appearance;
    }

    @Override
    public boolean hasShopOpenPayments() {
        return this.shopOpen;
    }

    @Override
    public void setHasShopOpenPayments(boolean shopOpenPayments) {
        this.shopOpen = shopOpenPayments;
    }

    @Override
    public boolean hasAiProfiling() {
        return has_ai_profiling;
    }

    @Override
    public boolean isCompactTimeline() {
        return compact_timeline;
    }

    @Override
    public boolean hasMembershipNote() {
        return has_membership_note;
    }

    @Override
    public boolean isMembershipNew() {
        return is_membership_new;
    }

    @Override
    public boolean isNewsEnabled() {
        return is_news_enabled;
    }

    @Override
    public boolean hasMoreNews() {
        return has_more_news;
    }

    @Override
    public boolean hasTrainingAccess() {
        return has_training_access;
    }

    @Override
    public boolean hasNutritionAccess() {
        return has_nutrition_access;
    }

    @Override
    public boolean isExternalPayment() {
        return is_external_payment;
    }

    @Override
    public boolean hasGymManagedPayment() {
        return has_gym_managed_payment;
    }

    /**
     * Always schedules an async update, even when the date stays as it was.
     */
    @Override
    public void setAiKeys(boolean aiProfiling, boolean nutritionOnboarding) {
        // The training onboarding's completion is read from the backend each time; it does not
        // change the member's AI consent (has_ai_profiling).
        // An onboarding that stays completed keeps its date.
        if (nutritionOnboarding != hasNutritionOnboardingDate()) {
            this.nutritionOnboardingDate = nutritionOnboarding ? new Date() : null;
        }
        asyncUpdate();
    }

    /**
     * Same create-or-update pattern as updateBodycheck, with the measurement added.
     */
    public void saveAppearance(BodyScale model, Measurement measurement) {
        if (appearance == null) {
            appearance = new UserProfileAppearanceData(model, measurement);
            appearance.save();
        } else {
            if (appearance.setBodycheck(model, measurement)) {
                appearance.update();
            }
        }
    }

    @Override
    public void setDailyCheckins(int dailyCheckins) {
        this.dailyCheckins = dailyCheckins;
    }

    @Override
    public int getDailyCheckins() {
        return dailyCheckins;
    }

    @Override
    public void setRoutineType(String routineType) {
        this.routineType = routineType;
    }

    @Override
    public String getRoutineType() {
        return routineType;
    }

    /**
     * Only an empty category id maps to the fn subscription flag; every other id returns false.
     */
    @Override
    public boolean hasFnAccess(String categoryId) {
        if ("".equals(categoryId)) {
            return has_fn_subscription_access;
        }
        return false;
    }

    /**
     * Compares the raw status string written by the last applyMembership.
     */
    @Override
    public boolean isLapsed() {
        return "lapsed".equals(membershipStatus);
    }

    /**
     * Backed by notificationLastReceived; the millis variant returns 0 when it is null.
     */
    @Override
    public Date getCreatedDate() {
        return notificationLastReceived;
    }

    @Override
    public long getCreatedDateMillis() {
        return notificationLastReceived != null ? notificationLastReceived.getTime() : 0;
    }
    //endregion

    @Override
    public String getWellpassTan() {
        return wellpass_tan;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public int getVisitsCount() {
        return visitsCount;
    }

    @Override
    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    /**
     * Never null: a missing currency reads as an empty string.
     */
    @Override
    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    @Override
    public boolean isPayInAdvance() {
        return payInAdvance;
    }

    @Override
    public boolean hasFnSubscriptionAccess() {
        return has_fn_subscription_access;
    }

    @Override
    public String getReferralCode() {
        return referralCode;
    }

    @Override
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public boolean hasAddons() {
        return hasAddons;
    }

    /**
     * Parses membershipJson with the given Gson on every call and returns each entry's group name
     * in order; null when the JSON is empty or parses to an empty list.
     */
    @Override
    public List<String> getGroupNames(Object gson) {
        String gm = membershipJson;
        if (EmptyChecks.isEmptyString(gm)) {
            return null;
        }
        List<GroupMembership> gmList = DefaultGson.fromJson((Gson) gson, gm,
                new TypeToken<List<GroupMembership>>() {
                }.getType());
        if (EmptyChecks.isEmptyCollection(gmList)) {
            return null;
        }
        List<String> strings = new ArrayList<>();
        for (GroupMembership membership : gmList) {
            strings.add(membership.getGroupName());
        }
        return strings;
    }

    /**
     * Parses the same JSON and returns the first membership whose group name has a String.hashCode
     * equal to the given hash, or null.
     */
    @Override
    public Object findGroupMembership(Object gson, Integer groupNameHash) {
        String gm = membershipJson;
        if (EmptyChecks.isEmptyString(gm) || groupNameHash == null) {
            return null;
        }
        List<GroupMembership> list = DefaultGson.fromJson((Gson) gson, gm,
                new TypeToken<List<GroupMembership>>() {
                }.getType());
        if (EmptyChecks.isEmptyCollection(list)) {
            return null;
        }
        for (GroupMembership membership : list) {
            if (groupNameHash.equals((membership.getGroupName().hashCode()))) {
                return membership;
            }
        }
        return null;
    }

    /**
     * Reloads the stored favorites first so the in-memory list matches the table, then saves the
     * new row and appends it.
     */
    @Override
    public void addFavorite(String poiId) {
        loadFavorites();
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        StringPair record = new StringPair(poiId, profileId);
        record.save();
        favorites.add(record);
    }

    /**
     * getFavoritePois loads the list when needed, so favorites is non-empty when the loop runs;
     * the first row with this id is deleted and removed.
     */
    @Override
    public void removeFavorite(String poiId) {
        if (EmptyChecks.isEmptyCollection(getFavoritePois()))
            return;
        for (StringPair r : favorites) {
            if (r.id.equals(poiId)) {
                r.delete();
                favorites.remove(r);
                return;
            }
        }
    }

    /**
     * Calls getFavoritePois for its loading side effect, then scans the ids.
     */
    @Override
    public boolean hasFavorite(String poiId) {
        getFavoritePois();
        if (EmptyChecks.isEmptyCollection(favorites)) {
            return false;
        } else {
            for (StringPair r : favorites) {
                if (r.id.equals(poiId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty list triggers a reload, so with an empty table the query runs again on every
     * call.
     */
    public List<StringPair> getFavoritePois() {
        if (EmptyChecks.isEmptyCollection(favorites)) {
            loadFavorites();
        }
        return favorites;
    }

    /**
     * Same lazy reload as getFavoritePois, for the follower rows.
     */
    public List<UserProfileFollower> getFollowers() {
        if (EmptyChecks.isEmptyCollection(followers)) {
            loadFollowers();
        }
        return followers;
    }

    /**
     * The id of the member's contract: the membership's, or under the studio software, where the
     * profile holds no membership, that of the first contract there (held in membershipList).
     */
    public String getContractId() {
        // A non-empty membershipId wins; with no list the id is returned as it is, possibly empty
        // or null.
        if (!EmptyChecks.isEmptyString(membershipId) || membershipList == null || membershipList.isEmpty()) {
            return membershipId;
        }
        return membershipList.list.get(0)._id;
    }

    /**
     * Own suspensions first; otherwise the union across the membershipList entries, null without a
     * list and an empty set when no entry has any.
     */
    public Set<?> getSuspensions() {
        if (!EmptyChecks.isEmptyCollection(suspensions)) {
            return suspensions;
        }
        if (membershipList == null) {
            return null;
        }
        Set set = new HashSet();
        for (Membership membership : membershipList.list) {
            if (membership == null || EmptyChecks.isEmptyCollection(membership.suspensions)) {
                continue;
            }
            set.addAll(membership.suspensions);
        }
        return set;
    }

    /**
     * Removes the first stored reason containing the given text and saves asynchronously; only
     * this profile's own suspensions are searched.
     */
    @Override
    public void removeSuspension(String suspension) {
        if (EmptyChecks.isEmptyCollection(suspensions))
            return;
        for (Object suspensionObj : suspensions) {
            String suspensionStr = (String) suspensionObj;
            if (suspensionStr.contains(suspension)) {
                suspensions.remove(suspensionStr);
                asyncUpdate();
                return;
            }
        }
    }

    /**
     * Same lazy reload as getFavoritePois, for the blocking rows.
     */
    public List<KeyValueModel> getBlockings() {
        if (EmptyChecks.isEmptyCollection(blockings)) {
            loadBlockings();
        }
        return blockings;
    }

    /**
     * Reloads from the table, then deletes the first row for the guest, lowers the count and saves
     * the row synchronously; the loop stops right after removing.
     */
    public void removeBlocking(String kickedGuest) {
        loadBlockings();
        if (EmptyChecks.isEmptyCollection(blockings)) {
            return;
        }
        for (KeyValueModel blocking : blockings) {
            if (blocking.key.equals(kickedGuest)) {
                blockings.remove(blocking);
                blocking.delete();
                blockingsCount--;
                save();
                return;
            }
        }
    }

    /**
     * getBlockings loads the list when needed before the key scan.
     */
    @Override
    public boolean hasBlocking(String chatPartner) {
        getBlockings();
        if (EmptyChecks.isEmptyCollection(blockings)) {
            return false;
        } else {
            for (KeyValueModel blocking : blockings) {
                if (blocking.key.equals(chatPartner)) {
                    return true;
                }
            }
        }

        return false;
    }

    //region Membership methods
    @Override
    public void setMembershipItems(List<?> membershipItems, String membershipItemsJson) {
        // The item list is kept in memory only; the JSON is stored and an async update scheduled
        // only when it differs from the stored JSON.
        this.membershipItems = (List<MembershipItem>) membershipItems;
        if (!Equality.equalStrings(this.membershipItemsJson, membershipItemsJson)) {
            this.membershipItemsJson = membershipItemsJson;
            asyncUpdate();
        }
    }

    /**
     * Parses lazily when no list is cached, the argument is a Gson and JSON is stored; otherwise
     * the cached list, possibly null, is returned.
     */
    @Override
    public List<?> getMembershipItems(Object gson) {
        if (this.membershipItems == null && gson instanceof Gson && !EmptyChecks.isEmptyString(membershipItemsJson)) {
            this.membershipItems = (List<MembershipItem>) ((Gson) gson).fromJson(
                    this.membershipItemsJson, new TypeToken<List<MembershipItem>>() {
                    }.getType());
        }

        return this.membershipItems;
    }

    /**
     * Without a membership list: a single entry from the top-level cancellation, or null when that
     * date is missing. With a list: one entry per membership that has a cancellation date,
     * possibly an empty list.
     */
    public List<DatedLabel> getCancellations() {
        if (membershipList == null || membershipList.isEmpty()) {
            if (EmptyChecks.isNullOrEpoch(cancellationDate)) {
                return null;
            }
            return Collections.singletonList(new DatedLabel(cancellationDate, cancellationRequest));
        }
        List<DatedLabel> result = new ArrayList<>();
        for (Membership membership : membershipList.list) {
            if (membership == null || EmptyChecks.isNullOrEpoch(membership.cancellation_date)) {
                continue;
            }
            result.add(new DatedLabel(membership.cancellation_date, membership.cancellation_request));
        }
        return result;
    }

    @Override
    public String getGenderName() {
        return gender == null ? null : gender.name();
    }

    @Override
    public Object getGenderObject() {
        return gender;
    }

    public String getGenderTitle(Context context) {
        return gender != null ? gender.getTitle(context) : "";
    }
    @Override
    public boolean hasOpenFees() {
        return openFees;
    }

    @Override
    public void setOpenFees(boolean openFees) {
        this.openFees = openFees;
    }

    @Override
    public String getPassportNumber() {
        return passportNumber;
    }

    @Override
    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    /**
     * Returns whether the flag changed; nothing is saved here.
     */
    @Override
    public boolean updateCoursesExist(boolean coursesExist) {
        if (this.coursesExist == coursesExist) {
            return false;
        }
        this.coursesExist = coursesExist;
        return true;
    }

    @Override
    public boolean isCourseScheduleEnabled() {
        return coursesExist;
    }

    @Override
    public String getPendingProjectId() {
        return pendingProjectId;
    }

    @Override
    public void setPendingProjectId(String pendingProjectId) {
        this.pendingProjectId = pendingProjectId;
    }

    @Override
    public int getTrainTogetherCount() {
        return trainTogetherCount;
    }

    @Override
    public void setTrainTogetherCount(int trainTogetherCount) {
        this.trainTogetherCount = trainTogetherCount;
    }

    @Override
    public int getPhotosCount() {
        return photosCount;
    }

    @Override
    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    @Override
    public int getVideosCount() {
        return videosCount;
    }

    @Override
    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    /**
     * Train together is the member's workout setting: looking for a training partner.
     */
    @Override
    public boolean isTrainTogetherEnabled() {
        // False while no cached profile is present.
        return cachedProfile != null && cachedProfile.seekingPartner;
    }

    /**
     * Overwrites both the code and the id on the existing access record.
     */
    @Override
    public void setAccessId(String accessCode, String id) {
        accessData.access_code = accessCode;
        accessData._id = id;
    }

    public boolean isProfessional() {
        return isPro;
    }

    /** Server flags of the member's contract and role, read by the membership and profile forms. */
    public boolean renewable;
    /**
     * Read through canRenew and isStudioOwner.
     */
    public boolean studioOwner;

    public boolean canRenew() {
        return renewable;
    }

    public boolean isStudioOwner() {
        return studioOwner;
    }

    /**
     * Returns the concrete appearance type, while getAppearance returns it as BodycheckData.
     */
    public UserProfileAppearanceData getAppearanceData() {
        return appearance;
    }
    //endregion
}
