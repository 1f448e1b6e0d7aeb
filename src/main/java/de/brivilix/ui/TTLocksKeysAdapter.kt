/*
 * Binds LockInfo items into lock_key rows whose label shows the lockAlias. Items with pendingSync
 * are marked selected, tinted with selectedColor and given the tinted end drawable. All other rows
 * get an opaque white tint and no end drawable.
 */
package de.brivilix.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import app.lock.model.LockInfo
import app.paging.RecyclerAdapterHelper
import app.util.setEndDrawable
import app.util2.ViewTints
import androidx.core.content.ContextCompat
import de.aiFitness.R

class TTLocksKeysAdapter(context: Context, private val tintColor: Int, val selectedColor: Int) :
        RecyclerAdapterHelper.BaseQuickAdapter<LockInfo, TTLocksKeysAdapter.ViewHolder>(R.layout.lock_key) {

    /**
     * One tinted drawable is shared by every pending row; the !! throws during construction if
     * tintDrawable returns null.
     */
    private val circleDrawable: Drawable = ViewTints.tintDrawable(ContextCompat.getDrawable(context, R.drawable.base), tintColor)!!

    inner class ViewHolder @Keep constructor(v: View) : RecyclerAdapterHelper.GenericViewHolder<LockInfo>(v) {

        private val label = v.findViewById<View>(R.id.label) as TextView

        init {
            bindClickListener(this)
        }

        override fun bindData(item: LockInfo) {
            label.text = item.lockAlias

            label.isSelected = item.pendingSync
            if (item.pendingSync) {
                ViewTints.setBackgroundColorTint(selectedColor, label)
                label.setEndDrawable(circleDrawable)
            } else {
                // Both branches reset the tint and the end drawable, so a recycled holder never
                // keeps a previous item's highlight.
                ViewTints.setBackgroundTintList2(ColorStateList.valueOf(-0x1), label)
                label.setEndDrawable(null)
            }
        }
    }

}
