/*
 * Shows profile menu rows given as string resource ids, each label resolved from resources and
 * enabled unless isItemDisabled says otherwise. The logout entry gets view type 1, and Button
 * labels are styled through styleButton when their holder is built; subclasses adapt rows through
 * the open hooks.
 */
package de.lorletec.ui.profile.edit

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import app.paging.RecyclerAdapterHelper

open class EditProfileMenuAdapter(var mUserProfile: UserProfile) : RecyclerAdapterHelper.BaseQuickAdapter<Int, EditProfileMenuAdapter.LabelViewHolder>(R.layout.activity_edit_profile_main_list_item) {
    open fun onAttach(context: Context?) {
    }

    protected open fun isItemDisabled(item: Int?): Boolean {
        return false
    }

    override fun onBindItem(baseViewHolder: LabelViewHolder, position: Int, item: Int) {

        baseViewHolder.label.text = resolveLabel(baseViewHolder, item)
        baseViewHolder.label.isEnabled = !isItemDisabled(item)
    }

    /**
     * getText keeps any styling in the string resource; a null item gives an empty label.
     */
    protected open fun resolveLabel(baseViewHolder: LabelViewHolder, item: Int?): CharSequence {
        if (item == null) return ""
        return baseViewHolder.itemView.resources.getText(item)
    }

    override fun createViewHolderWithView(itemView: View, viewType: Int) = LabelViewHolder(itemView)

    /**
     * Only R.string.logout maps to type 1; null and every other id map to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            null -> 0
            R.string.logout -> 1
            else -> 0
        }
    }

    override fun getLayoutResId(position: Int): Int {
        return when (position) {
            1 -> R.layout.activity_edit_profile_main_list_item_button
            else -> super.getLayoutResId(position)
        }
    }

    protected open fun styleButton(label: View) {
    }

    inner class LabelViewHolder(itemView: View) : RecyclerAdapterHelper.BaseViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks R.id.label; a Button also passes the cast
         * since it extends TextView.
         */
        val label: TextView = ViewCompat.requireViewById<View>(itemView, R.id.label) as TextView

        init {
            // styleButton runs during construction, before any item is bound.
            if (label is Button) {
                styleButton(label)
            }
            bindClickListener(this)
        }
    }
}
