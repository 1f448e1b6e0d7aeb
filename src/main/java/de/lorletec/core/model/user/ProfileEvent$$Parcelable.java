/*
 * Carries a ProfileEvent across an Android Parcel through the Parcelable wrapper contract, with
 * the static write and read doing the field-level work. One IdentityCollection is shared for a
 * whole write or a whole read. It gives each event an int key, so an event seen again is sent or
 * restored as that key alone. write and read must handle start, end, body, name, id and media in
 * the same order. Otherwise read assigns values to the wrong fields.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProfileEvent$$Parcelable
    implements Parcelable, ParcelWrapper<ProfileEvent>
{

    public ProfileEvent$$Parcelable(ProfileEvent profileevent)
    {
        profileEvent$$0 = profileevent;
    }

    public int describeContents()
    {
        return 0;
    }

    public ProfileEvent getParcel()
    {
        return profileEvent$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh IdentityCollection per top-level write means keys are only unique within this
        // one parcel.
        write(profileEvent$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<ProfileEvent$$Parcelable> CREATOR = new Parcelable.Creator<ProfileEvent$$Parcelable>() {

        public ProfileEvent$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reading uses its own new IdentityCollection, matching the fresh one used in
            // writeToParcel.
            return new ProfileEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ProfileEvent$$Parcelable[] newArray(int i)
        {
            return new ProfileEvent$$Parcelable[i];
        }

    };

    private ProfileEvent profileEvent$$0;

    public static ProfileEvent read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int i = parcel.readInt();
        // A key already in the context means this event was restored earlier in the same parcel,
        // so the stored instance is returned and shared.
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ProfileEvent)parcelcontext.get(i);
        } else
        {
            // The instance is stored under a reserved slot before its fields are read, so a nested
            // read that meets the same key finds it rather than building a second copy.
            int j = parcelcontext.reserve();
            ProfileEvent profileevent = new ProfileEvent();
            parcelcontext.put(j, profileevent);
            profileevent.event_start = (Date)parcel.readSerializable();
            profileevent.event_end = (Date)parcel.readSerializable();
            profileevent.body_str = parcel.readString();
            profileevent.name = parcel.readString();
            profileevent.id = parcel.readString();
            // The loader of this wrapper class is used to resolve the media Parcelable's class; it
            // pairs with writeParcelable at the end of write.
            profileevent.media = (MediaContainer)parcel.readParcelable(ProfileEvent$$Parcelable.class.getClassLoader());
            parcelcontext.put(i, profileevent);
            return profileevent;
        }
    }

    public static void write(ProfileEvent profileevent, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // getKey yields -1 for an event not yet in this context. Writing the same event twice in
        // one parcel puts its full fields in only once; the second time only its int key is
        // written.
        int j = parcelcontext.getKey(profileevent);
        if(j != -1)
            parcel.writeInt(j);
        else
        {
            // put registers the event and returns its new key, which is written first so read can
            // tell a new event from a repeated one.
            parcel.writeInt(parcelcontext.put(profileevent));
            parcel.writeSerializable(profileevent.event_start);
            parcel.writeSerializable(profileevent.event_end);
            parcel.writeString(profileevent.body_str);
            parcel.writeString(profileevent.name);
            parcel.writeString(profileevent.id);
            parcel.writeParcelable(profileevent.media, i);
        }
    }
}
