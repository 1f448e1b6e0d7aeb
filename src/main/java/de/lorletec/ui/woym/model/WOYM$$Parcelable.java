/*
 * Converts a WOYM to and from an Android Parcel by writing and reading its fields one at a time in
 * a fixed order, following the Parceler ParcelWrapper contract. writeToParcel and CREATOR are the
 * Android entry points; each starts a fresh IdentityCollection and passes it to the static write
 * and read methods. The nested show target, images and tags also receive that same map. Through
 * the map, an object that was already written is emitted again only as its integer key, so shared
 * references come back as one instance. read must consume values in exactly the order write emits
 * them, so a field added to one method needs the same position in the other.
 */
package de.lorletec.ui.woym.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import content.ContentType;

import app.country.SpannedTextParceler;

public class WOYM$$Parcelable
    implements Parcelable, ParcelWrapper<WOYM>
{

    /**
     * The instance that getParcel returns and writeToParcel serializes; only the constructor sets
     * it.
     */
    private WOYM wrapped;

    public WOYM$$Parcelable(WOYM wOYM) {
        wrapped = wOYM;
    }

    @Override
    public WOYM getParcel() {
        return wrapped;
    }

    /**
     * Android calls this to rebuild the wrapper. Each parcel is read with its own new identity
     * map, so instances are shared only within a single parcel.
     */
    public final static Parcelable.Creator<WOYM$$Parcelable> CREATOR = new Parcelable.Creator<WOYM$$Parcelable>() {


        @Override
        public WOYM$$Parcelable createFromParcel(Parcel parcel) {
            return new WOYM$$Parcelable(WOYM$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public WOYM$$Parcelable[] newArray(int size) {
            return new WOYM$$Parcelable[size] ;
        }

    }
    ;

    /**
     * The leading int is the identity key. If the map already holds an object for that key, that
     * object is returned without reading any fields. This is how a WOYM written twice in one
     * parcel comes back as the same instance.
     */
    public static WOYM read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved belongs to an object that is still being read higher up
            // the call stack, so reading cannot finish and an exception is thrown.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((WOYM) identityMap.get(identity));
            }
        }
        // reserve a slot while the fields are read
        int reservation = identityMap.reserve();
        WOYM wOYM = new WOYM();
        // The empty instance is stored under the reserved slot before any nested read begins. It
        // is stored under its own identity key only at the end, once every field is set.
        identityMap.put(reservation, wOYM);
        wOYM.nutritionIngredients = parcel.readString();
        wOYM.workoutMuscle = parcel.readString();
        wOYM.hasGlobal = parcel.readInt() == 1;
        // A negative flag marks a null Float; otherwise a float follows. For example, write emits
        // -1 alone for null, and 1 followed by 2.5 for 2.5f.
        int caloriesFlag = parcel.readInt();
        wOYM.nutritionCaloriesNum = (caloriesFlag < 0) ? null : Float.valueOf(parcel.readFloat());
        wOYM.changeTags = parcel.readInt() == 1;
        wOYM.hasGym = parcel.readInt() == 1;
        wOYM.nutritionRecipe = parcel.readString();
        wOYM.nutritionCategory = parcel.readString();
        wOYM.professionalsProject = parcel.readString();
        wOYM.show_target = ShowTargetObject$$Parcelable.read(parcel, identityMap);
        // Read with readParcelable using this class's class loader, matching the writeParcelable
        // call on the write side.
        wOYM.shareSource = parcel.readParcelable(WOYM$$Parcelable.class.getClassLoader());
        wOYM.type = parcel.readInt();
        wOYM.nutritionDuration = parcel.readLong();
        wOYM.workoutDuration = parcel.readLong();
        wOYM.activityId = parcel.readString();
        wOYM.shareMode = parcel.readInt() == 1;
        // The styled text uses SpannedTextParceler's own format and must stay between shareMode
        // and workoutDescription, exactly as in write.
        wOYM.textSpanned = new SpannedTextParceler().fromParcel(parcel);
        wOYM.workoutDescription = parcel.readString();
        wOYM.nutritionCalories = parcel.readString();
        wOYM.poiId = parcel.readString();
        wOYM.text = parcel.readString();
        wOYM.hasProfile = parcel.readInt() == 1;
        String trainingTypeName = parcel.readString();
        // Enums travel by constant name, and a null string stands for null. A name that matches no
        // TrainingGoalEnum constant makes Enum.valueOf throw IllegalArgumentException.
        wOYM.workoutTrainingType = (trainingTypeName == null) ? null : Enum.valueOf(TrainingGoalEnum.class, trainingTypeName);
        wOYM.workoutLevel = parcel.readString();
        wOYM.hasGymChain = parcel.readInt() == 1;
        wOYM.workoutCategory = parcel.readString();
        wOYM.eventId = parcel.readString();
        int imageCount = parcel.readInt();
        ArrayList<Image> imageList;
        // A count of -1 restores a null list and 0 restores an empty one. A count of 2 reads two
        // images, each through Image$$Parcelable with the shared map.
        if (imageCount < 0) {
            imageList = null;
        } else {
            imageList = new ArrayList<Image>(imageCount);
            for (int i = 0; i < imageCount; i++) {
                imageList.add(Image$$Parcelable.read(parcel, identityMap));
            }
        }
        wOYM.images = imageList;
        String shareTypeName = parcel.readString();
        wOYM.shareActivityType = (shareTypeName == null) ? null : Enum.valueOf(ContentType.class, shareTypeName);
        wOYM.hasProfessionals = parcel.readInt() == 1;
        wOYM.targetId = parcel.readString();
        wOYM.nutritionStyle = parcel.readString();
        wOYM.mJobsInProgress = parcel.readInt();
        int tagCount = parcel.readInt();
        ArrayList<AutoSuggest> tagList;
        if (tagCount < 0) {
            tagList = null;
        } else {
            tagList = new ArrayList<AutoSuggest>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                tagList.add(AutoSuggest$$Parcelable.read(parcel, identityMap));
            }
        }
        wOYM.tags = tagList;
        int timelineCount = parcel.readInt();
        List<Integer> timelineList = null;
        if (timelineCount >= 0) {
            timelineList = new ArrayList<Integer>(timelineCount);
            for (int i = 0; i < timelineCount; i++) {
                // Each element is a flag followed by an optional value. The condition reads the
                // flag first, and the value is read only when the flag is not negative. For
                // example, [0, null] is written as 2, 1, 0, -1 and reads back as [0, null].
                timelineList.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        wOYM.timelines = timelineList;
        wOYM.workoutType = parcel.readString();
        wOYM.profileId = parcel.readString();
        wOYM.exists = parcel.readInt() == 1;
        wOYM.cachedImageWidth = parcel.readInt();
        // Storing the instance under its identity key lets later references to that key in the
        // same parcel resolve to this object.
        identityMap.put(identity, wOYM);
        return wOYM;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance this map has not seen yet. A known instance is written
     * only as its key. A new one gets its key from put, and every field then follows in the order
     * read expects.
     */
    public static void write(WOYM wOYM, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(wOYM);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(wOYM));
            parcel.writeString(wOYM.nutritionIngredients);
            parcel.writeString(wOYM.workoutMuscle);
            parcel.writeInt((wOYM.hasGlobal) ? 1 : 0);
            // Writes -1 for null, or 1 followed by the float, matching the flag check in read.
            if (wOYM.nutritionCaloriesNum == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(wOYM.nutritionCaloriesNum);
            }
            parcel.writeInt((wOYM.changeTags) ? 1 : 0);
            parcel.writeInt((wOYM.hasGym) ? 1 : 0);
            parcel.writeString(wOYM.nutritionRecipe);
            parcel.writeString(wOYM.nutritionCategory);
            parcel.writeString(wOYM.professionalsProject);
            // Nested objects receive the same identity map, so one instance reachable twice is
            // written only once.
            ShowTargetObject$$Parcelable.write(wOYM.show_target, parcel, flags, identityMap);
            parcel.writeParcelable(wOYM.shareSource, flags);
            parcel.writeInt(wOYM.type);
            parcel.writeLong(wOYM.nutritionDuration);
            parcel.writeLong(wOYM.workoutDuration);
            parcel.writeString(wOYM.activityId);
            parcel.writeInt((wOYM.shareMode) ? 1 : 0);
            new SpannedTextParceler().toParcel(wOYM.textSpanned, parcel);
            parcel.writeString(wOYM.workoutDescription);
            parcel.writeString(wOYM.nutritionCalories);
            parcel.writeString(wOYM.poiId);
            parcel.writeString(wOYM.text);
            parcel.writeInt((wOYM.hasProfile) ? 1 : 0);
            // Enums are written by name() so that read can restore them with Enum.valueOf; null is
            // written as a null string.
            parcel.writeString((wOYM.workoutTrainingType == null) ? null : (wOYM.workoutTrainingType).name());
            parcel.writeString(wOYM.workoutLevel);
            parcel.writeInt((wOYM.hasGymChain) ? 1 : 0);
            parcel.writeString(wOYM.workoutCategory);
            parcel.writeString(wOYM.eventId);
            // -1 marks a null list; otherwise the size comes first and each image follows.
            if (wOYM.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(wOYM.images.size());
                for (Image image : wOYM.images) {
                    Image$$Parcelable.write(image, parcel, flags, identityMap);
                }
            }
            parcel.writeString((wOYM.shareActivityType == null) ? null : (wOYM.shareActivityType).name());
            parcel.writeInt((wOYM.hasProfessionals) ? 1 : 0);
            parcel.writeString(wOYM.targetId);
            parcel.writeString(wOYM.nutritionStyle);
            parcel.writeInt(wOYM.mJobsInProgress);
            if (wOYM.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(wOYM.tags.size());
                for (AutoSuggest autoSuggest : wOYM.tags) {
                    AutoSuggest$$Parcelable.write(autoSuggest, parcel, flags, identityMap);
                }
            }
            if (wOYM.timelines == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(wOYM.timelines.size());
                for (Integer timeline : wOYM.timelines) {
                    // Per-element flag: -1 for a null entry, or 1 followed by the value.
                    if (timeline == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(timeline);
                    }
                }
            }
            parcel.writeString(wOYM.workoutType);
            parcel.writeString(wOYM.profileId);
            parcel.writeInt((wOYM.exists) ? 1 : 0);
            // This is the last field read consumes, so any new field must go at the same position
            // in both methods.
            parcel.writeInt(wOYM.cachedImageWidth);
        }
    }

}
