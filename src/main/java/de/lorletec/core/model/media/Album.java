/*
 * Models a media album as read through Gson, with its JSON keys given by SerializedName, and lets
 * it pass between Android components as a Parcelable. The nested MediaContainer travels as its own
 * parcelable. BaseModel writes and reads its part of the parcel before the album's own fields.
 * Apart from parceling, the class only stores and returns values.
 */
package de.lorletec.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Album of media contents
 */
public class Album extends BaseModel implements Parcelable {

    @SerializedName("desc_str")
    private String description;

    @SerializedName("media")
    private MediaContainer media;

    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("location")
    private String location;

    /** title */
    @SerializedName("title")
    private String title;

    @SerializedName("refId")
    private String referenceId;

    /**
     * Taken as given from act_photo_count. Nothing here recomputes it from media.
     */
    @SerializedName("act_photo_count")
    private int photoCount;


    /**
     * Leaves every field at its default until Gson or the setters fill it.
     */
    public Album() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }


    //<editor-fold desc="Getter/Setter">
    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    //</editor-fold>


    //<editor-fold desc="Parcel">
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first. The fields after it must keep exactly this order,
        // because Album(Parcel) reads them back by position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.referenceId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeParcelable(this.media, flags);
        // The flag is stored as one byte, 1 or 0, and read back as true whenever it is non-zero.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        dest.writeInt(this.photoCount);
    }

    protected Album(Parcel in) {
        // Must read the BaseModel part first, mirroring writeToParcel, before reading the album
        // fields in the same order they were written.
        super(in);
        this.referenceId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // MediaContainer's class loader is passed so the nested parcelable can be rebuilt.
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
        this.isDeleted = in.readByte() != 0;
        this.location = in.readString();
        this.photoCount = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild single albums and arrays of albums from a
     * Parcel.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
    //</editor-fold>
}
