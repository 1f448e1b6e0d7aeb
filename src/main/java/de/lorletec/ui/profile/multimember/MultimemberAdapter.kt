/*
 * Shows member profiles as rows with the member text, email or username, a document button and a
 * remove/upload button. upsertProfile, removeProfile and clearProfileUploading find rows by the
 * profile field, not by object identity. The selected flag marks an upload in progress: the view
 * holder sets it and shows a spinner when the button is tapped on a row with files, and
 * upsertProfile or clearProfileUploading clear it and redraw that row. Taps are passed on through
 * itemChildClickListener, so the upload or removal itself happens outside this class.
 */
package de.lorletec.ui.profile.multimember

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.paging.RecyclerAdapterHelper
import androidx.annotation.Keep
import com.google.android.material.button.MaterialButton
import app.callback.UserSettings2
import de.aiFitness.R
import app.util2.ButtonStyler
import app.util2.Equality
import app.model4.ProfileList
import app.model4.UserProfile2
import app.util.dpToPxIntContext
import app.util.setPaddings

/**
 * Adapter for displaying multimember profiles
 */
class MultimemberAdapter(
    private val context: Context,
    settings: UserSettings2,
    list: ProfileList?,
    pm: Int
) : RecyclerAdapterHelper.BaseQuickAdapter<UserProfile2, MultimemberAdapter.MemberViewHolder>(pm) {

    /**
     * Converted to pixels once. The document button's end padding is 8 dp when the row has
     * documents and 16 dp when it has none.
     */
    private val smallSpacing = context.dpToPxIntContext(8)
    private val largeSpacing = context.dpToPxIntContext(16)

    /**
     * The primary and secondary colors are read from the styler once, when the adapter is built,
     * so this instance keeps those colors.
     */
    private val defaultTint = ContextCompat.getColorStateList(context, R.color.grey_300)
    private val primaryTint = ColorStateList.valueOf(settings.styler.primaryColor)
    private val secondaryTint = ColorStateList.valueOf(settings.styler.secondaryColor)

    /**
     * With no list given, items keeps whatever the base adapter starts with.
     */
    init {
        if (list != null) {
            items = list.list.toMutableList()
        }
    }

    /**
     * Add or update profile in list
     */
    fun upsertProfile(profile: UserProfile2?) {
        if (profile == null) {
            return
        }

        // Only the first matching row is updated. Its selected flag is cleared to stop the
        // spinner, and it takes the new files. If items is null or no row matches, the profile is
        // appended.
        items?.forEachIndexed { index, m ->
            if (m?.profile == profile.profile) {
                m.selected = false
                // assign the new list of files
                m.files = profile.files

                notifyItemChanged(index)
                return
            }
        }
        appendItem(profile)
    }

    fun removeProfile(profile: UserProfile2) {
        if (items.isNullOrEmpty()) {
            return
        }

        // Matching on the profile field lets a different instance of the same member still find
        // its row.
        val index = items.indexOfFirst { m ->
            m?.profile == profile.profile
        }

        if (DEBUG) Log.d("DBG.MultimemberAdapter", "removeProfile: index: $index")
        removeItem(index)
    }

    fun setListIfNotEqual(list: List<UserProfile2>?) {
        // Returning early on an equal list avoids resetting and redrawing every row.
        if (Equality.equalLists(list, items)) {
            if (DEBUG) Log.d("DBG.MultimemberAdapter", "setListIfNotEqual: list is equal")
            return
        }

        if (list.isNullOrEmpty()) {
            clearItems()
        } else {
            // The list is copied, so later changes to the caller's list don't change the adapter's
            // rows.
            setItems(ArrayList(list))
        }
    }

    fun clearProfileUploading(profile: UserProfile2) {
        if (items.isNullOrEmpty()) {
            return
        }

        // Unlike upsertProfile, this leaves files alone. It only clears the loading state of the
        // first matching row and redraws it.
        items.forEachIndexed { index, m ->
            if (m?.profile == profile.profile) {
                m.selected = false
                notifyItemChanged(index)
                return
            }
        }
    }

    inner class MemberViewHolder : RecyclerAdapterHelper.GenericViewHolder<UserProfile2> {
        private val memberView: TextView?
        private val emailView: TextView?
        private val documentButton: MaterialButton?
        private val removeButton: MaterialButton?

        @Keep
        constructor(v: View?) : super(v) {
            memberView = v?.findViewById(R.id.member)
            emailView = v?.findViewById(R.id.email)
            documentButton = v?.findViewById(R.id.document)
            removeButton = v?.findViewById(R.id.remove)

            // Only the remove button gets a listener, and its taps go to onDocumentClick.
            removeButton?.setOnClickListener { view ->
                onDocumentClick(view)
            }
        }

        private fun onDocumentClick(view: View?) {
            if (itemChildClickListener == null || view == null) return

            // A negative position means the holder is not bound to a row, so the tap is dropped.
            val index = bindingAdapterPosition
            if (index < 0 || items.isNullOrEmpty()) return

            val profile = getItemAt(index)
            if (profile == null) return

            if (!profile.files.isNullOrEmpty()) {
                // When the row has files, it is marked selected and the spinner shows at once.
                // Because bindData reads selected, the loading look survives a rebind. The
                // listener is told about the tap in both cases.
                profile.selected = true

                // The cast holds because only the remove button calls this method.
                val button = view as MaterialButton
                ButtonStyler.setLoading(button, ButtonStyler.loadingColor(button.context, button.textColors.defaultColor))
                button.isEnabled = false
            }

            itemChildClickListener?.onItemChildClick(profile, index, view, this)
        }

        override fun bindData(item: UserProfile2) {
            memberView?.text = item.toString()

            removeButton?.let {
                // Holders are recycled, so both branches set the icon and the enabled state. A
                // running animation is stopped before its icon is dropped.
                if (item.selected) {
                    ButtonStyler.setLoading(it, ButtonStyler.loadingColor(it.context, it.textColors.defaultColor))
                    it.isEnabled = false
                } else {
                    if (it.icon is Animatable) {
                        (it.icon as Animatable).stop()
                    }
                    it.icon = null
                    it.isEnabled = true
                }
            }

            // Display email
            emailView?.text = item.email ?: item.username

            if (!item.files.isNullOrEmpty()) {
                documentButton?.text = documentButton?.context?.getString(R.string.document, 1)

                documentButton?.setPaddings(end = smallSpacing)

                documentButton?.backgroundTintList = primaryTint
                documentButton?.strokeColor = secondaryTint
                documentButton?.setIconResource(R.drawable.ic_checked_2_tone)

                // The remove button shows close when documents exist and no upload is in progress,
                // and upload when there are none.
                if (!item.selected) removeButton?.setIconResource(R.drawable.ic_close)
            } else {
                // No documents
                documentButton?.setText(R.string.no_document)

                documentButton?.setPaddings(end = largeSpacing)

                documentButton?.backgroundTintList = defaultTint
                documentButton?.strokeColor = defaultTint
                documentButton?.icon = null

                removeButton?.setIconResource(R.drawable.ic_upload_2)
            }
        }
    }

    companion object {
        /**
         * Because this is a false constant, every debug log in the adapter is skipped.
         */
        private const val DEBUG = false
    }
}
