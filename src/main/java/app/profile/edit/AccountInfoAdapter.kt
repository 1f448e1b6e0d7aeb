/*
 * Shows three read-only account values (balance, consumption credit and dunning level) as rows in
 * an edit-profile list. The constructor builds the rows through onReady, and setAccountInfo only
 * stores the data without notifying the list, so new values appear only when the rows are bound
 * again.
 */
package app.profile.edit

import app.magicline.AccountBalance
import androidx.activity.ComponentActivity
import de.lorletec.ui.profile.edit.EditProfileAdapter
import app.health.ProfileField.*
import app.health.ProfileItem
import app.callback.ThemeStyle

class AccountInfoAdapter(
    context: ComponentActivity?,
    style: ThemeStyle?
) : EditProfileAdapter(context, style, null, null) {

    private var accountInfo: AccountBalance? = null

    init {
        onReady()
    }

    fun setAccountInfo(info: AccountBalance?) {
        accountInfo = info
    }

    override fun onReady() {
        items = ArrayList()
        addField(account_balance)
        addField(account_consumption_credit)
        addField(account_dunning_level)
    }

    override fun onBindValue(holder: EditProfileAdapter.ValueViewHolder, item: ProfileItem<Any>, position: Int) {
        // Missing data or a missing value shows "---". Any other field type returns here and
        // leaves the holder's text unchanged.
        val value = when (item.type) {
            account_balance -> accountInfo?.accountBalance?.toString() ?: "---"
            account_consumption_credit -> accountInfo?.consumptionCredit?.toString() ?: "---"
            account_dunning_level -> accountInfo?.dunningLevel ?: "---"
            else -> return
        }

        holder.setValueText(value)
    }
}
