/*
 * Binds Profile items into ranking rows. Each row shows the avatar through glideUtils,
 * fitpoint_number as the score, the full name prefixed with a place number, and poiTitle. A
 * selected profile gets the shared highlight drawable and may show its own stored position as its
 * place.
 */
package de.lorletec.ui.home.scoring

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep

import de.aiFitness.R
import de.lorletec.core.model.user.Profile

import config.AppConfiguration

import di.Injector

import images.GlideUtils

import recycler.RecyclerList

class ScoringAdapter(private val context: Activity, val configuration: AppConfiguration) :
    RecyclerList.Adapter<Profile, ScoringAdapter.ViewHolder>(R.layout.scoring_item) {

    lateinit var glideUtils: GlideUtils
    private var selectedBackground: ColorDrawable

    /**
     * glideUtils is lateinit and is used on the next line, so the inject call must assign it or
     * access throws. The highlight drawable is built once and shared by every row.
     */
    init {
        Injector.inject(this, context)
        glideUtils.attach(context)
        selectedBackground = ColorDrawable(Color.parseColor("#5087CFFF"))
    }

    inner class ViewHolder @Keep constructor(itemView: View) : RecyclerList.ItemViewHolder<Profile>(itemView) {

        private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
        private val userNameView: TextView = itemView.findViewById(R.id.user_name)
        private val placeView: TextView = itemView.findViewById(R.id.place)
        private val scoreView: TextView = itemView.findViewById(R.id.score)

        /**
         * The place view takes the primary color only when custom colors are configured.
         */
        init {
            if (configuration.hasCustomColors()) {
                placeView.setTextColor(configuration.primaryColor())
            }
        }

        override fun bind(item: Profile, position: Int) {
            val userNameParams = userNameView.layoutParams as RelativeLayout.LayoutParams
            val scoreParams = scoreView.layoutParams as RelativeLayout.LayoutParams
            userNameView.layoutParams = userNameParams
            scoreView.layoutParams = scoreParams
            glideUtils.loadAvatar(item.getAvatar(glideUtils.avatarSize), avatarView)

            scoreView.text = item.fitpoint_number.toString()
            // The place defaults to the index plus one, so position 0 shows "1. Name". A selected
            // item with position 57 shows "57. Name"; a stored position of 0 or less keeps the
            // index-based place.
            var place = (position + 1).toString()
            if (item.selected) {
                itemView.background = selectedBackground
                if (item.position > 0) place = item.position.toString()
            } else {
                // Clearing the background stops a holder that once showed a selected profile from
                // keeping the highlight when it is bound again.
                itemView.background = null
            }
            userNameView.text = "$place. " + item.fullName
            placeView.text = item.poiTitle
        }
    }
}
