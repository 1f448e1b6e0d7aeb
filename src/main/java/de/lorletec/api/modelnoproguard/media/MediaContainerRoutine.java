package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import org.parceler.Parcel;

/**
 * The media of a routine: its icon, image and video. Any of them may be null.
 */
@Parcel
public class MediaContainerRoutine {

    @SerializedName("icon")
    public MediaSimple icon;

    @SerializedName("image")
    public MediaSimple image;

    @SerializedName("video")
    public MediaSimple video;
}
