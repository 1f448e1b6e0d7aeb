/*
 * Holds the settings of one sub-project as public fields: mostly on/off flags, plus an id, a list
 * of extra area names, a nullable Boolean and a course category string. Gson fills the fields from
 * the JSON keys named by @SerializedName, and @Parcel marks the class for Parceler, whose wrapper
 * class writes and reads every field by direct access in its own fixed order. hasOwnShop derives a
 * single answer from extra_areas.
 */
package de.lorletec.api.modelnoproguard.project;

import java.util.ArrayList;

import app.annotation.Alias;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;
import app.util2.EmptyChecks;

/**
 * Settings class for subprojects
 */
@Parcel
public class SubProjectSettings {

    /**
     * Stays null when the JSON has no id key, and passes through the parcel as a plain string with
     * no null marker.
     */
    @SerializedName("id")
    public String id;
    /**
     * Primitive flags like this one stay false when their key is missing from the JSON, so a
     * missing key and an explicit false cannot be told apart afterwards.
     */
    @SerializedName("enable_online_membership")
    public boolean enable_online_membership;

    @Alias("displayNumberOfCheckInsInMobApp")
    @SerializedName("displayNumberOfCheckInsInMobApp")
    public boolean displayNumberOfCheckInsInMobApp;

    @SerializedName("enableAppointment")
    @Alias("enableAppointment")
    public boolean enableAppointment;

    @SerializedName("enableFnRalveVex")
    @Alias("enableFnRalveVex")
    public boolean enableFnRalveVex;

    @SerializedName("enableLuci")
    @Alias("enableLuci")
    public boolean enableLuci;

    /**
     * The JSON key differs from the field name; Gson matches on the key string only, so the field
     * can be renamed freely, but changing the key string stops it from matching incoming data.
     */
    @SerializedName("enableBarmerLoginCodes")
    public boolean enableBarmer;

    @SerializedName("enableTencard")
    public boolean enableTencard;

    @SerializedName("enableMagicline")
    @Alias("enableMagicline")
    public boolean enableMagicline;

    @SerializedName("enableSMSActivation")
    @Alias("enableSMSActivation")
    public boolean enableSMSActivation;

    @SerializedName("enableRoutine")
    @Alias("enableRoutine")
    public boolean enableRoutine;

    @SerializedName("enableLesMillsCycleContent")
    @Alias("enableLesMillsCycleContent")
    public boolean enableLesMillsCycleContent;

    @SerializedName("enableLesMillsBaseContent")
    @Alias("enableLesMillsBaseContent")
    public boolean enableLesMillsBaseContent;

    @SerializedName("enableLesMillsGfContent")
    @Alias("enableLesMillsGfContent")
    public boolean enableLesMillsGfContent;

    @SerializedName("enableBeacons")
    @Alias("enableBeacons")
    public boolean enableBeacons;

    @SerializedName("enableFitnessNationSellingTickets")
    public boolean enableFitnessNationSellingTickets;

    @SerializedName("enable_bring_friend")
    @Alias("enable_bring_friend")
    public boolean enable_bring_friend;

    @SerializedName("enableFNSubscriptionFree")
    @Alias("enableFNSubscriptionFree")
    public boolean enableFNSubscriptionFree;

    @SerializedName("enableFNLivestreams")
    @Alias("enableFNLivestreams")
    public boolean enableFNLivestreams;

    @SerializedName("enableFenbevia")
    @Alias("enableFenbevia")
    public boolean enableFenbevia;

    @SerializedName("enableMagiclineStudioUtilization")
    @Alias("enableMagiclineStudioUtilization")
    public boolean enableMagiclineStudioUtilization;

    @SerializedName("enableBodycheck")
    @Alias("enableBodycheck")
    public boolean enableBodycheck;

    @SerializedName("enable_lockers")
    @Alias("enable_lockers")
    public boolean enable_lockers;

    @SerializedName("enableRalveVex")
    @Alias("enableRalveVex")
    public boolean enableRalveVex;

    @SerializedName("enableMemeberGroup")
    @Alias("enableMemeberGroup")
    public boolean enableMemeberGroup;

    @SerializedName("enableMembershipManagement")
    @Alias("enableMembershipManagement")
    public boolean enableMembershipManagement;

    @SerializedName("enableOneTimeOffer")
    @Alias("enableOneTimeOffer")
    public boolean enableOneTimeOffer;

    @SerializedName("enableGymShop")
    @Alias("enableGymShop")
    public boolean enableGymShop;

    @SerializedName("enableFitpoint")
    @Alias("enableFitpoint")
    public boolean enableFitpoint;

    @SerializedName("enableLesMillsFullContent")
    @Alias("enableLesMillsFullContent")
    public boolean enableLesMillsFullContent;

    @SerializedName("enableHealthCheck")
    @Alias("enableHealthCheck")
    public boolean enableHealthCheck;

    @SerializedName("enableCardioCockpit")
    @Alias("enableCardioCockpit")
    public boolean enableCardioCockpit;

    @SerializedName("enableSMSActivationMbs")
    @Alias("enableSMSActivationMbs")
    public boolean enableSMSActivationMbs;

    @SerializedName("enableEvent")
    @Alias("enableEvent")
    public boolean enableEvent;

    @SerializedName("enableCalculate")
    @Alias("enableCalculate")
    public boolean enableCalculate;

    @SerializedName("enableBooking")
    @Alias("enableBooking")
    public boolean enableBooking;

    @SerializedName("enableFNSubscription")
    @Alias("enableFNSubscription")
    public boolean enableFNSubscription;

    @SerializedName("enableWod")
    @Alias("enableWod")
    public boolean enableWod;

    @SerializedName("enableLivestream")
    @Alias("enableLivestream")
    public boolean enableLivestream;

    @SerializedName("enableChat")
    @Alias("enableChat")
    public boolean enableChat;

    @SerializedName("enableBodyScanIQ")
    @Alias("enableBodyScanIQ")
    public boolean enableBodyScanIQ;

    @SerializedName("enableQRCodeCheckIn")
    @Alias("enableQRCodeCheckIn")
    public boolean enableQRCodeCheckIn;

    @SerializedName("enableScoring")
    @Alias("enableScoring")
    public boolean enableScoring;

    @SerializedName("enableActionButton")
    public boolean enableActionButton;

    @SerializedName("enableGuestPass")
    public boolean enableGuestPass;

    @SerializedName("enableVirtualCoach")
    @Alias("enableVirtualCoach")
    public boolean enableVirtualCoach;

    @SerializedName("enableMilon")
    @Alias("enableMilon")
    public boolean enableMilon;

    @SerializedName("enableKaiserConnection")
    @Alias("enableKaiserConnection")
    public boolean enableKaiserConnection;

    @SerializedName("enableAutomaticallyTrackingWorkouts")
    @Alias("enableAutomaticallyTrackingWorkouts")
    public boolean enableAutomaticallyTrackingWorkouts;

    /**
     * extra areas of the project, e.g. "shop"
     */
    @SerializedName("extra_areas")
    @Alias("extra_areas")
    public ArrayList<String> extra_areas;

    @SerializedName("enableEsolution")
    @Alias("enableEsolution")
    public boolean enableEsolution;

    @SerializedName("enableEgymWellpass")
    @Alias("enableEgymWellpass")
    public boolean enableEgymWellpass;

    @SerializedName("enableEsolutionBooking")
    @Alias("enableEsolutionBooking")
    public boolean enableEsolutionBooking;

    @SerializedName("enableEsolutionAppt")
    @Alias("enableEsolutionAppt")
    public boolean enableEsolutionAppt;

    /**
     * Boxed rather than primitive, so an absent key leaves null instead of false; the parcel
     * wrapper keeps that null through a -1 marker, and any code that reads this field must check
     * for null before unboxing.
     */
    @SerializedName("healthCheckIsPublic")
    @Alias("healthCheckIsPublic")
    public Boolean healthCheckIsPublic;

    @SerializedName("shopPayStripe")
    @Alias("shopPayStripe")
    public boolean shopPayStripe;

    /**
     * Declaration order here does not set the parcel layout; the wrapper's explicit write and read
     * sequence does, so a new field must be added there in matching positions of both methods.
     */
    @SerializedName("hideHomeButtons")
    @Alias("hideHomeButtons")
    public boolean hideHomeButtons;

    @SerializedName("hideStudio")
    @Alias("hideStudio")
    public boolean hideStudio;

    @SerializedName("hideLockers")
    @Alias("hideLockers")
    public boolean hideLockers;

    @SerializedName("largeHomePadding")
    @Alias("largeHomePadding")
    public boolean largeHomePadding;

    @SerializedName("enableWorkoutPlan")
    @Alias("enableWorkoutPlan")
    public boolean enableWorkoutPlan;

    @SerializedName("enableExercises")
    @Alias("enableExercises")
    public boolean enableExercises;

    @SerializedName("disableStream")
    @Alias("disableStream")
    public boolean disableStream;

    @SerializedName("livestreamPoiFilter")
    @Alias("livestreamPoiFilter")
    public boolean livestreamPoiFilter;

    @SerializedName("livestreamLivestreamsFilter")
    @Alias("livestreamLivestreamsFilter")
    public boolean livestreamLivestreamsFilter;

    @SerializedName("livestreamProgramFilter")
    @Alias("livestreamProgramFilter")
    public boolean livestreamProgramFilter;

    @SerializedName("livestreamOnDemandFilter")
    @Alias("livestreamOnDemandFilter")
    public boolean livestreamOnDemandFilter;

    @SerializedName("livestreamWatchedFilter")
    @Alias("livestreamWatchedFilter")
    public boolean livestreamWatchedFilter;

    @SerializedName("livestreamAccessFilter")
    @Alias("livestreamAccessFilter")
    public boolean livestreamAccessFilter;

    /**
     * Public fields and the implicit no-argument constructor are what the parcel wrapper relies
     * on, since it creates the object with new and assigns each field directly.
     */
    @SerializedName("livestreamCourseLocked")
    @Alias("livestreamCourseLocked")
    public boolean livestreamCourseLocked;

    /**
     * Nullable string; it is the final value in the parcel sequence.
     */
    @SerializedName("livestreamCourseCategory")
    @Alias("livestreamCourseCategory")
    public String livestreamCourseCategory;

    /**
     * True only when extra_areas passes the non-empty check and holds an element equal to "shop".
     * contains uses equals, so the match is exact and case-sensitive. Example: ["shop", "x"] gives
     * true, ["Shop"] gives false.
     */
    public boolean hasOwnShop() {
        // The && short-circuits, so contains runs only after the emptiness check has reported the
        // list as non-empty.
        return !EmptyChecks.isEmptyCollection(extra_areas) && extra_areas.contains("shop");
    }
}
