/*
 * Holds one rating row's state: the criterion type, its display title, the numeric value, and a
 * label kept in step with that value through TextHelper.formatFloat.
 */
package app.rating;

import android.content.Context;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.core.model.RatingType;

import app.util2.TextHelper;

public class RatingItem {
    public String label;
    public Rating rating;
    public String title;
    public RatingType type;
    public float value;

    public RatingItem(Context context, RatingType t, float v) {
        this.title = t.getTitle(context);
        this.type = t;
        this.value = v;
        this.label = TextHelper.formatFloat(v);
    }

    /**
     * A null rating leaves value and label unchanged; otherwise the value becomes the rating's
     * average and the label is reformatted from it.
     */
    public void applyRating(Rating r) {
        if (r != null) {
            this.value = r.getAverage();
            this.label = TextHelper.formatFloat(this.value);
        }
    }
}
