/*
 * Converts an EventAddress to and from an Android Parcel. writeToParcel and CREATOR each create
 * one IdentityCollection and pass it to the static write and read. write gives each new object an
 * identity int and, on a repeat, writes just that int. read uses the int either to return an
 * instance it already built or to build a new one. The loc array is written inline as a length
 * followed by its doubles, with -1 standing for null.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class EventAddress$$Parcelable
    implements Parcelable, ParcelWrapper<EventAddress>
{

    public EventAddress$$Parcelable(EventAddress eventaddress)
    {
        eventAddress$$0 = eventaddress;
    }

    public static EventAddress read(Parcel parcel, IdentityCollection parcelcontext)
    {
        // A known identity means this address was already rebuilt earlier in the same parcel. If
        // that identity is still only reserved, the lookup signals a construction loop and aborts.
        int identity = parcel.readInt();
        if (parcelcontext.containsKey(identity))
        {
            if (parcelcontext.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (EventAddress)parcelcontext.get(identity);
            }
        } else
        {
            // The object is registered under a reserved id before its fields are read, and under
            // identity only after all of them are set.
            int reservedIdentity = parcelcontext.reserve();
            EventAddress eventaddress = new EventAddress();
            parcelcontext.put(reservedIdentity, eventaddress);
            eventaddress.zip = parcel.readString();
            eventaddress.country = parcel.readString();
            // The length prefix separates the cases: -1 yields a null array, 0 an empty one, and 2
            // reads two doubles, e.g. {52.5, 13.4}.
            int length = parcel.readInt();
            double loc[];
            if (length < 0)
            {
                loc = null;
            } else
            {
                loc = new double[length];
                for (int l = 0; l < length; l++)
                {
                    loc[l] = parcel.readDouble();
                }

            }
            eventaddress.loc = loc;
            eventaddress.city = parcel.readString();
            eventaddress.street = parcel.readString();
            parcelcontext.put(identity, eventaddress);
            return eventaddress;
        }
    }

    public static void write(EventAddress eventaddress, Parcel parcel, int flags, IdentityCollection parcelcontext)
    {
        // getKey returns -1 for an object not yet written through this collection.
        int identity = parcelcontext.getKey(eventaddress);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(parcelcontext.put(eventaddress));
            // The order is zip, country, loc, city, street, and read follows exactly this order.
            // Adding a field here without mirroring it in read misaligns every later value.
            parcel.writeString(eventaddress.zip);
            parcel.writeString(eventaddress.country);
            if (eventaddress.loc == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(eventaddress.loc.length);
                double loc[] = eventaddress.loc;
                int length = loc.length;
                int l = 0;
                while (l < length) 
                {
                    parcel.writeDouble(loc[l]);
                    l++;
                }
            }
            parcel.writeString(eventaddress.city);
            parcel.writeString(eventaddress.street);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public EventAddress getParcel()
    {
        return eventAddress$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh collection per call keeps identities scoped to this one parcel.
        write(eventAddress$$0, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<EventAddress$$Parcelable> CREATOR = new Parcelable.Creator<EventAddress$$Parcelable>() {

        public EventAddress$$Parcelable createFromParcel(Parcel parcel)
        {
            return new EventAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public EventAddress$$Parcelable[] newArray(int size)
        {
            return new EventAddress$$Parcelable[size];
        }

    }
;
    private EventAddress eventAddress$$0;

}
