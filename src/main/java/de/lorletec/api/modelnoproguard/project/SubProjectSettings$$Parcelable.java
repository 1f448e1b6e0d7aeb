/*
 * Converts a SubProjectSettings object to and from an Android Parcel so it can be handed between
 * Android components. The CREATOR rebuilds a wrapper by calling read with a fresh
 * IdentityCollection, writeToParcel calls write the same way, and getParcel returns the wrapped
 * object. write and read walk one fixed field sequence: each boolean travels as an int 1 or 0,
 * strings go through writeString and readString, and the list and the nullable Boolean each get a
 * marker int first. The IdentityCollection maps each object to an integer id, so an object met
 * twice in one parcel is written in full once and afterwards only by id.
 */
package de.lorletec.api.modelnoproguard.project;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one SubProjectSettings instance and implements both the platform Parcelable contract and
 * the ParcelWrapper interface, so callers can unwrap the object again with getParcel.
 */
public class SubProjectSettings$$Parcelable
    implements Parcelable, ParcelWrapper<SubProjectSettings>
{

    /**
     * Set once by the constructor, written by writeToParcel and returned unchanged by getParcel.
     */
    private SubProjectSettings subProjectSettings$$0;

    /**
     * The platform requires a static field named CREATOR on every Parcelable and uses it to
     * rebuild wrappers from a parcel.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SubProjectSettings$$Parcelable> CREATOR = new Parcelable.Creator<SubProjectSettings$$Parcelable>() {


        @Override
        public SubProjectSettings$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read means identities only have meaning
            // within this one parcel.
            return new SubProjectSettings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SubProjectSettings$$Parcelable[] newArray(int size) {
            // Array factory required by Parcelable.Creator; every slot starts as null.
            return new SubProjectSettings$$Parcelable[size] ;
        }

    }
    ;

    public SubProjectSettings$$Parcelable(SubProjectSettings settings) {
        subProjectSettings$$0 = settings;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written content holds no file descriptors.
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh context per call means identities start over for every parcel written.
        write(subProjectSettings$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one settings object at the current parcel position. The reader has no field names,
     * only positions, so inserting, removing or reordering any write below without the same change
     * in read shifts every later value and corrupts the result.
     */
    public static void write(SubProjectSettings settings, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 when this object has not yet been written in the current context; any
        // other value is the identity it was given earlier.
        int id = parcelContext.getKey(settings);
        if (id == -1) {
            // put registers the object and returns its new identity, which is written ahead of the
            // fields so read can register the rebuilt object under the same number.
            id = parcelContext.put(settings);
            parcel.writeInt(id);
            // Booleans travel as ints; read turns 1 back into true and any other value into false.
            parcel.writeInt(((settings.enable_online_membership)? 1 : 0));
            parcel.writeInt(((settings.enableAppointment)? 1 : 0));
            parcel.writeInt(((settings.enableFnRalveVex)? 1 : 0));
            parcel.writeInt(((settings.enableLuci)? 1 : 0));
            parcel.writeInt(((settings.enableTencard)? 1 : 0));
            parcel.writeInt(((settings.enableMagicline)? 1 : 0));
            parcel.writeInt(((settings.enableRoutine)? 1 : 0));
            parcel.writeInt(((settings.enableLesMillsBaseContent)? 1 : 0));
            parcel.writeInt(((settings.enableLesMillsGfContent)? 1 : 0));
            parcel.writeInt(((settings.enableBeacons)? 1 : 0));
            parcel.writeInt(((settings.enableFitnessNationSellingTickets)? 1 : 0));
            // writeString accepts null, so a missing id round-trips as null without a separate
            // marker.
            parcel.writeString(settings.id);
            parcel.writeInt(((settings.enable_bring_friend)? 1 : 0));
            parcel.writeInt(((settings.enableFNSubscriptionFree)? 1 : 0));
            parcel.writeInt(((settings.enableFNLivestreams)? 1 : 0));
            parcel.writeInt(((settings.enableMagiclineStudioUtilization)? 1 : 0));
            parcel.writeInt(((settings.enableChat)? 1 : 0));
            parcel.writeInt(((settings.enableScoring)? 1 : 0));
            parcel.writeInt(((settings.enableBarmer)? 1 : 0));
            parcel.writeInt(((settings.enableMemeberGroup)? 1 : 0));
            parcel.writeInt(((settings.shopPayStripe)? 1 : 0));
            parcel.writeInt(((settings.enableBodycheck)? 1 : 0));
            parcel.writeInt(((settings.enableMembershipManagement)? 1 : 0));
            parcel.writeInt(((settings.enableOneTimeOffer)? 1 : 0));
            parcel.writeInt(((settings.enableFenbevia)? 1 : 0));
            parcel.writeInt(((settings.enableGymShop)? 1 : 0));
            parcel.writeInt(((settings.enableFitpoint)? 1 : 0));
            parcel.writeInt(((settings.enableSMSActivation)? 1 : 0));
            parcel.writeInt(((settings.enableLesMillsFullContent)? 1 : 0));
            parcel.writeInt(((settings.enableCardioCockpit)? 1 : 0));
            parcel.writeInt(((settings.enableGuestPass)? 1 : 0));
            parcel.writeInt(((settings.enableEvent)? 1 : 0));
            parcel.writeInt(((settings.enableMilon)? 1 : 0));
            parcel.writeInt(((settings.enableKaiserConnection)? 1 : 0));
            parcel.writeInt(((settings.enableAutomaticallyTrackingWorkouts)? 1 : 0));
            parcel.writeInt(((settings.enableBooking)? 1 : 0));
            parcel.writeInt(((settings.enableEsolution)? 1 : 0));
            // A size of -1 marks a null list so read can tell null from empty; an empty list
            // writes 0 and comes back as an empty list. Example: ["shop", "x"] writes 2, then
            // "shop", then "x".
            if (settings.extra_areas == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(settings .extra_areas.size());
                for (String s : settings .extra_areas) {
                    parcel.writeString(s);
                }
            }
            parcel.writeInt(((settings.enableEgymWellpass)? 1 : 0));
            parcel.writeInt(((settings.enableLivestream)? 1 : 0));
            parcel.writeInt(((settings.enableCalculate)? 1 : 0));
            parcel.writeInt(((settings.enableWod)? 1 : 0));
            parcel.writeInt(((settings.enableBodyScanIQ)? 1 : 0));
            parcel.writeInt(((settings.enableQRCodeCheckIn)? 1 : 0));
            parcel.writeInt(((settings.enableEsolutionBooking)? 1 : 0));
            parcel.writeInt(((settings.enableFNSubscription)? 1 : 0));
            parcel.writeInt(((settings.enableActionButton)? 1 : 0));
            parcel.writeInt(((settings.enableVirtualCoach)? 1 : 0));
            parcel.writeInt(((settings.enableRalveVex)? 1 : 0));
            parcel.writeInt(((settings.enableEsolutionAppt)? 1 : 0));
            // The nullable Boolean uses a presence marker: null writes only -1, while a value
            // writes 1 and then 1 or 0, so this field takes one or two ints.
            if (settings .healthCheckIsPublic == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((settings.healthCheckIsPublic.booleanValue())? 1 : 0));
            }
            parcel.writeInt(((settings.displayNumberOfCheckInsInMobApp)? 1 : 0));
            parcel.writeInt(((settings.enableHealthCheck)? 1 : 0));
            parcel.writeInt(((settings.enable_lockers)? 1 : 0));
            parcel.writeInt(((settings.enableLesMillsCycleContent)? 1 : 0));
            parcel.writeInt(((settings.enableSMSActivationMbs)? 1 : 0));
            parcel.writeInt(((settings.hideHomeButtons)? 1 : 0));
            parcel.writeInt(((settings.hideStudio)? 1 : 0));
            parcel.writeInt(((settings.hideLockers)? 1 : 0));
            parcel.writeInt(((settings.largeHomePadding)? 1 : 0));
            parcel.writeInt(((settings.enableWorkoutPlan)? 1 : 0));
            parcel.writeInt(((settings.enableExercises)? 1 : 0));
            parcel.writeInt(((settings.disableStream)? 1 : 0));
            parcel.writeInt(((settings.livestreamPoiFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamLivestreamsFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamProgramFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamOnDemandFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamWatchedFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamAccessFilter)? 1 : 0));
            parcel.writeInt(((settings.livestreamCourseLocked)? 1 : 0));
            // Last value of the sequence; read consumes it last as well.
            parcel.writeString(settings.livestreamCourseCategory);
        } else {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(id);
        }
    }

    /**
     * Reads one settings object, or resolves a reference to an object already read from this
     * parcel. The first int is the identity that write stored before the fields.
     */
    public static SubProjectSettings read(Parcel parcel, IdentityCollection parcelContext) {
        SubProjectSettings result ;
        int identity = parcel.readInt();
        // A known identity means the full object appeared earlier in this parcel, so the stored
        // instance is returned and no field values are consumed, matching the reference-only
        // branch of write.
        if (parcelContext.containsKey(identity)) {
            // A reserved identity means the object for it is still being built, so reading cannot
            // continue and an exception is thrown instead of returning a partly filled object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((SubProjectSettings) parcelContext.get(identity));
        } else {
            // An id is reserved and the new empty instance stored under it before any field is
            // read.
            int id = parcelContext.reserve();
            // Needs the no-argument constructor; all fields are then filled by direct assignment.
            SubProjectSettings settings = new SubProjectSettings();
            parcelContext.put(id, settings);
            // Only exactly 1 reads as true; from here every read mirrors write line for line in
            // the same order.
            boolean enable_online_membership = parcel.readInt()==1;
            settings.enable_online_membership = enable_online_membership;
            boolean enableAppointment = parcel.readInt()==1;
            settings.enableAppointment = enableAppointment;
            boolean enableFnRalveVex = parcel.readInt()==1;
            settings.enableFnRalveVex = enableFnRalveVex;
            boolean enableLuci = parcel.readInt()==1;
            settings.enableLuci = enableLuci;
            boolean enableTencard = parcel.readInt()==1;
            settings.enableTencard = enableTencard;
            boolean enableMagicline = parcel.readInt()==1;
            settings.enableMagicline = enableMagicline;
            boolean enableRoutine = parcel.readInt()==1;
            settings.enableRoutine = enableRoutine;
            boolean enableLesMillsBaseContent = parcel.readInt()==1;
            settings.enableLesMillsBaseContent = enableLesMillsBaseContent;
            boolean enableLesMillsGfContent = parcel.readInt()==1;
            settings.enableLesMillsGfContent = enableLesMillsGfContent;
            boolean enableBeacons = parcel.readInt()==1;
            settings.enableBeacons = enableBeacons;
            boolean enableFitnessNationSellingTickets = parcel.readInt()==1;
            settings.enableFitnessNationSellingTickets = enableFitnessNationSellingTickets;
            // readString returns null where write stored null.
            java.lang.String settingsId = parcel.readString();
            settings.id = settingsId;
            boolean enable_bring_friend = parcel.readInt()==1;
            settings.enable_bring_friend = enable_bring_friend;
            boolean enableFNSubscriptionFree = parcel.readInt()==1;
            settings.enableFNSubscriptionFree = enableFNSubscriptionFree;
            boolean enableFNLivestreams = parcel.readInt()==1;
            settings.enableFNLivestreams = enableFNLivestreams;
            boolean enableMagiclineStudioUtilization = parcel.readInt()==1;
            settings.enableMagiclineStudioUtilization = enableMagiclineStudioUtilization;
            boolean enableChat = parcel.readInt()==1;
            settings.enableChat = enableChat;
            boolean enableScoring = parcel.readInt()==1;
            settings.enableScoring = enableScoring;
            boolean enableBarmer = parcel.readInt()==1;
            settings.enableBarmer = enableBarmer;
            boolean enableMemeberGroup = parcel.readInt()==1;
            settings.enableMemeberGroup = enableMemeberGroup;
            boolean shopPayStripe = parcel.readInt()==1;
            settings.shopPayStripe = shopPayStripe;
            boolean enableBodycheck = parcel.readInt()==1;
            settings.enableBodycheck = enableBodycheck;
            boolean enableMembershipManagement = parcel.readInt()==1;
            settings.enableMembershipManagement = enableMembershipManagement;
            boolean enableOneTimeOffer = parcel.readInt()==1;
            settings.enableOneTimeOffer = enableOneTimeOffer;
            boolean enableFenbevia = parcel.readInt()==1;
            settings.enableFenbevia = enableFenbevia;
            boolean enableGymShop = parcel.readInt()==1;
            settings.enableGymShop = enableGymShop;
            boolean enableFitpoint = parcel.readInt()==1;
            settings.enableFitpoint = enableFitpoint;
            boolean enableSMSActivation = parcel.readInt()==1;
            settings.enableSMSActivation = enableSMSActivation;
            boolean enableLesMillsFullContent = parcel.readInt()==1;
            settings.enableLesMillsFullContent = enableLesMillsFullContent;
            boolean enableCardioCockpit = parcel.readInt()==1;
            settings.enableCardioCockpit = enableCardioCockpit;
            boolean enableGuestPass = parcel.readInt()==1;
            settings.enableGuestPass = enableGuestPass;
            boolean enableEvent = parcel.readInt()==1;
            settings.enableEvent = enableEvent;
            boolean enableMilon = parcel.readInt()==1;
            settings.enableMilon = enableMilon;
            boolean enableKaiserConnection = parcel.readInt()==1;
            settings.enableKaiserConnection = enableKaiserConnection;
            boolean enableAutomaticallyTrackingWorkouts = parcel.readInt()==1;
            settings.enableAutomaticallyTrackingWorkouts = enableAutomaticallyTrackingWorkouts;
            boolean enableBooking = parcel.readInt()==1;
            settings.enableBooking = enableBooking;
            boolean enableEsolution = parcel.readInt()==1;
            settings.enableEsolution = enableEsolution;
            // A negative size restores null; otherwise the list is presized and filled with
            // exactly size strings. Example: 2, "shop", "x" gives a two-element list.
            int size = parcel.readInt();
            java.util.ArrayList<java.lang.String> extraAreas;
            if (size < 0) {
                extraAreas = null;
            }  else {
                extraAreas = new java.util.ArrayList<java.lang.String>(size);
                for (int i = 0; i<size; i++) {
                    java.lang.String area = parcel.readString();
                    extraAreas .add(area);
                }
            }
            settings.extra_areas = extraAreas;
            boolean enableEgymWellpass = parcel.readInt()==1;
            settings.enableEgymWellpass = enableEgymWellpass;
            boolean enableLivestream = parcel.readInt()==1;
            settings.enableLivestream = enableLivestream;
            boolean enableCalculate = parcel.readInt()==1;
            settings.enableCalculate = enableCalculate;
            boolean enableWod = parcel.readInt()==1;
            settings.enableWod = enableWod;
            boolean enableBodyScanIQ = parcel.readInt()==1;
            settings.enableBodyScanIQ = enableBodyScanIQ;
            boolean enableQRCodeCheckIn = parcel.readInt()==1;
            settings.enableQRCodeCheckIn = enableQRCodeCheckIn;
            boolean enableEsolutionBooking = parcel.readInt()==1;
            settings.enableEsolutionBooking = enableEsolutionBooking;
            boolean enableFNSubscription = parcel.readInt()==1;
            settings.enableFNSubscription = enableFNSubscription;
            boolean enableActionButton = parcel.readInt()==1;
            settings.enableActionButton = enableActionButton;
            boolean enableVirtualCoach = parcel.readInt()==1;
            settings.enableVirtualCoach = enableVirtualCoach;
            boolean enableRalveVex = parcel.readInt()==1;
            settings.enableRalveVex = enableRalveVex;
            boolean enableEsolutionAppt = parcel.readInt()==1;
            settings.enableEsolutionAppt = enableEsolutionAppt;
            // A negative marker means null and no value int follows; otherwise exactly one more
            // int holds the value.
            int healthCheckFlag = parcel.readInt();
            java.lang.Boolean healthCheckIsPublic;
            if (healthCheckFlag < 0) {
                healthCheckIsPublic = null;
            }  else {
                boolean healthCheckValue = parcel.readInt()==1;
                healthCheckIsPublic = Boolean.valueOf(healthCheckValue);
            }
            settings.healthCheckIsPublic = healthCheckIsPublic;
            boolean displayNumberOfCheckInsInMobApp = parcel.readInt()==1;
            settings.displayNumberOfCheckInsInMobApp = displayNumberOfCheckInsInMobApp;
            boolean enableHealthCheck = parcel.readInt()==1;
            settings.enableHealthCheck = enableHealthCheck;
            boolean enable_lockers = parcel.readInt()==1;
            settings.enable_lockers = enable_lockers;
            boolean enableLesMillsCycleContent = parcel.readInt()==1;
            settings.enableLesMillsCycleContent = enableLesMillsCycleContent;
            boolean enableSMSActivationMbs = parcel.readInt()==1;
            settings.enableSMSActivationMbs = enableSMSActivationMbs;
            // From here each value is assigned straight to its field without a local variable,
            // with the same effect as above.
            settings.hideHomeButtons = parcel.readInt()==1;
            settings.hideStudio = parcel.readInt()==1;
            settings.hideLockers = parcel.readInt()==1;
            settings.largeHomePadding = parcel.readInt()==1;
            settings.enableWorkoutPlan = parcel.readInt()==1;
            settings.enableExercises = parcel.readInt()==1;
            settings.disableStream = parcel.readInt()==1;
            settings.livestreamPoiFilter = parcel.readInt()==1;
            settings.livestreamLivestreamsFilter = parcel.readInt()==1;
            settings.livestreamProgramFilter = parcel.readInt()==1;
            settings.livestreamOnDemandFilter = parcel.readInt()==1;
            settings.livestreamWatchedFilter = parcel.readInt()==1;
            settings.livestreamAccessFilter = parcel.readInt()==1;
            settings.livestreamCourseLocked = parcel.readInt()==1;
            settings.livestreamCourseCategory = parcel.readString();
            // The object is also stored under the identity read from the parcel, so a later
            // reference carrying that identity returns this same instance through the containsKey
            // branch.
            parcelContext.put(identity, settings);
            result = settings;
        }
        return result;
    }

    @Override
    public SubProjectSettings getParcel() {
        // Returns the instance given to the constructor or rebuilt by createFromParcel.
        return subProjectSettings$$0;
    }

}
