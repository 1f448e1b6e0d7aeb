/*
 * Default launch routing: consumeOnCreate picks the intro's path from preference flags, and
 * startMainActivity later opens the poi picker, the main screen or registration. consumeOnCreate
 * must run first, since it stores the force-select flag that startMainActivity reads.
 */
package de.lorletec.ui.intro

import android.util.Log
import androidx.activity.ComponentActivity
import app.eventindex.BooleanConstants
import app.profile2.PickMode
import de.lorletec.BaseApp
import de.lorletec.LorleTecApp
import de.lorletec.core.jobs.auth.LogoutJob
import de.lorletec.ui.MainActivity
import de.lorletec.ui.profile.SelectPoiActivity

class IntroRouterDefault : IntroRouter() {

    /**
     * Cases are checked in order. Forced poi selection returns defaults, so onCreate calls
     * startMainActivity right away. An intro already shown shows the layout only for a manual
     * start. A first launch loads project settings and shows the layout only with health sync.
     * Example: intro shown and no EXTRA_MANUAL gives startNextActivity true, so the flow goes
     * straight to startMainActivity.
     */
    override fun consumeOnCreate(activity: ComponentActivity): OnCreateResult {
        // Stored so that a later startMainActivity call sends the user to the poi picker instead.
        forceSelectPoi = prefs.isForceSelectPoiAtLogin()

        if (prefs.isForceSelectPoiAtLogin()) {
            if (DEBUG) Log.d("DBG.IntroRouterDefault", "consumeOnCreate: isForceSelectPoiAtLogin")
            // without intro layout => "startNextActivity" decides
            return OnCreateResult()
        }

        if (prefs.isIntroShown()) {
            if (DEBUG) Log.d("DBG.IntroRouterDefault", "consumeOnCreate: isIntroShown")
            // with intro layout => "startNextActivity" does not matter
            return OnCreateResult(showIntroLayout = activity.intent.hasExtra("EXTRA_MANUAL"))
        } else {
            if (DEBUG) Log.d("DBG.IntroRouterDefault", "consumeOnCreate: !isIntroShown")
            return OnCreateResult(loadProjectSettings = true,
                    showIntroLayout = BaseApp.isHealthSyncEnabled())
        }
    }

    private fun onLoggedOut(activity: ComponentActivity, unit: Unit) {
        LorleTecApp.startRegistration(activity)
    }

    override fun startMainActivity(activity: ComponentActivity) {
        if (forceSelectPoi) {
            // Request code 260 is handled in IntroActivity.onActivityResult, so the intro stays
            // until the picker returns.
            SelectPoiActivity.startWithPoi(activity, null, null, 260, true, PickMode.pick_and_save_at_login)
            return
        }

        // Either flag opens the main screen; otherwise the flow ends at registration.
        if (BooleanConstants.skipLoginCheck || prefs.getBoolean()) {
            if (DEBUG) {
                Log.d("DBG.IntroRouterDefault", "startMainActivity")
            }
            MainActivity.startMain(activity, false)
        } else {
            if (prefs.getBoolean()) {
                if (DEBUG) {
                    Log.d("DBG.IntroRouterDefault", "startMainActivity: logout")
                }
                prefs.setLogoutStarted()
                val logout = LogoutJob(false, true, activity)
                logout.runWithCallback { result -> onLoggedOut(activity, result) }
            } else {
                if (DEBUG) {
                    Log.d("DBG.IntroRouterDefault", "startMainActivity: start login")
                }
                LorleTecApp.startRegistration(activity)
                // Finishing removes the intro from the back stack, so pressing back from
                // registration does not return to it.
                activity.finish()
            }
        }
    }



    /**
     * Set only in consumeOnCreate and false until then.
     */
    private var forceSelectPoi = false

    companion object {
        private const val DEBUG = false
    }
}
