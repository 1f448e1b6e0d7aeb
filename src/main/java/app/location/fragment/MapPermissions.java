/*
 * Requests fine and coarse location for a MapFragment and turns on its location features once they
 * are held or granted, with request code 0 tying each request to its result.
 */
package app.location.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

/**
 * Map permissions helpers
 */
final class MapPermissions {

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Enables the location based features when the permissions are granted, otherwise requests them.
     */
    static <B extends androidx.viewbinding.ViewBinding> void requestLocationPermission(MapFragment<B> fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            fragment.enableLocation();
        } else {
            // ask for permissions
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
        }
    }

    static <B extends androidx.viewbinding.ViewBinding> void onPermissionResult(MapFragment<B> fragment, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored; a denial leaves location off and does not
        // ask again.
        if (requestCode != 0) return;
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            fragment.enableLocation();
        }
    }
}
