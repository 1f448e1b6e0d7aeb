/*
 * Runs exactly one meal or calories action per execution, picked in execute by the first field
 * that a fluent setter has filled, checked in a fixed order. The actions cover a daily summary
 * built from two parallel requests, last week's history with an appended average entry, deleting
 * entries or templates, sending text or an uploaded image for AI adjustment, saving manual calorie
 * values, and creating or removing meal templates from items. Results reach the caller only
 * through the stored callbacks, which are passed to runUi. settings, api and gsonProvider are
 * lateinit and must be assigned before execute runs, since every action reads at least one of
 * them.
 */
package de.lorletec.core.jobs.ai

import aicoach.AiCaloriesData
import aicoach.toActivityModel
import chatbot.AiAdjustType
import androidx.lifecycle.LifecycleOwner
import app.api.error.ApiResponse
import com.google.gson.Gson
import content.ItemType
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.api.modelnoproguard.activity.DailyCalories
import de.lorletec.api.modelnoproguard.activity.NutritionActivity
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.ActivityApi
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.vision.ImageUploader
import app.callback.UserSettings2
import app.patch.ApiPatchUtils
import java.io.File

/**
 * Runs one AI meal / calories task, chosen by the setter that was called before the job starts.
 */
class AiMealJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {

    /**
     * Setting this callback selects loadCaloriesLive ahead of every other action in execute.
     */
    private var summaryCallback: ((AiActivity) -> Unit)? = null
    private var listCallback: ((List<AiActivity>) -> Unit)? = null
    private var refreshCallback: (() -> Unit)? = null

    private var directItem: AiActivity? = null
    private var imageFile: File? = null
    private var mealText: String? = null
    private var editItem: AiActivity? = null

    /** Template support */
    private var itemCallback: ((AiActivity) -> Unit)? = null
    private var templatesCallback: ((List<NutritionActivity>) -> Unit)? = null
    private var mealTemplate: NutritionActivity? = null

    lateinit var settings: UserSettings2
    lateinit var api: ActivityApi
    lateinit var gsonProvider: Provider<Gson>

    /** Manual entry values */
    private var manualEntry: AiCaloriesData? = null

    /** Manual edit entry values */
    private var manualEditEntry: AiCaloriesData? = null

    /**
     * The stored values are saved by saveManualCalories, but only when no field checked earlier in
     * execute is set.
     */
    fun setManualEntry(newValue: AiCaloriesData): AiMealJob {
        this.manualEntry = newValue
        return this
    }

    fun setManualEditEntry(newValue: AiCaloriesData): AiMealJob {
        this.manualEditEntry = newValue
        return this
    }

    /**
     * Besides storing the callback, this setter calls setUiActive(false); no other setter here
     * does.
     */
    fun setSummaryCallback(callback: (AiActivity) -> Unit): AiMealJob {
        this.summaryCallback = callback
        setUiActive(false)
        return this
    }

    fun setListCallback(callback: (List<AiActivity>) -> Unit): AiMealJob {
        this.listCallback = callback
        return this
    }

    fun setTemplatesCallback(callback: (List<NutritionActivity>) -> Unit): AiMealJob {
        templatesCallback = callback
        return this
    }

    fun setMealTemplate(mealTemplate: NutritionActivity?): AiMealJob {
        this.mealTemplate = mealTemplate
        return this
    }

    fun setDirectItem(item: AiActivity): AiMealJob {
        this.directItem = item
        return this
    }

    fun setImageFile(imageFile: File): AiMealJob {
        this.imageFile = imageFile
        return this
    }

    fun setMealText(mealText: String): AiMealJob {
        this.mealText = mealText
        return this
    }

    /**
     * The item and its callback are set together because saveEditItem reports both of its outcomes
     * through itemCallback.
     */
    fun setEditItemWithCallback(item: AiActivity, callback: (AiActivity) -> Unit): AiMealJob {
        this.editItem = item
        this.itemCallback = callback
        return this
    }

    /** Item to create a template from */
    private var templateItem: AiActivity? = null

    /**
     * The order of checks is the priority: with both mealText and imageFile set, only
     * submitMealText runs and the image is never uploaded.
     */
    override suspend fun execute(scope: CoroutineScope) {
        if (summaryCallback != null) {
            // Load summary asynchronously
            loadCaloriesLive(scope)
        } else if (listCallback != null) {
            loadItems()
        } else if (directItem != null) {
            deleteItem(directItem!!)
        } else if (mealText != null) {
            submitMealText()
        } else if (imageFile != null) {
            uploadAiImage()
        } else if (manualEntry != null) {
            saveManualCalories()
        } else if (manualEditEntry != null) {
            saveManualEditCalories()
        } else if (templatesCallback != null) {
            loadMealTemplates()
        } else if (refreshCallback != null) {
            createTemplateFromItem()
        } else if (mealTemplate != null) {
            deleteMealTemplate()
        } else if (editItem != null) {
            saveEditItem()
        }
    }

    private fun deleteItem(item: AiActivity) {
        // Items without a sourceId are skipped without any request or callback.
        if (!item.sourceId.isNullOrEmpty()) {
            executeSafe { this.api.delete(item.sourceId) }
        }
    }

    /**
     * Delete meal template.
     */
    private fun deleteMealTemplate() {
        if (mealTemplate != null) {
            api.deleteMealTemplates(mealTemplate?._id)
        }
    }

    private fun loadItems() {
        // A null history becomes an empty list, so the callback still receives a list.
        val listItems = loadCaloriesList()?.let { calorieList ->
            calorieList.mapTo(ArrayList()) { AiActivity.fromActivity(it) }
        } ?: ArrayList()

        // Using 1 for an empty list avoids division by zero; the callback then gets a single
        // average item whose values are all 0.
        val averageDays = if (listItems.isEmpty()) 1 else listItems.size

        var calories = 0;
        var exerciseCalories = 0;
        var carbs = 0;
        var protein = 0;
        var fat = 0;
        // Example: two days with remainingCalories 1801 and 1800 sum to 3601, and integer division
        // by 2 gives 1800, so averages are truncated.
        for (item in listItems) {
            calories += item.remainingCalories;
            exerciseCalories += item.exerciseCalories;
            carbs += item.carbs;
            protein += item.protein;
            fat += item.fat;
        }
        val a = AiActivity()
        a.flagged = true // indicate an average item
        a.remainingCalories = calories / averageDays
        a.exerciseCalories = exerciseCalories / averageDays
        a.carbs = carbs / averageDays
        a.protein = protein / averageDays
        a.fat = fat / averageDays
        // The average item is appended last, so the callback's list has one more entry than the
        // history, and flagged tells it apart.
        listItems.add(a)
        runUi(listCallback, listItems)
    }

    /**
     * Load meal templates
     */
    private fun loadMealTemplates() {
        val templateItems = api.loadMealTemplates(this.settings.myProfileId())
        // A response without data is passed on as an empty list.
        runUi(templatesCallback, templateItems.data ?: emptyList())
    }

    /**
     * Create from existing item
     */
    private fun createTemplateFromItem() {
        val template = NutritionActivity()
        template.owner = this.settings.myProfileId()
        template.title = templateItem?.name
        // Numeric fields fall back to 0 when templateItem or its value is null; the title stays
        // null then.
        template.calories = templateItem?.calories ?: 0
        template.carbohydrate = templateItem?.carbs ?: 0
        template.protein = templateItem?.protein ?: 0
        template.fat = templateItem?.fat ?: 0
        template.fiber = templateItem?.fiber ?: 0
        api.createMealTemplates(template)
        // The refresh callback runs after the create call without looking at its response.
        runUi(refreshCallback)
    }

    private fun saveManualEditCalories() {
        if (manualEditEntry == null) return

        val settings = settings.myProfileId()

        // The "manual_edit" tag is the only thing that separates this save from
        // saveManualCalories; both send the model through createCalories.
        val activity = manualEditEntry!!.toActivityModel("manual_edit", settings)
        api.createCalories(activity)
    }

    private fun saveManualCalories() {
        if (manualEntry == null) return

        val settings = settings.myProfileId()

        val activity = manualEntry!!.toActivityModel("manual", settings)
        api.createCalories(activity)
    }

    private fun submitMealText() {
        val type = AiAdjustType.fromText(mealText)
        // The project passed along is resolved from prefs through ProjectManager.
        api.adjustAiProfiling(ProjectManager.getAppProject(prefs), type);
    }

    private fun uploadAiImage() {

        val uploader = ImageUploader(getContext())
        val result = uploader.upload(imageFile)
        // Upload errors are rethrown, so no adjustment request is sent without an image url.
        if (result.hasError()) {
            throw result.error
        }

        val type = AiAdjustType.fromImage(result.url)
        api.adjustAiProfiling(ProjectManager.getAppProject(prefs), type);
    }

    private suspend fun loadCaloriesLive(scope: CoroutineScope) {

        // This filter is applied only to the calorie request, not to the summary request.
        val now = ApiPatchUtils.gteNowFilter()

        // 1. Start our parallel tasks
        val userSettingsRequest = scope.async {
            // Both requests are started before either is awaited, so they run concurrently in
            // scope; each asks for one item sorted by "-created", which is the newest one.
            executeSafeNet {
                api.getList(
                    ItemType.CONVERSATION_SUMMARY.getName(),
                    "nutritionist",
                    null,
                    null,
                    null,
                    null,
                    settings.myProfileId(),
                    null,
                    "settings.body",
                    null,
                    "-created",
                    null,
                    null,
                    1,
                    null
                )
            }
        }

        val caloriesRequest = scope.async {
            executeSafeNet {
                api.getList(
                    ItemType.CALORIE_COUNTING.getName(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    settings.myProfileId(),
                    null,
                    "calories_data",
                    null,
                    "-created",
                    null,
                    null,
                    1,
                    now
                )
            }
        }

        // 2. Await both results
        val userSettings = userSettingsRequest.await()
        // executeSafeNet may yield null, which the isNullOrEmpty checks below treat like an empty
        // result.
        val calorieList = caloriesRequest.await()

        // 3. Process the results
        val aiActivity = AiActivity().apply {
            if (!userSettings.isNullOrEmpty()) {
                val nutrition = userSettings[0]?.settings?.body?.nutrition?.total
                // Null or zero values both end as 0; other values are truncated, so 85.7f becomes
                // 85.
                this.carbs   = nutrition?.carbohydrates?.takeIf { it != 0f }?.let { try { it.toInt() } catch (e: Exception) { 0 } } ?: 0
                this.protein = nutrition?.proteins?.takeIf { it != 0f }?.let { try { it.toInt() } catch (e: Exception) { 0 } } ?: 0
                this.fat     = nutrition?.fats?.takeIf { it != 0f }?.let { try { it.toInt() } catch (e: Exception) { 0 } } ?: 0
                // fixed is set whenever a summary was returned, even if every macro ended up 0.
                this.fixed   = true
            }
            if (!calorieList.isNullOrEmpty()) {
                // latest calorie counting entry
                this.applyNutritionData( calorieList[0].calories_data )
                // favorite marks that the newest calorie entry was applied on top of the summary
                // values.
                this.favorite = true
            }
            // The goal and duration come from settings whatever the two requests returned.
            this.targetCalories = this@AiMealJob.settings.calorieGoal()
            this.duration       = this@AiMealJob.settings.duration()
        }
        runUi(summaryCallback, aiActivity)
    }

    private fun loadCaloriesList(): List<DailyCalories>? {
        // Only the fields named in the list below are requested, limited to the last-week range
        // from the filter.
        val filter: String? = ApiPatchUtils.lastWeekRangeFilter()
        val profileId = this.settings.myProfileId()

        return executeSafeNet {
            fetchCaloriesHistory(
                profileId = profileId,
                filter = filter,
                fields = "created,calories_data.target_calories,calories_data.bmr,calories_data.exercise_calories,calories_data.calories,calories_data.carbohydrate,calories_data.protein,calories_data.fat,calories_data.fiber,calories_data.history.exercise_calories,calories_data.history.target_calories,calories_data.history.calories,calories_data.history.carbohydrate,calories_data.history.protein,calories_data.history.fat,calories_data.history.date,calories_data.history.target,calories_data.history.target.workout_data.sport_type,calories_data.history.target.name,calories_data.history.target.activity_type,calories_data.history.target.sub_type,calories_data.history.target.meal_template,calories_data.history.target.target"
            )
        }
    }

    private fun fetchCaloriesHistory(
        profileId: String?,
        filter: String?,
        fields: String?
    ): ApiResponse<List<DailyCalories>> {

        // The extra arguments "calories_data.history.target", 1 and 0 are passed unchanged on
        // every call.
        return api
            .getCaloriesHistoryList(
                profileId,
                filter,
                fields,
                "calories_data.history.target",
                1,
                0
            )
    }

    /**
     * Saves the edited item as meal template, or deletes its template if it already has one.
     */
    private fun saveEditItem() {
        if (editItem == null) return

        // already saved as template: delete the template
        if (editItem!!.hasComment()) {
            // If hasComment is true but the comment is empty, nothing is deleted and the callback
            // is not called.
            if (!editItem?.comment.isNullOrEmpty()) {
                api.deleteMealTemplates(editItem!!.comment)
                // The callback receives the original editItem unchanged after the delete.
                runUi(itemCallback, editItem!!)
            }
            return
        }

        // otherwise create a new meal template from the item
        val template = NutritionActivity()
        // The new template is linked to the source activity through its sourceId.
        template.activity = editItem?.sourceId
        template.owner = this.settings.myProfileId()
        template.title = editItem?.name
        template.calories = editItem?.calories ?: 0
        template.carbohydrate = editItem?.carbs ?: 0
        template.protein = editItem?.protein ?: 0
        template.fat = editItem?.fat ?: 0
        template.fiber = editItem?.fiber ?: 0

        // The returned item carries only the new template id, null when the response has no data,
        // and the sourceId; all other fields keep their defaults.
        val templateItem = api.createMealTemplates(template).data
        val item = AiActivity()
        item.comment = templateItem?._id
        item.sourceId = editItem?.sourceId
        runUi(itemCallback, item)
    }

    companion object
}
