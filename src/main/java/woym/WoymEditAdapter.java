/*
 * Drives a scrollable edit form for one post held in the shared `woym` model, with one row per
 * section: header, photo, tags, description, nutrition, workout, share preview or body scale. The
 * constructor builds the row list and, for a new post, a default model. `applyType` then adds and
 * removes sections for post type 0, 1 (nutrition fields) or 2 (workout fields). Each holder copies
 * model values into its views in `bindData` and writes every edit straight back through text
 * watchers and spinner listeners. Choosing a new type in the header spinner reruns `applyType` and
 * rebinds the whole list. The description and tag rows share one `AutoSuggestController`.
 */
package woym;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.AutoSuggestSpan;
import de.lorletec.ui.woym.TimelineSelector;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.SpinnerHelper;

import app.action.AutoSuggestFilter;
import app.callback.ThemeStyle;
import app.callback.UserData;
import app.callback.UserSettings2;
import app.di.Injector;
import app.eventindex.BooleanConstants;
import app.feed.ImageUtils;
import app.model3.BodyScale;
import app.model3.DietType;
import app.paging.RecyclerAdapterHelper;
import app.profile2.BodyCompositionBinder;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.NumberParser;
import app.util2.SimpleTextWatcher;
import app.util2.TextHelper;
import app.util2.TimeFormat;
import app.util2.ViewTints;
import autosuggest.AutoSuggestController;
import fitness.profile.ExperienceLevel;
import mention.MentionWatcher;
import androidx.appcompat.content.res.AppCompatResources;
import images.GlideUtils;
import widgets.DrawableEditText;
import woym.types.DurationOption;
import woym.types.WoymItem;
import woym.types.WoymType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Rows are `WoymItem`s whose `WoymType` ordinal serves as both view type and stable id. `addType`
 * refuses duplicates, and header and photo are added once, so two rows never share an id.
 */
public class WoymEditAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<WoymItem, RecyclerAdapterHelper.BaseViewHolder> {
    /**
     * Built at the end of the constructor and shared by the description and tag rows. It holds the
     * selected tags that `getTags` returns.
     */
    private AutoSuggestController tagInput;
    /**
     * The single model that every holder reads in `bindData` and writes on each keystroke or
     * spinner change. Nothing is buffered per row.
     */
    public WOYM woym;
    /**
     * Screen width in pixels, used as the target width when decoding local files and as Glide's
     * width override.
     */
    public int imageWidth;
    GlideUtils imageLoader;
    private ThemeStyle theme;
    private RequestManager glide;
    /**
     * `tintedCloseIcon` is shown in place of a video frame that cannot be extracted. `closeIcon`
     * gets fixed bounds in the constructor before the tag input uses it.
     */
    private Drawable closeIcon, tintedCloseIcon, placeholder, cameraIcon, playIcon;
    private ColorStateList tint;
    /**
     * Written by every `TagsHolder` constructor as that row's end padding plus the close icon's
     * intrinsic width, then passed to `attachInput`.
     */
    private int tagsPadding;
    private ViewGroup container;
    /**
     * `tagPrefix` is passed to `queryAutosuggest`. It is null on beta builds, empty when
     * `unfilteredTags` is set, and otherwise a fixed filter string.
     */
    private String hourShort, minShort, avatarUrl, tagPrefix;
    private Activity activity;
    private ProfileService profileService;
    /**
     * `imageMaxHeight` is 200dp in pixels. It caps the photo placeholder and is also handed to the
     * autosuggest controller.
     */
    private int clickableColor, clickedColor, imageMaxHeight;
    private ImageButton clearButton;
    private TimelineSelector timelineHelper;

    /**
     * Order matters here: the row list and model must exist before `TimelineSelector` and
     * `AutoSuggestController` are built, because both take values from `this.woym`.
     */
    public WoymEditAdapter(Activity activity, WOYM woym, int type, int defaultTimeline, ViewGroup container,
                           ImageButton clearButton, UserSettings2 settings, ProfileService profileService, UserData userData) {
        super(0);
        this.activity = activity;
        this.avatarUrl = userData.getAvatarUrl();
        this.theme = settings.getThemeStyle();
        this.profileService = profileService;
        this.container = container;
        this.clearButton = clearButton;

        Injector.inject(this, activity);
        glide = Glide.with(activity);
        // The header is always position 0. The second row added (photo, or body scale) sits at
        // position 1, which `setImages` relies on.
        items = new ArrayList<>();
        items.add(new WoymItem(WoymType.TYPE_HEADER));
        // A new draft starts with the first meal type, the first diet type and a preparation time
        // of 5 minutes, stored as 300 seconds. It also gets an empty tag list and the user's
        // profile id.
        if (woym == null) {
            this.woym = new WOYM();
            this.woym.initWorkout();
            this.woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
            this.woym.nutritionStyle = DietType.valueForOrdinal(0);
            this.woym.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
            this.woym.tags = new ArrayList<>();
            this.woym.profileId = userData.getProfileId();
            this.woym.timelines = new ArrayList<>();
            if (type == 1 || type == 2) {
                // nutrition and workout posts always start on timeline 1
                this.woym.timelines.add(1);
            } else {
                // Any other type goes to the timeline the caller passed in.
                this.woym.timelines.add(defaultTimeline);
            }
            this.woym.type = type;
        } else {
            this.woym = woym;
            // Loaded posts keep their values. Only a missing timeline list is replaced, so
            // `TimelineSelector` always gets a non-null list.
            if (woym.timelines == null) {
                woym.timelines = new ArrayList<>();
            }
        }
        // In share mode `applyType` is not called, so no fields are cleared. Type 3 gets only a
        // body scale row after the header. Other types get a photo row plus a share row.
        if (this.woym.shareMode) {
            if (this.woym.type == 3) {
                items.add(new WoymItem(WoymType.TYPE_BODYSCALE));
            } else {
                items.add(new WoymItem(WoymType.TYPE_PHOTO));
                addType(WoymType.TYPE_SHARE);
            }
        } else {
            items.add(new WoymItem(WoymType.TYPE_PHOTO));
            // `reset` is false, so a loaded nutrition or workout post keeps its stored values.
            // Only the sections of other types are cleared.
            applyType(this.woym.type, false);
        }
        // Receives the model's own timeline list object rather than a copy made here.
        timelineHelper = new TimelineSelector(this.woym.timelines, this.woym.type, activity.getResources(), settings);

        hourShort = activity.getString(R.string.hour_short2);
        minShort = activity.getString(R.string.min_short);
        closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_circle);
        ColorStateList clickableTint;
        // Themed builds take the tag highlight tint, close icon tint and accent tint from the
        // theme. Other builds fall back to color resources.
        if (this.theme.isThemed()) {
            clickableTint = this.theme.getHighlightTint();
            tintedCloseIcon = ViewTints.tintDrawableList(closeIcon.mutate(), settings.getThemeStyle().getAccentColor());
            tint = settings.getThemeStyle().getAccentColors();
        } else {
            clickableTint = AppCompatResources.getColorStateList(activity, R.color.accent);
            tintedCloseIcon = ViewTints.tintDrawableWithRes(closeIcon, R.color.woym_accent, activity);
            tint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.streams_primary));
        }
        playIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_play_circle);
        cameraIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_camera);

        clickableColor = ContextCompat.getColor(activity, R.color.feed_clickable);
        clickedColor = ContextCompat.getColor(activity, R.color.feed_clicked_bg);
        // dp -> px
        float scaledDensity = AppUtils.dpToPixelsFromMetrics(activity.getResources().getDisplayMetrics(), 1);
        // `scaledDensity` is pixels per dp. At 3 px per dp, `imageMaxHeight` is 600 px and
        // `iconSize` is 54 px.
        imageMaxHeight = (int) (200 * scaledDensity);
        int iconSize = (int) (18 * scaledDensity);
        // Gives the close icon an explicit square before it is handed to the tag input. Its
        // intrinsic width is still what `tagsPadding` uses.
        closeIcon.setBounds(0, 0, iconSize, iconSize);
        // Flat light-grey drawable shown in the photo row until an image is chosen.
        placeholder = new ColorDrawable(Color.LTGRAY);

        // image size
        imageWidth = AppUtils.getScreenWidth(activity);
        // Beta builds take precedence over the `unfilteredTags` flag.
        if (BaseApp.isBetaBuild()) {
            tagPrefix = null;
        } else if (BooleanConstants.unfilteredTags) {
            tagPrefix = "";
        } else {
            tagPrefix = "prj::80555e54-d9db-4e81-a62c-e5cd85687675";
        }

        // The controller is given "@" as its trigger, the model's current tags, the secondary text
        // color, `imageMaxHeight`, a 2dp value and the clickable tint. The listener below themes
        // new chips and supplies suggestions.
        tagInput = new AutoSuggestController(activity, "@", this.woym.getTags(), R.color.secondary_text, imageMaxHeight, (int) (2 * scaledDensity), clickableTint, new AutoSuggestController.SuggestionListener() {
            @Override
            public void onChipCreated(Chip chip) {
                if (WoymEditAdapter.this.theme.isThemed()) {
                    chip.setTextColor(WoymEditAdapter.this.theme.getPrimaryColor());
                    chip.setChipIconTint(WoymEditAdapter.this.theme.getIconTint());
                }
            }

            @Override
            public void onSuggestionsFiltered(List<AutoSuggestFilter> suggestionsList, String query) {
                // Asks `profileService` for up to 100 matches for the typed query under
                // `tagPrefix`. Each one is appended to the list the controller passed in, and a
                // null or empty answer adds nothing.
                List<AutoSuggest> suggestions = WoymEditAdapter.this.profileService.queryAutosuggest(query, tagPrefix, 100);
                if (!EmptyChecks.isEmpty(suggestions)) {
                    for (AutoSuggest sug : suggestions) {
                        suggestionsList.add(sug.asTag());
                    }
                }
            }
        });
    }

    /**
     * Removes only the first row of that type. The `break` is also required, because continuing a
     * for-each after `items.remove` would throw `ConcurrentModificationException`.
     */
    private void removeType(WoymType type) {
        for (WoymItem item : items) {
            if (item.type == type) {
                items.remove(item);
                break;
            }
        }
    }

    /**
     * Idempotent. A row type already present is left where it is, and a new one is appended at the
     * end, so row order follows the order of `addType` calls.
     */
    private void addType(WoymType type) {
        for (WoymItem item : items) {
            if (item.type == type) {
                return;
            }
        }
        items.add(new WoymItem(type));
    }

    /**
     * Clears model fields that belong to other post types and reshapes the row list for the chosen
     * type. `reset` true comes from the header spinner and also refills defaults. Types other than
     * 0, 1 and 2 change nothing here except the share row.
     */
    private void applyType(int type, boolean reset) {
        switch (type) {
            case 0: {
                woym.nutritionCategory = null;
                woym.nutritionStyle = null;
                // -1 marks "no duration". A spinner asked for -1 finds no matching option.
                woym.nutritionDuration = -1;
                woym.clearWorkout();
                addType(WoymType.TYPE_TAGS);
                addType(WoymType.TYPE_DESCR);
                removeType(WoymType.TYPE_TAGS_NUTRITION);
                removeType(WoymType.TYPE_NUTRITION_INGREDIENTS);
                removeType(WoymType.TYPE_NUTRITION_RECIPE);
                removeType(WoymType.TYPE_NUTRITION);
                removeType(WoymType.TYPE_WORKOUT_EXERCISE);
                removeType(WoymType.TYPE_WORKOUT_PLAN);
                break;
            }

            case 1: {
                // Switching to nutrition drops both the plain and the spanned post text.
                woym.text = null;
                woym.textSpanned = null;

                // Defaults are refilled only on a user switch, matching the ones a new draft gets
                // in the constructor.
                if (reset) {
                    woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
                    woym.nutritionStyle = DietType.valueForOrdinal(0);
                    woym.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
                }
                woym.clearWorkout();

                // Example from type 0 rows [header, photo, tags, description]: both removals leave
                // [header, photo]. The four additions then append nutrition tags, nutrition,
                // ingredients and recipe in that order.
                removeType(WoymType.TYPE_DESCR);
                removeType(WoymType.TYPE_TAGS);
                addType(WoymType.TYPE_TAGS_NUTRITION);
                addType(WoymType.TYPE_NUTRITION);
                addType(WoymType.TYPE_NUTRITION_INGREDIENTS);
                addType(WoymType.TYPE_NUTRITION_RECIPE);

                removeType(WoymType.TYPE_WORKOUT_EXERCISE);
                removeType(WoymType.TYPE_WORKOUT_PLAN);
                break;
            }

            case 2: {
                woym.nutritionCategory = null;
                woym.nutritionStyle = null;
                woym.nutritionDuration = -1;
                if (reset) {
                    woym.initWorkout();
                }
                // Unlike case 1, `text` and `textSpanned` are left as they are here.
                removeType(WoymType.TYPE_TAGS);
                removeType(WoymType.TYPE_DESCR);
                removeType(WoymType.TYPE_NUTRITION_INGREDIENTS);
                removeType(WoymType.TYPE_NUTRITION_RECIPE);
                removeType(WoymType.TYPE_NUTRITION);
                addType(WoymType.TYPE_TAGS_NUTRITION);
                addType(WoymType.TYPE_WORKOUT_EXERCISE);
                addType(WoymType.TYPE_WORKOUT_PLAN);
                break;
            }
        }
        // Keeps a share row in share mode; `addType` leaves an existing one in place.
        if (woym.shareMode) {
            addType(WoymType.TYPE_SHARE);
        }
    }

    /**
     * Returns null only when no controller exists.
     */
    public List<AutoSuggestFilter> getTags() {
        return tagInput == null ? null : tagInput.getSelectedTags();
    }

    /**
     * Only dismisses the suggestion popup; the selected tags stay.
     */
    public void resetTags() {
        if (tagInput != null) {
            tagInput.dismissPopup();
        }
    }

    /**
     * Clears the activity reference that `openPicker` and the workout level titles read.
     */
    public void detach() {
        activity = null;
    }

    /**
     * Replaces the controller's suggestion source with the converted custom tags.
     */
    public void setCustomTags(List<CustomTag> customTags) {
        if (tagInput != null) {
            tagInput.setSuggestions(CustomTag.asTags(customTags));
        }
    }

    /**
     * Rebinds position 1, which is the photo row except in body scale share mode, where it is the
     * body scale row.
     */
    public void setImages(ArrayList<Image> images) {
        woym.images = images;
        notifyItemChanged(1);
    }

    /**
     * Hands the controller a scroll task from the paging helper. `tagInput` is always set by the
     * constructor, so it is never null here.
     */
    public void setSearchTags(RecyclerAdapterHelper helper) {
        tagInput.setSearchRunnable(helper.newScrollTask());
    }

    /**
     * Maps the view type back to its `WoymType`. Both tag row types share `TagsHolder`, and any
     * type without a case gets a plain collapsible `BaseHolder`.
     */
    @Override
    public RecyclerAdapterHelper.BaseViewHolder createViewHolderWithView(View view, int viewType) {
        WoymType type = WoymType.fromOrdinal(viewType);
        switch (type) {
            case TYPE_HEADER:
                return new HeaderHolder(view);

            case TYPE_PHOTO:
                return new PhotoHolder(view);

            case TYPE_TAGS:
            case TYPE_TAGS_NUTRITION:
                return new TagsHolder(view);

            case TYPE_DESCR:
                return new DescrHolder(view);

            case TYPE_SHARE:
                return new ShareHolder(view);

            case TYPE_NUTRITION_INGREDIENTS:
                return new IngredientsHolder(view);

            case TYPE_NUTRITION_RECIPE:
                return new RecipeHolder(view);

            case TYPE_NUTRITION:
                return new NutritionHolder(view);

            case TYPE_WORKOUT_EXERCISE:
                return new WorkoutHolder(view);

            case TYPE_WORKOUT_PLAN:
                return new WorkoutPlanHolder(view);

            case TYPE_BODYSCALE:
                return new BodyScaleHolder(view);
        }
        return new BaseHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the type ordinal, unique because each type appears at most once in the list.
        return items.get(position).type.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Each view type inflates its own layout, looked up by ordinal.
        return WoymType.getLayoutResByOrdinal(viewType);
    }

    /**
     * Share section: an editable caption plus a read-only preview built from the model's fields
     * for the current post type.
     */
    public class ShareHolder extends RecyclerAdapterHelper.GenericViewHolder<WoymItem> {
        // skips the watcher once after the text was set programmatically
        private boolean suppressWatcher;
        AppCompatEditText editor;
        AppCompatTextView preview;

        public ShareHolder(View itemView) {
            super(itemView);
            preview = (AppCompatTextView) itemView.findViewById(R.id.text);

            editor = (AppCompatEditText) itemView.findViewById(R.id.text_descr);
            // Every edit goes through `storeText` into `textSpanned`, keeping spans.
            editor.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeText(s);
                }
            });
            new MentionWatcher(itemView.getContext(), container, editor, clearButton);
        }

        /**
         * The flag is consumed by the first callback after it is set. Only the change fired by
         * `setText` in `bindData` is skipped, and the user's next keystroke is stored normally.
         */
        private void storeText(CharSequence text) {
            if (suppressWatcher) {
                suppressWatcher = false;
                return;
            }
            woym.textSpanned = text;
        }

        /**
         * Restores a saved caption without writing it back. When the caption is empty, the editor
         * takes focus instead.
         */
        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            if (!EmptyChecks.isEmptyText(woym.textSpanned)) {
                suppressWatcher = true;
                editor.setText(woym.textSpanned);
            } else {
                editor.requestFocus();
            }
            // Type 0 previews the spanned text, falling back to the plain text. Types 1 and 2
            // build a labelled summary. Any other type leaves the preview as it was.
            switch (woym.type) {
                case 0: {
                    if (!EmptyChecks.isEmptyText(woym.textSpanned)) {
                        preview.setText(woym.textSpanned);
                    } else if (!EmptyChecks.isEmptyString(woym.text)) {
                        preview.setText(woym.text);
                    }
                    break;
                }

                case 1: {
                    Resources resources = itemView.getResources();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Produces "Label:\nvalue" blocks joined by newlines. The calorie text follows
                    // the ingredients on its own line without a label, and the duration is
                    // formatted from seconds by `StreamItem`.
                    builder.append(TextHelper.mediumText(resources.getString(R.string.ingredients_nutritions)))
                            .append(":\n").append(TextHelper.lightText(woym.nutritionIngredients))
                            .append("\n").append(TextHelper.lightText(woym.nutritionCalories))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.preparation)))
                            .append(":\n").append(TextHelper.lightText(woym.nutritionRecipe))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.category)))
                            .append(":\n").append(TextHelper.lightText(woym.nutritionCategory))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.style)))
                            .append(":\n").append(TextHelper.lightText(woym.nutritionStyle))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.time_to_prepare)))
                            .append(":\n").append(TextHelper.lightText(StreamItem.getDurationStr(woym.nutritionDuration, resources)));
                    preview.setText(builder);
                    break;
                }
                case 2: {
                    Resources resources = itemView.getResources();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Same layout as the nutrition summary, built from workout level, duration,
                    // workout type and plan description.
                    builder.append(TextHelper.mediumText(resources.getString(R.string.difficulty_level)))
                            .append(":\n").append(TextHelper.lightText(woym.workoutLevel))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.time)))
                            .append(":\n").append(TextHelper.lightText(StreamItem.getDurationStr(woym.workoutDuration, resources)))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.workout)))
                            .append(":\n").append(TextHelper.lightText(woym.workoutType))
                            .append("\n").append(TextHelper.mediumText(resources.getString(R.string.workout_plan)))
                            .append(":\n").append(TextHelper.lightText(woym.workoutDescription));
                    preview.setText(builder);
                    break;
                }
            }
        }
    }

    /**
     * Post text editor wired to the shared autosuggest controller, with mention handling and the
     * external clear button.
     */
    public class DescrHolder extends BaseHolder implements View.OnFocusChangeListener {
        AppCompatEditText descrEdit;

        public DescrHolder(View itemView) {
            super(itemView);
            descrEdit = (AppCompatEditText) itemView.findViewById(R.id.text_descr);
            new MentionWatcher(itemView.getContext(), container, descrEdit, clearButton).setFocusListener(this);
        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tagInput.setupPopup();
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            CharSequence rawText = null;
            if (!EmptyChecks.isEmptyText(woym.textSpanned)) {
                rawText = woym.textSpanned;
            } else if (!EmptyChecks.isEmptyString(woym.text)) {
                rawText = woym.text;
            }
            tagInput.bindInput(descrEdit, rawText, 3, new AutoSuggestController.AutoSuggestCallback() {
                @Override
                public void onTextChanged(CharSequence text) {
                    // Stores every change as the live `Editable`, spans included.
                    woym.textSpanned = text;
                }

                @Override
                public void onTagSelected(AutoSuggestFilter tag) {
                    Editable text = descrEdit.getText();
                    if (EmptyChecks.isEmptyText(text)) {
                        return;
                    }
                    String plainText = text.toString();
                    int lastAt = plainText.lastIndexOf('@');
                    if (lastAt >= 0) {
                        text.replace(lastAt, text.length(), new AutoSuggestSpan(tag, clickableColor, clickedColor));
                        woym.textSpanned = text;
                    }
                }
            });
            // In share mode the text is shown but cannot be edited, and the box shrinks to its
            // content.
            if (woym.shareMode) {
                descrEdit.setMinHeight(0);
                descrEdit.setEnabled(false);
            }
        }
    }

    /**
     * Tag chips plus their input field, used for both plain and nutrition tag rows.
     */
    public class TagsHolder extends BaseHolder {
        EditText tagsEdit;
        ChipGroup tagsList;

        public TagsHolder(View itemView) {
            super(itemView);
            tagsList = (ChipGroup) itemView.findViewById(R.id.tags_list);
            tagsEdit = (EditText) itemView.findViewById(R.id.tags_edit);
            // Lets the section title grow to any height.
            title.setMaxHeight(Integer.MAX_VALUE);
            tagsPadding = tagsEdit.getPaddingEnd() + closeIcon.getIntrinsicWidth();
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            // Re-attaches the field and chip group to the shared controller on every bind,
            // together with the close icon and padding.
            tagInput.attachInput(tagsEdit, tagsList, 2, closeIcon, tagsPadding);
        }
    }

    /**
     * Meal category and diet spinners, plus a calorie number field.
     */
    public class NutritionHolder extends BaseHolder {
        Spinner category, style;
        EditText kcal;
        private SpinnerHelper<String> categoryAdapter, styleAdapter;

        public NutritionHolder(View itemView) {
            super(itemView);
            category = (Spinner) itemView.findViewById(R.id.category);
            kcal = (EditText) itemView.findViewById(R.id.kcal);
            style = (Spinner) itemView.findViewById(R.id.style);
            // Each edit is parsed into `nutritionCaloriesNum` right away.
            kcal.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeKcal();
                }
            });
            Context context = itemView.getContext();
            // Titles are added in enum order, so a spinner position equals the ordinal that
            // `getValueByOrdinal` expects.
            List<String> categories = new ArrayList<>(MealTypeEnum.values().length);
            for (MealTypeEnum type : MealTypeEnum.values()) {
                categories.add(type.getTitle(context));
            }
            categoryAdapter = new SpinnerHelper<>(category, categories);
            categoryAdapter.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(position);
                }
            });

            List<String> styles = new ArrayList<>(DietType.values().length);
            for (DietType type : DietType.values()) {
                styles.add(type.getTitle(context));
            }
            styleAdapter = new SpinnerHelper<>(style, styles);
            styleAdapter.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    woym.nutritionStyle = DietType.valueForOrdinal(position);
                }
            });
        }

        /**
         * Stores whatever `parseFloatSafe` returns for the typed text into the `Float` field.
         */
        private void storeKcal() {
            String calories = kcal.getText().toString();
            woym.nutritionCaloriesNum = NumberParser.parseFloatSafe(calories);
        }

        /**
         * Setting the kcal text fires the watcher, so the shown value is parsed back into the
         * model. A null model value shows "0". A value of 249.6 is shown as "250" by "%.0f" and
         * then stored as 250.
         */
        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            styleAdapter.setSelectedPosition(DietType.ordinalOf(woym.nutritionStyle));
            categoryAdapter.setSelectedPosition(MealTypeEnum.getOrdinalByValue(woym.nutritionCategory));
            Float calories = woym.nutritionCaloriesNum;
            if (calories == null) {
                kcal.setText("0");
            } else {
                kcal.setText(String.format("%.0f", calories));
            }
        }
    }

    /**
     * Two free-text nutrition fields stored as plain strings.
     */
    public class IngredientsHolder extends BaseHolder {
        EditText ingredients, nutritionValues;

        public IngredientsHolder(View itemView) {
            super(itemView);
            ingredients = (EditText) itemView.findViewById(R.id.ingredients);
            nutritionValues = (EditText) itemView.findViewById(R.id.nutrition_values);
            ingredients.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeIngredients(s);
                }
            });
            nutritionValues.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeCalories(s);
                }
            });
        }

        private void storeIngredients(CharSequence text) {
            woym.nutritionIngredients = text.toString();
        }

        private void storeCalories(CharSequence text) {
            woym.nutritionCalories = text.toString();
        }

        @Override
        public void bindData(WoymItem item) {
            // `setText` fires both watchers, so a null model value comes back as an empty string
            // after binding.
            super.bindData(item);
            ingredients.setText(woym.nutritionIngredients);
            nutritionValues.setText(woym.nutritionCalories);
        }
    }

    /**
     * Recipe text plus a preparation time spinner covering up to 10 hours.
     */
    public class RecipeHolder extends BaseHolder {
        EditText recipe;
        Spinner time;

        private SpinnerHelper<DurationOption> durationAdapter;

        public RecipeHolder(View itemView) {
            super(itemView);
            recipe = (EditText) itemView.findViewById(R.id.recipe);
            time = (Spinner) itemView.findViewById(R.id.time);
            recipe.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeRecipe(s);
                }
            });
            // With 10 hours the spinner offers 34 options: 5 to 55 minutes in 5-minute steps, 60
            // to 110 in 10-minute steps, and 120 to 600 in 30-minute steps.
            durationAdapter = createDurationSpinner(time, 10, new SpinnerHelper.ItemSelectedStub() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long seconds) {
                    woym.nutritionDuration = seconds;
                }
            });
        }

        private void storeRecipe(CharSequence text) {
            woym.nutritionRecipe = text.toString();
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            recipe.setText(woym.nutritionRecipe);
            // Selects the option whose seconds equal the stored duration. The fallback position is
            // -1 when nothing matches, including the -1 "unset" value.
            durationAdapter.setSelectedPosition(durationAdapter.adapter.getFallbackPosition(woym.nutritionDuration));
        }
    }

    /**
     * Workout plan description, written to `workoutDescription` as plain text.
     */
    public class WorkoutPlanHolder extends BaseHolder {
        EditText descriptionEdit;

        public WorkoutPlanHolder(View itemView) {
            super(itemView);
            descriptionEdit = (EditText) itemView.findViewById(R.id.text_descr);
            descriptionEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeDescription(s);
                }
            });
        }

        private void storeDescription(CharSequence text) {
            woym.workoutDescription = text.toString();
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            descriptionEdit.setText(woym.workoutDescription);
        }
    }

    /**
     * Workout section that switches between exercise mode and workout mode. It edits level, type,
     * muscle and, in workout mode only, a duration.
     */
    public class WorkoutHolder extends BaseHolder {
        Spinner level, duration;
        TextView typeTitle, durationTitle;
        EditText workoutType, muscle;
        RadioGroup switchGroup;
        private SpinnerHelper<DurationOption> durationAdapter;
        private SpinnerHelper<ExperienceLevel> levelAdapter;

        public WorkoutHolder(View itemView) {
            super(itemView);
            level = (Spinner) itemView.findViewById(R.id.level);
            durationTitle = (TextView) itemView.findViewById(R.id.duration_title);
            duration = (Spinner) itemView.findViewById(R.id.duration);


            typeTitle = (TextView) itemView.findViewById(R.id.wo_type_title);
            workoutType = (EditText) itemView.findViewById(R.id.wo_type);
            muscle = (EditText) itemView.findViewById(R.id.muscle);
            switchGroup = (RadioGroup) itemView.findViewById(R.id.switch_exercise_workout);

            muscle.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeMuscle(s);
                }
            });
            workoutType.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeType(s);
                }
            });
            CompoundButton switchButton = (CompoundButton) itemView.findViewById(R.id.switch_exercise);
            // A checked exercise switch means exercise mode; unchecked means workout mode.
            switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
            // The close icons clear only the model fields, through `clearMuscle` and `clearType`.
            new DrawableEditText(muscle, 0, R.drawable.ic_close_circle, -1).setIconClickListener(() -> clearMuscle());
            new DrawableEditText(workoutType, 0, R.drawable.ic_close_circle, -1).setIconClickListener(() -> clearType());

            List<ExperienceLevel> levels = ExperienceLevel.availableLevels();
            SpinnerHelper.SpinnerArrayAdapter<ExperienceLevel> itemAdapter = new SpinnerHelper.SpinnerArrayAdapter<ExperienceLevel>() {
                @Override
                public String getItemText(int position) {
                    // Level titles are resolved through the adapter's `activity` field each time
                    // the spinner draws.
                    return getItem(position).getTitle(activity);
                }

                @Override
                public String getDropDownItemText(int position) {
                    return getItem(position).getTitle(activity);
                }
            };
            SpinnerHelper.SpinnerBuilder<ExperienceLevel> builder = new SpinnerHelper.SpinnerBuilder<>(level);
            levelAdapter = builder.setItems(levels).setAdapter(itemAdapter).build();
            levelAdapter.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    woym.workoutLevel = ExperienceLevel.getValueAt(position);
                }
            });

            // Sets the radio state and field layout from the model once, at construction.
            switchGroup.check(woym.workoutIsWorkout() ? R.id.switch_workout : R.id.switch_exercise);
            updateVisibility();
        }

        private void onSwitchChanged(CompoundButton button, boolean isExercise) {
            setTrainingType(isExercise);
        }

        private void clearMuscle() {
            woym.workoutMuscle = null;
        }

        private void clearType() {
            woym.workoutType = null;
        }

        /**
         * Maps the switch to the `TrainingGoalEnum` value, then refreshes labels, duration
         * visibility and field values.
         */
        private void setTrainingType(boolean isExercise) {
            woym.workoutTrainingType = isExercise ? TrainingGoalEnum.exercise : TrainingGoalEnum.workout;
            updateVisibility();
        }

        private void storeMuscle(CharSequence text) {
            woym.workoutMuscle = text.toString();
        }

        private void storeType(CharSequence text) {
            // Empty text is not stored. Deleting every character keeps the previous type in the
            // model; only the clear icon sets it to null.
            if (text.length() > 0) {
                woym.workoutType = text.toString();
            }
        }

        /**
         * Workout mode shows the duration controls and binds workout fields. Exercise mode hides
         * them and binds only the common fields.
         */
        private void updateVisibility() {
            if (woym.workoutIsWorkout()) {
                typeTitle.setText(R.string.workout_type);
                workoutType.setHint(R.string.workout_type);
                durationTitle.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                bindWorkoutFields();
            } else {
                typeTitle.setText(R.string.exercise);
                workoutType.setHint(R.string.exercise);
                durationTitle.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                bindExerciseFields();
            }
        }

        /**
         * Each guard lets only the binder for the current mode run, so `bindData` can call both
         * and exactly one does its work.
         */
        private void bindExerciseFields() {
            if (woym.workoutIsWorkout()) {
                return;
            }
            bindCommonFields();
        }

        private void bindWorkoutFields() {
            if (!woym.workoutIsWorkout()) {
                return;
            }
            bindCommonFields();
            // Created the first time workout mode is bound. With 2 hours it offers 18 options: 5
            // to 55 minutes, 60 to 110 minutes, and 120 minutes.
            if (durationAdapter == null) {
                durationAdapter = createDurationSpinner(duration, 2, new SpinnerHelper.ItemSelectedStub() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long seconds) {
                        woym.workoutDuration = seconds;
                    }
                });
            }
            durationAdapter.setSelectedPosition(durationAdapter.adapter.getFallbackPosition(woym.workoutDuration));
        }

        private void bindCommonFields() {
            // These `setText` calls fire the watchers. A null muscle is stored back as an empty
            // string, while an empty type is not stored.
            workoutType.setText(woym.workoutType);
            muscle.setText(woym.workoutMuscle);
            levelAdapter.setSelectedItem(ExperienceLevel.fromValue(woym.workoutLevel));
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            bindWorkoutFields();
            bindExerciseFields();
        }
    }

    /**
     * Options start at 5 to 55 minutes. `hours` above 1 adds 60 to 110 minutes, and `hours` of 2
     * or more adds half-hour steps from 120 up to `hours` × 60 inclusive.
     */
    private SpinnerHelper<DurationOption> createDurationSpinner(Spinner spinner, int hours, SpinnerHelper.ItemSelectedStub listener) {
        List<DurationOption> durations = new ArrayList<>();
        // from 5 min to 55 min -> 5 minute steps
        for (int min = 5; min < 60; min += 5) {
            durations.add(new DurationOption(min, TimeFormat.formatDurationMinutes(min, hourShort, minShort)));
        }
        if (hours > 1) {
            // from 60 to 110 -> 10 minute steps
            for (int min = 60; min < 2 * 60; min += 10) {
                durations.add(new DurationOption(min, TimeFormat.formatDurationMinutes(min, hourShort, minShort)));
            }
        }
        if (hours >= 2) {
            // from 120 to X -> 30 minute steps
            for (int min = 2 * 60; min <= hours * 60; min += 30) {
                durations.add(new DurationOption(min, TimeFormat.formatDurationMinutes(min, hourShort, minShort)));
            }
        }

        SpinnerHelper.SpinnerArrayAdapter<DurationOption> durationAdapter = new SpinnerHelper.SpinnerArrayAdapter<DurationOption>() {
            @Override
            public int getFallbackPosition(Object value) {
                if (EmptyChecks.isEmpty(items) || !(value instanceof Long)) {
                    return -1;
                }
                for (int position = 0; position < items.size(); position++) {
                    DurationOption option = items.get(position);
                    if (value.equals(option.seconds)) {
                        return position;
                    }
                }
                return -1;
            }
        };
        SpinnerHelper<DurationOption> helper = new SpinnerHelper.SpinnerBuilder<DurationOption>(spinner)
                .setItems(durations)
                .setAdapter(durationAdapter)
                .build();
        // Passes the chosen option's seconds in the `id` slot with null views and position 0.
        // Listeners given to this method must read only that last argument.
        helper.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DurationOption option = (DurationOption) parent.getAdapter().getItem(position);
                listener.onItemSelected(null, null, 0, option.seconds);
            }
        });
        return helper;
    }

    /**
     * Header row: author avatar, post type spinner and the timeline target label.
     */
    public class HeaderHolder extends RecyclerAdapterHelper.GenericViewHolder<WoymItem> {
        private Spinner typeSpinner;
        private ImageView avatar;
        private TextView target;

        public HeaderHolder(View itemView) {
            super(itemView);
            typeSpinner = (Spinner) itemView.findViewById(R.id.type);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            target = (TextView) itemView.findViewById(R.id.target);

            Context context = itemView.getContext();

            // The avatar is loaded once per holder in the constructor, not on each bind.
            imageLoader.loadAvatar(glide, avatarUrl, avatar);

            List<String> spinnerItems = new ArrayList<>();
            spinnerItems.add(context.getString(R.string.woym_post));
            // Share mode offers only the first entry, preselected with the spinner disabled.
            // Otherwise there are three entries whose positions equal post types 0, 1 and 2.
            if (!woym.shareMode) {
                spinnerItems.add(context.getString(R.string.nutrition));
                spinnerItems.add(context.getString(R.string.workout));

                SpinnerHelper<String> typeAdapter = new SpinnerHelper<>(typeSpinner, spinnerItems);
                // Any other post type leaves the spinner's default selection.
                switch (woym.type) {
                    case 0: {
                        typeAdapter.setSelectedPosition(0);
                        break;
                    }

                    case 1: {
                        typeAdapter.setSelectedPosition(1);
                        break;
                    }

                    case 2: {
                        typeAdapter.setSelectedPosition(2);
                        break;
                    }
                }
                typeAdapter.setOnItemSelectedListener(new SpinnerHelper.ItemSelectedStub() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The spinner position becomes the post type. `applyType` resets that
                        // type's defaults and changes which rows exist, so the whole list is
                        // rebound rather than a single row.
                        woym.type = position;
                        applyType(woym.type, true);
                        notifyDataSetChanged();
                    }
                });
            } else {
                typeSpinner.setEnabled(false);
                SpinnerHelper<String> typeAdapter = new SpinnerHelper<>(typeSpinner, spinnerItems);
                typeAdapter.setSelectedPosition(0);
            }

            // multiple timelines
            timelineHelper.attach(target, itemView.getContext());
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            // Refreshes the timeline label from the selector's current state on every bind.
            timelineHelper.updateLabel();
        }
    }

    /**
     * Shows the post's first image or video, with a button to open the picker and a button to
     * clear the images.
     */
    public class PhotoHolder extends BaseHolder {
        ImageView imageView, imageClear, playButton;
        Space imageClearPadding;

        public PhotoHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            imageClear = (ImageView) itemView.findViewById(R.id.image_clear);
            imageClearPadding = (Space) itemView.findViewById(R.id.image_clear_padding_top);
            playButton = (ImageView) itemView.findViewById(R.id.play);
            // The same button opens the picker when the list is empty (camera icon) and marks a
            // video (play icon).
            playButton.setOnClickListener(v -> onPlayClicked(v));
            imageClear.setOnClickListener(v -> onClearClicked(v));
            // In share mode the media cannot be changed, so the button is not clickable. Theming
            // of the clear icon applies only outside share mode.
            if (woym.shareMode) {
                playButton.setClickable(false);
            } else if (theme.isThemed()) {
                ImageViewCompat.setImageTintList(imageClear, tint);
            }
        }

        private void openPicker() {
            // Opens the picker only while `woym.images` is empty; with media present the tap does
            // nothing.
            if (EmptyChecks.isEmpty(woym.images)) {
                ImageUtils.startPickerActivityDefault(activity, theme);
            }
        }

        private void clearImages() {
            // Replaces the list with a new empty one and shows the placeholder directly, without
            // asking the adapter to rebind.
            woym.images = new ArrayList<>();
            showPlaceholder();
        }

        private void onPlayClicked(View view) {
            openPicker();
        }

        /**
         * Only the first entry of `woym.images` is displayed. An empty or null list shows the
         * placeholder instead.
         */
        private void bindImage() {
            if (EmptyChecks.isEmpty(woym.images)) {
                showPlaceholder();
                return;
            }
            imageView.setMaxHeight(Integer.MAX_VALUE);
            if (!woym.shareMode) {
                // show clear button
                imageClear.setVisibility(View.VISIBLE);
                imageClearPadding.setVisibility(View.VISIBLE);
            }
            Image image = woym.images.get(0);
            // For videos, a frame is taken from the local uri or file when either exists. Without
            // a frame, the tinted close icon is shown. Remote videos load the preview URL first
            // and the full URL second.
            if (image.isVideo) {
                // if it's a video then show play (overlay) button
                playButton.setImageDrawable(playIcon);
                playButton.setVisibility(View.VISIBLE);
                if (image.uri != null || image.file != null) {
                    Bitmap bitmap = ImageUtils.videoFrame(itemView.getContext(), image.uri, image.file);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageDrawable(tintedCloseIcon);
                    }
                } else {

                    if (!EmptyChecks.isEmptyString(image.previewUrl)) {
                        glide.load(image.previewUrl)
                                .apply(new RequestOptions().override(imageWidth, Target.SIZE_ORIGINAL)).into(imageView);
                    } else if (!EmptyChecks.isEmptyString(image.url)) {
                        glide.load(image.url)
                                .apply(new RequestOptions().override(imageWidth, Target.SIZE_ORIGINAL)).into(imageView);
                    }
                }
            } else {
                playButton.setVisibility(View.GONE);
                // Still images try, in order: local file, content uri, file path, preview URL,
                // then URL.
                if (image.file != null) {
                    ImageUtils.decodeFileIntoView(imageView, image.file, image, imageWidth, imageWidth);
                } else if (image.uri != null) {
                    ImageUtils.decodeUriIntoView(itemView.getContext(), imageView, image.uri, null, imageWidth, imageWidth);
                } else if (!EmptyChecks.isEmptyString(image.filePath)) {
                    // Caches the `File` on the image, so later binds take the first branch.
                    image.file = new File(image.filePath);
                    ImageUtils.decodeFileIntoView(imageView, image.file, image, imageWidth, imageWidth);
                } else if (!EmptyChecks.isEmptyString(image.previewUrl)) {
                    glide.load(image.previewUrl)
                            .apply(new RequestOptions().override(imageWidth, Target.SIZE_ORIGINAL)).into(imageView);
                } else if (!EmptyChecks.isEmptyString(image.url)) {
                    glide.load(image.url)
                            .apply(new RequestOptions().override(imageWidth, Target.SIZE_ORIGINAL)).into(imageView);
                }
            }
        }

        private void onClearClicked(View view) {
            clearImages();
        }

        private void showPlaceholder() {
            // Hides the clear controls, switches the button to the camera icon, and caps the grey
            // placeholder at `imageMaxHeight`.
            imageClearPadding.setVisibility(View.GONE);
            imageClear.setVisibility(View.GONE);

            playButton.setImageDrawable(cameraIcon);
            playButton.setVisibility(View.VISIBLE);

            imageView.setImageDrawable(placeholder);
            imageView.setMaxHeight(imageMaxHeight);
        }

        @Override
        public void bindData(WoymItem item) {
            super.bindData(item);
            bindImage();
        }
    }

    /**
     * Collapsible section frame shared by most rows: a title that toggles the content and a themed
     * divider.
     */
    public class BaseHolder extends RecyclerAdapterHelper.GenericViewHolder<WoymItem> {
        ViewGroup content;
        TextView title;
        View divider;

        public BaseHolder(View itemView) {
            super(itemView);
            content = (ViewGroup) itemView.findViewById(R.id.content);
            title = (TextView) itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.div);
            title.setOnClickListener(v -> onTitleClick(v));
            // Share mode hides the title, so sections cannot be collapsed there.
            if (woym.shareMode) {
                title.setVisibility(View.GONE);
            }
            if (theme.isThemed()) {
                if (!woym.shareMode) {
                    TextViewCompat.setCompoundDrawableTintList(title, tint);
                }
                ViewTints.setViewTintList(theme.getAccentColor(), divider);
            }
        }

        private void onTitleClick(View view) {
            toggleExpanded();
        }

        private void toggleExpanded() {
            // If `getItemAt` gives null for the position, nothing changes.
            int adapterPosition = getAdapterPosition();
            WoymItem item = getItemAt(adapterPosition);
            if (item == null) {
                return;
            }
            // `selected` means collapsed here. The flip is shown by rebinding just this row.
            item.selected = !item.selected;
            notifyItemChanged(adapterPosition);
        }

        @Override
        public void bindData(WoymItem item) {
            // Share mode returns before touching the title or content visibility.
            if (woym.shareMode) {
                return;
            }
            title.setText(item.type.title);
            // Collapsed sections show a right chevron and hide their content. Expanded ones show a
            // down chevron and their content.
            if (item.selected) {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.type.drawable, 0, R.drawable.ic_chevron_right, 0);
                content.setVisibility(View.GONE);
            } else {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.type.drawable, 0, R.drawable.ic_chevron_down, 0);
                content.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Body scale share row: composition metrics from the shared source plus a caption.
     */
    public class BodyScaleHolder extends RecyclerAdapterHelper.GenericViewHolder<WoymItem> {
        // skips the watcher once after the text was set programmatically
        private boolean suppressWatcher;
        AppCompatEditText descriptionField;
        private BodyCompositionBinder bodyScaleInfo;

        public BodyScaleHolder(View itemView) {
            super(itemView);

            descriptionField = (AppCompatEditText) itemView.findViewById(R.id.text_descr);
            descriptionField.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    storeDescription(s);
                }
            });
            Resources res = itemView.getContext().getResources();
            bodyScaleInfo = new BodyCompositionBinder(itemView, res.getString(R.string.kg_capital), res.getString(R.string.kcal_capital), null);
        }

        private void storeDescription(CharSequence text) {
            if (suppressWatcher) {
                suppressWatcher = false;
                return;
            }
            // Stored as a plain `String`, so any spans are dropped, unlike `ShareHolder`, which
            // keeps the `CharSequence`.
            woym.textSpanned = text.toString();
        }

        @Override
        public void bindData(WoymItem item) {
            // A `shareSource` of any other type throws `ClassCastException` at this cast.
            bodyScaleInfo.bindMetrics((BodyScale) woym.shareSource);
            // Restores a saved caption without writing it back, or focuses the empty field.
            if (!EmptyChecks.isEmptyText(woym.textSpanned)) {
                suppressWatcher = true;
                descriptionField.setText(woym.textSpanned);
            } else {
                descriptionField.requestFocus();
            }
        }
    }
}
