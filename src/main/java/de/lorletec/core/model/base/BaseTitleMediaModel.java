/*
 * Adds a title and a description to BaseMediaModel and appends them to the parcel after the media,
 * title first. fromCourse turns a CourseSchedule into this model so course data fills the same
 * BaseModel fields: id, like, share and rating state, counts, title and an optional thumbnail.
 */
package de.lorletec.core.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.model.common.Image;

import com.google.gson.annotations.SerializedName;

public class BaseTitleMediaModel extends BaseMediaModel {

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String description;

    public BaseTitleMediaModel() {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected BaseTitleMediaModel(Parcel in)
    {
        super(in);
        // Reads title before description to match writeToParcel; by this point super(in) has
        // already read BaseModel's fields and the media.
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<BaseTitleMediaModel> CREATOR = new Parcelable.Creator<BaseTitleMediaModel>() {
        @Override
        public BaseTitleMediaModel createFromParcel(Parcel source)
        {
            return new BaseTitleMediaModel(source);
        }

        @Override
        public BaseTitleMediaModel[] newArray(int size)
        {
            return new BaseTitleMediaModel[size];
        }
    };

    /**
     * The declared return type is BaseModel, so callers must cast to reach getTitle. The
     * description is never set here and stays null.
     */
    public static BaseModel fromCourse(CourseSchedule courseSchedule) {
        BaseTitleMediaModel base = new BaseTitleMediaModel();
        base.setId(courseSchedule.courseId);

        base.setLiked(courseSchedule.isLiked);
        base.setShared(courseSchedule.isShared);
        base.setRated(courseSchedule.isRated);
        // Builds the rating from the course's average rate and rate count, with 0 as the third
        // argument.
        base.setRating(new Rating(courseSchedule.avgRate, courseSchedule.rateCount, .0f));
        base.setLikeCount(courseSchedule.likeCount);
        base.setShareCount(courseSchedule.shareCount);
        base.setCommentCount(courseSchedule.commentCount);

        base.setTitle(courseSchedule.title);

        Image thumb = courseSchedule.thumb;
        // Media is set only when the thumb is non-null and not empty. Otherwise media stays null,
        // and every media getter from BaseMediaModel returns null for this object.
        if (thumb != null && !thumb.isEmpty()) {
            base.setMedia(MediaContainer.getMedia(courseSchedule.thumb.getUrl(), null, null));
        }
        return base;
    }
}
