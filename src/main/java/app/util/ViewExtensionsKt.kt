/*
 * Provides helpers that change a view's visibility, enabled state, size, padding, margins and
 * compound drawables, and that read trimmed EditText text. Each helper accepts a null view and
 * then does nothing. Most setters compare with the current value and write only on a change.
 * Writes to layout params are applied by assigning layoutParams back to the view, which requests a
 * new layout. The View? extension forms forward to the top-level functions, and JvmName keeps
 * their JVM names apart.
 */
package app.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat

/**
 * An empty argument list does nothing. A single view goes straight to setGone, and more views are
 * passed to setGone one by one. Null entries are skipped by setGone.
 */
fun setAllGone(vararg views: View?) = when {
    views.isEmpty() -> Unit
    else -> when(views.size)
    {
        1 -> {
            setGone(views[0])
            // Unit makes this branch match the Unit of the other branches.
            Unit
        }
        else -> views.forEach(::setGone)
    }
}

/**
 * A null view, INVISIBLE and GONE all count as not visible.
 */
fun isVisible(view: View?) = view?.visibility == View.VISIBLE

fun setGone(view: View?) { if (view != null && view.visibility != View.GONE) view.visibility = View.GONE }

fun setVisible(view: View?) { if (view != null && view.visibility != View.VISIBLE) view.visibility = View.VISIBLE }

fun setInvisible(view: View?) { if (view != null && view.visibility != View.INVISIBLE) view.visibility = View.INVISIBLE }

/**
 * Writes the visibility without comparing it to the current value, unlike setVisible.
 */
fun setVisibleOrInvisible(view: View?, isVisible : Boolean) { view ?: return; view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }

/**
 * Goes through setVisible and setGone, so an unchanged state is not written again.
 */
fun setVisibleOrGone(view: View?, isVisible : Boolean) { if (view != null) if (isVisible) setVisible(view) else setGone(view) }

// Extension forms of the helpers above, for the callers that write view.setGone() and the like.
@JvmName("isVisibleExt") fun View?.isVisible() = isVisible(this)
// Always written: an inflated ViewStub keeps reading GONE and hands the write on to its inflated view.
@JvmName("setGoneExt") fun View?.setGone() { this?.visibility = View.GONE }
@JvmName("setVisibleExt") fun View?.setVisible() = setVisible(this)
@JvmName("setInvisibleExt") fun View?.setInvisible() = setInvisible(this)
@JvmName("setVisibleOrInvisibleExt") fun View?.setVisibleOrInvisible(isVisible: Boolean) = setVisibleOrInvisible(this, isVisible)
@JvmName("setVisibleOrGoneExt") fun View?.setVisibleOrGone(isVisible: Boolean) = setVisibleOrGone(this, isVisible)
@JvmName("enableViewExt") fun View?.enableView() = enableView(this)
@JvmName("disableViewExt") fun View?.disableView() = disableView(this)
@JvmName("setHeightExt") fun View?.setHeight(height: Int) = setHeight(this, height)
@JvmName("getTrimmedTextExt") fun EditText?.getTrimmedText() = getTrimmedText(this)

fun View.makeClickable() { isClickable = true }

fun View.makeNotClickable() { isClickable = false }

fun enableView(view: View?) { view?.isEnabled = true }

fun disableView(view: View?) { view?.isEnabled = false }

/**
 * The tooltip copies the current contentDescription. Call this again after changing the
 * contentDescription.
 */
fun View?.updateTooltipText() { this?.let { TooltipCompat.setTooltipText(it, it.contentDescription) } }

fun setHeight(view: View?, height: Int) {
    when(view)
    {
        null -> Unit
        else -> {
            // A view without layoutParams, for example one not yet added to a parent, is left
            // unchanged.
            val lp = view.layoutParams
            if (lp != null && lp.height != height) {
                lp.height = height
                // Assigning layoutParams back is what makes the view apply the new height.
                view.layoutParams = lp
            }
        }
    }
}

fun TextView.setStartDrawable(drawable: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

fun TextView.setTopDrawable(drawable: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)

fun TextView.setEndDrawable(drawable: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

/**
 * Relative compound drawables are ordered start, top, end, bottom, so index 2 is end.
 */
fun TextView.getEndDrawable(): Drawable? = compoundDrawablesRelative.let { if (it.size > 2) it[2] else null }

/**
 * A null EditText gives null. Otherwise the text is returned trimmed, so "  ab " gives "ab".
 */
fun getTrimmedText(text: EditText?) = when { text == null -> null; else -> text.text.toString().trim() }

/**
 * Null arguments keep the current padding. With paddings 4,4,4,4, setPaddings(top = 8) calls
 * setPaddingRelative(4, 8, 4, 4), and setPaddings(top = 4) makes no call.
 */
fun View.setPaddings(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null)
{
    var newStart = paddingStart
    var newTop = paddingTop
    var newEnd = paddingEnd
    var newBottom = paddingBottom
    var change = false
    when(start)
    {
        // A value equal to the current padding matches this branch, so it does not count as a
        // change.
        null, newStart -> Unit
        else -> {
            newStart = start
            change = true
        }
    }

    when(top)
    {
        null, newTop -> Unit
        else -> {
            newTop = top
            change = true
        }
    }

    when(end)
    {
        null, newEnd -> Unit
        else -> {
            newEnd = end
            change = true
        }
    }

    when(bottom)
    {
        null, newBottom -> Unit
        else -> {
            newBottom = bottom
            change = true
        }
    }
    when(change) { true -> setPaddingRelative(newStart, newTop, newEnd, newBottom); false -> Unit }
}

fun View.setSize(width: Int? = null, height: Int? = null)
{
    var change = false

    // layoutParams is used without a null check, so the view must already have layout params.
    val lp = layoutParams
    when(width)
    {
        null, lp.width -> Unit
        else -> {
            lp.width = width
            change = true
        }
    }

    when(height)
    {
        null, lp.height -> Unit
        else -> {
            lp.height = height
            change = true
        }
    }
    // Assigning lp back applies the new size and requests a new layout.
    when(change) { true -> layoutParams = lp; false -> Unit }
}

fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {

    // Views whose params are not MarginLayoutParams are left unchanged.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams

    var change = false

    when(lp)
    {
        null -> return
        else -> {
            when(start)
            {
                // marginStart and marginEnd are the relative margins, so start and end follow the
                // layout direction.
                null, lp.marginStart -> Unit
                else -> {
                    lp.marginStart = start
                    change = true
                }
            }
            when(top)
            {
                null, lp.topMargin -> Unit
                else -> {
                    lp.topMargin = top
                    change = true
                }
            }
            when(end)
            {
                null, lp.marginEnd -> Unit
                else -> {
                    lp.marginEnd = end
                    change = true
                }
            }
            when(bottom)
            {
                null, lp.bottomMargin -> Unit
                else -> {
                    lp.bottomMargin = bottom
                    change = true
                }
            }
        }
    }
    // Assigning lp back applies the margins only when at least one value differs from the current
    // one.
    when(change) { true -> layoutParams = lp; false -> Unit }
}
