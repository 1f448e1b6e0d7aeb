/*
 * Converts a NewWorkoutModel to and from an Android Parcel field by field, wrapping it so it can
 * go wherever a Parcelable is expected. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. Those two methods share one
 * rule: every model is preceded by an integer key, and a model already recorded in the collection
 * is sent as that key alone. read must consume values in exactly the order write emits them, so
 * adding or reordering a field means changing both methods together.
 */
package de.lorletec.ui.home.training;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class NewWorkoutModel$$Parcelable
    implements Parcelable, ParcelWrapper<NewWorkoutModel>
{

    private NewWorkoutModel workoutModel;

    public NewWorkoutModel$$Parcelable(NewWorkoutModel newWorkoutModel) {
        this.workoutModel = newWorkoutModel;
    }

    @SuppressWarnings("ConstantConditions")
    public static NewWorkoutModel read(Parcel parcel, IdentityCollection context) {
        // The leading int is the identity key written by write. A key already present in this
        // context refers to an instance that has already been rebuilt.
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an instance still under
            // construction, so returning it would hand back a half-read object.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((NewWorkoutModel) context.get(identity));
            }
        }
        // Reserving a slot before any field is read marks this instance as in progress, which is
        // the state the reserved check above detects.
        int i = context.reserve();
        NewWorkoutModel newWorkoutModel = new NewWorkoutModel();
        context.put(i, newWorkoutModel);
        // Fields are read in the same order as in write. The boolean, for example, comes back true
        // only when the stored int is exactly 1.
        newWorkoutModel.date = ((Date) parcel.readSerializable());
        newWorkoutModel.customDeleteFileAfterUpload = (parcel.readInt() == 1);
        newWorkoutModel.repeats = parcel.readString();
        newWorkoutModel.customFilePath = parcel.readString();
        newWorkoutModel.templateWidth = parcel.readFloat();
        newWorkoutModel.sets = parcel.readInt();
        newWorkoutModel.templateHeight = parcel.readFloat();
        newWorkoutModel.weight = parcel.readString();
        newWorkoutModel.title = parcel.readString();
        newWorkoutModel.createdWorkoutId = parcel.readString();
        newWorkoutModel.parentExerciseId = parcel.readString();
        newWorkoutModel.keiserEquipment = parcel.readString();
        newWorkoutModel.templateCloudinaryId = parcel.readString();
        // The Uri is read with this class's class loader so the parcel can resolve the Uri type.
        newWorkoutModel.customUri = ((Uri) parcel.readParcelable((NewWorkoutModel$$Parcelable.class.getClassLoader())));
        newWorkoutModel.templateCloudinaryName = parcel.readString();
        newWorkoutModel.keiserMac = parcel.readString();
        newWorkoutModel.customFile = ((File) parcel.readSerializable());
        // Registering the instance under the key read from the parcel lets later occurrences of
        // the same key return this instance.
        context.put(identity, newWorkoutModel);
        return newWorkoutModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(workoutModel, parcel, flags, new IdentityCollection());
    }

    public static void write(NewWorkoutModel newWorkoutModel, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for a model not yet written in this context. Any other value means
        // writing the key alone is enough, because read will look it up.
        int i = context.getKey(newWorkoutModel);
        if (i!= -1) {
            parcel.writeInt(i);
            return ;
        } else {
            // put records the model and returns its new key, which is written first so read can
            // register the rebuilt instance under the same number.
            parcel.writeInt(context.put(newWorkoutModel));
            parcel.writeSerializable(newWorkoutModel.date);
            // The flag is stored as 1 for true and 0 for false, matching the == 1 test in read.
            parcel.writeInt(newWorkoutModel.customDeleteFileAfterUpload? 1 : 0);
            parcel.writeString(newWorkoutModel.repeats);
            parcel.writeString(newWorkoutModel.customFilePath);
            parcel.writeFloat(newWorkoutModel.templateWidth);
            parcel.writeInt(newWorkoutModel.sets);
            parcel.writeFloat(newWorkoutModel.templateHeight);
            parcel.writeString(newWorkoutModel.weight);
            parcel.writeString(newWorkoutModel.title);
            parcel.writeString(newWorkoutModel.createdWorkoutId);
            parcel.writeString(newWorkoutModel.parentExerciseId);
            parcel.writeString(newWorkoutModel.keiserEquipment);
            parcel.writeString(newWorkoutModel.templateCloudinaryId);
            // The caller's flags are passed on so the Uri writes itself under the same Parcelable
            // flags.
            parcel.writeParcelable(newWorkoutModel.customUri, flags);
            parcel.writeString(newWorkoutModel.templateCloudinaryName);
            parcel.writeString(newWorkoutModel.keiserMac);
            parcel.writeSerializable(newWorkoutModel.customFile);
            return ;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<NewWorkoutModel$$Parcelable> CREATOR = new Creator<NewWorkoutModel$$Parcelable>() {


        @Override
        public NewWorkoutModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts from an empty IdentityCollection, so keys from one parcel never
            // resolve against another.
            return new NewWorkoutModel$$Parcelable(NewWorkoutModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NewWorkoutModel$$Parcelable[] newArray(int size) {
            return new NewWorkoutModel$$Parcelable[size] ;
        }

    }
    ;

    @Override
    public NewWorkoutModel getParcel() {
        return workoutModel;
    }

}
