/*
 * Shows program media in a two-column square grid and opens a tapped item full screen.
 * Launcher.start wraps the list with Parceler into the intent; onCreate unwraps it, closes the
 * screen if it is missing, sizes each cell from the screen width and hands the list to
 * ProfProgramMediaAdapter. Taps go from onItemClick to openMedia, which picks the video player or
 * the gallery.
 */
package de.lorletec.ui.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple
import de.lorletec.databinding.ActivityProgramsBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.base.BaseActivity
import de.lorletec.ui.image.GalleryActivity
import de.lorletec.ui.image.ImageResults
import de.lorletec.ui.videos.FullScreenPlayerActivity
import de.lorletec.view.recyclerView.SquareLayoutManager
import app.util2.AppUtils
import layout.Dimensions
import app.paging.RecyclerAdapterHelper
import org.parceler.Parcels
import livestreams.ui.ToolbarHelper
import app.util.screenFractionWidth

class ProfessionalProgramsActivity : BaseActivity<ActivityProgramsBinding>() {

    companion object Launcher {
        private const val TAG_MEDIAS = "TAG_MEDIAS"

        fun start(context: Context, medias: List<ProfProgramMediaSimple>) {
            val intent = Intent(context, ProfessionalProgramsActivity::class.java)
            intent.putExtra(TAG_MEDIAS, Parcels.wrap(medias))
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityProgramsBinding.inflate(inflater)

    override fun getScreenName(): String = "Fitness Programs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Null when the extra is absent, for example if the activity was not started through
        // Launcher.start; the screen then finishes before any view setup.
        val list = Parcels.unwrap<List<ProfProgramMediaSimple>?>(intent.getParcelableExtra(TAG_MEDIAS))
        if (list == null) {
            finish()
            return
        }
        ToolbarHelper(this, getThemeStyle()).setTitle("")

        // Two 8 dp margins per cell: if screenFractionWidth(0.5f) gives 540 px and 8 dp is 16 px,
        // each square cell is 540 - 32 = 508 px.
        val padding = AppUtils.dpToPixels(resources, 8) * 2
        val width = screenFractionWidth(0.5f) - padding
        val dimensions = Dimensions(width, width)
        val adapter = ProfProgramMediaAdapter(this, dimensions, list)

        RecyclerAdapterHelper(binding.mainList, adapter, false, false, SquareLayoutManager(this, 2, width)).setOnItemChildClickListener(::onItemClick)
    }

    /**
     * Position, view and holder are ignored; only the tapped item is used.
     */
    private fun onItemClick(item: ProfProgramMediaSimple, position: Int, v: View, vh: RecyclerView.ViewHolder) {
        openMedia(item)
    }

    private fun openMedia(media: ProfProgramMediaSimple) {
        // Videos open in the full-screen player and return early; anything else opens as a single
        // gallery image with social mode off and the media title shown.
        if (media.isVideo) {
            FullScreenPlayerActivity.startWithImage(this, Image(media, true, 0), true)
            return
        }
        ImageResults.GalleryLauncher(this)
                .addImage(Image.fromMedia(media, null))
                .setSocialMode(GalleryActivity.GalleryMode.NONE)
                .setTitle(media.title)
                .launch()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation closes the screen, then still returns the superclass result.
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
