package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (!hasPermission(context, p)) return false;
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean hasMicrophonePermission(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * True when the system asks to explain any of the permissions before requesting it again.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    /**
     * True when every result of a permission request is a grant; an empty result (a cancelled
     * request) is not.
     */
    public static boolean allGranted(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Request code of the camera-roll (storage) request of the picker's gallery page. */
    public static final int REQUEST_CAMERA_ROLL = 113;
    /** Request code of the microphone request of the picker's video page. */
    public static final int REQUEST_RECORD_AUDIO = 114;

    /**
     * Runs onGranted at once when the camera roll (the device's photos and videos) may be read;
     * else asks for it, and the fragment's onRequestPermissionsResult hears the answer.
     */
    public static void requestCameraPermission(Fragment fragment, Runnable onGranted) {
        if (hasPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onGranted.run();
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_ROLL);
        }
    }

    /** Request code of the barcode scanner's camera request. */
    public static final int REQUEST_CAMERA = 115;

    /** Asks for the camera; the fragment's onRequestPermissionsResult hears the answer. */
    public static void requestCameraPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    /** Asks for the microphone; the fragment's onRequestPermissionsResult hears the answer. */
    public static void requestRecordPermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }
}
