/*
 * Runs one of three conversation actions as a lifecycle job: retrying a whole AI conversation,
 * retrying one message, or resolving the onboarding state of the AI feature chosen by type.
 * execute checks the retry flags in order. Otherwise it builds a JobStatus from local settings
 * and, when needed, from the health API. Set type and project before the job runs; the defaults
 * are type 0, which means nutrition, and a fresh RequestParams.
 */
package de.lorletec.core.jobs.conversation

import androidx.lifecycle.LifecycleOwner
import app.chat.model.SettingsPayload
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.api.modelnoproguard.activity.ActivityEntry
import de.lorletec.core.api.RequestParams
import de.lorletec.core.api.interfaces.ConversationApi
import de.lorletec.core.api.interfaces.HealthApi
import de.lorletec.core.api.interfaces.ProfileApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.callback.UserSettings2
import app.util.firstOrNull

/**
 * Retry conversation or conversation message.
 * It could load status of AI onboarding
 */
class AiConversationJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<AiConversationJob.JobStatus>(lifecycleOwner) {


    /**
     * state holds 0 for not started, 1 for in progress, 2 for completed and 3 for failed; getName
     * maps any other value to UNKNOWN.
     */
    class JobStatus {
        companion object {
            /**
             * Shared instance returned by both retry paths; state is a var, so a change made
             * through it is seen by every caller holding it.
             */
            @JvmStatic
            val default = JobStatus()
        }
        var state: Int = 0

        fun getName(): String {
            return when (state) {
                0 -> "NOT_STARTED"
                1 -> "IN_PROGRESS"
                2 -> "COMPLETED"
                3 -> "FAILED"
                else -> "UNKNOWN"
            }
        }
    }

    @Inject
    lateinit var api: ConversationApi
    @Inject
    lateinit var profileApi: ProfileApi
    @Inject
    lateinit var healthApi: HealthApi
    @Inject
    lateinit var settings: UserSettings2


    private var conversationId: String? = null
    private var type = 0
    private var retryConversation = false
    private var retryMessage = false
    private var itemIds: List<String>? = null
    private var requestParams = RequestParams()

    override suspend fun execute(scope: CoroutineScope): JobStatus {
        // retryConversation takes precedence over retryMessage; only when both are false is the
        // onboarding status resolved.
        return when {
            retryConversation -> retryConversation()
            retryMessage -> retryMessage()
            else -> resolveStatus()
        }
    }

    private fun resolveStatus(): JobStatus {
        val status = JobStatus()
        // type 3 is the training onboarding, any other type the nutrition one
        if (if (type == 3) !settings.user.isTrainingAiOnboardingCompleted() else !settings.user.isNutritionAiOnboardingCompleted()) {
            // The server is asked only while the matching onboarding is not completed locally; for
            // example, type 3 with training already done returns state 0 without a request.
            // Unknown or null server values also give 0.
            status.state = when (fetchStatus()) {
                "inprogress" -> 1
                "completed" -> 2
                "failed" -> 3
                else -> 0
            }
        }
        return status
    }

    private fun fetchStatus(): String? {
        val serverState: String
        if (type == 3) {
            val activityResponse =
                healthApi.getTrainingAiOnboardingActivity("status", settings.getProfileId(), requestParams.project)
            // A null first entry or a null status returns null, which resolveStatus maps to state
            // 0.
            val activityStatus: ActivityEntry? = activityResponse.data.firstOrNull()
            serverState = activityStatus?.status ?: return null
        } else {
            val activityStatus = healthApi.getNutritionAiOnboardingActivity(settings.getProfileId(), requestParams.project)
            val last: ActivityEntry? = activityStatus.data.firstOrNull()
            serverState = last?.status ?: return null
        }
        return serverState
    }

    private fun retryConversation(): JobStatus {
        api.retryAiConversation(conversationId, SettingsPayload(itemIds))
        return JobStatus.default
    }

    private fun retryMessage(): JobStatus {
        api.retryAiConversationMessage(conversationId)
        return JobStatus.default
    }

    fun withRequestParams(requestParams: RequestParams): AiConversationJob {
        this.requestParams = requestParams
        return this
    }

    fun withType(type: Int): AiConversationJob {
        this.type = type
        return this
    }
}
