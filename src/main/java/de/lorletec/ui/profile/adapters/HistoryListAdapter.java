/*
 * Shows a history of body measurements as a list whose first row is a header, followed by one
 * striped row per measurement. The constructor copies the list and puts an empty placeholder at
 * index 0 for the header. It then scans the real entries to publish a minimum and a span for
 * weight, fat-free mass, muscle mass and body-fat percentage, which callers can use to scale
 * values. getItemViewType and getLayoutResId together give position 0 the header layout and every
 * other position the line layout.
 */
package de.lorletec.ui.profile.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import app.feed.EventDateUtils;
import app.model3.BodyScale;

import de.aiFitness.R;

import java.util.ArrayList;

import app.paging.RecyclerAdapterHelper;

public class HistoryListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<BodyScale, HistoryListAdapter.ViewHolder> {

    /**
     * These are the minimum and span per metric over the real entries. With an empty input no
     * entry is scanned, so each minimum stays Float.MAX_VALUE and each span is Float.MIN_VALUE
     * minus Float.MAX_VALUE.
     */
    public float minWeight;
    public float freeFatMassRange;
    public float minFreeFatMass;
    public float minMuscleMass;
    public float weightRange;
    public float muscleMassRange;
    public float minBodyFat;
    public float bodyFatRange;

    public HistoryListAdapter(ArrayList<BodyScale> scales) {
        super(R.layout.view_bodycheck_history_line);
        // The list is copied so the insert below leaves the caller's list unchanged.
        this.items = new ArrayList<>(scales);
        // Every measurement's index is one higher than in scales, which is why the scan starts at
        // 1.
        this.items.add(0, new BodyScale()); // placeholder row at position 0

        minWeight = Float.MAX_VALUE;
        minFreeFatMass = Float.MAX_VALUE;
        minMuscleMass = Float.MAX_VALUE;
        minBodyFat = Float.MAX_VALUE;

        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so each
        // maximum starts just above zero.
        float maxWeight = Float.MIN_VALUE;
        float maxFreeFatMass = Float.MIN_VALUE;
        float maxMuscleMass = Float.MIN_VALUE;
        float maxBodyFat = Float.MIN_VALUE;
        for (int i = 1; i < items.size(); i++) {
            BodyScale scale = items.get(i);
            if (scale.weight < minWeight) minWeight = scale.weight;
            if (scale.weight > maxWeight) maxWeight = scale.weight;
            if (scale.free_fat_mass < minFreeFatMass) minFreeFatMass = scale.free_fat_mass;
            if (scale.free_fat_mass > maxFreeFatMass) maxFreeFatMass = scale.free_fat_mass;
            if (scale.skeletal_muscle_mass < minMuscleMass)
                minMuscleMass = scale.skeletal_muscle_mass;
            if (scale.skeletal_muscle_mass > maxMuscleMass)
                maxMuscleMass = scale.skeletal_muscle_mass;
            if (scale.percentage_body_fat < minBodyFat)
                minBodyFat = scale.percentage_body_fat;
            if (scale.percentage_body_fat > maxBodyFat)
                maxBodyFat = scale.percentage_body_fat;
        }

        // For example, weights 70, 72 and 75 give minWeight 70 and weightRange 5. A single weight
        // of 70 gives weightRange 70, with minWeight staying 70.
        weightRange = (maxWeight == minWeight) ? maxWeight : maxWeight - minWeight;
        freeFatMassRange = (maxFreeFatMass == minFreeFatMass) ? maxFreeFatMass : maxFreeFatMass
            - minFreeFatMass;
        // For muscle mass and body fat, an equal minimum and maximum also halves the minimum. One
        // muscle reading of 30 gives muscleMassRange 30 and minMuscleMass 15. Weight and fat-free
        // mass keep their minimum unchanged.
        if (maxMuscleMass == minMuscleMass) {
            muscleMassRange = maxMuscleMass;
            minMuscleMass = minMuscleMass / 2;
        } else muscleMassRange = maxMuscleMass - minMuscleMass;
        if (maxBodyFat == minBodyFat) {
            bodyFatRange = maxBodyFat;
            minBodyFat = minBodyFat / 2;
        } else bodyFatRange = maxBodyFat - minBodyFat;
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 marks the header row, and all other positions use type 0.
        return position == 0 ? 1000 : 0;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return viewType == 0 ? R.layout.view_bodycheck_history_line : R.layout.view_bodycheck_history_header;
    }


    public static class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {

        private final ColorDrawable background;

        TextView titleView;

        @Keep
        public ViewHolder(final View itemView) {
            super(itemView);
            // Each holder creates one stripe drawable and reuses it on every bind.
            background = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.secondary_background));
            this.titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(BodyScale item, int position) {
            // Position 0 is the header, and its item is the empty placeholder, so nothing is bound
            // there.
            if (position > 0) {
                this.titleView.setText(EventDateUtils.formatDateTime(item.created));
                // Even positions get the secondary background and odd ones none. Setting null
                // matters, because a recycled holder may still show the stripe.
                if (position % 2 == 0) {
                    this.itemView.setBackground(background);
                } else {
                    this.itemView.setBackground(null);
                }
            }
        }
    }
}
