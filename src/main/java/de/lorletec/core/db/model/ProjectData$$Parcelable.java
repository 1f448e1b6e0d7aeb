/*
 * Turns a ProjectData into an Android Parcel and rebuilds it on the other side, wrapping the
 * object so it can travel as a Parcelable. writeToParcel starts a new IdentityCollection and calls
 * write, which puts out an identity int and then every flag and string in one fixed order. CREATOR
 * calls read with its own new collection, and read takes the values back in the same order. The
 * collection lets an instance that was already written in the same parcel be sent as its key
 * alone, and read maps that key back to the object it already built. Booleans travel as ints 1 or
 * 0, and the field sequence in write and read must match one for one.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProjectData$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.ProjectData>
{

  /**
   * The wrapped instance: the one passed to the constructor, or the one read built when the
   * wrapper came out of a parcel.
   */
  private de.lorletec.core.db.model.ProjectData projectData;

  public ProjectData$$Parcelable(de.lorletec.core.db.model.ProjectData projectData) {
    this.projectData = projectData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write numbers identities from a fresh collection, and createFromParcel also
    // reads with a fresh one, so the keys on both sides count up the same way.
    write(projectData, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.ProjectData projectData, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 when this instance has not yet been written through this collection.
    int identity = identityMap.getKey(projectData);
    if (identity != -1) {
      // For a repeat only the key goes out, with no fields after it, and read resolves the key to
      // the instance it already built.
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key. Writing the key first means read's
      // first readInt is always a key, whichever branch wrote it.
      parcel.writeInt(identityMap.put(projectData));
      // Each boolean becomes 1 or 0, and read turns it back with ==1, so true goes out as 1 and
      // comes back true, while any other int reads as false.
      parcel.writeInt(projectData.enableAppointment?1:0);
      parcel.writeInt(projectData.enableFnRalveVex?1:0);
      parcel.writeInt(projectData.enableLuci?1:0);
      parcel.writeInt(projectData.enableMagicline?1:0);
      // Strings go through writeString, which accepts null; readString hands null back, so an
      // unset string stays unset after the round trip.
      parcel.writeString(projectData.magazineContentType);
      parcel.writeInt(projectData.passport_number_mandatory?1:0);
      parcel.writeInt(projectData.enableRoutine?1:0);
      parcel.writeString(projectData.webRouteNews);
      parcel.writeString(projectData.separator_before_decimal);
      parcel.writeInt(projectData.hasOwnShopFn?1:0);
      parcel.writeString(projectData.exercisesContentType);
      parcel.writeString(projectData.webRouteEvent);
      parcel.writeInt(projectData.enableLesMillsBaseContent?1:0);
      parcel.writeInt(projectData.enableLesMillsGfContent?1:0);
      parcel.writeInt(projectData.readonly_birthdate?1:0);
      parcel.writeString(projectData.price_separator);
      // id has no special place in the stream; it sits between other fields and must keep the same
      // slot as in read.
      parcel.writeString(projectData.id);
      parcel.writeInt(projectData.enable_bring_friend?1:0);
      parcel.writeString(projectData.webRoutePoi);
      parcel.writeInt(projectData.hasOwnShop?1:0);
      parcel.writeInt(projectData.enableFNSubscriptionFree?1:0);
      parcel.writeInt(projectData.enablePopups?1:0);
      parcel.writeString(projectData.trainingCatTitle);
      parcel.writeInt(projectData.enableMagiclineStudioUtilization?1:0);
      parcel.writeInt(projectData.enable_trial_training?1:0);
      parcel.writeInt(projectData.autoTrackWorkouts?1:0);
      parcel.writeInt(projectData.enableMemeberGroup?1:0);
      parcel.writeInt(projectData.shopPayStripe?1:0);
      parcel.writeInt(projectData.enableBodycheck?1:0);
      parcel.writeInt(projectData.enableMembershipManagement?1:0);
      parcel.writeInt(projectData.enablePsTechIntegration?1:0);
      parcel.writeInt(projectData.enableFenbevia?1:0);
      parcel.writeInt(projectData.enableFitpoint?1:0);
      parcel.writeString(projectData.webRouteAttendEvent);
      parcel.writeInt(projectData.enableSMSActivation?1:0);
      parcel.writeInt(projectData.isCountryAllowed?1:0);
      parcel.writeInt(projectData.enableLesMillsFullContent?1:0);
      parcel.writeInt(projectData.enableCardioCockpit?1:0);
      parcel.writeString(projectData.passport_number_custom_title);
      parcel.writeInt(projectData.enableEvent?1:0);
      parcel.writeInt(projectData.enableMilon?1:0);
      parcel.writeInt(projectData.enableKaiserConnection?1:0);
      parcel.writeInt(projectData.bank_data_mandatory?1:0);
      parcel.writeString(projectData.webRoutePoiNews);
      parcel.writeInt(projectData.enableEsolution?1:0);
      parcel.writeInt(projectData.enableEgymWellpass?1:0);
      parcel.writeInt(projectData.enableCalculate?1:0);
      parcel.writeInt(projectData.enableWod?1:0);
      parcel.writeString(projectData.webBaseUrl);
      parcel.writeInt(projectData.enableBodyScanIQ?1:0);
      parcel.writeString(projectData.nutritionCatTitle);
      parcel.writeInt(projectData.enableQRCodeCheckIn?1:0);
      parcel.writeString(projectData.currency);
      parcel.writeInt(projectData.enablePsTechBridge?1:0);
      parcel.writeString(projectData.classScheduleContentType);
      parcel.writeInt(projectData.isMusicAllowed?1:0);
      parcel.writeInt(projectData.isBookingAllowed?1:0);
      parcel.writeInt(projectData.enableHC?1:0);
      parcel.writeInt(projectData.readonly_last_name?1:0);
      parcel.writeInt(projectData.enableEsolutionBooking?1:0);
      parcel.writeInt(projectData.enableFNSubscription?1:0);
      parcel.writeInt(projectData.isLanguageAllowed?1:0);
      parcel.writeInt(projectData.isLivestreamsAllowed?1:0);
      parcel.writeInt(projectData.enablePhotoStream?1:0);
      parcel.writeInt(projectData.enableShowPoiCheckins?1:0);
      parcel.writeString(projectData.videosTutorialsContentType);
      parcel.writeInt(projectData.enableVirtualCoach?1:0);
      parcel.writeInt(projectData.enableRalveVex?1:0);
      parcel.writeInt(projectData.enableEsolutionAppt?1:0);
      parcel.writeString(projectData.currency_position);
      parcel.writeInt(projectData.readonly_first_name?1:0);
      parcel.writeInt(projectData.enableWG?1:0);
      parcel.writeInt(projectData.isFnLivestreamsAllowed?1:0);
      parcel.writeInt(projectData.enable_lockers?1:0);
      parcel.writeString(projectData.ralveVexContentType);
      parcel.writeInt(projectData.enableLesMillsCycleContent?1:0);
      parcel.writeInt(projectData.enableSMSActivationMbs?1:0);
      parcel.writeInt(projectData.hideHomeButtons?1:0);
      parcel.writeInt(projectData.hideStudio?1:0);
      parcel.writeInt(projectData.hideLockers?1:0);
      parcel.writeInt(projectData.largeHomePadding?1:0);
      parcel.writeInt(projectData.enableWorkoutPlan?1:0);
      parcel.writeInt(projectData.enableExercises?1:0);
      parcel.writeInt(projectData.disableStream?1:0);
      parcel.writeInt(projectData.livestreamPoiFilter?1:0);
      parcel.writeInt(projectData.livestreamLivestreamsFilter?1:0);
      parcel.writeInt(projectData.livestreamProgramFilter?1:0);
      parcel.writeInt(projectData.livestreamOnDemandFilter?1:0);
      parcel.writeInt(projectData.livestreamWatchedFilter?1:0);
      parcel.writeInt(projectData.livestreamAccessFilter?1:0);
      parcel.writeInt(projectData.livestreamCourseLocked?1:0);
      // This is the last value written. A new field must be added at the same position here and in
      // read, or every value after it is read into the wrong field.
      parcel.writeString(projectData.livestreamCourseCategory);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are in the contents, so no flags are reported.
    return  0;
  }

  @Override
  public de.lorletec.core.db.model.ProjectData getParcel() {
    // Gives back the wrapped ProjectData, which is how callers unwrap the object after
    // createFromParcel.
    return projectData;
  }

  /**
   * Android finds this static field by reflection to rebuild ProjectData$$Parcelable objects from
   * a parcel.
   */
  public static final Parcelable.Creator<de.lorletec.core.db.model.ProjectData$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.db.model.ProjectData$$Parcelable>() {


    @Override
    public de.lorletec.core.db.model.ProjectData$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per top-level read mirrors writeToParcel, so the keys in this
      // parcel map to instances built in this call only.
      return new de.lorletec.core.db.model.ProjectData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.ProjectData$$Parcelable[] newArray(int size) {
      // Gives an array of the requested size with every element null; Android fills it when it
      // unparcels arrays of the wrapper.
      return new de.lorletec.core.db.model.ProjectData$$Parcelable[size];
    }
  };

  /**
   * Rebuilds a ProjectData from the parcel at its current position, consuming exactly what write
   * produced for one instance: either a lone key or a key followed by all fields.
   */
  public static de.lorletec.core.db.model.ProjectData read(Parcel parcel, IdentityCollection identityMap) {
    // This is the key write put out first, either the repeat key or the newly assigned one.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but holds no finished object means reading has looped back into an
      // instance still being built. Deserialization stops here instead of returning a half-filled
      // object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A key met earlier in this parcel returns that same instance, so two references to one
      // object stay one object after reading.
      return (de.lorletec.core.db.model.ProjectData) identityMap.get(identity);
    }
    // The slot is reserved, and the new empty instance is put into it before any field is read, so
    // a nested reference to it while reading would resolve to this object.
    int reservation = identityMap.reserve();
    de.lorletec.core.db.model.ProjectData projectData = new de.lorletec.core.db.model.ProjectData();
    identityMap.put(reservation, projectData);
    // Fields are read in exactly the order write sent them. Trace: write sends enableAppointment
    // as 1, so readInt()==1 gives true here, and the next readInt belongs to enableFnRalveVex.
    // Swapping any two reads would shift every value after them.
    projectData.enableAppointment = parcel.readInt()==1;
    projectData.enableFnRalveVex = parcel.readInt()==1;
    projectData.enableLuci = parcel.readInt()==1;
    projectData.enableMagicline = parcel.readInt()==1;
    // A string read at a boolean's slot, or the reverse, would misread the parcel from here on, so
    // the int and string kinds must match write line by line.
    projectData.magazineContentType = parcel.readString();
    projectData.passport_number_mandatory = parcel.readInt()==1;
    projectData.enableRoutine = parcel.readInt()==1;
    projectData.webRouteNews = parcel.readString();
    projectData.separator_before_decimal = parcel.readString();
    projectData.hasOwnShopFn = parcel.readInt()==1;
    projectData.exercisesContentType = parcel.readString();
    projectData.webRouteEvent = parcel.readString();
    projectData.enableLesMillsBaseContent = parcel.readInt()==1;
    projectData.enableLesMillsGfContent = parcel.readInt()==1;
    projectData.readonly_birthdate = parcel.readInt()==1;
    projectData.price_separator = parcel.readString();
    // id is restored like any other string. An id that was null or empty on write stays empty, and
    // then isEmpty on the rebuilt object reports true.
    projectData.id = parcel.readString();
    projectData.enable_bring_friend = parcel.readInt()==1;
    projectData.webRoutePoi = parcel.readString();
    projectData.hasOwnShop = parcel.readInt()==1;
    projectData.enableFNSubscriptionFree = parcel.readInt()==1;
    projectData.enablePopups = parcel.readInt()==1;
    projectData.trainingCatTitle = parcel.readString();
    projectData.enableMagiclineStudioUtilization = parcel.readInt()==1;
    projectData.enable_trial_training = parcel.readInt()==1;
    projectData.autoTrackWorkouts = parcel.readInt()==1;
    projectData.enableMemeberGroup = parcel.readInt()==1;
    projectData.shopPayStripe = parcel.readInt()==1;
    projectData.enableBodycheck = parcel.readInt()==1;
    projectData.enableMembershipManagement = parcel.readInt()==1;
    projectData.enablePsTechIntegration = parcel.readInt()==1;
    projectData.enableFenbevia = parcel.readInt()==1;
    projectData.enableFitpoint = parcel.readInt()==1;
    projectData.webRouteAttendEvent = parcel.readString();
    projectData.enableSMSActivation = parcel.readInt()==1;
    projectData.isCountryAllowed = parcel.readInt()==1;
    projectData.enableLesMillsFullContent = parcel.readInt()==1;
    projectData.enableCardioCockpit = parcel.readInt()==1;
    projectData.passport_number_custom_title = parcel.readString();
    projectData.enableEvent = parcel.readInt()==1;
    projectData.enableMilon = parcel.readInt()==1;
    projectData.enableKaiserConnection = parcel.readInt()==1;
    projectData.bank_data_mandatory = parcel.readInt()==1;
    projectData.webRoutePoiNews = parcel.readString();
    projectData.enableEsolution = parcel.readInt()==1;
    projectData.enableEgymWellpass = parcel.readInt()==1;
    projectData.enableCalculate = parcel.readInt()==1;
    projectData.enableWod = parcel.readInt()==1;
    projectData.webBaseUrl = parcel.readString();
    projectData.enableBodyScanIQ = parcel.readInt()==1;
    projectData.nutritionCatTitle = parcel.readString();
    projectData.enableQRCodeCheckIn = parcel.readInt()==1;
    projectData.currency = parcel.readString();
    projectData.enablePsTechBridge = parcel.readInt()==1;
    projectData.classScheduleContentType = parcel.readString();
    projectData.isMusicAllowed = parcel.readInt()==1;
    projectData.isBookingAllowed = parcel.readInt()==1;
    projectData.enableHC = parcel.readInt()==1;
    projectData.readonly_last_name = parcel.readInt()==1;
    projectData.enableEsolutionBooking = parcel.readInt()==1;
    projectData.enableFNSubscription = parcel.readInt()==1;
    projectData.isLanguageAllowed = parcel.readInt()==1;
    projectData.isLivestreamsAllowed = parcel.readInt()==1;
    projectData.enablePhotoStream = parcel.readInt()==1;
    projectData.enableShowPoiCheckins = parcel.readInt()==1;
    projectData.videosTutorialsContentType = parcel.readString();
    projectData.enableVirtualCoach = parcel.readInt()==1;
    projectData.enableRalveVex = parcel.readInt()==1;
    projectData.enableEsolutionAppt = parcel.readInt()==1;
    projectData.currency_position = parcel.readString();
    projectData.readonly_first_name = parcel.readInt()==1;
    projectData.enableWG = parcel.readInt()==1;
    projectData.isFnLivestreamsAllowed = parcel.readInt()==1;
    projectData.enable_lockers = parcel.readInt()==1;
    projectData.ralveVexContentType = parcel.readString();
    projectData.enableLesMillsCycleContent = parcel.readInt()==1;
    projectData.enableSMSActivationMbs = parcel.readInt()==1;
    projectData.hideHomeButtons = parcel.readInt()==1;
    projectData.hideStudio = parcel.readInt()==1;
    projectData.hideLockers = parcel.readInt()==1;
    projectData.largeHomePadding = parcel.readInt()==1;
    projectData.enableWorkoutPlan = parcel.readInt()==1;
    projectData.enableExercises = parcel.readInt()==1;
    projectData.disableStream = parcel.readInt()==1;
    projectData.livestreamPoiFilter = parcel.readInt()==1;
    projectData.livestreamLivestreamsFilter = parcel.readInt()==1;
    projectData.livestreamProgramFilter = parcel.readInt()==1;
    projectData.livestreamOnDemandFilter = parcel.readInt()==1;
    projectData.livestreamWatchedFilter = parcel.readInt()==1;
    projectData.livestreamAccessFilter = parcel.readInt()==1;
    projectData.livestreamCourseLocked = parcel.readInt()==1;
    // Last value of the record, matching the last write; the parcel position is now just past this
    // instance.
    projectData.livestreamCourseCategory = parcel.readString();
    // The instance is also stored under the key read from the parcel. If write later sent only
    // that key, for example a second reference written as key k alone, the lookup at containsKey
    // finds this object and returns it.
    identityMap.put(identity, projectData);
    return projectData;
  }
}
