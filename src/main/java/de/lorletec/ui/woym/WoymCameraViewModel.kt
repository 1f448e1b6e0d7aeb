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
        results.post(WoymResult(uri, isVideo, woymType, timeline))
    }

}
