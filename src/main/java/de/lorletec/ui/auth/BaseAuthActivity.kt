package de.lorletec.ui.auth

import androidx.viewbinding.ViewBinding
import app.nav.AuthDataStore
import app.pusher.PusherManager
import de.lorletec.ui.MainActivity
import de.lorletec.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Base of the sign-in screens. Once a fragment reports a successful sign-in, the realtime
 * connection starts and the main screen replaces this one.
 */
abstract class BaseAuthActivity<B : ViewBinding> : BaseActivity<B>() {

    @Inject
    lateinit var sessionStore: AuthDataStore

    @Inject
    lateinit var pusherClient: PusherManager

    /**
     * A sign-in that created the account ([registered]) opens the main screen, which then leads on
     * to the profile completion; it shows the success message when [showSuccess] is set.
     */
    fun onAuthenticated(registered: Boolean, showSuccess: Boolean) {
        pusherClient.connect()
        MainActivity.startMain(this, showSuccess, registered)
        finish()
    }
}
