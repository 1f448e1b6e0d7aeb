package de.lorletec.api.modelnoproguard.base;

import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;

import jf.c_2;

import org.parceler.Parcel;

/**
 * Parceled by BaseRatingsModel$$Parcelable, which writes every field listed here plus _id.
 */
@Parcel
public class BaseRatingsModel extends BaseIdModel implements ActivityItem {

    @c_2("act_lke_count")
    public int likeCount;

    @c_2("act_cmn_count")
    public int commentCount;

    @c_2("act_rte_stat")
    public Rating rating;

    @c_2("userRating")
    public Float userRating;

    @c_2("act_share_count")
    public int shareCount;

    @c_2("project")
    public String project;

    @c_2("act_rte_detailed")
    public RatingDetailed ratingDetailed;

    @c_2("isRated")
    public boolean isRated;

    @c_2("isLiked")
    public boolean isLiked;

    @c_2("isShared")
    public boolean isShared;

    @Override
    public void setType(String type) {

    }

    /**
     * Always null, whatever is passed to setType.
     */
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
     * A missing rating object counts as 0 ratings.
     */
    public int getRateCount() {
        return rating == null ? 0 : rating.getCount();
    }


    /**
     * A missing rating object gives an average of 0.
     */
    public float getRatingAverage() {
        return rating == null ? 0 : rating.getAverage();
    }


    public int getCommentCount() {
        return commentCount;
    }
}
