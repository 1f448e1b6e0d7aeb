/*
 * An autocomplete text field that cancels any search still running in an AutoCompleteAdapter
 * before each filtering pass, so results for older text are dropped.
 */
package de.lorletec.common.views.autocomplete

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AppCompatAutoCompleteTextViewCancellable : AppCompatAutoCompleteTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        val adapter = adapter
        // With any other adapter, filtering goes ahead without cancelling anything.
        if (adapter is AutoCompleteAdapter<*>) {
            adapter.cancelSearch()
        }
        super.performFiltering(text, keyCode)
    }
}
