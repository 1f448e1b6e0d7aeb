/*
 * Builds the barcode scanning overlay and ties its camera preview to a DecoderThread. The
 * preview's state callback hands the opened camera to the decoder and detaches it when the preview
 * stops, while results come back on a main-looper handler that forwards the text and a QR flag to
 * the SessionListener and stops the decoder. The type argument picks the format hints, which must
 * exist before the decoder is built since they are passed to its constructor. pause and onResume
 * stop and start the preview; onDestroy stops the decoder.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cg.a_2;

import de.lorletec.barcode.camera.CameraPreview;

import app.callback.SessionListener;

import barcode.scanner.BarcodeResult;
import barcode.scanner.DrawableIds;
import barcode.scanner.LayoutIds;
import barcode.scanner.ScannerController;
import barcode.scanner.ScannerIds;

public class ScannerView implements ScannerController {
    private DecoderThread decoder;
    private CameraPreview preview;
    private View root;
    private ImageView flashButton;
    private a_2 hints;
    private SessionListener listener;

    public ScannerView(LayoutInflater inflater, ViewGroup container, int type, SessionListener listener) {
        this.listener = listener;
        root = inflater.inflate(LayoutIds.viewBarcodeOverlay, container, false);
        preview = root.findViewById(ScannerIds.preview);
        flashButton = root.findViewById(ScannerIds.flashButton);
        ScannerView scanner = this;
        flashButton.setOnClickListener(view -> {
            scanner.toggleFlash(view);
        });

        preview.setStateCallback(new CameraPreview.PreviewCallback() {
            @Override
            public void onStarting() {
            }

            @Override
            public void onStarted() {
                ScannerView.this.hideSpinner();
            }

            @Override
            public void onError(Exception error) {
                ScannerView.this.hideSpinner();
            }

            @Override
            public void onStopped() {
                // With a null source, registerCallback registers nothing, so frames stop reaching
                // the decoder.
                ScannerView.this.decoder.setCameraSource(null);
                ScannerView.this.hideSpinner();
            }

            @Override
            public void onCameraOpened() {
                // Attaching the opened camera registers the frame callback at once unless a decode
                // is in progress.
                ScannerView.this.decoder.setCameraSource(ScannerView.this.preview.getCameraInstance());
                ScannerView.this.updateVisibility();
            }
        });
        configureFormats(type);
        Handler resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ScannerIds.messageResult) {
                    BarcodeResult result = (BarcodeResult) msg.obj;
                    if (result != null) {
                        ScannerView.this.listener.onSessionUpdate(result.text, kg.a_2.QR_CODE.equals(result.format));
                        // The decoder is stopped after the first non-null result, so one scan
                        // produces one session update.
                        ScannerView.this.decoder.stop();
                    }
                }
            }
        };

        decoder = new DecoderThread(hints, resultHandler);
        decoder.start();
    }

    // Chooses the barcode format flags the scanner looks for
    private void configureFormats(int type) {
        cg.b_2.a_2 builder = new cg.b_2.a_2();
        // Type 2 and type 3 each select one flag value; any other type passes both flag values to
        // the builder.
        switch (type) {
            case 2:
                builder.b(32);
                break;
            case 3:
                builder.b(256);
                break;
            default:
                builder.b(256, 32);
                break;
        }
        hints = cg.c_2.a(builder.a());
    }

    /**
     * Hides the flash button when the preview starts, fails or stops; updateVisibility shows it
     * again once the camera opens and the preview is active.
     */
    private void hideSpinner() {
        if (flashButton != null) {
            flashButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Branches on hasFlash: when it reports true the flash is switched off, otherwise on, and the
     * icon changes only if setFlash returns true.
     */
    private void toggleFlash(View view) {
        if (preview.hasFlash()) {
            if (preview.setFlash(false)) {
                flashButton.setImageResource(DrawableIds.iconScanFrame);
            }
        } else {
            if (preview.setFlash(true)) {
                flashButton.setImageResource(DrawableIds.iconScanLine);
            }
        }
    }

    /**
     * Shows the flash button only while the preview reports it is active; a missing button is
     * ignored.
     */
    private void updateVisibility() {
        if (flashButton == null) {
            return;
        }
        if (preview.isPreviewActive()) {
            flashButton.setVisibility(View.VISIBLE);
            return;
        }
        flashButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void pause() {
        if (preview != null) {
            preview.stopPreview();
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void onDestroy() {
        if (decoder != null) {
            decoder.stop();
        }
    }

    @Override
    public void onResume() {
        if (preview != null) {
            preview.startPreview();
        }
    }
}
