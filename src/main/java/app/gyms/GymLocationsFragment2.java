/*
 * Shows a paged, pull-to-refresh list of gym and profile results, or the user's favorited POIs
 * when the EXTRA_FAV argument is set. loadPois requests a page: in favorites mode through a
 * background FavoritedPoisJob whose PoiListRequest event the bus subscriber turns into
 * SearchResultPoi items, otherwise through the parent GymLocationsFragment, while onPoisLoaded
 * accepts a page of results with its page number. The subscriber is built once in onFirstStart and
 * kept registered between onStart and onStop. Returning from gym details either drops unfavorited
 * items (beta builds) or updates the highlighted member gym.
 */
package app.gyms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UserSettings2;
import app.eventindex.BooleanConstants;
import app.country.CountrySettings;
import app.country.ThemeManager;
import flags.Toggle;
import app.feed.ServiceUrls;
import app.adapter.PoiAdapter;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;
import layout.Dimensions;
import app.request.PoiListRequest;
import app.db.store.DbRepository;
import app.util2.AppUtils;
import app.util2.Equality;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.poi.FavoritedPoisJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.databinding.FragmentGymsLocationsListBinding;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class GymLocationsFragment2 extends BaseBindingFragment<FragmentGymsLocationsListBinding> {

    /**
     * These five fields are filled by GymLocationsFragmentInjector; configuration is needed by
     * onViewCreated and applyTheme, appSettings by onCreate.
     */
    ThemeManager configuration;
    UserSettings2 userSession;
    PreferenceStore appSettings;
    ServiceUrls urlBuilder;
    CountrySettings guestPassConfig;

    /**
     * Pois to show once the view is created
     */
    public List<SearchResultPoi> pois;

    /**
     * Subscriber object created once in onFirstStart; onStart and onStop register and unregister
     * it with the event bus.
     */
    private Object busSubscription;

    /**
     * Adapter for gym list
     */
    private PoiAdapter adapter;
    /**
     * Helper class for the list
     */
    private RecyclerAdapterHelper<SearchResultPoi, PoiAdapter.PoiViewHolder> poiList;

    /**
     * Poi id highlighted in the list
     */
    private String memberId;
    /**
     * Read from appSettings in onCreate; when true, loadMemberId never changes memberId.
     */
    private boolean isPremium;

    /**
     * Both flags are copied into the PoiAdapter in onViewCreated, so later changes do not reach an
     * existing adapter; showRatings also goes to SearchResultPoi.fromPois.
     */
    public boolean showRatings;
    public boolean showDistance;

    /**
     * Placeholder dimensions, 64dp
     */
    private Dimensions placeholderLarge;
    /**
     * Placeholder dimensions, 30dp
     */
    private Dimensions placeholderSmall;

    /**
     * Set in onAttach from the EXTRA_FAV argument, false when it is absent; it chooses the load
     * path in loadPois, keepState in onCreate and the branch in handleGymIntent.
     */
    public boolean isFavoritesMode;

    public boolean allowsBackNavigation() {
        return false;
    }

    /**
     * Stops the pull-to-refresh spinner, then hands the page and the constant 50 to the list
     * helper.
     */
    public void onPoisLoaded(ArrayList<SearchResultPoi> result, int page) {
        binding.refreshLayout.setRefreshing(false);

        poiList.setDataWithPage(result, page, 50);
    }

    /**
     * Besides clearing the list, this makes a later onViewCreated restore an empty list instead of
     * old items.
     */
    public void resetPois() {
        pois = new ArrayList<>();
        poiList.clearItems();
    }

    /**
     * previousMemberId holds the id before reloading. The highlight is only updated when it changes.
     */
    public void refreshIfMemberChanged() {
        String previousMemberId = memberId;
        loadMemberId();
        if (!Equality.equalStrings(previousMemberId, memberId)) {
            // The adapter is told only on a change, e.g. "a" to "b"; an unchanged id skips the
            // rebind.
            adapter.setHighlightId(memberId);
        }
    }

    /**
     * Only loads the id when flag06 is set and the user is not premium. Otherwise, or without a
     * profile, memberId keeps its previous value. The home studio is the session's cached one.
     */
    private void loadMemberId() {
        if (BooleanConstants.flag06 && !isPremium) {
            UserProfile userProfile = DbRepository.getUserProfile();
            if (userProfile != null) {
                memberId = userSession.getProfile().getPoiId();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 216 leads to handleGymIntent; any other result is left to the
        // superclass.
        if (requestCode == 216)
            handleGymIntent(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reading arguments here ensures isFavoritesMode is already known when onCreate checks it.
        Bundle args = getArguments();
        if (args != null) {
            isFavoritesMode = args.getBoolean("EXTRA_FAV");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // keepState is set before super.onCreate runs, so the value is in place during the base
        // class's onCreate.
        if (!isFavoritesMode) {
            keepState = false;
        }
        super.onCreate(savedInstanceState);

        // isPremium must be read before loadMemberId, which tests it.
        isPremium = appSettings.getBoolean();
        setHasOptionsMenu(false);
        loadMemberId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only when not already registered, because onFirstStart also registers the
        // same object.
        if (!eventBus.isRegistered(busSubscription)) {
            eventBus.register(busSubscription);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters only a registered subscriber; the next onStart registers it again.
        if (eventBus.isRegistered(busSubscription)) {
            eventBus.unregister(busSubscription);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull to refresh reloads from page 1 via onRefresh.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // memberId at this moment becomes the initial highlight; later changes go through
        // setHighlightId.
        adapter = new PoiAdapter(this, configuration, memberId, showRatings, showDistance, new PoiAdapter.PoiClickListener() {
            @Override
            public void onTrialClick(SearchResultPoi poi, View view, boolean isSmsGuestpass) {
                // Only SMS guest-pass clicks open anything; the poi's enableSMSActivation flag is
                // passed on to showGuestPass.
                if (isSmsGuestpass) {
                    showGuestPass(poi.id, poi.enableSMSActivation);
                }
            }

            @Override
            public void onMemberClick(SearchResultPoi poi, View view) {
                // Membership page URL is built from the poi id and opened in WebViewActivity with
                // a callback that does nothing.
                String url = urlBuilder.getUrlForLanguage(poi.id);
                WebViewActivity.startForResult(getActivity(), getString(R.string.online_membership), url, false, it -> {});
            }

            @Override
            public void onTicketClick(SearchResultPoi poi, View view) {
                // Same pattern as the membership click, with the FAQ URL and the ten-card title.
                String url = urlBuilder.getFaqUrl(poi.id);
                WebViewActivity.startForResult(getActivity(), getString(R.string.tencards), url, false, it -> {});
            }
        });
        adapter.setHasStableIds(true);
        poiList = new RecyclerAdapterHelper<>(binding.mainList, adapter, false);
        // Load-more requests flow into loadPois with the next page number.
        poiList.setupDefaultLoadMore(this::loadPois);
        poiList.setOnItemChildClickListener((item, position, itemView, viewHolder) -> onPoiClicked(item, position, itemView, viewHolder));

        // pois might be already present from previous load
        List<SearchResultPoi> pois = this.pois;
        // A list stored in pois before the view existed is shown right away, without waiting for a
        // new load.
        if (pois != null) {
            adapter.setItemsInternal(pois, false);
        }
    }

    @Override
    protected void applyTheme() {
        configuration.applyBaseTint(binding.refreshLayout);
    }

    @Override
    protected void onFirstStart() {
        // The subscriber is created here, not in onStart, so it exists only once per fragment;
        // onStart then sees it registered and skips a second registration.
        busSubscription = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetFavoritedPoisEvent(PoiListRequest evt) {
                // Errors for this requestId end handling here, before the spinner is stopped.
                if (evt.checkFragment(GymLocationsFragment2.this, requestId)) {
                    return;
                }

                // The spinner stops only for events that passed the requestId check.
                binding.refreshLayout.setRefreshing(false);

                // Placeholders are built lazily on the first event and reused for every later one.
                if (placeholderLarge == null) {
                    placeholderLarge = new Dimensions(AppUtils.dpToPixels(getResources(), 64));
                }
                if (placeholderSmall == null) {
                    placeholderSmall = new Dimensions(AppUtils.dpToPixels(getResources(), 30));
                }
                // evt.value2 is taken as a raw List and turned into SearchResultPoi items using
                // the singular and plural rating labels.
                ArrayList<SearchResultPoi> items = SearchResultPoi.fromPois((List) evt.value2, getString(R.string.rating),
                        getString(R.string.ratings),
                        placeholderLarge, placeholderSmall, showRatings);

                // Each favorites event delivers its items without a page number, unlike
                // onPoisLoaded.
                poiList.setItems(items);
            }
        };
        eventBus.register(busSubscription);

        // The first page is requested right after the subscriber is registered, so its result can
        // be received.
        loadPois(1);
    }

    private void onRefresh() {
        loadPois(1);
    }

    /**
     * Callback for GymDetailsActivity.startForResult; together with the code-216 path in
     * onActivityResult it ends in handleGymIntent.
     */
    private void handleActivityResult(androidx.activity.result.ActivityResult result) {
        handleGymIntent(result.getData());
    }

    private void onPoiClicked(SearchResultPoi item, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // Profile items open the profile screen by id; any other item needs a Poi in item.source
        // for the cast to succeed.
        if (PoiType.profile.equals(item.poiType)) {
            de.lorletec.ui.profile.BaseProfileActivity.openProfileById(getContext(), item.id);
        } else {
            GymDetailsActivity.startForResult(this, (Poi) item.source, this::handleActivityResult);
        }
    }

    private void loadPois(int pageToLoad) {
        // updatePage decides whether this page should load at all; when it returns false nothing
        // is requested.
        if (poiList.updatePage(pageToLoad)) {
            if (isFavoritesMode) {
                // The job carries requestId, which the subscriber compares through checkFragment.
                jobManager.addJobInBackground(new FavoritedPoisJob(requestId));
            } else {
                // Outside favorites mode the parent fragment loads results; with no parent nothing
                // happens. showLoading is true only for page 1 or lower, so page 2 gives false.
                GymLocationsFragment parentFragment = (GymLocationsFragment) getParentFragment();
                if (parentFragment != null) {
                    boolean showLoading = pageToLoad <= 1;
                    parentFragment.refreshResults(showLoading, true, pageToLoad);
                }
            }
        }
    }

    private void handleGymIntent(Intent data) {
        // Beta builds drop the returned poi if it is no longer a favorite, keyed by its id's
        // hashCode, then ask MainActivity to refresh locations.
        if (BaseApp.isBetaBuild()) {
            if (data != null) {
                Poi poi = data.getParcelableExtra("EXTRA_POI");
                if (poi != null && !userSession.getUser().hasFavorite(poi.getId())) {
                    poiList.adapter.removeItemByIdInternal(poi.getId().hashCode(), true);
                }
            }
            FragmentActivity activity = getActivity();
            if(activity instanceof MainActivity) {
                ((MainActivity) activity).refreshLocationsIfEnabled();
            }
        } else if (!isFavoritesMode || BooleanConstants.flag06 && !isPremium) {
            refreshIfMemberChanged();
        }
    }

    private void showGuestPass(String poiId, boolean isSmsGuestpass) {
        // The guest-pass URL is built from the poi id, the SMS flag and
        // guestPassConfig.localeCountry.
        WebViewActivity.startForResult(getActivity(), getString(R.string.guestpass),
                urlBuilder.getPageUrl(poiId, isSmsGuestpass, guestPassConfig.localeCountry), false, null);
        // Posted sticky, so the Toggle also reaches subscribers that register after this call.
        eventBus.postSticky(new Toggle(true));
    }
}
