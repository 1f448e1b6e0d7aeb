/*
 * Picks which dorvovex screen to start from stored preferences, and writes the bot's name and
 * avatar metadata into a preferences editor.
 */
package app.dorvovex

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import app.nav.PreferenceStore
import de.lorletec.core.model.media.Media
import kotlin.jvm.JvmStatic

object DorvovexHelper {

    @JvmStatic
    fun openDorvovexScreen(activity: Activity, prefs: PreferenceStore): Boolean {
        var intent: Intent? = null
        val tags = prefs.getString("DORVOVEX_TAGS", null)
        // When tags are saved but the onboarding flag is missing, no intent is built and the
        // method returns false.
        if (tags == null || tags.isEmpty()) {
            intent = Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexTagSelectActivity"))
        } else {
            if (prefs.hasKey("DORVOVEX_ONBOARDING_COMPLETED")) {
                intent = Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexMainChatActivity"))
            }
        }
        if (intent != null) {
            // These flags clear the existing task, so the started screen becomes its only
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            return true
        }
        return false
    }

    @JvmStatic
    fun saveBotAvatarPrefs(editor: SharedPreferences.Editor, botName: String?, media: Media?) {
        // The completed flag is written even when media is null; the caller must apply or commit
        // the editor.
        editor.putBoolean("DORVOVEX_AVATAR_COMPLETED", true)
            .putString("DORVOVEX_BOT_NAME", botName)
        if (media != null) {
            editor.putString("DORVOVEX_BOT_AVATAR_CLOUD", media.cloudinaryName)
                .putString("DORVOVEX_BOT_AVATAR_ID", media.cloudinaryId)
                .putInt("DORVOVEX_BOT_AVATAR_W", media.width.toInt())
                .putInt("DORVOVEX_BOT_AVATAR_H", media.height.toInt())
        }
    }
}
