/*
 * Wraps one GoogleMap and sends every camera change through moveCameraTo, which drops the change
 * when the helper is disabled, when the map or update is null, or when the update equals the
 * previous one. The other move methods only build a CameraUpdate with CameraUpdateFactory and pass
 * it on. A static table of country bounds and boundsAround produce LatLngBounds without needing a
 * map. toCameraInfo turns a camera position into a centre point plus a rough view radius in
 * kilometres.
 */
package app.feed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;

/**
 * Moves the map camera and keeps known country bounds.
 */
public class CameraHelper {

    /**
     * Keyed by lowercase two-letter country code; "uk" and "gb" share the same box, and "sg" has
     * identical south-west and north-east corners, so it is a zero-size box on one point. The map
     * is public and mutable, so any caller can add or replace entries.
     */
    public static final HashMap<String, LatLngBounds> BOUNDS_BY_COUNTRY = new HashMap<>();

    static {
        BOUNDS_BY_COUNTRY.put("de", new LatLngBounds(new LatLng(47.30248769790, 5.98865807458), new LatLng(54.983104153000, 15.01699588390)));
        BOUNDS_BY_COUNTRY.put("it", new LatLngBounds(new LatLng(36.61998729100, 6.74995527510), new LatLng(47.115393174800, 18.48024702320)));
        BOUNDS_BY_COUNTRY.put("nl", new LatLngBounds(new LatLng(50.77083, 3.57361), new LatLng(53.35917, 7.10833)));
        BOUNDS_BY_COUNTRY.put("ch", new LatLngBounds(new LatLng(45.83203, 6.07544), new LatLng(47.69732, 9.83723)));
        BOUNDS_BY_COUNTRY.put("at", new LatLngBounds(new LatLng(46.52694, 9.6), new LatLng(48.81667, 16.94504)));
        BOUNDS_BY_COUNTRY.put("be", new LatLngBounds(new LatLng(49.56652, 2.59368), new LatLng(51.46791, 6.25749)));
        BOUNDS_BY_COUNTRY.put("lu", new LatLngBounds(new LatLng(49.480560, 5.880556), new LatLng(49.867780, 6.441940)));
        BOUNDS_BY_COUNTRY.put("uk", new LatLngBounds(new LatLng(50.10319, -7.64133), new LatLng(60.15456, 1.75159)));
        BOUNDS_BY_COUNTRY.put("gb", new LatLngBounds(new LatLng(50.10319, -7.64133), new LatLng(60.15456, 1.75159)));
        BOUNDS_BY_COUNTRY.put("us", new LatLngBounds(new LatLng(19.50139, -161.75583), new LatLng(64.85694, -68.01197)));
        BOUNDS_BY_COUNTRY.put("sg", new LatLngBounds(new LatLng(1.28967, 103.85007), new LatLng(1.28967, 103.85007)));
        BOUNDS_BY_COUNTRY.put("au", new LatLngBounds(new LatLng(-43.00311, 113.6594), new LatLng(-12.46113, 153.61194)));
        BOUNDS_BY_COUNTRY.put("se", new LatLngBounds(new LatLng(55.361737, 11.02736), new LatLng(69.10624, 23.90337)));
    }

    /**
     * Set once in the constructor; every move checks it for null, so a null map makes all moves
     * no-ops instead of failing.
     */
    private GoogleMap map;
    /**
     * Holds the last update accepted for moving; it is used only to skip an immediate repeat of an
     * equal update.
     */
    private CameraUpdate lastCamera;
    /**
     * When false, moveCameraTo ignores every request; fitBoundsWithPadding is the only method here
     * that sets it back to true.
     */
    public boolean enabled = true;

    /**
     * Plain result holder filled by toCameraInfo: the camera target and the distance in km from it
     * to the far-left corner of the visible region.
     */
    public static class CameraInfo {
        public LatLng position;
        public double distanceKm;
    }

    public CameraHelper(GoogleMap map) {
        this.map = map;
    }

    /**
     * The distance comes from the map's current projection, not from the given camera, so it
     * matches the camera only when that camera is the one now shown. For example, a far-left
     * corner 2500 m from the target gives distanceKm 2.5.
     */
    public CameraInfo toCameraInfo(CameraPosition camera) {
        VisibleRegion projection = map.getProjection().getVisibleRegion();
        CameraInfo res = new CameraInfo();
        res.position = camera.target;
        res.distanceKm = SphericalUtil.computeDistanceBetween(projection.farLeft, res.position) / 1000;
        return res;
    }

    public void moveCamera(CameraUpdate camera) {
        moveCameraTo(camera, false);
    }

    /**
     * lastCamera is stored before the move is tried, so if the move throws, sending the same
     * update again is still skipped as a repeat. stopAnimation runs first so a running animation
     * cannot override the new position. Any Throwable from the map is swallowed, so callers get no
     * sign of failure.
     */
    public void moveCameraTo(CameraUpdate camera, boolean animate) {
        if (enabled && camera != null && map != null) {
            if (camera.equals(lastCamera)) {
                return;
            }
            lastCamera = camera;
            try {
                map.stopAnimation();
                if (animate) {
                    map.animateCamera(camera);
                } else {
                    map.moveCamera(camera);
                }
            } catch (Throwable ignore) {
                // camera failures are ignored
            }
        }
    }

    public void centerOn(LatLng on) {
        // Fixed zoom level 15, always applied without animation.
        moveCamera(CameraUpdateFactory.newLatLngZoom(on, 15));
    }

    public void zoomTo(LatLng where, float zoom, boolean animate) {
        moveCameraTo(CameraUpdateFactory.newLatLngZoom(where, zoom), animate);
    }

    public void fitBounds(LatLngBounds bounds) {
        // Zero padding makes the bounds touch the map edges.
        moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }

    public void fitBoundsWithPadding(LatLngBounds latLngBounds, int padding) {
        // Re-enables the helper first, so this call moves the camera even after a caller has set
        // enabled to false.
        enabled = true;
        moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
    }

    /**
     * @param latLng where to center and where to start to fit the bounds
     * @param meters radius around the center
     */
    public static LatLngBounds boundsAround(LatLng latLng, double meters) {

        // rectangle around the location which includes a circle of the given radius
        final double factor = Math.sqrt(2.0d);
        // A square whose half-side is the radius has corners radius times sqrt(2) from its centre.
        // Offsetting that far at 45 degrees (north-east) and 225 degrees (south-west) gives two
        // opposite corners, so the circle fits inside. For example, 1000 m gives offsets of about
        // 1414 m and a box about 2 km on each side.
        final double diff = meters * factor;
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(latLng, diff, 45.0d))
                .include(SphericalUtil.computeOffset(latLng, diff, 225.0d))
                .build();
        return bounds;
    }

    /**
     * Needs at least two entries, and any coordinate exactly 0 is rejected, so a point on the
     * equator or the zero meridian counts as invalid.
     */
    public static boolean isValidPoint(double[] point) {
        return point != null && point.length > 1 && point[0] != 0 && point[1] != 0;
    }
}
