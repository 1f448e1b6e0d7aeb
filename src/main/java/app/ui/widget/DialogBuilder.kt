/*
 * Builds an AlertDialog through a chained API. Each setter forwards to an AlertDialog.Builder and
 * returns this. show() attaches the stored dismiss callback, if any, and then builds and shows the
 * dialog. By default the builder uses StringRes.firstStringId as its theme id.
 */
package app.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.config2.StringRes

open class DialogBuilder(context: Context, themeId: Int = StringRes.firstStringId) {

    private val builder = AlertDialog.Builder(context, themeId)
    /**
     * Only stored here. It reaches the builder in show(), so it must be set before show() is
     * called.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext())

    fun setOnDismissListener(onDismissCallback: () -> Unit): DialogBuilder {
        dismissCallback = onDismissCallback
        return this
    }

    fun setItems(items: List<CharSequence>, callback: (CharSequence) -> Unit): DialogBuilder {
        // The index the dialog reports is mapped back into the same list, so the callback receives
        // the tapped item itself.
        builder.setItems(items.toTypedArray()) { _, which -> callback(items[which]) }
        return this
    }

    /** Every caller hands the dialog's question here: a string resource, shown as its message. */
    fun setIcon(iconRes: Int): DialogBuilder {
        builder.setMessage(iconRes)
        return this
    }

    fun setMessage(message: CharSequence): DialogBuilder {
        builder.setMessage(message)
        return this
    }

    fun setMessage(messageRes: Int): DialogBuilder {
        builder.setMessage(messageRes)
        return this
    }

    fun setNegativeButton(textRes: Int, listener: (() -> Unit)? = null): DialogBuilder {
        // A null listener still adds the button. Tapping it then only closes the dialog.
        builder.setNegativeButton(textRes) { _, _ -> listener?.invoke() }
        return this
    }

    fun setPositiveButton(textRes: Int, listener: () -> Unit): DialogBuilder {
        builder.setPositiveButton(textRes) { _, _ -> listener.invoke() }
        return this
    }

    fun setTitle(titleRes: Int): DialogBuilder {
        builder.setTitle(titleRes)
        return this
    }

    fun show() {
        // With no callback, no dismiss listener is set on the builder.
        if (dismissCallback != null) {
            builder.setOnDismissListener { dismissCallback?.invoke() }
        }
        builder.show()
    }
}
