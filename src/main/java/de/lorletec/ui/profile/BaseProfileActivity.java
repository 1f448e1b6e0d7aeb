/*
 * Base screen for showing a user profile. Subclasses supply loadProfileData and onProfileLoaded.
 * It reads from the intent which profile to show, and builds it either from a bare id or from a
 * passed Profile. Load results arrive as event-bus events filtered by requestId; a successful load
 * shows the header, and a blocked profile closes the screen. Back presses are consumed in layers:
 * first the post-compose fragment, then the profile fragment's own mode. Static helpers launch
 * profile screens and route a stream item's image tap to a ProfileActionListener.
 * loadProfileFromIntent must run before currentProfile or initActionListener, because it sets
 * currentUserId, profileId and isOwnProfile.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.callback.UserSettings2;
import app.eventindex.AppNavigator;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobPresenter;
import app.model3.StreamType;
import app.mibenix.MibenixPageFragment;
import app.profile.adapter.StreamActions;
import app.profile2.ProfileWoymListener;
import app.query.ActionRequest;
import app.query.ProfileHoursRequest;
import app.query.ProfileRequest;
import app.query.UserActivityActionRequest;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import content.PostSection;
import com.birbit.android.jobqueue.TagConstraint;
import ui.profile.feed.ProfileMode;
import useractivity.request.ActivityCountRequest;
import useractivity.request.VoidRequest;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileFollower;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityProfileBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.dialog.SimpleConfirmationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.ImageResults.GalleryLauncher;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.woym.WhatsOnYourMindFragment;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Most StreamActions callbacks here are empty, so a subclass overrides only those its screen
 * supports.
 */
public abstract class BaseProfileActivity extends BaseBindingActivity<ActivityProfileBinding> implements StreamActions {

    /**
     * This class never assigns this field. Until it is set, the header, back-handling and
     * activity-forwarding methods skip their fragment calls through null checks.
     */
    public ProfileView profileFragment;

    /**
     * Built by initActionListener and used as the target for stream-item taps.
     */
    public ProfileActionListener actionListener;

    @Inject
    JobPresenter jobPresenter;

    @Inject
    PrettyTimeFormatter prettyTime;

    /**
     * Source of the signed-in user id and profile id, and of the stored user and config. The own
     * profile's data is read from here rather than from userProfile.
     */
    @Inject
    protected UserSettings2 userSession;

    /**
     * Id of the shown profile, set by loadProfileFromIntent. The count jobs and new follower
     * entries are keyed by it.
     */
    protected String profileId;

    /**
     * True only when profileId equals the signed-in user id. It makes currentProfile return the
     * session user.
     */
    protected boolean isOwnProfile;

    /**
     * Set only for another user's profile; it stays null on the own profile.
     */
    protected UserProfile userProfile;

    /**
     * A random value per activity instance. It is passed as a tag together with requestId when
     * pending jobs are cancelled.
     */
    protected String sessionId = UUID.randomUUID().toString();

    /**
     * A random value per instance. It tags the jobs this screen starts, and handleResult uses it
     * to pick out this screen's results.
     */
    protected String requestId = UUID.randomUUID().toString();

    protected WhatsOnYourMindFragment woymFlow;

    /**
     * Checked by handleBack together with woymFlow. Either being non-null means a fragment sits on
     * the back stack above the profile.
     */
    protected Fragment pendingFragment;

    /**
     * The post most recently handed to onPost. Any post it replaces moves to earlierWoyms, so
     * onDestroy can release every post started here.
     */
    private WOYM woymToCreate;

    private final List<WOYM> earlierWoyms = new ArrayList<>();

    /**
     * Read from EXTRA_START_PAGE. When it is set, an intent without a profile falls back to the
     * own profile instead of failing.
     */
    protected ProfileMode startPage;

    /**
     * Once true, onCreateOptionsMenu shows no menu.
     */
    protected boolean isBlocked = false;

    protected String currentUserId;

    /**
     * When true, onRefresh ignores the swipe gesture.
     */
    protected boolean refreshDisabled;

    @Override
    protected ActivityProfileBinding inflateBinding(LayoutInflater inflater) {
        return ActivityProfileBinding.inflate(inflater);
    }

    @Override
    public void onProfileUnavailable() {
        // Hides the header and also turns off pull-to-refresh, so the user cannot retry an
        // unavailable profile by swiping.
        disableRefresh();
        hideProfileContent();
    }

    @Override
    public void onRefresh() {
        if (refreshDisabled) {
            return;
        }
        // A swipe always asks for fresh data rather than cached data.
        loadProfileData(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Posting queues the reset on the view's message queue. The spinner is then cleared after
        // the current UI-thread work finishes.
        binding.swipeRefresh.post(this::stopRefreshing);
    }

    private void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Disables refresh by swipe.
     */
    public void disableRefresh() {
        binding.swipeRefresh.setEnabled(false);
    }

    public void hideProfileContent() {
        // When no profile fragment is set, this does nothing.
        ProfileView view = profileFragment;
        if (view != null) {
            view.setHeaderVisibility(View.GONE);
        }
    }

    /**
     * Shows the profile content again once a profile has loaded (the reverse of hideProfileContent).
     */
    protected void showContent() {
        ProfileView view = profileFragment;
        if (view != null) {
            view.setHeaderVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after loadProfileFromIntent, or currentUserId is still null when the listener is
     * built.
     */
    protected void initActionListener() {
        actionListener = createActionListener(this, currentUserId);
    }

    /**
     * Fetches the profile; forceRefresh is true when the user swipes to refresh.
     */
    protected abstract void loadProfileData(boolean forceRefresh);

    /**
     * Subclasses override this to inflate a different menu.
     */
    protected int getMenuResId() {
        return R.menu.menu_profile_fragment;
    }

    /**
     * Returns true when the loaded profile blocks the signed-in user. Pending jobs are cancelled,
     * the content is hidden (a hidden pager attaches no page, so no stream loads),
     * a message is shown, and dismissing it finishes the activity. isBlocked also keeps the
     * options menu from being inflated.
     */
    protected boolean handleBlockedProfile(Profile userProfile) {
        // Checks whether the loaded profile blocks the signed-in user, not the other way round.
        if (userProfile.isBlocks(userSession.getUserId())) {
            isBlocked = true;
            // Jobs are cancelled before the dialog opens, so no pending work for this screen runs
            // on while it waits to close.
            postCancelEvent();
            hideProfileContent();
            // A blocked profile shows the same "profile doesn't exist" message as a missing one.
            SimpleConfirmationDialogFragment.showConfirmationWithDismiss(getSupportFragmentManager(), getString(R.string.profile_doesnt_exist), null, new SimpleConfirmationDialogFragment.DismissListener() {
                @Override
                public void onDismissed(DialogInterface dialog) {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    // Cancels the jobs tagged with this screen's ids.
    protected void postCancelEvent() {
        // With TagConstraint.ANY, a job carrying either tag is cancelled. The null callback means
        // no completion notice is delivered.
        jobManager.cancelJobsInBackground(
                null,
                TagConstraint.ANY,
                requestId,
                sessionId);
    }

    /**
     * Returns false when there is nothing to show: no profile and no start page, an own profile
     * without stored user or config, or empty config. For example, an intent with only
     * EXTRA_START_PAGE leaves profileId null, so the session's profile id is used instead.
     */
    protected boolean loadProfileFromIntent() {
        // Set first, because the own-profile check below and initActionListener both read it.
        currentUserId = userSession.getUserId();
        Intent intent = getIntent();
        if (intent.hasExtra("EXTRA_START_PAGE")) {
            startPage = (ProfileMode) intent.getSerializableExtra("EXTRA_START_PAGE");
        }

        // profileId is user profile we want to show
        Profile target;
        // EXTRA_PROFILE_ID takes precedence: if both extras are present, the parcelable profile is
        // ignored.
        if (intent.hasExtra("EXTRA_PROFILE_ID")) {
            profileId = intent.getStringExtra("EXTRA_PROFILE_ID");
            // A Profile carrying only the id, enough to wrap in a UserProfile for another user.
            target = new Profile();
            target.setId(profileId);
        } else {
            // May be null, and then profileId stays null and the check below decides.
            target = intent.getParcelableExtra("EXTRA_PROFILE");
            if (target != null) {
                profileId = target.getId();
            }
        }

        if (profileId == null) { // wrong profileId - close profile
            if (startPage == null) {
                return false;
            } else {
                // Start the profile page with my own profile.
                profileId = userSession.getProfileId();
            }
        }

        // The own profile needs both stored user and settings. Its data comes from userSession,
        // so userProfile stays unset.
        if (profileId.equals(currentUserId)) {
            // The own profile is rejected unless both the stored user and the config are present.
            if (userSession.getUser().isEmpty() || userSession.getConfig().isEmpty()) {
                return false;
            }
            isOwnProfile = true;
        } else {
            // Profile from another user
            userProfile = new UserProfile(target);
        }

        // The config must be non-empty for any profile. On the own path this check has already
        // passed.
        return !userSession.getConfig().isEmpty();
    }

    /**
     * Returns the session user cast to UserProfile for the own profile, otherwise the one built
     * from the intent. Both onAvatarClick and handleFollowerChange depend on loadProfileFromIntent
     * having run first.
     */
    protected UserProfile currentProfile() {
        if (isOwnProfile) {
            return (UserProfile) userSession.getUser();
        }
        return userProfile;
    }

    @Override
    public void onModeChanged(ProfileMode mode) {
    }

    @Override
    public void onEditProfileClick() {
    }

    @Override
    public void onFollowClick(boolean enabled) {
    }

    @Override
    public void onMessageClick() {
    }

    @Override
    public void onNotificationsToggled(boolean enabled) {
    }

    @Override
    public void onFollowersClick() {
    }

    @Override
    public void onFollowingClick() {
    }

    @Override
    public void onPhotosClick() {
    }

    @Override
    public void onVideosClick() {
    }

    @Override
    public void onSettingsClick() {
    }

    @Override
    public void openFacebookPage() {
    }

    @Override
    public void openInstagramPage() {
    }

    @Override
    public void openWebsiteUrl() {
    }

    @Override
    public void refreshProfile() {
    }

    @Override
    public void shareProfile() {
    }

    @Override
    public void openSettings() {
    }

    @Override
    public void openHelp() {
    }

    @Override
    public void openDetails() {
    }

    @Override
    public void openGallery() {
    }

    @Override
    public void openMailApp() {
    }

    @Override
    public void dialPhone() {
    }

    @Override
    public void setSelectionMode(boolean isSelect) {
    }

    @Override
    public void setVisible(boolean b) {
    }

    @Override
    public void openFilter() {
    }

    @Override
    public void openSearch() {
    }

    @Override
    public void openProfileMode(ProfileMode mode) {
    }

    /**
     * The stream's compose row opens the post flow for the own timeline; back or onPost closes it.
     */
    @Override
    public void openAddPhoto() {
        // EXTRA_PARENT tells the compose fragment it was opened from a profile.
        Bundle args = new Bundle();
        args.putString("EXTRA_PARENT", "PROFILE");
        woymFlow = new WhatsOnYourMindFragment();
        woymFlow.setArguments(args);
        // Adding to the back stack lets handleBack and onPost remove the fragment with
        // popBackStack. woymFlow records that it is open.
        getSupportFragmentManager().beginTransaction().add(R.id.content, woymFlow).addToBackStack(null).commit();
    }

    /**
     * Returns true when back was consumed. The compose overlay is closed first; only without one
     * does the feed mode get a chance.
     */
    protected boolean handleBack() {
        if (woymFlow != null || pendingFragment != null) {
            // The keyboard is hidden before popping, so it does not stay open over the profile.
            hideKeyboardForActivity();
            // A single pop, and both references are cleared, so the next back press falls through
            // to popFeedMode.
            getSupportFragmentManager().popBackStack();
            woymFlow = null;
            pendingFragment = null;
            return true;
        }
        return popFeedMode();
    }

    protected boolean popFeedMode() {
        // The overlay feed is dismissed first: its handleBack only refreshes it (refreshProfile).
        if (profileFragment != null && profileFragment.getMode() == ProfileMode.MODE_MY_FEED) {
            profileFragment.dismissMyFeed();
        }
        // If the fragment consumes back, this returns true. Otherwise the content container is
        // cleared, and only an own profile still in MODE_MY_FEED is switched to MODE_FEED and
        // consumed.
        if (profileFragment == null || !profileFragment.handleBack()) {
            binding.content.removeAllViews();
            if (isOwnProfile && profileFragment != null && profileFragment.getMode() == ProfileMode.MODE_MY_FEED) {
                profileFragment.showMode(ProfileMode.MODE_FEED);
                return true;
            }
        } else {
            return true;
        }
        // Returning false lets onBackPressed close the activity.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is consumed when handleBack returns true.
        if (handleBack()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Request codes 228 and 229 recount the profile's photos and videos with jobs tagged by
     * requestId. Every path returns false, so the caller carries on with its own handling.
     */
    protected boolean handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 228:
                runJob(new CountUserPhotosJob(profileId, requestId), false);
                return false;
            case 229:
                runJob(new CountUserVideosJob(profileId, requestId), false);
                return false;
        }
        return false;
    }

    /**
     * Picks what to open for a tapped stream image. A URL with no item and no type opens the
     * gallery. Status types come next, then the item's class. For example, a News item of type
     * LIKE whose first section matches the article section goes to showArticle.
     */
    @Deprecated
    public static void bindActivityImage(ImageView img, ActivityType type, ActivityItem item, ProfileActionListener listener, boolean isVideo, Image image, String imageUrl) {
        // Only a bare URL with neither item nor type takes this path.
        if (item == null && type == null && !EmptyChecks.isEmptyString(imageUrl)) {
            listener.showGalleryUrl(imageUrl, img);
            return;
        }
        // Status types are decided before the item's class, so a status with any item still shows
        // a video or the URL gallery.
        if (type == ActivityType.GLOBAL_STATUS || type == ActivityType.STATUS) {
            if (isVideo) {
                listener.showVideo(image);
            } else {
                listener.showGalleryUrl(imageUrl, img);
            }
            return;
        }

        if (item != null) {
            if (item instanceof Poi) {
                // An ATTEND with an image shows the image; without one, the gym opens.
                if (type == ActivityType.ATTEND && image != null) {
                    listener.showImage(image);
                } else {
                    listener.showGym((Poi) item);
                }
            } else if (item instanceof News) {
                if (type == ActivityType.ATTEND && image != null) {
                    listener.showImage(image);
                } else {
                    News news = (News) item;
                    String[] ss = news.getSections();
                    // Only the first section decides. A News item with an empty section list, or a
                    // first section matching none of the four, goes to showDefaultNews.
                    if (!EmptyChecks.isEmptyArray(ss) && ss[0].equals(PostSection.workout_of_day.getSectionName())) {
                        listener.showWorkoutOfDay(news);
                    } else if (!EmptyChecks.isEmptyArray(ss) && ss[0].equals(PostSection.article.getSectionName())) {
                        listener.showArticle(news);
                    } else if (!EmptyChecks.isEmptyArray(ss) && ss[0].equals(PostSection.event.getSectionName())) {
                        listener.showEvent(news);
                    } else if (!EmptyChecks.isEmptyArray(ss) && ss[0].equals(PostSection.offer.getSectionName())) {
                        listener.showOffer(news);
                    } else {
                        listener.showDefaultNews(news);
                    }
                }
            } else if (item instanceof Media) {
                // A Media item without an image opens nothing.
                if (image != null) {
                    if (isVideo) {
                        listener.showVideo(image);
                    } else {
                        listener.showImage(image);
                    }
                }
            } else if (item instanceof Profile) {
                // The image view supplies the context, so without one no profile opens. No
                // requestId is passed.
                if (img != null) {
                    openProfile(img.getContext(), (Profile) item, null);
                }
            } else if (item instanceof Course) {
                listener.showCourse((Course) item);
            } else if (item instanceof Mibenix) {
                listener.showMibenix((Mibenix) item);
            } else if (item instanceof Album) {
                listener.showAlbum(item.getId(), ((Album) item).getTitle());
            } else if (item instanceof UserActivity) {
                ActivityType t = ((UserActivity) item).getActivityType();
                // Only the listed activity types open media; any other type is ignored.
                switch (t) {
                    case GLOBAL_STATUS:
                    case STATUS:
                    case COMMENT:
                    case LIKE:
                    case ATTEND:
                    case FOLLOW:
                    case SHARE:
                    case WIN:
                    case UPLOAD:
                    case RATE:
                        if (isVideo) {
                            listener.showVideo(image);
                        } else {
                            listener.showImage(image);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    public void bindStreamItem(StreamItem p, ImageView v, ProfileActionListener listener) {
        // Unpacks a StreamItem into bindActivityImage's arguments.
        bindActivityImage(v, p.type, p.mTarget, listener, p.isVideo(), p.image, p.getImageUrl());
    }

    @Override
    public void onAvatarClick() {
        // The avatar URL serves as both the full image and the preview, shown in a gallery with
        // social mode NONE.
        Image i = new Image(currentProfile().getAvatarUrl());
        i.previewUrl = currentProfile().getAvatarUrl();
        new GalleryLauncher(this)
                .addImage(i)
                .setSocialMode(GalleryActivity.GalleryMode.NONE)
                .launch();
    }


    public void onPost(WOYM content) {
        // Closes the compose fragment before the post starts creating.
        getSupportFragmentManager().popBackStack();
        woymFlow = null;
        // A post still held from an earlier onPost is kept, so it is released on destroy along
        // with the new one.
        if (woymToCreate != null) {
            earlierWoyms.add(woymToCreate);
        }
        woymToCreate = content;

        // Creation runs through the session, job manager and event bus. ProfileWoymListener
        // receives its progress.
        content.startCreating(this, userSession, jobManager, eventBus, new ProfileWoymListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every post started on this screen, the current one and all earlier ones.
        if (woymToCreate != null) {
            woymToCreate.release();
        }
        for (WOYM w : earlierWoyms) {
            w.release();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isBlocked) {
            // Returning false means no options menu is shown for a blocked profile.
            return false;
        }
        getMenuInflater().inflate(getMenuResId(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void sendTargetProfileAction(UserActivity activity, WOYM response, String action) {
        // Only the TARGET_PROFILE action reaches the fragment; others are dropped.
        if ("TARGET_PROFILE".equals(action) && profileFragment != null) {
            profileFragment.showActivity(activity, response);
        }
    }

    /**
     * A true result from handleResult ends handling, as in the subscribers below.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(ProfileRequest event) {
        handleResult(event, requestId);
    }

    /**
     * Sticky, so an event posted before this screen subscribed is still delivered. Events failing
     * the permission check are left in place.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(UserActivityActionRequest event) {
        if (!event.hasAnyPermission(this, requestId)) {
            return;
        }

        hideProgress();
        // Removed once accepted, so the same event is not delivered again.
        eventBus.removeStickyEvent(event);
        if (event.reportError(this)) {
            return;
        }

        // A created follow counts as the signed-in user joining the followers.
        handleFollowerChange(event.action, event.value2, true);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(ActionRequest event) {
        if (handleResult(event, requestId)) {
            return;
        }

        // A deleted action counts as the signed-in user leaving the followers.
        handleFollowerChange(event.action, null, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(VoidRequest event) {
        handleResult(event, requestId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest event) {
        if (handleResult(event, requestId)) {
            return;
        }
        // The toast appears only when handleResult lets the event through.
        Toast.makeText(this, getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(ProfileHoursRequest event) {
        if (handleResult(event, requestId)) {
            return;
        }
        // Only other users' profiles are checked. invalidateOptionsMenu reruns onCreateOptionsMenu
        // so it sees isBlocked and removes the menu.
        if (!isOwnProfile && handleBlockedProfile(event.value2)) {
            invalidateOptionsMenu();
            return;
        }
        // The subclass applies the data before the header becomes visible.
        onProfileLoaded(event);
        showContent();
    }

    /**
     * Called when the profile has been loaded.
     *
     * @param event The event loading the user
     */
    protected void onProfileLoaded(ProfileHoursRequest event) {

    }

    /**
     * Updates the follower data of the shown profile.
     */
    protected void handleFollowerChange(StreamType type, UserActivity u, boolean isSelf) {
        // Only the FOLLOWERS type changes anything. On a follow, a count of 10 becomes 11 and an
        // entry for the user is appended, with the list created if null. On an unfollow with an
        // empty list, nothing changes; otherwise 10 becomes 9 and the user's first entry is
        // removed.
        if (type == StreamType.FOLLOWERS) {
            List<UserProfileFollower> list = currentProfile().getFollowers();
            // Was the follow stopped?
            if (!isSelf) {
                if (EmptyChecks.isEmptyCollection(list)) {
                    return;
                }
                // decrease number of followers of the profile you are visiting
                currentProfile().followersCount--;
                for (UserProfileFollower f : list) {
                    if (f.userId.equals(currentUserId)) {
                        list.remove(f);
                        // Leaving the loop right after the removal avoids a
                        // ConcurrentModificationException from iterating on.
                        break;
                    }
                }
            } else {
                currentProfile().followersCount++;
                if (list == null) {
                    list = new ArrayList<>();
                    currentProfile().followers = list;
                }
                list.add(new UserProfileFollower(currentUserId, profileId));
            }
            // The appointment flag comes from the session config for the own profile, and from the
            // cached profile otherwise.
            if (isOwnProfile) {
                profileFragment.updateProfile(currentProfile(), userSession.getConfig().enableAppointment());
            } else {
                profileFragment.updateProfile(currentProfile(), currentProfile().cachedProfile.isAppointmentEnabled());
            }
        }
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.root;
    }

    public ViewGroup getContentContainer() {
        return binding.root;
    }

    /**
     * A linear scan for an entry whose userId equals id; an empty list yields false.
     */
    public static boolean hasFollower(UserProfile profile, String id) {
        List<UserProfileFollower> list = profile.getFollowers();
        if (!EmptyChecks.isEmptyCollection(list)) {
            for (UserProfileFollower f : list) {
                if (f.userId.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives what bindActivityImage decides to open, one method per kind of target.
     */
    public interface ProfileActionListener {
        void showWorkoutOfDay(News news);

        void showArticle(News news);

        void showImage(Image image);

        void showGym(Poi item);

        void showEvent(News news);

        void showDefaultNews(News news);

        void showOffer(News news);

        void showCourse(Course course);

        void showMibenix(Mibenix mibenix);

        void showVideo(Image item);

        void showAlbum(String id, String title);

        void showGalleryUrl(String imageUrl, ImageView imageView);

    }

    /**
     * A static way for other classes to reach the private sendTargetProfileAction.
     */
    public static void forwardToProfile(BaseProfileActivity profileActivity, UserActivity a, WOYM c, String action) {
        profileActivity.sendTargetProfileAction(a, c, action);
    }

    public static void openProfile(Context context, Profile userProfile, String requestId) {
        startProfileActivity(context, ProfileActivity.class, userProfile, requestId);
    }

    /**
     * Nothing happens for a null profile or when canShowProfile refuses. A blocked profile gets
     * the "doesn't exist" message instead of a screen. Otherwise the profile travels as
     * EXTRA_PROFILE.
     */
    public static void startProfileActivity(Context context, Class<?> aclass, Profile userProfile, String requestId) {
        if (userProfile == null || !canShowProfile(context)){
            return;
        }

        if (userProfile.isBlocks(requestId)) {
            SimpleConfirmationDialogFragment.showMessage(context,context.getString(R.string.profile_doesnt_exist), null);
            return;
        }

        Intent intent = new Intent(context, aclass);
        intent.putExtra("EXTRA_PROFILE", userProfile);
        context.startActivity(intent);
    }

    public static void openProfileById(Context context, String profileId) {
        startProfileActivityById(context, ProfileActivity.class, profileId);
    }

    public static void startProfileActivityById(Context context, Class<?> aclass, String profileId) {
        if (!canShowProfile(context)){
            return;
        }

        Intent intent = new Intent(context, aclass);
        // Sent as EXTRA_PROFILE_ID, which loadProfileFromIntent prefers over a passed profile.
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        context.startActivity(intent);
    }

    public static ProfileActionListener createActionListener(final AppCompatActivity activity, final String userId) {
        // Extends the no-op base, so offers and albums open nothing. Articles, events and default
        // news all open magazine details.
        return new NoOpProfileActionListener() {
            @Override
            public void showWorkoutOfDay(News news) {
                AppNavigator.openWodDetails(activity, news);
            }

            @Override
            public void showArticle(News news) {
                AppNavigator.openMagazineDetails(activity, news);
            }

            @Override
            public void showImage(Image image) {
                // Null or empty images are ignored.
                if (image != null && !image.isEmpty()) {
                    new GalleryLauncher(activity, 15)
                            .addImage(image)
                            .launch();
                }
            }

            @Override
            public void showGym(Poi item) {
                GymDetailsActivity.startWithPoi(activity, item);
            }

            @Override
            public void showEvent(News news) {
                AppNavigator.openMagazineDetails(activity, news);
            }

            @Override
            public void showDefaultNews(News news) {
                AppNavigator.openMagazineDetails(activity, news);
            }

            @Override
            public void showCourse(Course course) {
                AppNavigator.openCourseDetails(activity, course);
            }

            @Override
            public void showMibenix(Mibenix mibenix) {
                MibenixPageFragment.start(activity, mibenix);
            }

            @Override
            public void showVideo(Image image) {
                FullScreenPlayerActivity.startWithImage(activity, image, false);
            }

            @Override
            public void showGalleryUrl(String imageUrl, ImageView imageView) {
                // An empty URL opens nothing.
                if (EmptyChecks.isEmptyString(imageUrl)) {
                    return;
                }

                new GalleryLauncher(activity, 15)
                        .addImageUrl(imageUrl)
                        .setSocialMode(GalleryActivity.GalleryMode.NONE)
                        .launch();
            }
        };
    }

    /**
     * A null context refuses. When the context resolves to a BaseActivity, its
     * notifyNotAuthenticated(true) result decides; any other context is allowed.
     */
    protected static boolean canShowProfile(Context context) {
        if (context == null) {
            return false;
        }
        Context activity = AppUtils.getActivity(context);
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).notifyNotAuthenticated(true);
        }
        return true;
    }

    /**
     * Supplies empty showOffer and showAlbum, so subclasses implement only the remaining methods.
     */
    public static abstract class NoOpProfileActionListener implements ProfileActionListener {

        @Override
        public void showOffer(News news) {

        }

        @Override
        public void showAlbum(String id, String title) {

        }
    }


}
