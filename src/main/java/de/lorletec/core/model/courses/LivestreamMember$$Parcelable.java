/*
 * Writes a LivestreamMember into an Android Parcel and reads it back. A member carries only its
 * profile, which is passed to the profile helper with the same IdentityCollection. A member or
 * profile already seen in that context is written as its identity key alone, so a profile shared
 * by two members comes back as one instance.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LivestreamMember$$Parcelable
    implements Parcelable, ParcelWrapper<LivestreamMember>
{

    private LivestreamMember member;

    /**
     * Each parcel read through here starts a fresh IdentityCollection, so keys from other parcels
     * never match.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<LivestreamMember$$Parcelable> CREATOR = new Creator<LivestreamMember$$Parcelable>() {
        @Override
        public LivestreamMember$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new LivestreamMember$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public LivestreamMember$$Parcelable[] newArray(int size) {
            return new LivestreamMember$$Parcelable[size];
        }
    };

    public LivestreamMember$$Parcelable(LivestreamMember member) {
        this.member = member;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(member, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The key from context.put is written before the profile, so read can register the member
     * under that key before reading on.
     */
    public static void write(LivestreamMember member, Parcel parcel$$0, int flags, IdentityCollection context) {
        int identity$$0 = context.getKey(member);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            parcel$$0.writeInt(context.put(member));
            LivestreamProfile$$Parcelable.write(member.profile, parcel$$0, flags, context);
        }
    }

    /**
     * A known key returns the existing member, and a key that is still only reserved raises
     * ParcelerRuntimeException. Otherwise a new member is put in its reserved slot before its
     * profile is read, so a profile that refers back to it finds this instance.
     */
    public static LivestreamMember read(Parcel parcel$$0, IdentityCollection context) {
        int identity$$0 = parcel$$0.readInt();
        if (context.containsKey(identity$$0)) {
            if (context.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LivestreamMember) context.get(identity$$0);
        }
        int position$$0 = context.reserve();
        LivestreamMember livestreamMember$$0 = new LivestreamMember();
        context.put(position$$0, livestreamMember$$0);
        livestreamMember$$0.profile = LivestreamProfile$$Parcelable.read(parcel$$0, context);
        context.put(identity$$0, livestreamMember$$0);
        return livestreamMember$$0;
    }

    @Override
    public LivestreamMember getParcel() {
        return member;
    }

}
