/*
 * Shows a list of professional profiles, each row with an avatar loaded through Glide, a name, and
 * a check icon tinted with selectedColor when the profile's modified flag is set. The init block
 * builds one set of request options that every row's bind reuses. updateProfessionals later fills
 * in rows whose name is null or empty with data from a fetched list, matched on the professional
 * field, and redraws only those rows.
 */
package de.lorletec.ui.professionals

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import app.model3.ProfessionalProfile
import app.paging.RecyclerAdapterHelper
import app.res.DrawableLoader
import app.util.ContextDimensions
import app.util.setVisible
import app.util2.ViewTints
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import de.aiFitness.R
import com.bumptech.glide.request.RequestOptions

class ProfessionalsAdapter(
    context: Context,
    items: List<ProfessionalProfile>,
    val selectedColor: Int
) : RecyclerAdapterHelper.BaseQuickAdapter<ProfessionalProfile, ProfessionalsAdapter.ProfessionalViewHolder>(
    R.layout.fragment_switch_professionals_list_item
) {

    /**
     * Set in init; bind uses safe calls, so a null manager would skip the image load instead of
     * throwing.
     */
    private var requestManager: RequestManager? = null
    private val requestOptions: RequestOptions

    init {
        val ph = DrawableLoader.getDrawable(context, R.drawable.ic_person_24_12)
        requestManager = Glide.with(context)
        // One drawable serves as both placeholder and error image, and the single-argument
        // override sets width and height to the same dimension-resource size.
        requestOptions = RequestOptions().error(ph).placeholder(ph).centerCrop().override(ContextDimensions.dimenFromRes(context, R.dimen.avatar_medium_small_size))
        this.items = items
    }

    // Fills in names and avatars that are missing in the stored list.
    fun updateProfessionals(newProfessionals: List<ProfessionalProfile>) {
        // Changes the stored profile objects in place; entries that already have a name keep it
        // even if newProfessionals holds different data.
        items.forEachIndexed { index, professional: ProfessionalProfile ->
            if (professional.name.isNullOrEmpty()) {
                // The first match wins if ids repeat; a profile with no match stays unnamed and
                // its row is not refreshed.
                val professionalProfile: ProfessionalProfile? = newProfessionals.firstOrNull {
                    it.professional == professional.professional
                }
                professionalProfile?.let { profile ->
                    professional.name = profile.name
                    professional.avatar_url = profile.avatar_url
                    // Only filled-in rows are notified: if rows 0 and 2 lack names and only row
                    // 2's id is found, only row 2 rebinds.
                    notifyItemChanged(index)
                }
            }
        }
    }

    inner class ProfessionalViewHolder @Keep internal constructor(itemView: View) :
        RecyclerAdapterHelper.GenericViewHolder<ProfessionalProfile>(itemView) {
        /**
         * The !! makes construction throw if the row layout lacks this id, and likewise for the
         * two views below.
         */
        private val avatar: ImageView = itemView.findViewById(R.id.avatar)!!
        private val name: TextView = itemView.findViewById(R.id.name)!!
        private val selectedIcon: ImageView = itemView.findViewById(R.id.selected)!!

        init {
            bindClickListener(this)
        }

        override fun bind(item: ProfessionalProfile, position: Int) {
            requestManager?.load(item.avatar_url)?.apply(requestOptions)?.into(avatar)
            this.name.text = item.name

            // Both branches set visibility because holders are recycled; without the else, a
            // reused row could keep another row's check icon.
            if (item.modified) {
                selectedIcon.setVisible()
                ViewTints.setImageTintColor(selectedIcon, selectedColor)
            } else {
                selectedIcon.visibility = View.GONE
            }
        }
    }
}
