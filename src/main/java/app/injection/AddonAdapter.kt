/*
 * Turns a profile's membership addons into list rows: each MembershipItem becomes one header
 * stacking a bold title with status, then validity dates, fee type, price and an optional
 * discount, with values tinted in textColor. onReady and outside callers of setItems3 both replace
 * the whole list and redraw it.
 */
package app.injection

import android.text.SpannableStringBuilder

import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson

import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import de.lorletec.ui.profile.edit.ProfileValueProvider

import app.callback.ThemeStyle
import app.callback.UserData
import app.membership2.MembershipItem
import app.nav.PreferenceStore
import app.util2.TextHelper

/**
 * userProfile must be a UserProfile at runtime, or the cast in the superclass call throws
 * ClassCastException.
 */
class AddonAdapter(lifecycleOwner: LifecycleOwner?,
                   private val gson: Gson,
                   private val textColor: Int,
                   themeStyle: ThemeStyle?,
                   prefs: PreferenceStore?,
                   userProfile: UserData)
    : EditProfileAdapter(lifecycleOwner, themeStyle, prefs, userProfile as UserProfile),
    ProfileValueProvider {


    /**
     * A null profile or a null result reaches setItems3 as null, which clears the list.
     */
    override fun onReady() {
        @Suppress("UNCHECKED_CAST")
        setItems3(profile?.getMembershipItems(gson) as List<MembershipItem>?)
    }

    fun setItems3(list: List<MembershipItem>?) {
        // Null and empty input both leave an empty, redrawn list instead of keeping the old rows.
        if (list.isNullOrEmpty()) {
            items = ArrayList()
            notifyDataSetChanged()
            return
        }
        items = ArrayList(list.size)
        list.forEach {
            addHeader(buildAddonText(it))
        }
        notifyDataSetChanged()
    }

    private fun buildAddonText(item: MembershipItem): CharSequence {
        val builder = SpannableStringBuilder(TextHelper.boldText(item.addonTitle))
            .append(" (").append(item.status).append(")")
            .append("\n").append(getString(R.string.validity)).append(": ").append(TextHelper.coloredText(item.joinDate + " - " + item.expirationDate, textColor))
            .append("\n").append(getString(R.string.type)).append(": ").append(TextHelper.coloredText(feeText(item.validityType, item.validityDetail) ?: "", textColor)).append("\n")
            .append(getString(R.string.fee_variant)).append(": ").append(TextHelper.coloredText(item.price, textColor))
        item.discountLabel?.let {
            if (it.isNotEmpty()) {
                builder.append("\n").append(getString(R.string.discount)).append(": ").append(TextHelper.coloredText(it, textColor))
            }
        }
        return builder
    }

    /**
     * Types 2 and 3 format validityDetail into their string, and 4 appends it after a space. Any
     * other type returns the detail unchanged, and the caller turns a null result into an empty
     * string.
     */
    private fun feeText(validityType: Int, validityDetail: String?): CharSequence? = when (validityType) {
        0 ->
            getString(R.string.standard_fee)
        1 ->
            getString(R.string.one_time_fee)
        2 ->
            getFormattedString(R.string.every_x_periods_fee, validityDetail)
        3 ->
            getFormattedString(R.string.specific_months_fee, validityDetail)
        4 ->
            getString(R.string.own_validity_fee)+" "+validityDetail
        else -> validityDetail
    }
}
