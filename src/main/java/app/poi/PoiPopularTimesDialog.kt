/*
 * Shows today's popular times for a point of interest in a bottom sheet, as an hourly bar chart
 * with the current hour picked out. onViewCreated sets up the chart, colors and day subtitle, then
 * starts a job that hands a current-utilization value and an hourly list to handleLoadedTimes.
 * That method builds two bar groups, one for the hourly bars and one single bar at the current
 * hour. It also installs an x-axis renderer that draws a label, icon and connector line above the
 * current bar. The label is drawn only once barBounds has been filled by a delayed updateBarBounds
 * call.
 */
package app.poi

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import app.barchart.BarGroup
import app.barchart.ChartHelper
import app.callback.UserSettings2
import app.chart.IndexLabelFormatter
import app.eventindex.BooleanConstants
import app.ui.InjectedBottomSheetFragment
import app.util.ContextDimensions
import app.util.setGone
import app.util.setVisible
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.MPPointF
import de.aiFitness.R
import de.lorletec.core.jobs.poi.PoiPopularTimesJob
import de.lorletec.databinding.PoiPopularTimesDialogBinding
import de.lorletec.view.TypefaceCache
import java.util.ArrayList
import java.util.Calendar

class PoiPopularTimesDialog: InjectedBottomSheetFragment<PoiPopularTimesDialogBinding>() {

    lateinit var settings: UserSettings2

    /**
     * Read only once in onViewCreated, so bar coloring, the highlighted bar's position and the
     * label text stay on that hour while the sheet is open.
     */
    private var currentHour: Int = 0
    private var barColor: Int = 0
    private var pastBarColor: Int = 0
    private var futureBarColor: Int = 0
    private var chartHelper: ChartHelper? = null
    private var hourlyValues: List<Float>? = null
    /**
     * -1 together with a null hourlyValues means nothing has loaded yet, so the first result never
     * matches the equality check in handleLoadedTimes and is always drawn.
     */
    private var utilization: Float = -1f
    /**
     * Stays an empty rect until updateBarBounds runs, which is why the renderer checks left and
     * right for zero.
     */
    private var barBounds: RectF = RectF()

    override fun getScreenName(): String = "Gym Popular Times Dialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        chartHelper = ChartHelper(binding.hours).apply {
            setDescription("")
            setupChart()
            setupAxes()
        }

        binding.hours.xAxis?.apply {
            setDrawGridLines(false)
            setTextSize(14f)
            setTypeface(TypefaceCache.SANS_SERIF_MEDIUM)
        }
        binding.hours.setExtraTopOffset(22f)

        chartHelper?.setXAxisFormatter(IndexLabelFormatter(getString(R.string.hour_short_uhr)))
        // Starts at a third of the screen height and grows to two thirds once real data arrives in
        // handleLoadedTimes.
        binding.root.layoutParams.height = (ContextDimensions.screenHeightFragment(this) * 0.33).toInt()

        barColor = settings.styler.primaryColor
        if (BooleanConstants.altColorScheme) {
            barColor = settings.colorScheme().mainColor()
        }
        // Both tints are blended from the un-darkened base color, so they must be computed before
        // barColor is darkened on the next lines.
        pastBarColor = androidx.core.graphics.ColorUtils.blendARGB(barColor, Color.WHITE, 0.25f)
        futureBarColor = androidx.core.graphics.ColorUtils.blendARGB(barColor, Color.WHITE, 0.66f)
        // The darkened color is used for the current-hour bar and as the icon tint. Future bars
        // (66% white) come out lighter than past bars (25% white).
        barColor = androidx.core.graphics.ColorUtils.blendARGB(barColor, Color.BLACK, 0.1f)

        binding.subTitle.text = getDayName()

        loadPopularTimes()
    }

    private fun drawHighlight(canvas: Canvas, paint: Paint, currentHour: Int) {

        val viewPort = binding.hours.viewPortHandler
        // A copy is used because drawValueLabel changes textAlign, and changing the renderer's own
        // axis label paint would shift every hour label.
        val labelPaint = Paint(paint).apply { isUnderlineText = true }

        val connectorPaint = Paint().apply {
            color = Color.BLACK
            strokeWidth = ContextDimensions.dpToPxFloatFragmentInt(this@PoiPopularTimesDialog, 1)
        }

        val icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_users_3_no_padding)
        val iconWidth = icon?.intrinsicWidth ?: 0
        val textLabel = buildLabelText(currentHour)
        val labelX = barBounds.centerX()
        // Places the label baseline 8dp above the chart content, inside the 22f extra top offset
        // set in onViewCreated.
        val labelY = viewPort.contentTop() - ContextDimensions.dpToPxFloatFragmentInt(this@PoiPopularTimesDialog, 8)
        val lineOffset = ContextDimensions.dpToPxIntFragment(this@PoiPopularTimesDialog, 4)

        val labelRect = drawValueLabel(
            canvas,
            textLabel,
            iconWidth,
            labelX,
            labelY,
            labelPaint,
            viewPort.contentLeft(),
            viewPort.contentRight(),
        )

        // The line runs from just below the label baseline down to just above the current bar's
        // top, with a lineOffset gap at each end.
        drawConnector(canvas, labelX, barBounds.top, labelY, connectorPaint, lineOffset)
        drawIcon(canvas, icon, labelRect, lineOffset)
    }

    private fun drawIcon(
        canvas: Canvas,
        icon: Drawable?,
        labelRect: RectF,
        offsetY: Int,
    ) {
        if (icon == null) return

        icon.setTint(barColor)
        val restoreCount = canvas.save()
        var x = labelRect.left
        // The icon sits to the left of the text rect, with the vertical offset reused as the
        // horizontal gap. For example, rect.left 30, icon width 20 and offset 4 give x = 6.
        x -= (icon.intrinsicWidth + offsetY).toFloat()
        try {
            icon.setBounds(
                x.toInt(),
                labelRect.top.toInt(),
                (x + icon.intrinsicWidth).toInt(),
                labelRect.bottom.toInt(),
            )
            icon.draw(canvas)
        } finally {
            canvas.restoreToCount(restoreCount)
        }
    }

    private fun drawConnector(
        canvas: Canvas,
        x: Float,
        yMin: Float,
        yMax: Float,
        linePaint: Paint,
        offsetY: Int,
    ) {
        val topY = yMax + offsetY
        val bottomY = yMin - offsetY
        canvas.drawLine(x, topY, x, bottomY, linePaint)
    }

    private fun drawValueLabel(
        canvas: Canvas,
        textLabel: String,
        iconWidth: Int,
        labelX: Float,
        labelY: Float,
        labelPaint: Paint,
        xMin: Float,
        xMax: Float,
    ): RectF {
        // fontMetrics.top is negative, so the rect spans from above the baseline labelY down to
        // the descent below it.
        val rect = RectF(0f, labelPaint.fontMetrics.top + labelY, 0f, labelPaint.fontMetrics.bottom + labelY)
        val textWidth = labelPaint.measureText(textLabel)
        val labelWidth = textWidth + iconWidth
        val labelHalfWidth = labelWidth / 2
        var startX = labelX - labelHalfWidth
        // if label is outside available chart bounds -> move it back to view frame
        when {
            // Example: text 100 and icon 20 give labelWidth 120. With labelX 40 and xMin 10,
            // startX is -20, so the text is left-aligned from 30 to 130, leaving room for the icon
            // before it.
            startX < xMin -> {
                labelPaint.textAlign = Paint.Align.LEFT
                rect.left = xMin + iconWidth
                startX = rect.left
                rect.right = xMin + labelWidth
            }

            // Right overflow: the text ends exactly at xMax, and rect.left becomes xMax minus the
            // text width.
            startX + labelWidth > xMax -> {
                labelPaint.textAlign = Paint.Align.RIGHT
                rect.left = xMax - labelWidth + iconWidth
                startX = xMax
                rect.right = xMax
            }

            else -> {
                labelPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(textLabel, labelX, labelY, labelPaint)
                startX = labelX
                val iconHalfWidth = iconWidth / 2
                // labelHalfWidth minus iconHalfWidth equals half the text width, so the rect
                // covers exactly the centered text, and the icon is drawn left of it.
                rect.left = startX - labelHalfWidth + iconHalfWidth
                rect.right = startX + labelHalfWidth - iconHalfWidth
                return rect
            }
        }
        canvas.drawText(textLabel, startX, labelY, labelPaint)
        return rect
    }

    private fun buildLabelText(currentHour: Int): String {
        return getString(
            R.string.current_hour_descr,
            currentHour,
            getString(R.string.hour_short_uhr),
            getUtilizationText(),
        )
    }

    private fun getUtilizationText(): String {
        // Checked in order. For example, 72 falls through the first two tests and reads as busy.
        // Any value of 100 or more is overcrowded, and with no hourly values the text always reads
        // as not busy.
        return when {
            hourlyValues.isNullOrEmpty() -> getString(R.string.not_busy_utilization)
            utilization < 30 -> getString(R.string.not_busy_utilization)
            utilization < 60 -> getString(R.string.normal_utilization)
            utilization < 85 -> getString(R.string.busy_utilization) // busy
            utilization < 100 -> getString(R.string.very_busy_utilization) // very busy
            else -> getString(R.string.overcrowded)
        }
    }

    private fun getDayName(): String {
        // The else branch stands for Saturday, the only day not matched above.
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> getString(R.string.sun_long)
            Calendar.MONDAY -> getString(R.string.mon_long)
            Calendar.TUESDAY -> getString(R.string.tue_long)
            Calendar.WEDNESDAY -> getString(R.string.wed_long)
            Calendar.THURSDAY -> getString(R.string.thu_long)
            Calendar.FRIDAY -> getString(R.string.fri_long)
            else -> getString(R.string.sat_long)
        }
    }

    private fun loadPopularTimes() {
        // handleLoadedTimes gets the (utilization, hourly list) pair. The handler passed to
        // withOnFinish only hides the progress indicator.
        PoiPopularTimesJob(this).setCallback(this@PoiPopularTimesDialog::handleLoadedTimes)
            .withOnFinish(this@PoiPopularTimesDialog::handleLoadError).run()
    }

    private fun handleLoadError() {
        binding.progress.setGone()
    }

    // first item: current utilization
    private fun handleLoadedTimes(items: Pair<Float, List<Float>>) {

        if (DEBUG)
            Log.d("DBG.PoiPopularTimes", "showChart: items: $items")

        // assume 0 values means no data
        if (items.second.isEmpty() || items.second.none { it != 0f }) {
            // in case we don't have enough data -> show no data view
            binding.noData.setVisible()
            return
        }

        // List equality compares contents, so a repeat delivery of the same numbers skips
        // rebuilding the chart.
        if (hourlyValues == items.second && utilization == items.first) {
            if (DEBUG)
                Log.d("DBG.PoiPopularTimes", "showChart: cached items are the same -> skip update")
            return
        }
        binding.root.layoutParams.height = (ContextDimensions.screenHeightFragment(this) * 0.66).toInt()

        utilization = items.first
        hourlyValues = items.second

        val entries: MutableList<BarEntry> = ArrayList(items.second.size)
        // Starting from the utilization makes sure the current-hour bar also fits on the axis. For
        // example, an hourly maximum of 90 with utilization 115 gives an axis maximum of 125.
        // Otherwise the axis stays fixed at 100.
        var maxVal = items.first
        items.second.forEachIndexed { idx, v: Float ->
            entries.add(BarEntry(idx, v))
            if (v > maxVal)
                maxVal = v
        }

        if (maxVal > 100f)
            binding.hours.axisLeft.setAxisMaximum(maxVal + 10f)
        else
            binding.hours.axisLeft.setAxisMaximum(100f)

        // custom renderer that draws the current hour label above its bar
        binding.hours.apply {
            // A new renderer is set on each accepted load; it draws the normal hour labels first,
            // then the highlight on top.
            setXAxisRenderer(object : com.github.mikephil.charting.renderer.XAxisRenderer(
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.LEFT),
            ) {
                override fun drawLabels(c: Canvas, pos: Float, anchorPoint: MPPointF) {
                    super.drawLabels(c, pos, anchorPoint)
                    if (barBounds.left == 0f) return // not initialized yet
                    if (barBounds.right == 0f) return // not initialized yet
                    drawHighlight(c, mAxisLabelPaint, currentHour)
                }
            })
        }

        // Each entry's x is its list index, so the past/future coloring treats index n as hour n.
        val mainData = BarGroup(
            entries = entries,
            color = { hour, value -> barColorFor(hour, value) })
        // The current-hour bar takes its height from the utilization value, not from the hourly
        // list, and sits at the same x slot as that hour's bar.
        val currentValue = BarEntry(currentHour, utilization)
        val currentData = BarGroup(
            entries = listOf(currentValue),
            highlightColor = barColor)
        val chartData = BarData(listOf(mainData, currentData))
        chartData.setDrawValues(false)

        binding.hours.setData(chartData)

        // Bar bounds are read 100 ms after setData rather than immediately. Until then the
        // renderer skips the highlight.
        binding.hours.postDelayed({
            updateBarBounds(currentValue)
        }, 100)
    }

    private fun updateBarBounds(currentValue: BarEntry) {
        barBounds = binding.hours.getBarBounds(currentValue)
        // The redraw lets the renderer, now seeing non-zero bounds, draw the label, icon and
        // connector.
        binding.hours.invalidate()
    }

    /**
     * The current hour itself counts as future and gets the lighter color.
     */
    private fun barColorFor(hour: Int, value: Float) = if (hour < currentHour) pastBarColor else futureBarColor

    companion object {

        /**
         * Kept false, so the debug Log.d calls in handleLoadedTimes never run.
         */
        private val DEBUG = false

        fun show(fragmentManager: FragmentManager) {
            // Uses the class's simple name as the fragment tag.
            PoiPopularTimesDialog().show(fragmentManager, PoiPopularTimesDialog::class.java.simpleName)
        }
    }
}
