/*
 * Age brackets offered as integer-valued options, each with a localized title resource and min and
 * max bounds.
 */
package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;

public enum AgeGroup implements TitleValue {
    interval1(R.string.age_group1, 18, 25),
    /**
     * Adjacent brackets share their boundary ages, for example 25 is both interval1's max and
     * interval2's min.
     */
    interval2(R.string.age_group2, 25, 35),
    interval3(R.string.age_group3, 35, 45),
    interval4(R.string.age_group4, 45, 999);

    private int description;
    private int min;
    private int max;

    AgeGroup(int stringId, int min, int max) {
        this.description = stringId;
        this.min = min;
        this.max = max;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public int getValue() {
        // The value is the bracket's lower bound, so interval2 yields 25.
        return min;
    }
}
