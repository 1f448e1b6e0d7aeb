/*
 * Loads the user's AI-related records as PrivacyItem lists: conversation summaries, nutrition and
 * body summaries, and feedback. It can also delete one entry, or all entries of a kind. Each
 * operation is armed by its own setter, which stores a callback and returns this for chaining.
 * execute then runs only the first armed operation in a fixed priority order. Loaded lists, or the
 * end of a deletion, reach the stored callback through runUi. Both single-delete setters write the
 * shared targetId, so the one called last decides which id is deleted.
 */
package de.lorletec.core.jobs.privacy

import app.profile.edit.PrivacyAdapter.PrivacyItem
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.aiFitness.R
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ActivityApi
import de.lorletec.core.api.interfaces.ConversationApi
import de.lorletec.core.model.conversation.Conversation
import de.lorletec.core.model.useractivity.UserActivity
import app.workout2.FoodItem
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import app.util.appendField
import app.util2.TimeFormat
import content.ItemType

/**
 * Loads and deletes the user's AI data shown in the privacy settings.
 */
class AiPrivacyJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {

    @Inject
    lateinit var apiConv: ConversationApi

    @Inject
    lateinit var apiAct: ActivityApi

    /**
     * Each load operation has its own list callback; setting one also selects that operation in
     * execute.
     */
    private var summariesCallback: ((List<PrivacyItem>) -> Unit)? = null
    private var nutritionCallback: ((List<PrivacyItem>) -> Unit)? = null
    private var bodyCallback: ((List<PrivacyItem>) -> Unit)? = null
    private var feedbackCallback: ((List<PrivacyItem>) -> Unit)? = null

    /**
     * actionType selects the bulk deletion in runAction; actionCallback is invoked after it,
     * whatever the type.
     */
    private var actionCallback: (() -> Unit)? = null
    private var actionType = 0

    private fun loadConversationSummaries() {

        val summaries = apiConv.getAiBotSummary("last_summary", true, "created,poi,last_summary.body_str", 1, 0).data

        // The date label is resolved once and prefixed to every item's title.
        val strDate: String = getLocalizedString(R.string.date) + ": "

        // A null response passes an empty list to runUi.
        runUi(
            summariesCallback,
            summaries?.indices?.map { i ->
                val model: Conversation = summaries[i]
                PrivacyItem(strDate + TimeFormat.formatDateTime(model.created)).apply {
                    key = model._id
                    secondaryText = model.lastSummary

                    // conversations with the food plan bot
                    if(model.poiId == "poi::b90710d9-cf20-49ca-adc8-7768f56f163b") {
                        // Conversations with that fixed POI id get type 3 and the food plan title.
                        type = 3
                        primaryText = getLocalizedString(R.string.foodplan_bot_title)
                    } else {
                        // Every other conversation gets type 2 and a fixed label.
                        type = 2
                        primaryText = "fn | Ailean"
                    }
                }
            }.orEmpty()
        )
    }

    private fun loadNutritionSummaries() {
        val activityType = ItemType.CONVERSATION_SUMMARY

        val activities = apiAct.getList(
            activityType.getName(),
            "nutritionist",
            null,
            null,
            null,
            null,
            prefs.userId,
            null,
            "created,settings.body",
            null,
            null,
            null,
            1,
            0,
            null
        ).data

        val strDate: String = getLocalizedString(R.string.date) + ": "

        val sCalories = getLocalizedString(R.string.calories)
        val sProtein = getLocalizedString(R.string.protein)
        val sFat = getLocalizedString(R.string.fat)
        val sCarbohydrate = getLocalizedString(R.string.carbohydrate)

        runUi(
            nutritionCallback,
            activities?.indices?.map { i ->
                val model: UserActivity = activities[i]
                PrivacyItem(strDate + TimeFormat.formatDateTime(model.created)).apply {
                    key = model._id
                    // Type codes follow the list kind: 2 and 3 for conversations, 4 nutrition, 5
                    // body, 6 feedback.
                    type = 4
                    val nut: FoodItem.Macros? = model.settings?.body?.nutrition?.total
                    // Items without nutrition totals show "---" instead of formatted macros.
                    primaryText = if (nut == null) {
                        "---"
                    } else {
                        formatNutrition(sCalories, sProtein, sFat, sCarbohydrate, nut)
                    }
                }
            }.orEmpty()
        )
    }

    private fun loadFeedback() {

        // The feedback query filters like and dislike activities whose target is a
        // conversation-summary activity.
        val activities = apiAct.getByTarget(
            "like,dislike",
            "{\"type\":\"activity\",\"activity_type\":\"conversation-summary\"}",
            prefs.userId,
            null, "target", true,
            "created,body_str,activity_type,target,references.target",
            1, 0
        ).data

        val strDate: String = getLocalizedString(R.string.date) + ": "
        val sType: String = getLocalizedString(R.string.type)
        val sComment: String = getLocalizedString(R.string.comment)
        runUi(
            feedbackCallback,
            activities?.indices?.map { i ->
                val model: UserActivity = activities[i]
                PrivacyItem(strDate + TimeFormat.formatDateTime(model.created)).apply {
                    key = model._id
                    type = 6
                    // Type and comment come only from items whose target is a UserActivity; any
                    // other target gets placeholder values with an empty comment.
                    primaryText = if (model.target is UserActivity) {
                        formatPair(sType, sComment, model.activityType?.name ?: "unknow", model.body)
                    } else {
                        formatPair(sType, "", "unknow", "")
                    }
                }
            }.orEmpty()
        )
    }

    /**
     * Builds the text by appending the type field, then the comment field, through appendField.
     */
    private fun formatPair(sType: String, sComment: String, type: String, comment: String): String {
        val sb = StringBuilder()
        sb.appendField(sType, type)
        sb.appendField(sComment, comment)
        return sb.toString()
    }

    private fun formatFoodItem(name: String, category: String, item: FoodItem): String {
        val sb = StringBuilder()
        sb.appendField(name, item.name)
        sb.appendField(category, item.category)
        return sb.toString()
    }

    private fun formatNutrition(
        sCalories: String,
        sProtein: String,
        sFat: String,
        sCarbohydrate: String,
        nut: FoodItem.Macros
    ): String {
        // Appends calories, protein, fat and carbohydrates in that order.
        val sb = StringBuilder()
        sb.appendField(sCalories, nut.calories)
        sb.appendField(sProtein, nut.proteins)
        sb.appendField(sFat, nut.fats)
        sb.appendField(sCarbohydrate, nut.carbohydrates)
        return sb.toString()
    }

    private fun deleteAllConversations() {
        val list: List<Conversation>? = apiConv.getAiBotSummary(null, null, "_id", 1, 0).data

        // A null response deletes nothing, but runAction still invokes its callback afterwards.
        if (list != null) {
            for (model in list) {
                if (DEBUG8) {
                    Log.d(
                        "DBG.AiPrivacyJob",
                        "removeAllConversations: ${model._id}"
                    )
                }
                // Each conversation's messages are removed before the conversation itself.
                apiConv.deleteMessages(model._id)
                apiConv.delete(model._id)
            }
        }
    }

    private fun deleteAllFoodplans() {
        val activityType = ItemType.CONVERSATION_SUMMARY

        // The arguments match the nutrition listing except for the nutritionist filter, which is
        // null here, and the fifth argument, which is true.
        val activities = apiAct.getList(
            activityType.getName(),
            null,
            null,
            null,
            true,
            null,
            prefs.userId,
            null,
            "_id", null,
            null,
            null,
            1,
            0,
            null
        ).data

        if (activities != null) {
            for (model in activities) {
                if (DEBUG8) {
                    Log.d(
                        "DBG.AiPrivacyJob",
                        "removeAllFoodplan: ${model._id}"
                    )
                }
                apiAct.delete(model._id)
            }
        }
    }

    private fun deleteAllSummaryActivities() {
        val activityType = ItemType.CONVERSATION_SUMMARY

        // The arguments match loadBodyInfo's query apart from the requested fields, so this
        // removes the entries listed as body info.
        val list = apiAct.getList(
            activityType.getName(),
            null,
            null,
            null,
            null,
            true,
            prefs.userId,
            null,
            "_id",
            null,
            null,
            null,
            1,
            0,
            null
        ).data

        if (list != null) {
            for (model in list) {
                if (DEBUG8) {
                    Log.d(
                        "DBG.AiPrivacyJob",
                        "removeAllMeals: ${model._id}"
                    )
                }
                apiAct.delete(model._id)
            }
        }
    }

    private fun deleteAllFeedbackActivities() {
        // The same filter as loadFeedback, but only ids are requested.
        val list = apiAct.getByTarget(
            "like,dislike",
            "{\"type\":\"activity\",\"activity_type\":\"conversation-summary\"}",
            prefs.userId,
            null, "target", true,
            "_id",
            1, 0
        ).data

        if (list != null) {
            for (model in list) {
                if (DEBUG8) {
                    Log.d(
                        "DBG.AiPrivacyJob",
                        "removeAllMeals: ${model._id}"
                    )
                }
                apiAct.delete(model._id)
            }
        }
    }

    private fun loadBodyInfo() {

        val activities = apiAct.getList(
            ItemType.CONVERSATION_SUMMARY.getName(),
            null,
            null,
            null,
            null,
            true,
            prefs.userId,
            null,
            "created,settings.body",
            null,
            null,
            null,
            1,
            0,
            null
        ).data

        val strDate: String = getLocalizedString(R.string.date) + ": "

        val sName: String = getLocalizedString(R.string.name)
        val sCategory: String = getLocalizedString(R.string.category)

        runUi(
            bodyCallback,
            activities?.indices?.map { i ->
                val model: UserActivity = activities[i]
                PrivacyItem(strDate + TimeFormat.formatDateTime(model.created)).apply {
                    key = model._id
                    type = 5
                    // Items without a body show "---"; otherwise the name and category fields are
                    // formatted.
                    val body: FoodItem? = model.settings?.body
                    primaryText =
                        if (body == null) "---" else formatFoodItem(
                            sName,
                            sCategory,
                            body
                        )
                }
            }.orEmpty()
        )
    }

    /**
     * Deletes a single activity by id.
     */
    fun setDeleteActivity(id: String, callback: () -> Unit): AiPrivacyJob {
        // This overwrites any id stored by setDeleteConversation, since both setters share
        // targetId.
        targetId = id
        deleteActivityCallback = callback
        return this
    }

    private fun deleteActivity() {
        if (DEBUG8) {
            Log.d(
                "DBG.AiPrivacyJob",
                "removeActivity: $targetId"
            )
        }
        // The id is deleted first; the callback runs only after the call returns.
        apiAct.delete(targetId)
        runUi(deleteActivityCallback)
    }

    /**
     * Deletes a single conversation by id.
     */
    fun setDeleteConversation(id: String, callback: ()->Unit): AiPrivacyJob {
        targetId = id
        deleteConversationCallback = callback
        return this
    }

    private fun deleteConversation() {
        if (DEBUG8) {
            Log.d(
                "DBG.AiPrivacyJob",
                "removeConversation: $targetId"
            )
        }

        apiConv.delete(targetId)
        runUi(deleteConversationCallback)
    }

    fun setAction(actionType: Int, callback: () -> Unit): AiPrivacyJob {
        this.actionType = actionType
        actionCallback = callback
        return this
    }

    /** Deletes all entries of the selected item type. */
    private fun runAction() {
        // Type 1 removes conversations and 4, 5 and 6 map to the activity deletions. Any other
        // value deletes nothing, but the callback still runs.
        when (actionType) {
            1 -> {
                deleteAllConversations()}

            4 -> {
                deleteAllFoodplans()}

            5 -> {
                deleteAllSummaryActivities()}

            6 -> {
                deleteAllFeedbackActivities()}
        }
        runUi(actionCallback)
    }

    // runs the operation whose callback has been set
    override suspend fun execute(scope: CoroutineScope) {
        // Only the first non-null callback in this order runs. For example, a job with both
        // summariesCallback and actionCallback set only loads summaries.
        when {
            summariesCallback != null -> {
                loadConversationSummaries()
            }
            nutritionCallback != null -> {
                loadNutritionSummaries()
            }
            bodyCallback != null -> {
                loadBodyInfo()
            }
            feedbackCallback != null -> {
                loadFeedback()
            }
            deleteActivityCallback != null -> {
                deleteActivity()
            }
            deleteConversationCallback != null -> {
                deleteConversation()
            }
            actionCallback != null -> {
                runAction()
            }
        }
    }

    fun setSummariesCallback(callback: (List<PrivacyItem>) -> Unit): AiPrivacyJob {
        summariesCallback = callback
        return this
    }

    fun setNutritionCallback(callback: (List<PrivacyItem>) -> Unit): AiPrivacyJob {
        nutritionCallback = callback
        return this
    }

    fun setFeedbackCallback(callback: (List<PrivacyItem>) -> Unit): AiPrivacyJob {
        feedbackCallback = callback
        return this
    }

    fun setBodyCallback(callback: (List<PrivacyItem>) -> Unit): AiPrivacyJob {
        bodyCallback = callback
        return this
    }

    companion object {
        /**
         * Debug logging in the delete paths runs only when this flag is true, and it is false
         * here.
         */
        private val DEBUG8 = false
    }

    private var deleteConversationCallback: (() -> Unit)? = null
    private var deleteActivityCallback: (() -> Unit)? = null
    /**
     * Written by both single-delete setters and read by deleteActivity and deleteConversation.
     */
    private var targetId: String? = null
}
