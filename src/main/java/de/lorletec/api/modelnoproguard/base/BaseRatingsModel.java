/*
 * Gson model of an item's like, comment and share counts, a rating summary and the isRated,
 * isLiked, isShared and userRating values, carried across Parcels by BaseRatingsModel$$Parcelable.
 */
package de.lorletec.api.modelnoproguard.base;

import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseRatingsModel extends BaseIdModel implements ActivityItem {

    @SerializedName("act_lke_count")
    public int likeCount;

    @SerializedName("act_cmn_count")
    public int commentCount;

    @SerializedName("act_rte_stat")
    public Rating rating;

    /**
     * Nullable so an absent score stays null instead of becoming 0; the parcel wrapper keeps that
     * distinction with its -1 marker.
     */
    @SerializedName("userRating")
    public Float userRating;

    @SerializedName("act_share_count")
    public int shareCount;

    @SerializedName("project")
    public String project;

    @SerializedName("act_rte_detailed")
    public RatingDetailed ratingDetailed;

    @SerializedName("isRated")
    public boolean isRated;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("isShared")
    public boolean isShared;

    @Override
    public void setType(String type) {

    }

    @Override
    public String getType() {
        return null;
    }

    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public String getId() {
        return _id;
    }

    public boolean isShared() {
        return isShared;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getLikeCount() {
        return likeCount;
    }


    /**
     * With no rating summary, both the count and the average come back as 0 rather than failing on
     * null.
     */
    public int getRateCount() {
        return rating == null ? 0 : rating.getCount();
    }


    public float getRatingAverage() {
        return rating == null ? 0 : rating.getAverage();
    }


    public int getCommentCount() {
        return commentCount;
    }
}
