/*
 * Shows the account balance in a list screen without an options menu. When the view is created, a
 * progress indicator appears and a load job starts; its balance callback fills the adapter and its
 * finish callback hides the progress.
 */
package app.profile.magicline

import app.profile.edit.AccountInfoAdapter
import android.os.Bundle
import android.view.View
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment
import app.inject.MagiclineLoadJob
import app.magicline.AccountBalance

class AccountBalanceFragment : ProfileEditBaseFragment() {

    override fun getScreenTitle(): String = "Account balance"

    override fun initAdapter() {
        dataSource = AccountInfoAdapter(activity, settings.themeStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgress(true)
        MagiclineLoadJob(this)
            .setBalanceCallback { refreshBalances(it) }
            .withOnFinish { hideLoading() }
            .run()
    }

    /**
     * The cast relies on initAdapter having set dataSource to an AccountInfoAdapter; a null
     * balance is passed through unchanged, and the explicit notify makes the list redraw with the
     * new value.
     */
    private fun refreshBalances(balance: AccountBalance?) {
        (dataSource as AccountInfoAdapter).setAccountInfo(balance)
        dataSource?.notifyDataSetChanged()
    }

    /**
     * Called by the load job's finish callback, so progress is cleared after the balance arrives.
     */
    override fun hideLoading() {
        showProgress(false)
    }
}
