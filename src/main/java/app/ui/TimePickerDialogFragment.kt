/*
 * Dialog for entering a duration as minutes and seconds. show() sets the listener and puts the
 * title and starting seconds into arguments; onViewCreated splits the seconds into the two fields;
 * confirm rebuilds the total in selectedSeconds, passes the dialog to the listener and closes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.autosize.DropdownOption
import app.callback.ValueCallback2
import app.config2.StringRes
import app.util.withArguments
import res.ids.LayoutResIds
import res.ids.ViewIds

class TimePickerDialogFragment : DialogFragment() {

    /**
     * Set only by show(), so it is held in memory and not in the arguments.
     */
    private var listener: ValueCallback2<TimePickerDialogFragment>? = null
    var selectedSeconds: Int = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResIds.timePickerDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleTextView = view.findViewById<TextView>(ViewIds.titleText)!!
        val editTextMinutes = view.findViewById<EditText>(ViewIds.minutesInput)!!
        val editTextSeconds = view.findViewById<EditText>(ViewIds.secondsInput)!!
        val btnConfirm = view.findViewById<Button>(ViewIds.confirmButton)!!
        val btnCancel = view.findViewById<Button>(ViewIds.cancelButton)!!

        // Both fields get a DropdownOption watcher; the seconds one is given maxValue 59.
        editTextMinutes.addTextChangedListener(DropdownOption())
        editTextSeconds.addTextChangedListener(DropdownOption(maxValue = 59))

        // A title of 0 or missing arguments keeps the layout's own title.
        val titleRes = arguments?.getInt("ARG_TITLE") ?: 0
        if (titleRes != 0) {
            titleTextView.setText(titleRes)
        }

        selectedSeconds = arguments?.getInt("ARG_SECONDS") ?: 0
        // Example: 125 seconds shows 2 minutes and 5 seconds.
        val minutes = selectedSeconds / 60
        val seconds = selectedSeconds % 60

        editTextMinutes.setText(minutes.toString())
        editTextSeconds.setText(seconds.toString())

        btnConfirm.setOnClickListener {
            val minutesText = editTextMinutes.text.toString()
            // Empty or unparsable text counts as 0.
            val mins = if (minutesText.isNullOrEmpty()) 0 else try { minutesText.toInt() } catch (e: Exception) { 0 }
            val secondsText = editTextSeconds.text.toString()
            val secs = if (secondsText.isNullOrEmpty()) 0 else try { secondsText.toInt() } catch (e: Exception) { 0 }
            // Only the seconds are clamped: minutes "3" and seconds "75" give 3*60+59 = 239.
            selectedSeconds = mins * 60 + secs.coerceIn(0, 59)
            // The listener reads the result from selectedSeconds on the dialog it is passed.
            listener?.onSuccess(this)
            dismiss()
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int = StringRes.firstStringId

    companion object {
        fun show(childFragmentManager: FragmentManager, seconds: Int, titleRes: Int, listener: ValueCallback2<TimePickerDialogFragment>) {
            val dialog = TimePickerDialogFragment().apply {
                this.listener = listener
                withArguments(
                    "ARG_TITLE" to titleRes,
                    "ARG_SECONDS" to seconds
                )
            }
            // The tag is fixed, so each call adds a new dialog under the same tag.
            dialog.show(childFragmentManager, "MaterialTimePicker")
        }
    }
}
