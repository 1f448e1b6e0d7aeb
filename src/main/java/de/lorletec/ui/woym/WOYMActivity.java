/*
 * Edits, creates or shares a WOYM post and returns it to the caller parceled under EXTRA_WOYM.
 * onCreate reads either the incoming WOYM or the post type, then chooses between share flow,
 * editing an existing post (keeping a clone as originalWoym) and a new post, and builds a
 * WoymEditAdapter that holds the working WOYM. onStart loads the user's custom tags once, outside
 * share flow, and their event fills the adapter. The post button runs saveWoym, which rebuilds
 * plain text from the mention spans, then shares, compares an existing post with originalWoym, or
 * returns a new post.
 */
package de.lorletec.ui.woym;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;
import static app.util2.EmptyChecks.isEmptyText;
import static app.util2.EmptyChecks.isNullOrZero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import bundle.BundleExtras;
import app.callback.UserSettings2;
import org.greenrobot.eventbus.Subscribe;
import app.mention.MentionSpan;
import app.paging.RecyclerAdapterHelper;
import org.parceler.Parcels;
import app.picker.ImagePicker;
import app.util2.CollectionUtils;
import app.util2.Equality;

import de.aiFitness.R;
import de.lorletec.view.TutorialManager;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.databinding.ActivityWoymBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import woym.WoymEditAdapter;
import woym.types.WoymItem;

public class WOYMActivity extends BaseBindingActivity<ActivityWoymBinding> {
    /**
     * Injected by WOYMActivityInjector. It supplies the POI id, project id and user, and must be
     * set before onCreate builds the adapter.
     */
    UserSettings2 sessionProvider;
    ProfileService profileService;

    /**
     * Owns the WOYM being edited. It is null after onDestroy.
     */
    private WoymEditAdapter feedAdapter;

    private RecyclerAdapterHelper<WoymItem, RecyclerAdapterHelper.BaseViewHolder> adapterHelper;
    /**
     * Snapshot of an existing post, taken in onCreate before any editing. It is only set for an
     * incoming WOYM that exists and is not in share mode.
     */
    private WOYM originalWoym;
    // type 0 = post
    // type 1 = nutrition
    // type 2 = workout
    private int postType;
    /**
     * Read from EXTRA_TIMELINE_TYPE, which defaults to 0, and passed to the adapter.
     */
    private int timelineType;
    /**
     * True when the incoming WOYM is in share mode. It stops custom tags from being loaded.
     */
    private boolean shareFlow;
    /**
     * Limits custom tag loading to the first onStart, so returning to the screen does not reload
     * the tags.
     */
    private boolean startedOnce;
    /**
     * In share flow, the incoming spanned text is held here and put on the share result, while the
     * editor starts with no text.
     */
    private CharSequence shareText;


    /**
     * Tries to save the given WOYM.
     */
    private void saveWoym() {
        hideKeyboardForActivity();
        WOYM woym = feedAdapter.woym;
        // Tags are rebuilt from the adapter on every save, with each entry converted to an
        // AutoSuggest, before the emptiness check runs.
        woym.tags = (ArrayList) CollectionUtils.mapToList(feedAdapter.getTags(), AutoSuggest::new);
        // When isEmpty reports true, the method returns with the screen still open and no result
        // set.
        if (woym.isEmpty()) {
            return;
        }

        // when shareMode -> finish with the shareWOYM
        if (woym.shareMode) {
            shareWoym(woym);
            return;
        }


        // Share flow has already returned, so only saved posts get the current POI id.
        woym.poiId = sessionProvider.getPoiId();

        // Mentions are turned back into plain markers: the text is copied, then each span's range
        // is replaced by '@' plus its mentionText.
        if (!isEmptyText(woym.textSpanned)) {
            woym.text = woym.textSpanned.toString();

            Spannable spannable = (Spannable) woym.textSpanned;
            MentionSpan[] spans = spannable.getSpans(0, woym.textSpanned.length(), MentionSpan.class);
            // Spans are sorted by start, last first, so a replacement never shifts spans still
            // waiting. Example: spans at 0–5 and 10–15. Replacing 10–15 first leaves 0–5 valid,
            // while the other order would move the second span whenever the lengths differ.
            Arrays.sort(spans, (a, b) -> spannable.getSpanStart(b) - spannable.getSpanStart(a));
            for (MentionSpan span : spans) {
                int start = ((Spannable) woym.textSpanned).getSpanStart(span);
                int end = ((Spannable) woym.textSpanned).getSpanEnd(span);
                woym.text = woym.text.substring(0, start) + "@" + span.mentionText + woym.text.substring(end);
            }
        } else if (woym.textSpanned != null) {
            // Text that is non-null but empty is still copied. A null textSpanned leaves text
            // unchanged.
            woym.text = woym.textSpanned.toString();
        }

        // existing posts are only sent when something changed
        if (woym.exists) {
            boolean changed = false;

            // no images and no tags: the type-specific content must not be empty
            if (isEmptyCollection(woym.images) && isEmptyCollection(woym.tags)) {

                // Types 0 (post), 1 (nutrition) and 2 (workout) are checked. Any other type skips
                // the check. The toast keeps the screen open.
                switch (woym.type) {
                    case 0: {
                        if (isEmptyString(woym.text)) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }

                    case 1: {
                        // Nutrition counts as empty only when every field is blank and the
                        // duration is zero or less.
                        if (isNullOrZero(woym.nutritionCaloriesNum) &&
                                isEmptyString(woym.nutritionCalories) &&
                                isEmptyString(woym.nutritionCategory) &&
                                isEmptyString(woym.nutritionIngredients) &&
                                isEmptyString(woym.nutritionRecipe) &&
                                isEmptyString(woym.nutritionStyle) &&
                                woym.nutritionDuration <= 0) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }

                    case 2: {
                        // A workout counts as empty only when all listed texts are blank and the
                        // duration is not positive. workoutTrainingType is not checked here.
                        if (isEmptyString(woym.workoutDescription) &&
                                isEmptyString(woym.workoutCategory) &&
                                isEmptyString(woym.workoutMuscle) &&
                                isEmptyString(woym.workoutLevel) &&
                                isEmptyString(woym.workoutType) &&
                                woym.workoutDuration <= 0) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                }
            }

            ArrayList allTags = originalWoym.getAllTags();
            // The tag comparison is order-sensitive: the same tags in a different order count as a
            // change. The result is also stored in changeTags.
            changed = !Equality.equalOrderedLists(woym.getAllTags(), allTags);
            woym.changeTags = changed;

            // set target ID
            woym.initTargets(sessionProvider.getProjectId());
            // initTargets runs with the current project id before the target id is computed.
            woym.targetId = woym.createTargetId();

            // new timelines where set?
            if (!Equality.equalOrderedLists(woym.timelines, originalWoym.timelines)) {
                changed = true;

                // A show target is attached only when the timelines changed. A null from
                // createShowTarget is replaced by an empty object, so show_target is never null on
                // this path.
                ShowTargetObject showTarget = woym.createShowTarget();
                if (showTarget == null) showTarget = new ShowTargetObject();
                woym.show_target = showTarget;
            }

            // images were cleared and the original only had an empty placeholder image => don't send
            if (isEmptyCollection(woym.images) && !isEmptyCollection(originalWoym.images) && originalWoym.images.get(0).isEmpty()) {
                woym.images = null;
            } else
            if (!Equality.equalOrderedLists(woym.images, originalWoym.images)) {
                changed = true;

                if (!isEmptyCollection(woym.images)) {
                    // The adapter's current image width is recorded whenever changed images are
                    // sent.
                    woym.cachedImageWidth = feedAdapter.imageWidth;

                    // copy stats from the original image
                    Image im = woym.images.get(0);
                    if (!isEmptyCollection(originalWoym.images)) {
                        // Only the first image takes over the stats of the original first image.
                        im.copyStatsFrom(originalWoym.images.get(0));
                    }
                }
            } else {
                // don't send if nothing changed
                woym.images = null;
            }

            // A change of type alone counts as a change.
            if (!Equality.objectsEqual(woym.type, originalWoym.type)) {
                changed = true;
            }

            // The field checks follow the new type. After the first difference, the remaining
            // checks are skipped by the !changed guard.
            switch (woym.type) {
                case 0: {
                    // Example: original text 'Hi' and new text 'Hi!', with the same tags,
                    // timelines and images. changed becomes true here, and the post is returned.
                    if (!changed && !Equality.equalStrings(woym.text, originalWoym.text)) {
                        changed = true;
                    }
                    break;
                }

                case 1: {
                    if (!changed && !Equality.objectsEqual(woym.nutritionCaloriesNum, originalWoym.nutritionCaloriesNum)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.nutritionCalories, originalWoym.nutritionCalories)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.nutritionCategory, originalWoym.nutritionCategory)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.nutritionIngredients, originalWoym.nutritionIngredients)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.nutritionRecipe, originalWoym.nutritionRecipe)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.nutritionStyle, originalWoym.nutritionStyle)) {
                        changed = true;
                    }

                    // Duration is compared with != as a number, while the text fields use
                    // equalStrings.
                    if (!changed && woym.nutritionDuration != originalWoym.nutritionDuration) {
                        changed = true;
                    }

                    break;
                }

                case 2: {
                    if (!changed && !Equality.equalStrings(woym.workoutDescription, originalWoym.workoutDescription)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.workoutLevel, originalWoym.workoutLevel)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.workoutType, originalWoym.workoutType)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.workoutCategory, originalWoym.workoutCategory)) {
                        changed = true;
                    }

                    if (!changed && !Equality.equalStrings(woym.workoutMuscle, originalWoym.workoutMuscle)) {
                        changed = true;
                    }

                    if (!changed && !Equality.objectsEqual(woym.workoutTrainingType, originalWoym.workoutTrainingType)) {
                        changed = true;
                    }

                    // This last check sets changed when it was already true or when the duration
                    // differs, so its outcome matches the guarded checks above.
                    if (changed || woym.workoutDuration != originalWoym.workoutDuration) {
                        changed = true;
                    }

                    break;
                }
            }

            // nothing changed => quit without sending anything
            if (!changed) {
                finishEmpty();
                return;
            }
        }

        

        // New posts reach this point without any change check; existing posts only reach it when
        // something differed.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a fresh WOYM with only the fields a share needs. The text typed in the editor becomes
     * text, and the share text kept in onCreate becomes textSpanned. The result is then returned
     * the same way as a saved post.
     */
    private void shareWoym(WOYM woym) {
        // when this is not a type-3 post and the text is empty => don't share
        if (woym.type != 3 && isEmptyText(woym.textSpanned)) {
            return;
        }


        
        WOYM share = new WOYM();
        if (woym.textSpanned != null) {
            share.text = woym.textSpanned.toString();
        }
        share.shareMode = true;
        // A non-empty targetId takes priority over activityId as the shared activity id.
        if (!isEmptyString(woym.targetId)) {
            share.activityId = woym.targetId;
        } else {
            share.activityId = woym.activityId;
        }
        share.timelines = woym.timelines;
        share.images = woym.images;
        share.shareSource = woym.shareSource;

        // the share-text is needed
        share.textSpanned = shareText;
        share.shareActivityType = woym.shareActivityType;
        share.poiId = sessionProvider.getPoiId();

        Intent intent = new Intent();
        intent.putExtra("EXTRA_WOYM", Parcels.wrap(share));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Finish with no result => nothing is changed
     */
    private void finishEmpty() {
        // RESULT_OK comes back with no intent, so the caller gets a success code but no
        // EXTRA_WOYM.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    /**
     * Builds the adapter around the given WOYM, which is null for a new post, and connects it to
     * the list through RecyclerAdapterHelper. The helper is also passed back to the adapter for
     * tag search.
     */
    private void setupAdapter(WOYM event) {
        int postType = this.postType;
        int timelineType = this.timelineType;

        feedAdapter = new WoymEditAdapter(this, event, postType, timelineType, binding.container, binding.emotions, sessionProvider, profileService, sessionProvider.getUser());
        feedAdapter.setHasStableIds(true);
        adapterHelper = new RecyclerAdapterHelper<>(binding.list, feedAdapter, false, true);
        feedAdapter.setSearchTags(adapterHelper);
    }

    // region OnClicks

    private void onSaveClicked(View v) {
        saveWoym();
    }

    // endregion

    // region Publics

    /**
     * loads all custom tags of the user
     */
    private void loadCustomTags() {
        // The job runs in the background. Its result comes back through getCustomTagsEvent and is
        // matched by requestId.
        jobManager.addJobInBackground(new CustomTagsJob(requestId));
    }

    @Override
    public boolean isNetworkCheckRequired() {
        return true;
    }

    // endregion

    // region Overrides

    @Override
    protected ActivityWoymBinding inflateBinding(LayoutInflater inflater) {
        binding = ActivityWoymBinding.inflate(inflater);
        // Within this class, the post button is the only caller of saveWoym.
        binding.post.setOnClickListener(this::onSaveClicked);
        return binding;
    }

    private TutorialManager getTutorialManager() {
        // A new manager is built on every call, backed by the shared preferences under
        // TUTORIAL_WOYM_POST.
        return new TutorialManager(prefs.getSharedPreferences(), "TUTORIAL_WOYM_POST", R.string.tutorial_woym_post);
    }

    /**
     * The post button's one-time hint, shown once the screen is laid out (see onCreate).
     */
    protected void showTutorial() {
        if (getTutorialManager().shouldShow()) {
            getTutorialManager().show(binding.post);
        }
    }

    /**
     * Result of {@link #loadCustomTags()}
     * @param task search-tags of user
     */
    @Subscribe
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsTask task) {
        // Only results of jobs created with this screen's requestId are applied.
        if (!task.hasPermission(requestId)) {
            return;
        }

        // The untyped value2 list is handed to the adapter as the custom tags.
        feedAdapter.setCustomTags((List) task.value2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent results) {
        super.onActivityResult(requestCode, resultCode, results);

        // Only image picker results are handled. All other results stop after the base class call.
        if (ImagePicker.isPickerResult(requestCode, resultCode, results)) {
            ArrayList images =
                    results.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null) {
                // Picker entries are converted to Image objects and replace the adapter's images.
                ArrayList<Image> out = ImageCompat.fromPickerList(images);
                feedAdapter.setImages(out);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WOYM woym = null;

        // EXTRA_TYPE is read only when no WOYM was passed. EXTRA_TIMELINE_TYPE is read in both
        // cases and defaults to 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            woym = (WOYM) Parcels.unwrap(BundleExtras.getParcelable(extras, "EXTRA_WOYM", Parcelable.class));
            if (woym == null) {
                postType = extras.getInt("EXTRA_TYPE", 0);
            }
            timelineType = extras.getInt("EXTRA_TIMELINE_TYPE", 0);
        }

        if (woym != null) {
            // shareMode takes precedence over editing an existing post
            if (woym.shareMode) {
                shareFlow = true;
                // The share text is moved aside and cleared from the WOYM, so the editor opens
                // empty and shareWoym later puts the text on the share result.
                shareText = woym.textSpanned;
                woym.textSpanned = null;

                binding.post.setText(R.string.share);
            } else
            if (woym.exists) {
                // remember the original woym
                originalWoym = woym.clone();

                // an empty placeholder image is replaced by an empty list
                if (!isEmptyCollection(woym.images) && woym.images.get(0).isEmpty()) {
                    // The clone made above still holds the placeholder image, which lets saveWoym
                    // recognise a cleared placeholder and send no images.
                    woym.images = new ArrayList<>();
                }

                binding.post.setText(R.string.save_first_capital);
            }
        }

        setupAdapter(woym);
        // Posted to the button's queue so the tutorial runs after the pending layout, when the
        // button has its position.
        binding.post.post(this::showTutorial);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!startedOnce) {
            startedOnce = true;

            // load the custom tags unless sharing
            if (!shareFlow) {
                loadCustomTags();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (feedAdapter != null) {
            // The adapter is detached and the reference is dropped. onPause checks for null.
            feedAdapter.detach();
            feedAdapter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (feedAdapter != null) {
            // This runs on every pause, so the adapter's tags are reset each time the screen
            // leaves the foreground.
            feedAdapter.resetTags();
        }
    }

    // endregion

    // region Statics

    /**
     * Start the WOYM-editor with the given values.
     */
    public static void start(Activity activity, int type, int timelineType) {
        // Opens the editor for a new post. Types 0, 1 and 2 also add an analytics screen name;
        // other types add none. The result comes back to the caller under request code 242.
        Intent extras = new Intent(activity, WOYMActivity.class);
        extras.putExtra("EXTRA_TYPE", type);
        extras.putExtra("EXTRA_TIMELINE_TYPE", timelineType);

        switch (type) {
            case 0: {
                extras.putExtra("analytics_screen", "New Post");
                break;
            }
            case 1: {
                extras.putExtra("analytics_screen", "New Nutrition");
                break;
            }
            case 2: {
                extras.putExtra("analytics_screen", "New Workout");
                break;
            }
        }

        activity.startActivityForResult(extras, 242);
    }

    // endregion
}
