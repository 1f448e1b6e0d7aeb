/*
 * Full-screen map showing a single location with a titled marker. launch puts latitude, longitude,
 * title and a map style resource into the intent. onCreate reads them, adds a SupportMapFragment
 * and requests the map asynchronously. It keeps the map-type radio group disabled until onMapReady
 * has applied the style, the controls and the camera. Each of the three toggles switches the map
 * type only for the button that becomes checked.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import app.country.ThemeManager;
import app.util2.ViewTints;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.aiFitness.R;
import de.lorletec.databinding.ActivityGymsLocationBinding;

/**
 * Shows one location with a marker. The map handle arrives later through onMapReady, and until then map
 * stays null.
 */
public class MapActivity extends BaseActivity2<ActivityGymsLocationBinding> implements com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * applyTheme reads it without a null check, so it must be assigned before applyTheme runs.
     */
    ThemeManager mapHelper;

    private String title;
    private LatLng location;

    private com.google.android.gms.maps.GoogleMap map;
    /**
     * 0 means no custom map style.
     */
    private Integer themeRes;

    /**
     * The camera target used when no location is set.
     */
    protected static final LatLngBounds DEFAULT_BOUNDS = new LatLngBounds(
            new LatLng(47.2701115, 5.8663425), new LatLng(55.058347, 15.0418962));

    @SuppressWarnings("Convert2Lambda")
    @Override
    protected ActivityGymsLocationBinding inflateBinding(LayoutInflater layoutInflater) {
        binding = ActivityGymsLocationBinding.inflate(layoutInflater);
        binding.standard.setOnCheckedChangeListener(this::onNormalToggled);
        binding.satellite.setOnCheckedChangeListener(this::onSatelliteToggled);
        binding.hybrid.setOnCheckedChangeListener(this::onHybridToggled);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        created = true;
        super.onCreate(savedInstanceState);

        // set title
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setTitle(getString(R.string.gym_location_title));

        // set map info
        final Bundle extras = getIntent().getExtras();
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates place the marker
        // at 0,0.
        location = new LatLng(extras.getDouble("KEY_EXTRA_LAT"), extras.getDouble("KEY_EXTRA_LON"));
        title = extras.getString("KEY_TITLE");
        themeRes = extras.getInt("KEY_EXTRA_THEME", 0);

        // add map fragment
        final com.google.android.gms.maps.SupportMapFragment mapFragment = com.google.android.gms.maps.SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(binding.map.getId(), mapFragment)
                .commit();
        // Until onMapReady is called, moveToLocation and the mode toggles do nothing because map is null.
        mapFragment.getMapAsync(this);

        // disable mode choices
        binding.rgMode.setEnabled(false);
    }

    /**
     * The marker is built even when map is null, but it is added and the camera moved only once
     * the map exists. Zoom level 14 frames the marker closely.
     */
    private void moveToLocation() {
        final com.google.android.gms.maps.model.MarkerOptions marker = new com.google.android.gms.maps.model.MarkerOptions();
        marker.position(location);
        marker.title(title);

        if (map != null) {
            // showInfoWindow opens the title bubble right away, without a tap.
            map.addMarker(marker).showInfoWindow();
            map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(location, 14));
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap mapHandle) {
        // A map delivered after the activity began finishing is ignored, and the toggles stay
        // disabled.
        if (isFinishing()) {
            return;
        }
        this.map = mapHandle;
        if (themeRes != 0) {
            // Loads the style JSON from the raw resource passed to launch.
            map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(this, themeRes));
        }

        mapHandle.getUiSettings().setCompassEnabled(true);
        mapHandle.getUiSettings().setZoomControlsEnabled(true);
        if (location == null) {
            // move camera to default Germany bound
            mapHandle.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(DEFAULT_BOUNDS, 0));
        } else {
            // if location is set, move to it
            moveToLocation();
        }

        binding.rgMode.setEnabled(true);
    }

    /**
     * The listener fires for both checking and unchecking. Only the newly checked button changes
     * the map type, which avoids a second change from the button being cleared.
     */
    private void onNormalToggled(CompoundButton button, boolean enabled) {
        enableNormalView(enabled);
    }

    private void onSatelliteToggled(CompoundButton button, boolean enabled) {
        enableSatelliteView(enabled);
    }

    private void onHybridToggled(CompoundButton button, boolean enabled) {
        enableHybridView(enabled);
    }

    private void enableNormalView(boolean enabled) {
        if (map != null && enabled) {
            // 1 is GoogleMap.MAP_TYPE_NORMAL.
            map.setMapType(1);
        }
    }

    private void enableSatelliteView(boolean enabled) {
        if (map != null && enabled) {
            // 2 is GoogleMap.MAP_TYPE_SATELLITE.
            map.setMapType(2);
        }
    }

    private void enableHybridView(boolean enabled) {
        if (map != null && enabled) {
            // 4 is GoogleMap.MAP_TYPE_HYBRID.
            map.setMapType(4);
        }
    }

    @Override
    protected void applyTheme() {
        // Without a theme, the toolbar and the toggle buttons keep their default look.
        if (mapHelper.isThemed()) {
            // toolbar
            mapHelper.applyToActivity(this, binding.toolbar);

            final int buttonTextColor = mapHelper.buttonTextColor;
            ViewTints.setTextColors(buttonTextColor, binding.standard, binding.hybrid, binding.satellite);
        }
    }

    /**
     * Packs everything onCreate reads. The theme value is passed on as the style resource that
     * onMapReady loads.
     */
    public static void launch(Context context, LatLng location, String title, Integer theme) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("KEY_EXTRA_LAT", location.latitude);
        intent.putExtra("KEY_EXTRA_LON", location.longitude);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_EXTRA_THEME", theme);
        context.startActivity(intent);
    }
}
