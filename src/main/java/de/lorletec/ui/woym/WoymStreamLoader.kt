/*
 * Feeds a stream screen from values cached in a shared JobStore. loadFromStorage restores the job
 * parameters and items under the storage key. bindCommentsList then shows those items, or asks the
 * list to reload its first page when there are none. saveState writes the adapter's items back
 * under the same key. Items that have children open the detail screen instead.
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.os.Bundle
import android.widget.ProgressBar
import de.lorletec.core.jobs.event.GetPhotomissionsJob
import de.lorletec.ui.home.model.StreamItem
import app.jobcache.JobStore
import app.stream.StreamAdapter
import app.stream.StreamMode
import app.stream.StreamPresenter
import app.util.setGone
import app.util.setVisible

/**
 * The ItemList is given by the JobCache.
 */
class WoymStreamLoader(
    activity: Activity,
    args: Bundle,
    mode: ChallengeType,
    progressBar: ProgressBar,
    sharedStorage: JobStore,
    eventId: String,
) : WoymStreamController(activity, args, mode, progressBar, sharedStorage, eventId) {

    /**
     * After the base binding, cached items go straight into the adapter and the progress bar
     * hides. With no items, showEmptyComments receives the inherited commentsList, not this
     * parameter, and reloads from the first page.
     */
    override fun bindCommentsList(commentsList: StreamPresenter, failed: Boolean) {
        super.bindCommentsList(commentsList, failed)
        val items = getItemList()
        if (items == null || items.isEmpty()) {
            showEmptyComments(this.commentsList)
        } else {
            getProgressBar().setGone()
            commentsList.adapter?.setItemsInternal(items, false)
        }
    }

    override fun applyDetailsMode(adapter: StreamAdapter?) {
        adapter?.setDisplayMode(StreamMode.photochallenge)
        adapter?.setItemsInternal(getItemList(), false)
    }

    fun showEmptyComments(commentsList: StreamPresenter?) {
        // The job receives the list's image sizes before the reload.
        getJob()?.setUploadListener(commentsList?.imageSizes)

        commentsList?.reloadFirstPage()
    }

    /**
     * Only GetMibenixCountJobParams are accepted as the stored job, and the copy is set
     * silent. Any other stored value leaves the current job as it is.
     */
    override fun loadFromStorage() {
        getProgressBar().setVisible()
        // Job parameters sit under the storage key plus "_job", for example "abc_job" for key
        // "abc", and are read with takeValue. The items use getValue on the plain key.
        val paramsList: Any? = getSharedStorage().takeValue("${getStorageKey()}_job")
        if (paramsList is GetPhotomissionsJob.PhotomissionsJobParams) {
            val copy = paramsList.clone() as GetPhotomissionsJob.PhotomissionsJobParams
            // The clone is marked silent before it becomes the job.
            setJob(copy.setSilent(true))
        }

        // restore items if available
        val items: Any? = getSharedStorage().getValue(getStorageKey())
        // The items are copied into a new ArrayList. The cast checks no elements, so a list of
        // another type fails only when an element is used.
        if (items is List<*>) {
            @Suppress("UNCHECKED_CAST")
            setItems(ArrayList(items) as ArrayList<StreamItem>)
        }
    }

    override fun onLoaded() {
        getProgressBar().setGone()
    }

    /**
     * For items with children, opens the detail screen in photochallenge_dailies mode with
     * comments and video autoplay, then returns true; plain items return false.
     */
    override fun shouldShowItem(item: StreamItem): Boolean {
        // Photochallenge has child items
        if (!item.childs.isNullOrEmpty()) {
            WOYMDetailActivity.Builder(getActivity())
                .withSharedKey(getEventId(), getSharedStorage(), item)
                .withLoadComments()
                .withVideoAutoplay()
                .withMode(ChallengeType.photochallenge_dailies)
                .start()
            return true
        }
        return false
    }

    override fun saveState() {
        // Without a storage key nothing is saved.
        val key = getStorageKey() ?: return
        getSharedStorage().putValue(key, commentsList.adapter?.items2)
    }

}
