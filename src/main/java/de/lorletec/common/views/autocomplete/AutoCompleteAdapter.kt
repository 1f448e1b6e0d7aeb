/*
 * A list adapter for an autocomplete dropdown. Its rows are the last list that its lazily created
 * AutoCompleteFilter pushed through a callback, not results handed back by Android's filter.
 * getFilter builds that filter only once, and the callback replaces items and refreshes the
 * dropdown. Rows are inflated from layoutId and bound through ViewHolder objects kept in view
 * tags. release cancels the filter's background scope, so searches started after that never run.
 */
package de.lorletec.common.views.autocomplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

open class AutoCompleteAdapter<T> constructor(
    private val layoutId: Int,
    private val api: AutoCompleteApi<T>
) : BaseAdapter(), Filterable {
    /**
     * This is null until the first result arrives, and again after short text clears it, so the
     * count becomes 0.
     */
    private var items: List<T>? = null
    private var filter: AutoCompleteFilter<T>? = null

    open class ViewHolder<TT>(val itemView: View) {
        open fun bind(position: Int, item: TT?) {}
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder = obtainViewHolder(view, parent)
        holder.bind(position, getItem(position))
        return holder.itemView
    }

    private fun obtainViewHolder(view: View?, parent: ViewGroup): ViewHolder<T> {
        @Suppress("UNCHECKED_CAST")
        val holder: ViewHolder<T>
        // A recycled view is reused only when its tag holds a holder. Otherwise a fresh row is
        // inflated and tagged.
        if (view == null || view.tag !is ViewHolder<*>) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(layoutId, parent, false)
            holder = createViewHolder(v)
            v.tag = holder
        } else {
            holder = view.tag as ViewHolder<T>
        }
        return holder
    }

    /**
     * The base version throws, so a subclass must override it before any row can be shown.
     */
    protected open fun createViewHolder(v: View): ViewHolder<T> {
        throw NullPointerException()
    }

    /**
     * This does nothing until getFilter has created the filter.
     */
    fun cancelSearch() {
        filter?.cancelSearch()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    fun release() {
        filter?.cancelScope()
    }

    override fun getFilter(): Filter {
        if (filter == null) {
            // The callback runs on the main thread, so items changes there before
            // notifyDataSetChanged.
            filter = AutoCompleteFilter(api) { res ->
                items = res
                notifyDataSetChanged()
            }
        }
        return filter!!
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(i: Int): T? {
        // When items is null this returns null. An index outside the current list throws.
        return items?.get(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
}
