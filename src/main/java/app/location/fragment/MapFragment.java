/*
 * Hosts a Google map inside a fragment, clusters POI items on it, draws a marker for the device
 * position and builds marker icons by drawing downloaded images into base marker bitmaps. Start-up
 * runs onViewCreated, which checks permissions and adds the map fragment, and then onMapReady,
 * which creates the camera helper and cluster manager and sets mapReady. Positions that arrive
 * earlier are kept in lastLocation and drawn at that point. Category icons come from Glide
 * requests and land in markerIcons keyed by category id. Per-item POI images are built in
 * MarkerIconTask and handed to the renderer in onPostExecute. Both icon paths reuse the markerIcon
 * and selectedMarkerIcon watermarks, which loadMarkerBitmaps must create first and which are
 * guarded by locking markerIcon.
 */
package app.location.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.feed.CameraHelper;
import app.feed.ImageUtils;
import app.util2.AppUtils;
import app.util2.CollectionUtils;
import app.util2.EmptyChecks;
import app.util2.ImageLoadListener;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.aiFitness.R;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.model.user.GymMapClusterRenderer;
import de.lorletec.core.model.user.IClusterRenderer;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.view.TouchableFrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.concurrent.ConcurrentHashMap;

import layout.Dimensions;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Registers itself for map camera, click and info-window events, cluster and cluster-item clicks,
 * renderer callbacks and location updates; the empty methods such as onDataLoaded and
 * onMarkerSelected do nothing here and can be overridden.
 */
public class MapFragment<B extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<B> implements com.google.android.gms.maps.OnMapReadyCallback,
        com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener,
        ClusterManager.OnClusterClickListener<GymMapClusterItem>,
        ClusterManager.OnClusterItemClickListener<GymMapClusterItem>,
        IClusterRenderer,
        com.google.android.gms.maps.GoogleMap.OnCameraIdleListener,
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener,
        FragmentLocationTracker.LocationConsumer,
        com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener,
        com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    /**
     * Not assigned in this class; it is hidden when the map can't be shown, and loadPOIImages
     * skips downloads while it is GONE.
     */
    protected TouchableFrameLayout touchLayout;
    /**
     * Shown, with a click handler that zooms to the device position, only once it is assigned and
     * location is enabled.
     */
    protected ImageButton myLocationButton;

    /**
     * Set true only by enableLocation, which runs after the location permissions are held.
     */
    protected boolean locationEnabled;
    private FragmentLocationTracker locationTracker;

    protected com.google.android.gms.maps.GoogleMap googleMap;
    protected ClusterManager<GymMapClusterItem> clusterManager;
    protected GymMapClusterRenderer clusterRenderer;
    /**
     * Newest device position, null until the first update; it drives the location marker and
     * moveToMyLocation.
     */
    private LatLng lastLocation;
    /**
     * Set in setupMap during onMapReady; updateLocationMarker and moveToMyLocation do nothing
     * while it is false.
     */
    protected boolean mapReady;
    /**
     * Becomes true at the first accurate update; after that, accurate updates no longer move the
     * camera.
     */
    private boolean locationInitialized;

    // Map markers
    protected com.google.android.gms.maps.model.Marker selectedMarker;
    /**
     * Normal icons keyed by category id, filled by putIconsForCategory and passed to the renderer
     * in updateClusterMarkers.
     */
    protected HashMap<String, BitmapDescriptor> markerIcons;
    /**
     * Selected icons, keyed by category id from putIconsForCategory and by item image id from
     * MarkerIconTask.
     */
    protected HashMap<String, BitmapDescriptor> markerIconsSelected;
    /**
     * Size of the selected base bitmap, used as the target size for POI image downloads.
     */
    protected Dimensions iconSize;
    /**
     * Shared watermark for normal markers; its overlay is swapped for each image, so the same
     * object also serves as the lock while composing.
     */
    protected ImageUtils.Watermark markerIcon;
    /**
     * Created lazily in onIconLoaded for profile category images with DST tint mode;
     * tintedSelectedMarkerIcon is created alongside it.
     */
    private ImageUtils.Watermark tintedMarkerIcon;
    protected ImageUtils.Watermark selectedMarkerIcon;
    private ImageUtils.Watermark tintedSelectedMarkerIcon;
    protected CameraHelper cameraController;
    private RequestManager imageLoader;

    // Category / Poi features
    private Map<String, List<String>> categoryIdsByUrl;
    /**
     * Maps each image URL to the new cluster items that use it; rebuilt by each loadPOIImages call
     * so each URL is downloaded once.
     */
    private HashMap<String, ArrayList<GymMapClusterItem>> itemsByImageUrl;
    /**
     * POI ids already handed to an icon task, backed by a ConcurrentHashMap; an id leaves the set
     * only when its task produced a normal icon.
     */
    protected Set<String> queuedImageIds;
    /**
     * Counts finished category image callbacks; it is compared with the number of URLs to trigger
     * a single cluster refresh.
     */
    private int loadedCount;
    /**
     * URLs of profile-type POIs, whose images are cropped to a circle instead of being drawn into
     * the shared marker watermark.
     */
    private HashSet<String> profileImageUrls;

    /**
     * While true, addClusterItems ignores new items; addMarkerIcons and updateClusterMarkers reset
     * it to false.
     */
    protected boolean clusterSuspended;

    /**
     * Latest POI icon task; onDestroy cancels it.
     */
    private MapFragment<B>.MarkerIconTask iconLoadTask;
    private com.google.android.gms.maps.model.Marker myLocationMarker;

    /**
     * Last position reported through onCameraPositionChanged, kept to skip repeated reports.
     */
    private CameraPosition lastCameraPosition;
    /**
     * Whether the latest camera movement counts as a user move; passed to onCameraPositionChanged.
     */
    protected boolean cameraMoved;
    /**
     * Set by onClusterClick so the next move start counts as moved, even though the camera then
     * animates through the API.
     */
    private boolean animatingCamera;

    /**
     * Prepares the icon maps, the queued-id set and a Glide request manager tied to this
     * fragment's lifecycle; the map itself is created later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        keepState = false;
        super.onCreate(savedInstanceState);
        myLocationMarker = null;
        clusterSuspended = false;
        mapReady = false;
        markerIcons = new HashMap<>();
        markerIconsSelected = new HashMap<>();

        // Placeholder task that is not executed, so onDestroy has a task to cancel before any POI
        // load starts.
        iconLoadTask = new MarkerIconTask(null);
        queuedImageIds = Collections.newSetFromMap(new ConcurrentHashMap<>());
        imageLoader = Glide.with(this);
    }

    @Override
    public void onDestroy() {
        // Drops references to the map, cluster objects and icon state; onPostExecute checks
        // queuedImageIds for null to notice this.
        super.onDestroy();
        locationTracker = null;
        googleMap = null;
        clusterManager = null;
        clusterRenderer = null;
        lastLocation = null;
        selectedMarker = null;
        markerIcons = null;
        markerIconsSelected = null;
        cameraController = null;
        categoryIdsByUrl = null;
        itemsByImageUrl = null;
        queuedImageIds = null;
        myLocationMarker = null;
        lastCameraPosition = null;
        // cancel(true) interrupts a running background download, and a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute.
        if (iconLoadTask != null) {
            iconLoadTask.cancel(true);
            iconLoadTask = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The permission check runs first, so when permissions are already held enableLocation has
        // run before the button update and before the map is added.
        super.onViewCreated(view, savedInstanceState);
        MapPermissions.requestLocationPermission(this);
        updateMyLocationButton();
        initMapFragment();
    }

    /**
     * Adds the map fragment when Google Play services are available
     */
    public void initMapFragment() {
        // The map arrives asynchronously through getMapAsync, so nothing map-related can be used
        // until onMapReady. Without Play services, or on any exception while adding the map, the
        // container is hidden instead.
        try {
            if (AppUtils.isGmsInstalled(getContext())) {
                MapsInitializer.initialize(getContext());
                final FragmentManager fragmentManager = getChildFragmentManager();
                final SupportMapFragment mapViewFragment = SupportMapFragment.newInstance();
                // Added through the child fragment manager into the R.id.map container, so the map
                // fragment lives and dies with this fragment.
                fragmentManager.beginTransaction().add(R.id.map, mapViewFragment).commit();
                mapViewFragment.getMapAsync(this);
            } else {
                touchLayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.please_install_gms), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            touchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // Returns before storing the map when the activity is gone or finishing, so nothing is set
        // up for a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) return;
        this.googleMap = googleMap;
        if (this.googleMap != null) {
            // Order matters: onBeforeClusterInit runs before the cluster manager exists, setupMap
            // sets mapReady, which updateLocationMarker needs to draw a position received earlier,
            // and onDataLoaded runs once everything is ready.
            cameraController = new CameraHelper(this.googleMap);
            onBeforeClusterInit();
            initClusterManager(getActivity());
            setupMap();
            updateLocationMarker(true);
            onDataLoaded(this.googleMap);
        }
    }

    /**
     * Hook that runs once the map is set up.
     */
    protected void onDataLoaded(com.google.android.gms.maps.GoogleMap map) {
    }

    /**
     * Hook for a tap on a marker's info window.
     */
    protected void onMarkerSelected(com.google.android.gms.maps.model.Marker marker) {
    }

    protected synchronized void onBeforeClusterInit() {
    }

    protected void initClusterManager(Context context) {
        // Camera events go to this fragment rather than to the cluster manager; onCameraIdle
        // forwards to clusterManager.onCameraIdle so clusters still refresh.
        googleMap.setOnCameraMoveStartedListener(this);
        clusterManager = new ClusterManager<>(context, googleMap);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMapClickListener(this);
        clusterRenderer = new GymMapClusterRenderer(context, googleMap, clusterManager, this);
        clusterManager.setRenderer(clusterRenderer);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        // Clicks on markers in the cluster manager's plain marker collection reach onMarkerClick
        // and onInfoWindowClick; a null adapter keeps the default info window.
        MarkerManager.Collection cm = clusterManager.getMarkerCollection();
        cm.setInfoWindowAdapter(null);
        cm.setOnInfoWindowClickListener(this);
        cm.setOnMarkerClickListener(this);

        // Runs the subclass hook once, right after setup.
        onClusterUpdateFinished();
    }

    private void setupMap() {
        mapReady = true;
        // normal map type
        googleMap.setMapType(1);
        // Subclasses can override configureUiSettings to change which gestures the map allows.
        configureUiSettings(googleMap.getUiSettings());
    }

    /**
     * When animated is true, the helper's enabled flag is forced on for this one call and then
     * restored, so a caller's earlier setting survives; when false, the current flag is used as it
     * is.
     */
    protected void moveCameraTo(LatLng location, boolean animated) {
        if (cameraController == null) return;
        boolean before = cameraController.enabled;
        if (animated) cameraController.enabled = true;
        cameraController.centerOn(location);
        cameraController.enabled = before;
    }

    /**
     * Same flag handling as moveCameraTo, but with a prepared CameraUpdate such as one from
     * centerCameraUpdate or boundsCameraUpdate.
     */
    protected void moveCameraWithUpdate(com.google.android.gms.maps.CameraUpdate cameraUpdate, boolean animated) {
        if (cameraController == null) return;
        final boolean before = cameraController.enabled;
        if (animated) cameraController.enabled = true;
        cameraController.moveCamera(cameraUpdate);
        cameraController.enabled = before;
    }

    /**
     * Returns null until the map is ready, so callers must check before passing the result on.
     */
    protected com.google.android.gms.maps.CameraUpdate centerCameraUpdate(LatLng center, int zoom) {
        if (googleMap == null) return null;
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(center, zoom);
    }

    /**
     * Same null rule; the padding is in pixels around the bounds.
     */
    protected com.google.android.gms.maps.CameraUpdate boundsCameraUpdate(LatLngBounds bounds, int padding) {
        if (googleMap == null) return null;
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Callers can be on any thread, while markers must be changed on the main one; off the main
     * thread the refresh is posted to the activity, and it is dropped if the fragment has no
     * activity.
     */
    private void refreshClustersOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateClusterMarkers();
        } else {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::updateClusterMarkers);
            }
        }
    }

    /**
     * Runs from onPostExecute: it clears suspension, gives the per-item icons to the renderer,
     * then swaps the cluster items so markers are drawn again with them.
     */
    private void addMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> clusterItemMarkerIconHashMap) {
        clusterSuspended = false;
        if (clusterRenderer != null) {
            clusterRenderer.addMarkerIcons(clusterItemMarkerIconHashMap);
        }
        updateClusterItemIcons(clusterItemMarkerIconHashMap);
    }

    /**
     * The marker is created once, centered on the point by its 0.5 anchor, and later only moved;
     * with animate true the camera also follows through the non-animated branch of
     * moveToMyLocation.
     */
    protected void updateLocationMarker(boolean animate) {
        if (!mapReady || lastLocation == null) return;
        if (myLocationMarker != null) {
            myLocationMarker.setPosition(lastLocation);
        } else {
            if (googleMap == null) return;
            final BitmapDescriptor markerIcon1 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_my_location);
            final com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                    .position(lastLocation)
                    .icon(markerIcon1)
                    .anchor(0.5f, 0.5f);
            myLocationMarker = googleMap.addMarker(options);
        }
        if (animate) {
            moveToMyLocation(false);
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // After a cluster click, the first move start counts as moved and the flag is cleared.
        // Otherwise only gestures count: a pan reports REASON_GESTURE and sets cameraMoved true,
        // while a CameraUpdate from code leaves it false.
        if (animatingCamera) {
            cameraMoved = true;
            animatingCamera = false;
            return;
        }
        // camera moves started by API and developer animations don't count
        cameraMoved = reason != REASON_API_ANIMATION
                && reason != REASON_DEVELOPER_ANIMATION;
    }

    /**
     * Empty hook, called from onCameraIdle with the new position and whether the move counted as a
     * user move.
     */
    public void onCameraPositionChanged(CameraPosition position, boolean moved) {

    }

    @Override
    public void onCameraIdle() {
        animatingCamera = false;
        // Clusters are recomputed here because the fragment, not the cluster manager, is the map's
        // idle listener.
        clusterManager.onCameraIdle();
        CameraPosition newPosition = googleMap.getCameraPosition();

        // Reports only when the target is not exactly 0,0, where the camera sits before any move,
        // and when the target or zoom changed. For example, a pan at zoom 12 reports, but settling
        // back at the same target and zoom 12 does not.
        if ((newPosition.target.latitude != 0.0 || newPosition.target.longitude != 0.0)
                && (lastCameraPosition == null || !lastCameraPosition.target.equals(newPosition.target) || lastCameraPosition.zoom != newPosition.zoom)) {
            lastCameraPosition = googleMap.getCameraPosition();
            onCameraPositionChanged(lastCameraPosition, cameraMoved);
        }
    }

    /**
     * Fits the camera around every item in the clicked cluster with 100 padding and flags the move
     * so onCameraMoveStarted counts it as moved.
     */
    @Override
    public boolean onClusterClick(Cluster<GymMapClusterItem> cluster) {
        Collection<GymMapClusterItem> items = cluster.getItems();
        // Empty clusters return false so the click isn't consumed; otherwise returning true stops
        // the default marker handling.
        if (EmptyChecks.isEmptyCollection(items)) return false;
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (ClusterItem item : items) {
            builder.include(item.getPosition());
        }
        animatingCamera = true;
        cameraController.fitBoundsWithPadding(builder.build(), 100);

        return true;
    }

    @Override
    public boolean onClusterItemClick(GymMapClusterItem item) {
        // Returning false leaves the item click unconsumed.
        return false;
    }

    /**
     * Replaces cluster items with the items that received marker icons
     */
    protected void updateClusterItemIcons(HashMap<GymMapClusterItem, BitmapDescriptor> clusterItemMarkerIconHashMap) {
        // Without an algorithm, or with no items yet, every key is added as a new item.
        if (clusterManager == null) return;
        if (clusterManager.getAlgorithm() == null) {
            addItemsToManager(clusterItemMarkerIconHashMap.keySet());
            return;
        }
        final Collection<GymMapClusterItem> clusterItems = clusterManager.getAlgorithm().getItems();
        if (EmptyChecks.isEmptyCollection(clusterItems)) {
            addItemsToManager(clusterItemMarkerIconHashMap.keySet());
            return;
        }
        // Existing items are indexed by id, and each new item is matched by its image id; a match
        // is removed and replaced by the new item that carries the icon, and keys without a match
        // are not added. Example: with A and B present and keys whose image ids are B and C, B is
        // replaced, C is dropped and cluster() runs once.
        final HashMap<String, GymMapClusterItem> itemIdMap = new HashMap<>();
        for (GymMapClusterItem clusterItem : clusterItems) {
            itemIdMap.put(clusterItem.getId(), clusterItem);
        }
        boolean updated = false;
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> clusterMarkerEntry : clusterItemMarkerIconHashMap.entrySet()) {
            final GymMapClusterItem clusterItem = itemIdMap.get(clusterMarkerEntry.getKey().getImageId());
            if (clusterItem != null) {
                clusterManager.removeItem(clusterItem);
                clusterManager.addItem(clusterMarkerEntry.getKey());
                updated = true;
            }
        }

        if (updated) {
            clusterManager.cluster();
        }
    }

    /**
     * Empty hook, called after initClusterManager and after each completed refresh in
     * updateClusterMarkers.
     */
    protected synchronized void onClusterUpdateFinished() {
    }

    /**
     * Update markers with their cluster
     */
    private void updateClusterMarkers() {
        // Category icons go to the renderer first. The redraw and the hook are skipped when there
        // is no manager, no algorithm or no icon yet, while a null renderer still lets the hook
        // run.
        clusterSuspended = false;
        if (clusterRenderer != null) {
            clusterRenderer.setMarkerIcons(markerIcons);
            if (clusterManager == null
                    || clusterRenderer == null
                    || EmptyChecks.isEmptyMap(markerIcons)
                    || clusterManager.getAlgorithm() == null) {
                return;
            }
            // Clusters are taken at zoom 0 and passed straight to the renderer, forcing a redraw
            // with the new icons.
            Set<? extends Cluster<GymMapClusterItem>> clusters = clusterManager.getAlgorithm().getClusters(0f);
            clusterRenderer.onClustersChanged(clusters);
        }
        onClusterUpdateFinished();
    }

    protected void addItemsToManager(Collection<GymMapClusterItem> clusterItems) {
        // Every add is followed by cluster() so the new items are rendered.
        clusterManager.addItems(clusterItems);
        clusterManager.cluster();
    }

    /**
     * Adds items to clusterstream without adding duplicates, works by checking getId function on ClusterItem
     */
    public synchronized void addClusterItems(Collection<GymMapClusterItem> clusterItems) {
        // Synchronized on the fragment; items are dropped while clustering is suspended.
        if (clusterSuspended) return;
        addUniqueClusterItems(clusterItems);
    }

    protected void addUniqueClusterItems(Collection<GymMapClusterItem> clusterItems) {
        if (clusterManager == null) return;
        if (clusterManager.getAlgorithm() == null) {
            addItemsToManager(clusterItems);
            return;
        }
        final Collection<GymMapClusterItem> clusterItems1 = clusterManager.getAlgorithm().getItems();
        if (EmptyChecks.isEmptyCollection(clusterItems1)) {
            addItemsToManager(clusterItems);
            return;
        }

        // Already present items are removed from the caller's collection with iterator.remove, so
        // that collection must allow removal and is changed. Example: with ids A and B present and
        // input B and C, the input becomes just C and only C is added; when nothing is new,
        // cluster() still runs.
        Set<String> presentSet = CollectionUtils.mapToSet(clusterItems1, GymMapClusterItem::getId);
        Iterator<GymMapClusterItem> iterator = clusterItems.iterator();
        ArrayList<GymMapClusterItem> itemsToAdd = new ArrayList<>();
        while (iterator.hasNext()) {
            GymMapClusterItem clusterItem = iterator.next();
            if (presentSet.contains(clusterItem.getId())) {
                iterator.remove();
            } else {
                itemsToAdd.add(clusterItem);
            }
        }

        if (!itemsToAdd.isEmpty()) {
            addItemsToManager(itemsToAdd);
        } else {
            clusterManager.cluster();
        }
    }

    protected void configureUiSettings(com.google.android.gms.maps.UiSettings uiSettings) {
        // Enables the compass and the rotate, scroll, tilt and zoom gestures.
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
    }

    public void moveToMyLocation(boolean animated) {
        if (mapReady && lastLocation != null) {
            if (animated) {
                // Animated moves keep the current zoom but never go below 15: at zoom 12 the
                // camera zooms to 15, and at 17 it stays at 17.
                float zoom = googleMap.getCameraPosition().zoom;
                if (zoom < 15f) {
                    zoom = 15f;
                }
                cameraController.zoomTo(lastLocation, zoom, true);
            } else {
                // Fits CameraHelper.boundsAround(lastLocation, 12500) with the helper enabled,
                // then leaves the flag false whatever it was before.
                cameraController.enabled = true;
                cameraController.fitBounds(CameraHelper.boundsAround(lastLocation, 12500d));
                cameraController.enabled = false;
            }
        }
    }

    @Override
    public void onLocationReceived(Location location, boolean isAccurate) {
        // An update with the same coordinates as the last one is ignored.
        if (lastLocation != null && lastLocation.latitude == location.getLatitude() && lastLocation.longitude == location.getLongitude())
            return;

        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // Inaccurate updates always move the camera, even after initialization.
        boolean moveCamera = true;
        if (isAccurate) {
            moveCamera = !locationInitialized;
            if (moveCamera) {
                // Only the first accurate fix may move the camera, and only if the position changed noticeably
                moveCamera = lastLocation == null || SphericalUtil.computeDistanceBetween(lastLocation, currentLocation) >= 10.0d;
                locationInitialized = true;
            }
        }
        lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
        updateLocationMarker(moveCamera);
    }

    public void enableLocation() {
        // Called by MapPermissions once the permissions are held; each call makes a new tracker
        // that delivers positions to onLocationReceived.
        locationEnabled = true;
        updateMyLocationButton();
        locationTracker = new FragmentLocationTracker(this, getActivity(), this);
    }

    private void updateMyLocationButton() {
        // Does nothing until the button exists and location is enabled, which is why it runs from
        // both onViewCreated and enableLocation.
        if (myLocationButton == null || !locationEnabled) return;
        myLocationButton.setVisibility(View.VISIBLE);
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToMyLocation(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the tracker only after enableLocation has created it.
        if (locationTracker != null) {
            locationTracker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to MapPermissions, which enables location on a grant.
        MapPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Empty hook, called with the normal or the selected icon map when the selection changes.
     */
    protected void onMarkerIconsChanged(HashMap<String, BitmapDescriptor> icons) {

    }

    @Override
    public void onClusterRendered(com.google.android.gms.maps.model.Marker marker) {

    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // The device-position marker never becomes selected.
        if (marker == myLocationMarker) return false;
        // The previous selection is reported with the normal icons first, then the new one with
        // the selected icons; returning false keeps the map's default behavior of centering the
        // marker and showing its info window.
        if (selectedMarker != null) {
            onMarkerIconsChanged(markerIcons);
        }
        selectedMarker = marker;
        onMarkerIconsChanged(markerIconsSelected);
        return false;
    }

    @Override
    public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
        onMarkerSelected(marker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map clears the selection and reports the normal icons if something was
        // selected.
        if (selectedMarker != null) {
            onMarkerIconsChanged(markerIcons);
        }
        selectedMarker = null;
    }

    /**
     * Override this function to set a selected marker usage
     */
    protected int getSelectedMarkerResId() {
        return R.drawable.map_marker_selected;
    }

    /**
     * These getters can be overridden to change the base marker drawables and the tint colors that
     * loadMarkerBitmaps and createMarkerIcon use.
     */
    protected int getMarkerResId() {
        return R.drawable.map_marker;
    }

    /**
     * Tints normal icons in createMarkerIcon.
     */
    protected int getTextColorRes() {
        return R.color.primary_text;
    }

    /**
     * Tints selected icons in createMarkerIcon.
     */
    protected int getMarkerTintRes() {
        return R.color.main_flavour_color;
    }

    /**
     * Anchor values are fractions of the base bitmap that place the overlay; the offset getters
     * default to them and are applied to the profile watermarks.
     */
    protected float getSelectedAnchorX() {
        return 0.3f;
    }

    protected float getSelectedOffsetX() {
        return getSelectedAnchorX();
    }

    protected float getSelectedAnchorY() {
        return 0.22f;
    }

    protected float getSelectedOffsetY() {
        return getSelectedAnchorY();
    }

    protected float getNormalAnchorX() {
        return 0.3f;
    }

    protected float getNormalOffsetX() {
        return getNormalAnchorX();
    }

    protected float getNormalAnchorY() {
        return 0.27f;
    }

    protected float getNormalOffsetY() {
        return getNormalAnchorY();
    }

    protected ImageUtils.Watermark createMarkerIcon(Bitmap baseBitmap, boolean bigIcon, PorterDuff.Mode tintMode) {
        // Offsets are fractions of the base size. Example: a 100 x 120 base used as a normal icon
        // gives offsetX round(0.3*100)=30, offsetY round(0.27*120)=32 and overlaySize 100-60=40.
        // Selected icons use the marker tint and normal ones the text color; a null tintMode skips
        // tinting.
        ImageUtils.Watermark watermark = new ImageUtils.Watermark();
        watermark.baseBitmap = baseBitmap;
        if (baseBitmap != null) {
            watermark.baseWidth = baseBitmap.getWidth();
            watermark.baseHeight = baseBitmap.getHeight();
        }

        if (bigIcon) {
            watermark.offsetX = Math.round(getSelectedAnchorX() * watermark.baseWidth);
            watermark.offsetY = Math.round(getSelectedAnchorY() * watermark.baseHeight);
            if (tintMode != null) {
                watermark.setTint(getContext(), getMarkerTintRes(), tintMode);
            }
        } else {
            watermark.offsetX = Math.round(getNormalAnchorX() * watermark.baseWidth);
            watermark.offsetY = Math.round(getNormalAnchorY() * watermark.baseHeight);
            if (tintMode != null) {
                watermark.setTint(getContext(), getTextColorRes(), tintMode);
            }
        }
        // actual size of the overlay is baseSize - 2 * offset
        watermark.overlaySize = (int) (watermark.baseWidth - 2 * watermark.offsetX);
        return watermark;
    }

    protected void loadMarkerBitmaps(PorterDuff.Mode tintMode) {
        // Runs once per fragment, so the first caller's tintMode is kept: SRC_IN from
        // loadCategoryIcons or DST from loadPOIImages.
        if (markerIcon != null) return;
        final int iconRes = getMarkerResId();
        final int iconSelectedRes = getSelectedMarkerResId();
        if (iconRes == 0 && iconSelectedRes == 0) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Both resources are decoded as mutable bitmaps with the same options.
        options.inMutable = true;
        Bitmap baseIcon = BitmapFactory.decodeResource(getResources(), iconRes, options);
        Bitmap baseIconSelected = BitmapFactory.decodeResource(getResources(), iconSelectedRes, options);
        markerIcon = createMarkerIcon(baseIcon, false, tintMode);
        selectedMarkerIcon = createMarkerIcon(baseIconSelected, true, tintMode);
        // Taken from the selected bitmap and used to size POI downloads in MarkerIconTask.
        iconSize = new Dimensions(baseIconSelected.getWidth(), baseIconSelected.getHeight());
    }

    protected void loadCategoryIcons(List<SearchResultPoi> presentAfterFilter) {
        // Groups category ids by image URL so each URL is requested once; POIs missing either
        // value are skipped, and profile POIs also record their URL. Example: three POIs sharing
        // two URLs give two requests.
        categoryIdsByUrl = new HashMap<>();
        for (SearchResultPoi poi : presentAfterFilter) {
            if (EmptyChecks.isEmptyString(poi.categoryId)
                    || EmptyChecks.isEmptyString(poi.categoryImageUrl)) continue;
            if (PoiType.profile.equals(poi.poiType)) {
                if (profileImageUrls == null) {
                    profileImageUrls = new HashSet<>();
                }
                profileImageUrls.add(poi.categoryImageUrl);
            }
            CollectionUtils.addToMultiMap(categoryIdsByUrl, poi.categoryImageUrl, poi.categoryId);
        }

        // With no URL to load, the clusters are refreshed at once.
        if (categoryIdsByUrl.isEmpty()) {
            refreshClustersOnMainThread();
            return;
        }

        // Must come before the downloads, because onIconLoaded draws into markerIcon and
        // selectedMarkerIcon.
        loadMarkerBitmaps(PorterDuff.Mode.SRC_IN);

        loadedCount = 0;
        final int total = categoryIdsByUrl.size();
        for (Map.Entry<String, List<String>> entry : categoryIdsByUrl.entrySet()) {
            final Map.Entry<String, List<String>> finalEntry = entry;
            imageLoader.asBitmap()
                    .load(entry.getKey()).listener(new ImageLoadListener<Bitmap>() {
                        @Override
                        public boolean handleResult(Bitmap resource, Object model) {
                            if (resource != null) {
                                onIconLoaded(resource, finalEntry);
                            }
                            // A null bitmap still counts, so the refresh runs once the callback
                            // count reaches the URL count; with 3 URLs, the third callback
                            // triggers it.
                            loadedCount++;
                            if (loadedCount >= total) {
                                refreshClustersOnMainThread();
                            }
                            return false;
                        }
                    }).submit();
        }
    }

    protected void onIconLoaded(Bitmap iconSrc, Map.Entry<String, List<String>> entry) {
        final Bitmap icon, selectedIcon;
        // Profile URLs use DST-mode watermarks created on first use, with the offset getters
        // applied, and are cropped to a circle.
        if (profileImageUrls != null && profileImageUrls.contains(entry.getKey())) {
            if (tintedMarkerIcon == null) {
                tintedMarkerIcon = createMarkerIcon(markerIcon.baseBitmap, false, PorterDuff.Mode.DST);
                tintedMarkerIcon.setOffset(getNormalOffsetX(), getNormalOffsetY());

                tintedSelectedMarkerIcon = createMarkerIcon(selectedMarkerIcon.baseBitmap, true, PorterDuff.Mode.DST);
                tintedSelectedMarkerIcon.setOffset(getSelectedOffsetX(), getSelectedOffsetY());
            }
            tintedMarkerIcon.overlayBitmap = iconSrc;
            tintedSelectedMarkerIcon.overlayBitmap = iconSrc;

            icon = ImageUtils.cropCircle(tintedMarkerIcon);
            selectedIcon = ImageUtils.cropCircle(tintedSelectedMarkerIcon);
        } else {
            // Other URLs draw into the shared watermarks under the markerIcon lock, since
            // MarkerIconTask changes the same overlays from a background thread.
            synchronized (markerIcon) {
                markerIcon.overlayBitmap = iconSrc;
                selectedMarkerIcon.overlayBitmap = iconSrc;
                icon = ImageUtils.composeWatermark(markerIcon);
                selectedIcon = ImageUtils.composeWatermark(selectedMarkerIcon);
            }
        }
        putIconsForCategory(icon, selectedIcon, entry);
    }

    protected void putIconsForCategory(Bitmap icon, Bitmap selectedIcon, Map.Entry<String, List<String>> entry) {
        // One descriptor per URL is shared by all of its category ids, and empty ids are skipped;
        // any exception is logged, and entries already stored stay.
        if (categoryIdsByUrl == null || (icon == null && selectedIcon == null)) return;
        final List<String> categoryIds = categoryIdsByUrl.get(entry.getKey());
        if (EmptyChecks.isEmptyCollection(categoryIds)) return;

        try {
            if (icon != null) {
                BitmapDescriptor markerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon);
                for (String categoryId : categoryIds) {
                    if (EmptyChecks.isEmptyString(categoryId)) continue;
                    markerIcons.put(categoryId, markerIcon);
                }
            }
            if (selectedIcon != null) {
                BitmapDescriptor selectedMarkerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(selectedIcon);
                for (String categoryId : categoryIds) {
                    if (EmptyChecks.isEmptyString(categoryId)) continue;
                    markerIconsSelected.put(categoryId, selectedMarkerIcon);
                }
            }

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    protected void loadPOIImages(List<SearchResultPoi> presentAfterFilter) {
        // POIs without an image are skipped, and ids already in queuedImageIds are skipped across
        // calls. Example: ids 1 and 2 sharing a URL and id 3 with its own give two URLs, one of
        // them with a list of two items.
        itemsByImageUrl = new HashMap<>();
        for (int i = 0; i < presentAfterFilter.size(); i++) {
            final SearchResultPoi poi = presentAfterFilter.get(i);
            if (EmptyChecks.isEmptyString(poi.imgSrc)) continue;
            // Ids whose download yields no normal icon stay queued, so later calls skip them.
            if (queuedImageIds.contains(poi.id)) continue;
            queuedImageIds.add(poi.id);

            GymMapClusterItem clusterItem = new GymMapClusterItem(poi);
            clusterItem.setImageId(poi.id);
            clusterItem.imageUrl = poi.imgSrc;
            List<GymMapClusterItem> itemList = itemsByImageUrl.get(clusterItem.imageUrl);
            if (itemList == null) {
                ArrayList<GymMapClusterItem> list = new ArrayList<>();
                list.add(clusterItem);
                itemsByImageUrl.put(clusterItem.imageUrl, list);
            } else if (!itemList.contains(clusterItem)) {
                itemList.add(clusterItem);
            }
        }

        // With nothing new to load, the clusters are refreshed at once.
        if (itemsByImageUrl.isEmpty()) {
            refreshClustersOnMainThread();
            return;
        }
        // Does nothing if the category path already loaded the base bitmaps.
        loadMarkerBitmaps(PorterDuff.Mode.DST);

        try {
            // Skip loading while the map container is hidden
            if (touchLayout.getVisibility() != View.GONE) {
                // Each call starts a new task and replaces the reference, so onDestroy cancels
                // only the latest.
                iconLoadTask = new MarkerIconTask(itemsByImageUrl);
                iconLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Downloads run off the main thread; the results are collected in item-keyed maps and applied
     * on the main thread in onPostExecute.
     */
    @Deprecated
    private class MarkerIconTask extends AsyncTask<Void, Void, Void> {

        private HashMap<String, ArrayList<GymMapClusterItem>> itemsByUrl;

        /**
         * Normal and selected descriptors per item, written only in doInBackground and read in
         * onPostExecute.
         */
        private HashMap<GymMapClusterItem, BitmapDescriptor> normalIcons;
        private HashMap<GymMapClusterItem, BitmapDescriptor> selectedIcons;

        private MarkerIconTask(HashMap<String, ArrayList<GymMapClusterItem>> itemsByUrl) {
            this.itemsByUrl = itemsByUrl;
            normalIcons = new HashMap<>();
            selectedIcons = new HashMap<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each URL is fetched with a blocking Glide get() at iconSize, so this must stay off
            // the main thread; a failed or interrupted fetch is printed and the loop moves on to
            // the next URL.
            for (Map.Entry<String, ArrayList<GymMapClusterItem>> entry : itemsByUrl.entrySet()) {
                try {
                    final String url = entry.getKey();
                    if (EmptyChecks.isEmptyString(url)) continue;
                    final Bitmap imgFile = imageLoader.asBitmap()
                            .load(url).submit(iconSize.width, iconSize.height).get();
                    if (imgFile != null) {
                        final Bitmap markerBmp, selectedMarkerBmp;
                        // The lock is shared with onIconLoaded, which composes with the same
                        // watermarks.
                        synchronized (markerIcon) {
                            markerIcon.overlayBitmap = imgFile;
                            selectedMarkerIcon.overlayBitmap = imgFile;
                            markerBmp = ImageUtils.cropCircleShader(markerIcon);
                            selectedMarkerBmp = ImageUtils.cropCircleShader(selectedMarkerIcon);
                        }
                        if (markerBmp != null) {
                            final ArrayList<GymMapClusterItem> itemsWithUrl = itemsByUrl.get(url);
                            if (!EmptyChecks.isEmptyCollection(itemsWithUrl)) {
                                // One descriptor is shared by every item that uses this URL.
                                BitmapDescriptor markerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerBmp);
                                for (GymMapClusterItem item : itemsWithUrl) {
                                    normalIcons.put(item, markerIcon);
                                }
                            }

                        }
                        if (selectedMarkerBmp != null) {
                            final ArrayList<GymMapClusterItem> itemsWithUrl = itemsByUrl.get(url);
                            if (!EmptyChecks.isEmptyCollection(itemsWithUrl)) {
                                BitmapDescriptor markerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(selectedMarkerBmp);
                                for (GymMapClusterItem item : itemsWithUrl) {
                                    selectedIcons.put(item, markerIcon);
                                }
                            }
                        }
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The fragment was destroyed while this task was running.
            if (queuedImageIds == null) return;

            // Only items that received a normal icon leave the queue.
            for (GymMapClusterItem item : normalIcons.keySet()) {
                queuedImageIds.remove(item.getImageId());
            }

            for (Map.Entry<GymMapClusterItem, BitmapDescriptor> iconEntry : selectedIcons.entrySet()) {
                GymMapClusterItem item = iconEntry.getKey();
                // Selected icons are stored under the item's image id, in the same map that holds
                // category ids.
                markerIconsSelected.put(item.getImageId(), iconEntry.getValue());
            }

            // Normal icons reach the renderer and the cluster items through addMarkerIcons.
            addMarkerIcons(normalIcons);
        }
    }
}
