/*
 * Scans barcodes with ML Kit through a CameraX LifecycleCameraController and returns the first
 * accepted code to the caller. The "EXTRA_MODE" extra selects which barcode formats the scanner
 * looks for. Frames are analyzed on a single background thread, and results are delivered on the
 * main thread. The first code whose box lies inside the viewfinder stops the camera, outlines the
 * code and finishes after 300 ms with the code in the result extras. The camera starts only once
 * the camera permission is held, and a torch button appears after the first torch-state emission
 * if the camera has a flash unit.
 */
package de.ixvenex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.camera3.DrawableIds
import app.camera3.LayoutIds
import app.camera3.StringIds
import app.camera3.ViewIds
import app.util.runNowOrOnUiThread
import app.util.setGone
import app.util.setVisible
import app.util.showShortToast
import app.util2.AppUtils
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import de.lorletec.view.ViewfinderView
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VisionActivityML : FragmentActivity() {
    //region: misc
    private lateinit var cameraPreviewView: PreviewView
    private lateinit var viewfinderView: ViewfinderView
    private lateinit var flashlight: ImageView
    //endregion

    //region: camera
    private var cameraController: LifecycleCameraController? = null
    private var barcodeScanner: BarcodeScanner? = null
    /**
     * Overwritten in onCreate from the extra: 2 and 3 each restrict the scanner to one format, and
     * any other non-zero value allows both.
     */
    private var mode: Int = 1
    //endregion

    private var resultFound = false
    private lateinit var analyzerExecutor: ExecutorService
    private lateinit var uiExecutor: Executor
    /**
     * Set to true once updateFlashlight has handled its first torch-state emission; it does not
     * track whether the torch is lit.
     */
    private var flashOn = false

    companion object {
        private val DEBUG = false
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        //region: launch api
        @JvmStatic
        fun start(activity: FragmentActivity, mode: Int, onResult: ActivityResultCallback<ActivityResult>) {
            val intent = Intent(activity, VisionActivityML::class.java)
            intent.putExtra("EXTRA_MODE", mode)
            // The result arrives in the caller's onActivityResult with request code 239.
            activity.startActivityForResult(intent, 239)
        }
        //endregion

        private fun onBarcodesScanned(activity: VisionActivityML, results: MlKitAnalyzer.Result?) {
            val barcodeScanner = activity.barcodeScanner
            // Results arrive on the main thread, so resultFound is read and written there, and
            // frames still queued after a match are dropped here.
            if (barcodeScanner == null || results == null || activity.resultFound) return

            val barcodes = results.getValue(barcodeScanner)
            if (barcodes == null || barcodes.isEmpty()) {
                return
            }

            // Only the first barcode of a frame is checked; if it lies outside the viewfinder, the
            // frame yields nothing even when others lie inside.
            val barcode = barcodes.firstOrNull()
            if (barcode == null) {
                return
            }

            val result = barcode.rawValue
            if (result.isNullOrEmpty()) {
                return
            }

            if (DEBUG) Log.d("DBG.VisionActivityML", "QR Code detected: " + barcode.rawValue)

            // only accept codes inside the viewfinder's area
            if (activity.viewfinderView.containsRect(barcode.boundingBox)) {
                if (DEBUG) Log.d("DBG.VisionActivityML", "QR Code isInsideCornersArea")

                // The flag is set before unbinding, so no second result can be accepted while the
                // delayed finish is pending.
                activity.resultFound = true
                activity.cameraController?.unbind()

                // Snaps the viewfinder frame to the detected code as visual feedback.
                activity.viewfinderView.setFramingRect(barcode.boundingBox)

                // The 300 ms delay keeps the outlined code visible before the activity closes.
                activity.viewfinderView.postDelayed({ finishAfterDelay(activity, barcode) }, 300)
            }
        }

        private fun finishAfterDelay(activity: VisionActivityML, barcode: Barcode) {
            activity.runNowOrOnUiThread { returnResult(barcode, activity) }
        }

        private fun returnResult(barcode: Barcode, activity: VisionActivityML) {
            val i = Intent()
            // True only for format 256. The code is trimmed, and a null rawValue gives a null extra.
            i.putExtra("VISION_RESULT_IS_QR", barcode.format == 256)
            i.putExtra("VISION_RESULT_CODE", barcode.rawValue?.trim())
            activity.setResult(Activity.RESULT_OK, i)
            activity.finish()
        }

        private fun updateFlashlight(activity: VisionActivityML, state: Int?) {
            // After the first emission, each torch state only picks the icon: state 1 shows
            // iconLarge, and null or any other value shows iconSmall.
            if (activity.flashOn) {
                if (state == null || state != 1) {
                    activity.flashlight.setImageResource(DrawableIds.iconSmall)
                } else {
                    activity.flashlight.setImageResource(DrawableIds.iconLarge)
                }
                return
            }

            // On the first emission, the torch button is shown only when cameraInfo.hasFlashUnit() holds and
            // is hidden otherwise. The icon is set from the next state on.
            activity.flashOn = true

            val cameraController = activity.cameraController
            val cameraInfo = cameraController?.cameraInfo

            if (cameraController != null && cameraInfo != null && cameraInfo.hasFlashUnit()) {
                activity.flashlight.setOnClickListener { toggleTorch(activity, it) }
                activity.flashlight.setVisible()
            } else {
                activity.flashlight.setGone()
            }
        }

        private fun toggleTorch(activity: VisionActivityML, view: View) {
            val cameraController = activity.cameraController
            val cameraInfo = cameraController?.cameraInfo

            val currentTorchState = cameraInfo?.torchState?.value

            // The toggle reads the current torch state: state 1 turns the torch off, and any other
            // value, including null, turns it on.
            if (currentTorchState != null && currentTorchState == 1) {
                cameraController?.enableTorch(false)
            } else {
                cameraController?.enableTorch(true)
            }
        }
    }

    //region: camera permission
    private fun hasCameraPermission(): Boolean {
        // Returns false at the first permission not granted.
        for (p in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, p) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    //endregion

    //region: camera controller setup
    private fun startCamera() {
        // barcode formats for the requested mode
        val scannerOptions = BarcodeScannerOptions.Builder().also {
            // Mode 2 allows only format 32, mode 3 only format 256, and any other mode allows
            // both.
            when(mode) {
                2 -> it.setBarcodeFormats(32)
                3 -> it.setBarcodeFormats(256)
                else -> it.setBarcodeFormats(256, 32)
            }
        }.build()

        // Kept in a field because onBarcodesScanned uses it as the key into the analyzer result
        // and onDestroy closes it.
        barcodeScanner = BarcodeScanning.getClient(scannerOptions)

        // The results consumer runs on uiExecutor, so onBarcodesScanned can touch views directly.
        val analyzer = MlKitAnalyzer(listOf(barcodeScanner), 1, uiExecutor) { res -> onBarcodesScanned(this, res) }

        // Stored before binding so that the flashlight and result callbacks can reach the
        // controller.
        val controller = LifecycleCameraController(baseContext).also { cameraController = it }
        controller.setImageAnalysisAnalyzer(analyzerExecutor, analyzer)
        // Ties camera start and stop to this activity's lifecycle.
        controller.bindToLifecycle(this)
        cameraPreviewView.controller = controller

        //onTorchStateChanged
        val torchState = controller.torchState
        // Observed with this activity as lifecycle owner, so the first emission sets up the torch
        // button and later emissions update its icon.
        torchState?.observe(this) { updateFlashlight(this, it) }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.itemLayout)

        mode = intent.getIntExtra("EXTRA_MODE", 0)
        // A missing or zero mode finishes before any views or executors are set up.
        if (mode == 0) {
            finish()
            return
        }

        cameraPreviewView = findViewById<PreviewView>(ViewIds.titleView)!!
        viewfinderView = findViewById<ViewfinderView>(ViewIds.footerView)!!
        flashlight = findViewById<ImageView>(ViewIds.listView)!!

        AppUtils.keepScreenOn(this)

        // A single thread analyzes frames one at a time, in order.
        analyzerExecutor = Executors.newSingleThreadExecutor()
        uiExecutor = ContextCompat.getMainExecutor(this)

        // Without the permission, startCamera is deferred until the request with code 10 is
        // answered.
        if (hasCameraPermission()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 10)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // not set when onCreate finished early without a mode
        if (::analyzerExecutor.isInitialized) analyzerExecutor.shutdown()
        // Stays null, and nothing is closed, when the camera never started.
        barcodeScanner?.close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission is checked again instead of reading grantResults; on denial a toast is shown
        // and the activity finishes without setting a result.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                showShortToast(this, StringIds.defaultTitle)
                finish()
            }
        }
    }
}
