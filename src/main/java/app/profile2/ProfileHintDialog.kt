/*
 * showHint packs the title, message and extra into the fragment arguments and shows the dialog.
 * onCreateView reads them back, joins the message and extra into one HTML string and renders it in
 * the description, with a button that closes the dialog.
 */
package app.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.lorletec.databinding.FragmentProfileHintBinding

/**
 * Shows a body check section's title and its description (which may carry HTML such as <b>),
 * with the extra text (result or learn-more line) as a paragraph below it.
 */
class ProfileHintDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileHintBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.title.text = args.getString(ARG_TITLE)
        val extra = args.getString(ARG_EXTRA)
        // A missing message counts as empty, and the extra follows after two line breaks only when
        // it is present: message "A" with extra "B" gives "A<br><br>B", while no extra leaves "A".
        val text = args.getString(ARG_MESSAGE).orEmpty() + if (extra.isNullOrEmpty()) "" else "<br><br>$extra"
        binding.description.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.dismiss.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_EXTRA = "extra"

        @JvmStatic
        fun showHint(title: String?, message: String?, extra: String?, fm: FragmentManager) {
            val dialog = ProfileHintDialog()
            // Arguments, unlike fields, are restored when the system recreates the fragment.
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_EXTRA, extra)
            }
            // Shown under a fixed tag.
            dialog.show(fm, "ProfileHintDialog")
        }
    }
}
