/*
 * A recycler adapter that shows a fixed list of ExerciseInfo items. Each row has a Glide-loaded
 * image, a title and an optional subtitle naming the trained muscle. The constructor stores the
 * list and builds one Glide request manager and one set of request options, and every view holder
 * reuses them when it binds a row.
 */
package de.lorletec.ui.home.training

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.paging.RecyclerAdapterHelper.GenericViewHolder
import app.paging.RecyclerAdapterHelper.BaseQuickAdapter
import app.util.ContextDimensions
import app.util.setGone
import app.util.setVisible
import app.workout2.ExerciseInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import de.aiFitness.R
import com.bumptech.glide.request.RequestOptions

class ExerciseListAdapter(fragment: Fragment, loadedExercises: List<ExerciseInfo>) :
    BaseQuickAdapter<ExerciseInfo, ExerciseListAdapter.ExerciseViewHolder>(R.layout.dialog_add_exercise_2_list_item) {
    private val requestManager: RequestManager
    private val requestOptions: RequestOptions

    init {
        items = loadedExercises

        requestManager = Glide.with(fragment)
        val divider = ColorDrawable(Color.LTGRAY)

        // Images are fit-centered and resized to a 96 dp square converted to pixels for this
        // fragment. A light gray drawable fills the image while it loads and when the load fails.
        requestOptions =
            RequestOptions().fitCenter()
                .placeholder(divider)
                .error(divider)
                .override(ContextDimensions.dpToPxIntFragment(fragment, 96))
    }

    override fun createViewHolderWithView(itemView: View, viewType: Int) = ExerciseViewHolder(itemView)

    inner class ExerciseViewHolder(itemView: View) : GenericViewHolder<ExerciseInfo>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val subtitleView: TextView = itemView.findViewById(R.id.sub_title)!!
        private val imageView: ImageView = itemView.findViewById(R.id.image)!!

        init {
            bindClickListener(this)
        }

        override fun bind(data: ExerciseInfo, position: Int) {
            requestManager.load(data.headerUrl).apply(requestOptions).into(imageView)
            titleView.text = data.title
            // The subtitle is hidden when muscle is null or its trained text is null or empty, so
            // those rows show only the title.
            if (data.muscle?.trained.isNullOrEmpty()) {
                setGone(subtitleView)
            } else {
                setVisible(subtitleView)
                subtitleView.text = data.muscle?.trained
            }
        }
    }
}
