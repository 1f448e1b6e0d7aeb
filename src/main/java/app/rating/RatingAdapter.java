/*
 * Shows and edits a fixed set of rating criteria, one row per RatingType value, each with a title,
 * a star bar and a formatted value label. Values arrive either as detailed averages through
 * setRatingDetailed or as plain criteria numbers through applyRatingValues, and a user's change on
 * a bar is written straight back into that row's RatingItem. collectRatings reads the rows back
 * into a new RatingCriteria as rounded whole numbers. Row positions follow the declaration order
 * of RatingType, since the constructor adds one item per value in that order.
 */
package app.rating;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.paging.RecyclerAdapterHelper;
import app.util2.TextHelper;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingCriteria;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.core.model.RatingType;

import java.util.ArrayList;

public class RatingAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<RatingItem, RatingAdapter.RatingViewHolder> {
    /**
     * Last detailed rating applied; an equal object passed again to setRatingDetailed is skipped
     * entirely.
     */
    private RatingDetailed rating;

    public RatingAdapter(Context context, RatingDetailed ratingDetailed, int layout) {
        super(layout);
        // Every row starts at 0 with its formatted label before any server data is applied.
        this.items = new ArrayList(RatingType.values().length);
        for (RatingType t : RatingType.values()) {
            this.items.add(new RatingItem(context, t, 0.0f));
        }
        // Passing false skips notifyDataSetChanged during construction; a null argument leaves
        // every row at 0.
        setRatingDetailed(ratingDetailed, false);
    }

    public class RatingViewHolder extends RecyclerAdapterHelper.BaseViewHolder {
        private final RatingBar ratingBar;
        private final TextView titleView;
        private final TextView valueView;

        public RatingViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            ratingBar = itemView.findViewById(R.id.rate);
            valueView = itemView.findViewById(R.id.value);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Only user changes are handled; the programmatic setRating in onBindItem also
                    // fires this listener with fromUser false, and ignoring it keeps rebinding
                    // from looping.
                    if (fromUser) {
                        int pos = RatingViewHolder.this.getAdapterPosition();
                        // A negative position means the holder is not tied to an adapter row at
                        // the moment, so there is no item to update.
                        if (pos < 0) {
                            return;
                        }
                        RatingItem item = RatingAdapter.this.items.get(pos);
                        item.value = rating;
                        item.label = TextHelper.formatFloat(rating);
                        // Rebinding refreshes the value label, since the bar already shows the new
                        // rating; for example a drag to 3.5 stores value 3.5 and a label made by
                        // formatFloat(3.5).
                        RatingAdapter.this.notifyItemChanged(pos);
                    }
                }
            });
        }
    }

    @Override
    public RatingViewHolder createViewHolderWithView(View view, int viewType) {
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindItem(RatingViewHolder viewHolder, int i, RatingItem item) {
        viewHolder.titleView.setText(item.title);
        viewHolder.valueView.setText(item.label);
        viewHolder.ratingBar.setRating(item.value);
    }

    /**
     * Overwrites each row's value from the matching criteria getter through intValue, which drops
     * any fractional part, then reformats the label. Null criteria changes nothing; refresh
     * decides whether the whole list is redrawn. A row type without a case keeps its value but
     * still gets its label rebuilt.
     */
    public void applyRatingValues(RatingCriteria ratingCriteria, boolean refresh) {
        if (ratingCriteria != null) {
            for (RatingItem item : this.items) {
                switch (item.type) {
                    case recommendation:
                        item.value = ratingCriteria.getRecommendation().intValue();
                        break;
                    case personal_suppport:
                        item.value = ratingCriteria.getPersonal().intValue();
                        break;
                    case accessibility_parking:
                        item.value = ratingCriteria.getAccessibility().intValue();
                        break;
                    case price_value:
                        item.value = ratingCriteria.getPrice().intValue();
                        break;
                    case cleanliness:
                        item.value = ratingCriteria.getCleanliness().intValue();
                        break;
                    case atmosphere:
                        item.value = ratingCriteria.getAtmosphere().intValue();
                        break;
                    case general_impression:
                        item.value = ratingCriteria.getImpression().intValue();
                        break;
                }
                item.label = TextHelper.formatFloat(item.value);
            }
            if (refresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when the argument is null or equals the rating already stored; otherwise it
     * keeps the new object and passes to applyRating only rows whose incoming Rating differs from
     * item.rating.
     */
    public void setRatingDetailed(RatingDetailed ratingDetailed, boolean refresh) {
        if (ratingDetailed != null && !ratingDetailed.equals(this.rating)) {
            this.rating = ratingDetailed;
            boolean updateUI = false;
            for (RatingItem item : this.items) {
                Rating rating;
                // items whose rating did not change are skipped
                switch (item.type) {
                    case recommendation:
                        // Each case skips the row when both sides are null or when item.rating
                        // equals the incoming value, and goes on when exactly one side is null or
                        // they differ. A null incoming value still reaches applyRating, which then
                        // leaves the row as it is, yet it counts as an update.
                        if ((item.rating == null || item.rating.equals(ratingDetailed.recommendation)) && (item.rating != null || ratingDetailed.recommendation == null)) {
                            continue;
                        }
                        rating = ratingDetailed.recommendation;
                        break;
                    case personal_suppport:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.personal)) && (item.rating != null || ratingDetailed.personal == null)) {
                            continue;
                        }
                        rating = ratingDetailed.personal;
                        break;
                    case accessibility_parking:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.accessibility)) && (item.rating != null || ratingDetailed.accessibility == null)) {
                            continue;
                        }
                        rating = ratingDetailed.accessibility;
                        break;
                    case price_value:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.price)) && (item.rating != null || ratingDetailed.price == null)) {
                            continue;
                        }
                        rating = ratingDetailed.price;
                        break;
                    case cleanliness:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.cleanliness)) && (item.rating != null || ratingDetailed.cleanliness == null)) {
                            continue;
                        }
                        rating = ratingDetailed.cleanliness;
                        break;
                    case atmosphere:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.atmosphere)) && (item.rating != null || ratingDetailed.atmosphere == null)) {
                            continue;
                        }
                        rating = ratingDetailed.atmosphere;
                        break;
                    case general_impression:
                        if ((item.rating == null || item.rating.equals(ratingDetailed.impression)) && (item.rating != null || ratingDetailed.impression == null)) {
                            continue;
                        }
                        rating = ratingDetailed.impression;
                        break;
                    // Row types without a case are never updated and never trigger a refresh.
                    default:
                        continue;
                }
                item.applyRating(rating);
                updateUI = true;
            }
            // The list is redrawn only if at least one row reached applyRating and the caller
            // asked for a refresh.
            if (updateUI && refresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a fresh RatingCriteria from the current row values with Math.round, so 3.5 becomes 4
     * and 2.4 becomes 2. Criteria fields with no matching row keep whatever the RatingCriteria
     * constructor gives them.
     */
    public RatingCriteria collectRatings() {
        RatingCriteria ratingCriteria = new RatingCriteria();
        for (RatingItem item : this.items) {
            switch (item.type) {
                case recommendation:
                    ratingCriteria.recommendation = Math.round(item.value);
                    break;
                case personal_suppport:
                    ratingCriteria.personal = Math.round(item.value);
                    break;
                case accessibility_parking:
                    ratingCriteria.accessibility = Math.round(item.value);
                    break;
                case price_value:
                    ratingCriteria.price = Math.round(item.value);
                    break;
                case cleanliness:
                    ratingCriteria.cleanliness = Math.round(item.value);
                    break;
                case atmosphere:
                    ratingCriteria.atmosphere = Math.round(item.value);
                    break;
                case general_impression:
                    ratingCriteria.impression = Math.round(item.value);
                    break;
                default:
                    continue;
            }
        }
        return ratingCriteria;
    }
}
