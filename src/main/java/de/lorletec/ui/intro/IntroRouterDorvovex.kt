package de.lorletec.ui.intro

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import app.dorvovex.DorvovexHelper
import de.lorletec.LorleTecApp

class IntroRouterDorvovex : IntroRouter() {

    override fun consumeOnCreate(activity: ComponentActivity): OnCreateResult {
        val rst = OnCreateResult()

        // When the flag is set, a directly opened Dorvovex screen needs nothing more. Otherwise
        // settings load and the job event continues.
        if (prefs.getBoolean()) {
            if (!DorvovexHelper.openDorvovexScreen(activity, prefs)) {
                rst.loadProjectSettings = true
            }
        } else {
            // go to login screen
            rst.startNextActivity = false
            LorleTecApp.startRegistration(activity)
        }
        return rst
    }

    override fun startMainActivity(activity: ComponentActivity) {
        if (DEBUG) {
            Log.d("DBG.IntroRouterDorvovex", "startMainActivity: ")
        }
        // The presence of the key decides, not its stored value.
        val onboardingCompleted = prefs.hasKey("DORVOVEX_ONBOARDING_COMPLETED")

        val clazz = if (onboardingCompleted) {
            if (DEBUG) {
                Log.d("DBG.IntroRouterDorvovex", "launchContinue: DorvovexMainChatActivity")
            }
            // if the dorvovex onboarding is completed go to the dorvovex chat
            Class.forName("de.lorletec.ui.dorvovex.DorvovexMainChatActivity")
        } else {
            if (DEBUG) {
                Log.d("DBG.IntroRouterDorvovex", "launchContinue: DorvovexOnboardingActivity + progress")
            }
            // if the onboarding is not completed go to the dorvovex-onboarding
            Class.forName("de.lorletec.ui.dorvovex.DorvovexOnboardingActivity")
        }
        val onboardingIntent = Intent(activity, clazz)
        // Resumes progress only when the quiz is done but onboarding is not.
        if (!onboardingCompleted &&
                prefs.hasKey("DORVOVEX_QUIZ_COMPLETED")) {
            onboardingIntent.putExtra("EXTRA_PROGRESS", true)
        }
        // CLEAR_TASK with NEW_TASK drops the existing task, so back does not return to the intro.
        onboardingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(onboardingIntent)
    }

    companion object {
        private const val DEBUG = false
    }
}
