/*
 * Bottom sheet shown while the phone is held near Milon equipment so a workout can be written by
 * NFC. It shares the activity-scoped WorkoutViewModel with MilonManager. Once its views are set up
 * it emits a workout count of 0, so the NFC search starts, and on dismiss it emits 1, so the
 * search stops. Pending-workout emissions switch it either to a failure state that resets after
 * three seconds or to a success state that closes the sheet. The new-plan flag given to show
 * decides whether the first subtitle stays visible.
 */
package de.lorletec.ui.workouts

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.ui.BaseBottomSheetFragment
import de.aiFitness.R
import de.lorletec.databinding.FragmentNfcScanBottomPopupBinding
import app.livedata.ChangeObserver
import app.util.runWhenVisible
import app.util.setGone
import app.util.withArguments

class NfcScanPopupDialog : BaseBottomSheetFragment<FragmentNfcScanBottomPopupBinding>() {
    companion object {
        private val DEBUG = false

        fun show(newPlan: Boolean, fragmentManager: FragmentManager) {
            val fragment = NfcScanPopupDialog()
            // readArguments reads the flag back under the same key, and a missing key reads as
            // false.
            fragment.withArguments("EXTRA_NEW_PLAN" to newPlan)
            fragment.show(fragmentManager, NfcScanPopupDialog::class.java.simpleName)
        }
    }

    private val viewModel: WorkoutViewModel by activityViewModels()
    /**
     * Created on the first pending-workout emission and closed in onDismiss.
     */
    private var resetHandler: DelayedTaskRunner? = null
    private var newPlan: Boolean = false

    override fun readArguments(args: Bundle) {
        newPlan = args.getBoolean("EXTRA_NEW_PLAN", false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetHandler?.close()
        // Count 1 makes MilonManager's observer disable the NFC reader.
        viewModel.emitWorkout(1, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!newPlan) {
            binding.subTitle1.setGone()
        }
        binding.cancel.setOnClickListener { dismiss() }

        viewModel.pendingWorkoutLiveData.observeOnce(this, object : ChangeObserver<WorkoutSelection> {
            override fun onChanged(command: WorkoutSelection): Boolean {
                if (DEBUG) Log.d("DBG.NFCScanPopupDialog", "fragmentInterface: observe: $command")
                if (resetHandler == null) resetHandler = DelayedTaskRunner()
                // A non-empty label means failure, and it is checked before enabled, so a labeled
                // emission never shows success.
                if (!command.label.isNullOrEmpty()) {
                    binding.title.setText(R.string.scan_failed)
                    binding.subTitle1.setGone()
                    binding.subTitle2.text = command.label
                    binding.subTitle2.setTextColor(Color.RED)
                    // After 3 × 1000 = 3000 ms the texts return to the ready state, but only if
                    // the sheet is still visible.
                    resetHandler?.schedule(DateUtils.SECOND_IN_MILLIS * 3) {
                        if (DEBUG) Log.d("DBG.NFCScanPopupDialog", "onViewCreated: schedule: Resetting dialog")
                        runWhenVisible(this@NfcScanPopupDialog) {
                            binding.title.setText(R.string.ready_to_scan)
                            binding.subTitle2.setText(R.string.hold_your_phone_near_equipment)
                            binding.subTitle2.setTextColor(Color.BLACK)
                        }
                    }
                } else if (command.enabled) {
                    binding.title.setText(R.string.success)
                    // Success is shown for 1000 ms before the dialog closes.
                    resetHandler?.schedule(DateUtils.SECOND_IN_MILLIS) {
                        runWhenVisible(this@NfcScanPopupDialog) {
                            dismiss()
                        }
                    }
                }
                return true
            }
        })
        // Emitted only after the observer above is registered; count 0 makes MilonManager start
        // the NFC search.
        viewModel.emitWorkout(0, true)
    }
}
