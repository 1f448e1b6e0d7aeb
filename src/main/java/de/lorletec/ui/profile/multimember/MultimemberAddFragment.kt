/*
 * Runs a bottom sheet in one of two modes. It either creates a member from an email plus a
 * document, or, when given a profile email, uploads a new document for that member. show() puts
 * that email into the arguments, and readArguments copies it into profileEmail. inflateBinding
 * reads profileEmail to hide the email inputs, so it relies on readArguments having run first. The
 * file picker stores the chosen uri, name and MIME type together. submitMember then validates
 * them, runs a MembershipMembersJob and, on success, passes the first returned profile to the view
 * model shared with the activity before closing the sheet.
 */
package de.lorletec.ui.profile.multimember

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.callback.UserSettings2
import de.aiFitness.R
import de.lorletec.core.jobs.profile.MembershipMembersJob
import de.lorletec.databinding.FragmentMultimemberAddBinding
import de.lorletec.ui.base.showMessage
import app.io.FileUtils
import app.util2.ViewTints
import app.intents.IntentLauncher
import app.model4.UserProfile2
import app.ui.InjectedBottomSheetFragment
import app.util.dpToPxIntFragment
import app.util.firstOrNull
import app.util.getTrimmedText
import app.util.setGone
import app.util.makeClickable
import app.util.makeNotClickable
import app.util.setInvisible
import app.util.setMargins
import app.util.setVisible
import app.util.showLongToast
import app.util.showShortToast
import app.util.withArguments
import app.feed.ValidationUtils

/**
 * Allows to add a multimember and attach a document file
 */
class MultimemberAddFragment : InjectedBottomSheetFragment<FragmentMultimemberAddBinding>() {

    /**
     * Scoped to the hosting activity, so the screen that lists members sees the profile set here.
     */
    private val viewModel: MultimemberViewModel by activityViewModels()

    /**
     * Read in onViewReady, submitMember and validateInput. Reading it before it is assigned
     * throws.
     */
    lateinit var settings: UserSettings2

    /**
     * onFilePicked fills fileUri, fileName and mimeType together. profileEmail, when non-empty,
     * selects update mode.
     */
    private var fileUri: Uri? = null
    private var fileName: String? = null
    private var mimeType: String? = null
    private var profileEmail: String? = null

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onAddMemberClick(v: View?) {
        submitMember()
    }

    private fun onChooseFileClick(v: View?) {
        openFilePicker()
    }

    /**
     * Format file size in MB
     */
    private fun formatFileSize(bytes: Long): String {
        // For example, 2621440 bytes divided by 1048576 is 2.5, giving "2.5 MB". Zero or negative
        // sizes give "0 MB". The format uses the default locale, so the decimal separator may be a
        // comma.
        if (bytes <= 0) return "0 MB"
        val mb = bytes.toFloat() / (1024 * 1024)
        return String.format("%.1f MB", mb)
    }

    /**
     * Add member
     */
    private fun submitMember() {
        val b = binding

        // The button is disabled first so a second tap can't start a second request. It is enabled
        // again when validation fails or in either error handler.
        b.addMember.makeNotClickable()

        if (!validateInput()) {
            b.addMember.makeClickable()
            return
        }

        // A small nonzero value makes the bar show that work has started before the job reports
        // anything.
        b.progress.progress = 5
        setVisible(b.progress)

        // The !! below throws if the user has no membershipId. The file fields are non-null here
        // because validateInput required fileUri, and onFilePicked assigns name and type whenever
        // it keeps a uri.
        val membershipId = settings.user.membershipId

        // if profileEmail is pre-filled it's an update of the document
        if (!profileEmail.isNullOrEmpty()) {
            MembershipMembersJob(this)
                .uploadMembershipFile(membershipId!!, profileEmail!!, mimeType!!, fileName!!, fileUri!!) { profiles ->
                    onCreateSuccess(profiles)
                }
                .withErrorListener { _, message -> onCreateError(message) }

        } else {
            // Create profile with email, and attach document
            val profile = UserProfile2(b.email.getTrimmedText() ?: "")

            MembershipMembersJob(this)
                .addMember(membershipId!!, profile, mimeType!!, fileName!!, fileUri!!) { profiles ->
                    onSubmitSuccess(profiles)
                }
                .withErrorListener { _, message -> onSubmitError(message) }
        }
    }

    private fun onSubmitSuccess(profiles: List<UserProfile2>?) {
        // Both modes end the same way. The bar is filled, the first returned profile, possibly
        // null, goes to the view model, and the sheet closes.
        binding.progress.progress = 100

        // update viewmodel
        val firstProfile = profiles.firstOrNull()
        viewModel.setMember(firstProfile)

        // close the dialog
        dismiss()
    }

    private fun onSubmitError(message: String) {
        // Showing the message, resetting the bar and enabling the button again lets the user retry
        // with the same input.
        showMessage(message)
        binding.progress.progress = 0
        setInvisible(binding.progress)
        binding.addMember.makeClickable()
    }

    private fun onCreateSuccess(profiles: List<UserProfile2>?) {
        binding.progress.progress = 100

        // update viewmodel
        val firstProfile = profiles.firstOrNull()
        viewModel.setMember(firstProfile)

        // close the dialog
        dismiss()
    }

    private fun onCreateError(message: String) {
        showMessage(message)
        binding.progress.progress = 0
        setInvisible(binding.progress)
        binding.addMember.makeClickable()
    }

    private fun openFilePicker() {
        // Setting the type to any plus EXTRA_MIME_TYPES limits the picker to PDF, JPEG and PNG
        // files, one at a time.
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("application/pdf", "image/jpeg", "image/png")
            )
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        IntentLauncher.launchIntentForResult(this, intent, REQUEST_CODE_OPEN_FILE) { result ->
            onFilePicked(result)
        }
    }

    private fun onFilePicked(result: ActivityResult) {
        // A cancelled pick or an empty result keeps any earlier selection.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return

        if (result.data?.data != null) {
            val uri = result.data?.data
            this.fileUri = uri

            if (fileUri == null) {
                showShortToast(R.string.error_reading_file)
                return
            }

            val fileSize = FileUtils.getFileSize(requireContext(), fileUri)
            // The limit is 25 × 1024 × 1024 = 26214400 bytes. A larger file clears the uri and the
            // labels, so validation later asks for a document again.
            if (fileSize > 25 * 1024 * 1024) {
                fileUri = null
                binding.docName.text = null
                binding.docSize.text = null
                showShortToast(R.string.file_too_large)
                return
            }

            // Extract filename
            fileName = FileUtils.getFileName(requireContext(), fileUri) ?: getString(R.string.unknown)

            // Determine MIME type
            mimeType = requireContext().contentResolver.getType(fileUri!!) ?: "application/octet-stream"

            if (DEBUG) Log.d("DBG.MultimemberAddDlg", "onSelectFileClick: data=$fileUri size=$fileSize name=$fileName")

            // Update UI
            binding.docName.text = fileName
            binding.docSize.text = formatFileSize(fileSize)
        }
    }

    private fun validateInput(): Boolean {
        val b = binding

        // The email checks run only in add mode. In update mode the member already exists and the
        // email field is hidden.
        if (profileEmail.isNullOrEmpty()) {
            val email = b.email.getTrimmedText()
            if (email.isNullOrEmpty()) {
                b.email.error = getString(R.string.this_field_is_mandatory)
                b.email.requestFocus()
                return false
            }

            // basic check
            if (!ValidationUtils.isValidEmail(email)) {
                showLongToast(R.string.invalid_mail_format)
                return false
            }

            // can't add yourself
            if (settings.user.email.equals(email, true)) {
                showLongToast(R.string.error_multimember_cant_add_yourself)
                return false
            }
        }

        // Both modes require a file.
        if (fileUri == null) {
            showLongToast(R.string.please_attach_document)
            return false
        }

        return true
    }

    /**
     * Inflate binding.
     *
     * @param inflater The LayoutInflater
     * @param container The parent container
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentMultimemberAddBinding.inflate(inflater, container, false)

        // if in update mode (email prefilled)
        if (!profileEmail.isNullOrEmpty()) {
            val b = binding

            // Update mode hides the email inputs and the upload label. The chooser gets a 24 dp
            // top margin to fill the space left above it.
            b.emailLabel.setGone()
            b.email.setGone()
            b.emailBottomLine.setGone()
            b.uploadLabel.setGone()
            b.chooseFrame.setMargins(top = dpToPxIntFragment(24))

            b.title.setText(R.string.upload_document)
            b.addMember.setText(R.string.upload)
        }

        binding?.cancel?.setOnClickListener { onCloseClick(it) }
        binding?.addMember?.setOnClickListener { onAddMemberClick(it) }
        binding?.chooseFrame?.setOnClickListener { onChooseFileClick(it) }
    }

    /**
     * Called after the fragment view is ready.
     */
    override fun onViewReady() {
        // Tints apply only when the theme style is enabled. The chooser background gets a 1 dp
        // stroke in the primary color.
        if (settings.themeStyle.isEnabled) {
            settings.themeStyle.applyPrimaryTint(binding.addMember, binding.progress)
            settings.themeStyle.applyPrimaryTint(binding.emailBottomLine)

            ViewTints.setStrokeColor2(
                settings.styler.primaryColor, dpToPxIntFragment(1), binding.chooseFrameBg
            )
        }
    }

    /**
     * Get the screen name for analytics.
     */
    override fun getScreenName(): String {
        return "Multimember Add Dialog"
    }

    override fun readArguments(args: Bundle) {
        // The key must match the one used in show().
        profileEmail = args.getString("EXTRA_PROFILE")
    }

    companion object {
        private const val DEBUG = false

        /**
         * Passed to IntentLauncher along with the picker intent. The result arrives through the
         * callback.
         */
        private const val REQUEST_CODE_OPEN_FILE = 263

        /**
         * Displays the fragment
         */
        fun show(fragmentManager: FragmentManager, profile: String? = null) {
            // A null profile opens add mode, and an email opens update mode for that member. The
            // class's simple name is used as the fragment tag.
            MultimemberAddFragment().apply {
                withArguments("EXTRA_PROFILE" to profile)
            }.show(fragmentManager, MultimemberAddFragment::class.java.simpleName)
        }
    }
}
