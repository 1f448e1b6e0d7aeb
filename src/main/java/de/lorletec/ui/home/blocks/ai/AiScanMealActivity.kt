/*
 * Takes a meal photo with the camera preview, saves it as a downscaled, rotated JPEG in the cache
 * folder and hands it to an AiMealJob while a progress screen waits. The take-photo button asks
 * the preview for a photo, and the preview calls back into onPictureTaken. That method decodes and
 * writes the file on the IO dispatcher, then launches the progress screen and the job on the main
 * thread. The progress screen's result decides whether a web view with the analysis URL opens, and
 * both that callback and the job's error listener finish the activity.
 */
package de.lorletec.ui.home.blocks.ai

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import camera.CameraSettings
import de.aiFitness.R
import de.lorletec.api.ApiException
import de.lorletec.barcode.camera.CameraPreview
import de.lorletec.core.jobs.ai.AiMealJob
import de.lorletec.ui.webview.WebViewActivity
import app.di.Injector
import app.feed.ImageUtils
import app.feed.ServiceUrls
import app.io.FileUtils
import app.util2.AppUtils
import app.util2.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.util.setGone
import app.util.showLongToast
import app.util.showShortToast

class AiScanMealActivity : FragmentActivity(), CameraPreview.CameraCallback {

   @Inject
   lateinit var webUtils: ServiceUrls

   private var cameraPreview: CameraPreview? = null
   /**
    * Hidden once a photo has been saved, so no second capture starts while the job runs; it stays
    * visible when saving fails.
    */
   private var editControls: View? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      Injector.inject(this)

      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_ai_scan_meal)
      AppUtils.keepScreenOn(this)

      findViewById<View>(R.id.take_photo)!!.setOnClickListener {
         if (DEBUG) {
            Log.d("DBG.AiScanMealActivity", "takePhoto pressed")
         }
         cameraPreview?.takePhoto()
      }
      cameraPreview = findViewById(R.id.camera_surface)
      editControls = findViewById(R.id.edit_controls)

      cameraPreview?.setCallback(this)
      cameraPreview?.setCameraSettings(CameraSettings())
   }

   override fun onPause() {
      // The preview is stopped before super.onPause and restarted after super.onResume, so the
      // camera runs only while the activity is in the foreground.
      cameraPreview?.stopPreview()
      super.onPause()
   }

   override fun onResume() {
      super.onResume()
      cameraPreview?.startPreview()
   }

   override fun onPictureTaken(data: ByteArray, w: Int, h: Int, rotation: Int) {
      if (DEBUG) {
         Log.d("DBG.AiScanMealActivity", "onPictureTaken: $w x $h, rotation: $rotation")
      }
      // Runs on the main thread, and only decodeAndSaveImage switches to IO, so the views and
      // toasts below are touched on the main thread.
      CoroutineScope(Dispatchers.Main).launch {
         // decode and save image
         val imageFile = decodeAndSaveImage(data, w, h, rotation)
         if (imageFile != null) {
            if (isDebugEnabled) {
               Log.d("DBG.AiScanMealActivity", "onPictureTaken. imageFile: $imageFile")
            }
            // hide edit controls
            editControls.setGone()
            // start wait screen
            AiProgressActivity.launch(
               this@AiScanMealActivity,
               R.drawable.ic_foodplan_bold,
               R.string.i_am_currently_meal,
               R.string.thanks_for_your_patience
            ) { result ->
               if (result.data != null && result.resultCode == RESULT_OK) {
                  // The progress screen reports the created item's id under EXTRA_RESULT, and that
                  // id becomes the path of the analysis URL opened in the web view.
                  val activityId = result.data?.getStringExtra("EXTRA_RESULT")
                  if (activityId == null) {
                     showLongToast(this@AiScanMealActivity, getString(R.string.error_creating_meal, "unknown error"))
                  } else {
                     showShortToast(this@AiScanMealActivity, R.string.meal_analysis_created)
                     WebViewActivity.startForResult(
                        this@AiScanMealActivity,
                        getString(R.string.meal_analysis),
                        webUtils.getProjectUrl(activityId),
                        true
                     )
                  }
               } else {
                  showLongToast(this@AiScanMealActivity, getString(R.string.error_creating_meal, "unknown error"))
               }
               // Reached after a success, a missing id and a failure alike.
               finish()
            }
            // start job
            AiMealJob(this@AiScanMealActivity)
               .setImageFile(imageFile)
               .withErrorListener { e, message ->
                  if (e is ApiException && e.error.isLimitReached()) {
                     showLongToast(this@AiScanMealActivity, R.string.ai_error_limits_reached)
                  } else {
                     showLongToast(this@AiScanMealActivity, message)
                  }
                  finish()
               }.run()
         } else if (isDebugEnabled) {
            Log.d("DBG.AiScanMealActivity", "onPictureTaken. fail")
         }
      }
   }

   /**
    * Returns the written JPEG, or null when the cache folder or file can't be created or an
    * IOException occurs. w and h only choose the sample size, because the decoder reads the real
    * size from the bytes.
    */
   private suspend fun decodeAndSaveImage(data: ByteArray, w: Int, h: Int, rotation: Int): File? =
      withContext(Dispatchers.IO) {
         var fos: FileOutputStream? = null
         var bitmap: Bitmap? = null
         return@withContext try {
            if (isDebugEnabled) {
               Log.d("DBG.AiScanMealActivity", "decodeAndSaveImage start: $w x $h, rotation: $rotation")
            }
            // decode image
            val opts = BitmapFactory.Options()
            val maxDimension = BitmapUtils.maxDimension(this@AiScanMealActivity)
            // With inSampleSize 4, a 4000 x 3000 photo decodes to 1000 x 750; at 1 or below the
            // options stay at their defaults and the full image is decoded.
            val sampleSize = ImageUtils.calculateInSampleSize(w, h, maxDimension, maxDimension)
            if (sampleSize > 1) {
               opts.inSampleSize = sampleSize
               opts.inJustDecodeBounds = false
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            // Rotates by the angle the preview reported.
            bitmap = ImageUtils.rotateBitmap(bitmap, rotation.toFloat())

            // save image to a temporary folder
            val cacheFolder = FileUtils.getCacheFolder(this@AiScanMealActivity, "TmpPhoto")
            if (cacheFolder == null) {
               Logger2.warn("Error creating tmp folder")
               return@withContext null
            }
            // make sure to create parent folder
            FileUtils.ensureDirectory(cacheFolder)

            val tmpFile = FileUtils.createFile(cacheFolder, "Camera", ".jpg")
            // file is null -> error
            if (tmpFile == null) {
               Logger2.warn("Error creating tmp file")
               return@withContext null
            }
            // write to FileOutputStream
            fos = FileOutputStream(tmpFile)
            // write bitmap to fos
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 95, fos)
            if (isDebugEnabled) {
               Log.d("DBG.AiScanMealActivity", "decodeAndSaveImage FileOutputStream.save done")
            }

            return@withContext tmpFile

         } catch (e: IOException) {
            Logger2.logError(e, "Error saving image")
            return@withContext null
         } finally {
            // close and recycle
            FileUtils.closeQuietly(fos)
            bitmap?.recycle()
         }
      }

   companion object {

      /**
       * Switch for the debug logs, which isDebugEnabled exposes read-only.
       */
      private val DEBUG = false

      val isDebugEnabled: Boolean
         get() = DEBUG

      fun start(fragment: Fragment) {
         // 271 is the request code of the meal scan
         fragment.startActivityForResult(
            Intent(
               fragment.context,
               AiScanMealActivity::class.java
            ), 271
         )
      }
   }
}
