/*
 * Converts a MobileContent to and from an Android Parcel by writing an identity int followed by
 * the images and videos containers, each handled by NewsMediaContainer$$Parcelable. The public
 * entry points create one IdentityCollection per parcel, and the static read and write pass it
 * down, so the nested containers share one identity table.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MobileContent$$Parcelable
    implements Parcelable, ParcelWrapper<MobileContent>
{

    public MobileContent$$Parcelable(MobileContent mobilecontent)
    {
        mobileContent$$0 = mobilecontent;
    }

    public static MobileContent read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int i = parcel.readInt();
        if (parcelcontext.containsKey(i))
        {
            if (parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (MobileContent)parcelcontext.get(i);
            }
        } else
        {
            int j = parcelcontext.reserve();
            MobileContent mobilecontent = new MobileContent();
            parcelcontext.put(j, mobilecontent);
            // images must be read before videos because write emits them in that order.
            mobilecontent.images = NewsMediaContainer$$Parcelable.read(parcel, parcelcontext);
            mobilecontent.videos = NewsMediaContainer$$Parcelable.read(parcel, parcelcontext);
            parcelcontext.put(i, mobilecontent);
            return mobilecontent;
        }
    }

    public static void write(MobileContent mobilecontent, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // A MobileContent already written into this parcel gets only its identity written, and its
        // containers are skipped.
        int j = parcelcontext.getKey(mobilecontent);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(parcelcontext.put(mobilecontent));
        // Both containers go through the same collection. If images and videos are the same
        // instance, the second write is only an identity, and read then returns one shared object
        // for both fields.
        NewsMediaContainer$$Parcelable.write(mobilecontent.images, parcel, i, parcelcontext);
        NewsMediaContainer$$Parcelable.write(mobilecontent.videos, parcel, i, parcelcontext);
    }

    public int describeContents()
    {
        return 0;
    }

    public MobileContent getParcel()
    {
        return mobileContent$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a new collection, so identities never carry over between
        // parcels.
        write(mobileContent$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<MobileContent$$Parcelable> CREATOR = new Parcelable.Creator<MobileContent$$Parcelable>() {

        public MobileContent$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MobileContent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MobileContent$$Parcelable[] newArray(int i)
        {
            return new MobileContent$$Parcelable[i];
        }

    }
;
    private MobileContent mobileContent$$0;

}
