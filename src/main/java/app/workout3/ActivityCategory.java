package app.workout3;

import app.resources.ids.DrawableIds;
import app.resources.ids.StringIds;
import app.util2.EmptyChecks;

public enum  ActivityCategory {

    Walking      (DrawableIds.defaultActivityIcon, StringIds.walking),
    Running      (DrawableIds.runningIcon, StringIds.running),
    Cardio       (DrawableIds.defaultActivityIcon, StringIds.cardio),
    Cross_Training(DrawableIds.defaultActivityIcon,     StringIds.crossTraining),
    unknown     (DrawableIds.defaultActivityIcon,     StringIds.unknown);


    public int iconRes;
    public int titleRes;

    ActivityCategory(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * Maps a stored name back to a category. The match is exact and case-sensitive, so only
     * "Cross_Training" parses, not "cross_training". Null, empty or unmatched input returns
     * unknown instead of throwing.
     */
    public static ActivityCategory parse(String v) {
        if (!EmptyChecks.isEmptyString(v) ) {
            try {
                return ActivityCategory.valueOf(v);
            }
            catch(IllegalArgumentException e) {}
        }

        return unknown;
    }

}
