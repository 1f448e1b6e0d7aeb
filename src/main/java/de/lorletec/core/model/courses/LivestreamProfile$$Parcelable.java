/*
 * Writes a LivestreamProfile into an Android Parcel and reads it back, sharing an
 * IdentityCollection with the member and stream helpers. A profile met twice in one parcel is
 * therefore written once and read back as one instance. Strings and the float hr go in directly,
 * while poi and media go in as nested Parcelables, all in one fixed order.
 */
package de.lorletec.core.model.courses;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LivestreamProfile$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<LivestreamProfile>
{

    private LivestreamProfile livestreamProfile;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<LivestreamProfile$$Parcelable> CREATOR = new Creator<LivestreamProfile$$Parcelable>() {
        @Override
        public LivestreamProfile$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new LivestreamProfile$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public LivestreamProfile$$Parcelable[] newArray(int size) {
            return new LivestreamProfile$$Parcelable[size];
        }
    };

    public LivestreamProfile$$Parcelable(LivestreamProfile livestreamProfile) {
        this.livestreamProfile = livestreamProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(livestreamProfile, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Fields go out in the order avatarUrl, last_name, hr, id, poi, media, first_name, username,
     * and read uses exactly the same order. Adding or moving a field means changing both methods,
     * or every later value lands in the wrong field.
     */
    public static void write(LivestreamProfile livestreamProfile, android.os.Parcel parcel$$0, int flags, IdentityCollection context) {
        int identity$$0 = context.getKey(livestreamProfile);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(context.put(livestreamProfile));
            parcel$$0.writeString(livestreamProfile.avatarUrl);
            parcel$$0.writeString(livestreamProfile.last_name);
            parcel$$0.writeFloat(livestreamProfile.hr);
            parcel$$0.writeString(livestreamProfile.id);
            // Parcel.writeParcelable writes a marker for null, so a null poi or media reads back
            // as null.
            parcel$$0.writeParcelable(livestreamProfile.poi, flags);
            parcel$$0.writeParcelable(livestreamProfile.media, flags);
            parcel$$0.writeString(livestreamProfile.first_name);
            parcel$$0.writeString(livestreamProfile.username);
        }
    }

    public static LivestreamProfile read(android.os.Parcel parcel$$0, IdentityCollection context) {
        int identity$$0 = parcel$$0.readInt();
        if (context.containsKey(identity$$0)) {
            if (context.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LivestreamProfile) context.get(identity$$0);
        }
        // The profile is put in its reserved slot before any field is read. A lookup that finds a
        // key still only reserved ends in ParcelerRuntimeException.
        int position$$0 = context.reserve();
        LivestreamProfile livestreamProfile$$0 = new LivestreamProfile();
        context.put(position$$0, livestreamProfile$$0);
        livestreamProfile$$0.avatarUrl = parcel$$0.readString();
        livestreamProfile$$0.last_name = parcel$$0.readString();
        livestreamProfile$$0.hr = parcel$$0.readFloat();
        livestreamProfile$$0.id = parcel$$0.readString();
        // The class loader of this class resolves the Poi and MediaContainer classes named in the
        // parcel.
        livestreamProfile$$0.poi = (Poi) parcel$$0.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        livestreamProfile$$0.media = (MediaContainer) parcel$$0.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        livestreamProfile$$0.first_name = parcel$$0.readString();
        livestreamProfile$$0.username = parcel$$0.readString();
        context.put(identity$$0, livestreamProfile$$0);
        return livestreamProfile$$0;
    }

    @Override
    public LivestreamProfile getParcel() {
        return livestreamProfile;
    }

}
