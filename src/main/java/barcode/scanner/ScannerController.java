package barcode.scanner;

import android.view.View;

/**
 * controller for viewfinder and ui controls
 */
public interface ScannerController {

    /**
     * called during {@link androidx.fragment.app.Fragment#onResume()}
     */
    void onResume();

    /**
     * called during {@link androidx.fragment.app.Fragment#onPause()}
     */
    void pause();

    /**
     * called during {@link androidx.fragment.app.Fragment#onDestroy()}
     */
    void onDestroy();

    /**
     * return the layout's root view
     */
    View getRoot();
}
