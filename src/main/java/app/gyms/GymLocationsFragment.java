/*
 * Runs a location search screen that shows points of interest either in a map child fragment or in
 * a list child fragment, swapped by the map and list buttons. One FilterModel holds the search
 * state, and the search bar, the category chips and the filter screens all change it. Every change
 * goes through refreshResults, which uses hasMore as an in-flight guard and calls requestPois to
 * build and run a SearchPoisJob. Results come back as event-bus events and pass through showPois,
 * which converts them, hands them to both child fragments and moves the camera. A selected POI
 * fills a card whose buttons open web pages, and premium builds also load favourite locations and
 * partners.
 */
package app.gyms;

import app.country.CountrySettings;
import app.country.ThemeManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request.PoiListByOwnerRequest;
import app.request.PoiRequest;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.aiFitness.R;
import de.lorletec.AppFlavor;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.poi.PoiListJob;
import de.lorletec.core.jobs.poi.SearchPoisJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.databinding.FragmentGymsLocationsBinding;
import de.lorletec.databinding.FragmentGymsLocationsListItemBinding;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.adapters.CategoriesDbAdapter;
import de.lorletec.ui.gyms.filter.FilterModel;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.webview.WebViewActivity;

import app.banner.Section;
import app.jobcache.JobPresenter;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import flags.Toggle;

import layout.Dimensions;

import org.parceler.Parcels;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.ButtonStyler;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.ViewTints;

import app.eventindex.BooleanConstants;

import app.callback.UserSettings2;
import app.callback.ValueCallback2;

import com.birbit.android.jobqueue.TagConstraint;

import app.search.MediaItemAdapter;
import app.search.SearchFilterFragment;

import app.partners.PartnersController;

import app.home.PoiAdapter;

import widgets.DrawableEditText;
import widgets.NoOpListeners;

import org.greenrobot.eventbus.Subscribe;

import app.feed.CameraHelper;
import app.feed.ListLoadAdapter;
import app.feed.ServiceUrls;

import app.paging.RecyclerAdapterHelper;

public class GymLocationsFragment extends BaseSearchFragment<FragmentGymsLocationsBinding> implements ValueCallback2<FilterModel> {

    ServiceUrls urlBuilder;
    CountrySettings settingsProvider;

    UserSettings2 session;
    ThemeManager themeHelper;

    JobPresenter jobPresenter;

    /**
     * Holds AppFlavor.isPremium(). It gates the partners list, the favourite locations, the extra
     * map-mode layout tweaks and the POI-only map mode.
     */
    private final boolean betaBuild = AppFlavor.isPremium();

    /**
     * Filled by each page-1 request and kept, so that later pages reuse the same query and change
     * only the page number. A page above 1 therefore depends on an earlier page-1 call.
     */
    private SearchPoisJob.SearchPoisJobParams searchBuilder;
    /**
     * The one filter instance for the screen. Incoming filters are copied into it with copyFrom
     * instead of replacing it, so the category adapter and the filter fragment keep working on the
     * same object.
     */
    private final FilterModel filter = new FilterModel();

    /**
     * Set in onCreate from AppFlavor.isPremium(). It switches on categories, the bottom filter
     * fragment and scaled map thumbs, and it stops the search from being limited to a country.
     */
    private boolean premiumMode;

    /**
     * Picks which child fragment is shown. onViewCreated sets it from openListOnStart, and the map
     * and list buttons change it.
     */
    private boolean mapMode;
    /**
     * Both child fragments are created lazily in showActiveFragment, so every helper that uses
     * them first checks for null.
     */
    private GymsMapFragment mapFragment;
    private GymLocationsFragment2 listFragment;

    /**
     * The user's country, set only when the app config allows countries. It becomes the search
     * region only outside premium mode.
     */
    private String country;

    /**
     * Bounds taken from the CameraHelper entry keyed "de". showPois uses them to choose which
     * results count when zooming, and the map fragment receives them as its visible bounds.
     */
    private LatLngBounds bounds;
    /**
     * Marker sizes in pixels, converted from 64 dp and 30 dp in onCreate and passed to
     * SearchResultPoi.fromPois.
     */
    private Dimensions largeMarkerIcon;
    private Dimensions smallMarkerIcon;

    private PartnersController partnersController;

    private CategoriesDbAdapter categoriesAdapter;
    private ListLoadAdapter<Poi, PoiAdapter.PoiViewHolder> poiAdapter;
    private RecyclerAdapterHelper<CategoryDB, CategoriesDbAdapter.ViewHolder> categoryListAdapter;
    private RecyclerAdapterHelper<String, MediaItemAdapter.MediaViewHolder> avatarAdapter;

    /**
     * Read from the EXTRA_OPEN_LIST argument. When it is true the screen starts in list mode;
     * otherwise it starts on the map.
     */
    private boolean openListOnStart;
    private String searchFields;
    private String expandFields;

    /**
     * True in premium and guest-pass flavours, where each POI's own guest-pass flag decides. When
     * it is false, guestPassFallback applies to every POI.
     */
    private boolean guestPassEnabled;
    private boolean guestPassFallback;

    /**
     * The POI shown in the card. When it is null the card is hidden and openSelectedPoi does
     * nothing.
     */
    private SearchResultPoi selectedPoi;
    private FragmentGymsLocationsListItemBinding selectedPoiBinding;

    public String getTagName() {
        return getTag();
    }

    @Override
    public String getScreenName() {
        return "Locations";
    }

    /**
     * Only themed setups restyle the buttons; unthemed ones keep the layout defaults.
     */
    @Override
    protected void refreshMapButtons() {
        if (!themeHelper.isThemed()) {
            return;
        }
        themeHelper.applyTo(binding.mapButton, binding.listButton);
        binding.filter.setIconTint(themeHelper.getIconTint());
    }

    /**
     * The card is hidden and callback dropped first, so the new search relies only on the
     * filter's location and radius.
     */
    private void resetSearch() {
        selectedPoi = null;
        // Passing the now-null selection through showPoiDetails hides the card. This needs
        // selectedPoiBinding, which is assigned in onViewCreated.
        showPoiDetails(selectedPoi);
        callback = null;
        refreshResults(true, true, 1);
    }

    /**
     * Drops the shared result list and empties both the map clusters and the list. A child
     * fragment that doesn't exist yet is skipped.
     */
    private void clearResults() {
        results = new ArrayList<>();
        if (mapFragment != null) {
            mapFragment.clearClusters();
        }
        if (listFragment != null) {
            listFragment.resetPois();
        }
    }

    private void centerMap(LatLng latLng) {
        if (mapFragment != null) {
            mapFragment.moveCamera(latLng, true);
        }
    }

    private void zoomToBounds(LatLngBounds bounds) {
        if (mapFragment != null) {
            mapFragment.moveToBounds(bounds, true);
        }
    }

    private void resetMapView() {
        if (mapFragment != null) {
            mapFragment.moveToCountry(true);
        }
    }

    /**
     * The map gets only the merged set returned by mergeResults, while the list gets the whole
     * converted page together with its page number.
     */
    private void updateResults(ArrayList<SearchResultPoi> pois, ArrayList<SearchResultPoi> resultToSearchInMapFragment, int page) {
        if (mapFragment != null) {
            mapFragment.addPois(resultToSearchInMapFragment, -1);
        }
        if (listFragment != null) {
            listFragment.onPoisLoaded(pois, page);
        }
    }

    /**
     * Reloads the home pois when gym details return.
     *
     * @param result ActivityResult
     */
    private void onGymDetailsDone(ActivityResult result) {
        requestHomePois();
    }

    /**
     * Open gymdetails if user has clicked a favorite.
     *
     * @param item object
     * @param pos position
     * @param view view
     */
    private void openGymDetails(Poi item, int pos, View view, RecyclerView.ViewHolder viewHolder) {
        GymDetailsActivity.startForResult(this, item, this::onGymDetailsDone);
    }

    /**
     * Returning from a card's details page reloads the favourite locations, just as returning from
     * a favourite does.
     */
    private void onPoiDetailsDone(ActivityResult result) {
        requestHomePois();
    }


    private void onGuestPassClick(SearchResultPoi poi, boolean enableShortUrl, View view) {
        openGuestPass(poi.id, enableShortUrl);
    }

    /**
     * The ticket FAQ page is built from the POI id. The empty lambda drops the web view's result.
     */
    private void onTicketClick(SearchResultPoi poi, View view) {
        WebViewActivity.startForResult(getActivity(), getString(R.string.tencards), urlBuilder.getFaqUrl(poi.id), false, result -> {
        });
    }

    private void onMembershipClick(SearchResultPoi poi, View view) {
        WebViewActivity.startForResult(getActivity(), getString(R.string.online_membership), urlBuilder.getUrlForLanguage(poi.id), false, result -> {
        });
    }

    private void onMapIconClick(View view) {
        selectMapMode();
    }

    private void onMapLabelClick(View view) {
        selectMapMode();
    }

    private void onListIconClick(View view) {
        selectListMode();
    }

    private void onListLabelClick(View view) {
        selectListMode();
    }

    private void onFilterClick(View view) {
        openFilter();
    }

    private void onDetailsClick(View view) {
        openSelectedPoi();
    }


    /**
     * Makes the pages frame as tall as the root view. It runs through post in initSearchBar
     * because getHeight is 0 until the root has been laid out.
     */
    private void fitHeightToRoot() {
        ViewGroup.LayoutParams layoutParams = binding.pagesFrame.getLayoutParams();
        layoutParams.height = binding.getRoot().getHeight();
        binding.pagesFrame.setLayoutParams(layoutParams);
    }

    /**
     * Compares the map button's top inset with scrollMaxY, which was captured when map mode was
     * chosen, allowing 8 units of slack. With scrollMaxY 300, an inset of 291 is below 292, so the
     * scroll is stopped, nudged back by 1 and the map accepts gestures. An inset of 295 instead
     * turns off both nested scrolling and map gestures, so the scroll view owns the touch.
     */
    private void onNestedScroll(float scrollMaxY, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (ButtonStyler.getTopInset(binding.mapButton) < scrollMaxY - 8) {
            binding.scrollView.stopNestedScroll(0);
            binding.scrollView.smoothScrollTo(0, scrollY - 1);
            binding.scrollView.setNestedScrollingEnabled(true);
            mapFragment.setMapEnabled(true);
        } else {
            binding.scrollView.setNestedScrollingEnabled(false);
            mapFragment.setMapEnabled(false);
        }
    }

    /**
     * Only premium mode loads categories. The callback handles both cases: an empty result hides
     * the chip list and shows a bottom spacer instead, the first non-empty result builds the
     * adapters, and any later result just replaces their items.
     */
    private void loadCategories() {
        if (!premiumMode) {
            return;
        }
        jobPresenter.loadPoiCategories(getResources(), new JobPresenter.JobCallback<List<CategoryDB>>() {
            @Override
            public void onResult(List<CategoryDB> result, int id, boolean isLocalResult) {
                if (EmptyChecks.isEmptyCollection(result)) {
                    binding.categories.setVisibility(View.GONE);
                    binding.categoriesPaddingBottom.setVisibility(View.VISIBLE);
                    return;
                }
                binding.categories.setVisibility(View.VISIBLE);
                binding.categoriesPaddingBottom.setVisibility(View.GONE);
                if (categoryListAdapter == null) {
                    categoriesAdapter = new CategoriesDbAdapter(result);
                    categoryListAdapter = new RecyclerAdapterHelper<>();
                    categoryListAdapter.fixedSize = true;
                    categoryListAdapter.setupInner(binding.categories, categoriesAdapter.layoutResId, categoriesAdapter, false, false, null);
                    categoryListAdapter.setOnItemChildClickListener(this::onCategoryClick);
                } else {
                    categoriesAdapter.updateItems(result);
                }
            }

            // Replaces any earlier selection with this single category id, so only one category
            // filters at a time. It also clears onlyPremium, which requestPois sends as the
            // open-now flag, then starts a fresh deduplicating page-1 search.
            private void onCategoryClick(CategoryDB category, int i, View view, RecyclerView.ViewHolder viewHolder) {
                filter.categories = new ArrayList<>(1);
                filter.categories.add(category.id);
                // selecting a category turns off the premium-only filter
                filter.onlyPremium = false;
                refreshResults(true, true, 1);
            }
        });
    }

    /**
     * Builds the partners controller once, and only when betaBuild is set. Later calls return
     * early while the controller exists.
     */
    private void initLocationHelper() {
        if (!betaBuild || partnersController != null) {
            return;
        }
        partnersController = new PartnersController(this, binding.partnersListShimmer, binding.partnersTitle, binding.partnersList, binding.partnersFilter, jobManager, requestId, session.myProfileId());
    }

    /**
     * In premium mode the bottom filter fragment reports back through onSuccess. Other builds
     * start the filter activity, and a filter returned under request code 212 with extra
     * EXTRA_FILTER is applied in onActivityResult.
     */
    private void openFilter() {
        if (premiumMode) {
            SearchFilterFragment.show(this, filter, this);
        } else {
            SearchFilterActivity.start(this, filter);
        }
    }

    private void selectListMode() {
        mapMode = false;
        updateModeViews();
    }

    /**
     * Profile-type POIs open the profile screen by id. Every other type casts the wrapped source
     * back to Poi for the gym details screen.
     */
    private void openSelectedPoi() {
        if (selectedPoi == null) {
            return;
        }
        if (PoiType.profile.equals(selectedPoi.poiType)) {
            BaseProfileActivity.openProfileById(getContext(), selectedPoi.id);
        } else {
            GymDetailsActivity.startForResult(this, (Poi) selectedPoi.source, this::onPoiDetailsDone);
        }
    }

    private void selectMapMode() {
        mapMode = true;
        updateModeViews();
    }

    private void showPois(ArrayList<Poi> result, int pageId) {
        // Clearing hasMore here ends the in-flight state set in refreshResults, so the next
        // refresh is allowed to run.
        hasMore = false;

        if (EmptyChecks.isEmptyCollection(result)) {

            // An empty answer in deduplicate mode leaves the results already shown untouched.
            // Otherwise it shows a toast and clears everything, including the map view.
            if (!deduplicate) {
                Toast.makeText(getContext(), R.string.not_gyms_found, Toast.LENGTH_SHORT).show();

                resetResults(true);
            }
            return;
        }

        ArrayList<SearchResultPoi> pois = SearchResultPoi.fromPois(result, getString(R.string.rating), getString(R.string.ratings), largeMarkerIcon, smallMarkerIcon, guestPassEnabled);
        // mergeResults decides which converted POIs still have to be added to the map. If it
        // returns nothing, the camera is left where it is.
        ArrayList<SearchResultPoi> resultToSearchInMapFragment = mergeResults(pois);

        updateResults(pois, resultToSearchInMapFragment, pageId);

        if (!EmptyChecks.isEmptyCollection(resultToSearchInMapFragment)) {

            // Deduplicating refreshes, such as filter or category changes, keep the current
            // camera. Only non-deduplicating searches move it.
            if (deduplicate) {
                return;
            }

            // results is the accumulated list kept by the base class. With exactly one entry, the
            // map centres on that POI instead of fitting bounds.
            if (results.size() == 1) {
                centerMap(results.get(0).getLatLng());
                return;
            }

            LatLngBounds.Builder builder = LatLngBounds.builder();

            //  filter by bounds in order to see all pois on screen
            int sizeAfterFilter = 0;
            // Only results inside bounds count. For example, with 3 results of which 2 lie inside,
            // the camera fits the box around those 2; with none inside, it falls back to the
            // country view.
            for (SearchResultPoi poi : results) {
                LatLng latLng = poi.getLatLng();
                if (bounds.contains(latLng)) {
                    builder.include(latLng);
                    sizeAfterFilter++;
                }
            }

            if (sizeAfterFilter > 0) {
                zoomToBounds(builder.build());
            } else {
                // no gyms in bounds
                resetMapView();
            }
        }
    }

    private void requestPois(int page, boolean resetPage) {

        // Later pages cancel every job tagged with sessionId and then rerun the stored params with
        // only the page changed.
        if (page > 1) {
            jobManager.cancelJobsInBackground(null, TagConstraint.ANY, sessionId);
            runJob(searchBuilder.setPage(page).createJob());
            return;
        }

        // Page-1 queries are rebuilt from scratch, with a limit of 50, the expand list passed to
        // setMessageAndNotify and the field list passed to setProvider.
        searchBuilder = (SearchPoisJob.SearchPoisJobParams) SearchPoisJob.newParams(sessionId)
                .setMessageAndNotify(expandFields, true)
                .setPage(page).setLimit(50)
                .setProvider(searchFields);

        // The unfiltered constant overrides premium mode: it sends an empty filter and never skips
        // validation.
        if (BooleanConstants.unfilteredSearch) {
            searchBuilder.setFilter("");
        } else if (premiumMode) {
            searchBuilder.skipValidationFlag();
        }

        searchBuilder.setOpenNow(filter.onlyPremium).setGroupId("title");

        if (!EmptyChecks.isEmptyString(filter.studioName)) {
            //noinspection ConstantConditions
            searchBuilder.enableResolveTag().setPushKey("title").setSearchText(filter.studioName);
        }
        // The filter's chosen place and radius take priority; the callback's position and
        // distanceKm are used only when the filter lacks them.
        if (filter.placeLatLng != null) {
            searchBuilder.setLocation(filter.placeLatLng);
        } else if (callback != null) {
            searchBuilder.setLocation(callback.position);
        }
        if (filter.radius != null) {
            searchBuilder.setRadius(filter.radius.getDistanceValue());
        } else if (callback != null) {
            searchBuilder.setRadius(callback.distanceKm);
        }
        if (!EmptyChecks.isEmptyCollection(filter.services)) {
            searchBuilder.setCategories(filter.services);
        }


        if (filter.categories != null) {
            //noinspection ConstantConditions
            searchBuilder.setSearchTerms(filter.categories);
        }

        // The country limit applies only when the country is known, the ignore flag is off and the
        // build isn't premium.
        if (!BooleanConstants.ignoreCountry && !EmptyChecks.isEmptyString(country) && !premiumMode) {
            searchBuilder.setSearchRegion(country);
        }

        // A reset search with a callback present clears location2 and radius again after they were
        // filled above, so that job is sent without them.
        if (resetPage && callback != null) {
            searchBuilder.location2 = null;
            searchBuilder.radius = null;
        }

        runJob(searchBuilder.createJob());
    }

    private void initSearchBar() {
        new DrawableEditText.DrawableEditTextBuilder(binding.searchField)
                .setEndIconRes(R.drawable.ic_search_thin)
                .setClearIconRes(R.drawable.ic_close)
                .tintIcons(R.color.color_inactive)
                .setListener(new DrawableEditText.DrawableEditTextListener() {
                    @Override
                    public void onTextChanged2(CharSequence text) {
                        // Texts shorter than 2 characters are ignored. Typing "a" does nothing,
                        // while "ab" becomes the studio name and starts a non-deduplicating
                        // search.
                        if (EmptyChecks.isEmptyText(text) || text.length() < 2) {
                            return;
                        }
                        filter.studioName = text.toString();
                        refreshResults(true, false, 1);
                    }

                    @Override
                    public void onCancel() {
                        NoOpListeners.onFocusGained(this);
                    }

                    @Override
                    public void onIconClicked() {
                        // The clear icon hides the keyboard and removes the name filter, and the
                        // search then runs without text.
                        binding.searchField.clearFocus();
                        AppUtils.hideSoftInput(getActivity(), binding.searchField);
                        filter.studioName = null;
                        refreshResults(true, false, 1);
                    }

                    @Override
                    public void onEnterPressed() {
                        // Enter uses the field's text even when it is empty. requestPois skips an
                        // empty studio name, so that search runs without a name filter.
                        filter.studioName = binding.searchField.getText().toString();
                        refreshResults(true, false, 1);

                    }

                    @Override
                    public boolean onTextSubmitted(String text) {
                        return NoOpListeners.validate(this, text);
                    }
                })
                .build();

        // Builds with betaBuild set swap the search group for the trainers section, theme the mode
        // buttons and titles, and size the pages frame after layout.
        if (betaBuild) {
            binding.trainersGroup.setVisibility(View.VISIBLE);
            binding.searchGroup.setVisibility(View.GONE);
            binding.favLocationsTitle.setVisibility(View.VISIBLE);
            themeHelper.applyTo(binding.mapButton, binding.listButton, binding.mapButtonBg, binding.listButtonBg);
            session.getStyle().applyAccent(true, true, binding.partnersTitle, binding.favLocationsTitle);
            binding.pagesFrame.post(this::fitHeightToRoot);
        } else {
            binding.trainersGroup.setVisibility(View.GONE);
            binding.partnersListShimmer.setVisibility(View.GONE);
            binding.searchGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * avatarAdapter must already exist; showPoiDetails creates it before it calls this method. A
     * null avatar list hides the row instead of showing it empty.
     */
    private void showAvatars(SearchResultPoi item) {
        if (item.avatars == null) {
            selectedPoiBinding.avatars.setVisibility(View.GONE);
            return;
        }
        selectedPoiBinding.avatars.setVisibility(View.VISIBLE);
        avatarAdapter.setItems(item.avatars);
    }

    /**
     * Each mode creates its fragment on first use and configures it only then. The map receives
     * the current bounds on every switch, and list mode hides the POI card.
     */
    private void showActiveFragment() {
        if (mapMode) {

            if (mapFragment == null) {
                mapFragment = new GymsMapFragment();
                //create and fill map
                mapFragment.iconProvider = largeMarkerIcon;
                mapFragment.useScaledThumbs = premiumMode;
                mapFragment.poiOnlyMode = betaBuild;
            }

            mapFragment.visibleBounds = bounds;
            swapFragments(mapFragment, listFragment);
        } else {
            selectedPoiBinding.cardView.setVisibility(View.GONE);

            if (listFragment == null) {
                listFragment = new GymLocationsFragment2();
                listFragment.pois = results;
                listFragment.showDistance = guestPassEnabled;
                listFragment.showRatings = guestPassFallback;
            }
            swapFragments(listFragment, mapFragment);
        }
    }

    /**
     * The first call, with nothing to hide, replaces the frame's content unless the fragment is
     * already added. After that, fragments are shown or added and the other one is hidden, so
     * neither is destroyed. For example, starting on the map replaces the frame with the map;
     * switching to the list adds the list and hides the map; switching back shows the hidden map
     * and hides the list.
     */
    private void swapFragments(Fragment showFragment, Fragment hideFragment) {

        FragmentManager supportFragmentManager = getChildFragmentManager();

        List<Fragment> fragments = supportFragmentManager.getFragments();

        if (hideFragment == null) {
            //add the fragment the first time
            if (fragments.contains(showFragment)) {
                //the fragment was already added
                return;
            }

            supportFragmentManager.beginTransaction()
                    .replace(R.id.pages_frame, showFragment)
                    .commit();
            return;
        }

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (showFragment.isHidden()) {
            transaction.show(showFragment);
        } else if (!fragments.contains(showFragment)) {
            transaction.add(R.id.pages_frame, showFragment);
        }


        transaction
                .hide(hideFragment)
                .commit();
    }

    /**
     * A Toggle(true) is posted right after the page is launched; it does not wait for the
     * result.
     */
    private void openGuestPass(String gymId, boolean enableShortUrl) {
        WebViewActivity.startForResult(getActivity(), getString(R.string.guestpass), urlBuilder.getPageUrl(gymId, enableShortUrl, settingsProvider.localeCountry), false, null);
        eventBus.post(new Toggle(true));
    }

    private void updateModeViews() {
        // Selection is set for both modes. The extra block below only adds background views and
        // layout changes for builds with betaBuild set.
        binding.mapButton.setSelected(mapMode);
        binding.listButton.setSelected(!mapMode);

        if (betaBuild) {
            binding.mapButton.setSelected(mapMode);
            binding.mapButtonBg.setSelected(mapMode);
            binding.listButton.setSelected(!mapMode);
            binding.listButtonBg.setSelected(!mapMode);

            if (mapMode) {
                binding.mapButtonBg.setVisibility(View.VISIBLE);
                binding.listButtonBg.setVisibility(View.INVISIBLE);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.filter.getLayoutParams();
                // In map mode the filter button's gone-bottom margin becomes 148 dp and the card's
                // bottom margin becomes 132 dp, both converted to pixels for this fragment.
                layoutParams.goneBottomMargin = AppUtils.dpToPixelsFromFragment(this, 148);
                binding.filter.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams cardLayoutParams = (ConstraintLayout.LayoutParams) selectedPoiBinding.cardView.getLayoutParams();
                cardLayoutParams.bottomMargin = AppUtils.dpToPixelsFromFragment(this, 132);
                selectedPoiBinding.cardView.setLayoutParams(cardLayoutParams);

                // The inset is read once here, and the listener keeps using this captured value
                // for onNestedScroll.
                float scrollMaxY = ButtonStyler.getTopInset(binding.scrollView);
                binding.scrollView.setOnScrollChangeListener(
                        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                            onNestedScroll(scrollMaxY, v, scrollX, scrollY, oldScrollX, oldScrollY);
                        });

            } else {
                binding.mapButtonBg.setVisibility(View.INVISIBLE);
                binding.listButtonBg.setVisibility(View.VISIBLE);
            }
        }

        showActiveFragment();
    }

    /**
     * Answers the request made by requestHomePois. Events for which checkFragment reports true
     * with this fragment and requestId are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomePoisEvent(PoiListJob.PoiListRequest event) {
        if (event.checkFragment(this, requestId)) {
            return;
        }

        // No payload or no POIs hides the whole favourites section, both its title and its list.
        if (event.value2 == null || EmptyChecks.isEmptyCollection(event.value2.pois)) {
            binding.favLocationsTitle.setVisibility(View.GONE);
            binding.favLocationsList.setVisibility(View.GONE);
            return;
        }

        // The favourites adapter is built once, with snapping and with openGymDetails as its click
        // handler. Later events only swap its items.
        if (poiAdapter == null) {
            poiAdapter = new ListLoadAdapter<>(binding.favLocationsList, new PoiAdapter(requireContext()), false, false);
            poiAdapter.setOnItemChildClickListener(this::openGymDetails);
            poiAdapter.setSnapHelper(true);
        }
        binding.favLocationsTitle.setVisibility(View.VISIBLE);
        binding.favLocationsList.setVisibility(View.VISIBLE);
        poiAdapter.setItems(event.value2.pois);
    }

    /**
     * Events that handleResult claims for requestId end here. A missing POI becomes an empty list,
     * which showPois treats as no results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest event) {
        if (handleResult(event, requestId)) {
            return;
        }

        ArrayList<Poi> pois = new ArrayList<>();
        if (event.value2 != null)
            pois.add(event.value2);

        showPois(pois, 1);
    }


    /**
     * Search results are matched by sessionId. statusCode carries the page number, and 1 is used
     * when it is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(PoiListByOwnerRequest event) {
        if (handleResult(event, sessionId)) {
            return;
        }
        showPois((ArrayList<Poi>) event.value2, event.statusCode == null ? 1 : event.statusCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results are ignored while the fragment is hidden or before onViewCreated has bound the
        // card.
        if (!isVisible() || selectedPoiBinding == null) {
            return;
        }
        switch (requestCode) {
            case 212: {
                if (intent == null) {
                    break;
                }
                // Code 212 copies the returned filter into the existing filter and starts a fresh
                // search. If no intent came back, it does nothing.
                filter.copyFrom((FilterModel) Parcels.unwrap(intent.getParcelableExtra("EXTRA_FILTER")));
                resetSearch();
                break;
            }
            // Code 216 asks MainActivity to refresh locations, but only in premium mode and only
            // when the host is a MainActivity.
            case 216: {
                if (premiumMode) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).refreshLocationsIfEnabled();
                    }
                }
                break;
            }
            case 253: {
                // Code 253 is passed on to the map fragment if it exists, with a null intent.
                if (mapFragment != null) {
                    mapFragment.onActivityResult(requestCode, resultCode, null);
                }
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A view keeps only one click listener, so each button's second call replaces the first.
        // Both handlers of each button lead to the same mode switch.
        binding.mapButton.setOnClickListener(this::onMapIconClick);
        binding.mapButton.setOnClickListener(this::onMapLabelClick);
        binding.listButton.setOnClickListener(this::onListIconClick);
        binding.listButton.setOnClickListener(this::onListLabelClick);
        binding.filter.setOnClickListener(this::onFilterClick);

        // The card binding is assigned before updateModeViews, which changes the card's visibility
        // and layout parameters.
        selectedPoiBinding = binding.poiCard;
        selectedPoiBinding.cardView.setOnClickListener(this::onDetailsClick);

        loader.bindAds(this, binding.adBanner, Section.Locations, null);


        initSearchBar();

        loadCategories();

        initLocationHelper();

        requestHomePois();

        // The start mode is chosen last, so that updateModeViews builds the first child fragment
        // only once the search bar, categories and partners are set up.
        if (openListOnStart) {
            mapMode = false;
        } else {
            mapMode = true;
        }
        updateModeViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        // The argument is read only when present; otherwise openListOnStart stays false and the
        // screen opens on the map.
        if (bundle != null && bundle.containsKey("EXTRA_OPEN_LIST")) {
            this.openListOnStart = bundle.getBoolean("EXTRA_OPEN_LIST", false);
        }

        if (session.getAppConfig().isCountryAllowed()) {
            country = session.getUser().getCountry();
        }

        // Assigns premiumMode and tests it in one step. Premium builds start with onlyPremium set,
        // which the search sends as the open-now flag.
        if (premiumMode = AppFlavor.isPremium()) {
            filter.onlyPremium = true;
        }

        bounds = CameraHelper.BOUNDS_BY_COUNTRY.get("de");

        // pixel values of markers
        largeMarkerIcon = new Dimensions(AppUtils.dpToPixels(getResources(), 64));
        smallMarkerIcon = new Dimensions(AppUtils.dpToPixels(getResources(), 30));

        // Related objects that the search job expands, passed to setMessageAndNotify in
        // requestPois.
        expandFields = "category,services,sub_project,sub_sub_project";
        // Comma-separated fields passed to setProvider. Guest-pass flavours append more settings
        // below, so this string must be complete before that step.
        searchFields = "services.title,settings.pro,title,desc,media.thumb," +
                "media.headers,media.images,category.hide,category.title,category.media.thumb.cloudinary_id,category.media.thumb.cloudinary_name,act_rte_stat,loc,street,zip,city";
        searchFields += ",sub_project.settings.enable_online_membership,sub_sub_project.settings.enable_online_membership," +
                "sub_project.settings.enableMagicline,sub_sub_project.settings.enableMagicline," +
                "sub_project.settings.enableTencard,sub_sub_project.settings.enableTencard," +
                "sub_project.settings.enableSMSActivation,sub_sub_project.settings.enableSMSActivation";

        // Premium and guest-pass flavours read guest-pass availability for each POI. The fallback
        // flavours instead set one value for all POIs, taken from the theme settings' expanded
        // flag.
        if (premiumMode || AppFlavor.isGuestPassApp()) {
            guestPassEnabled = true;
            //noinspection ConstantConditions
            searchFields += ",sub_project.settings.enableGuestPass,sub_sub_project.settings.enableGuestPass" +
                    ",sub_project.settings.enableFitnessNationSellingTickets,sub_sub_project.settings.enableFitnessNationSellingTickets";
        } else if (BooleanConstants.unfilteredSearch || AppFlavor.isGuestPassFallbackApp()) {
            guestPassFallback = themeHelper.settings.expanded;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters the partners controller built in initLocationHelper, if there is one.
        super.onDestroyView();
        if (partnersController != null) {
            partnersController.unregister();
        }
    }

    /**
     * Drops both the accumulated results and the set of seen ids, so later pages start
     * deduplicating from nothing.
     */
    public void resetResults(boolean resetMapView) {
        results = new ArrayList<>();
        seenIds = new HashSet<>();

        clearResults();
        if (resetMapView) {
            resetMapView();
        }
    }

    /**
     * hasMore works as an in-flight flag that showPois clears. A reset cancels a pending search
     * and starts over, while a non-reset call during a search is dropped. For example,
     * refreshResults(true, true, 1) during a search cancels the jobs for sessionId, clears the
     * results and requests page 1 again.
     */
    @Override
    public void refreshResults(boolean resetResults, boolean isDedublicationMode, int page) {
        if (resetResults) {
            if (hasMore) {
                jobManager.cancelJobsInBackground(null, TagConstraint.ANY, sessionId);
            }

            hasMore = false;
            resetResults(false);
        }
        if (hasMore) {
            return;
        }

        // The mode is stored before the request so that showPois can see it when the results
        // arrive.
        this.deduplicate = isDedublicationMode;
        hasMore = true;

        requestPois(page, resetResults);
    }

    /**
     * Only builds with betaBuild set load favourite locations; the answer arrives in
     * onGetHomePoisEvent.
     */
    public void requestHomePois() {
        if (!betaBuild) {
            return;
        }

        runJob(PoiListJob.createParams(requestId).createJob());
    }

    public void showPoiDetails(SearchResultPoi item) {
        selectedPoi = item;
        if (item == null) {
            selectedPoiBinding.cardView.setVisibility(View.GONE);
            return;
        }

        selectedPoiBinding.cardView.setVisibility(View.VISIBLE);

        // The avatar adapter is built on the first card shown and lays out in reverse, then reused
        // for every later selection.
        if (avatarAdapter == null) {
            MediaItemAdapter adapter = new MediaItemAdapter(this);
            avatarAdapter = new RecyclerAdapterHelper<>(selectedPoiBinding.avatars, adapter, false, false);
            ((LinearLayoutManager) avatarAdapter.layoutManager).setReverseLayout(true);
        }
        showAvatars(item);

        boolean enableTicket = item.enableTencard;
        boolean enableOnlineMembership = item.enableOnlineMembership;
        boolean enableShortUrl = item.enableSMSActivation;
        boolean enableGuestPass;
        // The per-POI guest-pass flag counts only when guestPassEnabled is set; otherwise the
        // shared fallback value decides for every POI.
        if (guestPassEnabled) {
            enableGuestPass = item.enableGuestpass;
        } else {
            enableGuestPass = guestPassFallback;
        }

        View trial = selectedPoiBinding.cardView.findViewById(R.id.trial);
        ButtonStyler.setVisible(trial, enableGuestPass);
        // Each button gets a click listener only when it is visible, and the listener captures
        // this item so the click acts on the POI it was shown for.
        if (enableGuestPass) {
            trial.setOnClickListener(view -> onGuestPassClick(item, enableShortUrl, view));
        }

        View ticket = selectedPoiBinding.cardView.findViewById(R.id.ticket);
        ButtonStyler.setVisible(ticket, enableTicket);

        if (enableTicket) {
            ticket.setOnClickListener(view -> onTicketClick(item, view));
        }

        View member = selectedPoiBinding.cardView.findViewById(R.id.member);
        ButtonStyler.setVisible(member, enableOnlineMembership);

        if (enableOnlineMembership) {
            member.setOnClickListener(view -> onMembershipClick(item, view));
        }

        // The three action buttons take the session's accent colour only on themed setups.
        if (themeHelper != null && themeHelper.isThemed()) {
            ViewTints.setBackgroundColorTint(session.getStyle().getAccentColor().getDefaultColor(), ticket, member, trial);
        }

        if (mapMode) {
            selectedPoiBinding.cardView.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(item.imgSrc).into(selectedPoiBinding.image);
        selectedPoiBinding.title.setText(item.title);
        selectedPoiBinding.addressFirst.setText(item.address);
        selectedPoiBinding.addressSecond.setText(item.cityZip);
        if (EmptyChecks.isEmptyString(item.services)) {
            selectedPoiBinding.services.setVisibility(View.GONE);
        } else {
            selectedPoiBinding.services.setVisibility(View.VISIBLE);
            selectedPoiBinding.services.setText(item.services);
        }
        selectedPoiBinding.rate.setRating(item.ratingAvg);
        // Shows the average and the count together with the reviews label, as formatted by
        // TextHelper.
        selectedPoiBinding.rateTitle.setText(TextHelper.formatFloatWithCount(item.ratingAvg, item.ratingCount, getString(R.string.reviews)));
    }

    /**
     * Called by the bottom filter fragment in premium mode. It copies the new filter, syncs the
     * checked category chips, hides the card and searches again, then closes the keyboard.
     */
    @Override
    public void onSuccess(FilterModel value) {
        filter.copyFrom(value);
        if (categoriesAdapter != null) {
            categoriesAdapter.updateCheckedIds(filter.categories);
        }
        resetSearch();
        AppUtils.hideKeyboard(getActivity());
    }
}
