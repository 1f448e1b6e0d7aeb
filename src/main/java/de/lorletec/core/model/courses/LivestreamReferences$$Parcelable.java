/*
 * Writes a LivestreamReferences into an Android Parcel and reads it back: its parent stream, then
 * its members, then its categories, through the shared IdentityCollection. A stream writes its
 * references and the references write their parent, so the identity keys are what stop the two
 * calling each other without end. On the second visit only a key is written or read.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.Category;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LivestreamReferences$$Parcelable
    implements Parcelable, ParcelWrapper<LivestreamReferences>
{

    private LivestreamReferences references;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<LivestreamReferences$$Parcelable> CREATOR = new Creator<LivestreamReferences$$Parcelable>() {
        @Override
        public LivestreamReferences$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new LivestreamReferences$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public LivestreamReferences$$Parcelable[] newArray(int size) {
            return new LivestreamReferences$$Parcelable[size];
        }
    };

    public LivestreamReferences$$Parcelable(LivestreamReferences references) {
        this.references = references;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(references, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For example, take stream L with references R where R.parent is L. Writing L emits L's key
     * and then R's key, and for the parent it emits only L's key, because L is already in the
     * context.
     */
    public static void write(LivestreamReferences references, Parcel parcel$$0, int flags, IdentityCollection context) {
        int identity$$0 = context.getKey(references);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(context.put(references));
            Livestream$$Parcelable.write(references.parent, parcel$$0, flags, context);
            // A null member list is written as -1. Otherwise the count comes first and each member
            // goes through the member helper, so repeated members or profiles shrink to their
            // keys.
            if (references.members == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(references.members.size());
                for (LivestreamMember livestreamMember$$0 : references.members) {
                    LivestreamMember$$Parcelable.write(livestreamMember$$0, parcel$$0, flags, context);
                }
            }
            if (references.categories == null) {
                parcel$$0.writeInt(-1);
            }  else {
                parcel$$0.writeInt(references.categories.size());
                for (Category category$$0 : references.categories) {
                    // Categories are plain Parcelables with no identity tracking, so one Category
                    // listed twice is written twice and reads back as two objects.
                    parcel$$0.writeParcelable(category$$0, flags);
                }
            }
        }
    }

    public static LivestreamReferences read(Parcel parcel$$0, IdentityCollection context) {
        int identity$$0 = parcel$$0.readInt();
        if (context.containsKey(identity$$0)) {
            if (context.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LivestreamReferences) context.get(identity$$0);
        }
        // Putting the new object in its reserved slot before reading the parent lets a parent
        // whose references point back here receive this same instance.
        int position$$0 = context.reserve();
        LivestreamReferences livestreamReferences$$0 = new LivestreamReferences();
        context.put(position$$0, livestreamReferences$$0);
        livestreamReferences$$0.parent = Livestream$$Parcelable.read(parcel$$0, context);
        // A negative size is the null marker from write. Both lists come back as ArrayList, sized
        // from the stored count.
        int size$$0 = parcel$$0.readInt();
        if (size$$0 < 0) {
            livestreamReferences$$0.members = null;
        } else {
            ArrayList<LivestreamMember> list$$0 = new ArrayList<LivestreamMember>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                list$$0.add(LivestreamMember$$Parcelable.read(parcel$$0, context));
            }
            livestreamReferences$$0.members = list$$0;
        }
        int size$$1 = parcel$$0.readInt();
        if (size$$1 < 0) {
            livestreamReferences$$0.categories = null;
        } else {
            ArrayList<Category> list$$1 = new ArrayList<Category>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                list$$1.add((Category) parcel$$0.readParcelable(LivestreamReferences$$Parcelable.class.getClassLoader()));
            }
            livestreamReferences$$0.categories = list$$1;
        }
        context.put(identity$$0, livestreamReferences$$0);
        return livestreamReferences$$0;
    }

    @Override
    public LivestreamReferences getParcel() {
        return references;
    }

}
