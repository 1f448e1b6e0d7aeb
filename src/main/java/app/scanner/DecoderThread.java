/*
 * Decodes camera frames on a dedicated HandlerThread and posts the first barcode hit to a UI
 * handler. While running, the camera source's frame callback posts each frame as a decode message;
 * decode hands it to the engine and then either re-registers the callback for another frame or
 * sends a BarcodeResult. start must run before frames are handled, because it creates the handler
 * the callback posts to, and stop clears running under the same lock so nothing is posted after
 * the thread quits.
 */
package app.scanner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cg.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import barcode.scanner.BarcodeResult;
import barcode.scanner.ScannerIds;

import kc.m_2;

import ml.DropdownOption;
import ml.FrameCallback;

import app.util2.EmptyChecks;

public class DecoderThread {
    /**
     * Guards running against stop, so the frame callback never posts to a handler whose thread has
     * quit.
     */
    private final Object lock = new Object();
    private boolean running;
    /**
     * Read by registerCallback; it is reset only on a miss or an exception, so after a hit the
     * callback is not registered again.
     */
    private boolean decoding;
    private DropdownOption cameraSource;
    private HandlerThread thread;
    private Handler handler;
    private final a_2 decoderEngine;
    private final Handler uiHandler;
    private final FrameCallback callback = new FrameCallback() {
        @Override
        public void onFrame(byte[] data, int width, int height, boolean mirrored, int rotation) {
            synchronized (lock) {
                if (running) {
                    handler.obtainMessage(ScannerIds.messageDecode, new Frame(data, width, height, rotation)).sendToTarget();
                }
            }
        }

        @Override
        public void onError(Exception error) {
            // A camera error posts a retry message, which re-registers the frame callback on the
            // handler thread.
            synchronized (lock) {
                if (running) {
                    handler.sendEmptyMessage(ScannerIds.messageRetry);
                }
            }
        }
    };

    public DecoderThread(a_2 engine, Handler uiHandler) {
        this.uiHandler = uiHandler;
        decoderEngine = engine;
    }

    // Only one frame is decoded at a time; after a hit no further frames are requested
    private void decode(Frame frame) {
        if (decoding) {
            return;
        }
        decoding = true;
        gg.a_2 image = gg.a_2.a(frame.data, frame.width, frame.height, frame.rotation, 17);
        try {
            List<dg.a_2> results = m_2.b(this.decoderEngine.n0(image), 300, TimeUnit.MILLISECONDS);
            // An empty result list or any exception clears decoding and re-registers the callback
            // so the next frame gets processed.
            if (EmptyChecks.isEmptyCollection(results)) {
                decoding = false;
                registerCallback();
            } else {
                // Text and format of the first result are wrapped and sent to uiHandler; later
                // entries in the list are dropped.
                dg.a_2 parsed = results.get(0);
                BarcodeResult barcodeResult = new BarcodeResult(parsed.d(), parsed.c());
                uiHandler.obtainMessage(ScannerIds.messageResult, barcodeResult).sendToTarget();
            }
        } catch (Exception error) {
            decoding = false;
            registerCallback();
        }
    }

    private void registerCallback() {
        if (!decoding) {
            DropdownOption option = this.cameraSource;
            if (option != null) {
                option.setFrameCallback(callback);
            }
        }
    }

    public void setCameraSource(DropdownOption source) {
        this.cameraSource = source;
        if (source != null) {
            registerCallback();
        }
    }

    public void start() {
        thread = new HandlerThread("MLDecoderThread");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                int what = msg.what;
                if (what == ScannerIds.messageDecode) {
                    DecoderThread.this.decode((Frame) msg.obj);
                    return;
                }
                if (what == ScannerIds.messageRetry) {
                    DecoderThread.this.registerCallback();
                }
            }
        };
        // Set only after handler exists, since the callback checks running before posting to
        // handler.
        running = true;
        registerCallback();
    }

    public void stop() {
        synchronized (lock) {
            running = false;
            handler.removeCallbacksAndMessages(null);
            thread.quit();
            cameraSource = null;
        }
    }
}
