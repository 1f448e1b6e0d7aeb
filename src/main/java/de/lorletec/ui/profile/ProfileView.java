/*
 * Builds and drives the header and tabbed pager of a user profile screen. It binds header views
 * from the activity window, themes them, fills them from a UserProfile, and keeps a ViewPager of
 * feed pages whose tabs follow the profile's flags. The constructor binds views, applies theme
 * colours, renders the profile and then creates the adapter. Tab rebuilds through buildTabs only
 * act on a live adapter, so the rebuild triggered inside the constructor does nothing. The ordered
 * modes list is shared by buildTabs, addTab, addTabAt and onModeChanged, and it decides where new
 * tabs are inserted. For the own-feed mode, a separate compact feed fragment is attached into the
 * content container, outside the pager.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.profile.card.ProfileCardHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import app.eventindex.BooleanConstants;

import de.lorletec.BaseApp;
import de.lorletec.common.text.SizeAwareTextView;
import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.ratingbar.BaseRatingBar;

import app.di.Injector;

import ui.profile.feed.BaseFeedFragment;
import ui.profile.feed.BaseTabAdapter;
import ui.profile.feed.ProfileFeedFragment;
import ui.profile.feed.ProfileMode;
import ui.profile.feed.ProfileTabAdapter;

import images.GlideUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import app.message.ResultGuard;

import app.profile2.ProfileFeedController;

import app.player3.RecyclerExoPlayer;

import app.nav.PreferenceStore;

import androidx.appcompat.content.res.AppCompatResources;

import search.DayTab;

import app.callback.ThemeStyle;
import app.callback.UserSettings2;

import app.profile.adapter.HomeStreamAdapter;
import app.profile.adapter.StreamActions;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;
import app.util2.ViewOutlineHelper;
import app.util2.ViewTints;

/**
 * One instance serves one profile screen. release() frees its video player, picker and card
 * helper.
 */
public class ProfileView implements BaseFeedFragment.ModeListener {
    /**
     * Filled by Injector.inject at the start of the constructor. The constructor reads it right
     * away for the playback and appointment flags, and updateFitPoints reads it later for the
     * fitpoint flag.
     */
    @Inject
    UserSettings2 session;
    @Inject
    PreferenceStore prefs;
    @Inject
    GlideUtils glideUtils;

    /**
     * Created lazily by showPicker and reused on later calls; release() drops it.
     */
    private ProfileFeedController picker;
    private final Activity activity;
    private final ProfileCardHelper cardHelper;
    private final StreamActions listener;
    private final ThemeStyle settings;
    private final boolean isMyProfile;
    /**
     * Set to true in the constructor and never changed. It is forwarded to selectPoi and
     * openGymDetails.
     */
    private final boolean feedEnabled;

    /**
     * Current tab mode. It starts at MODE_FEED, changes on tab selection and in showMode, and is
     * read by back handling, dismissMyFeed and showActivity.
     */
    private ProfileMode mode;
    /**
     * When addTabAt places a tab for this mode at an index above 0, the listener is asked to
     * restore the pending tab.
     */
    private ProfileMode pendingMode;
    /**
     * Set by applyTabTheme. It colours the verified dot, the rating tint and the fitpoint number.
     */
    private int primaryColor;
    private final ViewPager viewPager;
    private final ViewGroup container;

    /**
     * Stays null until setProfileData is called. While it is null, updateApproved does nothing and
     * buildTabs offers no services tab.
     */
    private Profile profileData;
    /**
     * The last pro flag seen. updateProfile compares against it to detect a switch to pro.
     */
    private boolean proInfoEnabled;
    /**
     * Set by updateProfile before refresh. While it is false, updateFitPoints hides the fitpoint
     * views and does not show the divider.
     */
    private boolean fitPointsShown;

    /**
     * Modes the current profile allows, in tab order. addTab and addTabAt use it to find the
     * neighbour after which a new tab goes.
     */
    private ArrayList<ProfileMode> modes;
    private BaseTabAdapter pagerAdapter;

    private ViewGroup headerRoot;
    private ImageView avatar;
    private View divTop;
    private TextView profileLabel;
    private TextView fitPoints;
    private TextView followersCount;
    private TextView followingCount;
    private TextView nameText;
    private TextView photosCount;
    private TextView videosCount;
    private TextView trainTogetherCount;
    private TextView poiTitle;
    private TextView poiAddress;
    private AppCompatImageView approvedIcon;
    private BaseRatingBar ratingBar;
    private ViewGroup poiArea;
    private ImageView poiImage;
    private TabLayoutAuto tabLayout;
    private RecyclerExoPlayer imageLoader;
    private View fitPointsIcon;
    private ViewGroup content;
    private AppCompatButton myProfilebutton;
    private View editPoiButton;
    private ImageView poiTitleIcon;
    private UserProfile userProfile;
    /**
     * Standalone compact feed for MODE_MY_FEED, which showMode attaches outside the pager.
     */
    private ProfileFeedFragment feedFragment;
    private final String userId;
    /**
     * Set when a rebuild inserts, adds or removes pager pages silently, so that buildTabs sends a
     * single notifyDataSetChanged at the end.
     */
    private boolean needsRefresh;

    /**
     * Order matters here. Views are bound before theming, and theming sets primaryColor before
     * updateProfile renders the fitpoints. The pager is created last, so the tab rebuild inside
     * updateProfile finds no adapter and is skipped. The appointments tab is offered only on the
     * own profile, and only when the session feature allows it.
     */
    public ProfileView(Activity activity, ThemeStyle settings, UserProfile userProfile, boolean isMyProfile, String userId, ViewGroup container, ViewPager viewPager, BaseProfileActivity.ProfileActionListener l, StreamActions listener, HomeStreamAdapter.StreamListener streamListener, ArrayList<View> views) {
        Injector.inject(this, activity);
        this.activity = activity;
        this.isMyProfile = isMyProfile;
        this.userId = userId;

        this.settings = settings;
        this.listener = listener;
        this.userProfile = userProfile;
        // Seeding this with the current pro flag keeps updateProfile from opening the picker
        // during construction.
        this.proInfoEnabled = userProfile.isPro;

        // A null appearance is replaced with an empty object on the passed profile itself.
        if (userProfile.appearance == null) {
            userProfile.appearance = new UserProfileAppearanceData();
        }

        cardHelper = new ProfileCardHelper(activity);
        feedEnabled = true;
        mode = ProfileMode.MODE_FEED;
        this.viewPager = viewPager;
        this.container = container;
        imageLoader = new RecyclerExoPlayer(activity, session.getThemeStyle().isPlaybackEnabled());

        bindViews(activity.getWindow().getDecorView());
        applyTabTheme();

        if (isMyProfile) {
            updateProfile(userProfile, session.getFeatures().enableAppointment());
        } else {
            updateProfile(userProfile, false);
        }

        initPager(l, streamListener, views);
    }

    /**
     * Linear search by mode identity. It returns -1 when no tab has the mode, and addTab then
     * keeps looking further back.
     */
    private int indexOfTab(ArrayList<DayTab> tabs, ProfileMode mode) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).mode == mode) {
                return i;
            }
        }
        return -1;
    }

    // a true result hides the POI area in bindPoi()
    private boolean shouldShowGym() {
        // Returns true, hiding the area, when the profile does not opt in or has no POI id. With
        // health sync on, the cached project is compared with a fixed project id and a mismatch
        // hides the area. Without health sync, a cleared flag05 shows the area before any project
        // check.
        if (userProfile.show_gym_in_profile && !EmptyChecks.isEmptyString(userProfile.cachedProfile.poiId)) {
            boolean sameProject;
            if (BaseApp.isHealthSyncEnabled()) {
                sameProject = Equality.equalStrings(userProfile.cachedProfile.getProject(), "prj::80555e54-d9db-4e81-a62c-e5cd85687675");
            } else {
                if (!BooleanConstants.flag05) {
                    return false;
                }
                if (!EmptyChecks.isEmptyString(userProfile.details.poiType) && Equality.equalStrings(userProfile.details.poiType, "")) {
                    return false;
                }
                sameProject = Equality.equalStrings(userProfile.cachedProfile.getProject(), "");
            }
            return !sameProject;
        }
        return true;
    }

    /**
     * Click handlers bound in bindViews. Each one only forwards to an open or show method.
     */
    private void onAvatarClick(View view) {
        openAvatar();
    }

    private void onPhotosClick(View view) {
        openPoi();
    }

    private void onVideosClick(View view) {
        openVideos();
    }

    private void onFollowersClick(View view) {
        openFollowers();
    }

    private void onFollowingClick(View view) {
        openFollowing();
    }

    private void onMyProfileClick(View view) {
        showMyFeedTab();
    }

    /**
     * The edit button asks the listener to select a POI, while tapping the POI area itself
     * (onPoiClick) opens gym details.
     */
    private void onEditPoiClick(View view) {
        showMyFeed();
    }

    private void onPoiClick(View view) {
        openEditPoi();
    }

    private void onTrainTogetherClick(View view) {
        openTrainTogether();
    }

    private void openAvatar() {
        this.listener.onAvatarClick();
    }

    private void showMyFeed() {

        this.listener.selectPoi(feedEnabled);
    }

    private void openFollowers() {
        this.listener.openFollowers();
    }

    private void openFollowing() {
        this.listener.openFollowing();
    }

    private void openPoi() {
        this.listener.openPhotos();
    }

    private void openEditPoi() {
        this.listener.openGymDetails(feedEnabled);
    }

    private void markFitPointsShown() {
        this.fitPointsShown = true;
    }

    /**
     * Acts only on the own profile with a non-null listener.
     */
    private void openTrainTogether() {
        if (listener != null && isMyProfile) {
            listener.openTrainers();
        }
    }

    private void openVideos() {
        this.listener.openVideos();
    }

    /**
     * removeModes is called first, so it runs even when needsRefresh is already true; its result
     * is ORed into the flag.
     */
    private void refreshNeedsUpdate() {
        needsRefresh = pagerAdapter.removeModes(modes) || needsRefresh;
    }

    private void setNameText() {
        if (nameText != null) nameText.setText(userProfile.username);
    }

    /**
     * Builds the initial tabs into a fresh list, so buildTabs takes its first-build path, and then
     * creates the adapter from that list.
     */
    private void initPager(BaseProfileActivity.ProfileActionListener l, HomeStreamAdapter.StreamListener streamListener, ArrayList<View> views) {
        ArrayList<DayTab> tabs = new ArrayList<>();
        loadTabs(tabs);
        createPagerAdapter(activity, tabs, l, streamListener, views);
        // buildTabs yields at most ten tabs, so a limit of 20 keeps every page alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(20);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayoutAuto.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutAuto.Tab tab) {
                // The page at the tab's position may be absent. In that case mode keeps its old
                // value, but the page is still selected and the listener is still told.
                BaseFeedFragment page = getAdapterOf(ProfileView.this).getPage(tab.getPosition());
                if (page != null) {
                    setModeOf(ProfileView.this, page.mode);
                }
                getAdapterOf(ProfileView.this).selectPage(tab.getPosition());
                getListenerOf(ProfileView.this).onModeChanged(getModeOf(ProfileView.this));
            }

            @Override
            public void onTabUnselected(TabLayoutAuto.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayoutAuto.Tab tab) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The label is only ever hidden, never shown again. This is enough because isMyProfile is
     * fixed for each instance.
     */
    private void bindHeaderImages() {
        glideUtils.loadAvatar(activity, userProfile.avatarUrl, avatar);
        if (!isMyProfile) {
            profileLabel.setVisibility(View.GONE);
        }

        // 2 dp converted to pixels is used for all four outline insets, and six times that (12 dp)
        // for the following argument.
        int pintW = AppUtils.dpToPixelsFromContext(activity, 2);
        ViewOutlineHelper.applyOutline(avatar, pintW, pintW, pintW, pintW, pintW * 6, 0.3F);
    }

    private void showDivider() {
        this.divTop.setVisibility(View.VISIBLE);
    }

    /**
     * These static accessors let the anonymous tab listener in initPager read and write private
     * state.
     */
    static StreamActions getListenerOf(ProfileView profileView) {
        return profileView.listener;
    }

    static ProfileMode getModeOf(ProfileView profileView) {
        return profileView.mode;
    }

    private void applyTabTheme() {
        // A themed style supplies the text, background and primary colours. Otherwise the app's
        // primary colour resource is used.
        if (settings.isThemed()) {

            ViewTints.setTextAndBackground(settings.getPrimaryColor(), settings.getSecondaryColor());
            settings.applyPrimaryTint(poiTitleIcon, tabLayout, fitPointsIcon);
            primaryColor = settings.getPrimaryColor();

            ColorStateList tint = settings.getBackgroundColor();
            // The tint is applied to both text and stroke. The cast requires the my_profile view
            // to be a MaterialButton.
            myProfilebutton.setTextColor(tint);
            ((MaterialButton) myProfilebutton).setStrokeColor(tint);
        } else {
            primaryColor = androidx.core.content.ContextCompat.getColor(activity, de.aiFitness.R.color.primary);
        }

        // Draws the primary-coloured dot beneath the verified check, so the badge follows the
        // theme.
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                ViewTints.getTintedDrawableById(de.aiFitness.R.drawable.ic_dot, activity, primaryColor),
                AppCompatResources.getDrawable(activity, de.aiFitness.R.drawable.ic_check_verified),
        });
        approvedIcon.setImageDrawable(layerDrawable);
        ratingBar.setProgressTintList(ColorStateList.valueOf(primaryColor));
    }

    static BaseTabAdapter getAdapterOf(ProfileView profileView) {
        return profileView.pagerAdapter;
    }

    static void setModeOf(ProfileView profileView, ProfileMode mode) {
        profileView.mode = mode;
    }

    /**
     * Skipped when there is no profile. It redraws the POI area, the fitpoints and the approval
     * badge.
     */
    private void refreshHeader() {
        if (userProfile == null) return;
        bindPoi();
        updateFitPoints();
        updateApproved();
    }

    private void addMode(ProfileMode mode, boolean on) {
        if (on) {
            modes.add(mode);
        }
    }

    /**
     * Two paths, chosen by tabs. A non-null list means the first build, which fills that list.
     * Null means a rebuild against the live adapter, and that is skipped entirely while no adapter
     * exists. Both paths first rebuild modes in allowed order, then walk the same order through
     * addTab. Example: for an own non-pro profile without appointments, modes are FEED, PROFILE,
     * SAVED, NUTRITION, WORKOUT, and the tabs grow in that order.
     */
    private void buildTabs(ArrayList<DayTab> tabs, boolean enableAppointment) {
        boolean needsAction = tabs == null;
        if (!needsAction || pagerAdapter != null) {
            // Reset so that only changes made in this pass trigger a notify.
            needsRefresh = false;
            boolean showPro = userProfile.isPro;
            // The services tab needs pro status plus loaded profile data with services.
            // profileData is always null at the first build, because the constructor cannot
            // receive it.
            boolean showServices = showPro && profileData != null && profileData.getServices() != null;

            // create modes based on which tabs are visible and in sorted order
            modes = new ArrayList<>();

            // The own profile leads with posts; other profiles lead with the profile tab.
            if (isMyProfile) {
                addMode(ProfileMode.MODE_FEED, true);
                addMode(ProfileMode.MODE_PRO_INFO, showPro);
                addMode(ProfileMode.MODE_PROFILE, true);
            } else {
                addMode(ProfileMode.MODE_PROFILE, true);
                addMode(ProfileMode.MODE_PRO_INFO, showPro);
                addMode(ProfileMode.MODE_FEED, true);
            }
            addMode(ProfileMode.MODE_SAVED, isMyProfile);
            addMode(ProfileMode.MODE_NUTRITION, true);
            addMode(ProfileMode.MODE_WORKOUT, true);
            addMode(ProfileMode.MODE_COURSES, showPro);
            addMode(ProfileMode.MODE_SERVICES, showServices);
            addMode(ProfileMode.MODE_APPOINTMENTS, enableAppointment);
            addMode(ProfileMode.MODE_RATINGS, showPro);

            // iterate through each mode
            if (isMyProfile) {
                addTab(ProfileMode.MODE_FEED, true, tabs, de.aiFitness.R.string.posts);
                addTab(ProfileMode.MODE_PRO_INFO, showPro, tabs, de.aiFitness.R.string.infos);
                addTab(ProfileMode.MODE_PROFILE, true, tabs, de.aiFitness.R.string.profile);
            } else {
                addTab(ProfileMode.MODE_PROFILE, true, tabs, de.aiFitness.R.string.profile);
                addTab(ProfileMode.MODE_PRO_INFO, showPro, tabs, de.aiFitness.R.string.infos);
                addTab(ProfileMode.MODE_FEED, true, tabs, de.aiFitness.R.string.posts);
            }
            addTab(ProfileMode.MODE_SAVED, isMyProfile, tabs, de.aiFitness.R.string.saved_posts);
            addTab(ProfileMode.MODE_NUTRITION, true, tabs, de.aiFitness.R.string.nutrition);
            addTab(ProfileMode.MODE_WORKOUT, true, tabs, de.aiFitness.R.string.workout);
            addTab(ProfileMode.MODE_COURSES, showPro, tabs, de.aiFitness.R.string.course_schedule_gym);
            addTab(ProfileMode.MODE_SERVICES, showServices, tabs, de.aiFitness.R.string.services);
            addTab(ProfileMode.MODE_APPOINTMENTS, enableAppointment, tabs, de.aiFitness.R.string.appointments);
            addTab(ProfileMode.MODE_RATINGS, showPro, tabs, de.aiFitness.R.string.ratings);

            // Silent adapter changes are collected and announced once here.
            if (needsAction) {
                refreshNeedsUpdate();
                if (needsRefresh) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * position is passed to activity.getString, so it is the string resource of the tab title. For
     * an allowed mode, an existing page is refreshed. Otherwise a new tab goes right after the
     * nearest earlier mode in modes that already has a tab, or is appended when none does.
     * Example: with modes FEED, PROFILE and tabs [FEED], PROFILE has xpos 1, FEED is found at
     * index 0, and PROFILE is inserted at 1.
     */
    private void addTab(ProfileMode mode, boolean on, ArrayList<DayTab> tabs, int position) {
        int xpos = modes.indexOf(mode);
        if (xpos >= 0) {
            boolean needsAction = tabs == null;
            if (on) {
                // A first build has no pages yet, so every allowed mode gets a new tab.
                BaseFeedFragment page = needsAction ? pagerAdapter.findPage(mode) : null;
                if (page != null) {
                    page.onRefresh();
                } else {
                    // Walks back from the immediate predecessor. An xpos of 0 skips the loop and
                    // appends.
                    for (int i = xpos; i > 0; i--) {
                        ProfileMode nextMode = modes.get(i - 1);
                        int add = needsAction ? pagerAdapter.indexOfMode(nextMode) : indexOfTab(tabs, nextMode);
                        if (add >= 0) {
                            if (needsAction) {
                                pagerAdapter.insertPageSilently(add + 1, new DayTab(activity.getString(position), mode));
                                needsRefresh = true;
                            } else {
                                tabs.add(add + 1, new DayTab(activity.getString(position), mode));
                            }
                            // Returning here skips the append below.
                            return;
                        }
                    }
                    if (needsAction) {
                        pagerAdapter.addPageSilently(new DayTab(activity.getString(position), mode));
                        needsRefresh = true;
                    } else {
                        tabs.add(new DayTab(activity.getString(position), mode));
                    }
                }
            } else { // attempt to remove
                modes.remove(xpos);
                if (needsAction && pagerAdapter.removePage(mode)) {
                    needsRefresh = true;
                }
            }
        }
    }

    private void updateRating() {
        if (!userProfile.isPro) {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            ratingBar.setVisibility(View.INVISIBLE);
            return;
        }
        ratingBar.setVisibility(View.VISIBLE);
        ratingBar.setRating(userProfile.cachedProfile.rating);
    }

    /**
     * Views are looked up in the activity's whole window, so these ids must exist in the activity
     * layout. A missing one fails at the listener calls or at later use.
     */
    private void bindViews(View root) {
        headerRoot = root.findViewById(de.aiFitness.R.id.header_root);
        avatar = root.findViewById(de.aiFitness.R.id.avatar);
        poiArea = root.findViewById(de.aiFitness.R.id.poi);
        poiTitle = root.findViewById(de.aiFitness.R.id.poi_title);
        poiAddress = root.findViewById(de.aiFitness.R.id.poi_address);
        poiImage = root.findViewById(de.aiFitness.R.id.poi_image);
        nameText = root.findViewById(de.aiFitness.R.id.name);
        followingCount = root.findViewById(de.aiFitness.R.id.following);
        followersCount = root.findViewById(de.aiFitness.R.id.followers);
        photosCount = root.findViewById(de.aiFitness.R.id.photos);
        videosCount = root.findViewById(de.aiFitness.R.id.videos);
        tabLayout = root.findViewById(de.aiFitness.R.id.albums_header);
        myProfilebutton = root.findViewById(de.aiFitness.R.id.my_profile);
        editPoiButton = root.findViewById(de.aiFitness.R.id.edit_poi);
        content = root.findViewById(de.aiFitness.R.id.content);
        View followingArea = root.findViewById(de.aiFitness.R.id.followingArea);
        View followersArea = root.findViewById(de.aiFitness.R.id.followersArea);
        View photosArea = root.findViewById(de.aiFitness.R.id.photosArea);
        View videosArea = root.findViewById(de.aiFitness.R.id.videosArea);

        avatar.setOnClickListener(this::onAvatarClick);
        photosArea.setOnClickListener(this::onPhotosClick);
        videosArea.setOnClickListener(this::onVideosClick);
        followersArea.setOnClickListener(this::onFollowersClick);
        followingArea.setOnClickListener(this::onFollowingClick);
        myProfilebutton.setOnClickListener(this::onMyProfileClick);
        editPoiButton.setOnClickListener(this::onEditPoiClick);
        poiArea.setOnClickListener(this::onPoiClick);

        profileLabel = root.findViewById(de.aiFitness.R.id.profile_label);
        fitPointsIcon = root.findViewById(de.aiFitness.R.id.fitness_points_icon);
        fitPoints = root.findViewById(de.aiFitness.R.id.fitness_points);
        poiTitleIcon = root.findViewById(de.aiFitness.R.id.poi_title_icon);
        ratingBar = root.findViewById(de.aiFitness.R.id.rating);
        approvedIcon = root.findViewById(de.aiFitness.R.id.approved);
        divTop = root.findViewById(de.aiFitness.R.id.div_top);

        View train2getherArea = root.findViewById(de.aiFitness.R.id.train2getherArea);
        trainTogetherCount = root.findViewById(de.aiFitness.R.id.train2gether);
        SizeAwareTextView trainTogether = root.findViewById(de.aiFitness.R.id.train2gether_title);

        // The train-together row is hidden on other profiles and is clickable only on the own
        // profile.
        if (!isMyProfile) {
            trainTogetherCount.setVisibility(View.GONE);
            trainTogether.setVisibility(View.GONE);
            train2getherArea.setVisibility(View.GONE);
        } else {
            train2getherArea.setOnClickListener(this::onTrainTogetherClick);
        }
    }

    private void loadTabs(ArrayList<DayTab> tabs) {
        if (isMyProfile) {
            buildTabs(tabs, session.getFeatures().enableAppointment());
        } else {
            buildTabs(tabs, false);
        }
    }

    /**
     * Runs only from the constructor, so profileData is null here. Later profile changes reach the
     * adapter through pagerAdapter.updateProfile.
     */
    private void createPagerAdapter(Context context, ArrayList<DayTab> tabs, BaseProfileActivity.ProfileActionListener l, HomeStreamAdapter.StreamListener streamListener, ArrayList<View> tabHolders) {
        pagerAdapter = new ProfileTabAdapter(context, tabs, userId, userProfile, isMyProfile, profileData, listener, l, streamListener, this, tabHolders, container, imageLoader);
    }

    private void bindPoi() {
        // shouldShowGym returns false only for a non-empty POI id, so the else-if holds whenever
        // it is reached.
        if (shouldShowGym()) {
            poiArea.setVisibility(View.GONE);
        } else if (!EmptyChecks.isEmptyString(userProfile.cachedProfile.poiId)) {
            poiArea.setVisibility(View.VISIBLE);

            if (!isMyProfile) {
                editPoiButton.setVisibility(View.GONE);
            }

            Glide.with(activity).load(userProfile.cachedProfile.imageUrl).into(poiImage);
            poiTitle.setText(userProfile.cachedProfile.title);
            poiAddress.setText(userProfile.cachedProfile.street);
        }
    }

    private void updateApproved() {
        // With no profile data, the badge keeps whatever visibility it had.
        if (profileData == null) return;
        setApprovedVisible(profileData.is_approved_professional);
    }

    public ProfileMode getMode() {
        return mode;
    }

    /**
     * Reuses one controller. On later calls it only copies the current feed filter into it.
     */
    public void showPicker(boolean reload, boolean exteranl) {
        if (picker == null) {
            picker = new ProfileFeedController(activity, this, userProfile.profileId, userProfile.feedFilter);
        } else {
            picker.feedFilter = userProfile.feedFilter;
        }
        picker.show(reload, exteranl, 1);
    }

    /**
     * Refreshes the standalone feed first, then lets the adapter's pages handle the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (feedFragment != null) {
            feedFragment.refreshFeed();
        }
        pagerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tries to drop the pager page for the current mode. If none was removed, the standalone feed
     * is released and cleared instead. Returns whether the adapter removed a page.
     */
    public boolean dismissMyFeed() {
        boolean removed = pagerAdapter.removePage(mode);

        if (!removed && feedFragment != null) {
            feedFragment.releaseView();
            feedFragment = null;
        }

        return removed;
    }

    public void showMyFeedTab() {
        // Followers are requested for any profile, but the own-feed view opens only for the own
        // profile.
        listener.loadFollowers();

        if (isMyProfile) showMode(ProfileMode.MODE_MY_FEED);
    }

    public void refreshTabs() {
        pagerAdapter.refreshFeedPage();
    }

    /**
     * Called by feed pages. It drops the mode from modes, so later addTab or addTabAt calls ignore
     * it, then hides the mode's page.
     */
    @Override
    public void onModeChanged(ProfileMode mode) {
        int xpos = modes.indexOf(mode);
        if (xpos >= 0) {
            modes.remove(xpos);
        }
        pagerAdapter.hidePage(mode);
    }

    public boolean handleBack() {
        // In the own-feed mode, back refreshes the standalone feed and is consumed. Otherwise the
        // adapter decides for the current mode.
        if (mode == ProfileMode.MODE_MY_FEED && feedFragment != null) {
            feedFragment.onRefresh();
            return true;
        }
        return pagerAdapter.handlePageBack(mode);
    }

    /**
     * The player and picker are nulled, so a second call skips them. The card helper release and
     * adapter pause repeat on every call.
     */
    public void release() {
        if(cardHelper!=null) cardHelper.release();
        if (pagerAdapter != null) pagerAdapter.onPause();
        if (imageLoader != null) {
            imageLoader.release();
            imageLoader = null;
        }
        if (picker != null) {
            picker.release();
            picker = null;
        }
    }

    public void setHeaderVisibility(int visibility) {
        headerRoot.setVisibility(visibility);
        tabLayout.setVisibility(visibility);
        viewPager.setVisibility(visibility);
    }

    /**
     * Only MY_FEED and FEED change views; other modes just set the field. For MY_FEED, the header
     * and tabs are hidden and a new compact feed borrows its header wiring from pager page 0,
     * which must exist.
     */
    public void showMode(ProfileMode mode) {
        this.mode = mode;
        if (mode == ProfileMode.MODE_MY_FEED) {
            headerRoot.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else if (mode == ProfileMode.MODE_FEED) {
            headerRoot.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            pagerAdapter.ensurePage(this.mode);
            // Jumps to the first page without animation.
            viewPager.setCurrentItem(0, false);
        }
        if (mode == ProfileMode.MODE_MY_FEED) {
            feedFragment = new ProfileFeedFragment();
            feedFragment.mode = mode;
            BaseFeedFragment initial = pagerAdapter.getPage(0);

            // Both fields take the same user id.
            feedFragment.userType = feedFragment.profileUserId = userId;
            feedFragment.userProfile = userProfile;
            feedFragment.profile = profileData;
            feedFragment.useCompactFeed = true;
            feedFragment.headerInfo = initial.headerInfo;
            feedFragment.sectionListener = initial.sectionListener;
            feedFragment.headerAdapter = initial.headerAdapter;
            feedFragment.modeListener = initial.modeListener;

            if(content.getVisibility()==View.GONE) content.setVisibility(View.VISIBLE);

            feedFragment.attachPage(activity, content, imageLoader);
        }
    }

    public void setProfileData(Profile profileData) {
        this.profileData = profileData;
    }

    public void setPendingMode(ProfileMode pendingMode) {
        this.pendingMode = pendingMode;
    }

    public void updateCounters() {
        photosCount.setText(String.valueOf(userProfile.photosCount));
        videosCount.setText(String.valueOf(userProfile.videosCount));
        trainTogetherCount.setText(String.valueOf(userProfile.trainTogetherCount));
    }

    /**
     * Uses the same placement as addTab, but with the adapter's announced insert and add calls
     * carrying the result guard. An existing page receives the guard as initial data instead. A
     * mode missing from modes is ignored.
     */
    public void addTabAt(ProfileMode mode, int position, ResultGuard resultGuard) {
        int xpos = modes.indexOf(mode);
        if (xpos >= 0) {
            BaseFeedFragment page = pagerAdapter.findPage(mode);
            if (page == null) {
                int i = xpos;
                for (; i > 0; i--) {
                    ProfileMode nextMode = modes.get(i - 1);
                    int add = pagerAdapter.indexOfMode(nextMode);
                    if (add >= 0) {
                        pagerAdapter.insertPage(add + 1, new DayTab(activity.getString(position), mode), resultGuard);
                        break;
                    }
                }
                // i reaches 0 only when no earlier mode has a page; a break leaves it at 1 or
                // more.
                if (i <= 0) {
                    pagerAdapter.addPage(new DayTab(activity.getString(position), mode), resultGuard);
                }
            } else {
                page.setInitialData(resultGuard);
            }
            // An index above 0 is required, so a pending tab that lands first does not trigger a
            // restore.
            if (mode.equals(pendingMode) && pagerAdapter.indexOfMode(pendingMode) > 0) {
                listener.restorePendingTab();
            }
        }
    }

    public void notifyDataChanged() {
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the whole header from userProfile. On other profiles the button reads unfollow when
     * BaseProfileActivity.hasFollower reports userId for this profile, and follow otherwise.
     */
    public void refresh() {
        refreshHeader();
        updateRating();
        setNameText();
        bindHeaderImages();

        if (!isMyProfile) {
            if (BaseProfileActivity.hasFollower(userProfile, userId)) {
                myProfilebutton.setText(de.aiFitness.R.string.unfollow);
            } else {
                myProfilebutton.setText(de.aiFitness.R.string.follow);
            }
        } else myProfilebutton.setText(de.aiFitness.R.string.my_profile);

        followersCount.setText(String.valueOf(userProfile.followersCount));
        followingCount.setText(String.valueOf(userProfile.followsCount));
        updateCounters();
        trainTogetherCount.setText(String.valueOf(userProfile.trainTogetherCount));
    }

    public void showActivity(UserActivity activity, WOYM woym) {
        // Workout and nutrition updates go to the adapter, and the own-feed mode adds the entry to
        // the standalone feed. Other modes ignore the call.
        if (mode == ProfileMode.MODE_WORKOUT || mode == ProfileMode.MODE_NUTRITION) {
            pagerAdapter.updateUserActivity(mode, activity, woym);
        } else if (mode == ProfileMode.MODE_MY_FEED && feedFragment != null) {
            feedFragment.addWoymToFeed(activity, woym);
        }
    }

    /**
     * Null is ignored. A switch from non-pro to pro opens the picker once, because the check runs
     * before proInfoEnabled is updated: false then true shows it, and a second pro update does
     * not. The adapter then gets the new profile, the header is redrawn and the tabs are rebuilt.
     */
    public void updateProfile(UserProfile userProfile, boolean enableAppointments) {
        if (userProfile == null) return;

        this.userProfile = userProfile;
        if (this.userProfile.isPro && !proInfoEnabled) {
            refreshWithPicker();
        }
        proInfoEnabled = this.userProfile.isPro;
        if (pagerAdapter != null) {
            pagerAdapter.updateProfile(this.userProfile, profileData);
        }
        markFitPointsShown();
        refresh();
        buildTabsWith(enableAppointments);
    }

    public void refreshWithPicker() {
        showPicker(false, true);
    }

    public void setHours(Hours hours) {
        pagerAdapter.setHours(hours);
    }

    public void showStreamItem(StreamItem item, ProfileMode mode) {
        if (pagerAdapter != null) {
            pagerAdapter.setStreamItem(item, mode);
        }
    }

    /**
     * The points show when the own profile has the fitpoint feature or the profile enables
     * fitpoints. The text is the number in bold primary colour above the localized score label.
     * The divider appears whenever fitPointsShown is set, even if the points stay hidden.
     */
    public void updateFitPoints() {
        if (!fitPointsShown) {
            fitPointsIcon.setVisibility(View.GONE);
            fitPoints.setVisibility(View.GONE);
        } else {
            if ((isMyProfile && session.getFeatures().enableFitpoint()) || userProfile.fitPointsEnabled) {
                fitPointsIcon.setVisibility(View.VISIBLE);
                fitPoints.setVisibility(View.VISIBLE);

                SpannableStringBuilder text = TextHelper.formatLocale("%s\n%s",
                        TextHelper.spanWhole(userProfile.cachedProfile.fitpointNumber + "", new ForegroundColorSpan(primaryColor), new StyleSpan(Typeface.BOLD)),
                        activity.getText(de.aiFitness.R.string.score)
                );
                fitPoints.setText(text);
            } else {
                fitPointsIcon.setVisibility(View.GONE);
                fitPoints.setVisibility(View.GONE);
            }
            showDivider();
        }
    }

    public void buildTabsWith(boolean enableAppointments) {
        // Null tabs select buildTabs' rebuild path, which does nothing until the adapter exists.
        buildTabs(null, enableAppointments);
    }

    public void setApprovedVisible(boolean visible) {
        // GONE removes the badge from the layout entirely.
        if (visible) {
            approvedIcon.setVisibility(View.VISIBLE);
        } else {
            approvedIcon.setVisibility(View.GONE);
        }
    }

    public int indexOfMode(ProfileMode mode) {
        return pagerAdapter.indexOfMode(mode);
    }
}
