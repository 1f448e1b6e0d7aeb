/*
 * Lets a web view pick images from the system document picker. open stores the web view's callback
 * and launches an openable-image picker. When the result comes back, handleResult turns the
 * returned intent into a Uri array for that callback and then clears it, so a callback is not
 * answered twice.
 */
package de.lorletec.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import app.intents.IntentLauncher

/**
 * Own custom file-chooser usable with webviews
 */
class FileChooser(private val activityResultCaller: ActivityResultCaller) {
    /**
     * Callback of the pick in progress, or null when no pick is waiting.
     */
    private var callback: ValueCallback<Array<Uri>>? = null

    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                callback?.let { callback ->
                    var uris: Array<Uri>? = null
                    try {
                        when {
                            // A single pick arrives as the intent's data string, and a multi-pick
                            // arrives as clip data; three clip items give a three-element array.
                            // If neither is set, uris stays null.
                            intent.dataString != null -> uris = arrayOf(Uri.parse(intent.dataString))
                            intent.clipData != null -> {
                                uris = Array(intent.clipData!!.itemCount) {
                                    intent.clipData!!.getItemAt(it).uri
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the result reaches the callback as null.
                        e.printStackTrace()
                        uris = null
                    }

                    callback.onReceiveValue(uris)
                    this.callback = null
                }
            }
        } else {
            // A cancelled pick is reported as null.
            callback?.onReceiveValue(null)
            callback = null
        }
    }

    fun open(callback: ValueCallback<Array<Uri>>) {
        // A still-pending earlier callback is answered with null before it is replaced, so it is
        // not left waiting.
        this.callback?.onReceiveValue(null)
        this.callback = callback

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))

        IntentLauncher.launchIntentForResult(activityResultCaller, intent, 263) { result ->
            handleResult(result)
        }
    }
}
