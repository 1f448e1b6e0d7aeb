/*
 * Stand-in for androidx.activity 1.6's PickVisualMediaRequest (the androidx.activity versions that hold it need
 * androidx.core 1.8, whose resources do not link with Debian's aapt2). Only the members the project calls.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PickVisualMediaRequest internal constructor(val mediaType: PickVisualMedia.VisualMediaType) {

    class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder = apply { this.mediaType = mediaType }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest(mediaType)
    }
}
