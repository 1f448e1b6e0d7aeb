/*
 * Holds one cockpit grid cell, made of its metric type, feature type, icon and position plus a
 * numeric value and a text label, and renders it as display text.
 */
package metric

import android.graphics.drawable.Drawable

import app.fitness.FeatureType
import app.fitness.Unit2

class MetricValue(private val type: MetricType, val featureType: FeatureType, val icon: Drawable,
                  val position: Int) {

    var value: Float = 0F
    private var label = "-"

    fun setLabel(label: String) {
        this.label = label
    }

    /**
     * Elapsed time shows the label, which is "-" until setLabel is called. Other types format
     * value: speed to one decimal and distance to two.
     */
    fun formatText(): String {
        return when (type) {
            MetricType.elapsed_time -> label
            MetricType.heart_rate -> String.format("%.0f bpm", value)
            MetricType.current_speed -> String.format("%.1f %s", value, Unit2.km_h.title)
            MetricType.resistance_level -> String.format("%.0f %s", value, "")
            MetricType.current_power -> String.format("Ø %.0f %s", value, Unit2.watt.title)
            MetricType.total_distance -> String.format("%.2f %s", value, Unit2.km.title)
        }
    }

}
