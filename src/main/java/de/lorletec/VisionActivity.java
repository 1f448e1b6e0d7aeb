/*
 * Hosts a ScannerFragment for a scan mode taken from the launching intent and returns the scanned
 * code to the caller. A missing or zero mode closes it at once. When a session starts it shows a
 * hint and closes with no result. An update sets RESULT_OK with the trimmed code and a QR flag,
 * then closes.
 */
package de.lorletec;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.SessionListener;

import barcode.scanner.LayoutIds;
import barcode.scanner.ScannerFragment;
import barcode.scanner.StringIds;
import barcode.scanner.ScannerIds;

import app.util2.AppUtils;
import app.util2.EmptyChecks;

public class VisionActivity extends FragmentActivity implements SessionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int mode = getIntent().getIntExtra("EXTRA_MODE", 0);
        // getIntExtra defaults to 0, so a launch without EXTRA_MODE ends here before any layout is
        // set.
        if (mode == 0) {
            finish();
            return;
        }

        setContentView(LayoutIds.activityScanner);
        AppUtils.keepScreenOn(this);

        Fragment sf = new ScannerFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_MODE", mode);
        sf.setArguments(args);
        getSupportFragmentManager()
            .beginTransaction()
            .replace(ScannerIds.fragmentContainer, sf)
            .commit();
    }

    @Override
    public void onSessionStart() {
        Toast.makeText(this, StringIds.scanHint, Toast.LENGTH_SHORT).show();
        // No setResult is called here, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onSessionUpdate(String result, boolean isQR) {
        Intent data = new Intent();
        // The code extra is left out for a null or empty result, but the QR flag is always
        // present.
        if (!EmptyChecks.isEmptyString(result)) {
            data.putExtra("VISION_RESULT_CODE", result.trim());
        }
        data.putExtra("VISION_RESULT_IS_QR", isQR);
        setResult(RESULT_OK, data);
        finish();
    }
}
