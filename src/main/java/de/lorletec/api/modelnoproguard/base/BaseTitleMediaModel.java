/*
 * A titled item with a description and an optional media container, added to the fields it
 * inherits from BaseRatingsModel. Its getters return null when media is absent instead of failing.
 */
package de.lorletec.api.modelnoproguard.base;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import com.google.gson.annotations.SerializedName;

import layout.Dimensions;

import org.parceler.Parcel;

@Parcel
public class BaseTitleMediaModel extends BaseRatingsModel {

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("media")
    public MediaContainerSimple media;

    public String getTitle() {
        return title;
    }

    public String getThumb(Dimensions dim) {
        if (media == null) {
            return null;
        }
        return media.getThumb(dim);
    }

    public MediaSimple getVideo() {
        return media == null ? null : media.video;
    }
}
