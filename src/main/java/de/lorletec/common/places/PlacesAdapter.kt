/*
 * Adapts PlaceItem results from a PlacesAutocompleteFilter into list rows. AutoCompleteAdapter
 * obtains a holder for each row through createViewHolder, and each holder shows its item's full
 * text.
 */
package de.lorletec.common.places

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import de.lorletec.common.views.autocomplete.AutoCompleteAdapter
import app.config2.ResourceIds
import app.util.toStringOrEmpty

class PlacesAdapter(@LayoutRes layout: Int, placesApi: PlacesAutocompleteFilter) : AutoCompleteAdapter<PlaceItem>(layout, placesApi) {

    override fun createViewHolder(itemView: View): ViewHolder<PlaceItem> {
        return PlaceViewHolder(itemView)
    }


    inner class PlaceViewHolder(itemView: View) : ViewHolder<PlaceItem>(itemView) {
        /**
         * Looks up the text view once per holder. The !! throws if the row layout lacks that id.
         */
        private val textView: TextView = itemView.findViewById(ResourceIds.name)!!

        override fun bind(position: Int, place: PlaceItem?) {
            textView.text = place?.getFullText().toStringOrEmpty()
        }
    }
}
