/*
 * Adds one MediaContainer to BaseModel and exposes its thumb, photo, video, header and logo
 * variants through getters that return null when no container is set. Subclasses extend the parcel
 * layout by calling super.writeToParcel first and then appending their own fields. The order is
 * therefore BaseModel's data, then the media, then the subclass fields.
 */
package de.lorletec.core.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

import com.google.gson.annotations.SerializedName;

public class BaseMediaModel extends BaseModel {

    @SerializedName("media")
    public MediaContainer media;

    public BaseMediaModel() {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    /**
     * @see MediaContainer#getThumb()
     */
    public Media getMediaThumb() {
        // Each delegating getter checks media for null, so callers can ask for any variant without
        // a guard. MediaContainer decides which Media is returned.
        return media != null ? media.getThumb() : null;
    }

    public Media getMediaTarget() {
        return media != null ? media.getTarget() : null;
    }

    /**
     * @see MediaContainer#getPhoto()
     */
    public Media getMediaPhoto() {
        return media != null ? media.getPhoto() : null;
    }

    /**
     * @see MediaContainer#getVideo()
     */
    public Media getMediaVideo() {
        return media != null ? media.getVideo() : null;
    }

    /**
     * @see MediaContainer#getHeaderOrThumbMedia()
     */
    public Media getHeaderOrThumbMedia() {
        return media != null ? media.getHeaderOrThumbMedia() : null;
    }

    /**
     * @see MediaContainer#getThumbOrPhoto()
     */
    public Media getMediaThumbOrPhoto() {
        return media != null ? media.getThumbOrPhoto() : null;
    }

    /**
     * @see MediaContainer#getThumbOrOtherMedia()
     */
    public Media getThumbOrOtherMedia() {
        return media != null ? media.getThumbOrOtherMedia() : null;
    }

    /**
     * @see MediaContainer#getThumbOrHeaderMedia()
     */
    public Media getThumbOrHeader() {
        return media != null ? media.getThumbOrHeaderMedia() : null;
    }

    /**
     * Reads the container's logo field directly instead of going through a MediaContainer getter.
     */
    public Media getMediaLogo() {
        return media != null ? media.logo : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class along with its data, and a null media is
        // written so that readParcelable gives back null.
        dest.writeParcelable(this.media, flags);
    }

    protected BaseMediaModel(Parcel in)
    {
        super(in);
        // MediaContainer's class loader lets readParcelable find the class named in the parcel.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    /**
     * Each subclass declares its own CREATOR; this one builds a plain BaseMediaModel.
     */
    public static final Parcelable.Creator<BaseMediaModel> CREATOR = new Parcelable.Creator<BaseMediaModel>() {
        @Override
        public BaseMediaModel createFromParcel(Parcel source)
        {
            return new BaseMediaModel(source);
        }

        @Override
        public BaseMediaModel[] newArray(int size)
        {
            return new BaseMediaModel[size];
        }
    };
}
