package app.home

import android.view.View

/**
 * One button of the home button row. iconRes, the string resource of its default title, is its
 * key; labelRes is its icon. Visibility and the two counters change as the settings and the
 * booking counts come in.
 */
class TabItem(
    val iconRes: Int,
    var title: String,
    val labelRes: Int,
    val isMembership: Boolean = false,
    val withBadges: Boolean = false,
    val onClickListener: View.OnClickListener? = null
) {
    var isVisible = true
    var count = 0
    var count2 = 0
    var isChecked = false
    var isEnabled = false
}
