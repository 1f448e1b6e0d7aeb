/*
 * Lists activity categories, each holding drawable and string resource ids for its icon and title.
 * parse turns a stored name into a category and falls back to unknown.
 */
package app.workout3;

import de.aiFitness.R;
import app.util2.EmptyChecks;

public enum  ActivityCategory {

    Walking      (R.drawable.default_activity_icon, R.string.walking),
    Running      (R.drawable.running_icon, R.string.running),
    Cardio       (R.drawable.default_activity_icon, R.string.cardio),
    Cross_Training(R.drawable.default_activity_icon,     R.string.cross_training),
    unknown     (R.drawable.default_activity_icon,     R.string.unknown);


    public int iconRes;
    public int titleRes;

    ActivityCategory(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public static ActivityCategory parse(String v) {
        if (!EmptyChecks.isEmptyString(v) ) {
            try {
                // valueOf matches the exact constant name, so "Running" gives Running while
                // "running" throws and ends as unknown.
                return ActivityCategory.valueOf(v);
            }
            catch(IllegalArgumentException e) {}
        }

        return unknown;
    }

}
