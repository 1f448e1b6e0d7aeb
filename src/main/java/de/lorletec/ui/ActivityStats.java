/*
 * Reads an activity model's counters and flags in a null-tolerant way. A null activity gives 0 for
 * every count and false for every flag; otherwise the model's own getter decides.
 */
package de.lorletec.ui;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class ActivityStats {

    public static int shareCountOf(BaseModel activity) {
        if (activity != null) {
            return activity.getShareCount();
        }
        return 0;
    }

    public static int likeCountOf(BaseModel activity) {
        if (activity != null) {
            return activity.getLikeCount();
        }
        return 0;
    }

    public static int commentCountOf(BaseModel activity) {
        if (activity != null) {
            return activity.getCommentCount();
        }
        return 0;
    }

    public static int ratingCountOf(BaseModel activity) {
        if (activity != null) {
            // The rating count is read from the object getSafeRating() returns, not from the model
            // directly.
            return activity.getSafeRating().getCount();
        }
        return 0;
    }

    public static boolean isRated(BaseModel activity) {
        return activity != null && activity.isRated();
    }

    public static boolean isLiked(BaseModel activity) {
        return activity != null && activity.isLiked();
    }

    public static boolean isShared(BaseModel activity) {
        return activity != null && activity.isShared();
    }

}
