/*
 * Launch routing strategy for the intro: consumeOnCreate chooses the activity's path during
 * onCreate, and startMainActivity opens the next screen. prefs must be assigned before either
 * runs.
 */
package de.lorletec.ui.intro

import androidx.activity.ComponentActivity
import app.nav.PreferenceStore

abstract class IntroRouter {

    lateinit var prefs: PreferenceStore

    abstract fun consumeOnCreate(activity: ComponentActivity): OnCreateResult

    abstract fun startMainActivity(activity: ComponentActivity)

    data class OnCreateResult(
            var loadProjectSettings: Boolean = false,
            val showIntroLayout: Boolean = false,
            var startNextActivity: Boolean = true)


}
