/*
 * Shows a feed of activities filtered by tags, with a tag-group list for choosing them. launch
 * passes a search type, a tag id and a title as intent extras. onCreate reads them, requests
 * custom tags when the type is non-negative, and builds a StreamPresenter whose createJob sends
 * the current tagIds string. Tags arriving on the event bus fill a TagsGroupsAdapter, and choosing
 * a tag, changing the selection or going back up the tag tree rewrites tagIds and reloads the
 * feed's first page. Two mode buttons switch the feed's search mode and are hidden together with
 * the list when a load returns no items.
 */
package de.lorletec.ui.tags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import content.ContentType;

import de.aiFitness.R;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.tags.TagStreamJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.databinding.ActivityCustomTagsBinding;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;


import app.eventindex.AllowedPackages;

import layout.Box;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.nav.PreferenceStore;

import app.paging.RecyclerAdapterHelper;

import app.stream.StreamAdapter;
import app.stream.StreamPresenter;

import livestreams.ui.ToolbarHelper;

import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.ViewTints;

public class TagsSearchNewActivity extends BaseActivity<ActivityCustomTagsBinding> {
    /**
     * Evaluated once when the class loads; it picks which item layout the tag adapter gets in
     * getCustomTagsEvent.
     */
    private static final boolean useNewGroupLayout = AllowedPackages.isAllowedPackage("aifitness");

    private TagsGroupsAdapter adapter;
    BusManager jobManager;
    /**
     * Search type from EXTRA_TYPE. The values 0, 1 and 2 pick the title, and -1 (extra missing)
     * skips loading tags. Any other non-negative value loads tags without setting a title.
     */
    private int type;
    /**
     * When non-empty, the feed opens filtered to just this id and the tag list is hidden.
     */
    private String tagId;
    private ToolbarHelper toolbarHelper;
    /**
     * Built in applyTheme and handed to the adapter when it is created.
     */
    private ColorStateList tint;
    /**
     * 0 means the list button is selected and search mode is off; 1 means the cards button is
     * selected and search mode is on.
     */
    private int selectedTab;
    private StreamPresenter feed;
    /** The selected tags the feed shows, comma separated. */
    private String tagIds;
    private RecyclerAdapterHelper<CustomTag, TagsGroupsAdapter.ViewHolder> recyclerHelper;
    private CustomTag selectedTag;

    /**
     * For example, search_type 1 with a non-empty id opens the nutrition tag view filtered to that
     * id. The title extra is shown only when the id is non-empty, and it is prefixed with "#".
     */
    public static void launch(Context ctx, int search_type, String name, String id) {
        // never start the activity without a context or when the activity is already finishing
        if (ctx == null || ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        Intent intent = new Intent(ctx, TagsSearchNewActivity.class);
        intent.putExtra("EXTRA_TYPE", search_type);
        intent.putExtra("EXTRA_TAG_ID", id);
        intent.putExtra("EXTRA_TAG_TITLE", name);
        ctx.startActivity(intent);
    }

    /**
     * feed is still null while onCreate builds it, so the button state can change without touching
     * the presenter then.
     */
    private void selectFirstTab() {
        selectedTab = 0;
        updateTabSelection();
        if (feed != null) {
            feed.setSearchMode(false);
        }
    }

    private void selectSecondTab() {
        selectedTab = 1;
        updateTabSelection();
        if (feed != null) {
            feed.setSearchMode(true);
        }
    }

    private void onFirstTabClick(View v) {
        selectFirstTab();
    }

    private void onSecondTabClick(View v) {
        selectSecondTab();
    }

    /**
     * Exactly one of the two buttons is selected, and any value other than 0 counts as the second
     * tab.
     */
    private void updateTabSelection() {
        binding.modeList.setSelected(selectedTab == 0);
        binding.modeCards.setSelected(selectedTab != 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        type = intent.getIntExtra("EXTRA_TYPE", -1);
        tagId = intent.getStringExtra("EXTRA_TAG_ID");

        jobManager.attach(this, this);

        // Created before any setTitle call, because both setTitle overrides delegate to
        // toolbarHelper and would throw a NullPointerException while it is null.
        toolbarHelper = new ToolbarHelper(this, getThemeStyle());
        toolbarHelper.toolbar.setContentInsetStartWithNavigation(0);

        // Without EXTRA_TYPE the type is -1, so no title comes from it and no tags are requested,
        // which leaves the adapter null.
        if (type >= 0) {

            switch (type) {
                case 2:
                    setTitle(R.string.workouts);
                    break;
                case 1:
                    setTitle(R.string.nutrition);
                    break;
                case 0:
                    setTitle(R.string.sports_tag);
                    break;
            }

            jobManager.addJob(new CustomTagsJob(jobManager.getOrCreateTag()));
        }

        // feed is still null here, so this only syncs the two buttons with selectedTab 0.
        updateTabSelection();

        feed = new StreamPresenter.Builder(this)
                .userId(getUserSettingsValue().getUserId())
                .recyclerView(binding.itemsList)
                .callbacks(new StreamPresenter.StreamCallbacks() {

                    @Override
                    public StreamAdapter createAdapter(Activity activity, PreferenceStore activityPreferenceStore, StreamPresenter streamPresenter, StreamAdapter.StreamListener streamListener, UserProfile userProfile) {
                        StreamAdapter ret = new StreamAdapter(activity, activityPreferenceStore, streamListener);
                        // Switches off tag clicks inside feed items on this adapter.
                        ret.disableTagClicks = true;
                        return ret;
                    }

                    @Override
                    public AuthenticatedJob createJob(boolean refresh, String eventId, ContentType type, String filter,
                                                      Box box, Integer page, Integer limit) {

                        // Paired with hideProgress in onLoadFinished, so each page request shows
                        // the bar again until its load finishes.
                        showProgress();

                        // The selected tags go out as the query; fields as select, and the
                                // owner and relations are included detached.
                                return TagStreamJob.newParams(eventId)
                                .ofTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
                                .setProvider("name," +
                                        "show_target," +
                                        "duration," +
                                        "sub_type," +
                                        "workout_data,workout_import.from," +

                                        "meal_data," +
                                        "activity_type," +
                                        "target," +

                                        "has_video," +
                                        // media
                                        "media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type," +
                                        // media object

                                        "media.photo.cloudinary_id," +
                                        "media.photo.cloudinary_name," +
                                        "media.photo.width," +
                                        "media.photo.height," +

                                        // media video
                                        "media.video.cloudinary_id," +
                                        "media.video.cloudinary_name," +
                                        "media.video.width," +
                                        "media.video.height," +

                                        "owner.media.thumb.cloudinary_id," +
                                        "owner.media.thumb.cloudinary_name," +
                                        "owner.media.thumb.width," +
                                        "owner.media.thumb.height," +
                                        "owner.media.thumb.imageUrl," +
                                        "owner.username," +

                                        "created," +
                                        "updated," +
                                        "body_str," +
                                        "act_cmn_count," +
                                        "act_lke_count," +
                                        "act_share_count," +
                                        "relations.activity_tags.tag," +
                                        "relations.activity_tags.refId," +
                                        "relations.profiles.username," +
                                        "relations.pois.title," +
                                        "relations.pois.refId")
                                .setMessageAndNotify("owner,relations", true)
                                .setTag(tagIds)
                                .setUploadListener(box)
                                .setPage(page)
                                .setLimit(limit)
                                .build();
                    }

                    @Override
                    public void onLoadFinished() {
                        hideProgress();
                        // INVISIBLE keeps the hidden views' space in the layout while the empty
                        // text shows in their place.
                        if (feed.getItemCount() == 0) {
                            binding.modeList.setVisibility(View.INVISIBLE);
                            binding.modeCards.setVisibility(View.INVISIBLE);
                            binding.itemsList.setVisibility(View.INVISIBLE);
                            binding.noItemsText.setVisibility(View.VISIBLE);
                        } else {
                            binding.modeList.setVisibility(View.VISIBLE);
                            binding.modeCards.setVisibility(View.VISIBLE);
                            binding.itemsList.setVisibility(View.VISIBLE);
                            binding.noItemsText.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .container(binding.rootLayout)
                .commentsEnabled(true)
                .build();
        // Connects the comment input view to the presenter, matching commentsEnabled(true) above.
        feed.bindCommentInput(binding.commentNew);

        // Until this point tagIds is null. The first page loads only here, or later once tags
        // arrive or a tag is chosen.
        if (!EmptyChecks.isEmpty(tagId)) {
            String title = intent.getStringExtra("EXTRA_TAG_TITLE");
            if (!EmptyChecks.isEmpty(title)) {
                setTitle("#" + title);
            }

            binding.tagsList.setVisibility(View.GONE);
            binding.div.setVisibility(View.GONE);

            // A single id needs no comma joining. If a type was also passed, the tag job still
            // runs, and its result rewrites tagIds through updateTagFilter.
            tagIds = tagId;
            feed.reloadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (feed != null) {
            // The null check covers an activity destroyed before onCreate built the presenter.
            feed.release(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (feed != null) {
            // Results are forwarded so the presenter receives them as well.
            feed.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsTask action) {
        // Work continues only when postEvent returns false; a true result ends handling here.
        if (!jobManager.postEvent(action)) {
            // The first delivery creates the adapter and its helper. Later deliveries only update
            // the tags, and they reload when updateTags reports a change.
            if (adapter == null) {
                // tint comes from applyTheme; it is still null if that has not run before the tags
                // arrive.
                adapter = new TagsGroupsAdapter(this, settings, action.value2, tint, type, useNewGroupLayout ? R.layout.view_tag_group_item_new : R.layout.view_tag_group_item);
                recyclerHelper = new RecyclerAdapterHelper<>(binding.tagsList, adapter, false, false);
                // A child click anywhere in an item opens that item's tag through showTag.
                recyclerHelper.setOnItemChildClickListener((item, position, v, holder) -> openTag(TagsSearchNewActivity.this, item));
                // Reloads the feed at once with whatever the new adapter reports as selected.
                updateTagFilter();
            } else {
                if (adapter.updateTags(action.value2, this)) {
                    updateTagFilter();
                }
            }
        }
    }

    private static void openTag(TagsSearchNewActivity activity, CustomTag item) {
        activity.showTag(item);
    }

    private void showTag(CustomTag tag) {
        selectedTag = tag;
        // Only tags without a category rename the toolbar; the others keep the current title.
        if (tag.category == null) {
            setTitle(tag.tag);
        }
        // A tag without children filters by its own id. A tag with children filters by their ids,
        // so children with ids 7 and 9 give "7,9" or "9,7", following the HashSet's order.
        if (EmptyChecks.isEmptyCollection(tag.childs)) {
            tagIds = tag.id;
        } else {
            HashSet<String> ids = tag.getChildIds();
            tagIds = TextHelper.join(",", ids);
        }
        // Reloads even when the tags did not change, so tapping the current tag refreshes it.
        feed.reloadFirstPage();
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.rootLayout;
    }

    @Override
    protected ActivityCustomTagsBinding inflateBinding(LayoutInflater inflater) {
        // Assigns the field as well as returning it, so binding is usable in the rest of this
        // class.
        binding = ActivityCustomTagsBinding.inflate(inflater);

        binding.modeList.setOnClickListener(this::onFirstTabClick);
        binding.modeCards.setOnClickListener(this::onSecondTabClick);
        return binding;
    }

    @Override
    public String getScreenName() {
        return "Tags Search";
    }

    /**
     * Routes every title change to the toolbar helper.
     */
    @Override
    public void setTitle(CharSequence title) {
        toolbarHelper.setTitle(title);
    }

    @Override
    public void setTitle(final int titleId) {
        toolbarHelper.setTitle(titleId);
    }

    protected void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first walks up the tag tree. A non-null tag from navigateUp is shown and the press
        // is consumed. Only at the top, or when no tags were loaded, does the activity handle back
        // normally.
        if (adapter != null) {
            CustomTag tag = adapter.navigateUp();
            if (tag != null) {
                showTag(tag);
                return;
            }

        }
        super.onBackPressed();
    }

    @Override
    protected void applyTheme() {
        // A themed style uses the theme's base tint for the two buttons and its primary colour for
        // checked tags. Otherwise the app's primary colour marks checked states, set against an
        // inactive colour on the buttons and the primary text colour in the tag list.
        int primaryText = ContextCompat.getColor(this, R.color.primary_text);
        ColorStateList checked;
        if (getThemeStyle().isThemed()) {
            checked = getThemeStyle().getBaseTint();
            tint = ViewTints.createCheckedColorList(getThemeStyle().getPrimaryColor(), primaryText);
        } else {
            final int tintColor = ContextCompat.getColor(this, R.color.primary);
            checked = ViewTints.createCheckedColorList(tintColor, ContextCompat.getColor(this, R.color.color_inactive));
            tint = ViewTints.createCheckedColorList(tintColor, primaryText);
        }
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.modeList, checked);
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.modeCards, checked);
    }

    // filters the feed by the child tags of all selected tag groups
    private void updateTagFilter() {
        // Child ids of every selected group go into one set, so an id shared by two groups appears
        // once. For example, groups with children {1,2} and {2,3} give the three ids 1, 2 and 3
        // joined in set order.
        List<CustomTag> checked = adapter.getSelectedTags();
        HashSet<String> ret = new HashSet<>();
        for (CustomTag t : checked) {
            ret.addAll(t.getChildIds());
        }
        tagIds = TextHelper.join(",", ret);
        feed.reloadFirstPage();
    }
}
