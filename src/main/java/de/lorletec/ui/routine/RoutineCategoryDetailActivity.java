/*
 * Shows one routine category for a routine profile: a header image, title, description, duration,
 * progress, start date and active state. It also shows a list of sibling profiles and a list of
 * the category's scheduled posts. onCreate picks its starting point from the intent and runs a
 * RoutineProfilesJob. Results arrive through EventBus subscribers on the main thread, and each
 * subscriber drops events that checkActivity flags for this requestId. The fields profile and
 * category are the shared state that every bind method reads, so a change to profile must be
 * followed by bindProfile or by the narrower bindStatus or bindProgress.
 */
package de.lorletec.ui.routine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

import app.feed.EventDateUtils;
import app.feed.ListLoadAdapter;
import app.notifications.NotificationPayload;
import app.util2.AppUtils;
import app.util2.Equality;
import app.util2.EmptyChecks;

import de.lorletec.api.modelnoproguard.routine.RoutineCategory;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.routines.RoutinesJob;
import de.lorletec.databinding.ActivityRoutineCategoryDetailBinding;
import de.lorletec.ui.base.BaseBindingActivity2;
import de.lorletec.ui.routine.adapters.RoutinesCategoryAdapter;
import de.lorletec.ui.routine.adapters.RoutinesPostAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

public class RoutineCategoryDetailActivity extends BaseBindingActivity2<ActivityRoutineCategoryDetailBinding> {

    /**
     * paddingTopPx, paddingStartPx and chipPaddingEnd are captured once in inflateBinding.
     * bindStatus then swaps the start and end paddings to match the side the icon sits on.
     */
    private int paddingTopPx;
    private int paddingStartPx;
    private int chipPaddingEnd;
    /**
     * Set only on the notification path in onCreate. The first profiles result clears it, so that
     * lookup runs only once.
     */
    private String pendingCategoryId;
    private RoutineProfile profile;
    private RoutineCategory category;
    private ListLoadAdapter<RoutineSchedule, RoutinesPostAdapter.ViewHolder> postList;
    private ListLoadAdapter<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> categoryList;
    private RoutinesPostAdapter postAdapter;
    private RoutinesCategoryAdapter categoryAdapter;

    /**
     * category is refreshed from profile only when a profile exists; otherwise the previous
     * category stays and the views are bound from it.
     */
    private void bindProfile() {
        if (profile != null) {
            category = profile.getCategory();
        }
        bindStatus();
        bindProgress();

        if (category == null) {
            binding.description.setVisibility(View.GONE);
            binding.toolbarTitle.setVisibility(View.GONE);
            binding.toolbarSubtitle.setVisibility(View.GONE);
        } else {
            if (EmptyChecks.isEmptyString(category.desc)) {
                binding.description.setVisibility(View.GONE);
            } else {
                binding.description.setVisibility(View.VISIBLE);
                binding.description.setText(category.desc);
            }
            binding.toolbarTitle.setVisibility(View.VISIBLE);
            binding.toolbarSubtitle.setVisibility(View.VISIBLE);
            binding.toolbarTitle.setText(category.title);
            binding.toolbarSubtitle.setText(category.sub_title);
        }

        if (profile == null || profile.created == null) {
            binding.startTitle.setVisibility(View.GONE);
        } else {
            // Html.fromHtml renders the bold tags, so only the formatted date after the starts_at
            // text appears bold.
            binding.startTitle.setText(Html.fromHtml(getString(R.string.starts_at) + " <b>" + EventDateUtils.formatDate(profile.created) + "</b>"));
            binding.startTitle.setVisibility(View.VISIBLE);

        }
        loadHeaderImage();
    }

    private void onStatusClick(View view) {
        toggleActive();
    }

    /**
     * Tapping the profile that is already shown does nothing. profile is never null here, because
     * the list only exists after setupCategoryAdapter has set it.
     */
    private void onCategoryProfileSelected(RoutineProfile data, int pos, View view, RecyclerView.ViewHolder holder) {
        if (profile.id.equals(data.id)) {
            return;
        }
        profile = data;
        bindProfile();
        // The spinner stays visible until onGetRoutinesJobEvent hides it. The job is tagged with
        // the new profile's category id.
        binding.postsProgress.setVisibility(View.VISIBLE);
        runJob(RoutinesJob.createParams(requestId).setTag(profile.getCategory().id).build());
    }

    private void onScheduleSelected(RoutineSchedule data, int pos, View view, RecyclerView.ViewHolder holder) {
        RoutinePostDetailActivity.startForResult(this, data);
    }

    /**
     * id is null when the activity starts without extras. The provider string names the profile
     * and category fields the view binds, and the result is handled in
     * onGetRoutineCatDetailJobEvent.
     */
    private void loadCategoryDetail(String id) {
        runJob(RoutineProfilesJob.createParams(requestId)
                .setCategoryId(id)
                .setProvider(
                        "created," +
                                "routine_category.media," +
                                "routine_category.title," +
                                "routine_category.sub_title," +
                                "routine_category.desc," +
                                "routine_category.duration," +
                                "schedule,status,progress")
                .setMessageAndNotify("routine_category", true)
                .setLimit(0)
                .build());
    }

    /**
     * Sends the inverse of the current state. The button only changes when onEditRoutinesJobEvent
     * receives the server's profile. Before a profile is shown there is nothing to switch.
     */
    private void toggleActive() {
        if (profile == null) {
            return;
        }
        runJob(RoutineProfileJob.createParams(requestId)
                .setActive(!profile.isActive())
                .setTag(profile.id)
                .build());
    }

    /**
     * Each call builds new category adapters with position marked as selected, and replaces any
     * earlier ones.
     */
    private void setupCategoryAdapter(RoutineProfilesJob.RoutineProfilesResult rslt, RoutineProfile profile, int position) {
        this.profile = profile;
        category = profile.getCategory();
        categoryAdapter = new RoutinesCategoryAdapter(rslt.routineProfiles, position);
        categoryList = new ListLoadAdapter<>(binding.categories, categoryAdapter, false, false);
        categoryList.setOnItemChildClickListener(this::onCategoryProfileSelected);
        // Scrolling to the item before the selected one brings it into view. Position 0 needs no
        // scroll, and scrolling to index -1 would be invalid.
        if (position > 0) {
            binding.categories.smoothScrollToPosition(position - 1);
        }
    }

    /**
     * Example: duration 4 gives "4 " plus the plural for 4 weeks. progress 37.46 gives "37.5%" and
     * a bar value of 37, because the int cast truncates. Locale.ROOT keeps the decimal point fixed
     * across device languages.
     */
    private void bindProgress() {
        if (category == null || profile == null) {
            binding.duration.setVisibility(View.GONE);
            binding.progressValue.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.duration.setVisibility(View.VISIBLE);
            binding.progressValue.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.VISIBLE);
            binding.duration.setText(String.format(Locale.ROOT, "%d %s", category.duration, getResources().getQuantityString(R.plurals.weeks_plurals, category.duration)));
            binding.progressValue.setText(String.format(Locale.ROOT, "%.1f%%", profile.progress));
            binding.progress.setProgress((int) profile.progress);
        }
    }

    /**
     * Request code 250 is used for this screen. Without a profile, onCreate takes its last branch
     * and loads with a null category id.
     */
    public static void start(Fragment fragment, RoutineProfile profile) {
        Intent intent = new Intent(fragment.getContext(), RoutineCategoryDetailActivity.class);
        if (profile != null) {
            intent.putExtra("EXTRA_ROUTINE_PROFILE", Parcels.wrap(profile));
        }
        fragment.startActivityForResult(intent, 250);
    }

    /**
     * A missing profile is shown as inactive. The inactive state puts the icon at the start with
     * the 12dp padding on the start side, and the active state mirrors this.
     */
    private void bindStatus() {
        if (profile == null || !profile.isActive()) {
            binding.activButton.setText(R.string.inactive);
            binding.activButton.setIconGravity(MaterialButton.ICON_GRAVITY_START);
            binding.activButton.setPaddingRelative(chipPaddingEnd, paddingTopPx, paddingStartPx, paddingTopPx);
            binding.activButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.red));
        } else {
            binding.activButton.setText(R.string.active);
            binding.activButton.setIconGravity(MaterialButton.ICON_GRAVITY_END);
            binding.activButton.setPaddingRelative(paddingStartPx, paddingTopPx, chipPaddingEnd, paddingTopPx);
            binding.activButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
        }
    }

    /**
     * Example: a category titled Yoga gives "Routine Category Detail (Yoga)". With no profile, no
     * category or an empty title, only the screen name is returned.
     */
    @Override
    public String getScreenTitle() {
        if (profile == null || profile.getCategory() == null || EmptyChecks.isEmptyString(profile.getCategory().title)) {
            return getScreenName();
        }
        return getScreenName() + " (" + profile.getCategory().title + ")";
    }

    @Override
    public String getScreenName() {
        return "Routine Category Detail";
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        if (getThemeStyle().isEnabled()) getThemeStyle().applyTo(binding.progress);
    }

    @Override
    protected ActivityRoutineCategoryDetailBinding inflateBinding(LayoutInflater inflater) {
        // The paddings are read before bindStatus first changes them, so they hold the layout's
        // own values. chipPaddingEnd is 12dp converted to pixels for this device.
        binding = ActivityRoutineCategoryDetailBinding.inflate(inflater);
        toolbar = binding.toolbar;
        binding.activButton.setOnClickListener(this::onStatusClick);
        paddingTopPx = binding.activButton.getPaddingTop();
        paddingStartPx = binding.activButton.getPaddingStart();
        chipPaddingEnd = AppUtils.dpToPixelsFromContext(this, 12);
        return binding;
    }

    /**
     * The empty photo is shown when there is no category or no header URL. With AT_MOST, Glide
     * downsamples only to the target size or smaller, never up.
     */
    protected void loadHeaderImage() {
        if (category == null) {
            binding.header.setImageResource(R.drawable.ic_photo_empty);
            return;
        }
        String url = category.getHeaderUrl();

        if (EmptyChecks.isEmptyString(url)) {
            binding.header.setImageResource(R.drawable.ic_photo_empty);
            return;
        }

        RequestBuilder<Drawable> request = Glide.with(this)
                .load(url)
                .downsample(DownsampleStrategy.AT_MOST);

        // A custom target is used so the loaded image can be wrapped before display. On failure or
        // clear, nothing is set, so the header keeps whatever it showed before.
        request.into(new com.bumptech.glide.request.target.CustomViewTarget<ImageView, Drawable>(binding.header) {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // darken the loaded header with a translucent overlay
                Drawable[] array = new Drawable[]{
                        drawable,
                        ContextCompat.getDrawable(RoutineCategoryDetailActivity.this, R.color.transparent_black_20)
                };
                // LayerDrawable draws the array in order, so the translucent black layer lies over
                // the image.
                LayerDrawable layerDrawable = new LayerDrawable(array);
                binding.header.setImageDrawable(layerDrawable);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 251 that carries both the routine id and the done flag is
        // handled. The matching post in the list is updated in place.
        if (requestCode == 251 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
                String id = data.getStringExtra("EXTRA_ROUTINE");
                if (!EmptyChecks.isEmptyString(id)) {
                    boolean isDone = data.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);
                    ((RoutinesPostAdapter) postList.adapter).updateDone(id, isDone);
                    // Only marking a post done refetches the profile, and only its progress and
                    // schedule done state. The single-item result is handled in
                    // onGetRoutineProfilesJobEvent.
                    if (isDone) {
                        runJob(RoutineProfileListJob.createParams(requestId)
                                .setTag(profile.id)
                                .setProvider("progress,schedule.is_done")
                                .setPage(1)
                                .setLimit(1)
                                .build());
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The notification payload's activityId is used as the category id and kept in
        // pendingCategoryId. A missing payload or an empty id closes the screen.
        if (intent.hasExtra("EXTRA_TARGET_ID")) {
            NotificationPayload payload = intent.getParcelableExtra("EXTRA_TARGET_ID");
            if (payload == null || EmptyChecks.isEmptyString(payload.activityId)) {
                finish();
            } else {
                pendingCategoryId = payload.activityId;
                loadCategoryDetail(pendingCategoryId);
            }
            return;
        }
        if (intent.hasExtra("EXTRA_ROUTINE_PROFILE")) {
            profile = (RoutineProfile) Parcels.unwrap(intent.getParcelableExtra("EXTRA_ROUTINE_PROFILE"));
            if (profile == null) {
                finish();
                return;
            }
            // bindProfile sets category from the unwrapped profile, which is then used for the
            // category id.
            bindProfile();
            loadCategoryDetail(category.id);
            return;
        }
        // Without extras, nothing is bound yet except the empty state, and the first profile in
        // the result becomes the selection.
        bindProfile();
        loadCategoryDetail(null);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditRoutinesJobEvent(RoutineProfileJob.RoutineProfileTask taskResult) {
        // Events from other screens or requests are skipped.
        if (taskResult.checkActivity(this, requestId)) {
            return;
        }
        // The server's profile replaces the local one and is pushed into the category list, once
        // that has loaded, so both stay in step.
        if (taskResult.value2 != null) {
            profile = taskResult.value2;
            if (categoryAdapter != null) {
                categoryAdapter.updateProfile(taskResult.value2);
            }
            bindStatus();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineCatDetailJobEvent(RoutineProfilesJob.RoutineProfilesTask taskResult) {
        // The spinner is hidden before the request check, so any profiles result hides it.
        binding.postsProgress.setVisibility(View.GONE);

        if (taskResult.checkActivity(this, requestId)) {
            return;
        }

        // An empty result leaves nothing to show, so the screen closes.
        if (taskResult.value2 == null || EmptyChecks.isEmptyCollection(taskResult.value2.routineProfiles)) {
            finish();
            return;
        }

        if (pendingCategoryId != null) {
            for (int i = 0; i < taskResult.value2.routineProfiles.size(); i++) {
                RoutineProfile profile = taskResult.value2.routineProfiles.get(i);
                // For a notification, the profile is matched by its routine_category value against
                // the pending id. Its index becomes the selected list position.
                if (profile.routine_category.equals(pendingCategoryId)) {
                    setupCategoryAdapter(taskResult.value2, profile, i);
                    bindProfile();
                    break;
                }
            }
            pendingCategoryId = null;
        }

        // With no profile yet, the first item is taken. Otherwise the item with the same id is
        // reselected. Example: if the current id matches index 2, item 2 is highlighted and the
        // list scrolls to item 1. With no match, the category list is not built.
        for (int i = 0; i < taskResult.value2.routineProfiles.size(); i++) {
            RoutineProfile profile = taskResult.value2.routineProfiles.get(i);
            if (this.profile == null
                    // initial selection
                    || Equality.equalStrings(profile.id, this.profile.id)) {
                setupCategoryAdapter(taskResult.value2, profile, i);
                bindProfile();
                break;
            }
        }
        bindStatus();
        bindProgress();
        loadHeaderImage();
        // profile here is the field, because the loop locals are out of scope. The post list is
        // rebuilt from the routines in this result.
        postAdapter = new RoutinesPostAdapter(this, profile, taskResult.value2.routines);
        postList = new ListLoadAdapter<>(binding.postsList, postAdapter);
        postList.setOnItemChildClickListener(this::onScheduleSelected);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(RoutineProfileListJob.RoutineProfileListTask taskResult) {
        if (taskResult.checkActivity(this, requestId)) {
            return;
        }

        if (EmptyChecks.isEmptyCollection(taskResult.value2)) {
            return;
        }
        // Only progress is copied into the current profile, so the other fields and the list
        // selection stay as they are.
        RoutineProfile profile = taskResult.value2.get(0);
        this.profile.progress = profile.progress;
        bindProgress();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesJobEvent(RoutinesJob.RoutinesTask taskResult) {
        binding.postsProgress.setVisibility(View.GONE);

        if (taskResult.checkActivity(this, requestId)) {
            return;
        }

        // An empty result clears the posts. Otherwise the posts are replaced with the routines for
        // the current profile.
        if (EmptyChecks.isEmptyCollection(taskResult.value2)) {
            postAdapter.clear();
        } else {
            postAdapter.setData(profile, taskResult.value2, true);
        }
    }
}
