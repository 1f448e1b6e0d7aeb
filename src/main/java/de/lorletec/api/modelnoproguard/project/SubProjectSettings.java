package de.lorletec.api.modelnoproguard.project;

import java.util.ArrayList;

import app.annotation.Alias;
import json.JsonName;
import org.parceler.Parcel;
import app.util2.EmptyChecks;

/**
 * Settings class for subprojects
 */
@Parcel
public class SubProjectSettings {

    /**
     * Every field below is also copied by SubProjectSettings$$Parcelable in a fixed order that
     * differs from the order here. A new field must be added to both its write and read methods,
     * or its value is lost when the object goes through a Parcel.
     */
    @JsonName("id")
    public String id;
    @JsonName("enable_online_membership")
    public boolean enable_online_membership;

    @Alias("displayNumberOfCheckInsInMobApp")
    @JsonName("displayNumberOfCheckInsInMobApp")
    public boolean displayNumberOfCheckInsInMobApp;

    @JsonName("enableAppointment")
    @Alias("enableAppointment")
    public boolean enableAppointment;

    @JsonName("enableFnRalveVex")
    @Alias("enableFnRalveVex")
    public boolean enableFnRalveVex;

    @JsonName("enableLuci")
    @Alias("enableLuci")
    public boolean enableLuci;

    /**
     * The JSON key is enableBarmerLoginCodes, not the field name, so renaming this field does not
     * change which key is read.
     */
    @JsonName("enableBarmerLoginCodes")
    public boolean enableBarmer;

    @JsonName("enableTencard")
    public boolean enableTencard;

    @JsonName("enableMagicline")
    @Alias("enableMagicline")
    public boolean enableMagicline;

    @JsonName("enableSMSActivation")
    @Alias("enableSMSActivation")
    public boolean enableSMSActivation;

    @JsonName("enableRoutine")
    @Alias("enableRoutine")
    public boolean enableRoutine;

    @JsonName("enableLesMillsCycleContent")
    @Alias("enableLesMillsCycleContent")
    public boolean enableLesMillsCycleContent;

    @JsonName("enableLesMillsBaseContent")
    @Alias("enableLesMillsBaseContent")
    public boolean enableLesMillsBaseContent;

    @JsonName("enableLesMillsGfContent")
    @Alias("enableLesMillsGfContent")
    public boolean enableLesMillsGfContent;

    @JsonName("enableBeacons")
    @Alias("enableBeacons")
    public boolean enableBeacons;

    @JsonName("enableFitnessNationSellingTickets")
    public boolean enableFitnessNationSellingTickets;

    @JsonName("enable_bring_friend")
    @Alias("enable_bring_friend")
    public boolean enable_bring_friend;

    @JsonName("enableFNSubscriptionFree")
    @Alias("enableFNSubscriptionFree")
    public boolean enableFNSubscriptionFree;

    @JsonName("enableFNLivestreams")
    @Alias("enableFNLivestreams")
    public boolean enableFNLivestreams;

    @JsonName("enableFenbevia")
    @Alias("enableFenbevia")
    public boolean enableFenbevia;

    @JsonName("enableMagiclineStudioUtilization")
    @Alias("enableMagiclineStudioUtilization")
    public boolean enableMagiclineStudioUtilization;

    @JsonName("enableBodycheck")
    @Alias("enableBodycheck")
    public boolean enableBodycheck;

    @JsonName("enable_lockers")
    @Alias("enable_lockers")
    public boolean enable_lockers;

    @JsonName("enableRalveVex")
    @Alias("enableRalveVex")
    public boolean enableRalveVex;

    @JsonName("enableMemeberGroup")
    @Alias("enableMemeberGroup")
    public boolean enableMemeberGroup;

    @JsonName("enableMembershipManagement")
    @Alias("enableMembershipManagement")
    public boolean enableMembershipManagement;

    @JsonName("enableOneTimeOffer")
    @Alias("enableOneTimeOffer")
    public boolean enableOneTimeOffer;

    @JsonName("enableGymShop")
    @Alias("enableGymShop")
    public boolean enableGymShop;

    @JsonName("enableFitpoint")
    @Alias("enableFitpoint")
    public boolean enableFitpoint;

    @JsonName("enableLesMillsFullContent")
    @Alias("enableLesMillsFullContent")
    public boolean enableLesMillsFullContent;

    @JsonName("enableHealthCheck")
    @Alias("enableHealthCheck")
    public boolean enableHealthCheck;

    @JsonName("enableCardioCockpit")
    @Alias("enableCardioCockpit")
    public boolean enableCardioCockpit;

    @JsonName("enableSMSActivationMbs")
    @Alias("enableSMSActivationMbs")
    public boolean enableSMSActivationMbs;

    @JsonName("enableEvent")
    @Alias("enableEvent")
    public boolean enableEvent;

    @JsonName("enableCalculate")
    @Alias("enableCalculate")
    public boolean enableCalculate;

    @JsonName("enableBooking")
    @Alias("enableBooking")
    public boolean enableBooking;

    @JsonName("enableFNSubscription")
    @Alias("enableFNSubscription")
    public boolean enableFNSubscription;

    @JsonName("enableWod")
    @Alias("enableWod")
    public boolean enableWod;

    @JsonName("enableLivestream")
    @Alias("enableLivestream")
    public boolean enableLivestream;

    @JsonName("enableChat")
    @Alias("enableChat")
    public boolean enableChat;

    @JsonName("enableBodyScanIQ")
    @Alias("enableBodyScanIQ")
    public boolean enableBodyScanIQ;

    @JsonName("enableQRCodeCheckIn")
    @Alias("enableQRCodeCheckIn")
    public boolean enableQRCodeCheckIn;

    @JsonName("enableScoring")
    @Alias("enableScoring")
    public boolean enableScoring;

    @JsonName("enableActionButton")
    public boolean enableActionButton;

    @JsonName("enableGuestPass")
    public boolean enableGuestPass;

    @JsonName("enableVirtualCoach")
    @Alias("enableVirtualCoach")
    public boolean enableVirtualCoach;

    @JsonName("enableMilon")
    @Alias("enableMilon")
    public boolean enableMilon;

    @JsonName("enableKaiserConnection")
    @Alias("enableKaiserConnection")
    public boolean enableKaiserConnection;

    @JsonName("enableAutomaticallyTrackingWorkouts")
    @Alias("enableAutomaticallyTrackingWorkouts")
    public boolean enableAutomaticallyTrackingWorkouts;

    /**
     * extra areas of the project, e.g. "shop"
     */
    @JsonName("extra_areas")
    @Alias("extra_areas")
    public ArrayList<String> extra_areas;

    @JsonName("enableEsolution")
    @Alias("enableEsolution")
    public boolean enableEsolution;

    @JsonName("enableEgymWellpass")
    @Alias("enableEgymWellpass")
    public boolean enableEgymWellpass;

    @JsonName("enableEsolutionBooking")
    @Alias("enableEsolutionBooking")
    public boolean enableEsolutionBooking;

    @JsonName("enableEsolutionAppt")
    @Alias("enableEsolutionAppt")
    public boolean enableEsolutionAppt;

    /**
     * Boxed so that "not set" (null) stays distinct from false. The parcel writes a -1 marker for
     * null, so all three states survive parceling. Check for null before unboxing.
     */
    @JsonName("healthCheckIsPublic")
    @Alias("healthCheckIsPublic")
    public Boolean healthCheckIsPublic;

    @JsonName("shopPayStripe")
    @Alias("shopPayStripe")
    public boolean shopPayStripe;

    /**
     * True only when extra_areas holds the exact, case-sensitive string "shop". A null or empty
     * list yields false, and the emptiness check runs first, so contains is never called on null.
     */
    public boolean hasOwnShop() {
        return !EmptyChecks.isEmptyCollection(extra_areas) && extra_areas.contains("shop");
    }
}
