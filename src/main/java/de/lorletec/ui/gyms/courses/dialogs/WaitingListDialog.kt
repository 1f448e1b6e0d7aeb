/*
 * Bottom sheet that collects name, email and phone for a course waiting list, sharing the
 * activity-scoped CourseViewModel with its host. On open it shows the event title in bold before
 * the subtitle, applies the event's accent style, marks both name fields as required and pre-fills
 * all fields from the event. Ok writes the four fields back into the event and sends it with code
 * 2. The dismiss callback sends code 3 through cancelWaiting.
 */
package de.lorletec.ui.gyms.courses.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.ui.InjectedBottomSheetFragment
import de.aiFitness.R
import de.lorletec.databinding.WaitingListDialogBinding
import waitinglist.CourseViewModel
import app.util2.TextHelper
import app.util.showShortToast

class WaitingListDialog : InjectedBottomSheetFragment<WaitingListDialogBinding>()  {

    private val viewModel by activityViewModels<CourseViewModel>()


    private fun cancelWaiting() {
        // Code 3 is sent before dismissing, so the view model hears of the cancellation first.
        viewModel.send(3)
        dismissDialog()
    }

    private fun submitWaitingList() {
        // check input
        if (binding.firstName.getText().toString().isEmpty() || binding.lastName.getText()
                .toString().isEmpty()
        ) {
            // Either name being empty blocks submission, and the sheet stays open; email and phone
            // may be blank.
            showShortToast(R.string.mandatory_fields_info)
        } else {
            // update event data
            val event = viewModel.getEvent()
            event.first_name = binding.firstName.getText().toString()
            event.last_name = binding.lastName.getText().toString()
            event.email = binding.email.getText().toString()
            event.phone = binding.phone.getText().toString()
            viewModel.sendEvent(2, event)
            dismissDialog()
        }
    }

    private fun fillFields() {
        binding.firstName.setText(viewModel.getEvent().first_name)
        binding.lastName.setText(viewModel.getEvent().last_name)
        binding.email.setText(viewModel.getEvent().email)
        binding.phone.setText(viewModel.getEvent().phone)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = WaitingListDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // show course info at top
        val e = viewModel.getEvent()
        val info: SpannableString = SpannableString(e.title + "   " + e.subtitle)
        // Example: title "Yoga" with subtitle "Mon" shows "Yoga   Mon", with characters 0 to 4 in
        // bold.
        TextHelper.applyBold(info, 0, e.title.length)
        binding.course.setText(info)

        // apply accent style
        val style = e.style
        if (style != null && style.isAccentEnabled) {
            style.applyAccent(binding.ok)
        }


        // apply required hints
        binding.firstName.setHint("${binding.firstName.getHint()} *")
        // The appended " *" marks the two fields that submitWaitingList requires.
        binding.lastName.setHint("${binding.lastName.getHint()} *")

        binding.ok.setOnClickListener { v1 -> submitWaitingList() }
        setDismissCallback {
            cancelWaiting()
        }
        fillFields()
    }

    companion object {
        fun show(fm: FragmentManager) {
            val f = WaitingListDialog()
            f.show(fm, WaitingListDialog::class.java.simpleName)
        }
    }
}
