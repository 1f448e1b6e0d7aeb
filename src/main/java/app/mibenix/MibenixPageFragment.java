/*
 * Shows one photo challenge: its header texts and image, a horizontal photo strip with Newest and
 * Best tabs, participant avatars and a total photo count. onCreate reads the challenge or its id
 * from the arguments and builds imageConfig. onViewCreated then sets up tabs and lists, and
 * refreshPhotos either restores the pages cached for the selected tab or requests page 1. Jobs run
 * under requestId, and their answers come back through main-thread EventBus subscribers that drop
 * events for other requests. Uploads are tied to instanceId, and the photo list is shared with the
 * detail screen through store under requestId.
 */
package app.mibenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.activity.AttendsListJob;
import de.lorletec.core.jobs.event.GetMibenixEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.FragmentMibenixPageBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.flavors.adapters.PhotomisssionDetailPicturesAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.woym.ChallengeType;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.view.viewpager2.TabSelectedListener;

import app.analytics.AnalyticsTracker;
import app.analytics.ScreenEvent;
import app.callback.UserSettings2;
import app.country.ThemeManager;
import app.jobcache.JobStore;
import app.main.MainActivityBase;
import app.media3.FeedActionType;
import app.nav.PreferenceStore;
import app.pagination.TabPagerAdapter;
import app.payload.SortOption;
import app.request4.MibenixListRequest;
import app.paging.EndlessScrollListener;
import app.paging.RecyclerAdapterHelper;
import app.feed.EventDateUtils;
import app.feed.ImageUtils;
import app.feed.ImageUrls;
import app.feed.PrettyTimeFormatter;
import app.util2.AppUtils;
import app.util2.BundleUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;
import useractivity.request.ActivityRequest;
import useractivity.request.IntegerRequest;
import content.ContentType;
import content.ItemType;
import layout.Box;
import layout.Dimensions;
import search.DayTab;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class MibenixPageFragment extends BaseBindingFragment<FragmentMibenixPageBinding> {

    /**
     * Values go into fields, not arguments, so hasArguments stays false and the card keeps its
     * look. A non-null mibenix also overrides isOpen in onCreate with mibenix.isOpen().
     */
    public static MibenixPageFragment newInstance(Mibenix mibenix, boolean isOpen) {
        MibenixPageFragment fragment = new MibenixPageFragment();
        fragment.isOpen = isOpen;
        fragment.mibenix = mibenix;
        return fragment;
    }

    public MibenixPageFragment() {}

    @Override
    public String getScreenName() {
        return "Photochallenge detail";
    }

    /**
     * Injected dependencies, which MibenixFieldSetter can also write because they are
     * package-private.
     */
    @Inject
    PreferenceStore prefs;
    @Inject
    ThemeManager configuration;
    @Inject
    PrettyTimeFormatter prettyTime;
    @Inject
    JobStore store;
    @Inject
    UserSettings2 userSession;

    /**
     * Decides in bindMibenix whether the participate buttons are enabled.
     */
    public boolean isOpen;


    private TabLayout tabLayout;

    private TextView titleView;
    private TextView dateView;
    private TextView descriptionView;
    private TextView prizeView;
    private View participateButton;
    private View participateButton2;
    private View viewAllButton;
    private RecyclerView participantsView;
    private RecyclerView photosView;
    private TextView totalPhotosView;

    /**
     * False means the Newest tab (position 0) and true means Best. It picks the sort order, the
     * page cache and the hasMore flag used.
     */
    protected boolean rankedByRate;

    private PhotomisssionDetailPicturesAdapter picturesAdapter;
    private RecyclerAdapterHelper<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> photosList;

    private AvatarListAdapter avatarsAdapter;
    private RecyclerAdapterHelper<AvatarListAdapter.AvatarItem, RecyclerAdapterHelper.BaseViewHolder> avatarsList;

    public Mibenix mibenix;
    private String mibenixId;
    public boolean hasArguments;

    /**
     * Per-tab caches of loaded photos, null until that tab receives its first non-empty page.
     */
    private ArrayList<StreamItem> newestPhotos, bestPhotos;

    private ArrayList<AvatarListAdapter.AvatarItem> pageList;

    /**
     * Highest page cached for each tab. A value of 0 means nothing is cached, so refreshPhotos
     * requests page 1.
     */
    private int newestMaxPage;
    private int bestMaxPage;
    private Box imageConfig;

    /**
     * Random for each fragment object. The upload dialog is created with it, and
     * onCreateActivityEvent filters on it.
     */
    protected String instanceId = UUID.randomUUID().toString();

    /**
     * The last photo request built by loadPhotos. It is reused when opening the detail and
     * all-photos screens.
     */
    private GetPhotomissionsJob.PhotomissionsJobParams photosRequest;
    /**
     * List handed to the detail screen. When it is null, a click rebuilds it from the adapter.
     */
    private List<StreamItem> items;

    /**
     * Both flags start true so that the first load of either tab is allowed.
     */
    private boolean newestHasMore = true;
    private boolean bestHasMore = true;

    private int totalPhotoCount;

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Every view except the binding's card and image is looked up by id. The clickable ones
        // get a listener only when the layout contains them.
        binding = FragmentMibenixPageBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        View voteForMe = root.findViewById(R.id.vote_for_me);
        if (voteForMe != null) {
            voteForMe.setOnClickListener(this::onVoteForMeClick);
        }

        tabLayout = root.findViewById(R.id.tabs);
        titleView = root.findViewById(R.id.title);
        dateView = root.findViewById(R.id.date);
        descriptionView = root.findViewById(R.id.description);
        prizeView = root.findViewById(R.id.prize);
        participantsView = root.findViewById(R.id.participants);
        photosView = root.findViewById(R.id.photos);
        totalPhotosView = root.findViewById(R.id.total_photos);

        participateButton = root.findViewById(R.id.participate);
        if (participateButton != null) {
            participateButton.setOnClickListener(this::onParticipateClick);
        }

        participateButton2 = root.findViewById(R.id.participate2);
        if (participateButton2 != null) {
            participateButton2.setOnClickListener(this::onParticipate2Click);
        }

        viewAllButton = root.findViewById(R.id.view_all);
        if (viewAllButton != null) {
            viewAllButton.setOnClickListener(this::onViewAllClick);
        }

        View seeAll = root.findViewById(R.id.see_all);
        if (seeAll != null) {
            seeAll.setOnClickListener(this::onSeeAllClick);
        }
    }

    private void onVoteForMeClick(View v) {
        shareChallenge();
    }

    private void onParticipateClick(View v) {
        showUploadDialog();
    }

    private void onParticipate2Click(View v) {
        showUploadDialog();
    }

    private void onViewAllClick(View v) {
        openParticipants();
    }

    private void onSeeAllClick(View v) {
        openPhotos();
    }

    private void onPhotoItemClick(StreamItem model, int position, View view, RecyclerView.ViewHolder holder) {
        // The detail screen may keep paging only while the tab in view still has more pages.
        photosRequest.persistent = rankedByRate ? bestHasMore : newestHasMore;

        // The builder is always given a list: the photos shown, when nothing has been read back
        // from the store since the list last changed.
        if (items == null) {
            items = new ArrayList<>(picturesAdapter.getItems2());
        }

        // requestId and store give the detail screen the key under which it stores the list that
        // onActivityResult reads back.
        new WOYMDetailActivity.Builder(this)
                .withMode(ChallengeType.photomissions).withSharedKeyJob(requestId, store, items, photosRequest)
                .withCurrentId(model.id)
                .withLoadComments()
                .withTitle(titleView.getText().toString())
                .withSubTitle(getString(R.string.competitions))
                .start();
    }

    protected void setupTabs() {
        // Two tabs: index 0 is Newest and index 1 is Best, matching the rankedByRate test in the
        // listener.
        ArrayList<DayTab> fakeSource = new ArrayList<>(2);
        fakeSource.add(new DayTab(getString(R.string.newest)));
        fakeSource.add(new DayTab(getString(R.string.best)));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fakeSource);
        // The pager is never added to the layout. It exists only so setupWithViewPager creates the
        // two tab titles.
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 counts as Best. refreshPhotos then shows that tab's
                // cache or loads its page 1.
                rankedByRate = tab.getPosition() != 0;
                refreshPhotos();
            }
        });

        // Brings the tab selection in line with the current rankedByRate.
        if (rankedByRate) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
    }

    private void loadPhotos(int newPage) {
        // updatePage decides whether this page may be loaded. When it returns false, no request is
        // made and items is kept.
        if (!photosList.updatePage(newPage)) {
            return;
        }

        // The list is about to change, so the next click must rebuild items from the adapter.
        items = null;

        // Sorts by rate count descending on Best and by creation time descending on Newest. The
        // challenge is passed as the tag.
        photosRequest = (GetPhotomissionsJob.PhotomissionsJobParams) GetPhotomissionsJob.newParams(requestId)
                .enablePhotochallenge()
                .setGroupId((rankedByRate ? SortOption.RATE_COUNT_DESC : SortOption.CREATED_DESC).getSort())
                .setTag(mibenixId)
                .setUploadListener(imageConfig)
                .setProvider("activity_type,has_video," + Cloudinary.toSelect("media.photo", "media.video", "owner.media.thumb")
                        + ",owner.user,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count")
                .setPage(newPage)
                // The result carries the tab it was asked for, so a switch meanwhile can tell it.
                .setExtraValue(rankedByRate);
        // The answer arrives in onGetPhotomissionsEvent.
        runJob(photosRequest.createJob());
    }

    private void loadMibenixEvent() {
        // The answer arrives in onGetEventListEvent.
        runJob(GetMibenixEventListJob.newParams(requestId)
                .setTag(mibenixId)
                .setRequestParams(RequestParams.photomissions(userSession))
                .createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventListEvent(MibenixListRequest e) {
        if (isForeignEvent(e, requestId)) {
            return;
        }

        if (!EmptyChecks.isEmptyCollection(e.value2)) {
            // Only the first entry is used, and it replaces both mibenix and isOpen before
            // the views are bound again.
            mibenix = e.value2.get(0);
            isOpen = mibenix.isOpen();
            bindMibenix();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionsEvent(GetPhotomissionsJob.PhotomissionsTask e) {
        if (isForeignEvent(e, requestId)) {
            return;
        }

        // statusCode serves as the page number here, so this branch runs only for page 1. For
        // example, a first page of 20 or more photos asks AttendsListJob for the real total, while
        // a first page of 7 sets the count to 7.
        if (e.statusCode == 1) {
            if (e.value2 != null) {
                if (e.value2.photochallenges.size() >= 20) {
                    // fetch the total count from the api
                    runJob(new AttendsListJob(ContentType.EVENT, ItemType.ATTENDS, mibenixId, requestId));
                } else {
                    // set the number of photos to the actual list size
                    // in this case we don't need to call additionally the api
                    totalPhotoCount = e.value2.photochallenges.size();
                    updateTotalCount();
                }
            } else {
                totalPhotoCount = 0;
                updateTotalCount();
            }
        }

        // A null page has no photos, so only the count handling above applies.
        if (e.value2 == null) {
            return;
        }

        // A page of the other tab, asked for before a tab switch, is neither shown nor cached; it
        // only ends the loading state.
        if (!Boolean.valueOf(rankedByRate).equals(e.data)) {
            photosList.setLoadMoreEnabled(false);
            return;
        }

        // Passes the page number along. The layout is rechecked only on page 1.
        photosList.setNewData(e.value2.photochallenges, e.statusCode);
        if (e.statusCode == 1) {
            updateLayoutManager();
        }

        // Adds this page's avatars before addPhotoPage snapshots the avatar list.
        avatarsAdapter.addActivities(e.value2.activities);
        addPhotoPage(e, e.value2.photochallenges);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountEvent(IntegerRequest e) {
        if (isForeignEvent(e, requestId)) {
            return;
        }

        // The server total replaces the count taken from the first page.
        totalPhotoCount = e.value2;
        updateTotalCount();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 243 reads back the list that the detail screen stored under requestId, so a
        // later click hands it the list it already has.
        if (requestCode == 243) {
            // takeValue reads the stored list; anything that is not an ArrayList leaves items as
            // it was.
            Object stored = store.takeValue(requestId);
            if (stored instanceof ArrayList) {
                items = (List<StreamItem>)stored;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest e) {
        // Filtered by instanceId instead of requestId, because the upload dialog is created with
        // instanceId.
        if (isForeignEvent(e, instanceId)) {
            return;
        }

        // Only ATTEND activities add a photo.
        if (e.activityData == ItemType.ATTEND) {
            if (e.value2 != null) {
                // The new entry is shown as posted by the signed-in user.
                StreamItem item = new StreamItem(e.value2, (UserProfile)userSession.getUser(), prettyTime, imageConfig);
                photosList.insertItem(item, true);
                updateLayoutManager();

                // add the item to our already cached entries and increase the count
                if (newestPhotos != null) {
                    // The new photo goes at the front of the Newest cache, because that tab is
                    // sorted by creation time, and at the end of the Best cache.
                    newestPhotos.add(0, item);
                }
                if (bestPhotos != null) {
                    bestPhotos.add(item);
                }
                avatarsAdapter.addActivity(e.value2);

                // For example, 12 shown photos become 13 without asking the server.
                totalPhotoCount++;
                updateTotalCount();
            }
        }
    }

    private void showUploadDialog() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host can stop the dialog, when notifyNotAuthenticated(true) returns
        // false. Any other host skips this check.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (!baseActivity.notifyNotAuthenticated(true)) {
                return;
            }
        }

        // The image and video flags below come from mibenix, so no dialog opens without it.
        if (mibenix == null) {
            return;
        }

        // instanceId links the uploads made here to onCreateActivityEvent.
        BaseImageUploadDialogFragment.MediaUploadParams uploadParams = BaseImageUploadDialogFragment.createParams(getChildFragmentManager(), instanceId)
                .id(mibenixId)
                .configuration(configuration)
                .showImages(mibenix.is_image_allowed)
                .showVideo(mibenix.is_video_allowed)
                .type(FeedActionType.MIBENIX)
                .videoType(VideoUploadService.UploadTypeVideo.MIBENIX)
                .listener(new BaseImageUploadDialogFragment.EmptyImageUploadListener() {
                    @Override
                    public void onUploadRequested(ArrayList<Image> images, String config) {
                        AnalyticsTracker.logScreen(new ScreenEvent("challenge_participation", null, BundleUtils.stringBundle("id", mibenixId)));
                        // retrieve the new data
                        loadMibenixEvent();
                        // refreshPhotos asks the server again only when the current tab has no
                        // cached page. Otherwise it shows the cache.
                        refreshPhotos();
                    }
                });

        String tag;
        // The tag is "global" when the challenge has no sub_project, and the user's email
        // otherwise.
        if (mibenix.sub_project == null) {
            tag = "global";
        } else {
            tag = userSession.getSettings().getEmail();
        }

        uploadParams.tag(tag);
        uploadParams.show();
    }

    private void openParticipants() {
        ProfilesActivity.startWithStrategy(getContext(), mibenixId, ProfilesActivity.ListStrategy.VIEW_ALL_MIBENIX);
    }

    private void openPhotos() {
        // The title falls back to the header text when mibenix is null.
        MediasActivity.startFromPhotochallenge(this, picturesAdapter.getItems2(), photosRequest,
                mibenix != null ? mibenix.getTitle() : titleView.getText().toString());
    }

    private void shareChallenge() {
        MainActivityBase.launchShare(getActivity(), configuration, prefs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        Bundle arguments = getArguments();
        // EXTRA_ITEM wins over EXTRA_ID. Any bundle at all, even an empty one, sets hasArguments.
        if (arguments != null) {
            if (arguments.containsKey("EXTRA_ITEM")) {
                mibenix = arguments.getParcelable("EXTRA_ITEM");
                getActivity().setTitle(R.string.competitions);
            } else if (arguments.containsKey("EXTRA_ID")) {
                mibenixId = arguments.getString("EXTRA_ID");
                if (!EmptyChecks.isEmptyString(mibenixId)) {
                    getActivity().setTitle(R.string.challenge);
                }
            } else {
                getActivity().setTitle(R.string.competitions);
            }

            hasArguments = true;
        }

        // A given mibenix supplies the id and isOpen, and these win over anything read from
        // the arguments.
        if (mibenix != null) {
            // get the id
            mibenixId = mibenix._id;
            isOpen = mibenix.isOpen();
        }

        // The square size comes from a dimension resource. level is 30dp and is passed to
        // AvatarListAdapter in setupParticipants.
        int imageSize = AppUtils.getPixelDimension(getResources(), R.dimen.home_screen_picture_size);
        imageConfig = new Box();
        imageConfig.east = new Dimensions(imageSize, imageSize);
        imageConfig.north = ImageUtils.makeScaledSizeForResources(getResources());
        imageConfig.level = AppUtils.dpToPixels(getResources(), 30);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With arguments the page fills the screen, so the background is set and the card's
        // elevation, padding and radius are removed.
        if (hasArguments) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_background));
            view.setPadding(0, 0, 0, 0);

            // overwrite the default values of the card
            binding.card.setCardElevation(0f);
            binding.card.setUseCompatPadding(false);
            binding.card.setRadius(0f);
        }

        // refreshPhotos needs the adapters that setupPhotos and setupParticipants create, so it
        // must run after them. updateTotalCount shows 0 until a count arrives.
        setupTabs();
        updateTotalCount();
        // The challenge given by its id loads once the fragment listens for the answer.
        if (mibenix == null && !EmptyChecks.isEmptyString(mibenixId)) {
            loadMibenixEvent();
        }
        bindMibenix();
        setupPhotos();
        setupParticipants();
        refreshPhotos();
    }

    private void addPhotoPage(GetPhotomissionsJob.PhotomissionsTask e, List<StreamItem> photos) {
        // Only pages beyond the tab's highest cached page are appended. For example, with
        // bestMaxPage at 2, a repeated page 2 is ignored and page 3 is appended, making it 3.
        // hasMore is copied from photosList after setNewData has updated it.
        if (EmptyChecks.isEmptyCollection(photos)) {
            return;
        }

        if (rankedByRate) {
            if (e.statusCode > bestMaxPage) {
                if (bestPhotos == null) {
                    bestPhotos = new ArrayList<>();
                }

                bestMaxPage = e.statusCode;
                bestPhotos.addAll(photos);

                bestHasMore = photosList.hasMore;
            }
        } else {
            if (e.statusCode > newestMaxPage) {
                if (newestPhotos == null) {
                    newestPhotos = new ArrayList<>();
                }

                newestMaxPage = e.statusCode;
                newestPhotos.addAll(photos);

                newestHasMore = photosList.hasMore;
            }
        }

        // store the avatars
        pageList = (ArrayList<AvatarListAdapter.AvatarItem>)avatarsAdapter.getItems2();
    }

    private void bindMibenix() {
        // Runs again from onGetEventListEvent once a challenge loaded by id arrives.
        if (mibenix == null) {
            return;
        }

        titleView.setText(mibenix.getTitle());
        dateView.setText(EventDateUtils.formatDateRange(mibenix.getStart(), mibenix.getEnd()));
        descriptionView.setText(mibenix.getDescription());
        prizeView.setText(mibenix.getPrize());

        Glide.with(this)
                .load(ImageUrls.fromMedia(mibenix.getMedia()))
                .into(binding.image);

        // Participation is possible only while the challenge is open.
        participateButton.setEnabled(isOpen);
        if (participateButton2 != null) {
            participateButton2.setEnabled(isOpen);
        }
    }

    private void setupParticipants() {
        // Avatars are sized by imageConfig.level and stacked from the end of the horizontal row.
        avatarsAdapter = new AvatarListAdapter(getContext(), imageConfig.level);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setStackFromEnd(true);

        avatarsList = new RecyclerAdapterHelper<>(participantsView, avatarsAdapter, false, false, layoutManager);
    }

    private void setupPhotos() {
        // Two rows scrolling horizontally. updateLayoutManager may swap this for a linear layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);

        picturesAdapter = new PhotomisssionDetailPicturesAdapter(getContext());
        picturesAdapter.setHasStableIds(true);

        photosList = new RecyclerAdapterHelper<>(photosView, picturesAdapter, false, false, layoutManager);
        photosList.setOnItemChildClickListener(this::onPhotoItemClick);
        // The load-more callback passes the page to loadPhotos, which updatePage then gates.
        photosList.setupDefaultLoadMore(this::loadPhotos);
    }

    private void updateTotalCount() {
        totalPhotosView.setText(getString(R.string.total_photos, String.valueOf(totalPhotoCount)));
    }

    protected void refreshPhotos() {
        // Clearing the adapter and items first means each path below starts from an empty list.
        picturesAdapter.clearItems();
        items = null;
        avatarsAdapter.addAvatars(pageList);

        EndlessScrollListener scrollListener = photosList.loadMoreHelper;

        if (rankedByRate) {
            if (bestMaxPage > 0) {
                // Copies the cache, so the adapter's own appends do not change bestPhotos. Setting
                // the scroll listener page, pageIndex and hasMore lets paging go on from the
                // cached page count.
                picturesAdapter.setItems(new ArrayList<>(bestPhotos));
                updateLayoutManager();
                scrollListener.setPage(bestMaxPage);

                photosList.pageIndex = bestMaxPage;
                photosList.hasMore = bestHasMore;
                return;
            }
        } else {
            if (newestMaxPage > 0) {
                // Same restore for the Newest tab from newestPhotos and newestMaxPage.
                picturesAdapter.setItems(new ArrayList<>(newestPhotos));
                updateLayoutManager();
                scrollListener.setPage(newestMaxPage);

                photosList.pageIndex = newestMaxPage;
                photosList.hasMore = newestHasMore;
                return;
            }
        }

        // With no cache, hasMore is reset so that updatePage can allow page 1.
        photosList.hasMore = true;
        loadPhotos(1);
    }

    private void updateLayoutManager() {
        // if we have less then 3 items set the layout manager to linear
        if (photosList.getItemCount2() < 3) {
            if (photosList.layoutManager instanceof GridLayoutManager) {
                photosList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }
        }
        // if we have 3 or more items set the layout manager to grid
        else if (!(photosList.layoutManager instanceof GridLayoutManager)) {
            photosList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        }
    }

    public static void start(Context context, Mibenix item) {
        // A null item opens nothing. The bundle becomes the fragment's arguments, which onCreate
        // reads as EXTRA_ITEM.
        if (item == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ITEM", item);

        SingleFragmentActivityNew.launch(context, bundle, MibenixPageFragment.class);
    }

    @Override
    protected void onViewReady() {
        // Tints the participate and view-all buttons and the tab indicator only when theming is
        // enabled.
        if (configuration.isThemed()) {
            configuration.applyPrimaryTint(participateButton, participateButton2, viewAllButton);
            ViewTints.setTabIndicatorColor(tabLayout, configuration.getBaseColor());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the key on destroy keeps the shared list from staying in store after the
        // fragment is gone.
        super.onDestroy();

        // Drops the list stored under requestId that was shared with the detail screen.
        store.removeValue(requestId);
    }
}
