/*
 * Colors the like label of a stream row by its liked state, as a StreamAdapter with its own
 * colors. loadColors resolves two text colors and the two favorite drawables for a context, and
 * applyLikeIcon applies them to each item. The colors stay 0 until loadColors has run.
 */
package app.stream

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.aiFitness.R
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.view.TextViewTintDrawable
import app.nav.PreferenceStore
import app.util2.ViewTints
import androidx.appcompat.content.res.AppCompatResources

class LikeAction(activity: Activity, prefs: PreferenceStore, callback: StreamAdapter.StreamListener) :
    StreamAdapter(activity, prefs, callback) {

    /**
     * Text and tint color of a liked row, from R.color.primary; unlikedColor2 is its counterpart
     * from R.color.secondary_text.
     */
    private var likedColor2: Int = 0
    private var unlikedColor2: Int = 0

    /**
     * Only view is changed here, never likeIcon: the label text, its text color and the tint all
     * follow item.isLiked.
     */
    override fun applyLikeIcon(view: TextView?, likeIcon: TextView, item: StreamItem) {
        if (item.isLiked) {
            view?.text = "Liked"
            view?.setTextColor(likedColor2)
        } else {
            view?.setText(R.string.like)
            view?.setTextColor(unlikedColor2)
        }

        // The same color also tints the view's drawable, so the label and its icon always match.
        val tint = if (item.isLiked) likedColor2 else unlikedColor2
        ViewTints.setTextTintColor(tint, view as TextViewTintDrawable)

    }

    override fun loadColors(context: Context) {
        likedColor2 = ContextCompat.getColor(context, R.color.primary)
        unlikedColor2 = ContextCompat.getColor(context, R.color.secondary_text)

        // The liked drawable is tinted red, while the unliked one is the plain resource.
        likedIcon = ViewTints.getTintedDrawable(R.drawable.ic_action_favorite, R.color.primary_red, context)
        likeIcon = AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite)

        // A drawable with empty bounds draws nothing, so each one is sized to its intrinsic width
        // and height.
        if (likedIcon != null) {
            likedIcon!!.setBounds(0, 0, likedIcon!!.intrinsicWidth, likedIcon!!.intrinsicHeight)
        }

        if (likeIcon != null) {
            likeIcon!!.setBounds(0, 0, likeIcon!!.intrinsicWidth, likeIcon!!.intrinsicHeight)
        }

        activeColor = ContextCompat.getColor(context, R.color.primary)
        inactiveColor = ContextCompat.getColor(context, R.color.color_inactive)
    }
}
