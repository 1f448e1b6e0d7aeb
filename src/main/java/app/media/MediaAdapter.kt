/*
 * Adapter for MediaSimple items built on the shared quick-adapter base. Each view holder looks up
 * a play icon and a thumbnail image and registers itself for clicks when it is created.
 */
package app.media

import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import app.paging.RecyclerAdapterHelper
import de.aiFitness.R
import de.lorletec.api.modelnoproguard.base.MediaSimple

class MediaAdapter : RecyclerAdapterHelper.BaseQuickAdapter<MediaSimple, MediaAdapter.MediaViewHolder>() {

    inner class MediaViewHolder @Keep constructor(view: View) : RecyclerAdapterHelper.GenericViewHolder<MediaSimple>(view) {

        private val playIcon = view.findViewById<ImageView>(R.id.play)
        private val thumbnail = view.findViewById<ImageView>(R.id.image)

        init {
            bindClickListener(this)
        }

        override fun bindData(media: MediaSimple) {
            throw NullPointerException()
        }
    }
}
