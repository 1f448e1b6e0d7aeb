package de.lorletec.ui.woym

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.livedata.ObservableEvent

class WoymCameraViewModel : ViewModel() {

    /**
     * One-shot event stream, read once by WOYMCameraActivity to open the editor.
     */
    val results = ObservableEvent<WoymResult>()

    fun postResult(uri: Uri?, isVideo: Boolean, woymType: Int, timeline: Int) {
        results.postValue(WoymResult(uri, isVideo, woymType, timeline))
    }

}

/**
 * What the camera produced, and for which post type and timeline the editor opens.
 */
data class WoymResult(val uri: Uri?, val isVideo: Boolean, val woymType: Int, val timeline: Int)
