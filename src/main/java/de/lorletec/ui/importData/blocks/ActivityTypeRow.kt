/*
 * Shows a cardio block whose activity type is picked from a popup list of every ActivityType2
 * entry. The chosen type supplies the MET value and the message title to the base
 * CardioChartBlock. Clicking the workout type view opens the picker. Its pick comes back through
 * ListenerBridge to the companion's onValueChanged, which stores the type and refreshes the views.
 */
package de.lorletec.ui.importData.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import activity.ActivityType2
import app.callback.UserSettings2
import de.aiFitness.R
import app.nav.PreferenceStore
import app.selectable.PopupPicker
import app.selectable.SelectableOption

class ActivityTypeRow(fragment: Fragment,
                      prefs: PreferenceStore,
                      settings: UserSettings2,
                      layoutId: Int, rootView: ViewGroup?, inflater: LayoutInflater?,
                      callbacks: TimerContentBase.Callbacks, typeArg: TextView?, machineType: ImageView?
) : CardioChartBlock(
    fragment,
    prefs,
    settings,
    rootView,
    inflater,
    layoutId,
    R.id.cardio_root,
    callbacks,
    typeArg,
    machineType,
) {

    companion object {
        /** The popup's pick, as ListenerBridge hands it on. */
        @JvmStatic
        fun onValueChanged(owner: ActivityTypeRow, option: SelectableOption<*>?) = owner.applyActivityType(option)
    }

    // currently selected activity type
    private var activityType: ActivityType2 = ActivityType2.run

    override fun getMetValue(): Float = activityType.metValue

    /**
     * Uses the localized title, so the fragment must be attached when this is called;
     * requireContext throws otherwise.
     */
    override fun getMessageKey(): String = activityType.getTitle(fragment.requireContext())

    override fun setupViews() {
        workoutTypeView?.setOnClickListener {
            PopupPicker.showPopup(fragment, workoutTypeView, ActivityType2.entries.toList(), ListenerBridge(this) as PopupPicker.PopupActionCallback<ActivityType2>)
        }
    }

    private fun applyActivityType(vt: SelectableOption<*>?) {
        // A null option or a null value falls back to other_activity rather than keeping the
        // previous type.
        activityType = vt?.value as ActivityType2? ?: ActivityType2.other_activity
        // Refreshes the block's views and then the type label, so both show the new type.
        updateViews()
        refreshExtra()
    }

    override fun refreshExtra() {
        workoutTypeView?.text = activityType.getTitle(fragment.requireContext())
    }
    /**
     * Connects to an FTMS cardio machine
     */
    fun reconnectDevice() {
        controller.connectToFtms()
    }

    /**
     * refresh displayed data views
     */
    fun refreshView() {
        updateViews()
    }
}
