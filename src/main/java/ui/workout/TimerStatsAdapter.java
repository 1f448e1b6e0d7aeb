/*
 * Shows workout metric entries as text rows, each with an icon chosen by its metric type. The
 * constructor keeps the given list as the adapter's items. It tints seven icons once, with the
 * theme's primary color or the app's primary color when no theme applies, so binding only picks a
 * ready drawable. Each icon instance is shared by every row of its type.
 */
package ui.workout;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import de.aiFitness.R;
import de.lorletec.databinding.FragmentHomeContentTimerGfitItemBinding;

import java.util.List;

import app.callback.ThemeStyle;
import app.paging.RecyclerAdapterHelper;
import androidx.annotation.Keep;
import app.util2.ViewTints;
import app.workout.MetricEntry;

public class TimerStatsAdapter extends RecyclerAdapterHelper.BindingQuickAdapter<MetricEntry, TimerStatsAdapter.TimerStatsViewHolder> {

    private final Drawable clockIcon;
    private final Drawable distanceIcon;
    private final Drawable caloriesIcon;
    private final Drawable stepsIcon;
    private final Drawable heartRateIcon;
    private final Drawable paceIcon;
    private final Drawable runIcon;

    public TimerStatsAdapter(Context context, ThemeStyle theme, List<MetricEntry> items) {
        // The list is stored directly rather than copied.
        this.items = items;

        int color;
        // Themed screens use the theme's primary color; otherwise the color resource named primary
        // is used.
        if (theme.isThemed()) {
            color = theme.getPrimaryColor();
        } else {
            color = ContextCompat.getColor(context, R.color.primary);
        }

        clockIcon = loadTintedIcon(R.drawable.ic_clock_coockpit, context, color);
        distanceIcon = loadTintedIcon(R.drawable.ic_distance, context, color);
        caloriesIcon = loadTintedIcon(R.drawable.ic_calories, context, color);
        stepsIcon = loadTintedIcon(R.drawable.ic_steps, context, color);
        heartRateIcon = loadTintedIcon(R.drawable.ic_hearth_rate, context, color);
        paceIcon = loadTintedIcon(R.drawable.ic_pace, context, color);
        runIcon = loadTintedIcon(R.drawable.ic_run, context, color);
    }

    private Drawable loadTintedIcon(int iconRes, Context context, int color) {
        Drawable icon = ViewTints.getTintedDrawableById(iconRes, context, color);
        // Bounds are required because bindData uses setCompoundDrawablesRelative, which draws a
        // drawable at its own bounds; without them the icon would have zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return icon;
    }

    public class TimerStatsViewHolder extends RecyclerAdapterHelper.BindingQuickAdapter.DataBindingViewHolder<FragmentHomeContentTimerGfitItemBinding, MetricEntry> {

        @Keep
        public TimerStatsViewHolder(FragmentHomeContentTimerGfitItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(MetricEntry item) {
            binding.timerText.setText(item.name);
            switch (item.type) {
                case duration: {
                    binding.timerText.setCompoundDrawablesRelative(clockIcon, null, null, null);
                    return;
                }
                case distance: {
                    binding.timerText.setCompoundDrawablesRelative(distanceIcon, null, null, null);
                    return;
                }
                case calories: {
                    binding.timerText.setCompoundDrawablesRelative(caloriesIcon, null, null, null);
                    return;
                }
                case steps: {
                    binding.timerText.setCompoundDrawablesRelative(stepsIcon, null, null, null);
                    return;
                }
                case hr: {
                    binding.timerText.setCompoundDrawablesRelative(heartRateIcon, null, null, null);
                    return;
                }
                case pace: {
                    binding.timerText.setCompoundDrawablesRelative(paceIcon, null, null, null);
                    return;
                }
                case speed: {
                    binding.timerText.setCompoundDrawablesRelative(runIcon, null, null, null);
                    return;
                }
                // Types without an icon clear all compound drawables, so a reused holder does not
                // keep the icon of an earlier row.
                default: {
                    binding.timerText.setCompoundDrawablesRelative(null, null, null, null);
                    return;
                }

            }
        }
    }
}
