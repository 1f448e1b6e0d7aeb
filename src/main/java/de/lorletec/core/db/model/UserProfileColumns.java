/*
 * Converts UserProfile objects to and from rows of a 113-column SQLite table for DBFlow, with the
 * userId column holding model.profileId as primary key. Writing goes through bindToInsertStatement
 * by position, which bindToUpdateStatement reuses before adding the key as parameter 114, or
 * through bindToInsertValues by column name; loadFromCursor reads back by name. Booleans are
 * stored as 1 or 0, dates as epoch milliseconds, enums by constant name, three object fields as
 * Gson JSON, and linked objects only by id, so loading yields stub objects holding just that id.
 * The order of ALL_COLUMNS, the SQL strings and the bind positions must stay aligned.
 */
package de.lorletec.core.db.model;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;
import java.util.Set;

import app.model3.Gender;
import app.model3.PresenceStatus;
import app.model4.MembershipList;
import app.model4.ProfileList;
import profile.option.LookingFor;

/**
 * Maps UserProfile to the UserProfile table; userId (the profile id) is the primary key. The
 * cached profile and the appearance are stored in their own tables and kept here by their ids;
 * followers, blockings and favorites have their own tables too. Multi members, memberships and
 * suspensions are kept as JSON text, and the access code as its code and id.
 */
public final class UserProfileColumns extends ModelAdapter<UserProfile> {
    /**
     * One Gson instance serves both directions of the JSON columns: toJson in the two bind methods
     * and fromJson in loadFromCursor, so the text written for an object is the text that gets
     * parsed back.
     */
    private static final Gson GSON = new Gson();
    /**
     * Named userId in SQL but read from and written to model.profileId; it is the key column
     * matched by the update, delete and exists lookups.
     */
    public static final Property<String> userId = new Property(UserProfile.class, "userId");
    public static final Property<String> email = new Property(UserProfile.class, "email");
    public static final Property<String> userRef = new Property(UserProfile.class, "userRef");
    public static final Property<String> displayName = new Property(UserProfile.class, "displayName");
    public static final Property<String> username = new Property(UserProfile.class, "username");
    public static final Property<String> salutation = new Property(UserProfile.class, "salutation");
    public static final Property<String> firstName = new Property(UserProfile.class, "firstName");
    public static final Property<String> lastName = new Property(UserProfile.class, "lastName");
    public static final Property<String> language = new Property(UserProfile.class, "language");
    /**
     * The Boolean properties in this table are INTEGER columns holding 1 or 0.
     */
    public static final Property<Boolean> hideFromCommunity = new Property(UserProfile.class, "hideFromCommunity");
    public static final Property<Boolean> shareDataToGym = new Property(UserProfile.class, "shareDataToGym");
    public static final Property<Boolean> marketingConsent = new Property(UserProfile.class, "marketingConsent");
    public static final Property<Boolean> approved = new Property(UserProfile.class, "approved");
    public static final Property<Boolean> isPro = new Property(UserProfile.class, "isPro");
    public static final Property<String> project = new Property(UserProfile.class, "project");
    /**
     * Holds only model.cachedProfile.profileId; loading turns a stored id into a new CachedProfile
     * whose other fields stay as its constructor leaves them.
     */
    public static final Property<String> cachedProfile_id = new Property(UserProfile.class, "cachedProfile_id");
    public static final Property<String> city = new Property(UserProfile.class, "city");
    public static final Property<String> country = new Property(UserProfile.class, "country");
    /**
     * Stores the PresenceStatus constant name of model.status; a stored name with no matching
     * constant loads as null through enumOf.
     */
    public static final Property<String> status = new Property(UserProfile.class, "status");
    public static final Property<String> lastPoi = new Property(UserProfile.class, "lastPoi");
    public static final Property<String> lastPoiName = new Property(UserProfile.class, "lastPoiName");
    public static final Property<String> atPoi = new Property(UserProfile.class, "atPoi");
    public static final Property<String> atPoiName = new Property(UserProfile.class, "atPoiName");
    public static final Property<String> willBeAtPoi = new Property(UserProfile.class, "willBeAtPoi");
    public static final Property<String> willBeAtPoiName = new Property(UserProfile.class, "willBeAtPoiName");
    public static final Property<String> locationName = new Property(UserProfile.class, "locationName");
    public static final Property<String> locationAddress = new Property(UserProfile.class, "locationAddress");
    public static final Property<String> subProject = new Property(UserProfile.class, "subProject");
    public static final Property<String> contactEmail = new Property(UserProfile.class, "contactEmail");
    public static final Property<String> mobile = new Property(UserProfile.class, "mobile");
    public static final Property<String> street = new Property(UserProfile.class, "street");
    public static final Property<String> zipCode = new Property(UserProfile.class, "zipCode");
    public static final Property<String> region = new Property(UserProfile.class, "region");
    public static final Property<String> phone = new Property(UserProfile.class, "phone");
    public static final Property<String> whatsappNumber = new Property(UserProfile.class, "whatsappNumber");
    /**
     * followersCount, followsCount and blockingsCount copy primitive ints, so an unset count is
     * stored as 0 and a NULL cell loads as 0.
     */
    public static final Property<Integer> followersCount = new Property(UserProfile.class, "followersCount");
    public static final Property<Integer> followsCount = new Property(UserProfile.class, "followsCount");
    public static final Property<Integer> blockingsCount = new Property(UserProfile.class, "blockingsCount");
    /**
     * Only model.appearance.id is kept here; a stored id loads as a new UserProfileAppearanceData
     * with just id set.
     */
    public static final Property<String> appearance_id = new Property(UserProfile.class, "appearance_id");
    /**
     * Date columns such as this one and birthdate hold Date.getTime() in epoch milliseconds; a
     * null Date is stored as NULL and read back as null.
     */
    public static final Property<Long> notificationLastReceived = new Property(UserProfile.class, "notificationLastReceived");
    public static final Property<Long> birthdate = new Property(UserProfile.class, "birthdate");
    /**
     * Maps to model.firstCheckins; poi_first_logins on the next line maps to model.firstLogins.
     */
    public static final Property<String> poi_first_checkins = new Property(UserProfile.class, "poi_first_checkins");
    public static final Property<String> poi_first_logins = new Property(UserProfile.class, "poi_first_logins");
    public static final Property<Integer> visitsCount = new Property(UserProfile.class, "visitsCount");
    public static final Property<Integer> rank = new Property(UserProfile.class, "rank");
    public static final Property<String> avatarUrl = new Property(UserProfile.class, "avatarUrl");
    /**
     * Column of model.shopOpen.
     */
    public static final Property<Boolean> hasShopOpenPayments = new Property(UserProfile.class, "hasShopOpenPayments");
    public static final Property<Boolean> pending = new Property(UserProfile.class, "pending");
    public static final Property<String> comment = new Property(UserProfile.class, "comment");
    /**
     * Column of model.membershipStatus, a plain string, distinct from the enum-backed status
     * column.
     */
    public static final Property<String> membership_status = new Property(UserProfile.class, "membership_status");
    /**
     * longitude, latitude, speed and altitude are REAL columns from primitive doubles, so an unset
     * value is stored as 0 and an absent or NULL cell loads as 0, not null.
     */
    public static final Property<Double> longitude = new Property(UserProfile.class, "longitude");
    public static final Property<Double> latitude = new Property(UserProfile.class, "latitude");
    public static final Property<Double> speed = new Property(UserProfile.class, "speed");
    public static final Property<Double> altitude = new Property(UserProfile.class, "altitude");
    /**
     * Primitive int: unset is stored as 0 and NULL loads as 0.
     */
    public static final Property<Integer> willBeAtStartHour = new Property(UserProfile.class, "willBeAtStartHour");
    /**
     * Raw JSON text kept exactly as held in model.membershipJson; unlike multi_members and
     * memberships, it is not passed through Gson here.
     */
    public static final Property<String> membershipJson = new Property(UserProfile.class, "membershipJson");
    public static final Property<String> membershipId = new Property(UserProfile.class, "membershipId");
    /**
     * Column of model.membershipPlanTitle.
     */
    public static final Property<String> membershipTitle = new Property(UserProfile.class, "membershipTitle");
    /**
     * Column of model.nextPayment, as epoch milliseconds.
     */
    public static final Property<Long> membershipNextPayment = new Property(UserProfile.class, "membershipNextPayment");
    public static final Property<Boolean> onHold = new Property(UserProfile.class, "onHold");
    /**
     * cancellation_date and cancellation_request hold model.cancellationDate as epoch milliseconds
     * and model.cancellationRequest as text.
     */
    public static final Property<Long> cancellation_date = new Property(UserProfile.class, "cancellation_date");
    public static final Property<String> cancellation_request = new Property(UserProfile.class, "cancellation_request");
    /**
     * The day, week and trainAll limit and remaining counts are plain INTEGER copies of the model
     * fields with the same names.
     */
    public static final Property<Integer> dayLimit = new Property(UserProfile.class, "dayLimit");
    public static final Property<Integer> dayRemaining = new Property(UserProfile.class, "dayRemaining");
    public static final Property<Integer> weekLimit = new Property(UserProfile.class, "weekLimit");
    public static final Property<Integer> weekRemaining = new Property(UserProfile.class, "weekRemaining");
    public static final Property<Integer> trainAllLimit = new Property(UserProfile.class, "trainAllLimit");
    public static final Property<Integer> trainAllRemaining = new Property(UserProfile.class, "trainAllRemaining");
    /**
     * Column of model.hasAddons.
     */
    public static final Property<Boolean> hasMembershipAddons = new Property(UserProfile.class, "hasMembershipAddons");
    /**
     * multi_limit, isMultimemberOwner and is_multimember hold model.multiLimit, model.multiOwner
     * and model.isMultimember.
     */
    public static final Property<Integer> multi_limit = new Property(UserProfile.class, "multi_limit");
    public static final Property<Boolean> isMultimemberOwner = new Property(UserProfile.class, "isMultimemberOwner");
    public static final Property<Boolean> is_multimember = new Property(UserProfile.class, "is_multimember");
    /**
     * Gson JSON of model.profiles, parsed back as a ProfileList.
     */
    public static final Property<String> multi_members = new Property(UserProfile.class, "multi_members");
    /**
     * Fee columns are REAL and come from model.membershipFee and model.originalFee; loading
     * narrows them back to float with getFloatOrDefault.
     */
    public static final Property<Float> membershipFeeCostFloat = new Property(UserProfile.class, "membershipFeeCostFloat");
    public static final Property<Float> membershipOriginalFee = new Property(UserProfile.class, "membershipOriginalFee");
    public static final Property<String> membershipValidityType = new Property(UserProfile.class, "membershipValidityType");
    /**
     * Column of model.totalPeriods; membershipCurrency holds model.currency.
     */
    public static final Property<Integer> membershipValidityPeriod = new Property(UserProfile.class, "membershipValidityPeriod");
    public static final Property<String> membershipCurrency = new Property(UserProfile.class, "membershipCurrency");
    /**
     * Gson JSON of model.membershipList, parsed back as a MembershipList.
     */
    public static final Property<String> memberships = new Property(UserProfile.class, "memberships");
    public static final Property<String> magiclineReferralCode = new Property(UserProfile.class, "magiclineReferralCode");
    /**
     * Gson JSON of model.suspensions, parsed back with Set.class as the target type.
     */
    public static final Property<String> suspensions = new Property(UserProfile.class, "suspensions");
    public static final Property<String> temp = new Property(UserProfile.class, "temp");
    /**
     * gender and lookingFor store enum constant names and load through enumOf, as status does.
     */
    public static final Property<String> gender = new Property(UserProfile.class, "gender");
    public static final Property<String> memberId = new Property(UserProfile.class, "memberId");
    public static final Property<String> lookingFor = new Property(UserProfile.class, "lookingFor");
    /**
     * Column of model.routineType.
     */
    public static final Property<String> routineGoals = new Property(UserProfile.class, "routineGoals");
    public static final Property<Integer> dailyCheckins = new Property(UserProfile.class, "dailyCheckins");
    public static final Property<Boolean> isOver16 = new Property(UserProfile.class, "isOver16");
    public static final Property<Boolean> hasPending = new Property(UserProfile.class, "hasPending");
    public static final Property<String> legacyId = new Property(UserProfile.class, "legacyId");
    /**
     * membershipPayInAdvance, membershipStart, membershipEnd and membershipJoin hold
     * model.payInAdvance, startDate, expirationDate and joinDate, the three dates as epoch
     * milliseconds.
     */
    public static final Property<Boolean> membershipPayInAdvance = new Property(UserProfile.class, "membershipPayInAdvance");
    public static final Property<Long> membershipStart = new Property(UserProfile.class, "membershipStart");
    public static final Property<Long> membershipEnd = new Property(UserProfile.class, "membershipEnd");
    public static final Property<Long> membershipJoin = new Property(UserProfile.class, "membershipJoin");
    public static final Property<Boolean> active = new Property(UserProfile.class, "active");
    /**
     * Epoch milliseconds of model.nutritionOnboardingDate, NULL when that Date is null.
     */
    public static final Property<Long> nutritionOnboardingDate = new Property(UserProfile.class, "nutritionOnboardingDate");
    public static final Property<Boolean> has_professional_subscription_access = new Property(UserProfile.class, "has_professional_subscription_access");
    public static final Property<String> wellpass_tan = new Property(UserProfile.class, "wellpass_tan");
    public static final Property<Boolean> has_fn_subscription_access = new Property(UserProfile.class, "has_fn_subscription_access");
    public static final Property<Boolean> has_ai_profiling = new Property(UserProfile.class, "has_ai_profiling");
    public static final Property<Boolean> show_gym_in_profile = new Property(UserProfile.class, "show_gym_in_profile");
    public static final Property<Boolean> show_profile_in_gym = new Property(UserProfile.class, "show_profile_in_gym");
    public static final Property<Boolean> paricipate_fn_scoring = new Property(UserProfile.class, "paricipate_fn_scoring");
    /**
     * A second raw JSON text column, stored and loaded as a plain string with no parsing.
     */
    public static final Property<String> membershipItemsJson = new Property(UserProfile.class, "membershipItemsJson");
    /**
     * Column of model.openFees.
     */
    public static final Property<Boolean> hasOpenFees = new Property(UserProfile.class, "hasOpenFees");
    public static final Property<String> passportNumber = new Property(UserProfile.class, "passportNumber");
    public static final Property<Boolean> coursesExist = new Property(UserProfile.class, "coursesExist");
    public static final Property<String> pendingProjectId = new Property(UserProfile.class, "pendingProjectId");
    public static final Property<Integer> trainTogetherCount = new Property(UserProfile.class, "trainTogetherCount");
    /**
     * accessCode and accessCodeId hold model.accessData.access_code and model.accessData._id; a
     * null accessData writes NULL to both.
     */
    public static final Property<String> accessCode = new Property(UserProfile.class, "accessCode");
    public static final Property<String> accessCodeId = new Property(UserProfile.class, "accessCodeId");
    /**
     * photosCount and videosCount are the last two columns, insert parameters start+112 and
     * start+113.
     */
    public static final Property<Integer> photosCount = new Property(UserProfile.class, "photosCount");
    public static final Property<Integer> videosCount = new Property(UserProfile.class, "videosCount");

    /**
     * Same order as the columns of the creation, insert and update SQL, so element i corresponds
     * to insert parameter start+i+1. getProperty scans it in this order.
     */
    public static final IProperty[] ALL_COLUMNS = {userId, email, userRef, displayName, username, salutation, firstName, lastName, language, hideFromCommunity, shareDataToGym, marketingConsent, approved, isPro, project, cachedProfile_id, city, country, status, lastPoi, lastPoiName, atPoi, atPoiName, willBeAtPoi, willBeAtPoiName, locationName, locationAddress, subProject, contactEmail, mobile, street, zipCode, region, phone, whatsappNumber, followersCount, followsCount, blockingsCount, appearance_id, notificationLastReceived, birthdate, poi_first_checkins, poi_first_logins, visitsCount, rank, avatarUrl, hasShopOpenPayments, pending, comment, membership_status, longitude, latitude, speed, altitude, willBeAtStartHour, membershipJson, membershipId, membershipTitle, membershipNextPayment, onHold, cancellation_date, cancellation_request, dayLimit, dayRemaining, weekLimit, weekRemaining, trainAllLimit, trainAllRemaining, hasMembershipAddons, multi_limit, isMultimemberOwner, is_multimember, multi_members, membershipFeeCostFloat, membershipOriginalFee, membershipValidityType, membershipValidityPeriod, membershipCurrency, memberships, magiclineReferralCode, suspensions, temp, gender, memberId, lookingFor, routineGoals, dailyCheckins, isOver16, hasPending, legacyId, membershipPayInAdvance, membershipStart, membershipEnd, membershipJoin, active, nutritionOnboardingDate, has_professional_subscription_access, wellpass_tan, has_fn_subscription_access, has_ai_profiling, show_gym_in_profile, show_profile_in_gym, paricipate_fn_scoring, membershipItemsJson, hasOpenFees, passportNumber, coursesExist, pendingProjectId, trainTogetherCount, accessCode, accessCodeId, photosCount, videosCount};

    public UserProfileColumns(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Turns a stored constant name back into an enum constant; null input gives null, so a NULL
     * cell and a null enum map onto each other.
     */
    private static <T extends Enum<T>> T enumOf(Class<T> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            // A name no constant matches, e.g. from an older version, reads as unset.
            return null;
        }
    }

    /**
     * Null text gives a null object without calling Gson, mirroring the bind methods, which write
     * NULL when the object is null.
     */
    private static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    @Override
    public Class<UserProfile> getModelClass() {
        return UserProfile.class;
    }

    @Override
    public String getTableName() {
        return "`UserProfile`";
    }

    @Override
    public UserProfile newInstance() {
        return new UserProfile();
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, so a caller that changes an element changes it
        // for every other caller.
        return ALL_COLUMNS;
    }

    @Override
    public Property getProperty(String columnName) {
        // quoteIfNeeded backticks a bare name, so "email" becomes "`email`" and is compared with
        // each property's query text in ALL_COLUMNS order, at most 113 comparisons; the first
        // match is returned and a name matching nothing throws.
        String quoted = QueryBuilder.quoteIfNeeded(columnName);
        for (IProperty p : ALL_COLUMNS) {
            if (p.getQuery().equals(quoted)) {
                return (Property) p;
            }
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, UserProfile model, int start) {
        // Parameters run from start+1 for userId to start+113 for videosCount, matching the column
        // list of getCompiledStatementQuery; with start 0 that is 1 to 113.
        statement.bindStringOrNull(start + 1, model.profileId);
        statement.bindStringOrNull(start + 2, model.email);
        statement.bindStringOrNull(start + 3, model.userRef);
        statement.bindStringOrNull(start + 4, model.displayName);
        statement.bindStringOrNull(start + 5, model.username);
        statement.bindStringOrNull(start + 6, model.salutation);
        statement.bindStringOrNull(start + 7, model.firstName);
        statement.bindStringOrNull(start + 8, model.lastName);
        statement.bindStringOrNull(start + 9, model.language);
        // Booleans are bound as 1 or 0; loadFromCursor reads them back with getBoolean, so a NULL
        // or absent column loads as false.
        statement.bindLong(start + 10, model.hideFromCommunity ? 1L : 0L);
        statement.bindLong(start + 11, model.shareDataToGym ? 1L : 0L);
        statement.bindLong(start + 12, model.marketingConsent ? 1L : 0L);
        statement.bindLong(start + 13, model.approved ? 1L : 0L);
        statement.bindLong(start + 14, model.isPro ? 1L : 0L);
        statement.bindStringOrNull(start + 15, model.project);
        // Linked objects are stored by id only; a null reference binds NULL.
        statement.bindStringOrNull(start + 16, model.cachedProfile != null ? model.cachedProfile.profileId : null);
        statement.bindStringOrNull(start + 17, model.city);
        statement.bindStringOrNull(start + 18, model.country);
        statement.bindStringOrNull(start + 19, model.status != null ? model.status.name() : null);
        statement.bindStringOrNull(start + 20, model.lastPoi);
        statement.bindStringOrNull(start + 21, model.lastPoiName);
        statement.bindStringOrNull(start + 22, model.atPoi);
        statement.bindStringOrNull(start + 23, model.atPoiName);
        statement.bindStringOrNull(start + 24, model.willBeAtPoi);
        statement.bindStringOrNull(start + 25, model.willBeAtPoiName);
        statement.bindStringOrNull(start + 26, model.locationName);
        statement.bindStringOrNull(start + 27, model.locationAddress);
        statement.bindStringOrNull(start + 28, model.subProject);
        statement.bindStringOrNull(start + 29, model.contactEmail);
        statement.bindStringOrNull(start + 30, model.mobile);
        statement.bindStringOrNull(start + 31, model.street);
        statement.bindStringOrNull(start + 32, model.zipCode);
        statement.bindStringOrNull(start + 33, model.region);
        statement.bindStringOrNull(start + 34, model.phone);
        statement.bindStringOrNull(start + 35, model.whatsappNumber);
        // int counts go through bindLong, which widens them without loss.
        statement.bindLong(start + 36, model.followersCount);
        statement.bindLong(start + 37, model.followsCount);
        statement.bindLong(start + 38, model.blockingsCount);
        statement.bindStringOrNull(start + 39, model.appearance != null ? model.appearance.id : null);
        // bindNumberOrNull binds NULL for a null Date, otherwise its epoch milliseconds; a Date
        // made from 1000L is stored as 1000.
        statement.bindNumberOrNull(start + 40, model.notificationLastReceived != null ? model.notificationLastReceived.getTime() : null);
        statement.bindNumberOrNull(start + 41, model.birthdate != null ? model.birthdate.getTime() : null);
        // firstCheckins and firstLogins go to the poi_first_checkins and poi_first_logins columns.
        statement.bindStringOrNull(start + 42, model.firstCheckins);
        statement.bindStringOrNull(start + 43, model.firstLogins);
        statement.bindLong(start + 44, model.visitsCount);
        statement.bindLong(start + 45, model.rank);
        statement.bindStringOrNull(start + 46, model.avatarUrl);
        statement.bindLong(start + 47, model.shopOpen ? 1L : 0L);
        statement.bindLong(start + 48, model.pending ? 1L : 0L);
        statement.bindStringOrNull(start + 49, model.comment);
        statement.bindStringOrNull(start + 50, model.membershipStatus);
        // Primitive doubles have no null, so 0 is stored when unset; because loading also yields 0
        // for NULL, the two cases read back the same.
        statement.bindDouble(start + 51, model.longitude);
        statement.bindDouble(start + 52, model.latitude);
        statement.bindDouble(start + 53, model.speed);
        statement.bindDouble(start + 54, model.altitude);
        statement.bindLong(start + 55, model.willBeAtStartHour);
        statement.bindStringOrNull(start + 56, model.membershipJson);
        statement.bindStringOrNull(start + 57, model.membershipId);
        statement.bindStringOrNull(start + 58, model.membershipPlanTitle);
        // Column membershipNextPayment takes model.nextPayment.
        statement.bindNumberOrNull(start + 59, model.nextPayment != null ? model.nextPayment.getTime() : null);
        statement.bindLong(start + 60, model.onHold ? 1L : 0L);
        statement.bindNumberOrNull(start + 61, model.cancellationDate != null ? model.cancellationDate.getTime() : null);
        statement.bindStringOrNull(start + 62, model.cancellationRequest);
        statement.bindLong(start + 63, model.dayLimit);
        statement.bindLong(start + 64, model.dayRemaining);
        statement.bindLong(start + 65, model.weekLimit);
        statement.bindLong(start + 66, model.weekRemaining);
        statement.bindLong(start + 67, model.trainAllLimit);
        statement.bindLong(start + 68, model.trainAllRemaining);
        statement.bindLong(start + 69, model.hasAddons ? 1L : 0L);
        statement.bindLong(start + 70, model.multiLimit);
        statement.bindLong(start + 71, model.multiOwner ? 1L : 0L);
        statement.bindLong(start + 72, model.isMultimember ? 1L : 0L);
        // Object fields become Gson JSON text; a null object binds SQL NULL instead of any JSON
        // text.
        statement.bindStringOrNull(start + 73, model.profiles != null ? GSON.toJson(model.profiles) : null);
        // float fees widen to double for bindDouble; loading narrows them back with
        // getFloatOrDefault, which returns the original float.
        statement.bindDouble(start + 74, model.membershipFee);
        statement.bindDouble(start + 75, model.originalFee);
        statement.bindStringOrNull(start + 76, model.validityType);
        statement.bindLong(start + 77, model.totalPeriods);
        statement.bindStringOrNull(start + 78, model.currency);
        statement.bindStringOrNull(start + 79, model.membershipList != null ? GSON.toJson(model.membershipList) : null);
        statement.bindStringOrNull(start + 80, model.referralCode);
        statement.bindStringOrNull(start + 81, model.suspensions != null ? GSON.toJson(model.suspensions) : null);
        statement.bindStringOrNull(start + 82, model.temp);
        // Enums are stored by name(), which loadFromCursor reverses through enumOf.
        statement.bindStringOrNull(start + 83, model.gender != null ? model.gender.name() : null);
        statement.bindStringOrNull(start + 84, model.memberId);
        statement.bindStringOrNull(start + 85, model.lookingFor != null ? model.lookingFor.name() : null);
        statement.bindStringOrNull(start + 86, model.routineType);
        statement.bindLong(start + 87, model.dailyCheckins);
        statement.bindLong(start + 88, model.isOver16 ? 1L : 0L);
        statement.bindLong(start + 89, model.hasPending ? 1L : 0L);
        statement.bindStringOrNull(start + 90, model.legacyId);
        statement.bindLong(start + 91, model.payInAdvance ? 1L : 0L);
        // startDate, expirationDate and joinDate go to membershipStart, membershipEnd and
        // membershipJoin.
        statement.bindNumberOrNull(start + 92, model.startDate != null ? model.startDate.getTime() : null);
        statement.bindNumberOrNull(start + 93, model.expirationDate != null ? model.expirationDate.getTime() : null);
        statement.bindNumberOrNull(start + 94, model.joinDate != null ? model.joinDate.getTime() : null);
        statement.bindLong(start + 95, model.active ? 1L : 0L);
        statement.bindNumberOrNull(start + 96, model.nutritionOnboardingDate != null ? model.nutritionOnboardingDate.getTime() : null);
        statement.bindLong(start + 97, model.has_professional_subscription_access ? 1L : 0L);
        statement.bindStringOrNull(start + 98, model.wellpass_tan);
        statement.bindLong(start + 99, model.has_fn_subscription_access ? 1L : 0L);
        statement.bindLong(start + 100, model.has_ai_profiling ? 1L : 0L);
        statement.bindLong(start + 101, model.show_gym_in_profile ? 1L : 0L);
        statement.bindLong(start + 102, model.show_profile_in_gym ? 1L : 0L);
        statement.bindLong(start + 103, model.paricipate_fn_scoring ? 1L : 0L);
        statement.bindStringOrNull(start + 104, model.membershipItemsJson);
        statement.bindLong(start + 105, model.openFees ? 1L : 0L);
        statement.bindStringOrNull(start + 106, model.passportNumber);
        statement.bindLong(start + 107, model.coursesExist ? 1L : 0L);
        statement.bindStringOrNull(start + 108, model.pendingProjectId);
        statement.bindLong(start + 109, model.trainTogetherCount);
        // Both access columns come from the same accessData object, and both are NULL when it is
        // null.
        statement.bindStringOrNull(start + 110, model.accessData != null ? model.accessData.access_code : null);
        statement.bindStringOrNull(start + 111, model.accessData != null ? model.accessData._id : null);
        statement.bindLong(start + 112, model.photosCount);
        // Last parameter; bindToUpdateStatement binds the key right after it, at 114 when start is
        // 0.
        statement.bindLong(start + 113, model.videosCount);
    }

    @Override
    public void bindToInsertValues(ContentValues values, UserProfile model) {
        // Same 113 columns and conversions as bindToInsertStatement, but keyed by quoted column
        // name in ContentValues, so the order of these puts does not matter.
        values.put("`userId`", model.profileId);
        values.put("`email`", model.email);
        values.put("`userRef`", model.userRef);
        values.put("`displayName`", model.displayName);
        values.put("`username`", model.username);
        values.put("`salutation`", model.salutation);
        values.put("`firstName`", model.firstName);
        values.put("`lastName`", model.lastName);
        values.put("`language`", model.language);
        // Booleans go in as Long 1 or 0, matching the statement binding.
        values.put("`hideFromCommunity`", model.hideFromCommunity ? 1L : 0L);
        values.put("`shareDataToGym`", model.shareDataToGym ? 1L : 0L);
        values.put("`marketingConsent`", model.marketingConsent ? 1L : 0L);
        values.put("`approved`", model.approved ? 1L : 0L);
        values.put("`isPro`", model.isPro ? 1L : 0L);
        values.put("`project`", model.project);
        // Linked objects are reduced to their id, or null when absent.
        values.put("`cachedProfile_id`", model.cachedProfile != null ? model.cachedProfile.profileId : null);
        values.put("`city`", model.city);
        values.put("`country`", model.country);
        values.put("`status`", model.status != null ? model.status.name() : null);
        values.put("`lastPoi`", model.lastPoi);
        values.put("`lastPoiName`", model.lastPoiName);
        values.put("`atPoi`", model.atPoi);
        values.put("`atPoiName`", model.atPoiName);
        values.put("`willBeAtPoi`", model.willBeAtPoi);
        values.put("`willBeAtPoiName`", model.willBeAtPoiName);
        values.put("`locationName`", model.locationName);
        values.put("`locationAddress`", model.locationAddress);
        values.put("`subProject`", model.subProject);
        values.put("`contactEmail`", model.contactEmail);
        values.put("`mobile`", model.mobile);
        values.put("`street`", model.street);
        values.put("`zipCode`", model.zipCode);
        values.put("`region`", model.region);
        values.put("`phone`", model.phone);
        values.put("`whatsappNumber`", model.whatsappNumber);
        // Counts use the Integer overload of put; the column type is INTEGER either way.
        values.put("`followersCount`", model.followersCount);
        values.put("`followsCount`", model.followsCount);
        values.put("`blockingsCount`", model.blockingsCount);
        values.put("`appearance_id`", model.appearance != null ? model.appearance.id : null);
        // The ternary yields a Long or null; ContentValues keeps a null value, which becomes SQL
        // NULL.
        values.put("`notificationLastReceived`", model.notificationLastReceived != null ? model.notificationLastReceived.getTime() : null);
        values.put("`birthdate`", model.birthdate != null ? model.birthdate.getTime() : null);
        values.put("`poi_first_checkins`", model.firstCheckins);
        values.put("`poi_first_logins`", model.firstLogins);
        values.put("`visitsCount`", model.visitsCount);
        values.put("`rank`", model.rank);
        values.put("`avatarUrl`", model.avatarUrl);
        values.put("`hasShopOpenPayments`", model.shopOpen ? 1L : 0L);
        values.put("`pending`", model.pending ? 1L : 0L);
        values.put("`comment`", model.comment);
        values.put("`membership_status`", model.membershipStatus);
        // Primitive doubles are boxed to Double; an unset value is put as 0.
        values.put("`longitude`", model.longitude);
        values.put("`latitude`", model.latitude);
        values.put("`speed`", model.speed);
        values.put("`altitude`", model.altitude);
        values.put("`willBeAtStartHour`", model.willBeAtStartHour);
        values.put("`membershipJson`", model.membershipJson);
        values.put("`membershipId`", model.membershipId);
        values.put("`membershipTitle`", model.membershipPlanTitle);
        values.put("`membershipNextPayment`", model.nextPayment != null ? model.nextPayment.getTime() : null);
        values.put("`onHold`", model.onHold ? 1L : 0L);
        values.put("`cancellation_date`", model.cancellationDate != null ? model.cancellationDate.getTime() : null);
        values.put("`cancellation_request`", model.cancellationRequest);
        values.put("`dayLimit`", model.dayLimit);
        values.put("`dayRemaining`", model.dayRemaining);
        values.put("`weekLimit`", model.weekLimit);
        values.put("`weekRemaining`", model.weekRemaining);
        values.put("`trainAllLimit`", model.trainAllLimit);
        values.put("`trainAllRemaining`", model.trainAllRemaining);
        values.put("`hasMembershipAddons`", model.hasAddons ? 1L : 0L);
        values.put("`multi_limit`", model.multiLimit);
        values.put("`isMultimemberOwner`", model.multiOwner ? 1L : 0L);
        values.put("`is_multimember`", model.isMultimember ? 1L : 0L);
        // JSON is produced by the same GSON instance as the statement path, so both paths write
        // identical text for the same object.
        values.put("`multi_members`", model.profiles != null ? GSON.toJson(model.profiles) : null);
        values.put("`membershipFeeCostFloat`", model.membershipFee);
        values.put("`membershipOriginalFee`", model.originalFee);
        values.put("`membershipValidityType`", model.validityType);
        values.put("`membershipValidityPeriod`", model.totalPeriods);
        values.put("`membershipCurrency`", model.currency);
        values.put("`memberships`", model.membershipList != null ? GSON.toJson(model.membershipList) : null);
        values.put("`magiclineReferralCode`", model.referralCode);
        values.put("`suspensions`", model.suspensions != null ? GSON.toJson(model.suspensions) : null);
        values.put("`temp`", model.temp);
        values.put("`gender`", model.gender != null ? model.gender.name() : null);
        values.put("`memberId`", model.memberId);
        values.put("`lookingFor`", model.lookingFor != null ? model.lookingFor.name() : null);
        values.put("`routineGoals`", model.routineType);
        values.put("`dailyCheckins`", model.dailyCheckins);
        values.put("`isOver16`", model.isOver16 ? 1L : 0L);
        values.put("`hasPending`", model.hasPending ? 1L : 0L);
        values.put("`legacyId`", model.legacyId);
        values.put("`membershipPayInAdvance`", model.payInAdvance ? 1L : 0L);
        values.put("`membershipStart`", model.startDate != null ? model.startDate.getTime() : null);
        values.put("`membershipEnd`", model.expirationDate != null ? model.expirationDate.getTime() : null);
        values.put("`membershipJoin`", model.joinDate != null ? model.joinDate.getTime() : null);
        values.put("`active`", model.active ? 1L : 0L);
        values.put("`nutritionOnboardingDate`", model.nutritionOnboardingDate != null ? model.nutritionOnboardingDate.getTime() : null);
        values.put("`has_professional_subscription_access`", model.has_professional_subscription_access ? 1L : 0L);
        values.put("`wellpass_tan`", model.wellpass_tan);
        values.put("`has_fn_subscription_access`", model.has_fn_subscription_access ? 1L : 0L);
        values.put("`has_ai_profiling`", model.has_ai_profiling ? 1L : 0L);
        values.put("`show_gym_in_profile`", model.show_gym_in_profile ? 1L : 0L);
        values.put("`show_profile_in_gym`", model.show_profile_in_gym ? 1L : 0L);
        values.put("`paricipate_fn_scoring`", model.paricipate_fn_scoring ? 1L : 0L);
        values.put("`membershipItemsJson`", model.membershipItemsJson);
        values.put("`hasOpenFees`", model.openFees ? 1L : 0L);
        values.put("`passportNumber`", model.passportNumber);
        values.put("`coursesExist`", model.coursesExist ? 1L : 0L);
        values.put("`pendingProjectId`", model.pendingProjectId);
        values.put("`trainTogetherCount`", model.trainTogetherCount);
        // Both access columns are null when accessData is null.
        values.put("`accessCode`", model.accessData != null ? model.accessData.access_code : null);
        values.put("`accessCodeId`", model.accessData != null ? model.accessData._id : null);
        values.put("`photosCount`", model.photosCount);
        values.put("`videosCount`", model.videosCount);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, UserProfile model) {
        // Reuses the insert binder with start 0, so SET parameters 1 to 113 follow the insert's
        // column order; this holds only while getUpdateStatementQuery lists the columns in that
        // same order.
        bindToInsertStatement(statement, model, 0);
        // Parameter 114 is the WHERE userId=? value; with profileId also at 1, the row is matched
        // by its current key and the same key is written back.
        statement.bindStringOrNull(114, model.profileId);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, UserProfile model) {
        // The delete statement has a single parameter, the key.
        statement.bindStringOrNull(1, model.profileId);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, UserProfile model) {
        // index and text are scratch variables reused for the column-index lookups and the id-stub
        // checks below.
        int index;
        String text;
        // Strings are read by column name; getStringOrDefault gives null for an absent or NULL
        // column, so a table missing a column still loads.
        model.profileId = cursor.getStringOrDefault("userId");
        model.email = cursor.getStringOrDefault("email");
        model.userRef = cursor.getStringOrDefault("userRef");
        model.displayName = cursor.getStringOrDefault("displayName");
        model.username = cursor.getStringOrDefault("username");
        model.salutation = cursor.getStringOrDefault("salutation");
        model.firstName = cursor.getStringOrDefault("firstName");
        model.lastName = cursor.getStringOrDefault("lastName");
        model.language = cursor.getStringOrDefault("language");
        // Booleans need an explicit index check: -1 means the cursor lacks the column and isNull
        // catches SQL NULL, both yielding false; otherwise a stored 1 gives true.
        index = cursor.getColumnIndex("hideFromCommunity");
        model.hideFromCommunity = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("shareDataToGym");
        model.shareDataToGym = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("marketingConsent");
        model.marketingConsent = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("approved");
        model.approved = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("isPro");
        model.isPro = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.project = cursor.getStringOrDefault("project");
        // A stub CachedProfile is created only when an id is stored; a NULL id leaves
        // model.cachedProfile untouched, so it keeps whatever the model already held.
        text = cursor.getStringOrDefault("cachedProfile_id");
        if (text != null) {
            model.cachedProfile = new CachedProfile();
            model.cachedProfile.profileId = text;
        }
        model.city = cursor.getStringOrDefault("city");
        model.country = cursor.getStringOrDefault("country");
        // enumOf gives null for NULL or for a name that no PresenceStatus constant has.
        model.status = enumOf(PresenceStatus.class, cursor.getStringOrDefault("status"));
        model.lastPoi = cursor.getStringOrDefault("lastPoi");
        model.lastPoiName = cursor.getStringOrDefault("lastPoiName");
        model.atPoi = cursor.getStringOrDefault("atPoi");
        model.atPoiName = cursor.getStringOrDefault("atPoiName");
        model.willBeAtPoi = cursor.getStringOrDefault("willBeAtPoi");
        model.willBeAtPoiName = cursor.getStringOrDefault("willBeAtPoiName");
        model.locationName = cursor.getStringOrDefault("locationName");
        model.locationAddress = cursor.getStringOrDefault("locationAddress");
        model.subProject = cursor.getStringOrDefault("subProject");
        model.contactEmail = cursor.getStringOrDefault("contactEmail");
        model.mobile = cursor.getStringOrDefault("mobile");
        model.street = cursor.getStringOrDefault("street");
        model.zipCode = cursor.getStringOrDefault("zipCode");
        model.region = cursor.getStringOrDefault("region");
        model.phone = cursor.getStringOrDefault("phone");
        model.whatsappNumber = cursor.getStringOrDefault("whatsappNumber");
        // getIntOrDefault gives 0 for an absent or NULL column.
        model.followersCount = cursor.getIntOrDefault("followersCount");
        model.followsCount = cursor.getIntOrDefault("followsCount");
        model.blockingsCount = cursor.getIntOrDefault("blockingsCount");
        // Same stub pattern as cachedProfile: a new object only for a non-null id, otherwise
        // model.appearance is left as it was.
        text = cursor.getStringOrDefault("appearance_id");
        if (text != null) {
            model.appearance = new UserProfileAppearanceData();
            model.appearance.id = text;
        }
        // Dates are rebuilt from epoch milliseconds, so a stored 1000 loads as new Date(1000); an
        // absent or NULL cell gives null.
        index = cursor.getColumnIndex("notificationLastReceived");
        model.notificationLastReceived = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("birthdate");
        model.birthdate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        model.firstCheckins = cursor.getStringOrDefault("poi_first_checkins");
        model.firstLogins = cursor.getStringOrDefault("poi_first_logins");
        model.visitsCount = cursor.getIntOrDefault("visitsCount");
        model.rank = cursor.getIntOrDefault("rank");
        model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
        index = cursor.getColumnIndex("hasShopOpenPayments");
        // hasShopOpenPayments loads into model.shopOpen.
        model.shopOpen = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("pending");
        model.pending = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.comment = cursor.getStringOrDefault("comment");
        model.membershipStatus = cursor.getStringOrDefault("membership_status");
        // Coordinates fall back to 0 rather than null because the fields are primitive doubles.
        index = cursor.getColumnIndex("longitude");
        model.longitude = index != -1 && !cursor.isNull(index) ? cursor.getDouble(index) : 0;
        index = cursor.getColumnIndex("latitude");
        model.latitude = index != -1 && !cursor.isNull(index) ? cursor.getDouble(index) : 0;
        index = cursor.getColumnIndex("speed");
        model.speed = index != -1 && !cursor.isNull(index) ? cursor.getDouble(index) : 0;
        index = cursor.getColumnIndex("altitude");
        model.altitude = index != -1 && !cursor.isNull(index) ? cursor.getDouble(index) : 0;
        model.willBeAtStartHour = cursor.getIntOrDefault("willBeAtStartHour");
        model.membershipJson = cursor.getStringOrDefault("membershipJson");
        model.membershipId = cursor.getStringOrDefault("membershipId");
        model.membershipPlanTitle = cursor.getStringOrDefault("membershipTitle");
        index = cursor.getColumnIndex("membershipNextPayment");
        // membershipNextPayment loads into model.nextPayment.
        model.nextPayment = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("onHold");
        model.onHold = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("cancellation_date");
        model.cancellationDate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        model.cancellationRequest = cursor.getStringOrDefault("cancellation_request");
        model.dayLimit = cursor.getIntOrDefault("dayLimit");
        model.dayRemaining = cursor.getIntOrDefault("dayRemaining");
        model.weekLimit = cursor.getIntOrDefault("weekLimit");
        model.weekRemaining = cursor.getIntOrDefault("weekRemaining");
        model.trainAllLimit = cursor.getIntOrDefault("trainAllLimit");
        model.trainAllRemaining = cursor.getIntOrDefault("trainAllRemaining");
        index = cursor.getColumnIndex("hasMembershipAddons");
        // hasMembershipAddons loads into model.hasAddons.
        model.hasAddons = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.multiLimit = cursor.getIntOrDefault("multi_limit");
        index = cursor.getColumnIndex("isMultimemberOwner");
        model.multiOwner = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("is_multimember");
        model.isMultimember = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        // fromJson skips Gson for NULL text, leaving model.profiles null.
        model.profiles = fromJson(cursor.getStringOrDefault("multi_members"), ProfileList.class);
        // A REAL stored from a float converts back to that same float here.
        model.membershipFee = cursor.getFloatOrDefault("membershipFeeCostFloat");
        model.originalFee = cursor.getFloatOrDefault("membershipOriginalFee");
        model.validityType = cursor.getStringOrDefault("membershipValidityType");
        model.totalPeriods = cursor.getIntOrDefault("membershipValidityPeriod");
        model.currency = cursor.getStringOrDefault("membershipCurrency");
        model.membershipList = fromJson(cursor.getStringOrDefault("memberships"), MembershipList.class);
        model.referralCode = cursor.getStringOrDefault("magiclineReferralCode");
        // Set.class gives Gson no element type, so the elements come back as the types Gson picks
        // for plain JSON values.
        model.suspensions = fromJson(cursor.getStringOrDefault("suspensions"), Set.class);
        model.temp = cursor.getStringOrDefault("temp");
        // gender and lookingFor use enumOf, so unknown or NULL names load as null.
        model.gender = enumOf(Gender.class, cursor.getStringOrDefault("gender"));
        model.memberId = cursor.getStringOrDefault("memberId");
        model.lookingFor = enumOf(LookingFor.class, cursor.getStringOrDefault("lookingFor"));
        model.routineType = cursor.getStringOrDefault("routineGoals");
        model.dailyCheckins = cursor.getIntOrDefault("dailyCheckins");
        index = cursor.getColumnIndex("isOver16");
        model.isOver16 = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("hasPending");
        model.hasPending = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.legacyId = cursor.getStringOrDefault("legacyId");
        index = cursor.getColumnIndex("membershipPayInAdvance");
        model.payInAdvance = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("membershipStart");
        // membershipStart, membershipEnd and membershipJoin load into startDate, expirationDate
        // and joinDate.
        model.startDate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("membershipEnd");
        model.expirationDate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("membershipJoin");
        model.joinDate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("active");
        model.active = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("nutritionOnboardingDate");
        model.nutritionOnboardingDate = index != -1 && !cursor.isNull(index) ? new Date(cursor.getLong(index)) : null;
        index = cursor.getColumnIndex("has_professional_subscription_access");
        model.has_professional_subscription_access = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.wellpass_tan = cursor.getStringOrDefault("wellpass_tan");
        index = cursor.getColumnIndex("has_fn_subscription_access");
        model.has_fn_subscription_access = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("has_ai_profiling");
        model.has_ai_profiling = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("show_gym_in_profile");
        model.show_gym_in_profile = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("show_profile_in_gym");
        model.show_profile_in_gym = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        index = cursor.getColumnIndex("paricipate_fn_scoring");
        model.paricipate_fn_scoring = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.membershipItemsJson = cursor.getStringOrDefault("membershipItemsJson");
        index = cursor.getColumnIndex("hasOpenFees");
        // hasOpenFees loads into model.openFees.
        model.openFees = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.passportNumber = cursor.getStringOrDefault("passportNumber");
        index = cursor.getColumnIndex("coursesExist");
        model.coursesExist = index != -1 && !cursor.isNull(index) && cursor.getBoolean(index);
        model.pendingProjectId = cursor.getStringOrDefault("pendingProjectId");
        model.trainTogetherCount = cursor.getIntOrDefault("trainTogetherCount");
        // model.accessData is dereferenced directly, so it must already be non-null here, unlike
        // cachedProfile and appearance, which are created on demand.
        model.accessData.access_code = cursor.getStringOrDefault("accessCode");
        model.accessData._id = cursor.getStringOrDefault("accessCodeId");
        // The two final columns, read like the other counts with 0 for NULL.
        model.photosCount = cursor.getIntOrDefault("photosCount");
        model.videosCount = cursor.getIntOrDefault("videosCount");
    }

    @Override
    public boolean exists(UserProfile model, DatabaseWrapper wrapper) {
        // Passing no properties selects a plain row count; exists reports whether any row carries
        // the model's userId.
        return SQLite.selectCountOf(new IProperty[0]).from(UserProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(UserProfile model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Compares the key column with model.profileId; exists uses this as its WHERE condition.
        clause.and(userId.eq(model.profileId));
        return clause;
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table unchanged, so this statement adds no columns to
        // it; loadFromCursor copes with missing columns because it looks each one up by name.
        return "CREATE TABLE IF NOT EXISTS `UserProfile`(`userId` TEXT, `email` TEXT, `userRef` TEXT, `displayName` TEXT, `username` TEXT, `salutation` TEXT, `firstName` TEXT, `lastName` TEXT, `language` TEXT, `hideFromCommunity` INTEGER, `shareDataToGym` INTEGER, `marketingConsent` INTEGER, `approved` INTEGER, `isPro` INTEGER, `project` TEXT, `cachedProfile_id` TEXT, `city` TEXT, `country` TEXT, `status` TEXT, `lastPoi` TEXT, `lastPoiName` TEXT, `atPoi` TEXT, `atPoiName` TEXT, `willBeAtPoi` TEXT, `willBeAtPoiName` TEXT, `locationName` TEXT, `locationAddress` TEXT, `subProject` TEXT, `contactEmail` TEXT, `mobile` TEXT, `street` TEXT, `zipCode` TEXT, `region` TEXT, `phone` TEXT, `whatsappNumber` TEXT, `followersCount` INTEGER, `followsCount` INTEGER, `blockingsCount` INTEGER, `appearance_id` TEXT, `notificationLastReceived` INTEGER, `birthdate` INTEGER, `poi_first_checkins` TEXT, `poi_first_logins` TEXT, `visitsCount` INTEGER, `rank` INTEGER, `avatarUrl` TEXT, `hasShopOpenPayments` INTEGER, `pending` INTEGER, `comment` TEXT, `membership_status` TEXT, `longitude` REAL, `latitude` REAL, `speed` REAL, `altitude` REAL, `willBeAtStartHour` INTEGER, `membershipJson` TEXT, `membershipId` TEXT, `membershipTitle` TEXT, `membershipNextPayment` INTEGER, `onHold` INTEGER, `cancellation_date` INTEGER, `cancellation_request` TEXT, `dayLimit` INTEGER, `dayRemaining` INTEGER, `weekLimit` INTEGER, `weekRemaining` INTEGER, `trainAllLimit` INTEGER, `trainAllRemaining` INTEGER, `hasMembershipAddons` INTEGER, `multi_limit` INTEGER, `isMultimemberOwner` INTEGER, `is_multimember` INTEGER, `multi_members` TEXT, `membershipFeeCostFloat` REAL, `membershipOriginalFee` REAL, `membershipValidityType` TEXT, `membershipValidityPeriod` INTEGER, `membershipCurrency` TEXT, `memberships` TEXT, `magiclineReferralCode` TEXT, `suspensions` TEXT, `temp` TEXT, `gender` TEXT, `memberId` TEXT, `lookingFor` TEXT, `routineGoals` TEXT, `dailyCheckins` INTEGER, `isOver16` INTEGER, `hasPending` INTEGER, `legacyId` TEXT, `membershipPayInAdvance` INTEGER, `membershipStart` INTEGER, `membershipEnd` INTEGER, `membershipJoin` INTEGER, `active` INTEGER, `nutritionOnboardingDate` INTEGER, `has_professional_subscription_access` INTEGER, `wellpass_tan` TEXT, `has_fn_subscription_access` INTEGER, `has_ai_profiling` INTEGER, `show_gym_in_profile` INTEGER, `show_profile_in_gym` INTEGER, `paricipate_fn_scoring` INTEGER, `membershipItemsJson` TEXT, `hasOpenFees` INTEGER, `passportNumber` TEXT, `coursesExist` INTEGER, `pendingProjectId` TEXT, `trainTogetherCount` INTEGER, `accessCode` TEXT, `accessCodeId` TEXT, `photosCount` INTEGER, `videosCount` INTEGER, PRIMARY KEY(`userId`))";
    }

    @Override
    public String getCompiledStatementQuery() {
        // 113 columns and 113 placeholders, filled in the same order by bindToInsertStatement.
        return "INSERT INTO `UserProfile`(`userId`,`email`,`userRef`,`displayName`,`username`,`salutation`,`firstName`,`lastName`,`language`,`hideFromCommunity`,`shareDataToGym`,`marketingConsent`,`approved`,`isPro`,`project`,`cachedProfile_id`,`city`,`country`,`status`,`lastPoi`,`lastPoiName`,`atPoi`,`atPoiName`,`willBeAtPoi`,`willBeAtPoiName`,`locationName`,`locationAddress`,`subProject`,`contactEmail`,`mobile`,`street`,`zipCode`,`region`,`phone`,`whatsappNumber`,`followersCount`,`followsCount`,`blockingsCount`,`appearance_id`,`notificationLastReceived`,`birthdate`,`poi_first_checkins`,`poi_first_logins`,`visitsCount`,`rank`,`avatarUrl`,`hasShopOpenPayments`,`pending`,`comment`,`membership_status`,`longitude`,`latitude`,`speed`,`altitude`,`willBeAtStartHour`,`membershipJson`,`membershipId`,`membershipTitle`,`membershipNextPayment`,`onHold`,`cancellation_date`,`cancellation_request`,`dayLimit`,`dayRemaining`,`weekLimit`,`weekRemaining`,`trainAllLimit`,`trainAllRemaining`,`hasMembershipAddons`,`multi_limit`,`isMultimemberOwner`,`is_multimember`,`multi_members`,`membershipFeeCostFloat`,`membershipOriginalFee`,`membershipValidityType`,`membershipValidityPeriod`,`membershipCurrency`,`memberships`,`magiclineReferralCode`,`suspensions`,`temp`,`gender`,`memberId`,`lookingFor`,`routineGoals`,`dailyCheckins`,`isOver16`,`hasPending`,`legacyId`,`membershipPayInAdvance`,`membershipStart`,`membershipEnd`,`membershipJoin`,`active`,`nutritionOnboardingDate`,`has_professional_subscription_access`,`wellpass_tan`,`has_fn_subscription_access`,`has_ai_profiling`,`show_gym_in_profile`,`show_profile_in_gym`,`paricipate_fn_scoring`,`membershipItemsJson`,`hasOpenFees`,`passportNumber`,`coursesExist`,`pendingProjectId`,`trainTogetherCount`,`accessCode`,`accessCodeId`,`photosCount`,`videosCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        // The SET list follows the insert column order, then one WHERE parameter, for 114
        // parameters in all.
        return "UPDATE `UserProfile` SET `userId`=?,`email`=?,`userRef`=?,`displayName`=?,`username`=?,`salutation`=?,`firstName`=?,`lastName`=?,`language`=?,`hideFromCommunity`=?,`shareDataToGym`=?,`marketingConsent`=?,`approved`=?,`isPro`=?,`project`=?,`cachedProfile_id`=?,`city`=?,`country`=?,`status`=?,`lastPoi`=?,`lastPoiName`=?,`atPoi`=?,`atPoiName`=?,`willBeAtPoi`=?,`willBeAtPoiName`=?,`locationName`=?,`locationAddress`=?,`subProject`=?,`contactEmail`=?,`mobile`=?,`street`=?,`zipCode`=?,`region`=?,`phone`=?,`whatsappNumber`=?,`followersCount`=?,`followsCount`=?,`blockingsCount`=?,`appearance_id`=?,`notificationLastReceived`=?,`birthdate`=?,`poi_first_checkins`=?,`poi_first_logins`=?,`visitsCount`=?,`rank`=?,`avatarUrl`=?,`hasShopOpenPayments`=?,`pending`=?,`comment`=?,`membership_status`=?,`longitude`=?,`latitude`=?,`speed`=?,`altitude`=?,`willBeAtStartHour`=?,`membershipJson`=?,`membershipId`=?,`membershipTitle`=?,`membershipNextPayment`=?,`onHold`=?,`cancellation_date`=?,`cancellation_request`=?,`dayLimit`=?,`dayRemaining`=?,`weekLimit`=?,`weekRemaining`=?,`trainAllLimit`=?,`trainAllRemaining`=?,`hasMembershipAddons`=?,`multi_limit`=?,`isMultimemberOwner`=?,`is_multimember`=?,`multi_members`=?,`membershipFeeCostFloat`=?,`membershipOriginalFee`=?,`membershipValidityType`=?,`membershipValidityPeriod`=?,`membershipCurrency`=?,`memberships`=?,`magiclineReferralCode`=?,`suspensions`=?,`temp`=?,`gender`=?,`memberId`=?,`lookingFor`=?,`routineGoals`=?,`dailyCheckins`=?,`isOver16`=?,`hasPending`=?,`legacyId`=?,`membershipPayInAdvance`=?,`membershipStart`=?,`membershipEnd`=?,`membershipJoin`=?,`active`=?,`nutritionOnboardingDate`=?,`has_professional_subscription_access`=?,`wellpass_tan`=?,`has_fn_subscription_access`=?,`has_ai_profiling`=?,`show_gym_in_profile`=?,`show_profile_in_gym`=?,`paricipate_fn_scoring`=?,`membershipItemsJson`=?,`hasOpenFees`=?,`passportNumber`=?,`coursesExist`=?,`pendingProjectId`=?,`trainTogetherCount`=?,`accessCode`=?,`accessCodeId`=?,`photosCount`=?,`videosCount`=? WHERE `userId`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        // Filled by bindToDeleteStatement with model.profileId.
        return "DELETE FROM `UserProfile` WHERE `userId`=?";
    }
}
