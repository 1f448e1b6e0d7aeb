/*
 * Gson-mapped activity item with id, project, type, dates, like, share and comment counts, user
 * flags and rating data. It can cross an Android Parcel in two separate formats: writeToParcel
 * with the protected Parcel constructor, and BaseModel$$Parcelable, which uses the no-argument
 * constructor and the setters; each pair keeps its own field order. Several getters turn missing
 * data into a value: getLatestDate, getRateCount, getRatingAverage, getSafeRating and
 * getUserRating. Equality compares ids only.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.Date;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class BaseModel extends BaseIdModel implements Parcelable, ActivityItem {
    @SerializedName("project")
    protected String project;
    /** server might send no creation date, so we take updated instead */
    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    @SerializedName("type")
    protected String type;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("isRated")
    public boolean isRated;
    
    @SerializedName("isSaved")
    public boolean isSaved;
    
    @SerializedName("isShared")
    public boolean isShared;

    /**
     * The count is a primitive, so an absent act_lke_count leaves 0 and there is no null state.
     */
    @SerializedName("act_lke_count")
    public int likeCount;

    @SerializedName("act_share_count")
    public int shareCount;

    @SerializedName("act_cmn_count")
    public int commentCount;

    /**
     * May be null; getRateCount and getRatingAverage then give 0 and getSafeRating gives an empty
     * Rating.
     */
    @SerializedName("act_rte_stat")
    public Rating rating;

    /**
     * Internal variable to show users rating of this post
     */
    @SerializedName("userRating")
    public Float userRating;

    @Deprecated
    public Object source_object;

    @SerializedName("act_rte_detailed")
    public RatingDetailed ratingDetailed;

    /**
     * BaseModel$$Parcelable.read builds an empty model with this constructor and fills it through
     * the setters.
     */
    public BaseModel() { }

    @Override
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }


    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    // later of created & updated date
    public Date getLatestDate() {
        // With both dates null the current time is returned, so the result is never null.
        if (created == null) {
            if (updated == null) {
                return new Date();
            } else {
                return updated;
            }
        } else {
            // Ties go to created: updated wins only when strictly after it. For example, created
            // and updated both at 10:00 returns created, while updated at 10:01 returns updated.
            if (updated == null || !updated.after(created)) {
                return created == null ? updated : created;
            } else {
                return updated;
            }
        }
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setRated(boolean isRated) {
        this.isRated = isRated;
    }
    
    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    /**
     * Takes an Integer but unboxes it into the int field, so a null argument throws
     * NullPointerException.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getLikeCountNullable() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getRateCount() {
        if(rating == null) {
            return 0;
        }
        return rating.getCount();
    }

    public float getRatingAverage() {
        if(rating == null) {
            return 0f;
        }
        return rating.getAverage();
    }

    public Rating getRating() {
        return rating;
    }

    public Rating getSafeRating() {
        // The empty Rating returned on null is not stored, so each call creates a new one and the
        // field stays null.
        if(rating != null) {
            return rating;
        }
        return new Rating();
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public Float getUserRating() {
        // A null userRating reads as 0f here; read the field itself to tell an unrated item from a
        // zero rating.
        return userRating == null ? 0f : userRating;
    }

    public void setUserRating(Float userRating) {
        this.userRating = userRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field; a change on one side
        // alone shifts every later value.
        dest.writeString(this._id);
        dest.writeString(this.project);
        // A null date is written as -1 in place of its epoch milliseconds and turned back into
        // null on read.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeString(this.type);
        // Booleans take one byte each, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShared ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeParcelable(this.rating, flags);
        // writeValue records the type with the value, so a null Float comes back as null through
        // readValue.
        dest.writeValue(this.userRating);
    }

    protected BaseModel(android.os.Parcel in) {
        this._id = in.readString();
        this.project = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.type = in.readString();
        this.isLiked = in.readByte() != 0;
        this.isRated = in.readByte() != 0;
        this.isShared = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        // Rating's class loader is needed to rebuild the nested Parcelable.
        this.rating = in.readParcelable(Rating.class.getClassLoader());
        this.userRating = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses the id only. A null id on this object equals only itself.
        return obj == this || (obj instanceof BaseModel && getId() != null && getId().equals(((BaseModel) obj).getId()));
    }
}
