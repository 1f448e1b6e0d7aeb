/*
 * Shows media passed in through the launching intent as a two-column staggered grid of square
 * cells, and opens a tapped item in the full-screen player. start wraps the list with
 * ParcelWrapper under the "TAG_MEDIAS" extra. onCreate reads that extra back through IntentHelper
 * and finishes at once if it is absent, before any view setup.
 */
package de.lorletec.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.common.utils.DimensionUtils
import de.lorletec.databinding.ActivityProgramsBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.base.BindingActivity
import de.lorletec.ui.videos.FullScreenPlayerActivity

import helpers.IntentHelper
import helpers.ScreenHelper

import imaging.ImageSize

import lists.RecyclerHelper

import media.MediaGridAdapter

import parceling.ParcelWrapper

import screen.ScreenDecorator

class FitnessProgramsActivity : BindingActivity<ActivityProgramsBinding>() {
    override fun screenName(): String {
        return "Fitness Programs"
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityProgramsBinding {
        return ActivityProgramsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is missing, finish() is called and onCreate returns, so no decorator,
        // adapter or click listener is created.
        val medias: List<MediaSimple> = (IntentHelper.readExtra(intent, "TAG_MEDIAS") as List<MediaSimple>?) ?: run {
            finish()
            return
        }

        ScreenDecorator(this, decorationTarget())

        // Two columns: half the screen width minus the spacing on both sides.
        val size: Int = ScreenHelper.widthPart(this, 0.5f) - 2 * DimensionUtils.dpToPx(resources, 2)
        // For example, if widthPart gives 540 and dpToPx(resources, 2) gives 6, the side is 540 -
        // 12 = 528, so each cell is 528x528.
        val wallPaperSize = ImageSize(size, size)
        val adapter = MediaGridAdapter(this, wallPaperSize, medias)
        val recycler = RecyclerHelper(requireBinding().recyclerView, adapter, false, false, StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        recycler.setOnItemClickListener { item, _, _, _ ->
            openVideo(item)
        }
    }

    private fun openVideo(simple: MediaSimple) {
        FullScreenPlayerActivity.start(
            this,
            Image(simple, true, 0),
            true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button closes this screen, and the item is still passed to the superclass,
            // whose result is returned.
            android.R.id.home -> {
                finish()
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The key must match the one onCreate reads; if the two differ, the screen finishes as
         * soon as it opens.
         */
        fun start(context: Context, medias: List<MediaSimple>) {
            context.startActivity(
                Intent(
                    context,
                    FitnessProgramsActivity::class.java
                ).apply {
                    putExtra("TAG_MEDIAS", ParcelWrapper.wrap(medias))
                }
            )
        }
    }
}
