/*
 * Writes a ProfilePoi field by field into an Android Parcel and reads it back in exactly the same
 * order, wrapping the object for Parceler. An IdentityCollection shared across one write or read
 * maps each object to an integer key, so an instance already seen in the same parcel is written
 * only as its key and read back as the same object. Nested SubProjectSettings go through their own
 * writer and reader with the same context.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProfilePoi$$Parcelable implements Parcelable, ParcelWrapper<ProfilePoi> {

    private ProfilePoi profilePoi;

    public ProfilePoi$$Parcelable(ProfilePoi poi) {
        profilePoi = poi;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profilePoi, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: when one POI is written twice with one context, the first call writes a new key
     * plus all fields, the second only the key that getKey returns.
     */
    public static void write(ProfilePoi poi, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(poi);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(poi));
            parcel.writeString(poi.studioCity);
            parcel.writeString(poi.address);
            parcel.writeDouble(poi.lng);
            // Booleans travel as ints 1 or 0; read turns only 1 back into true.
            parcel.writeInt(poi.allowChat ? 1 : 0);
            parcel.writeString(poi.project);
            // Nested settings are written inline with the same context, between project and
            // fenbevia_id, and read back at the same position.
            SubProjectSettings$$Parcelable.write(poi.subProjectSettings, parcel, flags, parcelContext);
            parcel.writeString(poi.fenbevia_id);
            parcel.writeString(poi.headerUrl);
            parcel.writeString(poi.title);
            parcel.writeInt(poi.type);
            parcel.writeInt(poi.premium ? 1 : 0);
            parcel.writeString(poi.studioZip);
            parcel.writeInt(poi.hour);
            parcel.writeInt(poi.enableBeacons ? 1 : 0);
            parcel.writeString(poi.studioStreet);
            parcel.writeString(poi.id);
            parcel.writeString(poi.thumbUrl);
            parcel.writeDouble(poi.lat);
            parcel.writeString(poi.defaultLang);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProfilePoi getParcel() {
        return profilePoi;
    }

    public static final Parcelable.Creator<ProfilePoi$$Parcelable> CREATOR = new Creator<ProfilePoi$$Parcelable>() {

        @Override
        public ProfilePoi$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh context, so identity sharing only spans a single
            // parcel.
            return new ProfilePoi$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProfilePoi$$Parcelable[] newArray(int size) {
            return new ProfilePoi$$Parcelable[size];
        }
    };

    public static ProfilePoi read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProfilePoi) parcelContext.get(identity);
        }
        // The new object is registered under a reserved key before its fields are read, so a
        // nested reference to it resolves to this instance; meeting a reserved key again means the
        // object is still being built, which raises the loop exception above.
        int reservedIdentity = parcelContext.reserve();
        ProfilePoi poi = new ProfilePoi();
        parcelContext.put(reservedIdentity, poi);
        poi.studioCity = parcel.readString();
        poi.address = parcel.readString();
        poi.lng = parcel.readDouble();
        poi.allowChat = parcel.readInt() == 1;
        poi.project = parcel.readString();
        poi.subProjectSettings = SubProjectSettings$$Parcelable.read(parcel, parcelContext);
        poi.fenbevia_id = parcel.readString();
        poi.headerUrl = parcel.readString();
        poi.title = parcel.readString();
        poi.type = parcel.readInt();
        poi.premium = parcel.readInt() == 1;
        poi.studioZip = parcel.readString();
        poi.hour = parcel.readInt();
        poi.enableBeacons = parcel.readInt() == 1;
        poi.studioStreet = parcel.readString();
        poi.id = parcel.readString();
        poi.thumbUrl = parcel.readString();
        poi.lat = parcel.readDouble();
        poi.defaultLang = parcel.readString();
        // Finally stored under the key read from the parcel, which later references in the same
        // stream use.
        parcelContext.put(identity, poi);
        return poi;
    }
}
