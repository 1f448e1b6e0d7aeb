/*
 * Shows a waiting screen with a title, subtitle, icon and coach avatar until a completion event
 * arrives over PusherManager, then closes itself with a result. launch builds the intent with the
 * three resource extras and starts the activity for a result. onCreate registers the activity as
 * listener and reads the extras, and onDestroy removes it again. In onEvent, a created event for a
 * meal analysis returns RESULT_OK with its activity_id, a failed event returns RESULT_CANCELED,
 * and any other event leaves the screen open.
 */
package de.lorletec.ui.home.blocks.ai

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import com.google.gson.Gson
import de.aiFitness.R
import de.lorletec.core.api.gson.DefaultGson
import de.lorletec.databinding.ActivityAiProgressBinding
import de.lorletec.ui.ai.AiCoachHelper
import de.lorletec.ui.base.BaseActivity
import app.completion.CompletionEvent
import app.intents.IntentLauncher
import javax.inject.Inject
import app.profile.ProfileStore
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import app.pusher.PusherManager
import app.util.runOnUiThreadIfAlive

class AiProgressActivity : BaseActivity<ActivityAiProgressBinding>(), PrivateChannelEventListener {

    @Inject
    lateinit var prefsDb: ProfileStore

    @Inject
	lateinit var pusherClient: PusherManager

    @Inject
	lateinit var gson: Gson

    private var titleRes = 0
    private var subtitleRes = 0
    private var iconRes = 0
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAiProgressBinding {
        return ActivityAiProgressBinding.inflate(
			layoutInflater
		)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with unbindCompletionEvents in onDestroy. Keep the two calls symmetric.
        pusherClient.bindCompletionEvents(this)
        // Each missing extra falls back to the nutrition texts and the food-plan icon.
        titleRes = intent.getIntExtra("EXTRA_TITLE", R.string.i_am_currently_nutrition)
        subtitleRes = intent.getIntExtra("EXTRA_SUBTITLE", R.string.thanks_for_your_patience)
        iconRes = intent.getIntExtra("EXTRA_ICON", R.drawable.ic_foodplan_bold)
        binding.title.setText(titleRes)
        binding.subtitle.setText(subtitleRes)
        binding.logo.setImageResource(iconRes)
        AiCoachHelper.bindAvatarFromSettings(getUserSettingsValue(), prefsDb, binding.photo)
    }

    override fun getScreenName(): String {
        return "Ai Progress"
    }

    /**
     * Every step that touches the activity, setResult and finish, is wrapped in
     * runOnUiThreadIfAlive.
     */
    override fun onEvent(event: PusherEvent) {
        if (debugEnabled) {
            Log.d("DBG.AiProgressActivity", "rec: '" + event.channelName + "' ev:'" + event.eventName + "' d: " + event.data)
        }
        if ("client-user_completion_created" == event.eventName) {
            val ev = DefaultGson.fromJson<CompletionEvent?>(
                gson,
                event.data,
				CompletionEvent::class.java
			)
            // A completion that is null or not a meal analysis is ignored and the screen keeps
            // waiting.
            if (ev != null && ev.is_meal_analysis) {
                runOnUiThreadIfAlive {
                    // The caller reads the analysed activity's id from EXTRA_RESULT.
                    setResult(RESULT_OK, Intent().putExtra("EXTRA_RESULT", ev.activity_id))
                    finish()
                }
            } else if (debugEnabled) {
                Log.d("DBG.AiProgressActivity", "onEvent: not meal analysis")
            }
        } else if ("client-user_completion_failed" == event.eventName) {
            // Any failure event closes the screen without payload.
            runOnUiThreadIfAlive {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onAuthenticationFailure(key: String?, e: Exception?) {
        // dummy
    }

    override fun onSubscriptionSucceeded(key: String?) {
        // dummy
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this listener, so events stop reaching this instance after it is destroyed.
        pusherClient.unbindCompletionEvents(this)
    }

    companion object {
        /**
         * Always false, so none of the debug logging in onEvent runs.
         */
        private val debugEnabled = false

        /**
         * The three Int arguments are resource ids, stored under the same extra keys that onCreate
         * reads, and cb receives the result set in onEvent.
         */
        fun launch(
            caller: ActivityResultCaller, iconRes: Int, titleRes: Int, subtitleRes: Int,
            cb: ActivityResultCallback<ActivityResult>
        ) {
            val intent = IntentLauncher.createIntent(caller, AiProgressActivity::class.java)
            intent.putExtra("EXTRA_TITLE", titleRes)
            intent.putExtra("EXTRA_SUBTITLE", subtitleRes)
            intent.putExtra("EXTRA_ICON", iconRes)
            IntentLauncher.launchIntentForResult(caller, intent, 275, cb)
        }
    }
}
