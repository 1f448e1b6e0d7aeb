/*
 * Shows live cardio workout figures reported by a TrainingServiceClient and plots heart rate on a
 * bar chart whose entries are coloured by heart-rate zone. Each metadata callback stores the
 * latest values and then updates the text views, the chart and the play/finish controls, in that
 * order. Activating the block binds the controller and deactivating it unbinds it; onReady and
 * reset clear all values and hide the chart. bindViews must run before any chart work, because it
 * creates the chart helper and reads the stored max heart rate. Subclasses supply layout-specific
 * setup, the MET value and the message key.
 */
package de.lorletec.ui.importData.blocks

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.charts.BarChartHelper
import app.barchart.ChartDataSet
import app.barchart.isChartEmpty
import com.github.mikephil.charting.data.CandleEntry as ChartEntry
import com.charts.BarChartCompat
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import de.lorletec.ui.profile.edit.HrSensorSearchFragment
import app.livedata.ChangeObserver
import app.livedata.SingleEventViewModel
import app.workout3.ActivitySummary
import app.nav.PreferenceStore
import app.camera2.CaptureMetadataListener
import app.camera2.HeartRateListener
import app.config2.DurationFormat
import app.util2.TextHelper
import app.util2.ViewTints
import app.callback.UserSettings2
import app.util.setGone
import app.util.setVisible
import java.util.Locale

abstract class CardioChartBlock constructor(
    val fragment: Fragment,
    prefs: PreferenceStore,
    settings: UserSettings2,
    parent: ViewGroup?, layoutInflater: LayoutInflater?,
    @LayoutRes layout: Int, @IdRes contentImageRes: Int,
    private val callback: TimerContentBase.Callbacks,
    titleView: TextView?, iconView: ImageView?
) : TimerContentBase(
    fragment.resources, prefs, settings, parent, layoutInflater, layout, contentImageRes, callback, titleView, iconView
), CaptureMetadataListener, HeartRateListener {

    companion object {
        private val DEBUG = false
    }


    /**
     * Created during construction with this block as both listeners, so the fragment must already
     * be attached to an activity, since requireActivity throws otherwise.
     */
    protected val controller: TrainingServiceClient =
            TrainingServiceClient(fragment.requireActivity(), this, this)


    protected var workoutTypeView: TextView? = null
        private set
    private var playButton: View? = null
    private var finishButton: MaterialButton? = null
    private var timerButton: MaterialButton? = null
    private var durationView: TextView? = null
    private var caloriesView: TextView? = null
    private var distanceView: TextView? = null
    private var wattsView: TextView? = null
    private var speedView: TextView? = null
    private var rpmView: TextView? = null
    private var paceView: TextView? = null

    private var bpmView: TextView? = null
    private var bpmMaxView: TextView? = null
    private var bpmMaxSetView: View? = null
    private var bpmCurrentView: TextView? = null

    private var hrConnectView: View? = null
    private var chartView: BarChartCompat? = null

    // workout data received via CaptureMetadataListener
    private var durationMillis = 0L
    private var distanceMeters = 0f
    private var heartRate = 0f
    /**
     * Filled from user settings in bindViews; every zone threshold in setupChart is a fraction of
     * it.
     */
    private var maxBpm: Int = 0
    private var watts = 0
    private var speedKph = 0f
    private var rpm = 0
    private var pacePerKm = 0f
    private var idleTint: ColorStateList? = null

    // running dots with color per zone
    private var hrZoneColors: Map<Float, Int>? = null
    private val zoneGreen: Int = Color.parseColor("#00FF00")
    private val zoneLightGreen: Int = Color.parseColor("#7bff00")
    private val zoneYellow: Int = Color.parseColor("#FBFB00")
    private val zoneOrange: Int = Color.parseColor("#ff9d00")
    private val zoneRed: Int = Color.parseColor("#FF0000")

    private var chart: BarChartHelper? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set before the controller confirms a start or pause, then corrected by the controller's
     * result or by onStateChanged.
     */
    private var running = false

    // HR SENSOR VIA bluetooth
    private val viewModel: SingleEventViewModel<String> by fragment.activityViewModels<SingleEventViewModel<String>>()

    /**
     * Values are stored first, because updateViews, setupChart and updateControls all read the
     * fields rather than the parameters.
     */
    override fun onFrameMetadata(
        durationMillis: Long,
        speedKph: Float,
        wattage: Int,
        totalEnergyKcals: Float,
        distance: Float,
        pacePerKm: Float,
        rpm: Int,
        heartRate: Float
    ) {
        this.durationMillis = durationMillis
        this.distanceMeters = distance
        this.pacePerKm = pacePerKm
        this.speedKph = speedKph
        this.rpm = rpm
        this.watts = wattage
        this.heartRate = heartRate

        updateViews()
        setupChart(heartRate)
        updateControls()
    }

    override fun refreshContent() {
        updateViews()
        updateControls()
        refreshExtra()
    }

    abstract fun setupViews()

    abstract fun refreshExtra()

    override fun setActive(set: Boolean) {
        // Returns early when the toggle already matches the requested state, so the controller is
        // not bound or unbound twice for the same state.
        if(primaryToggle.isSelected == set) return
        super.setActive(set)
        if (set) {
            controller.bindAsync()
        } else {
            controller.unbind()
        }
    }


    override fun bindViews(view: View?) {
        super.bindViews(view)
        workoutTypeView = view?.findViewById(R.id.workout_type)

        playButton = view?.findViewById(R.id.play)

        finishButton = view?.findViewById(R.id.finish)
        durationView = view?.findViewById(R.id.duration)
        distanceView = view?.findViewById(R.id.distance)
        wattsView = view?.findViewById(R.id.watt)
        speedView = view?.findViewById(R.id.speed)
        rpmView = view?.findViewById(R.id.rpm)
        paceView = view?.findViewById(R.id.pace)
        caloriesView = view?.findViewById(R.id.calories)


        bpmView = view?.findViewById(R.id.bpm)
        bpmMaxView = view?.findViewById(R.id.bpm_max)
        bpmMaxSetView = view?.findViewById(R.id.bpm_max_set)
        bpmCurrentView = view?.findViewById(R.id.bpm_current)

        hrConnectView = view?.findViewById(R.id.hr_connect)

        chartView = view?.findViewById<BarChartCompat>(R.id.chart)

        timerButton = view?.findViewById(R.id.timer)

        // Must run after the lookups above, because it tints views that were just found.
        setupSensors()

        // set up listeners
        bpmMaxSetView?.setOnClickListener { onBpmMaxSetClick(it) }

        timerButton?.setOnClickListener { onTimerClick(it) }

        playButton?.setOnClickListener { onPlayClick(it) }

        finishButton?.setOnClickListener { onFinishClick(it) }

        hrConnectView?.setOnClickListener { onHrConnectClick(it) }

        setupViews()
        maxBpm = userSettings.workoutData.maxHeartRate
        // The layout must contain R.id.chart; a null view or a missing chart throws here.
        initChart(chartView!!)
    }

    private fun setupSensors() {
        // apply the theme to the header views when a custom theme is active
        if (userSettings.themeStyle.isThemed) {
            if (TimerContentBase.isAiFitness) {
                userSettings.themeStyle.applyPrimaryTint(workoutTypeView, playButton)
            } else {
                userSettings.themeStyle.applyPrimaryTint(workoutTypeView, playButton, timerButton, shareButton)
            }
        }
        // Used as the finish button's background while no duration has been recorded.
        idleTint = ColorStateList.valueOf(Color.LTGRAY)
    }

    private fun onTimerClick(view: View) {
        listener.onRefresh()
    }

    private fun updateTargetLine(hr: Float) {
        // CandleEntry arguments are x, high, low, open and close; for hr 150 this gives x 0, high
        // 145 and 5 for the other three.
        val targetLine = ChartEntry(0f, (hr - 5), 5f, 5f, 5f)
        chart?.setData(ChartDataSet(4, listOf(targetLine)) { findZoneColor(it) })
    }

    // color dots in arrayList according to the hr zones.
    private fun findZoneColor(hr: Float): Int {
        // returns 0 if it cant be found
        return hrZoneColors?.filterKeys{ hr <= it}?.map { it.value }?.firstOrNull() ?: 0
    }

    private fun onPlayClick(view: View) {
        if (!running) {
            startWorkout()
        } else {
            stopWorkout()
        }
        // Refreshes the UI right away from the optimistic running flag, before the controller
        // answers.
        updateViews()
        updateControls()
    }

    private fun onFinishClick(view: View) {
        val avg = controller.getAverageData()
        // A message is sent only when the controller has averaged data with a positive timestamp.
        if (avg != null && avg.timestamp > 0) {
            callback.onMessage(getMessageKey(), getCalories(), avg)
        }
    }

    private fun onHrConnectClick(view: View) {
        // A new observer is registered on each click; an empty sensor id is ignored, otherwise the
        // button is disabled and the controller connects to that sensor.
        viewModel.observe(fragment, object : ChangeObserver<String> {
            override fun onChanged(value: String): Boolean {
                if (!value.isNullOrEmpty()) {
                    hrConnectView?.isClickable = false
                    controller.connectHeartRate(value)
                }
                return true
            }
        })
        HrSensorSearchFragment.show(fragment.childFragmentManager)
    }

    private fun onBpmMaxSetClick(view: View) {
        listener.onCalendar()
    }

    private fun startWorkout() {
        running = true
        // If resuming fails, the flag is rolled back and the play icon is redrawn.
        controller.resume {
            if (!it) {
                running = false
                updateControls()
            }
        }
    }

    private fun stopWorkout() {
        running = false
        controller.pause {
            if (!it) {
                running = true
                updateControls()
            }
        }
    }

    override fun onReady() {
        if (DEBUG) Log.d("DBG.CardioChartBlock", "onBeaconsServiceStopped: ")
        // The service has stopped, so the controller is unbound and every displayed value is
        // cleared.
        controller.unbind()
        resetWorkout()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if (DEBUG) Log.d("DBG.CardioChartBlock", "onHrSensorConnected: $enabled")
        setHrConnected(enabled)
    }

    override fun onStateChanged(running: Boolean, isPause: Boolean) {
        this.running = running
        updateControls()
    }

    private fun setupChart(hr: Float) {
        // A zero reading is treated as no data, so the chart stays hidden until a real value
        // arrives.
        if (hr == 0f) return
        // Once the chart holds data, later readings are only appended; the zone map and target
        // entry are set just once.
        if (!isChartEmpty(chart)) {
            if (DEBUG) Log.d(
                "DBG.CardioChartBlock",
                "setupChart:addEntry HR: $hr duration: $durationView"
            )
            chart?.addEntry(hr)
            return
        }

        setVisible(chartView)


        val hrMax = maxBpm

        // For maxBpm 190 the thresholds are 114, 133, 152, 171 and 190.
        val hr60 = hrMax * 0.6f // for zone control
        val hr70 = hrMax * 0.7f
        val hr80 = hrMax * 0.8f
        val hr90 = hrMax * 0.9f
        val hr100 = hrMax * 1.0f

        hrZoneColors = mapOf(
            hr60 to zoneGreen,
            hr70 to zoneLightGreen,
            hr80 to zoneYellow,
            hr90 to zoneOrange,
            hr100 to zoneRed
        )
        updateTargetLine(hr)
    }

    /**
     * A connected sensor turns the button red and blocks further taps; disconnecting restores the
     * translucent tint and makes it tappable again.
     */
    private fun setHrConnected(connected: Boolean) {
        if (connected) {
            hrConnectView?.isClickable = false
            ViewTints.setBackgroundColorTint(Color.RED, hrConnectView)
        } else {
            hrConnectView?.isClickable = true
            ViewTints.setBackgroundColorTint(Color.parseColor("#66000000"), hrConnectView)
        }
    }

    private fun updateControls() {
        val dynamicPlayButton = playButton

        if (dynamicPlayButton is MaterialButton) {
            if (running) {
                dynamicPlayButton.setIconResource(R.drawable.ic_pause_no_padding)
            } else {
                dynamicPlayButton.setIconResource(R.drawable.ic_play_no_padding)
            }
        }

        // Finishing is possible only once some duration has been recorded; otherwise the button is
        // disabled and greyed.
        if (durationMillis > 0L) {
            finishButton?.isEnabled = true
            finishButton?.backgroundTintList = userSettings.styler.tintList
        } else {
            finishButton?.isEnabled = false
            finishButton?.backgroundTintList = idleTint
        }
    }

    private fun initChart(barChart: BarChartCompat) {
        chart = BarChartHelper(barChart)
        // The fixed value of 230 does not depend on maxBpm.
        chart?.setMaxValue(230f)
    }

    protected fun updateViews() {
        // While the fragment is hidden the fields keep their values and are shown on the next
        // refresh.
        if (!fragment.isVisible) return
        durationView?.text = DurationFormat.formatHms(durationMillis.toFloat())
        distanceView?.text = ActivitySummary.formatFloat(distanceMeters)
        wattsView?.text = watts.toString()
        speedView?.text = ActivitySummary.formatOneDecimal(speedKph)
        rpmView?.text = rpm.toString()
        paceView?.text = DurationFormat.formatDuration(pacePerKm)
        caloriesView?.text = formatCalories()
        updateBpmViews()
    }


    private fun updateBpmViews() {
        // heart rate
        val currentHeartRate = String.format(Locale.ROOT, "%.0f", heartRate)
        bpmView?.text = currentHeartRate // stats
        bpmCurrentView?.text = currentHeartRate // hr mini label
        bpmMaxView?.text = userSettings.workoutData.maxHeartRate.toString()
        // set stored value
        bpmMaxView?.text = maxBpm.toString()
        TextHelper.underlineText(bpmMaxView)
    }

    fun reset() {
        // Tracking stops at the controller before the local values are cleared.
        controller.stopTracking()
        resetWorkout()
    }

    private fun resetWorkout() {
        // resets all values and the chart
        durationMillis = 0L
        distanceMeters = 0f
        heartRate = 0f
        watts = 0
        speedKph = 0f
        rpm = 0
        pacePerKm = 0f
        chart?.clear()
        setGone(chartView)
        // Clearing running makes updateControls show the play icon.
        running = false         // Always show START when idle
        setHrConnected(false)
        updateViews()
        updateControls()
    }

    private fun formatCalories() = String.format(Locale.ROOT, "%d", getCalories())

    /**
     * Combines the latest stored weight, the subclass MET value and the elapsed duration through
     * DurationFormat.calcEnergy.
     */
    fun getCalories(): Int {
        val kg = userSettings.user.latestWeight.weight()
        return DurationFormat.calcEnergy(kg, getMetValue(), durationMillis)
    }

    abstract fun getMetValue(): Float
    abstract fun getMessageKey(): String
}
