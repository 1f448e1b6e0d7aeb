package de.lorletec.ui.auth

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The country list under the address field: each item pairs a country code with the name shown.
 */
class PopupAdapter(context: Context) : ArrayAdapter<Pair<String, String>>(context, android.R.layout.simple_list_item_1) {

    fun setItems(items: List<Pair<String, String>>) {
        clear()
        addAll(items)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.second
        return view
    }
}
