/*
 * Builds the scrolling editor for composing a post as a list of blocks (header, photo,
 * description, tags, nutrition, workout, body scale and share), one view holder per block type.
 * The constructor either takes an existing WOYM or creates one, then picks the starting block list
 * from its type and share mode. Every holder reads from and writes into that single shared WOYM
 * model through text watchers and spinner listeners. When the user changes the post type in the
 * header, resetForType clears the fields that don't apply and swaps blocks, and then the whole
 * list is refreshed. Tag input, suggestions and mention popups are delegated to one
 * AutoSuggestController shared by the description and tags blocks.
 */
package woym

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import autosuggest.AutoSuggestController
import app.profile2.BodyCompositionBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.lorletec.AppFlags
import de.aiFitness.R
import de.lorletec.BaseApp
import app.model3.BodyScale
import app.model3.DietType
import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.db.model.CustomTag
import de.lorletec.core.model.MealTypeEnum
import de.lorletec.core.model.TrainingGoalEnum
import de.lorletec.ui.home.model.StreamItem
import de.lorletec.ui.woym.AutoSuggestSpan
import de.lorletec.ui.woym.TimelineSelector
import woym.types.DurationOption as TimeDropdownItem
import de.lorletec.ui.woym.model.WOYM
import woym.types.WoymBlockType
import de.lorletec.view.SpinnerHelper as SpinnerAdapter
import androidx.appcompat.content.res.AppCompatResources
import fitness.profile.ExperienceLevel
import app.feed.ImageUtils
import app.callback.ThemeStyle
import app.callback.UserSettings2
import app.paging.RecyclerAdapterHelper as GenericAdapter
import app.action.AutoSuggestFilter as DropdownOption
import app.util2.AppUtils
import app.util2.SimpleTextWatcher
import app.util2.TextHelper
import app.util2.TimeFormat
import app.util2.ViewTints
import app.util.dpToPxIntContext
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import widgets.DrawableEditText
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Adapter for Woym2 Composer
 */
class WoymAdapter(
    activity: FragmentActivity, woym: WOYM?, timelineType: Int, selectedTimeline: Int,
    settings: UserSettings2, profileService: ProfileService
) : GenericAdapter.BaseQuickAdapter<WoymBlockType, GenericAdapter.BaseViewHolder>(0) {
    private val activity: FragmentActivity
    private val profileService: ProfileService
    private val glide: RequestManager
    /**
     * The single post model every holder edits. It is never null after construction, and its
     * timelines list is non-null because the constructor fills it in when missing.
     */
    private val woym: WOYM
    private val timelineAdapter // target timeline selector
            : TimelineSelector
    private val hourShortText: String
    private val minShortText: String
    private val closeIcon: Drawable? // used for tags
    private val accentIcon: Drawable
    private val accentColors: ColorStateList
    /**
     * Drawn over the photo for video items. cameraIcon is drawn instead when there is no image.
     */
    private val playIcon: Drawable?
    private val cameraIcon: Drawable?
    private val clickableColor // used for spannable tags
            : Int
    private val clickedBgColor // used for spannable tags
            : Int
    /**
     * Passed to the AutoSuggestController as one of its size arguments; this adapter does not use
     * it itself.
     */
    private val imageSize: Int
    /**
     * Reused as the vertical offset of the post-type dropdown in TimelineHolder.
     */
    private val thumbSize: Int
    private val placeholderDrawable: Drawable
    /**
     * Holds the value from AppUtils.getScreenWidth. It is used as the target width for every Glide
     * override and every ImageUtils decode call in PhotoHolder.
     */
    private val themeColor: Int

    /**
     * Project argument passed to queryAutosuggest on each suggestion lookup. It is null on beta
     * builds, the empty string when AppFlags.NO_PROJECT is set, and otherwise a fixed prefixed id.
     */
    private val prjId: String?
    private val tagsView: AutoSuggestController
    /**
     * Theme settings read once at construction. isDarkTheme decides how the accent icon and the
     * suggestion chips are tinted.
     */
    private val configuration: ThemeStyle
    /**
     * Written by every TagsHolder when it is created and read when the tags input is attached, so
     * it is state shared at the adapter level rather than kept per holder.
     */
    private var tagsEndPadding // used for tags drawable
            = 0

    /**
     * Set-up order matters here. The model and the block list must exist before TimelineSelector
     * and AutoSuggestController are built, because both receive the model's timelines and tags.
     */
    init {
        // Item ids are block ordinals (see getItemId). Stable ids only stay unique because addType
        // never inserts the same block twice.
        setHasStableIds(true)
        this.activity = activity
        this.profileService = profileService

        glide = Glide.with(activity)
        configuration = settings.configuration()

        // header item
        items = ArrayList()
        // The header is always at position 0, whatever the mode.
        items.add(WoymBlockType.TYPE_HEADER)
        if (woym != null) {
            // An existing post may arrive without timelines. An empty list is set so that
            // TimelineSelector and TimelineHolder can read it without a null check.
            if (woym.timelines == null) {
                woym.timelines = ArrayList()
            }
            this.woym = woym
        } else {
            val newWoym = WOYM()
            // A new post starts with a 5 minute nutrition duration, which is 300 seconds.
            // resetForType then resets it to -1 for types 0 and 2 and keeps 300 for type 1,
            // because changeUserInteraction is false there.
            newWoym.initWorkout()
            newWoym.nutritionDuration = TimeUnit.MINUTES.toSeconds(5)
            newWoym.tags = ArrayList()
            val timelines = ArrayList<Int>()
            newWoym.timelines = timelines
            // For a new post of type 1 or 2 the timeline list becomes [1]. For any other type it
            // becomes [selectedTimeline], for example [4] when selectedTimeline is 4.
            if (timelineType == 1 || timelineType == 2) {
                // nutrition and workout posts go to timeline 1
                timelines.add(1)
            } else {
                timelines.add(selectedTimeline)
            }
            newWoym.type = timelineType
            this.woym = newWoym
        }
        // Share mode fixes the block list. Type 3 gives [HEADER, BODYSCALE] and any other type
        // gives [HEADER, PHOTO, SHARE]; resetForType is not called, so no fields are cleared.
        if (this.woym.shareMode) {
            // in share mode show the header, the photo or bodyscale block and the share block
            if (this.woym.type == 3) {
                items.add(WoymBlockType.TYPE_BODYSCALE)
            } else {
                items.add(WoymBlockType.TYPE_PHOTO)
                addType(WoymBlockType.TYPE_SHARE)
            }
        } else {
            // photo and the blocks for the selected post type
            items.add(WoymBlockType.TYPE_PHOTO)
            // Called with false so that a loaded post keeps its duration and workout values. Only
            // the blocks and the fields belonging to other types are reset, e.g. a new status post
            // ends up as [HEADER, PHOTO, DESCR, TAGS].
            resetForType(this.woym.type, false)
        }

        // Receives the model's own timelines list and type. Changes the selector makes are
        // therefore made on the list the post holds.
        this.timelineAdapter = TimelineSelector(
            this.woym.timelines, this.woym.type,
            activity.resources, settings
        )

        this.hourShortText = activity.getString(R.string.hour_short2)
        this.minShortText = activity.getString(R.string.min_short)

        this.closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_circle)

        // ColorStateList.valueOf(-0x1) is opaque white, given to the AutoSuggestController.
        val white = ColorStateList.valueOf(-0x1)
        // The light theme tints the close icon with a fixed color resource. The dark theme tints a
        // mutated copy with the configured highlight color. The result is used as the fallback
        // image when a video frame can't be read.
        if (!configuration.isDarkTheme) {
            this.accentIcon = ViewTints.tintDrawableWithRes(
                closeIcon, R.color.woym_accent,
                activity
            )
            this.accentColors = ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity,
                    R.color.streams_primary
                )
            )
        } else {
            // themed icon and accent colors
            this.accentIcon = ViewTints.tintDrawable(
                closeIcon?.mutate(),
                settings.configuration().highlightColor
            )
            // The dark theme takes its accent colors from the configuration instead of a color
            // resource.
            this.accentColors = settings.configuration().accentColors
        }

        this.playIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_play_circle)
        this.cameraIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_camera)
        this.clickableColor =
            ContextCompat.getColor(activity, R.color.feed_clickable)
        this.clickedBgColor =
            ContextCompat.getColor(activity, R.color.feed_clicked_bg)
        // 200 dp and 48 dp converted to pixels for the current display. size (18 dp) and space (2
        // dp) are only used for the close icon bounds and the controller.
        this.imageSize = activity.dpToPxIntContext(200)
        this.thumbSize = activity.dpToPxIntContext(48)
        val size = activity.dpToPxIntContext(18)
        val space = activity.dpToPxIntContext(2)

        // needed for tags close icon
        closeIcon?.setBounds(0, 0, size, size)

        // Solid color shown in the photo block while no image is attached.
        this.placeholderDrawable = ColorDrawable(0xFFCCCCCC.toInt())

        // Despite the field's name, the value stored is the screen width.
        themeColor = AppUtils.getScreenWidth(activity)

        // beta builds query autosuggest without a project
        this.prjId = if (BaseApp.isBetaBuild()) {
            null
        } else if (AppFlags.NO_PROJECT) "" else "prj::00000000-0000-0000-0000-000000000000"

        // Starts with an empty text and the post's current tags. The listener themes every chip
        // the controller makes and fills the suggestion list for each filter string.
        tagsView = AutoSuggestController(
            activity,
            "", this.woym.getTags(), R.color.secondary_text,
            imageSize, space, white,
            object : AutoSuggestController.SuggestionListener {
                // In the light theme chips keep the controller's default colors; only the dark
                // theme overrides text and icon tint.
                override fun onChipCreated(chip: Chip) {
                    // theme the chips
                    if (configuration.isDarkTheme) {
                        chip.setTextColor(configuration.textColors)
                        chip.setChipIconTint(configuration.iconTint)
                    }
                }

                // Runs queryAutosuggest directly with up to 100 results. Each returned tag is
                // turned into a dropdown option with asTag and appended to the controller's
                // results list.
                override fun onSuggestionsFiltered(results: MutableList<DropdownOption>, filter: String) {
                    // autosuggest function
                    val tags = this@WoymAdapter.profileService
                        .queryAutosuggest(filter, prjId, 100)
                    // A null or empty answer adds nothing, so only suggestions already in results
                    // are shown.
                    if (tags != null && !tags.isEmpty()) {
                        for (tag in tags) {
                            results.add(tag.asTag())
                        }
                    }
                }
            })
        // Layout variant 2 is a controller setting; its meaning is defined by
        // AutoSuggestController.
        tagsView.setLayoutVariant(2)
    }

    /**
     * Removes every occurrence of the block. Because addType keeps each block unique, that is at
     * most one item. It does not notify the RecyclerView; callers refresh afterwards.
     */
    private fun removeType(destination: WoymBlockType) {
        items.removeIf { it == destination }
    }

    /**
     * Builds the duration options in steps and binds them to the spinner, with the hint shown as a
     * placeholder item valued 0. For timelineCount 10 the list is 5..60 by 5 (12 entries), 70..110
     * by 10 (5 entries) and 120..600 by 30 (17 entries), 34 in all. For timelineCount 2 it ends at
     * 120, giving 18 entries. For 1 it stops at 60.
     */
    private fun createTimeSpinner(
        view: Spinner, timelineCount: Int, @StringRes hintRes: Int,
        listener: SpinnerAdapter.ItemSelectedStub
    ): SpinnerAdapter<TimeDropdownItem> {
        val items: MutableList<TimeDropdownItem> = ArrayList()
        // 5 to 60 every 5
        for (i in 5..60 step 5) {
            items.add(
                TimeDropdownItem(
                    i, TimeFormat.formatDurationMinutes(
                        i.toFloat(),
                        hourShortText, minShortText
                    )
                )
            )
        }
        // 70 to 110 every 10
        if (timelineCount > 1) {
            // Runs for any count of 2 or more, the same condition as the next block, since Int
            // counts above 1 are at least 2.
            for (i in 70..110 step 10) {
                items.add(
                    TimeDropdownItem(
                        i, TimeFormat.formatDurationMinutes(
                            i.toFloat(),
                            hourShortText, minShortText
                        )
                    )
                )
            }
        }
        // from 120 every 30 up to timelineCount hours
        if (timelineCount >= 2) {
            // The upper bound is timelineCount * 60 minutes. When that is below 120 the range is
            // empty.
            for (i in 120..(timelineCount * 60) step 30) {
                items.add(
                    TimeDropdownItem(
                        i, TimeFormat.formatDurationMinutes(
                            i.toFloat(),
                            hourShortText, minShortText
                        )
                    )
                )
            }
        }

        // Each option keeps its numeric value and a label made by TimeFormat.formatDurationMinutes
        // from the same number.
        val spinner = SpinnerAdapter.SpinnerBuilder<TimeDropdownItem>(view)
            .setItems(items)
            .setSelectedItem(TimeDropdownItem(0, view.context.getString(hintRes)))
            .setSelectedPosition(-0x1000000)
            .setAdapter(object : SpinnerAdapter.SpinnerArrayAdapter<TimeDropdownItem>() {
                // Maps a stored duration back to a spinner index. It compares the value with each
                // option's seconds field and only accepts a Long. It returns -1 when nothing
                // matches, for example for a duration of -1 set by resetForType, and for a value
                // of any other type.
                override fun getFallbackPosition(item: Any): Int {
                    val list = items
                    if (list != null && !list.isEmpty() && item is Long) {
                        val size = items.size
                        for (i in 0 until size) {
                            if (item == items[i].seconds) {
                                return i
                            }
                        }
                    }
                    return -1
                }
            })
            .build()

        // Wraps the caller's listener. The parent, view and position are not passed on; the chosen
        // option's seconds value arrives as the id argument, which is what the nutrition and
        // workout listeners store.
        spinner.setOnItemSelectedListener(object : SpinnerAdapter.ItemSelectedStub() {
            override fun onItemSelected(
                parent: AdapterView<*>?, selectedView: View?, position: Int,
                id: Long
            ) {
                val item = parent?.adapter?.getItem(position)
                listener.onItemSelected(null, null, 0, (item as TimeDropdownItem).seconds)
            }
        })

        return spinner
    }

    /**
     * The tags currently selected in the controller, or an empty list if it has none.
     */
    val tags: List<DropdownOption>
        get() = tagsView.getSelectedTags().orEmpty()

    /**
     * Only dismisses the controller's popup; the selected tags are left as they are.
     */
    fun clearTags() {
        tagsView.dismissPopup()
    }

    /**
     * Replaces the controller's suggestions with the given custom tags, converted by
     * CustomTag.asTags.
     */
    fun setCustomTags(tags: List<CustomTag>) {
        tagsView.setSuggestions(CustomTag.asTags(tags))
    }

    /**
     * Passing null clears the search runnable. Otherwise the other adapter's newScrollTask becomes
     * the controller's search action.
     */
    fun setTagsTarget(adapter: GenericAdapter<*, *>?) {
        tagsView.setSearchRunnable(adapter?.newScrollTask())
    }

    /**
     * viewType is a block ordinal from getItemViewType, so the mapping must cover every block that
     * addType or the constructor can insert.
     */
    override fun createViewHolderWithView(view: View, viewType: Int): GenericAdapter.BaseViewHolder {
        val type = WoymBlockType.fromOrdinal(viewType)
        when (type) {
            WoymBlockType.TYPE_HEADER -> return TimelineHolder(view)
            WoymBlockType.TYPE_PHOTO -> return PhotoHolder(view)
            WoymBlockType.TYPE_TAGS -> return TagsHolder(view)
            WoymBlockType.TYPE_DESCR -> return DescriptionHolder(view)
            WoymBlockType.TYPE_SHARE -> return TextHolder(view)
            WoymBlockType.TYPE_NUTRITION -> return NutritionHolder(view)
            WoymBlockType.TYPE_WORKOUT -> return WorkoutHolder(view)
            WoymBlockType.TYPE_BODYSCALE -> return BodyscaleHolder(view)
            else -> {}
        }

        // Any unmatched ordinal falls back to a header holder.
        return TimelineHolder(view)
    }

    /**
     * The block's ordinal doubles as its stable id, so a block keeps its id when other blocks are
     * added or removed around it.
     */
    override fun getItemId(position: Int): Long {
        val blockType = items[position]
        return blockType.ordinal.toLong()
    }

    /**
     * The ordinal is also the view type, and getLayoutResId turns it back into a layout.
     */
    override fun getItemViewType(position: Int): Int {
        val blockType = items[position]
        return blockType.ordinal
    }

    /**
     * Clears the model fields that don't belong to the given type and adjusts the block list.
     * changeUserInteraction is true only when the user picks a type in the header. Type values
     * other than 0, 1 and 2 change neither fields nor blocks. Blocks are appended, so switching
     * from 0 to 1 turns [HEADER, PHOTO, DESCR, TAGS] into [HEADER, PHOTO, NUTRITION].
     */
    private fun resetForType(type: Int, changeUserInteraction: Boolean) {
        when (type) {
            // Status post: the nutrition fields are reset, with duration -1, and the workout is
            // cleared. Description and tags blocks are shown.
            0 -> {
                woym.nutritionCategory = null
                woym.nutritionStyle = null
                woym.nutritionDuration = -1
                woym.clearWorkout()

                addType(WoymBlockType.TYPE_DESCR)
                addType(WoymBlockType.TYPE_TAGS)

                removeType(WoymBlockType.TYPE_NUTRITION)
                removeType(WoymBlockType.TYPE_WORKOUT)
            }

            // Nutrition post: the text is dropped and the description and tags blocks go away.
            1 -> {
                woym.text = null
                woym.textSpanned = null

                // Only a user switch zeroes the duration. At construction a new post keeps 300
                // seconds and a loaded post keeps its stored value.
                if (changeUserInteraction) {
                    woym.nutritionDuration = 0
                }
                woym.clearWorkout()

                removeType(WoymBlockType.TYPE_DESCR)
                removeType(WoymBlockType.TYPE_TAGS)

                addType(WoymBlockType.TYPE_NUTRITION)
                removeType(WoymBlockType.TYPE_WORKOUT)
            }

            // Workout post: the nutrition fields are reset the same way as for type 0.
            2 -> {
                woym.nutritionCategory = null
                woym.nutritionStyle = null
                woym.nutritionDuration = -1
                // The workout is only re-initialised on a user switch, so a loaded workout post
                // keeps its values when the editor opens.
                if (changeUserInteraction) {
                    woym.initWorkout()
                }

                removeType(WoymBlockType.TYPE_TAGS)
                removeType(WoymBlockType.TYPE_DESCR)

                removeType(WoymBlockType.TYPE_NUTRITION)
                addType(WoymBlockType.TYPE_WORKOUT)
            }
        }

        // Appends the share block after the type blocks, so it ends up last.
        if (woym.shareMode) {
            addType(WoymBlockType.TYPE_SHARE)
        }
    }

    /**
     * Appends the block unless it is already present. This keeps each block unique, which the
     * ordinal-based stable ids and view types depend on.
     */
    private fun addType(type: WoymBlockType) {
        for (existing in items) {
            if (existing == type) {
                return
            }
        }
        items.add(type)
    }

    /**
     * Reverses getItemViewType: the ordinal selects the block's layout.
     */
    override fun getLayoutResId(viewType: Int): Int {
        return WoymBlockType.getLayoutResByOrdinal(viewType)
    }

    /**
     * Share-mode block for type 3 posts. It shows the body scale metrics and an optional comment.
     */
    inner class BodyscaleHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val editText: AppCompatEditText
        /**
         * Set just before the holder writes the saved text into the field. The watcher call that
         * setText causes then skips writing back, and it clears the flag again.
         */
        private var ignoreChange = false
        private val bodyCompositionBinder: BodyCompositionBinder

        /**
         * The watcher is attached once here and not in bindData, so rebinding does not add more
         * watchers.
         */
        constructor(itemView: View) : super(itemView) {
            editText = itemView.findViewById(R.id.text_descr)!!
            editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    onTextChanged(s)
                }
            })

            val res = itemView.context.resources
            bodyCompositionBinder = BodyCompositionBinder(
                itemView,
                res.getString(R.string.kg_capital),
                res.getString(R.string.kcal_capital), null
            )
        }

        /**
         * The first change after a programmatic setText is skipped. Every later edit is stored.
         */
        private fun onTextChanged(text: CharSequence) {
            if (ignoreChange) {
                ignoreChange = false
                return
            }
            // Stores a plain String, so any spans in the typed text are not kept in the model.
            woym.textSpanned = text.toString()
        }

        /**
         * The metrics must be bound before the comment field is touched.
         */
        override fun bindData(item: WoymBlockType) {
            val metrics = woym.shareSource
            // The cast throws if shareSource is not a BodyScale. This block is only added in share
            // mode for type 3.
            bodyCompositionBinder.bindMetrics(metrics as BodyScale)

            // Saved text is restored without echoing back through the watcher. With no saved text
            // the field takes focus for typing instead.
            if (woym.textSpanned != null && woym.textSpanned.length > 0) {
                ignoreChange = true
                editText.setText(woym.textSpanned)
            } else {
                editText.requestFocus()
            }
        }
    }

    /**
     * Description block for status posts. It hands its EditText to the shared
     * AutoSuggestController so that mention tags can be typed into it.
     */
    inner class DescriptionHolder : GenericAdapter.GenericViewHolder<WoymBlockType>, View.OnFocusChangeListener {
        private val editText: AppCompatEditText
        private val textView: View

        constructor(itemView: View) : super(itemView) {
            textView = itemView.findViewById(R.id.text)!!
            editText = itemView.findViewById(R.id.text_descr)!!
            editText.onFocusChangeListener = this
        }

        /**
         * On focus, pending input in the tags field is committed first, then the mention popup is
         * set up for this field.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                tagsView.commitText()
                // the mention suggestions show under the description while it has focus
                tagsView.setupPopup()
            }
        }

        /**
         * The plain text view is hidden; the editable field shows the content.
         */
        override fun bindData(item: WoymBlockType) {
            setGone(textView)

            // The text source is chosen in order: textSpanned if it is non-empty, then the plain
            // text if it is non-empty, else null for an empty field.
            var source: CharSequence?
            if (woym.textSpanned != null && woym.textSpanned.length > 0) {
                source = woym.textSpanned
            } else if (woym.text != null && woym.text.length > 0) {
                source = woym.text
            } else {
                source = null
            }
            // The controller takes over the field. Its text changes and tag picks come back
            // through this callback and are written into the model.
            tagsView.bindInput(
                editText,
                source, 3,
                object : AutoSuggestController.AutoSuggestCallback {
                    // Stores the CharSequence itself, so mention spans are kept in the model.
                    override fun onTextChanged(text: CharSequence) {
                        woym.textSpanned = text
                    }

                    override fun onTagSelected(tag: DropdownOption) {
                        val text = editText.text
                        if (text == null || text.length == 0) {
                            return
                        }
                        // The query being completed, from the last '@' to the text's end, is replaced
                        // by the tag span. For example, "hi @jo" becomes "hi " followed by the
                        // span. Empty text, or text with no '@', is left as it is.
                        val endIndex = text.toString().lastIndexOf('@')
                        // A pick made with no '@' in the text changes nothing.
                        if (endIndex < 0) {
                            return
                        }
                        text.replace(
                            endIndex, text.length, AutoSuggestSpan(
                                tag, clickableColor, clickedBgColor
                            )
                        )
                        woym.textSpanned = text
                    }
                })

            // The share-mode adjustments run after bindInput, so they apply on top of whatever the
            // controller set on the field.
            if (woym.shareMode) {
                // background should not be shown
                editText.minHeight = 0

                // disable since no interaction with share mode active
                editText.isEnabled = false
            }
        }
    }

    /**
     * Nutrition block. It binds the meal category, diet style, preparation time, calories and
     * free-text fields to the model.
     */
    inner class NutritionHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val kcalEdit: EditText
        private val ingredientsEdit: EditText
        private val valuesEdit: EditText
        private val recipeEdit: EditText
        private val categoryAdapter: SpinnerAdapter<String>
        private val categorySpinner: Spinner
        private val styleSpinner: Spinner
        private val styleAdapter: SpinnerAdapter<String>
        private val timeSpinner: Spinner
        private val timeAdapter: SpinnerAdapter<TimeDropdownItem>

        constructor(itemView: View) : super(itemView) {
            categorySpinner = itemView.findViewById(R.id.category)!!
            timeSpinner = itemView.findViewById(R.id.time)!!
            kcalEdit = itemView.findViewById(R.id.kcal)!!
            styleSpinner = itemView.findViewById(R.id.style)!!
            ingredientsEdit = itemView.findViewById(R.id.ingredients)!!
            valuesEdit = itemView.findViewById(R.id.nutrition_values)!!
            recipeEdit = itemView.findViewById(R.id.recipe)!!

            // Every change to the calories field is re-parsed into nutritionCaloriesNum, including
            // the change made by setText in bindData.
            kcalEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    updateCalories()
                }
            })

            val context = itemView.context

            // Spinner positions follow enum order. The listener maps a position back with
            // getValueByOrdinal, so the titles must stay in entries order.
            val mealTypes = MealTypeEnum.entries
            val categories =
                if (mealTypes.isNullOrEmpty()) null else mealTypes.map { it.getTitle(context) }
            categoryAdapter = SpinnerAdapter
                .SpinnerBuilder<String>(categorySpinner)
                .setItems(categories!!)
                .setSelectedItem(context.getString(R.string.category))
                .setSelectedPosition(-0x1000000)
                .build()
            categoryAdapter.setOnItemSelectedListener(object : SpinnerAdapter.ItemSelectedStub() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?, position: Int, id: Long
                ) {
                    // Only a user pick updates the category. bindData selects the stored value by
                    // its ordinal.
                    woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(position)
                }
            })

            val dietTypes = DietType.entries
            val styles =
                if (dietTypes.isNullOrEmpty()) null else dietTypes.map { it.getTitle(context) }
            styleAdapter = SpinnerAdapter
                .SpinnerBuilder<String>(styleSpinner)
                .setItems(styles!!)
                .setSelectedItem(context.getString(R.string.style))
                .setSelectedPosition(-0x1000000)
                .build()
            styleAdapter.setOnItemSelectedListener(object : SpinnerAdapter.ItemSelectedStub() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?, position: Int, id: Long
                ) {
                    // Stores the diet style found for the chosen position, in the same ordinal
                    // scheme as the category spinner.
                    woym.nutritionStyle = DietType.valueForOrdinal(position)
                }
            })

            // A count of 10 allows durations up to 600 minutes (34 options). The chosen option's
            // seconds value arrives as id.
            timeAdapter = createTimeSpinner(
                timeSpinner, 10, R.string.time,
                object : SpinnerAdapter.ItemSelectedStub() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, selectedView: View?, position: Int,
                        id: Long
                    ) {
                        woym.nutritionDuration = id
                    }
                })
            // The stored duration is selected once, when the holder is created; bindData does not
            // reselect it. A duration with no matching option, such as -1, gives position -1.
            timeAdapter.setSelectedPosition(timeAdapter.adapter.getFallbackPosition(woym.nutritionDuration))

            // Each free-text field copies its whole text into the model on every change.
            ingredientsEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    ingredients(s)
                }
            })
            valuesEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    calories(s)
                }
            })
            recipeEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    recipe(s)
                }
            })
        }

        /**
         * Empty input is stored as an empty string, not as null.
         */
        private fun ingredients(text: CharSequence) {
            woym.nutritionIngredients = text.toString()
        }

        private fun calories(text: CharSequence) {
            woym.nutritionCalories = text.toString()
        }

        private fun recipe(text: CharSequence) {
            woym.nutritionRecipe = text.toString()
        }

        /**
         * Empty or unparsable input stores 0, e.g. "abc" gives 0f and "12.5" gives 12.5f.
         */
        private fun updateCalories() {
            val calories = kcalEdit.text.toString()
            var value = 0f
            if (calories.length > 0) {
                try {
                    value = calories.toFloat()
                } catch (e: Exception) {
                    // invalid input keeps 0
                }
            }
            woym.nutritionCaloriesNum = value
        }

        /**
         * Selections are restored only for non-empty stored values. Empty ones leave the spinner
         * as it is.
         */
        override fun bindData(item: WoymBlockType) {
            if (woym.nutritionStyle != null && woym.nutritionStyle.length > 0) {
                styleAdapter.setSelectedPosition(DietType.ordinalOf(woym.nutritionStyle))
            }

            if (woym.nutritionCategory != null && woym.nutritionCategory.length > 0) {
                categoryAdapter.setSelectedPosition(
                    MealTypeEnum.getOrdinalByValue(
                        woym.nutritionCategory
                    )
                )
            }

            // The value is shown with no decimals, e.g. 250.4 becomes "250". The watcher then
            // re-parses it, so the stored value becomes 250f after binding.
            if (woym.nutritionCaloriesNum != null) {
                kcalEdit.setText(String.format("%.0f", woym.nutritionCaloriesNum))
            }

            // setText fires the watchers, so these values are written straight back to the model.
            // A null field becomes "", since EditText shows null as empty text.
            ingredientsEdit.setText(woym.nutritionIngredients)
            valuesEdit.setText(woym.nutritionCalories)
            recipeEdit.setText(woym.nutritionRecipe)
        }
    }

    /**
     * Photo block. It previews the first attached image or video, or a placeholder when nothing is
     * attached.
     */
    inner class PhotoHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val imageView: ImageView
        private val playView: ImageView

        constructor(itemView: View) : super(itemView) {
            imageView = itemView.findViewById(R.id.image)!!
            playView = itemView.findViewById(R.id.play)!!
        }

        /**
         * Only images[0] is shown. Videos show the play icon; stills hide it.
         */
        private fun loadImage() {
            if (woym.images == null || woym.images.isEmpty()) {
                showPlaceholder()
                return
            }
            val img = woym.images[0]
            // A video with neither a local uri nor a file is loaded from previewUrl first, then
            // url. With neither URL the image view is not updated.
            if (img.isVideo) {
                playView.setImageDrawable(playIcon)
                setVisible(playView)

                if (img.uri == null && img.file == null) {
                    if (img.previewUrl != null && img.previewUrl.length > 0) {
                        glide
                            .load(img.previewUrl)
                            .apply(
                                RequestOptions().override(
                                    themeColor,
                                    Target.SIZE_ORIGINAL
                                )
                            )
                            .into(imageView)
                        return
                    } else if (img.url != null && img.url.length > 0) {
                        // The url request has no return of its own; the return after the branch
                        // ends the video path either way.
                        glide
                            .load(img.url)
                            .apply(
                                RequestOptions().override(
                                    themeColor,
                                    Target.SIZE_ORIGINAL
                                )
                            )
                            .into(imageView)
                    }

                    return
                }

                // A local video shows a frame read from its uri or file. If no frame can be read,
                // the accent icon is shown in its place.
                val frameBitmap = ImageUtils.videoFrame(
                    itemView.context,
                    img.uri, img.file
                )
                if (frameBitmap != null) {
                    imageView.setImageBitmap(frameBitmap)
                } else {
                    imageView.setImageDrawable(accentIcon)
                }
            } else {
                // Local sources are tried before remote ones: file, then uri, then filePath, then
                // previewUrl, then url. Only the first one present is used.
                setGone(playView)

                if (img.file != null) {
                    ImageUtils.decodeFileIntoView(
                        imageView,
                        img.file, img, themeColor, themeColor
                    )
                } else if (img.uri != null) {
                    ImageUtils.decodeUriIntoView(
                        itemView.context,
                        imageView,
                        img.uri, null, themeColor, themeColor
                    )
                } else if (img.filePath != null && img.filePath.length > 0) {
                    // A saved path is turned into a File and kept on the image, so the next bind
                    // takes the file branch.
                    img.file = File(img.filePath)
                    ImageUtils.decodeFileIntoView(
                        imageView,
                        img.file, img, themeColor, themeColor
                    )
                } else if (img.previewUrl != null && img.previewUrl.length > 0) {
                    // Glide scales the remote image to themeColor wide and keeps the original
                    // height.
                    glide
                        .load(img.previewUrl)
                        .apply(
                            RequestOptions().override(themeColor, Target.SIZE_ORIGINAL)
                        )
                        .into(imageView)
                } else if (img.url != null && img.url.length > 0) {
                    glide
                        .load(img.url)
                        .apply(
                            RequestOptions().override(themeColor, Target.SIZE_ORIGINAL)
                        )
                        .into(imageView)
                }
            }
        }

        /**
         * The camera icon reuses the play overlay view to show that no image is attached.
         */
        private fun showPlaceholder() {
            playView.setImageDrawable(cameraIcon)
            setVisible(playView)

            imageView.setImageDrawable(placeholderDrawable)
        }

        override fun bindData(item: WoymBlockType) {
            loadImage()
        }
    }

    /**
     * Tags block. Its input field and chip group are attached to the shared AutoSuggestController.
     */
    inner class TagsHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val chipGroup: ChipGroup
        private val tagsEdit: EditText

        constructor(itemView: View) : super(itemView) {
            chipGroup = itemView.findViewById(R.id.tags_list)!!
            tagsEdit = itemView.findViewById(R.id.tags_edit)!!

            // The close icon's width is added to the field's end padding, or 0 when the icon
            // failed to load. The sum is stored in the adapter-wide tagsEndPadding.
            tagsEndPadding = tagsEdit.paddingEnd + (closeIcon?.intrinsicWidth ?: 0)
        }

        /**
         * Attaches on every bind, so a recycled holder is re-linked to the controller.
         */
        override fun bindData(item: WoymBlockType) {
            tagsView.attachInput(
                tagsEdit, chipGroup,
                2, closeIcon, tagsEndPadding
            )
        }
    }

    /**
     * Share block. It has a comment field plus a read-only summary of the post being shared, built
     * from its type.
     */
    inner class TextHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val editText: AppCompatEditText
        private val textView: AppCompatTextView
        /**
         * Same skip-once pattern as in BodyscaleHolder: the change caused by a programmatic
         * setText is not written back.
         */
        private var ignoreChange = false

        constructor(itemView: View) : super(itemView) {
            textView = itemView.findViewById(R.id.text)!!
            editText = itemView.findViewById(R.id.text_descr)!!
            // The hint comes from a string resource and is set once in the constructor.
            editText.setHint(R.string.say_something)

            editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    onTextChanged(s)
                }
            })
        }

        /**
         * The first change after a programmatic setText is ignored. Later edits are stored as
         * CharSequence, with spans kept.
         */
        private fun onTextChanged(text: CharSequence) {
            if (ignoreChange) {
                ignoreChange = false
                return
            }
            woym.textSpanned = text
        }

        /**
         * Unlike DescriptionHolder, this block keeps the summary view visible.
         */
        override fun bindData(item: WoymBlockType) {
            setVisible(textView)

            // Saved text is restored without echoing back through the watcher. With no saved text
            // the field takes focus for typing.
            if (woym.textSpanned != null && woym.textSpanned.length > 0) {
                ignoreChange = true
                editText.setText(woym.textSpanned)
            } else {
                editText.requestFocus()
            }

            // The summary is built from the model's type. Other type values leave the summary view
            // unchanged.
            when (woym.type) {
                // For status posts, textSpanned is preferred over text. When both are empty the
                // view is left untouched.
                0 ->                    // status
                    if (woym.textSpanned != null && woym.textSpanned.length > 0) {
                        textView.setText(woym.textSpanned)
                    } else if (woym.text != null && woym.text.length > 0) {
                        textView.setText(woym.text)
                    }

                1 -> {
                    // nutrition
                    val res = itemView.resources
                    // Each section is a medium-weight label, a colon and newline, then the value
                    // in light weight. The duration text comes from StreamItem.getDurationStr
                    // using nutritionDuration.
                    val spannable = SpannableStringBuilder()
                    spannable
                        .append(TextHelper.mediumText(res.getString(R.string.ingredients_nutritions)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.nutritionIngredients))
                        .append("\n")
                        .append(TextHelper.lightText(woym.nutritionCalories))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.preparation)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.nutritionRecipe))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.category)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.nutritionCategory))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.style)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.nutritionStyle))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.time_to_prepare)))
                        .append(":\n")
                        .append(
                            TextHelper.lightText(
                                StreamItem.getDurationStr(
                                    woym.nutritionDuration,
                                    res
                                )
                            )
                        )

                    textView.setText(spannable)
                }

                2 -> {
                    // workout
                    val res = itemView.resources
                    // Same label-and-value layout for level, duration, type and plan. Unlike the
                    // nutrition summary, no newline is added after the last value.
                    val spannable = SpannableStringBuilder()
                    spannable
                        .append(TextHelper.mediumText(res.getString(R.string.difficulty_level)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.workoutLevel))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.time)))
                        .append(":\n")
                        .append(
                            TextHelper.lightText(
                                StreamItem.getDurationStr(
                                    woym.workoutDuration,
                                    res
                                )
                            )
                        )
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.workout)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.workoutType))
                        .append("\n")
                        .append(TextHelper.mediumText(res.getString(R.string.workout_plan)))
                        .append(":\n")
                        .append(TextHelper.lightText(woym.workoutDescription))

                    textView.setText(spannable)
                }
            }
        }
    }

    /**
     * Workout block. It switches between workout and exercise mode and binds level, type, muscle
     * and duration to the model.
     */
    inner class WorkoutHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        private val levelAdapter: SpinnerAdapter<ExperienceLevel?>
        private val levelSpinner: Spinner
        private val typeEdit: EditText
        private val muscleEdit: EditText
        private val durationSpinner: Spinner
        /**
         * Created lazily by setDuration on the first call, then reused for the life of the holder.
         */
        private var durationAdapter: SpinnerAdapter<TimeDropdownItem>? = null
        private val workoutButton: View
        private val exerciseButton: View
        private val workoutButtonBg: View
        private val exerciseButtonBg: View

        constructor(itemView: View) : super(itemView) {
            levelSpinner = itemView.findViewById(R.id.level)!!
            durationSpinner = itemView.findViewById(R.id.duration)!!
            typeEdit = itemView.findViewById(R.id.wo_type)!!
            muscleEdit = itemView.findViewById(R.id.muscle)!!
            workoutButton = itemView.findViewById(R.id.workout_button)!!
            exerciseButton = itemView.findViewById(R.id.exercise_button)!!
            workoutButtonBg = itemView.findViewById(R.id.workout_button_bg)!!
            exerciseButtonBg = itemView.findViewById(R.id.exercise_button_bg)!!

            // The muscle field stores every change, including "" when it is cleared.
            muscleEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    muscle(s)
                }
            })
            typeEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    type(s)
                }
            })
            // Tapping the close icon sets the model field to null. The text in the field itself is
            // not changed by this listener.
            DrawableEditText(muscleEdit, 0, R.drawable.ic_close_circle, -1)
                .setIconClickListener { woym.workoutMuscle = null }
            DrawableEditText(typeEdit, 0, R.drawable.ic_close_circle, -1)
                .setIconClickListener { woym.workoutType = null }
            // An extra null entry is added after the real levels. It shows the hint as the closed
            // label and "-" in the dropdown.
            val levels = ExperienceLevel.availableLevels().toMutableList<ExperienceLevel?>()
            levels.add(null)
            levelAdapter =
                SpinnerAdapter.SpinnerBuilder<ExperienceLevel?>(levelSpinner)
                    .setItems(levels)
                    .setSelectedPosition(-0x1000000)
                    .setAdapter(object : SpinnerAdapter.SpinnerArrayAdapter<ExperienceLevel?>() {
                        // The closed spinner shows the hint when the null entry is selected, and
                        // the level's title otherwise.
                        override fun getItemText(position: Int): String {
                            val lvl = getItem(position)
                            if (lvl == null) {
                                return itemView.context.getString(R.string.difficulty_level)
                            }
                            return lvl.getTitle(activity)
                        }

                        // In the dropdown, the null entry appears as "-".
                        override fun getDropDownItemText(position: Int): String {
                            return getItem(position)?.getTitle(activity) ?: "-"
                        }
                    })
                    .build()
            levelAdapter
                .setOnItemSelectedListener(object : SpinnerAdapter.ItemSelectedStub() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        selectedView: View?, position: Int, id: Long
                    ) {
                        // The level is looked up by spinner position through getValueAt, so
                        // positions line up with the order of availableLevels.
                        woym.workoutLevel =
                            ExperienceLevel.getValueAt(position)
                    }
                })
            // Both buttons set the training type and refresh the buttons, which rebinds the fields
            // for the new mode.
            workoutButton.setOnClickListener { v: View? -> this.setWorkout() }
            exerciseButton.setOnClickListener { v: View? -> this.setExercise() }

            // Called here, before any bind, so a duration spinner may already be created in the
            // constructor when the model is in workout mode.
            updateButtons()
        }

        /**
         * Each muscle edit overwrites the model value, with no check for empty text.
         */
        private fun muscle(text: CharSequence) {
            woym.workoutMuscle = text.toString()
        }

        /**
         * Empty text is ignored. Clearing the field keeps the previous workoutType, and only the
         * close icon sets it to null.
         */
        private fun type(text: CharSequence) {
            if (text.length > 0) {
                woym.workoutType = text.toString()
            }
        }

        private fun setWorkout() {
            woym.workoutTrainingType = TrainingGoalEnum.workout
            updateButtons()
        }

        private fun setExercise() {
            woym.workoutTrainingType = TrainingGoalEnum.exercise
            updateButtons()
        }

        /**
         * Mode comes from workoutIsWorkout. Exactly one button is selected and shows its
         * background, and the duration spinner is shown only in workout mode.
         */
        private fun updateButtons() {
            val isWorkout = woym.workoutIsWorkout()

            workoutButton.isSelected = isWorkout
            exerciseButton.isSelected = !isWorkout

            setVisibleOrInvisible(workoutButtonBg, isWorkout)
            setVisibleOrInvisible(exerciseButtonBg, !isWorkout)
            setVisibleOrGone(durationSpinner, isWorkout)

            // Workout mode also binds the duration; exercise mode binds only the text fields and
            // the level.
            if (isWorkout) {
                typeEdit.setHint(R.string.workout_type)
                setDuration()
            } else {
                typeEdit.setHint(R.string.exercise)
                setType()
            }
        }

        /**
         * Currently only rebinds the text fields and the level.
         */
        private fun setType() {
            bindType()
        }

        /**
         * Null values show as empty text. setText fires the watchers, so the muscle value is
         * written back and a non-empty type is stored again.
         */
        private fun bindType() {
            typeEdit.setText(woym.workoutType ?: "")
            muscleEdit.setText(woym.workoutMuscle ?: "")
            if (woym.workoutLevel != null) {
                levelAdapter.setSelectedItem(ExperienceLevel.fromValue(woym.workoutLevel))
            }
        }

        /**
         * A count of 2 gives 18 options, from 5 to 120. The chosen option's seconds value becomes
         * workoutDuration.
         */
        private fun setDuration() {
            bindType()

            // The spinner is built only once, so repeated binds don't create new adapters or
            // listeners.
            if (durationAdapter == null) {
                durationAdapter = createTimeSpinner(
                    durationSpinner, 2, R.string.duration,
                    object : SpinnerAdapter.ItemSelectedStub() {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            selectedView: View?, position: Int, id: Long
                        ) {
                            woym.workoutDuration = id
                        }
                    })
            }
            // Selects the stored duration on every call. A value with no matching option, e.g. -1,
            // gives position -1.
            val adapter = durationAdapter
            if (adapter != null) {
                adapter.setSelectedPosition(adapter.adapter.getFallbackPosition(woym.workoutDuration))
            }
        }

        /**
         * setDuration runs even in exercise mode, so the hidden duration spinner is still built
         * and selected. setType then rebinds the text fields a second time.
         */
        override fun bindData(item: WoymBlockType) {
            setDuration()
            setType()
        }
    }

    /**
     * Header block. It holds the post-type spinner and the target timeline selector.
     */
    inner class TimelineHolder : GenericAdapter.GenericViewHolder<WoymBlockType> {
        constructor(itemView: View) : super(itemView) {
            val spinner = itemView.findViewById<Spinner>(R.id.type)!!
            val target = itemView.findViewById<TextView>(R.id.targetTimeline)!!

            val context = itemView.context

            // Starts with only the plain post title. The nutrition and exercise titles are
            // appended further down, and only outside share mode.
            val titles = ArrayList<String>()
            titles.add(context.getString(R.string.woym_post))
            // Hides the divider under the last dropdown entry. The count is read from titles when
            // each row is drawn, so it includes the appended titles.
            val itemAdapter = object : SpinnerAdapter.SpinnerArrayAdapter<String>() {
                override fun getDropDownView(
                    position: Int, convertView: View?,
                    parent: ViewGroup?
                ): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    val divider = view.findViewById<View>(R.id.divider)
                    setVisibleOrInvisible(divider, position < titles.size - 1)
                    return view
                }
            }
            val spinnerAdapter = SpinnerAdapter.SpinnerBuilder<String>(spinner)
                .setItems(titles)
                .setAdapter(itemAdapter)
                .setLayout(R.layout.view_woym2_timeline_spinner_text_item)
                .setDropDownLayout(R.layout.view_woym2_timeline_spinner_dropdown_text_item)
                .build()
            // Tells the spinner adapter which view inside the item layouts holds the text.
            spinnerAdapter.adapter.setTextViewResource(R.id.text)

            // Outside share mode the spinner offers three types, and positions 0, 1 and 2 equal
            // the type values 0, 1 and 2.
            if (!woym.shareMode) {
                titles.add(context.getString(R.string.meal_nutrition))
                titles.add(context.getString(R.string.exercise))
                spinner.setPopupBackgroundDrawable(
                    AppCompatResources.getDrawable(
                        this@WoymAdapter.activity,
                        R.drawable.shape_black_65_rounded_16
                    )
                )
                // The dropdown opens thumbSize (48 dp) below the spinner.
                spinner.dropDownVerticalOffset = thumbSize

                // The current type is selected before the listener is set. Any other type value
                // leaves the selection unchanged.
                when (woym.type) {
                    0 -> spinnerAdapter.setSelectedPosition(0)
                    1 -> spinnerAdapter.setSelectedPosition(1)
                    2 -> spinnerAdapter.setSelectedPosition(2)
                }
                // Handles a type change by the user. The spinner position is stored directly as
                // the new post type.
                spinner.onItemSelectedListener = object : SpinnerAdapter.ItemSelectedStub() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        selectedView: View?, type: Int, id: Long
                    ) {
                        woym.type = type

                        // Called with true so the new type's defaults apply: nutrition duration 0,
                        // or a fresh workout.
                        resetForType(type, true)
                        // A full refresh is used because blocks may have been added or removed
                        // anywhere after the header.
                        notifyDataSetChanged()
                    }
                }

                // The type of a post that already exists can't be changed, so the spinner is
                // disabled after its set-up.
                if (woym.exists) {
                    // existing posts keep their type
                    spinner.isEnabled = false
                }
            } else {
                // share mode keeps the post type
                spinner.isEnabled = false
                // Share mode shows only the first title and disables the spinner.
                spinnerAdapter.setSelectedPosition(0)
            }

            // The selector starts at the post's first timeline, or at 1 when the list is empty.
            timelineAdapter.setupSpinner(
                target, itemView.context,
                woym.timelines?.firstOrNull() ?: 1
            )
        }

        /**
         * Only the selector's label is refreshed on bind; the type spinner is set up once, in the
         * constructor.
         */
        override fun bindData(item: WoymBlockType) {
            timelineAdapter.updateLabel()
        }
    }

    /**
     * Accessors for the adapter's activity, profile service, themeColor value and post model.
     */
    fun getActivity(): FragmentActivity {
        return activity
    }

    fun getProfileService(): ProfileService {
        return profileService
    }

    fun getThemeColor(): Int {
        return themeColor
    }

    fun getWoym(): WOYM {
        return woym
    }

    companion object
}
