/*
 * Runs a multi-section search screen: one query feeds news, playlists, gyms, training-partner
 * profiles, the user's connections and, when the text names a tag, that tag's activities. The
 * first reload queues a tag-groups job and calls reloadAll, and each later text change calls
 * reloadAll again. reloadAll builds one request per section and hands it to runJob. EventBus
 * subscribers keep only results carrying this fragment's tag or requestId, turn them into
 * SearchResultModel lists and update, on the UI thread, the section preview and, when its mode is
 * active, the shared detail list. The count buttons set mode and copy that section's items and
 * paging state into the detail list.
 */
package search;

import app.callback.Checkable;
import app.callback.UserSettings2;
import app.callback.ValueCallback2;
import app.country.CountrySettings;
import app.country.ThemeManager;
import app.eventindex.AllowedPackages;
import app.eventindex.BooleanConstants;
import app.feed.ListLoadAdapter;
import app.jobcache.JobStore;
import app.jobcache.Pager;
import app.model3.RelationProfile;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import app.payload.SortOption;
import app.profile2.TrainTogetherFilterDialog2;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.Equality;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.news.GetNewsJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsJob;
import de.lorletec.core.jobs.poi.SearchPoisJob;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob2;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.tags.TagStreamJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentSearchBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.search.FilterModel;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.tags.TagsGroupsAdapter;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import org.greenrobot.eventbus.Subscribe;

import app.feed.DateFormatter;

import app.request.PoiListByOwnerRequest;

import layout.Box;
import layout.Dimensions;

import app.query.ProfileSearchRequest;

import app.request4.NewsListRequest;

import content.PostSection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import widgets.DrawableEditText;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseBindingFragment<FragmentSearchBinding> implements Checkable {

    /**
     * Mode 0 is the overview that shows every section in scrollList. Any positive value shows one
     * section in detailsList. isChecked tests mode > 0, so every mode must stay positive.
     * MODE_PROFILES is also passed to the SearchAdapter of the partner preview.
     */
    private static final int MODE_NEWS = 1;
    private static final int MODE_PLAYLISTS = 2;
    private static final int MODE_GYMS = 4;
    private static final int MODE_ACTIVITIES = 5;
    private static final int MODE_CONNECTION = 6;
    private static final int MODE_PROFILES = 9;
    private static final int MODE_TRAIN_TOGETHER = 10;

    /**
     * Evaluated once, when the class loads. It picks the layout for tag group items in
     * getCustomTagsEvent.
     */
    private static final boolean useNewTagLayout = AllowedPackages.isAllowedPackage("aifitness");
    /**
     * Event id of the member search only. onLoadMembersData accepts results only when their id
     * equals it. It is also the itemCache key under which the partner details screen leaves its
     * Pager.
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * The id of the section searches (news, gyms, playlists, tags, train together); their results
     * are matched against it.
     */
    private final String tag = UUID.randomUUID().toString();

    /**
     * White-label builds send an empty project. A guest gets null gym and chain ids, and other
     * users get their own gym and chain where set, or "$null" for the chain. Other builds send the
     * fixed project, chain "$null" and gyms "$null", or "$null,g7" when the profile's gym id is
     * "g7". Country filtering applies only when neither whiteLabel nor isStudioLocation is set.
     */
    private GetNewsJob.GetNewsJobParams buildNewsRequest(int page) {
        GetNewsJob.GetNewsJobParams r = GetNewsJob.newParams(tag).setNewsType(PostSection.article);
        // The text and its field list are attached only for a non-empty query. An empty query
        // lists articles without text matching.
        if (!EmptyChecks.isEmptyString(searchText)) {
            r.setSearchText(searchText).setPushKey("title,desc_str");
        }
        Boolean whiteLabel = BooleanConstants.whiteLabel;
        String project;
        String gymIds = "$null";
        String chainIds;
        if (whiteLabel) {
            project = "";
            gymIds = null;
            chainIds = null;
            // Only white-label builds check for a guest. The other branch reads the profile's gym
            // id for every user.
            if (!userSession.getUser().isGuest()) {
                // restrict to the user's own gym and chain where known
                if (!EmptyChecks.isEmptyString(userSession.getProfile().getGymId())) {
                    gymIds = userSession.getProfile().getGymId();
                }
                chainIds = "$null";
                if (!EmptyChecks.isEmptyString(userSession.getProfile().getChainId())) {
                    chainIds = userSession.getProfile().getChainId();
                }
            }
        } else {
            project = "prj::YOUR_PROJECT_ID";
            chainIds = "$null";
            if (!EmptyChecks.isEmptyString(userSession.getProfile().getGymId())) {
                gymIds = "$null," + userSession.getProfile().getGymId();
            }
        }
        r.setFilter(project).setGymIds(gymIds).setChainIds(chainIds);
        if (whiteLabel) {
            r.ignoreCountry();
        } else if (BooleanConstants.isStudioLocation) {
            r.ignoreCountry();
        } else {
            r.setCountry(appConfig.country);
        }
        Log.d("DBG", "getNewsParams: " + appConfig.country);
        r.setSort("-order_number")
                .setProvider("title,media.headers.cloudinary_id,event_date_interval")
                .setPage(page)
                .setLimit(pageSize);
        return r;
    }

    protected PreferenceStore profileManager;
    protected DateFormatter mediaHelper;
    protected UserSettings2 userSession;
    protected CountrySettings appConfig;
    protected ThemeManager adsHelper;
    protected JobStore itemCache;
    /**
     * Page size for every request builder: 10 with an empty query, 20 with text, and 30 while a
     * member or connection detail mode is open.
     */
    private int pageSize;

    private int mode;


    /**
     * Computed on first use and then reused. blockSize and communitySize are chosen by the current
     * mode in getBlockSize.
     */
    private Dimensions headerImageSize, blockSize, communitySize;
    /**
     * Holds the last member request buildTrainTogetherRequest built. Pager takes it on a partner
     * click, and the result callback later overwrites its page.
     */
    private ProfileSearchJob2.ProfileSearchParams trainTogetherRequest;
    private ListLoadAdapter<SearchResultModel, SearchAdapter.ViewHolder> trainTogetherList;


    /**
     * mainList is the single detail list that every mode shares, and refreshAdapter creates it on
     * first use. The rest are section previews: activityList is created in loadActivities, and
     * connectionList and trainTogetherList exist only when train-together is enabled.
     */
    private RecyclerAdapterHelper<SearchResultModel, SearchAdapter.ViewHolder> mainList, newsList, gymList, playlistList, activityList, connectionList;

    private String searchText;

    private TagsGroupsAdapter tagsAdapter;
    /**
     * Set by reloadAll when the query matches a tag name, and cleared by an empty query. It gates
     * loadActivities and openSelectedTag and is attached to the gym request.
     */
    private CustomTag selectedTag;
    private RecyclerAdapterHelper<CustomTag, TagsGroupsAdapter.ViewHolder> tagsDelegate;
    /**
     * Created on first use and reused. The grid has 4 columns and is used in the member and
     * connection modes.
     */
    private RecyclerView.LayoutManager linearLayoutManager, gridLayoutManager;

    /**
     * Built in onViewCreated with the search block width and a height of 0. The activities request
     * gets it as its upload listener.
     */
    private Box sizeConfig;
    /**
     * Null until the filter dialog first succeeds. While it is null, the member request carries no
     * user-chosen criteria.
     */
    public FilterModel filter;
    private SearchAdapter searchAdapter;

    /**
     * Set by the first reload that runs while the fragment is not hidden, so the tags job and the
     * first reloadAll happen only once.
     */
    private boolean initialized;


    /**
     * The dialog opens with a copy of the current filter, or with null before any filter exists.
     * On success the chosen values go back into filter: studioId becomes locationId and studioName
     * becomes locationName. Member results then reload from page 1.
     */
    private void showTrainTogetherFilter() {

        TrainTogetherFilter trainTogetherFilter = filter != null ? new TrainTogetherFilter(filter) : null;
        TrainTogetherFilterDialog2.show(getChildFragmentManager(), trainTogetherFilter, new ValueCallback2<TrainTogetherFilter>() {
            @Override
            public void onSuccess(TrainTogetherFilter data) {

                if(filter == null){
                    filter = new FilterModel();
                }
                filter.gender = data.gender;
                filter.locationId = data.studioId;
                filter.locationName = data.studioName;
                filter.city = data.city;
                filter.cityFull = data.cityFull;
                filter.sport = data.sport;
                loadTrainTogether(1);

            }
        });
    }

    /**
     * Does nothing until reloadAll has matched the query to a tag. Otherwise it opens the tag
     * search for that tag with -1 as the first argument.
     */
    private void openSelectedTag() {


        if(selectedTag == null){
           return;
        }

        TagsSearchNewActivity.launch(getContext(),-1, selectedTag.tag,  selectedTag.id);

    }


    /**
     * Reached from the connections count button. It switches the detail list to the connections
     * section.
     */
    private void showTrainTogether() {
        mode = MODE_CONNECTION;
        refreshAdapter();
    }

    private void showPlaylists() {
        mode = MODE_PLAYLISTS;
        refreshAdapter();
    }

    /**
     * pageSize is set first because every builder called below reads it. The tag match needs
     * tagsAdapter, which exists only after the tags event. Before that, a non-empty query leaves
     * selectedTag unchanged. Every section restarts at page 1, and each loader runs only if its
     * list accepts that page.
     */
    private void reloadAll() {

        boolean isEmpty = EmptyChecks.isEmptyString(searchText);
        if(isEmpty){
            pageSize = 10;
            selectedTag = null;
        } else {
            pageSize = 20;
            if(tagsAdapter != null){
                 selectedTag = tagsAdapter.findTagByName(searchText);
                 if(selectedTag != null){
                     loadActivities(1);
                 }
            }
        }
        loadNews(1);
        loadPlaylists(1);

        // connectionList and trainTogetherList exist only when this flag is set, so their loaders
        // are called only under it.
        if (userSession.getUser().isTrainTogetherEnabled()) {

            loadTrainTogether(1);
            loadConnections(1);
        }

        loadGyms(1);

    }





    /**
     * Callers pass 0 for sports, 1 for nutrition and 2 for workout. The category buttons stay
     * hidden until isChecked (back) returns to the root tag.
     */
    private void showTagsPage(int page){

        // tagsAdapter is created by the first tags event, so a category click before that event
        // does nothing.
        if(tagsAdapter ==null){
            return;
        }
        binding.nutrition.setVisibility(View.GONE);
        binding.workout.setVisibility(View.GONE);
        binding.sports.setVisibility(View.GONE);
        binding.tagsList.setVisibility(View.VISIBLE);

        // Only the tag list stays visible. isChecked restores the category buttons once navigation
        // reaches rootTag again.
        tagsAdapter.openLevel(page);

    }



    /**
     * With a query, the request carries selectedTag (possibly null), the text and the fields
     * matched against it. White-label builds send an empty filter. Other builds skip validation
     * only in beta builds. Results are newest first and are matched back by tag in onLoadGymsData.
     */
    private SearchPoisJob.SearchPoisJobParams buildGymRequest(int page) {
        SearchPoisJob.SearchPoisJobParams r = SearchPoisJob.newParams(tag);
        if(!EmptyChecks.isEmptyString(searchText)){

            r.setTag(selectedTag)
                    .setSearchText(searchText)
                    .setPushKey("title,desc,street,city,country,website")

            ;
        }
        if(BooleanConstants.whiteLabel){
            r.setFilter("");
        }else {
            if (BaseApp.isBetaBuild()) {
                r.skipValidationFlag();
            }
        }

        r.setProvider("title,desc,media.thumb,media.headers")
                .setQueryFrom(SortOption.CREATED_DESC)
                .setPage(page)
                .setLimit(pageSize);
        return r;
    }






    /**
     * The manager is chosen from mode at call time, so refreshAdapter sets it again on each switch
     * between grid and linear modes.
     */
    private RecyclerView.LayoutManager getLayoutManager() {

       if(mode == MODE_TRAIN_TOGETHER || mode == MODE_CONNECTION) {
            if (gridLayoutManager == null) {
                gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            }
            return gridLayoutManager;
        }
        if(linearLayoutManager == null){
            linearLayoutManager = new LinearLayoutManager(getContext());
        }

        return linearLayoutManager;
    }

    /**
     * The detail list pages by mode through onLoadMore and dispatches clicks through
     * onResultClick. Each switch copies the section's pageIndex and hasMore into mainList, so
     * loading more continues where the preview stopped instead of restarting at page 1. For a mode
     * not listed below, items stays null and the list keeps its previous contents.
     */
    private void refreshAdapter() {
        if (mainList == null) {
            searchAdapter = new SearchAdapter(this);
            mainList = new
                    ListLoadAdapter<>(binding.detailsList, searchAdapter, false);
            mainList.setOnItemChildClickListener(this::onResultClick);
            mainList.setupDefaultLoadMore(this::onLoadMore);
        }

        searchAdapter.applyMode(mode);

        binding.detailsList.setVisibility(View.VISIBLE);
        binding.scrollList.setVisibility(View.GONE);

        List<SearchResultModel> items = null;
        switch (mode) {
            case MODE_NEWS:

                mainList.pageIndex = newsList.pageIndex;
                mainList.hasMore = newsList.hasMore;
                items = newsList.getItems();
                break;

            case MODE_PLAYLISTS:
                mainList.pageIndex = playlistList.pageIndex;
                mainList.hasMore = playlistList.hasMore;
                items = playlistList.getItems();
                break;
            case MODE_CONNECTION:
                // The member and connection modes raise pageSize to 30. This stays in effect until
                // isChecked (back) restores 10 or 20, and every builder reads it, including the
                // overview sections.
                pageSize = 30;
                mainList.pageIndex = connectionList.pageIndex;
                mainList.hasMore = connectionList.hasMore;
                items = connectionList.getItems();
                if (connectionList.hasMore) {
                    // If the preview holds more, the next page is requested right away, after
                    // pageSize has been raised to 30.
                    loadConnections(connectionList.pageIndex + 1);
                }
                break;
           case MODE_GYMS:
                mainList.pageIndex = gymList.pageIndex;
                mainList.hasMore = gymList.hasMore;
                items = gymList.getItems();
                break;
            case MODE_TRAIN_TOGETHER:

                pageSize = 30;
                mainList.pageIndex = trainTogetherList.pageIndex;
                mainList.hasMore = trainTogetherList.hasMore;
                items = trainTogetherList.getItems();
                break;




        }
        mainList.setLayoutManager(getLayoutManager());
        if (items != null) {
            mainList.setItems(items);
        }
        // Reset after the paging state has been copied, so the load-more trigger starts from the
        // copied page.
        mainList.resetLoadMore();
    }

    /**
     * Builds a new request on each call and stores it in trainTogetherRequest. The filter fields
     * map as written: gender goes to setOwner, city to setLocation2, sport to setTags and
     * locationId to setAgeRange. In white-label builds the mandatory filter is applied afterwards,
     * so its locationId replaces the user's in setAgeRange. The request uses requestId rather than
     * tag.
     */
    private ProfileSearchJob2.ProfileSearchParams buildTrainTogetherRequest(int page) {
        trainTogetherRequest = ProfileSearchJob2.createParams(requestId).clearFilter();
        if (filter != null) {
            trainTogetherRequest.setOwner(filter.gender)
                    .setLocation2(filter.city)
                    .setTags(filter.sport)
                    .setAgeRange(filter.locationId);
        }
        if (!EmptyChecks.isEmptyString(searchText)) {
            trainTogetherRequest.setSearchTerm(searchText).setPushKey("username,first_name,last_name,address.city");
        }
        if (BooleanConstants.whiteLabel) {
            FilterModel mandatoryFilter = new FilterModel();
            mandatoryFilter.addMandatoryFilters(userSession);
            trainTogetherRequest.setGoal(mandatoryFilter.country)
                    .setGender(mandatoryFilter.forcedProject)
                    .setAgeRange(mandatoryFilter.locationId);
        }
        trainTogetherRequest.setProvider("train2gether,username,birthdate,is_professional,profession,sub_profession,sub_sub_profession,profession_data.description,poi.title,"
                        + Cloudinary.toSelect("media.thumb"))
                .setMessageAndNotify("poi", true)
                .setOrigin(userSession.getUserId())
                .setQueryFrom(SortOption.DATE_ACTIVATED)
                .setPage(page)
                .setLimit(pageSize);
        return trainTogetherRequest;
    }

    /**
     * Width is the screen width minus 20dp. On a 1080px screen at density 3 the margin is 60px,
     * giving 1020 wide by the flexible_space_image_height dimension. The value is computed once
     * and reused.
     */
    private Dimensions getHeaderImageSize() {
        if (headerImageSize == null) {
            int height = AppUtils.getPixelDimension(getResources(), de.aiFitness.R.dimen.flexible_space_image_height);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int margin = AppUtils.dpToPixelsFromMetrics(displayMetrics, 20);
            headerImageSize = new Dimensions(widthPixels - margin, height);
        }
        return headerImageSize;
    }

    /**
     * Non-member modes get the search block width with a height of 0. The member and connection
     * modes get a square of community_profile_item. Because the result follows the current mode, a
     * member page arriving during the overview uses the block size, while one arriving in member
     * mode uses the square.
     */
    private Dimensions getBlockSize() {
        if (mode != MODE_CONNECTION && mode != MODE_TRAIN_TOGETHER) {
            if (blockSize == null) {
                int width = AppUtils.getPixelDimension(getResources(), de.aiFitness.R.dimen.search_block_width);
                blockSize = new Dimensions(width, 0);
            }
            return blockSize;
        }
        if (communitySize == null) {
            int size = AppUtils.getPixelDimension(getResources(), de.aiFitness.R.dimen.community_profile_item);
            communitySize = new Dimensions(size, size);
        }
        return communitySize;
    }

    /**
     * selectedTag must be non-null because its id is read here. loadActivities checks this before
     * calling. Four activity types are requested, and sizeConfig is attached as the upload
     * listener.
     */
    private TagStreamJob.TagStreamParams buildActivitiesRequest(int page) {
        return (TagStreamJob.TagStreamParams) TagStreamJob.newParams(tag).withDetails()
                .ofTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
                .setTag(selectedTag.id)
                .setUploadListener(sizeConfig)
                .setGroupId("-order_number")
                .setProvider("sub_type,activity_type,target,has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl")
                .setMessageAndNotify("relations", true)
                .setPage(page)
                .setLimit(pageSize);
    }

    /**
     * Requests only the user's own relations with status pending or accept. The block size is
     * taken from the current mode. The limit is 0, matching the 0 page size that
     * onConnectionsLoaded passes to both lists.
     */
    private TrainTogetherJob.TrainTogetherParams buildConnectionsRequest(int page) {
        return (TrainTogetherJob.TrainTogetherParams) TrainTogetherJob.createParams(tag)
                .setSearchName("pending,accept")
                .setPageType(0)
                .onlyMine()
                .setUploadListener(new Box(getBlockSize()))
                .setProvider("status,owner,relations.profiles.username," + Cloudinary.toSelect("relations.profiles.media.thumb"))
                .setMessageAndNotify("relations.profiles", true)
                .setPage(page)
                .setLimit(0);
    }

    /**
     * The project is the fixed id unless customPlaylistProject is set and the profile store has a
     * non-empty country project. A query is sent through setTag2. Gym ids are always "$null".
     * Results are newest first.
     */
    private GetPlaylistsJob.PlaylistsJobParams buildPlaylistsRequest(int page) {
        boolean customProject = BooleanConstants.customPlaylistProject;
        String project = "prj::YOUR_PROJECT_ID";
        if (customProject) {
            String projectId = profileManager.getCountryProject();
            if (!EmptyChecks.isEmptyString(projectId)) {
                project = projectId;
            }
        }
        GetPlaylistsJob.PlaylistsJobParams request = GetPlaylistsJob.newParams(tag);
        if (!EmptyChecks.isEmptyString(searchText)) {
            request.setTag2(searchText);
        }
        request.setSort("-created")
                .setProvider("name,created,media.thumb,class_type,class_items.title,enable_HR,leaderboard_settings,enable_livestream,class_livestream")
                .setPage(page)
                .setLimit(pageSize)
                .setGymIds("$null")
                .setFilter(project);
        return request;
    }

    private void showNutritionTags() {
        showTagsPage(1);
    }

    private void showSportsTags() {
        showTagsPage(0);
    }

    private void showWorkoutTags() {
        showTagsPage(2);
    }

    /**
     * Called when the connections job reports an error with status code 1. It hides the whole
     * connections section along with its spinner.
     */
    private void hideConnections() {
        binding.trainTogetherProgress.setVisibility(View.GONE);
        binding.trainTogetherWrapper.setVisibility(View.GONE);
    }

    /**
     * Runs on the UI thread. The preview is always updated, and the detail list only while
     * connections are open.
     */
    private void onConnectionsLoaded(List list, TrainTogetherJob.TrainTogetherRequest event) {
        binding.trainTogetherProgress.setVisibility(View.GONE);
        connectionList.setDataWithViews(list, event.statusCode, 0, binding.trainTogetherWrapper);
        if (mode == MODE_CONNECTION) {
            mainList.setDataWithPage(list, event.statusCode, 0);
        }
    }

    /**
     * The item is shared with the detail screen through itemCache under tag. Comments and details
     * are requested only when the item has not loaded them yet. model.source must be a StreamItem,
     * which holds for activity results.
     */
    private void onActivityClick(SearchResultModel model, int position, View view, RecyclerView.ViewHolder holder) {
        WOYMDetailActivity.Builder builder = new WOYMDetailActivity.Builder(this).withSharedKey(tag, itemCache, model.source);
        StreamItem source = (StreamItem) model.source;
        if (!source.commentsLoaded) {
            builder.withLoadComments();
        }
        if (!source.detailsLoaded) {
            builder.withLoadDetails();
        }
        builder.start();
    }

    /**
     * Runs on the UI thread. The preview always gets the page, and the detail list only while
     * playlists are open.
     */
    private void onPlaylistsLoaded(List list, GetPlaylistsJob.PlaylistsPage event) {
        binding.wodProgress.setVisibility(View.GONE);
        playlistList.setDataWithViews(list, event.statusCode, pageSize, binding.wodWrapper);
        if (mode == MODE_PLAYLISTS) {
            mainList.setDataWithPage(list, event.statusCode, pageSize);
        }
    }

    /**
     * hasMore is recomputed from the raw server page in event.value2, not from the deduplicated
     * list. With pageSize 10 and 10 returned gyms, 3 of them already shown, the list holds 7 but
     * hasMore stays true. A user with a fixed POI never pages further.
     */
    private void onGymsLoaded(List list, PoiListByOwnerRequest event) {
        binding.gymsProgress.setVisibility(View.GONE);
        gymList.setDataWithViews(list, event.statusCode, pageSize, binding.gymsWrapper);
        gymList.hasMore = !EmptyChecks.isEmpty((Collection) event.value2) && ((List) event.value2).size() >= pageSize;
        if (userSession.hasFixedPoi()) {
            gymList.hasMore = false;
        }
        if (mode == MODE_GYMS) {
            mainList.setDataWithPage(list, event.statusCode, pageSize);
        }
    }

    /**
     * Clears the partner preview with a null list, status 1 and page size 1, and stops its
     * spinner.
     */
    private void onMembersFailed() {
        binding.partnersProgress.setVisibility(View.GONE);
        trainTogetherList.setDataWithViews(null, 1, 1, binding.partnersWrapper);
    }

    /**
     * Runs on the UI thread. The preview always updates, and the detail list only while members
     * are open.
     */
    private void onMembersLoaded(List list, ProfileSearchRequest event) {
        binding.partnersProgress.setVisibility(View.GONE);
        trainTogetherList.setDataWithViews(list, event.statusCode, pageSize, binding.partnersWrapper);
        if (mode == MODE_TRAIN_TOGETHER) {
            mainList.setDataWithPage(list, event.statusCode, pageSize);
        }
    }

    /**
     * Runs on the UI thread. The preview always updates, and the detail list only while news is
     * open.
     */
    private void onNewsLoaded(List list, NewsListRequest event) {
        binding.newsProgress.setVisibility(View.GONE);
        newsList.setDataWithViews(list, event.statusCode, pageSize, binding.newsWrapper);
        if (mode == MODE_NEWS) {
            mainList.setDataWithPage(list, event.statusCode, pageSize);
        }
    }

    /**
     * Runs on the UI thread. mainList is updated only if MODE_ACTIVITIES is active.
     */
    private void onActivitiesLoaded(List list, TagStreamJob.TagStreamTask event) {
        binding.tagsresultProgress.setVisibility(View.GONE);
        activityList.setDataWithViews(list, event.statusCode, pageSize, binding.tagsresultWrapper);
        if (mode == MODE_ACTIVITIES) {
            mainList.setDataWithPage(list, event.statusCode, pageSize);
        }
    }

    /**
     * The details screen gets the partner list, the last member request, the clicked position and
     * pageSize through a Pager. When it returns, the callback reads the Pager stored under
     * requestId. If one is there, the request page and list page are set to its totalCount, and
     * hasMore and items are taken over, so the preview shows what the details screen paged
     * through.
     */
    private void onTrainTogetherClick(SearchResultModel model, int position, View view, RecyclerView.ViewHolder holder) {
        TrainTogetherActivity.startFromSearch(this, getBlockSize(), itemCache, requestId,
                new Pager<>(trainTogetherList, trainTogetherRequest, position, pageSize),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // take over the paging state the details screen left behind
                        Pager pager = (Pager) itemCache.getValue(requestId);
                        if (pager != null) {
                            trainTogetherRequest.page = pager.totalCount;
                            trainTogetherList.setPageIndex(pager.totalCount);
                            trainTogetherList.hasMore = pager.hasMore;
                            trainTogetherList.setItems(pager.items);
                        }
                    }
                });
    }

    /**
     * Text of exactly one character is ignored. Typing "y" does nothing, "yo" reloads every
     * section, and clearing the field reloads with an empty query and page size 10.
     */
    private void onSearchTextChanged(String text) {
        if (text != null && text.length() == 1) {
            return;
        }
        this.searchText = text;
        reloadAll();
    }

    /**
     * Detail-list clicks are routed by the open mode. Connections hold RelationProfile sources
     * that are converted to Profile first. Member sources are already Profile. MODE_PROFILES
     * shares the member branch.
     */
    private void onResultClick(SearchResultModel model, int position, View view, RecyclerView.ViewHolder holder) {
        switch (mode) {
            case MODE_NEWS:
                MagazineDetailsActivity.startWithNews(getActivity(), (News) model.source);
                break;
            case MODE_PLAYLISTS:
                PlaylistsDetailsActivity.launch(getActivity(), (Playlist) model.source, null);
                break;
            case MODE_GYMS:
                GymDetailsActivity.startFromFragment(this, (Poi) model.source);
                break;
            case MODE_CONNECTION:
                BaseProfileActivity.openProfile(getContext(), Profile.fromTrainTogether((RelationProfile) model.source),
                        userSession.getUserId());
                break;
            case MODE_PROFILES:
            case MODE_TRAIN_TOGETHER:
                BaseProfileActivity.openProfile(getContext(), (Profile) model.source, profileManager.getUserId());
                break;
        }
    }

    /**
     * Routes the detail list's load-more into the section loaders. updatePage is therefore checked
     * on the section list, whose paging refreshAdapter copied into mainList. The activities mode
     * is not routed.
     */
    private void onLoadMore(int page) {
        switch (mode) {
            case MODE_NEWS:
                loadNews(page);
                break;
            case MODE_PLAYLISTS:
                loadPlaylists(page);
                break;
            case MODE_GYMS:
                loadGyms(page);
                break;
            case MODE_CONNECTION:
                loadConnections(page);
                break;
            case MODE_TRAIN_TOGETHER:
                loadTrainTogether(page);
                break;
        }
    }

    /**
     * A page is fetched only when gymList.updatePage accepts it. The same check guards each loader
     * below.
     */
    private void loadGyms(int page) {
        if (!gymList.updatePage(page)) {
            return;
        }
        runJob(buildGymRequest(page).build(), false);
    }

    private void loadNews(int page) {
        if (!newsList.updatePage(page)) {
            return;
        }
        runJob(buildNewsRequest(page).build(), false);
    }

    /**
     * trainTogetherList is null when train-together is disabled. Callers reach this only when it
     * is enabled, through reloadAll, the filter dialog, the preview or the member mode.
     */
    private void loadTrainTogether(int page) {
        if (!trainTogetherList.updatePage(page)) {
            return;
        }
        runJob(buildTrainTogetherRequest(page).build(), false);
    }

    /**
     * Without a matched tag this does nothing. The preview list is created on the first call, and
     * its load-more comes back here.
     */
    private void loadActivities(int page) {
        if (selectedTag != null) {
            if (activityList == null) {
                activityList = new ListLoadAdapter<>(binding.tagsresultList, new SearchAdapter(this), false, false);
                activityList.setOnItemChildClickListener(this::onActivityClick);
                activityList.setupLoadMore(5, this::loadActivities);
            }
            if (activityList.updatePage(page)) {
                runJob(buildActivitiesRequest(page).build(), false);
            }
        }
    }

    private void loadConnections(int page) {
        if (!connectionList.updatePage(page)) {
            return;
        }
        runJob(buildConnectionsRequest(page).build(), false);
    }

    /**
     * The flag is checked because playlistList is never created when playlists are disabled.
     */
    private void loadPlaylists(int page) {
        if (BooleanConstants.playlistsEnabled && playlistList.updatePage(page)) {
            runJob(buildPlaylistsRequest(page).build(), false);
        }
    }

    private void showGyms() {
        mode = MODE_GYMS;
        refreshAdapter();
    }

    private void showNews() {
        mode = MODE_NEWS;
        refreshAdapter();
    }

    @Override
    public String getScreenName() {
        return "Search";
    }

    /**
     * Each call undoes one step and returns true if it did. First it leaves a detail mode,
     * restoring pageSize from the query and showing the overview again. Otherwise it moves the tag
     * list one level up and shows the category buttons on reaching the root. It returns false only
     * when neither applies.
     */
    @Override
    public boolean isChecked() {
        if (mode > 0) {
            mode = 0;
            if (EmptyChecks.isEmptyString(searchText)) {
                pageSize = 10;
            } else {
                pageSize = 20;
            }
            binding.detailsList.setVisibility(View.GONE);
            binding.scrollList.setVisibility(View.VISIBLE);
            return true;
        }
        TagsGroupsAdapter adapter = tagsAdapter;
        if (adapter != null) {
            CustomTag parent = adapter.navigateUp();
            if (parent != null) {
                if (parent == tagsAdapter.rootTag) {
                    binding.nutrition.setVisibility(View.VISIBLE);
                    binding.workout.setVisibility(View.VISIBLE);
                    binding.sports.setVisibility(View.VISIBLE);
                    binding.tagsList.setVisibility(View.GONE);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread. Events for another tag, or arriving while the fragment is not
     * visible, are dropped. The first accepted event builds the adapter and its list, and later
     * ones only replace the tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsTask event) {
        if (event.hasPermissionMessage(tag) && isVisible()) {
            TagsGroupsAdapter adapter = tagsAdapter;
            if (adapter == null) {
                tagsAdapter = new TagsGroupsAdapter(getContext(), userSession, (List) event.value2,
                        useNewTagLayout ? de.aiFitness.R.layout.view_tag_group_item_new : de.aiFitness.R.layout.view_tag_group_item);
                tagsDelegate = new RecyclerAdapterHelper<>(binding.tagsList, tagsAdapter, false, false);
                tagsDelegate.setOnItemChildClickListener((customTag, position, view, holder) -> {
                    // Only a tag without children opens its tag search. A tag with children gets
                    // no handling here.
                    if (EmptyChecks.isEmpty(customTag.childs)) {
                        TagsSearchNewActivity.launch(view.getContext(), -1, customTag.tag, customTag.id);
                    }
                });
                return;
            }
            adapter.updateTags((List) event.value2, getContext());
        }
    }

    /**
     * No thread mode is set, so the model work here runs on EventBus's posting thread. The UI work
     * is handed to runOnUiThreadSafely.
     */
    @Subscribe
    public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherRequest event) {
        if (Equality.equalStrings(event.eventId, tag)) {
            if (!event.reportError(getActivity())) {
                List items = event.value2.searchResults;
                runOnUiThreadSafely(() -> onConnectionsLoaded(items, event));
                return;
            }
            if (event.statusCode.intValue() == 1) {
                runOnUiThreadSafely(() -> hideConnections());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the activity details screen opened from the activities list
        if (requestCode == 243) {
            StreamItem item = (StreamItem) itemCache.getValue(tag);
            if (item != null) {
                ((SearchAdapter) activityList.adapter).updateStreamItem(item);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The initial query comes from the "EXTRA_STRING" argument, with "" as the default when
        // the key is absent. onViewCreated puts it into the search field.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            searchText = arguments.getString("EXTRA_STRING", "");
        }
    }

    @Subscribe
    public void onGetPlaylistsListEvent(GetPlaylistsJob.PlaylistsPage event) {
        // Continues only while the activity is alive and checkActivity returns false for this tag.
        // Models are built in the subscriber's thread at the header image size, and the UI update
        // is posted.
        if (getActivity() != null && !getActivity().isFinishing() && !event.checkActivity(getActivity(), tag)) {
            List list = SearchResultModel.buildListPlaylists((List) event.value2, getHeaderImageSize());
            runOnUiThreadSafely(() -> onPlaylistsLoaded(list, event));
        }
    }

    @Subscribe
    public void onLoadGymsData(PoiListByOwnerRequest event) {
        // Same guard as the playlist subscriber. Models are built before the duplicate pass so
        // that ids can be compared.
        if (getActivity() != null && !getActivity().isFinishing() && !event.checkActivity(getActivity(), tag)) {
            List list = SearchResultModel.buildListPoi((List) event.value2);
            List<SearchResultModel> current = gymList.getItems();
            // drop gyms that are already shown (a first page replaces them)
            if (!EmptyChecks.isEmpty(list) && !EmptyChecks.isEmpty(current) && !Integer.valueOf(1).equals(event.statusCode)) {
                HashSet<String> ids = new HashSet<>();
                for (SearchResultModel model : current) {
                    if (!EmptyChecks.isEmptyString(model.id)) {
                        ids.add(model.id);
                    }
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (ids.contains(((SearchResultModel) iterator.next()).id)) {
                        iterator.remove();
                    }
                }
            }
            runOnUiThreadSafely(() -> onGymsLoaded(list, event));
        }
    }

    @Subscribe
    public void onLoadMembersData(ProfileSearchRequest event) {
        // Member results are matched by requestId. Here, checkActivity returning true means the
        // failure path, which clears the preview.
        if (getActivity() != null && !getActivity().isFinishing() && Equality.equalStrings(event.eventId, requestId)) {
            if (event.checkActivity(getActivity(), requestId)) {
                runOnUiThreadSafely(() -> onMembersFailed());
                return;
            }
            List list = SearchResultModel.buildListProfile((List) event.value2, getBlockSize());
            runOnUiThreadSafely(() -> onMembersLoaded(list, event));
        }
    }

    @Subscribe
    public void onLoadNewsData(NewsListRequest event) {
        // Same guard as the other section subscribers. News models are built with mediaHelper and
        // false as the final argument.
        if (getActivity() != null && !getActivity().isFinishing() && !event.checkActivity(getActivity(), tag)) {
            List list = SearchResultModel.buildListNews((List) event.value2, mediaHelper, false);
            runOnUiThreadSafely(() -> onNewsLoaded(list, event));
        }
    }

    @Subscribe
    public void onLoadTagsData(TagStreamJob.TagStreamTask event) {
        // Same guard. Activity results become tag result models for the activities preview.
        if (getActivity() != null && !getActivity().isFinishing() && !event.checkActivity(getActivity(), tag)) {
            List list = SearchResultModel.buildListTags((List) event.value2);
            runOnUiThreadSafely(() -> onActivitiesLoaded(list, event));
        }
    }

    /**
     * Section lists must exist before reload, because reloadAll's loaders use them. The field text
     * is set before the text listener is attached. Partner and connection lists are created only
     * when train-together is enabled, and their sections are hidden otherwise. Preview load-more
     * starts with a threshold of 5.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        sizeConfig = new Box();
        sizeConfig.origin = new Dimensions(AppUtils.getPixelDimension(getResources(), de.aiFitness.R.dimen.search_block_width), 0);
        binding.searchField.setText(searchText);
        new DrawableEditText(binding.searchField, de.aiFitness.R.drawable.ic_search_svg,
                de.aiFitness.R.drawable.ic_close, de.aiFitness.R.color.color_inactive).setTextListener(text -> onSearchTextChanged(text));
        newsList = new ListLoadAdapter<>(binding.newsList, new SearchAdapter(this), false, false);
        newsList.setOnItemChildClickListener((model, position, itemView, holder) ->
                MagazineDetailsActivity.startWithNews(getActivity(), (News) model.source));
        newsList.setupLoadMore(5, this::loadNews);
        if (BooleanConstants.playlistsEnabled) {
            playlistList = new ListLoadAdapter<>(binding.wodList, new SearchAdapter(this), false, false);
            playlistList.setOnItemChildClickListener((model, position, itemView, holder) ->
                    PlaylistsDetailsActivity.launch(getActivity(), (Playlist) model.source, null));
            playlistList.setupLoadMore(5, this::loadPlaylists);
        } else {
            binding.wodWrapper.setVisibility(View.GONE);
        }
        if (userSession.getUser().isTrainTogetherEnabled()) {
            trainTogetherList = new ListLoadAdapter<>(binding.partnersList, new SearchAdapter(this, MODE_PROFILES), false, false);
            trainTogetherList.setOnItemChildClickListener(this::onTrainTogetherClick);
            trainTogetherList.setupLoadMore(5, this::loadTrainTogether);
            // The partner filter button is tinted with the theme's primary color when a custom
            // color is set, and with streams_primary otherwise.
            ColorStateList tint = !userSession.getThemeStyle().hasCustomColor()
                    ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), de.aiFitness.R.color.streams_primary))
                    : ColorStateList.valueOf(userSession.getThemeStyle().getPrimaryColor());
            ViewCompat.setBackgroundTintList(binding.partnersFilter, tint);
            connectionList = new ListLoadAdapter<>(binding.trainTogetherList, new SearchAdapter(this), false, false);
            connectionList.setOnItemChildClickListener((model, position, itemView, holder) ->
                    BaseProfileActivity.openProfile(getContext(), Profile.fromTrainTogether((RelationProfile) model.source),
                            userSession.getUserId()));
            connectionList.setupLoadMore(5, this::loadConnections);
        } else {
            binding.trainTogetherWrapper.setVisibility(View.GONE);
            binding.partnersWrapper.setVisibility(View.GONE);
        }
        gymList = new ListLoadAdapter<>(binding.gymsList, new SearchAdapter(this), false, false);
        gymList.setOnItemChildClickListener((model, position, itemView, holder) ->
                GymDetailsActivity.startFromFragment(this, (Poi) model.source));
        gymList.setupLoadMore(5, this::loadGyms);
        reload();
    }

    /**
     * Wires the category buttons to the tag levels, the tag result count to openSelectedTag, and
     * each section count to its detail mode.
     */
    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup group) {
        binding = FragmentSearchBinding.inflate(inflater, group, false);
        binding.sports.setOnClickListener(view -> showSportsTags());
        binding.nutrition.setOnClickListener(view -> showNutritionTags());
        binding.workout.setOnClickListener(view -> showWorkoutTags());
        binding.tagsresultCount.setOnClickListener(view -> openSelectedTag());
        binding.newsCount.setOnClickListener(view -> showNews());
        binding.wodCount.setOnClickListener(view -> showPlaylists());
        binding.partnersFilter.setOnClickListener(view -> showTrainTogetherFilter());
        binding.trainTogetherCount.setOnClickListener(view -> showTrainTogether());
        binding.gymsCount.setOnClickListener(view -> showGyms());
    }

    /**
     * When the theme is active, only the news spinner is tinted.
     */
    @Override
    protected void applyTheme() {
        if (adsHelper.isThemed()) {
            adsHelper.applyBaseTint(binding.newsProgress);
        }
    }

    /**
     * Runs its body at most once, and only while the fragment is not hidden. A call made while
     * hidden leaves initialized false, so a later call still runs. The tags job uses tag, which
     * getCustomTagsEvent matches.
     */
    @Override
    protected void reload() {
        if (!initialized && !isHidden()) {
            initialized = true;
            jobManager.addJobInBackground(new CustomTagsJob(tag));
            reloadAll();
        }
    }

}
