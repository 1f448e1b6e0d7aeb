/*
 * Keeps a fixed grid of six workout metric tiles, each showing a white-tinted icon above its
 * formatted value. The tiles are built once in init with a position equal to their list index, so
 * an update notifies exactly that row. updateMetrics feeds the five numeric readings by feature
 * type, while the elapsed-time tile changes only through updateTime, as text.
 */
package de.cyvifen.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.paging.RecyclerAdapterHelper
import app.util2.Equality
import app.util2.ViewTints
import app.fitness.FeatureType
import ui.CardioIds
import ui.IconIds
import ui.ImageIds
import metric.MetricType
import metric.MetricValue

class CoockpitGridAdapter(private val context: Context) : RecyclerAdapterHelper.BaseQuickAdapter<MetricValue, CoockpitGridAdapter.ViewHolder>(ImageIds.thumbnailId) {

    class ViewHolder @Keep constructor(itemView: View) : RecyclerAdapterHelper.GenericViewHolder<MetricValue>(itemView) {
        private val textView: TextView = itemView.findViewById(CardioIds.valueText)!!

        override fun bindData(item: MetricValue) {
            textView.text = item.formatText()
            // The icon goes in the top slot, and setCompoundDrawablesRelative needs the drawable's
            // bounds already set, which loadIcon does.
            textView.setCompoundDrawablesRelative(null, item.icon, null, null)
        }
    }

    /**
     * Held directly so that updateTime can reach the elapsed-time tile without searching the list.
     */
    private var timeItem: MetricValue

    init {
        items = ArrayList()
        // The last argument is the tile's position and must match the order of the adds below, 0
        // to 5, or notifyItemChanged would refresh the wrong row.
        timeItem = MetricValue(MetricType.elapsed_time, FeatureType.elapsed_time, loadIcon(IconIds.elapsedTime), 0)
        items.add(timeItem)
        items.add(MetricValue(MetricType.current_speed, FeatureType.current_speed, loadIcon(IconIds.speed), 1))
        items.add(MetricValue(MetricType.heart_rate, FeatureType.heart_rate, loadIcon(IconIds.heartRate), 2))
        items.add(MetricValue(MetricType.resistance_level, FeatureType.resistance_level_gear, loadIcon(IconIds.resistance), 3))
        items.add(MetricValue(MetricType.current_power, FeatureType.current_power_watt, loadIcon(IconIds.speed), 4))
        items.add(MetricValue(MetricType.total_distance, FeatureType.total_distance, loadIcon(IconIds.distance), 5))
    }

    private fun loadIcon(iconRes: Int): Drawable {
        return ViewTints.getTintedDrawableById(iconRes, context, Color.WHITE).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    private fun updateValue(metric: MetricValue, value: Float) {
        // An unchanged value returns early, so a repeated reading causes no redraw.
        if (metric.value == value) return
        metric.value = value
        notifyItemChanged(metric.position)
    }

    private fun updateText(metric: MetricValue, text: String) {
        val oldText = metric.formatText()
        // Compares the new text with the currently formatted text, so passing the same time string
        // twice redraws nothing.
        if (!Equality.equalStrings(oldText, text)) {
            metric.setLabel(text)
            notifyItemChanged(metric.position)
        }
    }

    fun updateMetrics(speed: Float, power: Float, resistance: Float, distance: Float, heartRate: Float) {
        for (metric in items) {
            // The elapsed-time tile falls to else and is left unchanged here.
            when (metric.featureType) {
                FeatureType.current_speed -> updateValue(metric, speed)
                FeatureType.current_power_watt -> updateValue(metric, power)
                FeatureType.resistance_level_gear -> updateValue(metric, resistance)
                FeatureType.total_distance -> updateValue(metric, distance)
                FeatureType.heart_rate -> updateValue(metric, heartRate)
                else -> {}
            }
        }
    }

    fun updateTime(timeStr: String) {
        // An empty string is ignored, so the last shown time stays on screen.
        if (timeStr.isEmpty() || items.isNullOrEmpty()) return
        updateText(timeItem, timeStr)
    }
}
