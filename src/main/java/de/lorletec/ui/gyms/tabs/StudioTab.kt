/*
 * Declares the studio tab holder, which reports view type 0.
 */
package de.lorletec.ui.gyms.tabs

import de.aiFitness.R
import de.lorletec.view.viewpager2.ItemHolder

class StudioTab : ItemHolder(R.string.studio_gym) {

    override fun getViewType(): Int {
        return 0
    }
}
