/*
 * Shows search-result points on a clustered map inside a parent GymLocationsFragment and reports
 * map interaction back to it. addPois collects each page in pois and adds plain cluster items at
 * once. It then starts either a GymMapIconTask or category icon loading. The task's event stores
 * the icons in markerIcons and markerIconsSelected and swaps the matching cluster items so they
 * redraw. Camera moves go to the parent through bindCallback, and marker and map clicks go to it
 * through showPoiDetails. When the map data loads, the camera moves to the user's country bounds,
 * which a geocoding job supplies when the built-in table lacks that country.
 */
package app.gyms;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.callback.UserSettings2;
import app.eventindex.BooleanConstants;
import app.feed.CameraHelper;
import app.feed.ImageUtils;
import app.location.fragment.MapFragment;
import app.map.ClusterIconPair;
import app.map.ClusterResult;
import app.map.GymMapIconTask;
import app.nav.PreferenceStore;
import app.util2.AppUtils;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.core.jobs.poi.GeocodeCountryJob;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.MapIcon;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.model.user.GymMapClusterRenderer;
import de.lorletec.databinding.FragmentGymsLocationsMapsBinding;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.Dimensions;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class GymsMapFragment extends MapFragment<FragmentGymsLocationsMapsBinding> {

    /**
     * Passed unchanged into every GymMapIconTask started by showPoiMarkers.
     */
    public Dimensions iconProvider;
    /**
     * Fallback area for moveToCountry, used only while countryBounds is still null.
     */
    public LatLngBounds visibleBounds;
    /**
     * When set, the camera centres on this point at zoom 15 after each cluster update that adds
     * items.
     */
    public SearchResultPoi selectedPoi;
    /**
     * In this mode markers use the black drawables, anchors equal the offset values, addPois goes
     * straight to showPoiMarkers and onClusterUpdateFinished adds nothing.
     */
    public boolean poiOnlyMode;
    /**
     * When true, inflateBinding leaves the map view inactive until setMapEnabled(true) is called.
     */
    public boolean skipMyLocation;
    /**
     * Read in onDataLoaded for the app config and the user's country, so it must be set before the
     * map data loads.
     */
    UserSettings2 userContext;
    PreferenceStore locationHelper;

    /**
     * Results of every page added since the last clearClusters; null before the first addPois and
     * after clearClusters. Marker handlers look POIs up here by id with a linear scan.
     */
    private List<SearchResultPoi> pois;
    private int mapPaddingPx;
    /**
     * Cached camera update for the country; once set, later changes to visibleBounds no longer
     * affect moveToCountry.
     */
    private CameraUpdate countryBounds;
    /**
     * True only when BaseApp.isHealthSyncEnabled() held in onCreate; then onIconLoaded builds its
     * own two scaled bitmaps.
     */
    boolean useScaledThumbs;
    private int thumbSizePx;
    /**
     * Created on first use and handed to every GymMapIconTask, so icons are shared across pages.
     */
    private HashMap<String, MapIcon> iconCache;

    /**
     * Replaces the cluster items that got new icons.
     */
    private void updateClusterItems(ClusterResult result) {
        // Reads the field once so the null check and later calls use the same manager.
        final ClusterManager<GymMapClusterItem> cm = clusterManager;
        if (cm == null) return;
        // With no algorithm there are no existing items to compare against, so every item is added
        // as new.
        if (cm.getAlgorithm() == null) {
            addItemsToManager(result.items);
            return;
        }
        Collection<GymMapClusterItem> existingItems = cm.getAlgorithm().getItems();
        if (EmptyChecks.isEmptyCollection(existingItems)) {
            addItemsToManager(result.items);
            return;
        }
        // index the existing items by id
        HashMap<Object, GymMapClusterItem> oldItems = new HashMap<>();
        for (GymMapClusterItem item : existingItems) {
            oldItems.put(item.getId(), item);
        }
        boolean itemsChanged = false;
        // Only pairs whose item already sits in the manager are swapped; pairs with unknown ids
        // are ignored here.
        for (ClusterIconPair pair : result.pairs) {
            GymMapClusterItem oldItem = oldItems.get(pair.item.getId());
            if (oldItem != null) {
                // replace the existing item
                cm.removeItem(oldItem);
                cm.addItem(pair.item);
                itemsChanged = true;
            }
        }
        // Re-clusters once, and only if at least one item was replaced.
        if (itemsChanged) {
            cm.cluster();
        }
    }

    private ImageUtils.Watermark getNormalIconDescriptor() {
        // Built on first use and reused for every later icon task.
        if (markerIcon == null) {
            markerIcon = createMarkerIcon(null, false, null);
        }
        return markerIcon;
    }

    private ImageUtils.Watermark getSelectedIconDescriptor() {
        if (selectedMarkerIcon == null) {
            selectedMarkerIcon = createMarkerIcon(null, true, null);
        }
        return selectedMarkerIcon;
    }

    private void showPoiMarkers(ArrayList<SearchResultPoi> pois) {
        // A hidden map loads no icons at all.
        if (binding.map.getVisibility() == View.GONE) return;
        // load marker icons for all locations
        loadMarkerBitmaps(PorterDuff.Mode.DST);
        if (iconCache == null)
            iconCache = new HashMap<>();
        // The result comes back on onLoadMapThumbsJobEvent, matched through requestId.
        runJob(new GymMapIconTask(pois, iconCache, getNormalIconDescriptor(), getSelectedIconDescriptor(), iconProvider, requestId));
    }

    @Override
    public void onCameraPositionChanged(CameraPosition cameraPosition, boolean forceRefresh) {
        // The parent must be a GymLocationsFragment; the cast throws otherwise, and a missing
        // parent just skips the callback.
        GymLocationsFragment p = (GymLocationsFragment) getParentFragment();
        if (p != null) {
            p.bindCallback(cameraController.toCameraInfo(cameraPosition), forceRefresh);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The base result is returned unchanged; the lookup below only tells the parent which POI
        // was tapped.
        final boolean isClusterItem = super.onMarkerClick(marker);
        // Marker tags hold the POI id, so the first POI with an equal id is the one shown.
        String markerId = (String) marker.getTag();
        if (markerId != null) {
            for (SearchResultPoi poi : pois) {
                if (poi.id.equals(markerId)) {
                    GymLocationsFragment g = (GymLocationsFragment) getParentFragment();
                    if (g != null) {
                        g.showPoiDetails(poi);
                    }
                    break;
                }
            }
        }
        return isClusterItem;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onMarkerIconsChanged(HashMap<String, BitmapDescriptor> markerIcons) {
        // re-apply the icon of the selected marker after the icons were rebuilt
        if (selectedMarker != null) {
            String markerId = (String) selectedMarker.getTag();
            if (!EmptyChecks.isEmptyString(markerId)) {
                for (SearchResultPoi poi : pois) {
                    if (poi.id.equals(markerId)) {
                        // In POI-only mode or when flag22 is set, icons are keyed by the POI's own
                        // id; otherwise by its categoryId, so all POIs of a category share one
                        // icon.
                        String categoryId = poiOnlyMode || BooleanConstants.flag22 ? markerId : poi.categoryId;
                        if (!EmptyChecks.isEmptyString(categoryId)) {
                            BitmapDescriptor mi = markerIcons.get(categoryId);
                            if (mi != null) {
                                selectedMarker.setIcon(mi);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onClusterUpdateFinished() {
        // POI-only mode adds no cluster items here.
        if (poiOnlyMode) {
            // nothing to add in POI-only mode
        } else if (!EmptyChecks.isEmptyCollection(pois)) {
            // Skipped while clustering is suspended or before the manager exists.
            if (clusterManager != null && !clusterSuspended) {
                List<GymMapClusterItem> items = CollectionUtils.mapToList(pois, GymMapClusterItem::new);
                addClusterItems(items);
                if (selectedPoi != null) {
                    // Centres on the selected POI at zoom 15 without animation.
                    CameraUpdate cameraUpdate = centerCameraUpdate(selectedPoi.getLatLng(), 15);
                    moveCameraWithUpdate(cameraUpdate, false);
                }
            }
        }
    }

    @Override
    protected void configureUiSettings(UiSettings settings) {
        super.configureUiSettings(settings);
        settings.setMapToolbarEnabled(false);
    }

    @Override
    protected void onIconLoaded(Bitmap original, Map.Entry<String, List<String>> iconIds) {
        // When flag05 is set, the base handling wins even if scaled thumbnails are on.
        if (BooleanConstants.flag05) {
            super.onIconLoaded(original, iconIds);
        } else if (useScaledThumbs) {

            // The height keeps the aspect ratio at width thumbSizePx: a 100×50 source with
            // thumbSizePx 40 gives 40×20.
            int mini = Math.round((float) original.getHeight() / original.getWidth() * thumbSizePx);
            Bitmap miniIcon = Bitmap.createScaledBitmap(original, thumbSizePx, mini, true);

            // The second bitmap is 20% larger in both sides; in the example above it is 48×24.
            int scaled = Math.round(1.2f * thumbSizePx);
            int scaled2 = Math.round(1.2f * mini);

            Bitmap t = Bitmap.createScaledBitmap(original, scaled, scaled2, true);
            // Both bitmaps go to putIconsForCategory for the ids in iconIds.
            putIconsForCategory(miniIcon, t, iconIds);
        } else {
            super.onIconLoaded(original, iconIds);
        }
    }

    @Override
    public void onMarkerSelected(Marker marker) {
        String markerId = (String) marker.getTag();
        if (markerId != null) {
            for (SearchResultPoi poi : pois) {
                if (poi.id.equals(markerId)) {
                    // Profile POIs open by id; every other type must carry a Poi in source, since
                    // it is cast.
                    if (PoiType.profile.equals(poi.poiType)) {
                        BaseProfileActivity.openProfileById(getContext(), poi.id);
                    } else {
                        GymDetailsActivity.startFromFragment(this, (Poi) poi.source);
                    }
                    break;
                }
            }
        }
    }

    public void setMapEnabled(boolean enabled) {
        binding.map.setActive(enabled);
    }

    public void addPois(ArrayList<SearchResultPoi> pois, int page) {
        // A null or empty page changes nothing.
        if (EmptyChecks.isEmptyCollection(pois)) return;
        if (this.pois == null) {
            // The first page's list object is kept, so later pages are appended to that same list.
            this.pois = pois;
        } else {
            this.pois.addAll(pois);
        }
        // add items without icons to cluster
        List<GymMapClusterItem> items = CollectionUtils.mapToList(pois, GymMapClusterItem::new);
        addClusterItems(items);

        // POI-only mode and flag22 both build per-POI icons; otherwise icons are loaded per
        // category.
        if (poiOnlyMode) {
            // just display the POIs
            showPoiMarkers(pois);
        } else if (BooleanConstants.flag22)  {
            showPoiMarkers(pois);
        } else {
            // then load the category icons
            loadCategoryIcons(pois);
        }
    }

    /**
     * Drops every point from the map; the next results start a new set.
     */
    public void clearClusters() {
        ClusterManager<GymMapClusterItem> cm = clusterManager;
        // Cleared before the null check so old POIs can no longer match markers even when no
        // manager exists.
        pois = null;
        if (cm == null) return;
        cm.clearItems();
        cm.cluster();
    }

    public void refreshClusters() {
        ClusterManager<GymMapClusterItem> cm = clusterManager;
        if (cm == null) return;
        cm.cluster();
    }

    public void moveCamera(LatLng center, boolean animate) {
        moveCameraTo(center, animate);
    }

    public void moveToBounds(LatLngBounds bounds, boolean animate) {
        // Uses the same 50dp pixel padding as every other bounds move.
        moveCameraWithUpdate(boundsCameraUpdate(bounds, mapPaddingPx), animate);
    }

    public void moveToCountry(boolean animate) {
        // Falls back to visibleBounds only once; the result is cached in countryBounds.
        if (countryBounds == null) {
            countryBounds = boundsCameraUpdate(visibleBounds, mapPaddingPx);
        }
        moveCameraWithUpdate(countryBounds, animate);
    }

    @Override
    protected int getMarkerResId() {
        return poiOnlyMode || BaseApp.isInstrumented() ? R.drawable.map_marker_black : super.getMarkerResId();
    }

    @Override
    protected int getSelectedMarkerResId() {
        return poiOnlyMode || BaseApp.isInstrumented() ? R.drawable.map_marker_selected_black : super.getSelectedMarkerResId();
    }

    @Override
    public void onDataLoaded(GoogleMap map) {
        super.onDataLoaded(map);
        // Does nothing while the activity is missing or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (userContext.getAppConfig().isCountryAllowed()) {
                final String country = userContext.getUser().getCountry();
                if (!EmptyChecks.isEmptyString(country)) {
                    // A country missing from CameraHelper.BOUNDS_BY_COUNTRY is geocoded, and the
                    // camera move waits for onOnGetCountryBoundsEvent.
                    LatLngBounds bounds = CameraHelper.BOUNDS_BY_COUNTRY.get(country);
                    if (bounds == null) {
                        // geocode country to display it on map
                        runJob(new GeocodeCountryJob(country, requestId));
                        return;
                    } else {
                        countryBounds = boundsCameraUpdate(bounds, mapPaddingPx);
                    }
                }
            }
            // Reached when countries are not allowed, the country is empty, or bounds were found;
            // the first two cases fall back to visibleBounds.
            moveToCountry(false);
        }
    }

    @Override
    protected int getMarkerTintRes() {
        return R.color.secondary;
    }

    @Override
    protected float getSelectedAnchorX() {
        // In POI-only mode or with flag22, anchors equal the offsets; for example, with flag05 off
        // the selected anchor is (0.16, 0.09). Otherwise it is fixed at (0.2, 0.14).
        return poiOnlyMode || BooleanConstants.flag22 ? getSelectedOffsetX() : 0.2f;
    }

    @Override
    protected float getSelectedOffsetX() {
        return BooleanConstants.flag05 ? 0.08f : 0.16f;
    }

    @Override
    protected float getSelectedAnchorY() {
        return poiOnlyMode || BooleanConstants.flag22 ? getSelectedOffsetY() : 0.14f;
    }

    @Override
    protected float getSelectedOffsetY() {
        return BooleanConstants.flag05 ? 0.04f : 0.09f;
    }

    @Override
    protected float getNormalAnchorX() {
        return poiOnlyMode || BooleanConstants.flag22 ? getNormalOffsetX() : 0.2f;
    }

    @Override
    protected float getNormalOffsetX() {
        return BooleanConstants.flag05 ? 0.12f : 0.12f;
    }

    @Override
    protected float getNormalAnchorY() {
        return poiOnlyMode || BooleanConstants.flag22 ? getNormalOffsetY() : 0.14f;
    }

    @Override
    protected float getNormalOffsetY() {
        return BooleanConstants.flag05 ? 0.062f : 0.06f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 50dp converted to pixels for the current screen density; used as the padding of every
        // bounds camera update.
        mapPaddingPx = AppUtils.dpToPixelsFromContext(getContext(), 50);
        useScaledThumbs = false;
        // Thumbnail size is read only when scaled thumbnails are enabled, so thumbSizePx stays 0
        // otherwise.
        if (BaseApp.isHealthSyncEnabled()) {
            thumbSizePx = AppUtils.getPixelDimension(getResources(), R.dimen.map_icon_size);
            useScaledThumbs = true;
        }
    }

    /**
     * Applies the loaded map thumbnails to the clustered markers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMapThumbsJobEvent(GymMapIconTask.LocationLoader event) {
        // Ignores the event when checkContext returns true, or when the result is missing or holds
        // no pairs.
        if (event.checkContext(getContext(), requestId) || event.value2 == null || EmptyChecks.isEmptyCollection(event.value2.pairs)) {
            return;
        }
        // first update cluster renderer - maybe there are new icons for points already in marker manager
        GymMapClusterRenderer cr = clusterRenderer;
        // The renderer goes first, so markers already on the map can take the new icons.
        if (cr != null) {
            cr.addMarkerIcons(event.value2.pairs);
        }
        // then store the marker icons of the items
        for (ClusterIconPair pair : event.value2.pairs) {
            // Pairs without an icon keep whatever icon their id had before.
            if (pair.icon == null) continue;
            markerIcons.put(pair.item.getId(), pair.icon.descriptor);
            markerIconsSelected.put(pair.item.getId(), pair.icon.descriptorSelected);
        }
        // Finally swaps the matching cluster items so they redraw with their icons.
        updateClusterItems(event.value2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCountryBoundsEvent(GeocodeCountryJob.GeocodeCountryResult event) {
        if (event.checkContext(getContext(), requestId)) {
            return;
        }
        // A null result keeps the previous countryBounds, and the camera still moves, falling back
        // to visibleBounds if none was set.
        if (event.value2 != null) {
            countryBounds = event.value2;
        }
        moveToCountry(false);
    }

    @Override
    public void onStart() {
        // enable the event bus before the base class starts
        autoRegister = true;
        // autoRegister must be set before the base onStart runs so the subscriber methods are
        // registered.
        super.onStart();
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGymsLocationsMapsBinding.inflate(inflater, container, false);
        // The map view also serves as the touch layout.
        touchLayout = binding.map;
        if (!skipMyLocation) {
            binding.map.setActive(true);
        }
    }

    @Override
    protected int getTextColorRes() {
        return R.color.secondary;
    }

    @Override
    public void onMapClick(LatLng point) {
        super.onMapClick(point);
        // clear the selected poi
        GymLocationsFragment p = (GymLocationsFragment) getParentFragment();
        if (p != null) {
            // Passing null tells the parent to clear the shown POI details.
            p.showPoiDetails(null);
        }
    }

}
