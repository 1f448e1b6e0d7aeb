/*
 * Shows one profile's photos in a two-column staggered grid, loads them page by page through
 * background jobs, and lets the owner delete photos or upload new ones. onCreate reads the profile
 * from arguments, onViewCreated builds the list, and onStart registers an event subscriber and
 * asks for page 1. Job results come back as EventBus events matched by uniqueTag or requestTag.
 * Each of them hides progress and then either fills the list or reloads page 1. Subclasses decide
 * which photos may be deleted.
 */
package app.photos;

import app.country.ThemeManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callback.UserSettings2;
import app.feed.ImageUrls;
import app.feed.ImageUtils;
import app.media3.FeedActionType;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.query.StreamItemsRequest;
import app.util2.AppUtils;
import app.util2.ViewTints;
import app.error.ClientError;

import content.ContentType;

import app.feed.DateFormatter;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentPhotosBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.ImageResults;
import de.lorletec.ui.image.PhotoAttendAdapter;
import de.lorletec.ui.woym.WOYMDetailActivity;

import images.GlideUtils;

import java.util.List;
import java.util.UUID;

import layout.Dimensions;

import useractivity.request.ActivityUpdateRequest;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePhotosFragment extends BaseBindingFragment<FragmentPhotosBinding> implements PhotoAttendAdapter.ItemActionListener {

    private static final String KEY_PROFILE_NAME = "KEY_PROFILE_NAME";
    private static final String KEY_PROFILE_AVATAR = "KEY_PROFILE_AVATAR";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_PROFILE_ID = "profile_id";

    /**
     * Must be set before the menu is built; getBoolean() and getLegacyToken() together decide
     * whether profileId is the own profile.
     */
    PreferenceStore sessionManager;

    /**
     * Read in onCreate for its avatarSize when the arguments carry a full Profile, so it must be
     * injected before onCreate runs.
     */
    GlideUtils imageLoader;

    ThemeManager themeManager;

    /**
     * Read by subclasses; OwnPhotosFragment casts its getUser() result to UserProfile.
     */
    protected UserSettings2 userApi;

    DateFormatter profileSettings;

    protected Profile profile;
    /**
     * The owner sent with every GetUserPhotos request, and the value compared with the session
     * token before delete mode is allowed.
     */
    protected String profileId;
    protected String profileName;
    protected String profileAvatar;

    private Dimensions dimensions;
    private int avatarSize;
    /**
     * Kept so that onStop unregisters the same instance that onStart registered.
     */
    private Object eventSubscriber;

    private PhotoAttendAdapter photoAdapter;
    private RecyclerAdapterHelper<StreamItem, PhotoAttendAdapter.ViewHolder> streamList;
    /**
     * First item of the inflated menu; it is shown when delete mode starts and hidden again on
     * action_cancel.
     */
    private MenuItem menuItem;

    /**
     * tag matching image upload events to this fragment
     */
    private String requestTag = UUID.randomUUID().toString();
    /**
     * tag matching photo load and delete events to this fragment
     */
    private String uniqueTag = UUID.randomUUID().toString();

    /**
     * Arguments that carry a whole Profile; onCreate derives the id, name and avatar URL from it.
     */
    public static Bundle profileArgs(Profile profile) {
        Bundle b = new Bundle();
        b.putParcelable(KEY_PROFILE, profile);
        return b;
    }

    /**
     * Arguments that carry the id, name and avatar as plain strings, which onCreate reads back
     * unchanged.
     */
    public static Bundle profileIdArgs(String profileId, String profileName, String profileAvatar) {
        Bundle b = new Bundle();
        b.putString(KEY_PROFILE_ID, profileId);
        b.putString(KEY_PROFILE_NAME, profileName);
        b.putString(KEY_PROFILE_AVATAR, profileAvatar);
        return b;
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPhotosBinding.inflate(inflater, container, false);
    }

    public boolean isHeaderVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is not invoked, and menuItem would stay null.
        setHasOptionsMenu(true);

        // Saved state takes precedence over arguments. Because onSaveInstanceState stores only
        // KEY_PROFILE_ID, after recreation profileId comes back while profileName and
        // profileAvatar are null and profile stays unset.
        Bundle arg = savedInstanceState != null ? savedInstanceState : getArguments();
        if (arg != null) {
            if (arg.containsKey(KEY_PROFILE)) {
                profile = arg.getParcelable(KEY_PROFILE);
                profileId = profile.getId();
                profileName = profile.getUsername();
                // The avatar URL is built at imageLoader's avatar size from the profile's media
                // and id.
                profileAvatar = ImageUrls.avatarUrl(profile.getMedia(), profile.getId(), imageLoader.avatarSize);
            } else {
                profileId = arg.getString(KEY_PROFILE_ID);
                profileName = arg.getString(KEY_PROFILE_NAME);
                profileAvatar = arg.getString(KEY_PROFILE_AVATAR);
            }
        }
        dimensions = ImageUtils.makeScaledSize(AppUtils.getScreenWidthFromResources(getResources()));
        avatarSize = AppUtils.getPixelDimension(getResources(), R.dimen.home_screen_stream_avatar);
    }

    private void setupList() {
        // Two columns, scrolling vertically.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        photoAdapter = new PhotoAttendAdapter(getActivity(), this);
        streamList = new RecyclerAdapterHelper<>(binding.list, photoAdapter, false, false, staggeredGridLayoutManager);

        streamList.setOnItemChildClickListener(new RecyclerAdapterHelper.OnItemChildClickListener<StreamItem>() {
            @Override
            public void onItemChildClick(final StreamItem item, int position, View view, RecyclerView.ViewHolder viewHolder) {
                // While delete mode is on, a tap asks to delete the photo instead of opening the
                // detail screen.
                if (photoAdapter.isDeleteVisible()) {
                    // The subclass can veto the deletion; a veto shows a toast and no dialog.
                    if (!canDeletePhoto(item)) {
                        Toast.makeText(getActivity(), R.string.cannot_delete_photo, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ConfirmationDialogFragment.showConfirmationFragment(getChildFragmentManager(), R.string.delete_photo_confirmation,
                            new ConfirmationDialogFragment.ConfirmationCallback() {
                                @Override
                                public void onPositive() {
                                    // The delete job carries uniqueTag so that its result reaches
                                    // onDeleteActivityEvent, which then reloads page 1.
                                    jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(
                                            ContentType.ACTIVITY, item.id),
                                            uniqueTag));
                                    // The photo leaves the grid at once, keyed by the hash of its
                                    // id, without waiting for the job to finish.
                                    photoAdapter.removeItemById(item.id.hashCode());
                                }
                            });
                    return;
                }
                // The tapped item gets the profile's name, avatar and id before it is handed to
                // the detail screen.
                item.userName = profileName;
                item.userAvatar = profileAvatar;
                item.profileId = profileId;
                // position / 50 + 1 is the 1-based page of the tapped item, which matches the 50
                // sent with each request: positions 0 to 49 give 1, and position 120 gives 3.
                WOYMDetailActivity.launch(getActivity(), profileId, profileName, profileAvatar, item,
                        position, streamList.getItems(),
                        position / 50 + 1);
            }
        });
        streamList.setupDefaultLoadMore(BasePhotosFragment.this::onLoadMore);
        binding.swipeRefresh.setOnRefreshListener(BasePhotosFragment.this::onRefresh);
    }

    private void onLoadMore(int page) {
        if (streamList.updatePage(page)) {
            requestPhotos(page);
        }
    }

    private void onRefresh() {
        // A swipe refresh always restarts from page 1; onGetUserPhotosEvent stops the spinner.
        requestPhotos(1);
    }

    private void requestPhotos(int page) {
        // Progress stays visible until a matching result event hides it.
        showProgress();
        // Every page request sends 50 and uniqueTag, so only this fragment's subscriber acts on
        // the result.
        jobManager.addJobInBackground(new GetUserPhotos(profileId, page, 50, uniqueTag));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_photos, menu);
        ViewTints.tintMenuIcons(menu, R.color.primary_text_inverse, getContext());
        menuItem = menu.getItem(0);
        // the second item is only shown on the own profile
        if (!sessionManager.getBoolean() || !sessionManager.getLegacyToken().equals(profileId)) {
            menu.getItem(1).setVisible(false);
        }
    }

    @Override
    public void onItemLongClick(StreamItem item) {
        // A long press turns on delete mode only on the own profile, using the same check as the
        // menu; elsewhere it does nothing.
        if (sessionManager.getBoolean() && profileId.equals(sessionManager.getLegacyToken())) {
            menuItem.setVisible(true);
            photoAdapter.setDeleteVisible(true);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Cancel leaves delete mode and hides menuItem; any item other than the camera goes to the
        // superclass.
        if (itemId == R.id.action_cancel) {
            photoAdapter.setDeleteVisible(false);
            photoAdapter.notifyDataSetChanged();
            menuItem.setVisible(false);
            return true;
        }
        if (itemId != R.id.action_icon_take_picture) {
            return super.onOptionsItemSelected(item);
        }

        // The upload dialog is tagged with requestTag, which onImageUploadEvent matches before
        // reloading page 1; video is turned off.
        BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), requestTag)
                .configuration(themeManager)
                .type(FeedActionType.PROFILE)
                .showVideo(false)
                .show();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to ImageResults together with photoAdapter, and super is not
        // called.
        ImageResults.applyResults(requestCode, resultCode, data, photoAdapter, 13);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is stored, which is why a restore in onCreate has no name or avatar.
        outState.putString(KEY_PROFILE_ID, profileId);
    }

    @Override
    public void onStart() {
        // Cleared before super.onStart() runs, so the base class sees it as false during its
        // start; this fragment then registers its own subscriber object instead.
        autoRegister = false;
        super.onStart();

        // A fresh subscriber is created on each start and unregistered in onStop.
        eventSubscriber = new PhotosSubscriber();
        eventBus.register(eventSubscriber);
        // The first page is asked once the subscriber listens, so that its result can't pass
        // unheard.
        if (streamList.isItemsEmpty()) {
            requestPhotos(1);
        }
    }

    /** This fragment's subscriber: EventBus calls the methods of a public class only. */
    public class PhotosSubscriber {

            @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
            public void onDeleteActivityEvent(ActivityUpdateRequest r) {
                // Returns early when checkPermission with uniqueTag is true; otherwise a finished
                // delete reloads page 1.
                if (r.checkPermission(getContext(), uniqueTag)) return;
                hideProgress();
                requestPhotos(1);
            }

            @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetUserPhotosEvent(StreamItemsRequest r) {
                if (r.checkPermission(getContext(), uniqueTag)) return;
                hideProgress();
                // Ends the swipe-refresh spinner started by onRefresh as well as the progress
                // shown by requestPhotos.
                binding.swipeRefresh.setRefreshing(false);
                // Raw cast: r.value2 is taken to hold StreamItem entries.
                streamList.setDataWithPage((List) r.value2, r.statusCode, 50);
            }

            @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
            public void onImageUploadEvent(ClientError error) {
                // Matched by requestTag, the tag given to the upload dialog, rather than
                // uniqueTag; a finished upload reloads page 1.
                if (error.checkPermission(getContext(), requestTag)) return;
                hideProgress();
                requestPhotos(1);
            }

    }

    @Override
    public void onStop() {
        // Progress is hidden before stopping, so no spinner is left showing from a request still
        // in flight.
        hideProgress();
        super.onStop();
        if (eventBus != null) {
            // After this call EventBus delivers no more results to the subscriber, so results that
            // arrive while stopped are not applied to the list.
            eventBus.unregister(eventSubscriber);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before the first request (onStart), because its result event writes
        // into streamList.
        setupList();
    }

    /**
     * Decides per photo whether deletion may go ahead; false shows the cannot_delete_photo toast
     * instead of the confirmation dialog.
     */
    protected abstract boolean canDeletePhoto(StreamItem item);
}
