package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

import layout.Dimensions;

/**
 * Media that holds only a thumb, as profiles and workout plans send it.
 */
@Parcel
public class MediaContainerThumbSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    /** The URL of the thumb sized to the given width; null without a thumb. */
    public String getThumb(int size) {
        return thumb == null ? null : thumb.getThumb(new Dimensions(size));
    }
}
