/*
 * Adapter for a list of membership add-ons. Every row shows the same avatar from the URL given at
 * construction, the add-on's title and plan period, and its cost as the buy button's label. Buy
 * clicks are routed through the base adapter's createClickListener for the holder.
 */
package de.lorletec.ui.professionals

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import de.aiFitness.R
import app.membership2.AddonDto
import app.paging.RecyclerAdapterHelper
import app.util.ContextDimensions

class ProMembershipListAdapter(context: Context, avatarUrl: String) :
    RecyclerAdapterHelper.BaseQuickAdapter<AddonDto, ProMembershipListAdapter.ProMembershipViewHolder>(R.layout.fragment_buy_pro_membership_list_item) {

    /**
     * Pixel size from a dimension resource, passed to Glide's override so the avatar is loaded at
     * that size.
     */
    private val avatarSize: Int =
        ContextDimensions.dimenFromRes(context, R.dimen.avatar_medium_small_size)

    val avatarUrl: String = avatarUrl

    private var glide: RequestManager? = Glide.with(context)

    /**
     * Starts with an empty mutable list, which the base adapter's items setter receives before any
     * data is added.
     */
    init {
        this.items = ArrayList()
    }

    inner class ProMembershipViewHolder @Keep constructor(itemView: View) :
        RecyclerAdapterHelper.GenericViewHolder<AddonDto>(itemView) {

        private val avatar: ImageView = itemView.findViewById(R.id.avatar)!!
        private val planName: TextView = itemView.findViewById(R.id.plan_name)!!
        private val planPeriod: TextView = itemView.findViewById(R.id.plan_period)!!
        private val buyButton: MaterialButton = itemView.findViewById(R.id.buy)!!

        init {
            // The listener is attached once per holder, not per bind. The base adapter resolves
            // which item was clicked.
            this.buyButton.setOnClickListener(this@ProMembershipListAdapter.createClickListener(this))
        }

        override fun bind(item: AddonDto, pos: Int) {
            // Every row loads the same adapter-wide URL. The item itself supplies only the texts.
            this@ProMembershipListAdapter.glide?.load(this@ProMembershipListAdapter.avatarUrl)?.override(this@ProMembershipListAdapter.avatarSize)?.into(
                this.avatar
            )
            this.planName.text = item.title
            this.planPeriod.text = item.planPeriod
            this.buyButton.text = item.planCost
        }
    }
}
