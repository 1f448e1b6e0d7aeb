package de.lorletec.view.recyclerView

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager that gives every child the same fixed width and height.
 */
class SquareLayoutManager(context: Context, spanCount: Int, private val size: Int) : GridLayoutManager(context, spanCount) {

    /**
     * RecyclerView checks each child's params here; overwriting them and returning true gives
     * every child size x size pixels, whatever its layout XML says.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.height = size
        lp.width = size
        return true
    }
}
