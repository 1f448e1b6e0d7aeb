/*
 * Models a time-bounded entry with title, start and end dates, prize, description, media,
 * attending activities and member profiles, read from JSON through Gson names and passed between
 * Android components as a Parcelable. allowLike compares the end date with the current time, and
 * getSafeMedia replaces a missing media container with an empty one on first use. writeToParcel
 * and the Parcel constructor form a matched pair that shares one field sequence after the
 * BaseModel part.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Mibenix extends BaseModel implements Parcelable {

    public boolean detailPageAllowed;
    public boolean is_video_allowed;
    public boolean is_image_allowed;
    public List<String> copy_to_projects;
    public String sub_project;
    private String title;
    private Date start;
    private Date end;
    private String prize;
    /**
     * Gson reads the JSON key "desc" into this field; orderNumber likewise comes from
     * "order_number", while the other fields use their own names.
     */
    @SerializedName("desc")
    private String description;
    private MediaContainer media;
    private List<UserActivity> attends;
    private List<Profile> members;
    @SerializedName("order_number")
    private int orderNumber;
    private boolean isOpen;

    public Mibenix() {

    }

    /**
     * Liking stays allowed while end is unset or not yet passed; an end equal to the current
     * instant still counts, since before is strict. With end tomorrow it returns true, with end
     * yesterday false.
     */
    public boolean allowLike() {
        return end == null || !end.before(new Date());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<UserActivity> getAttends() {
        return attends;
    }

    public String getDescription() {
        return description;
    }

    public Date getEnd() {
        return end;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getPrize() {
        return prize;
    }

    /**
     * Unlike getMedia, this stores the new empty container in the field, so after the first call
     * getMedia also returns that same object instead of null.
     */
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public Date getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAttends(List<UserActivity> attends) {
        this.attends = attends;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Write order must match Mibenix(Parcel) exactly. detailPageAllowed and copy_to_projects
     * are not written, so they come back false and null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        // Dates go through Java serialization, which also handles null, and readSerializable in
        // the constructor casts them back to Date.
        dest.writeSerializable(this.start);
        dest.writeSerializable(this.end);
        dest.writeString(this.prize);
        dest.writeString(this.description);
        dest.writeParcelable(this.media, flags);
        dest.writeTypedList(this.attends);
        dest.writeTypedList(this.members);
        dest.writeInt(this.orderNumber);
        // Booleans are stored as one byte each, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_video_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_image_allowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.sub_project);
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the BaseModel part through
     * super(in); attends and members come back as ArrayLists built by the element CREATORs, or
     * null when null was written.
     */
    protected Mibenix(Parcel in) {
        super(in);
        this.title = in.readString();
        this.start = (Date) in.readSerializable();
        this.end = (Date) in.readSerializable();
        this.prize = in.readString();
        this.description = in.readString();
        this.media = in.readParcelable(MediaContainer.class.getClassLoader());
        this.attends = in.createTypedArrayList(UserActivity.CREATOR);
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.orderNumber = in.readInt();
        this.isOpen = in.readByte() != 0;
        this.is_video_allowed = in.readByte() != 0;
        this.is_image_allowed = in.readByte() != 0;
        this.sub_project = in.readString();
    }

    public static final Creator<Mibenix> CREATOR = new Creator<Mibenix>() {
        @Override
        public Mibenix createFromParcel(Parcel source) {
            return new Mibenix(source);
        }

        @Override
        public Mibenix[] newArray(int size) {
            return new Mibenix[size];
        }
    };
}
