/*
 * Writes a Livestream into an Android Parcel and reads it back, calling the helpers for its
 * references and its day with one shared IdentityCollection. Writing records each object's
 * identity key before its fields, so an object met again, such as a stream that is the parent of
 * its own references, goes out as just its key. Reading follows the write order field by field. It
 * registers each new object before reading that object's fields, so such back-references resolve
 * to the instance being built.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.ui.livestreams.model.DayModel$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Livestream$$Parcelable
    implements Parcelable, ParcelWrapper<Livestream>
{

    private Livestream livestream;

    /**
     * Rebuilds the wrapper from a Parcel, and a new IdentityCollection per call means identity
     * keys only apply within that one parcel.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Livestream$$Parcelable> CREATOR = new Creator<Livestream$$Parcelable>() {
        @Override
        public Livestream$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Livestream$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Livestream$$Parcelable[] newArray(int size) {
            return new Livestream$$Parcelable[size];
        }
    };

    public Livestream$$Parcelable(Livestream livestream) {
        this.livestream = livestream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(livestream, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A stream already written in this context goes out as its key alone, and a new one gets a
     * fresh key followed by its fields. For example, a stream whose references point back to it
     * writes key k, then its references, and then k again in place of the parent. Lists go out as
     * a count followed by their elements, with -1 for null, so an empty list (0) and a null list
     * stay distinct.
     */
    public static void write(Livestream livestream, Parcel parcel$$0, int flags, IdentityCollection context) {
        int identity$$0 = context.getKey(livestream);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(context.put(livestream));
            LivestreamReferences$$Parcelable.write(livestream.references, parcel$$0, flags, context);
            if (livestream.pusherChannels == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(livestream.pusherChannels.size());
                for (String string$$1 : livestream.pusherChannels) {
                    parcel$$0.writeString(string$$1);
                }
            }
            parcel$$0.writeString(livestream.project);
            parcel$$0.writeInt(livestream.isWatched ? 1 : 0);
            parcel$$0.writeParcelable(livestream.media, flags);
            parcel$$0.writeString(livestream.title);
            parcel$$0.writeString(livestream.desc_short);
            parcel$$0.writeInt(livestream.on_demand ? 1 : 0);
            parcel$$0.writeParcelable(livestream.on_demand_video, flags);
            parcel$$0.writeString(livestream._id);
            parcel$$0.writeString(livestream.refId);
            if (livestream.categories == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(livestream.categories.size());
                for (String string$$2 : livestream.categories) {
                    parcel$$0.writeString(string$$2);
                }
            }
            parcel$$0.writeSerializable(livestream.livestream_date);
            parcel$$0.writeString(livestream.desc);
            parcel$$0.writeString(livestream.status);
            DayModel$$Parcelable.write(livestream.livestream_date_day, parcel$$0, flags, context);
        }
    }

    /**
     * A known key returns the instance already built. A key that is still only reserved means the
     * object was needed before it existed, and reading stops with ParcelerRuntimeException.
     */
    public static Livestream read(Parcel parcel$$0, IdentityCollection context) {
        int identity$$0 = parcel$$0.readInt();
        if (context.containsKey(identity$$0)) {
            if (context.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Livestream) context.get(identity$$0);
        }
        // Putting the new stream in its reserved slot before reading any field is what lets the
        // references' parent read back as this same instance.
        int position$$0 = context.reserve();
        Livestream livestream$$0 = new Livestream();
        context.put(position$$0, livestream$$0);
        livestream$$0.references = LivestreamReferences$$Parcelable.read(parcel$$0, context);
        int number$$0 = parcel$$0.readInt();
        // A negative count is the -1 that write uses for a null list.
        if (number$$0 < 0) {
            livestream$$0.pusherChannels = null;
        } else {
            List<String> list$$0 = new ArrayList<String>(number$$0);
            for (int i$$0 = 0; i$$0 < number$$0; i$$0++) {
                list$$0.add(parcel$$0.readString());
            }
            livestream$$0.pusherChannels = list$$0;
        }
        livestream$$0.project = parcel$$0.readString();
        // Booleans travel as 1 or 0, so only 1 reads back as true.
        livestream$$0.isWatched = parcel$$0.readInt() == 1;
        livestream$$0.media = (MediaContainer) parcel$$0.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream$$0.title = parcel$$0.readString();
        livestream$$0.desc_short = parcel$$0.readString();
        livestream$$0.on_demand = parcel$$0.readInt() == 1;
        livestream$$0.on_demand_video = (Media) parcel$$0.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream$$0._id = parcel$$0.readString();
        livestream$$0.refId = parcel$$0.readString();
        int number$$1 = parcel$$0.readInt();
        if (number$$1 < 0) {
            livestream$$0.categories = null;
        } else {
            List<String> list$$1 = new ArrayList<String>(number$$1);
            for (int i$$1 = 0; i$$1 < number$$1; i$$1++) {
                list$$1.add(parcel$$0.readString());
            }
            livestream$$0.categories = list$$1;
        }
        // The date travels as a Serializable and is cast back to Date.
        livestream$$0.livestream_date = (Date) parcel$$0.readSerializable();
        livestream$$0.desc = parcel$$0.readString();
        livestream$$0.status = parcel$$0.readString();
        livestream$$0.livestream_date_day = DayModel$$Parcelable.read(parcel$$0, context);
        context.put(identity$$0, livestream$$0);
        return livestream$$0;
    }

    @Override
    public Livestream getParcel() {
        return livestream;
    }

}
