/*
 * Shows a profile's ratings activity as a static, paged feed. setupAdapter builds a
 * StreamPresenter whose callbacks supply a ProfileRatingsAdapter, create fetch jobs through
 * buildActivityRequest and open RateDetailActivity for rating clicks. Initial data may arrive
 * through setInitialData before or after the presenter exists; both paths call renderFeed, which
 * stores the list and fills the presenter once it exists. The lifecycle overrides pass scroll,
 * comment input and activity results to the presenter and release it, each checking for a
 * presenter that was never built because no ProfileActivity host was available.
 */
package ui.profile.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.feed.DateFormatter;
import app.feed.ListSizes;
import app.media3.FeedActionType;
import app.message.ResultGuard;
import app.nav.PreferenceStore;
import app.payload.SortOption;
import app.profile.adapter.ProfileRatingsAdapter;
import app.stream.StreamAdapter;
import app.stream.StreamPresenter;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;

import content.ContentType;
import content.ItemType;

import layout.Box;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityJobs;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.rate.RateDetailActivity;

import java.util.List;

public class ProfileFeedFragment2 extends BaseFeedFragment {

    @Override
    protected boolean isStaticContent() {
        return true;
    }

    @Override
    protected void loadUrl(int callType) {
    }

    /**
     * Builds the ratings fetch: activities targeting userId as a PROFILE with RATINGS items,
     * sorted by CREATED_DESC, limited to the listed fields and with owner populated. The limit of
     * 20 matches the presenter's pageSize(20), so pageNum counts pages of the size the list uses.
     */
    public static AuthenticatedJob buildActivityRequest(String userId, String clientId, int pageNum) {
        return ActivityJobs.forTarget(userId).targetType(ContentType.PROFILE).itemType(ItemType.RATINGS).sort(SortOption.CREATED_DESC.getSort()).clientId(clientId)
                .fields("target,has_video,body_num,media.photo.cloudinary_id,media.video.cloudinary_id,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl," +
                        "owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                .populate().add("owner", true).page(pageNum).limit(20).build();
    }

    /**
     * Requires a non-null initialData, which both callers check first. items is assigned before
     * the presenter check, so the list is kept even when the presenter is not built yet.
     */
    private void renderFeed() {

        ResultGuard guard = initialData;
        items = (List) guard.value2;

        StreamPresenter view = this.feedView;

        if (view == null) {
            return;
        }

        ListSizes.applyMinimumCheck(view.streamList, guard, view.getPage());

        // Ends any refresh indicator whether or not the data holds items.
        view.streamList.setRefreshing(false);

        // An empty list clears the presenter's cached adapter contents and skips building stream
        // items.
        if (EmptyChecks.isEmptyCollection(items)) {
            view.clearAdapterCache();
            return;
        }

        // When imageSizes is unset, null is passed in place of the origin size.
        List<StreamItem> streamItems = StreamItem.fromList(items, view.dateFormatter, true,
                view.imageSizes == null ? null : view.imageSizes.origin, 0, view.getTextFormatter());

        view.replaceItems(streamItems, true);

        // Comment counts are requested only after the items are already in the presenter.
        if (!EmptyChecks.isEmptyCollection(items)) view.loadCommentCountsFromActivities(items);

    }


    @Override
    public void releaseView() {
        // The presenter is released after the superclass has released its view.
        super.releaseView();
        if (feedView != null) feedView.release(true);
    }

    @Override
    public void setInitialData(ResultGuard initialData) {
        // Data is stored even when null, but only non-null data is rendered; if the presenter does
        // not exist yet, setupAdapter renders it later.
        this.initialData = initialData;

        if (initialData != null) {
            renderFeed();
        }

    }


    @Override
    public void showPage() {
        // Comment input and scroll listening are switched on only while the page is shown;
        // hidePage switches the scroll listener off again.
        super.showPage();
        if (feedView != null) {
            feedView.setupCommentInput(rootView);
            feedView.updateScrollListener(true);
        }
    }

    @Override
    public void hidePage() {
        super.hidePage();
        if (feedView != null) {
            feedView.updateScrollListener(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_page_feed;
    }

    private StreamPresenter feedView;

    @Override
    protected void setupAdapter() {

        ProfileActivity profileActivity = (ProfileActivity) getHostActivity();

        // Without a ProfileActivity host no presenter is built and feedView remains unset, so
        // every method here that checks feedView does nothing.
        if (profileActivity == null) return;

        // The container and comment view come from the host ProfileActivity, and the page size of
        // 20 matches the limit in buildActivityRequest.
        this.feedView = new StreamPresenter.Builder(getHostActivity())
                .fragmentManager(getHostActivity().getSupportFragmentManager())
                .userProfile(userProfile).userId(userType).recyclerView(recyclerView)

                .container(profileActivity.getContentContainer())
                .commentView(profileActivity.getCommentView())

                .pageSize(20).showHeader(false).pagingEnabled(true).autoLoad(false)
                .target(profileUserId, ContentType.PROFILE)
                .actionType(FeedActionType.ACTIVITY_COMMENT)

                .callbacks(new StreamPresenter.StreamCallbacks() {

                    // Starting a load or a refresh reports onSectionChanged(true) to the host, and
                    // a finished load reports false.
                    @Override
                    public void onLoadStarted() {
                        ((ProfileActivity) getHostActivity()).onSectionChanged(true);
                    }

                    @Override
                    public void onRefreshStarted() {
                        ((ProfileActivity) getHostActivity()).onSectionChanged(true);
                    }

                    @Override
                    public void onLoadFinished() {
                        ((ProfileActivity) getHostActivity()).onSectionChanged(false);
                    }

                    @Override
                    public StreamAdapter createAdapter(final Activity context, PreferenceStore settings, final StreamPresenter streamPresenter,
                                                       final StreamAdapter.StreamListener listener, UserProfile owner) {
                        // The boolean is true when userType differs from profileUserId.
                        return new ProfileRatingsAdapter(context, settings, userType, !userType.equals(profileUserId), listener);
                    }

                    @Override
                    public AuthenticatedJob createJob(boolean appending, String id, ContentType contentType, String clientId, Box modifier, Integer pageNum, Integer pageSize) {
                        // Only id, clientId and pageNum reach the request; appending, contentType,
                        // modifier and pageSize are not used, because buildActivityRequest sets
                        // the target type and page size itself.
                        return buildActivityRequest(id, clientId, pageNum);
                    }

                    @Override
                    public List<StreamItem> toStreamItems(List<? extends UserActivity> items, DateFormatter formatter, Box itemModifier, ResourceCache resourceCache) {
                        // Hides the progress bar whenever a page is converted, then uses the
                        // inherited conversion.
                        progressBar.setVisibility(View.GONE);
                        return super.toStreamItems(items, formatter, itemModifier, resourceCache);
                    }

                    @Override
                    public boolean onRatingsHeaderClicked(androidx.activity.ComponentActivity click) {
                        // The header opens the rating detail with no specific rate and false,
                        // where an item click passes its rate and true.
                        RateDetailActivity.launch(getHostActivity(), null,
                                profileUserId, userProfile.username, false,
                                ContentType.PROFILE, false, false);
                        return true;
                    }

                    @Override
                    public void onRatingItemClicked(StreamItem line) {
                        // Only items whose profileId equals userType open the detail; clicks on
                        // any other item do nothing.
                        if (userType.equals(line.profileId)) {
                            RateDetailActivity.launch(getHostActivity(), line.rate,
                                    profileUserId, userProfile.username, true,
                                    ContentType.PROFILE, false, false);
                        }
                    }
                }).build();

        // Renders data that arrived through setInitialData before the presenter existed.
        if (initialData != null) renderFeed();

    }



    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (feedView != null) {
            // Every activity result reaches the presenter before this fragment checks the request
            // code.
            feedView.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 217 && resultCode == Activity.RESULT_OK) {
            loadUrl(1);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass destroy runs.
        if (feedView != null) feedView.release(true);
        super.onDestroy();
    }

}
