/*
 * Base for bottom-sheet dialogs that share a StepViewModel scoped to the host activity and report
 * back when they close. onCreate fetches the view model. onViewCreated records the subclass's
 * request code, then calls initViews and onViewReady2 in that order. onDismiss posts a StepEvent
 * carrying that code and the modified flag. The other helpers style text views from the view
 * model's style and hide error labels once input arrives.
 */
package app.dialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseBottomSheetFragment
import app.util.setGone
import app.util.setVisible
import app.autosize.TextChangeWatcher
import app.util2.SimpleTextWatcher
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<B : ViewBinding> : BaseBottomSheetFragment<B>() {

    protected abstract fun initViews()

    protected lateinit var activityData: StepViewModel

    private var requestCode = 0
    /**
     * Starts as true, so a dismissed dialog reports modified unless a subclass calls
     * setModified(false).
     */
    private var modified = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityData = ViewModelProvider(requireActivity()).get(StepViewModel::class.java)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activityData.postEvent(StepEvent(requestCode, modified))
    }

    abstract fun getRequestCode(): Int

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // This is set only once the view exists, so a dialog dismissed before that point posts
        // request code 0.
        requestCode = getRequestCode()
        initViews()
        onViewReady2()
    }

    protected fun setDefaultText(view: TextView?) {
        val v = view ?: return
        v.text = activityData.style.label
        v.setVisible()
    }

    protected fun markRequired(tv: TextView?) {
        // Appends an asterisk to the current hint, so "Name" becomes "Name *". Calling it twice
        // adds a second asterisk.
        if (tv != null) tv.hint = "${tv.hint} *"
    }

    protected fun markRequiredIf(tv: TextView?, isRequired2: Boolean) {
        if (isRequired2) markRequired(tv)
    }

    protected val primaryColorStateList: ColorStateList get() = ColorStateList.valueOf(activityData.style.checkedColor)

    protected fun setTextIfNotNull(view: TextView?, value: String?) {
        if (value != null) view?.text = value
    }

    protected fun clearError(view: TextView?) {
        view.setGone()
    }

    protected fun clearErrorOnInput(input: TextView?, error: TextView?) {
        input?.addTextChangedListener(ErrorClearingWatcher(error))
    }

    protected fun attachInputListener(editText: EditText) {
        editText.addTextChangedListener(TextChangeWatcher(editText))
    }

    protected open fun onViewReady2() {}

    protected fun setModified(value: Boolean) {
        modified = value
    }

    class ErrorClearingWatcher(private val view: TextView?) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) view.setGone()
        }
    }
}
