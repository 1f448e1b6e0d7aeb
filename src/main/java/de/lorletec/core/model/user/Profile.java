/*
 * Holds a user's profile as read from JSON through Gson field names and passed between Android
 * components as a Parcelable, with static factories that build partial profiles from lighter
 * search, relation and referral models. Display helpers derive names, the avatar URL, country and
 * presence from the profile's own fields and its nested settings, references and address.
 * Membership helpers walk references to decide auto-renewal, pay-in-advance and the next payment
 * date. loadMembershipDetails fills the client-side order date and check-in count, so it must run
 * before getNextPayment if an order date should be used. Setters such as setCountry, updatePoi and
 * setStatus create a missing nested object before writing to it.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.search.SearchResultModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.banner.Banner;
import app.callback.UserSettings2;
import app.checkin.CheckinCount;
import app.eventindex.BooleanConstants;
import app.feed.ImageUrls;
import app.feed.ModelConverter;
import com.google.gson.annotations.SerializedName;
import app.rate.Booking2;
import app.catalog.CatalogMapper;
import app.model4.CaseGroup;
import app.model4.Membership;
import app.model4.PricePlan;
import org.parceler.Parcels;
import app.professional.ProfessionalSelection;
import profile.option.ProfileType;
import app.references.CreationInfo;
import app.model3.BodyComposition;
import app.model3.BodyMeasures;
import app.model3.ContactInfo;
import app.model3.ContactInfo2;
import app.model3.FitnessProfile;
import app.model3.MarketingSettings;
import app.model3.MedicalInfo;
import app.model3.NutritionPreferences;
import app.model3.PoiList;
import app.model3.PresenceStatus;
import app.model3.ProfessionalProfile;
import app.model3.ProfessionalRef;
import app.model3.Referral;
import app.model3.RelationProfile;
import app.model3.Topics;
import app.util2.EmptyChecks;
import app.util2.TextHelper;

public class Profile extends BaseMediaModel implements ProfessionalSelection, Parcelable {
    /**
     * Inclusive lower bound used by isUsernameLongEnough, so a three-character name such as "abc"
     * fails and "abcd" passes.
     */
    private static final int MIN_USERNAME_LENGTH = 4;
    /**
     * Inclusive upper bound used by isUsernameTooLong: a 25-character name is accepted and a
     * 26-character one is reported as too long.
     */
    private static final int MAX_USERNAME_LENGTH = 25;
    /**
     * Android builds profiles from a Parcel through this creator, which hands the whole read to
     * the protected Profile(Parcel) constructor.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
    public ContactInfo2 profession_data;
    public ArrayList<String> sub_profession;
    public ArrayList<String> sub_sub_profession;
    @SerializedName("notifications_last_received")
    private Date notificationLastReceived;

    public String salutation;
    /** See {@link ProfileType} */
    public ProfileType profession;
    public References references;
    public MedicalInfo health_check;
    @SerializedName("profession_hours_schedule")
    public Hours schedule;

    public String email;
    @Deprecated
    public String contact_email;
    /**
     * The transient fields are skipped by Gson and by Java serialization, and writeToParcel does
     * not write them either, so they exist only in the in-memory object and start at their
     * defaults after any of those round trips.
     */
    public transient boolean changedShopOpenPayments;
    public boolean paricipate_fn_scoring;

    public String sub_project;
    public ArrayList<String> services;
    public transient boolean changedMembershipFees;
    public int cnt_follows;
    public int cnt_followers;
    public int cnt_blocking;

    public List<String> poi_first_logins;

    public boolean selected;
    /**
     * Lazy cache filled by getAvailableProfessionals from app_professional_subscription_access;
     * once built it is not rebuilt, so later changes to the map are not reflected.
     */
    public transient List<ProfessionalProfile> available_professionals;
    public transient List<ProfessionalProfile> selected_professionals;
    /**
     * Set by loadMembershipDetails from the first returned shop order and preferred by
     * getNextPayment for pay-in-advance memberships.
     */
    public transient Date membershipOrderCreated;

    public boolean has_professional_subscription_access;
    public boolean is_approved_professional;
    public boolean show_gym_in_profile;
    public boolean show_profile_in_gym;
    // user 2 gym share data
    public boolean share_data_to_gym;

    public String wellpass_tan;
    public String bodyscaniq_id;

    public int fitpoint_number;
    @Deprecated
    public String country;

    public ContactInfo address;
    public NutritionPreferences nutrition;
    public BodyMeasures body_measurement;
    public BodyComposition appearance_data;
    public PoiList favorites;
    public FitnessProfile community_data;
    public Integer fb_fan_count;
    public Integer ig_fan_count;
    public List<String> poi_first_checkins;
    public Topics soulmaite;

    public String profession_project;
    public boolean hide_from_community;
    public Map<String, ProfessionalRef> app_professional_selected;
    public Map<String, List<ProfessionalRef>> app_professional_subscription_access;
    public boolean show_vacation_data;
    public boolean show_traininginfo_data;
    public String training_level;
    public List<String> routine_types;
    public transient CheckinCount checkinCount;
    public boolean is_approved;
    public String member_id;
    public transient boolean pendingUpdateUser;
    public transient boolean pendingUpdateUserData;
    public transient int position;
    public boolean is_over_16;
    public boolean is_menstruation;
    public String whatsapp_number;
    public boolean has_ai_profiling;
    public boolean has_fn_subscription_access;
    public boolean compact_timeline;
    public boolean has_membership_note;
    public boolean is_membership_new;
    public boolean is_news_enabled;
    public boolean has_more_news;
    public boolean has_training_access;
    public boolean has_nutrition_access;
    public boolean is_external_payment;
    public boolean has_gym_managed_payment;
    // avatar creation has been finished
    public boolean avatar_completed;
    // avatar creation has failed
    public boolean avatar_failed;
    public MarketingSettings subscribe;
    public Train2gether train2gether;
    private List<String> follows;
    private List<String> followers;

    private String username;
    public String first_name;
    public String last_name;
    private UserSettings settings;
    private Date birthdate;
    private String user;
    private List<String> blocking;
    @Deprecated
    public String language;
    public String poi;
    public String membership_status;
    public String profile_onboarding;
    public String avatarUrl;
    /**
     * is professional ?
     */
    @SerializedName("is_professional")
    public boolean isPro;

    /**
     * Builds a minimal profile holding only id, username and media, with the media resolved from
     * the image source by MediaContainer.getMedia.
     */
    public static Profile create(String id, String username, String imgSrc) {
        Profile u = new Profile(id);
        u.setUsername(username);
        u.setMedia(MediaContainer.getMedia(imgSrc));
        return u;
    }

    /**
     * The search result's title becomes the username, while its description and date fields are
     * stored as first_name and last_name.
     */
    public static Profile fromSearchResultModel(SearchResultModel searchResultModel) {
        Profile u = new Profile(searchResultModel.id);
        u.setUsername(searchResultModel.title);
        u.first_name = searchResultModel.description;
        u.last_name = searchResultModel.date;
        u.setMedia(MediaContainer.getMedia(searchResultModel.imgSrc));
        return u;
    }

    /**
     * Media is set only when the simple profile has a thumb, and the container then holds that
     * thumb alone.
     */
    public static Profile fromSimpleProfile(SimpleProfile simpleProfile) {
        Profile profile = new Profile(simpleProfile._id);
        profile.setUsername(simpleProfile.username);
        profile.setFirstName(simpleProfile.first_name);
        profile.setLastName(simpleProfile.last_name);
        MediaSimple thumb = simpleProfile.getThumb();
        if (thumb != null) {
            profile.setMedia(new MediaContainer(new Media(thumb), null, null));
        }
        return profile;
    }

    public static Profile fromTrainTogether(RelationProfile relationProfile) {
        Profile profile = new Profile(relationProfile._id);
        profile.setUsername(relationProfile.username);

        profile.setMedia(ModelConverter.toMediaContainer(relationProfile.media));
        return profile;
    }

    /**
     * Returns null for a null or empty referral list but an empty list when every referral is
     * skipped. For each referral with an owner and relation profiles, only the first relation
     * profile whose id differs from myProfileId is turned into a Profile, and the referral id is
     * stored in profile_onboarding. myProfileId must not be null, because equals is called on it.
     * Example: a referral with relations [me, Bob] adds one profile for Bob.
     */
    public static List<Profile> fromTrainTogetherList(List<Referral> referrals, String myProfileId) {
        if (EmptyChecks.isEmptyCollection(referrals)) {
            return null;
        }
        List<Profile> retVal = new ArrayList<Profile>(referrals.size());
        for (Referral referral : referrals) {
            if (EmptyChecks.isEmptyString(referral.owner)) {
                continue;
            }
            if (referral.references == null || EmptyChecks.isEmptyCollection(referral.references.relations_profiles)) {
                continue;
            }
            for (RelationProfile profile : referral.references.relations_profiles) {
                if (!myProfileId.equals(profile._id)) {
                    Profile user = Profile.fromTrainTogether(profile);
                    // the actual referral id
                    user.profile_onboarding = referral._id;
                    retVal.add(user);
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * All four TextHelper checks must pass; length is checked separately by isUsernameLongEnough
     * and isUsernameTooLong.
     */
    public static boolean isUsernameValid(String username) {
        return TextHelper.isValidText(username) &&
                TextHelper.startsWithLetter(username) &&
                TextHelper.endsWithValidChar(username) &&
                !TextHelper.hasDoubleSpace(username);
    }

    /**
     * A null or empty name returns false here and also false from isUsernameTooLong, so callers
     * must check emptiness themselves.
     */
    public static boolean isUsernameLongEnough(String username) {
        return !EmptyChecks.isEmptyString(username) && username.length() >= MIN_USERNAME_LENGTH;
    }

    public static boolean isUsernameTooLong(String username) {
        return !EmptyChecks.isEmptyString(username) && username.length() > MAX_USERNAME_LENGTH;
    }

    /**
     * Returns the auto_renewal flag of the first plan in the membership's case group whose id
     * equals membership.membership_case. A missing reference, membership, case id or case list, or
     * no matching plan, yields false. Each plan id must be non-null, since equals is called on it.
     */
    private boolean isMembershipAutorenewal() {
        if (references == null) {
            return false;
        }
        Membership membership = references.membership;
        if (membership == null) {
            return false;
        }
        if (EmptyChecks.isEmptyString(membership.membership_case)) {
            return false;
        }
        CaseGroup group = references.membership_membership_plan;
        if (group == null) {
            return false;
        }
        if (EmptyChecks.isEmptyCollection(group.cases)) {
            return false;
        }
        for (PricePlan plan : group.cases) {
            if (!plan.id.equals(membership.membership_case)) {
                continue;
            }
            return plan.auto_renewal;
        }
        return false;
    }

    /**
     * False whenever references or the membership is missing; otherwise the decision is left to
     * Membership.isPayInAdvance.
     */
    private boolean isMembershipPayInAdvancePayments() {
        if (references == null) {
            return false;
        }
        Membership membership = references.membership;
        if (membership == null) {
            return false;
        }
        return membership.isPayInAdvance();
    }

    /**
     * True when projectId matches the referenced poi's project, real sub-project or real
     * sub-sub-project. projectId must be non-null, and with no referenced poi the answer is false.
     */
    public boolean poiProjectBelongTo(String projectId) {
        if (references == null) {
            return false;
        }
        BaseModel poi = references.poi;
        if (poi == null) {
            return false;
        }
        String project = poi.getProject();
        String subProject = references.poi.getRealSubprojectId();
        String subSubProject = references.poi.getRealSubSubProjectId();
        return projectId.equals(project) || projectId.equals(subProject) || projectId.equals(subSubProject);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only a subset of fields is written, and Profile(Parcel) must read them in exactly this
     * order; fields not written here, such as email or address, come back at their defaults after
     * a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.references, flags);
        dest.writeString(this.username);
        dest.writeString(this.first_name);
        dest.writeString(this.member_id);
        dest.writeString(this.last_name);
        dest.writeString(this.user);
        dest.writeParcelable(this.settings, flags);
        dest.writeStringList(this.followers);
        dest.writeStringList(this.follows);
        // A null date is written as -1 and read back as null by the constructor.
        dest.writeLong(this.birthdate != null ? this.birthdate.getTime() : -1);
        dest.writeStringList(this.blocking);
        dest.writeLong(this.notificationLastReceived != null ? this.notificationLastReceived.getTime() : -1);
        dest.writeByte(isPro ? (byte) 1 : 0);
        // The enum is written by name and restored with ProfileType.valueOf, so a name that is not
        // a current constant makes the read throw IllegalArgumentException.
        dest.writeString(this.profession == null ? null : this.profession.name());
        dest.writeStringList(this.sub_profession);
        dest.writeStringList(this.sub_sub_profession);
        dest.writeParcelable(this.profession_data, flags);
        // train2gether is wrapped by Parcels before parcelling and unwrapped in Profile(Parcel).
        dest.writeParcelable(Parcels.wrap(this.train2gether), flags);
        dest.writeString(this.avatarUrl);
    }

    public Profile() {
    }

    /**
     * Builds a profile whose type is AD and whose media container wraps a Media created from the
     * banner, leaving every other field at its default.
     */
    public Profile(Banner banner) {
        super();
        this.type = "AD";
        Media media = new Media(banner);
        this.media = new MediaContainer(media, null, null);
    }

    public Profile(String _id) {
        this._id = _id;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them after letting the superclass
     * read its own part first; any reordering on either side misaligns every later value.
     */
    protected Profile(Parcel in) {
        super(in);
        this.references = in.readParcelable(References.class.getClassLoader());
        this.username = in.readString();
        this.first_name = in.readString();
        this.member_id = in.readString();
        this.last_name = in.readString();
        this.user = in.readString();
        this.settings = in.readParcelable(UserSettings.class.getClassLoader());
        this.followers = in.createStringArrayList();
        this.follows = in.createStringArrayList();
        long tmpBirthdate = in.readLong();
        this.birthdate = tmpBirthdate == -1 ? null : new Date(tmpBirthdate);
        this.blocking = in.createStringArrayList();
        long tmpNotificationLastReceived = in.readLong();
        this.notificationLastReceived = tmpNotificationLastReceived == -1 ? null : new Date(tmpNotificationLastReceived);
        this.isPro = in.readByte() != 0;
        String tmpProfession = in.readString();
        this.profession = tmpProfession == null ? null : ProfileType.valueOf(tmpProfession);
        this.sub_profession = in.createStringArrayList();
        this.sub_sub_profession = in.createStringArrayList();
        this.profession_data = in.readParcelable(ContactInfo2.class.getClassLoader());
        this.train2gether = (Train2gether) Parcels.unwrap(in.readParcelable(Train2gether.class.getClassLoader()));
        this.avatarUrl = in.readString();
    }

    /**
     * True only when references, their onboarding data and a quiz completion date are all present
     * and the date is not the epoch, which EmptyChecks treats like null.
     */
    public boolean isNutritionOnboardingCompleted() {
        if (references == null) {
            return false;
        }
        if (references.profile_onboarding == null) {
            return false;
        }
        return !EmptyChecks.isNullOrEpoch(references.profile_onboarding.quiz_completed);
    }

    public boolean isSoulmaiteOnboardingCompleted() {
        if (references == null) {
            return false;
        }
        if (references.soulmaite_onboarding == null) {
            return false;
        }
        return references.soulmaite_onboarding.isComplete();
    }

    public List<String> getFollows() {
        return follows;
    }

    public void setFollows(List<String> follows) {
        this.follows = follows;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public UserSettings getSettings() {
        return settings;
    }

    /**
     * Creates and stores an empty UserSettings on first call when none exists, so the getter
     * itself changes the object.
     */
    @Deprecated
    public UserSettings getSafeSettings() {
        if (this.settings == null) {
            this.settings = new UserSettings();
        }
        return this.settings;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Prefers the address's country and falls back to the deprecated country field when the
     * address or its country is null.
     */
    public String getCountry() {
        if (address != null && address.country != null) {
            return address.country;
        }
        return country;
    }

    /**
     * Writes both the address and the deprecated field so that getCountry returns the same value
     * either way, creating an empty ContactInfo if needed.
     */
    public void setCountry(String country) {
        if (address == null) {
            address = new ContactInfo();
        }
        this.address.country = country;
        this.country = country;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * False when there are no settings; otherwise true only for PresenceStatus.online.
     */
    public boolean isOnline() {
        if (this.settings == null) {
            return false;
        }
        return PresenceStatus.online.equals(settings.getStatus());
    }

    public boolean isSeekingPartner() {
        return this.settings != null && this.settings.isSeekingPartner();
    }

    public List<String> getBlocking() {
        return blocking;
    }

    public void setBlocking(List<String> blocking) {
        this.blocking = blocking;
    }

    /**
     * Null or empty blocking lists block nobody; otherwise a plain contains check on user ids.
     */
    public boolean isBlocks(String uId) {
        if (EmptyChecks.isEmptyCollection(blocking)) {
            return false;
        }
        return blocking.contains(uId);
    }

    public Date getNotificationLastReceived() {
        if (notificationLastReceived != null) {
            return notificationLastReceived;
        }
        return null;
    }

    public void setNotificationLastReceived(Date notificationLastReceived) {
        this.notificationLastReceived = notificationLastReceived;
    }

    /**
     * Picks the first non-empty of first_name, last_name and username; for first "", last "Lee"
     * and username "lee1" the result is "Lee".
     */
    public String getSimpleName() {
        if (!EmptyChecks.isEmptyString(first_name)) {
            return first_name;
        } else if (!EmptyChecks.isEmptyString(last_name)) {
            return last_name;
        } else {
            return username;
        }
    }

    public String getProDescription() {
        if (profession_data == null) {
            return null;
        }
        return profession_data.description;
    }

    public void setFollowers(List<String> followers) {
        this.followers = followers;
    }

    public List<String> getFollowers() {
        return followers;
    }

    public List<String> getSafeFollowers() {
        return this.followers == null ? new ArrayList<String>() : this.followers;
    }

    /**
     * Joins both names with one space when both are present, so first "Ann" and last "Lee" give
     * "Ann Lee"; with one name empty the other is returned, and with both empty the username.
     */
    public String getFullName() {
        if (EmptyChecks.isEmptyString(first_name) && EmptyChecks.isEmptyString(last_name)) {
            return username;
        }
        if (EmptyChecks.isEmptyString(first_name)) {
            return last_name;
        }
        if (EmptyChecks.isEmptyString(last_name)) {
            return first_name;
        }
        return first_name + " " + last_name;
    }

    /**
     * Like getSafeSettings, this getter stores an empty MediaContainer when media is null.
     */
    @Deprecated
    public MediaContainer getSafeMedia() {
        if (this.media == null) {
            this.media = new MediaContainer(null, null, null);
        }
        return this.media;
    }

    /**
     * The URL is built only while avatarUrl is empty and is then cached, so the height passed on
     * the first call decides it and later calls with other heights return the same URL until
     * setAvatar or a parcel read replaces it.
     */
    public String getAvatar(int height) {
        if (EmptyChecks.isEmptyString(this.avatarUrl)) {
            this.avatarUrl = ImageUrls.buildAvatarUrl(getMedia(), getId(), height);
        }
        return this.avatarUrl;
    }

    public String getPoiTitle() {
        // Returns an empty string instead of null when there is no referenced poi.
        if (references == null || references.poi == null) return "";
        return references.poi.getTitle();
    }

    public ArrayList<Poi> getFavoritePois() {
        return references == null ?
                null : references.favoritesPois;
    }

    /**
     * Set studio as favorite
     */
    public void setFavoritePois(List<Poi> favorites) {
        // A null or empty list is stored as null; otherwise a fresh ArrayList copy is stored, so
        // later changes to the caller's list are not seen.
        if (references == null) {
            references = new References();
        }
        if (EmptyChecks.isEmptyCollection(favorites)) {
            references.favoritesPois = null;
        } else {
            references.favoritesPois = new ArrayList<>(favorites);
        }
    }

    public List<Service> getServices() {
        if (references == null) {
            return null;
        }
        return references.services;
    }

    /**
     * Null unless the membership auto-renews. Pay-in-advance memberships use the order date set by
     * loadMembershipDetails when it is present and not the epoch, falling back to the membership
     * creation date; other memberships use the next payment date from references.
     */
    public Date getNextPayment() {
        if (!isMembershipAutorenewal()) {
            return null;
        }
        if (isMembershipPayInAdvancePayments()) {
            if (!EmptyChecks.isNullOrEpoch(membershipOrderCreated)) {
                return membershipOrderCreated;
            }
            return references.getMembershipCreated();
        } else {
            return references.getMembershipNextPayments();
        }
    }

    public void setReferences(References references) {
        this.references = references;
    }

    /**
     * Deleting is allowed when the activity has no media target; when the profile has no thumb it
     * is refused; otherwise it is allowed only if the target's image id differs from the profile
     * thumb's image id.
     */
    public boolean isDeleteActivityAllowed(UserActivity activity) {
        if (activity.getMedia() == null || activity.getMedia().getTarget() == null) {
            return true;
        }
        if (media == null || media.getThumb() == null) {
            return false;
        }
        return !activity.getMedia().getTarget().getCloudinaryId().equals(media.getThumb().getCloudinaryId());
    }

    public String getGenderStr() {
        if (settings == null) {
            return null;
        }
        if (settings.getGender() == null) {
            return null;
        }
        return settings.getGender().name();
    }

    @Override
    public boolean equals(Object other) {
        // Identity is the id alone, so two profiles with the same id are equal whatever their
        // other fields hold.
        return (other instanceof Profile) && (_id.equals(((Profile) other)._id));
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Does nothing unless the membership is active. For auto-renewing pay-in-advance memberships
     * it asks for the membership's shop orders and keeps only the first order's creation date; an
     * exception from that lookup is not caught here. The check-in count is then loaded, and any
     * exception from that call leaves an empty CheckinCount instead.
     */
    public void loadMembershipDetails(ProfileApi rers) {
        // load membership details
        if (!isMembershipActive()) {
            return;
        }
        Membership membership = references.membership;
        CaseGroup caseGroup = references.membership_membership_plan;
        if (isMembershipAutorenewal() && isMembershipPayInAdvancePayments()) {
            List<CreationInfo> data = (List) rers.getShopOrderForMembership(membership._id).data;
            if (!EmptyChecks.isEmptyCollection(data)) {
                membershipOrderCreated = data.get(0).created;
            }
        }
        // The check-in count is loaded only when a membership plan group is present as well as the
        // membership itself.
        if (references != null && caseGroup != null && membership != null) {
            try {
                this.checkinCount = rers.getCheckinCount(membership._id, this._id).data;
            } catch (Exception e) {
                checkinCount = new CheckinCount();
            }
        }
    }

    public boolean isMembershipActive() {
        return references != null && references.isMembershipActive();
    }

    /**
     * With requirePoiSelection set, a missing poi or a poi not marked as selected in userSettings2
     * requires a choice. When userSettings2 has no answer, the poi counts as selected only if its
     * sub-project equals the empty string, so a null sub-project still requires a choice. Without
     * the flag, beta builds and profiles without a poi never need to select, and others need to
     * unless their poi belongs to the fixed project id.
     */
    public boolean needSelectPoiAtLogin(UserSettings2 userSettings2) {
        if (BooleanConstants.requirePoiSelection) {
            if (EmptyChecks.isEmptyString(poi)) {
                // not selected - let him choose
                return true;
            }
            Boolean b = userSettings2.getPoiSelection().isPoiSelected(poi);
            if (b == null) {
                // check by legacy
                b = "".equals(getPoiSubProject());
            }
            return !b;
        } else {
            if (BaseApp.isBetaBuild() || EmptyChecks.isEmptyString(poi)) {
                return false;
            }
            return !poiProjectBelongTo("prj::80555e54-d9db-4e81-a62c-e5cd85687675");
        }
    }

    public boolean marketingConsent() {
        MarketingSettings subscribe = this.subscribe;
        return subscribe != null && subscribe.marketing;
    }

    /**
     * Keeps the poi id in two places, the poi field and settings.studio, creating settings if
     * missing, and records the data-sharing choice together with it.
     */
    public void updatePoi(String poi, boolean shareDataWithGym) {
        this.poi = poi;
        if (settings == null) {
            settings = new UserSettings();
        }
        this.settings.studio = new BaseIdModel(poi);
        this.share_data_to_gym = shareDataWithGym;
    }

    public String getPoiSubProject() {
        String res = null;
        if (references != null && references.poi != null) {
            res = references.poi.getAppSubProject();
        }
        return res;
    }

    public void setStatus(PresenceStatus status) {
        if (this.settings == null) {
            this.settings = new UserSettings();
        }
        this.settings.setStatus(status);
    }

    /**
     * Flattens the map of key to reference list into one ProfessionalProfile per non-null
     * reference, passing the map key along; {"a": [r1, r2], "b": []} gives two entries. Null is
     * returned while the map is null, even if a list was cached earlier.
     */
    @Override
    public List<?> getAvailableProfessionals() {
        if (app_professional_subscription_access == null) {
            return null;
        }
        if (available_professionals == null) {
            available_professionals = new ArrayList<>();
            for (Map.Entry<String, List<ProfessionalRef>> entry : app_professional_subscription_access.entrySet()) {
                if (entry == null || EmptyChecks.isEmptyCollection(entry.getValue())) {
                    continue;
                }
                for (ProfessionalRef ref : entry.getValue()) {
                    if (ref == null) {
                        continue;
                    }
                    available_professionals.add(new ProfessionalProfile(ref, entry.getKey()));
                }
            }
        }
        return available_professionals;
    }

    /**
     * Same lazy caching as getAvailableProfessionals, but each map entry holds a single reference,
     * so there is at most one ProfessionalProfile per key.
     */
    @Override
    public List<?> getSelectedProfessionals() {
        if (app_professional_selected == null) {
            return null;
        }
        if (selected_professionals == null) {
            selected_professionals = new ArrayList<>();
            for (Map.Entry<String, ProfessionalRef> entry : app_professional_selected.entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                selected_professionals.add(new ProfessionalProfile(entry.getValue(), entry.getKey()));
            }
        }
        return selected_professionals;
    }

    /**
     * The profile's own project wins; only when it is null is the referenced poi's project used.
     */
    @Override
    public String getProject() {
        String val = project;
        if (val != null) {
            return val;
        }
        if (references == null || references.getPoi() == null) {
            return null;
        }
        return references.getPoi().getProject();
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public String getAddressStr() {
        return address == null ? null : address.address;
    }

    public Poi getPoi() {
        if (references == null) {
            return null;
        }
        return references.getStudio();
    }

    public References getReferences() {
        return references;
    }

    public String getProfessionalDescription() {
        if (profession_data == null) {
            return null;
        }
        return profession_data.description;
    }

    /**
     * Overwrites the cached avatar URL from the media alone, without the id or height that
     * getAvatar passes.
     */
    public void setAvatar() {
        avatarUrl = ImageUrls.buildAvatarUrl(media);
    }

    /**
     * Stores the converted booking list in references, creating them if needed; a null or empty
     * booking list also clears the membership plan.
     */
    public void setMagiclineMemberships(List<Booking2> booking2) {
        if (references == null) {
            references = new References();
        }
        references.magiclineMemberships =
                CatalogMapper.toSubscriptionList(booking2);
        if (EmptyChecks.isEmptyCollection(booking2)) {
            references.setMembershipMembershipPlan(null);
        }
    }
}
