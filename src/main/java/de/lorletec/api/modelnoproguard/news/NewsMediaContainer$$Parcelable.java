/*
 * Converts a NewsMediaContainer to Parcel data and back again. It holds two lists of strings and
 * one list of MediaSimple. writeToParcel and the CREATOR each start a fresh IdentityCollection.
 * The static write and read walk the three lists in one shared order. Only the MediaSimple items
 * go through MediaSimple$$Parcelable with that collection. The strings are written by value and
 * are not tracked by identity.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels NewsMediaContainer field by field, in the order write and read share. A null NewsMediaContainer is written as -1.
 */
public class NewsMediaContainer$$Parcelable implements Parcelable, ParcelWrapper<NewsMediaContainer> {

    /**
     * The wrapped instance, which may be null.
     */
    private final NewsMediaContainer newsMediaContainer;

    public static final Parcelable.Creator<NewsMediaContainer$$Parcelable> CREATOR = new Parcelable.Creator<NewsMediaContainer$$Parcelable>() {
        @Override
        public NewsMediaContainer$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per parcel, because identities only refer to instances within this
            // parcel.
            return new NewsMediaContainer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NewsMediaContainer$$Parcelable[] newArray(int size) {
            return new NewsMediaContainer$$Parcelable[size];
        }
    };

    public NewsMediaContainer$$Parcelable(NewsMediaContainer newsMediaContainer) {
        this.newsMediaContainer = newsMediaContainer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This fresh collection pairs with the one createFromParcel reads with.
        write(newsMediaContainer, parcel, flags, new IdentityCollection());
    }

    /** An instance already in identityMap is written as its identity alone. */
    public static void write(NewsMediaContainer newsMediaContainer, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (newsMediaContainer == null) {
            parcel.writeInt(-1);
            return;
        }
        // -1 from getKey means this container has not been written with this collection.
        int identity = identityMap.getKey(newsMediaContainer);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The list order is cloudinaryImageIds, videosList, youtubeVideosList, and read must
            // follow it exactly. Each list is its size followed by its items. A null list is
            // written as -1, and an empty list as 0.
            parcel.writeInt(identityMap.put(newsMediaContainer));
            if (newsMediaContainer.cloudinaryImageIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsMediaContainer.cloudinaryImageIds.size());
                // Strings go straight through writeString, which also accepts null items. A string
                // repeated in the list is written each time it appears.
                for (String item : newsMediaContainer.cloudinaryImageIds) {
                    parcel.writeString(item);
                }
            }
            if (newsMediaContainer.videosList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsMediaContainer.videosList.size());
                // Each video carries its own presence marker, so null items keep their place in
                // the list. For example, [v, null] is written as 2, then 1 with v's data, then -1.
                for (MediaSimple item : newsMediaContainer.videosList) {
                    writeMedia(item, parcel, flags, identityMap);
                }
            }
            if (newsMediaContainer.youtubeVideosList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(newsMediaContainer.youtubeVideosList.size());
                // Same encoding as the image ids: the size, then one writeString per item.
                for (String item : newsMediaContainer.youtubeVideosList) {
                    parcel.writeString(item);
                }
            }
        }
    }

    /** Reads in the order write used; a known identity gives the instance already read. */
    public static NewsMediaContainer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return identityMap.get(identity);
        }
        // The container is registered under a reservation before its lists are read, so a nested
        // reference to it during those reads finds an entry.
        int reservation = identityMap.reserve();
        NewsMediaContainer newsMediaContainer = new NewsMediaContainer();
        identityMap.put(reservation, newsMediaContainer);
        {
            // A negative size restores null, and zero restores an empty ArrayList, so null and
            // empty survive the round trip as different values.
            int cloudinaryImageIdsSize = parcel.readInt();
            if (cloudinaryImageIdsSize < 0) {
                newsMediaContainer.cloudinaryImageIds = null;
            } else {
                newsMediaContainer.cloudinaryImageIds = new ArrayList<String>(cloudinaryImageIdsSize);
                for (int i = 0; i < cloudinaryImageIdsSize; i++) {
                    newsMediaContainer.cloudinaryImageIds.add(parcel.readString());
                }
            }
            // readMedia is called exactly size times, taking the same markers and media that
            // writeMedia wrote.
            int videosListSize = parcel.readInt();
            if (videosListSize < 0) {
                newsMediaContainer.videosList = null;
            } else {
                newsMediaContainer.videosList = new ArrayList<MediaSimple>(videosListSize);
                for (int i = 0; i < videosListSize; i++) {
                    newsMediaContainer.videosList.add(readMedia(parcel, identityMap));
                }
            }
            // The last list is read the same way as the first, with one readString per item.
            int youtubeVideosListSize = parcel.readInt();
            if (youtubeVideosListSize < 0) {
                newsMediaContainer.youtubeVideosList = null;
            } else {
                newsMediaContainer.youtubeVideosList = new ArrayList<String>(youtubeVideosListSize);
                for (int i = 0; i < youtubeVideosListSize; i++) {
                    newsMediaContainer.youtubeVideosList.add(parcel.readString());
                }
            }
        }
        // Registers the finished container under the identity read from the parcel, so later
        // references to it in the same parcel return this object.
        identityMap.put(identity, newsMediaContainer);
        return newsMediaContainer;
    }

    /** A null media is written as -1 and read back as null. */
    private static void writeMedia(MediaSimple media, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (media == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The 1 marker tells readMedia that this data follows. It begins with the identity of
            // the media, so a video already written appears here only as that identity.
            MediaSimple$$Parcelable.write(media, parcel, flags, identityMap);
        }
    }

    private static MediaSimple readMedia(Parcel parcel, IdentityCollection identityMap) {
        // Only -1 is read as null, and any other marker reads a media.
        return parcel.readInt() == -1 ? null : MediaSimple$$Parcelable.read(parcel, identityMap);
    }

    @Override
    public NewsMediaContainer getParcel() {
        return newsMediaContainer;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
