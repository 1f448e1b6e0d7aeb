/*
 * Runs the screen for writing, editing or sharing a WOYM post and returns the finished post to the
 * caller. onCreate unwraps the WOYM from the launch extras, prepares it for share or edit mode and
 * hands it to a WoymAdapter that shows the list and collects input. The post button calls
 * savePost. Share mode branches to sharePost, which builds a new, reduced WOYM. An edit of an
 * existing post is compared field by field with a clone taken in onCreate, and an unchanged edit
 * finishes with no data. Custom tags are loaded once by a background job and arrive through an
 * EventBus subscription.
 */
package de.lorletec.ui.woym

import android.os.Parcelable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.jobs.profile.CustomTagsJob
import de.lorletec.core.model.AutoSuggest
import de.lorletec.databinding.ActivityWoym2PostBinding
import de.lorletec.ui.base.BaseBindingActivity
import de.lorletec.ui.woym.model.WOYM
import app.intents.IntentLauncher
import app.paging.RecyclerAdapterHelper
import app.util.ParcelableExtras
import app.util.showShortToast
import app.util2.Equality
import org.parceler.Parcels
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultCallback
import app.mention.MentionSpan
import woym.WoymAdapter
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class WOYM2Activity : BaseBindingActivity<ActivityWoym2PostBinding>() {

    /**
     * Read from the extras only when no WOYM unwraps; when non-empty, it becomes the poiId of the
     * saved post instead of the poi id from settings.
     */
    private var modelId: String? = null

    /**
     * Set from EXTRA_TYPE only when no WOYM unwraps, otherwise it stays 0; it is read once, when
     * the adapter is built.
     */
    private var postType = 0

    private var timelineType: Int = 0

    private var recyclerAdapter: RecyclerAdapterHelper<*, *>? = null

    private var contentAdapter: WoymAdapter? = null
    /**
     * Clone of the post as it was before editing, set only for an existing post that is not in
     * share mode; savePost compares the edited post against it.
     */
    private var originalWoym: WOYM? = null

    /**
     * The shared item's spanned text, taken off the WOYM before the adapter sees it and returned
     * as textSpanned of the share result.
     */
    private var sharedText: CharSequence? = null

    private var shared: Boolean = false
    /**
     * Limits the custom tags request to the first onStart of this instance, so coming back to the
     * foreground does not queue the job again.
     */
    private var startHandled = false

    @Inject
    lateinit var profileService: ProfileService

    /**
     * Assigns binding before wiring the post button, because savePost and the other methods read
     * binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWoym2PostBinding {
        binding = ActivityWoym2PostBinding.inflate(layoutInflater)
        binding.post.also {
            it.setOnClickListener { savePost() }
        }
        return binding
    }

    override fun isNetworkCheckRequired(): Boolean {
        return true
    }

    override fun applyTheme() {
        getThemeStyle().also {
            if (it.isEnabled()) {
                it.applyTo(binding.post)
            }
        }
    }

    /**
     * Receives the outcome of the job queued by requestCustomTags; only events that pass
     * hasPermission for this screen's requestId reach the adapter.
     */
    @Subscribe
    fun getCustomTagsEvent(event: CustomTagsJob.CustomTagsTask) {
        if (event.hasPermission(requestId)) {
            contentAdapter?.setCustomTags(event.value2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var woym: WOYM? = null
        intent.extras?.also { extras ->
            woym = Parcels.unwrap<WOYM>(ParcelableExtras.getParcelableArgument<Parcelable>(extras, "EXTRA_WOYM"))
            // A passed WOYM carries its own type, so the model id and type extras are only used
            // for a new, empty launch.
            if (woym == null) {
                modelId = extras.getString("EXTRA_MODEL_ID")
                postType = extras.getInt("EXTRA_TYPE", 0)
            }
            timelineType = extras.getInt("EXTRA_TIMELINE_TYPE", 0)
        }
        woym?.also {
            // In share mode the adapter gets the WOYM with no text, so the field starts empty; the
            // shared item's text is kept apart in sharedText.
            if (it.shareMode) {
                shared = true
                sharedText = it.textSpanned
                it.textSpanned = null
                binding.post.setText(R.string.share)
            } else if (it.exists) {
                // The clone is taken before the image fix-up below, so originalWoym keeps a list
                // whose first entry is empty, which savePost's image check looks for.
                originalWoym = it.clone()
                // A list with an empty first entry is replaced by an empty list for editing.
                if (!it.images.isNullOrEmpty() && it.images!![0].isEmpty()) {
                    it.images = ArrayList()
                }
                binding.post.setText(R.string.save_first_capital)
            }
        }
        initAdapter(woym)
    }

    override fun onPause() {
        super.onPause()
        contentAdapter?.clearTags()
    }

    override fun onStart() {
        super.onStart()
        if (!startHandled) {
            startHandled = true
            // Shared posts never load custom tags.
            if (!shared) {
                requestCustomTags()
            }
        }
    }

    private fun requestCustomTags() {
        jobManager.addJobInBackground(CustomTagsJob(requestId))
    }

    /**
     * Must run after onCreate has read postType and timelineType, because the adapter receives
     * them only here; the helper is then registered as the adapter's tags target.
     */
    private fun initAdapter(woym: WOYM?) {
        contentAdapter = WoymAdapter(this, woym, postType, timelineType, settings.get(), profileService)
        recyclerAdapter = RecyclerAdapterHelper(binding.list, contentAdapter!!, false, true).also {
            contentAdapter?.setTagsTarget(it)
        }
    }

    /**
     * Finishes in one of three ways: a share result, an unchanged edit with no data, or the edited
     * or new post wrapped under EXTRA_WOYM. When validation fails, it returns and the screen stays
     * open.
     */
    private fun savePost() {
        hideKeyboardForActivity()
        val woym = contentAdapter?.getWoym() ?: return
        val tags = contentAdapter?.tags
        // An empty or null tag list becomes null, not an empty list.
        woym.tags = if (tags.isNullOrEmpty()) null else ArrayList(tags.map { t -> AutoSuggest(t) })
        if (woym.isEmpty) return
        // Share mode leaves before the poiId and mention handling below; sharePost sets its own
        // poiId.
        if (woym.shareMode) {
            sharePost(woym)
            return
        }
        if (!modelId.isNullOrEmpty()) {
            woym.poiId = modelId
        } else {
            woym.poiId = settings.get().getPoiId()
        }

        // For example, text "hi Ann!" with a span over "Ann" (3 to 6) whose mentionText is "ann1"
        // becomes "hi @ann1!".
        val showSuggestions = woym.textSpanned
        if (showSuggestions != null) {
            woym.text = showSuggestions.toString()
            val mentionSpanList = (showSuggestions as Spannable).getSpans(0, showSuggestions.length, MentionSpan::class.java)
            for (mentionSpan in mentionSpanList.sortedByDescending { showSuggestions.getSpanStart(it) }) {
                val start = showSuggestions.getSpanStart(mentionSpan)
                val end = showSuggestions.getSpanEnd(mentionSpan)
                // Each mention span is replaced with "@" plus its name. Start and end come from
                // the spannable; the spans are taken from the last, so the cuts in the text
                // rewritten so far still fall at those offsets.
                woym.text = woym.text!!.substring(0, start) + "@" + mentionSpan.mentionText + woym.text!!.substring(end)
            }
        }

        if (woym.exists) {
            // without images or tags an edited post still needs content of its own type
            if (woym.images.isNullOrEmpty() && woym.tags.isNullOrEmpty()) {
                // Type 0 needs text, type 1 any nutrition field and type 2 any workout field. A
                // calories number of 0f counts as missing, and other types are not checked.
                when (woym.type) {
                    0 -> if (woym.text.isNullOrEmpty()) {
                        showShortToast(this, R.string.post_cannot_be_empty)
                        return
                    }
                    1 -> if ((woym.nutritionCaloriesNum == null || woym.nutritionCaloriesNum == 0f)
                        && woym.nutritionCalories.isNullOrEmpty()
                        && woym.nutritionCategory.isNullOrEmpty()
                        && woym.nutritionIngredients.isNullOrEmpty()
                        && woym.nutritionRecipe.isNullOrEmpty()
                        && woym.nutritionStyle.isNullOrEmpty()
                        && woym.nutritionDuration <= 0L
                    ) {
                        showShortToast(this, R.string.post_cannot_be_empty)
                        return
                    }
                    2 -> if (woym.workoutDescription.isNullOrEmpty()
                        && woym.workoutCategory.isNullOrEmpty()
                        && woym.workoutMuscle.isNullOrEmpty()
                        && woym.workoutLevel.isNullOrEmpty()
                        && woym.workoutType.isNullOrEmpty()
                        && woym.workoutDuration <= 0L
                    ) {
                        showShortToast(this, R.string.post_cannot_be_empty)
                        return
                    }
                }
            }

            // changed starts true when the tag lists differ in content or in order.
            var changed = !Equality.equalOrderedLists(woym.getAllTags(), originalWoym?.getAllTags())
            woym.changeTags = changed
            woym.initTargets(settings.get().getProjectId())
            woym.targetId = woym.createTargetId()

            // New timelines rebuild show_target, with an empty ShowTargetObject when
            // createShowTarget returns null.
            if (!Equality.equalOrderedLists(woym.timelines, originalWoym?.timelines)) {
                changed = true
                woym.show_target = woym.createShowTarget() ?: ShowTargetObject()
            }

            // images becomes null both when a cleared list replaces an original with an empty
            // first entry (for example [""] to []) and when the list is unchanged; neither case
            // sets changed.
            if (woym.images.isNullOrEmpty() && !originalWoym?.images.isNullOrEmpty() && originalWoym!!.images!![0].isEmpty()) {
                woym.images = null
            } else if (Equality.equalOrderedLists(woym.images, originalWoym?.images)) {
                woym.images = null
            } else {
                woym.images?.also { images ->
                    woym.cachedImageWidth = contentAdapter?.getThemeColor() ?: 0
                    // The new first image takes its stats from the original first image.
                    images.firstOrNull()?.apply { originalWoym?.images?.firstOrNull()?.also { copyStatsFrom(it) } }
                }
                changed = true
            }
            if (!Equality.objectsEqual(woym.type, originalWoym?.type)) {
                changed = true
            }
            // Within each type, the checks compare fields only while changed is still false. The
            // last check sets changed to true if it was already true or if the field differs. For
            // example, for type 2 with a duration going from 30 to 45 and nothing else edited,
            // changed ends true. Other types keep the value from the checks above.
            when (woym.type) {
                0 -> if (!changed && Equality.equalStrings(woym.text, originalWoym?.text)) {
                    changed = false
                } else changed = true
                1 -> {
                    if (!changed && !Equality.objectsEqual(woym.nutritionCaloriesNum, originalWoym?.nutritionCaloriesNum)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.nutritionCalories, originalWoym?.nutritionCalories)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.nutritionCategory, originalWoym?.nutritionCategory)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.nutritionIngredients, originalWoym?.nutritionIngredients)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.nutritionRecipe, originalWoym?.nutritionRecipe)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.nutritionStyle, originalWoym?.nutritionStyle)) {
                        changed = true
                    }
                    if (!changed && woym.nutritionDuration == originalWoym?.nutritionDuration) {
                        changed = false
                    } else changed = true
                }
                2 -> {
                    if (!changed && !Equality.equalStrings(woym.workoutDescription, originalWoym?.workoutDescription)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.workoutLevel, originalWoym?.workoutLevel)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.workoutType, originalWoym?.workoutType)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.workoutCategory, originalWoym?.workoutCategory)) {
                        changed = true
                    }
                    if (!changed && !Equality.equalStrings(woym.workoutMuscle, originalWoym?.workoutMuscle)) {
                        changed = true
                    }
                    if (!changed && !Equality.objectsEqual(woym.workoutTrainingType, originalWoym?.workoutTrainingType)) {
                        changed = true
                    }
                    if (!changed && woym.workoutDuration == originalWoym?.workoutDuration) {
                        changed = false
                    } else changed = true
                }
            }

            // An unchanged edit still returns RESULT_OK, but with no data intent, so the caller
            // finds no EXTRA_WOYM.
            if (!changed) {
                finishWithoutResult()
                return
            }
        }
        Intent().also {
            // Uses the same key that launch uses, so the caller unwraps the result the same way
            // onCreate unwraps its input.
            it.putExtra("EXTRA_WOYM", Parcels.wrap(woym))
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    private fun sharePost(woym: WOYM) {
        // Returns without finishing when there is no text, except for type 3, which may be shared
        // without text.
        if (woym.type != 3 && woym.textSpanned.isNullOrEmpty()) {
            return
        }
        val result = WOYM()
        if (woym.textSpanned != null) {
            result.text = woym.textSpanned.toString()
        }
        result.shareMode = true
        if (!woym.targetId.isNullOrEmpty()) {
            // A non-empty targetId is used as the activity id; otherwise the post's own activityId
            // is used.
            result.activityId = woym.targetId
        } else {
            result.activityId = woym.activityId
        }
        result.timelines = woym.timelines
        result.images = woym.images
        result.shareSource = woym.shareSource
        // text holds what the user typed, while textSpanned gets back the shared item's text that
        // onCreate kept apart.
        result.textSpanned = sharedText
        result.shareActivityType = woym.shareActivityType
        result.poiId = settings.get().getPoiId()

        Intent().also {
            it.putExtra("EXTRA_WOYM", Parcels.wrap(result))
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    private fun finishWithoutResult() {
        // RESULT_OK with no intent tells the caller that nothing needs saving.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    companion object {
        /**
         * Puts in only the wrapped WOYM, so a launch with a null woym starts a new post with
         * postType 0 and no modelId; the callback receives the result from savePost or sharePost.
         */
        fun launch(target: ActivityResultCaller, woym: WOYM?, callback: ActivityResultCallback<ActivityResult>?) {
            val intent = IntentLauncher.createIntent(target, WOYM2Activity::class.java)
            intent.putExtra("EXTRA_WOYM", Parcels.wrap(woym))
            IntentLauncher.launchIntentForResult(target, intent, 242, callback)
        }
    }
}
