/*
 * Hosts a ScannerView and forwards fragment lifecycle calls to it once camera permission is
 * granted. onAttach keeps the host as SessionListener when it implements that interface. onCreate
 * reads the scan mode and checks or requests permission, and onCreateView builds the controller. A
 * granted permission result resumes the controller at once, while a denial notifies the listener
 * instead.
 */
package barcode.scanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback.SessionListener;
import app.scanner.ScannerView;
import app.util2.PermissionUtils;

/**
 * Fragment hosting the scanner view
 */
public class ScannerFragment extends Fragment {

    /**
     * Null when the host does not implement SessionListener. It is still handed to ScannerView,
     * and this class tests it before calling it.
     */
    private SessionListener listener;

    /**
     * the scan mode
     */
    private int scanMode;


    /**
     * flag whether CAMERA permission was granted
     */
    private boolean permissionGranted;


    /**
     * holder for viewfinder and controls
     */
    private ScannerController scannerController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SessionListener) {
            listener = (SessionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Mode 2 applies both when the key is absent and when there are no arguments at all.
            this.scanMode = args.getInt("EXTRA_MODE", 2);
        } else {
            this.scanMode = 2;
        }
        // This runs before onCreateView, so the controller may not exist yet, which is why the
        // permission-result handler tests it for null.
        checkCameraPermission();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scannerController = new ScannerView(inflater, container, scanMode, listener);

        return scannerController.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionGranted && scannerController != null) {
            scannerController.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pausing happens before super.onPause, the reverse of onResume, which resumes the
        // controller after super.onResume.
        if (permissionGranted && scannerController != null) {
            scannerController.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scannerController != null) {
            scannerController.onDestroy();
        }
    }

    /**
     * check for camera permission and request it if it is not granted yet
     */
    protected void checkCameraPermission() {
        if (PermissionUtils.hasCameraPermission(requireContext())) {
            permissionGranted = true;
        } else {
            PermissionUtils.requestCameraPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 115) {
            return;
        }

        // On grant the controller is resumed directly, because an earlier onResume skipped it
        // while permission was missing.
        if (PermissionUtils.allGranted(grantResults)) {
            permissionGranted = true;
            if (scannerController != null) {
                scannerController.onResume();
            }
        } else {
            // On denial the listener's onSessionStart, if a listener is attached, is called instead of starting the scanner.
            if (listener != null) {
                listener.onSessionStart();
            }
        }
    }
}
