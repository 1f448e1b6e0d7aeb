/*
 * Lists bank accounts as profile rows, each with a multi-line description and a cancel action.
 * setBankAccounts rebuilds every row and tags each one with its account id. Tapping the action
 * forwards that row to itemChildClickListener, and removeItemById later drops the row whose tag
 * matches the id, so the tag links a click to its removal.
 */
package app.profile.edit

import app.magicline.BankAccount
import android.content.Context
import android.view.View
import android.widget.TextView
import de.aiFitness.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.EditProfileAdapter
import app.health.ProfileField.membership_suspend_period_item
import app.health.ProfileItem
import app.nav.PreferenceStore
import app.util2.ResourceCache
import app.callback.UserSettings2
import app.util.setVisible

/**
 * Adapter for bank accounts
 */
class BankAccountAdapter(
    context: Context?,
    private val settings: UserSettings2,
    profile: UserProfile?,
    prefs: PreferenceStore?
) : EditProfileAdapter(context, profile, settings.getStyle(), prefs) {

    private val stringResolver: ResourceCache = ResourceCache(context)

    /**
     * The position is read when the click happens, not when the row was bound, so rows removed in
     * between do not shift the lookup. Nothing is forwarded when no item is found at that
     * position.
     */
    private fun onDeleteClicked(holder: EditProfileAdapter.ActionViewHolder, adapter: BankAccountAdapter, view: View) {
        val position = holder.getBindingAdapterPosition()
        val item = adapter.getItemAt(position)
        if (item != null) {
            adapter.itemChildClickListener?.onItemChildClick(item, position, view, holder)
        }
    }

    /**
     * Only the first row whose tag equals the id is removed. The loop breaks right after removeAt,
     * so the iterator is never advanced after the list changes. An unknown id leaves the list
     * unchanged.
     */
    fun removeItemById(id: String) {
        if (isItemsEmpty()) return
        val i = items.iterator()
        var index: Int = 0
        while (i.hasNext()) {
            val itemId: Any? = i.next().tag
            if (itemId == id) {
                items.removeAt(index)
                notifyItemRemoved(index)
                break
            }
            ++index
        }
    }

    fun setBankAccounts(bankAccounts: List<BankAccount>?) {
        // A null or empty list clears all rows instead of building an empty one.
        if (bankAccounts.isNullOrEmpty()) {
            clearItems()
            return
        }
        // reset
        items = ArrayList(bankAccounts.size)
        for (ba in bankAccounts) {
            // Accounts without data are skipped, so the row count can be smaller than the list
            // size.
            if (ba.data == null) continue
            val sequence = ba.buildDescription(
                stringResolver,
                R.string.bic,
                R.string.iban,
                R.string.bank,
                R.string.account_owner,
                R.string.first_name,
                R.string.last_name,
                R.string.birthday_first_capital,
                R.string.gender_first_capital,
                R.string.phone_number,
                R.string.whatsapp,
                R.string.email_address,
                R.string.address,
                R.string.country,
                R.string.zip,
                R.string.city
            )
            // Each row takes its text from the built description and uses the
            // membership_suspend_period_item field type.
            val item = ProfileItem<Any>(sequence, membership_suspend_period_item)
            item.tag = ba.id
            items.add(item)
        }
        // The whole list is replaced, so a full refresh is sent rather than per-item
        // notifications.
        notifyDataSetChanged()
    }

    override fun onBindActionView(view: TextView?, holder: EditProfileAdapter.ActionViewHolder) {
        settings.getStyle().styleTextView(holder.actionView)
        holder.actionView.setText(R.string.cancel)
        holder.actionView.setVisible()
        holder.actionView.setOnClickListener { v -> onDeleteClicked(holder, this, v) }
    }


}
