/*
 * Bundles the objects related to an entity, such as owner, target, category, point of interest,
 * conversation, members, memberships and project details, with Gson names on several fields. Most
 * getters return fields directly, while a few derive values: the next payment date, whether any
 * membership is active, a plan title and a JSON string of professional memberships. Only a subset
 * of fields is parceled: writeToParcel and the Parcel constructor share one order, and a marker
 * byte chooses how the target is wrapped. Fields outside that subset, such as routine,
 * participants and the membership data, come back null or default after a Parcel round trip.
 */
package de.lorletec.core.model;

import app.config.Project;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.ActivityEntry;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.Course$$Parcelable;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.user.Favorites;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.useractivity.UserActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcels;

import app.util2.EmptyChecks;

import app.model3.ProfileInvitation;
import app.model3.CharacterAppearance;

import app.model4.Facilities;
import app.model4.PaymentRecord;
import app.model4.CaseGroup;
import app.model4.Membership;
import app.model4.MembershipList;
import app.model4.GroupMembership;

import onboarding.OnboardingData;

import app.config.ProjectDetails;

public class References implements Parcelable, Serializable {
    private Profile owner;
    public ActivityItem target;
    public Course target_course;
    public Poi target_course_poi_id;

    @SerializedName("relations")
    private RelationsObjects relationsObjects;
    private Category category;
    @SerializedName("manager_profile")
    private Profile managerProfile;
    public Poi poi;
    private Conversation conversation;
    @SerializedName("last_message")
    private UserActivity lastMessage;
    public List<Profile> members;
    @SerializedName("participants")
    public ArrayList<ProfileInvitation> participants;
    private Favorites favorites;
    private User user;
    private Profile profile;
    public List<Service> services;
    @SerializedName("routine")
    public Routine routine;
    private Profile opponent;

    @SerializedName("favorites_pois")
    public ArrayList<Poi> favoritesPois;
    public List<GroupMembership> professional_memberships;
    public List<Facilities> member_groups;
    /**
     * Being transient, this list is skipped by Gson and Java serialization, and it is not parceled
     * either, so isMembershipActive sees it only when it has been assigned on this very instance.
     */
    public transient MembershipList magiclineMemberships;

    public CaseGroup membership_membership_plan;
    public Membership membership;
    private List<PaymentRecord> membership_periods;

    public OnboardingData profile_onboarding;
    public CharacterAppearance soulmaite_onboarding;
    public List<CustomTag> relations_activity_tags;

    @SerializedName("sub_project")
    public ProjectDetails subProject;
    @SerializedName("sub_sub_project")
    public ProjectDetails subSubProject;

    @SerializedName("last_summary")
    private ActivityEntry last_summary;

    public BaseModel target_parent;

    public MediaSimple introduction_at_first_login;
    public MediaSimple introduction_at_every_checkin;
    public MediaSimple introduction_at_first_checkin;
    public MediaSimple profession_data_introduction_video;
    public Project project;

    public References() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Null-safe shortcut to the category's reference id.
     */
    public String getCategoryRefId() {
        return category == null ? null : category.getRefId();
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Favorites getFavorites() {
        return favorites;
    }

    public UserActivity getLastMessage() {
        return lastMessage;
    }

    public String getLastSummary() {
        return (last_summary != null) ? last_summary.body_str : null;
    }

    public Profile getManagerProfile() {
        return managerProfile;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public Date getMembershipCreated() {
        return membership == null ? null : membership.created;
    }

    /**
     * Returns null without a membership. Otherwise the first period whose order is empty supplies
     * the date, so with periods (order "A1", date d1) and (order empty, date d2) the result is d2;
     * if every period has an order, or the list is empty or null, the membership's first payment
     * date is used. Entries of the list must be non-null.
     */
    public Date getMembershipNextPayments() {
        if (membership == null) {
            return null;
        }
        if (!EmptyChecks.isEmptyCollection(membership_periods)) {
            for (PaymentRecord rec : membership_periods) {
                if (EmptyChecks.isEmptyString(rec.order)) {
                    return rec.payment_date;
                }
            }
        }

        return membership.getFirstPaymentDate();
    }

    public String getMembershipPlanTitle() {
        return membership_membership_plan != null ? membership_membership_plan.title : null;
    }

    public Profile getOwner() {
        return owner;
    }

    public Poi getPoi() {
        return poi;
    }

    /**
     * Serializes the whole list with the shared Gson setup; an empty list gives "[]", and a null
     * list gives null rather than the text "null".
     */
    public String getProMembershipJson() {
        if (professional_memberships == null) {
            return null;
        }
        return DefaultGson.build().toJson(professional_memberships);
    }

    public Profile getProfile() {
        return profile;
    }

    public RelationsObjects getRelationsObjects() {
        return relationsObjects;
    }

    public List<Service> getServices() {
        return services;
    }

    /**
     * Reads the same field as getPoi, so both return one object.
     */
    public Poi getStudio() {
        return poi;
    }

    public ProjectDetails getSubProject() {
        return subProject;
    }

    public ActivityItem getTarget() {
        return target;
    }

    public User getUser() {
        return user;
    }

    /**
     * Checks three sources in turn and returns on the first hit: the main membership when active
     * and paired with a plan, then any non-null professional membership that is active and has a
     * plan, then a non-empty transient membership list. An active main membership without a plan
     * does not count by itself.
     */
    public boolean isMembershipActive() {
        if (membership != null && membership.isActive() && membership_membership_plan != null) {
            return true;
        }

        // pro membership?
        if (!EmptyChecks.isEmptyCollection(professional_memberships)) {
            for (GroupMembership m : professional_memberships) {
                if (m != null && m.isActive() && m.membership_plan != null) {
                    return true;
                }
            }
        }

        // membership?
        if (magiclineMemberships != null && !magiclineMemberships.isEmpty()) {
            return true;
        }

        return false;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }

    public void setLastMessage(UserActivity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setManagerProfile(Profile managerProfile) {
        this.managerProfile = managerProfile;
    }

    public void setMembers(ArrayList<Profile> members) {
        this.members = members;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public void setMembershipMembershipPlan(CaseGroup membership_membership_plan) {
        this.membership_membership_plan = membership_membership_plan;
    }

    public void setOwner(Profile owner) {
        this.owner = owner;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public void setProfessionalMemberships(List<GroupMembership> professional_memberships) {
        this.professional_memberships = professional_memberships;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRelationsObjects(RelationsObjects relationsObjects) {
        this.relationsObjects = relationsObjects;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setSubProject(ProjectDetails subProject) {
        this.subProject = subProject;
    }

    public void setTarget(ActivityItem target) {
        this.target = target;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The owner leads the stream, and every value below must be read back at the same position
        // by the Parcel constructor; a new field has to be added in both places at the same index.
        dest.writeParcelable(this.owner, flags);

        // A Course target is wrapped by Parcels.wrap and flagged with byte 1, so the reader knows
        // to unwrap it through the generated Course$$Parcelable loader. Other targets are flagged
        // 0 and written directly, so they must implement Parcelable for the cast to succeed.
        if (target instanceof Course) {
            dest.writeByte((byte) 1);

            dest.writeParcelable(Parcels.wrap(target), flags);
        } else {
            dest.writeByte((byte) 0);
            dest.writeParcelable((Parcelable) this.target, flags);
        }
        dest.writeParcelable(this.relationsObjects, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.managerProfile, flags);
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.conversation, flags);
        dest.writeParcelable(this.lastMessage, flags);
        // Lists are written with a length prefix, so a null list comes back null and an empty list
        // as an empty ArrayList.
        dest.writeTypedList(this.members);
        dest.writeParcelable(this.favorites, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.profile, flags);
        dest.writeTypedList(this.services);
        dest.writeParcelable(this.opponent, flags);
    }

    /**
     * Creates a References with only the owner set; all other fields stay null.
     */
    public References(Profile profile) {
        this.owner = profile;
    }

    protected References(Parcel in) {
        this.owner = in.readParcelable(Profile.class.getClassLoader());

        // Mirrors the marker byte written for target: 1 unwraps a wrapped Course, any other value
        // reads a plain Parcelable ActivityItem.
        if (in.readByte() == 1) {
            target = (ActivityItem) Parcels.unwrap(in.readParcelable(Course$$Parcelable.class.getClassLoader()));
        } else {
            target = in.readParcelable(ActivityItem.class.getClassLoader());
        }
        this.relationsObjects = in.readParcelable(RelationsObjects.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.managerProfile = in.readParcelable(Profile.class.getClassLoader());
        this.poi = in.readParcelable(Poi.class.getClassLoader());
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.lastMessage = in.readParcelable(UserActivity.class.getClassLoader());
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.favorites = in.readParcelable(Favorites.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.profile = in.readParcelable(Profile.class.getClassLoader());
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.opponent = in.readParcelable(Profile.class.getClassLoader());
    }

    public static final Creator<References> CREATOR = new Creator<References>() {
        @Override
        public References createFromParcel(Parcel source) {
            return new References(source);
        }

        @Override
        public References[] newArray(int size) {
            return new References[size];
        }
    };

    /**
     * Wraps the id in a new Profile used as owner; nothing else is set.
     */
    public References(String profileId) {
        this.owner = new Profile(profileId);
    }
}
