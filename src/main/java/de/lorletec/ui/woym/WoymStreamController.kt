/*
 * Keeps the list of stream items for a detail screen: one main item followed by its comments, with
 * nested comment trees flattened depth-first. Items come from the JobStore under a storage key
 * (loadByKey, then loadFromStorage, then addItem), or from the Bundle arguments or the init
 * methods, and applyDetailsMode hands them to a StreamAdapter. saveState writes the adapter's
 * current list back under the same key in the shape it was read, either one item or a list. Where
 * the adapter is flat, saveState first rebuilds nesting with extractTopLevel, and it stores the
 * job builder under key + "_job". The mode, chosen by the Factory from the arguments, sets
 * ordering and nesting for the two dailies types.
 */
package de.lorletec.ui.woym

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.widget.ProgressBar
import bundle.BundleExtras
import de.lorletec.api.modelnoproguard.activity.BaseModel
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.ui.home.model.StreamItem
import app.jobcache.JobStore
import app.stream.StreamAdapter
import app.stream.StreamMode
import app.stream.StreamPresenter
import app.util2.Equality
import app.util.getParcelableArgument
import app.util.setGone
import org.parceler.Parcels

open class WoymStreamController(private val activity: Activity, private val args: Bundle, private val mode: ChallengeType, private val progressBar: ProgressBar, private val sharedStorage: JobStore, private val eventId: String) {
    private var job: JobParamsBuilder<*>? = null
    protected lateinit var commentsList: StreamPresenter
    private var items: ArrayList<StreamItem>? = null
    private var storageKey: String? = null
    private var commentsVisible: Boolean = false
    /**
     * Set when the stored value was a List, so saveState writes a list back instead of a single
     * item.
     */
    private var storedAsList: Boolean = false

    /**
     * Rebuilds a tree from a flat list by making each non-comment item a root in its original
     * order and attaching each comment to the first root whose subtree holds its parent; comments
     * whose parent is never found are dropped. For example, [A, c1 (parent A), c2 (parent c1)]
     * gives root A with comments [c1], and c1 gets [c2]. If c2 came before c1, c2 would be
     * dropped. The copy keeps the source list unchanged, but the items' comments lists are changed
     * in place.
     */
    private fun extractTopLevel(source: List<StreamItem>?): ArrayList<StreamItem> {
        if (source == null || source.isEmpty()) return ArrayList()
        val copy = ArrayList(source)
        val parents = ArrayList<StreamItem>()
        val i = copy.iterator()
        while (i.hasNext()) {
            val s = i.next()
            if (!s.isComment) {
                i.remove()
                parents.add(s)
            }
        }
        loop@ for (s in copy) {
            for (p in parents) {
                if (attachComment(s, p)) {
                    continue@loop
                }
            }
        }
        return parents
    }

    /**
     * Returns true only when the comment matches this item's id; an existing entry with the same
     * non-empty id counts as attached and is not added again. A match found deeper only ends the
     * scan of this item's children, and this call still returns false, so extractTopLevel goes on
     * to try later parents.
     */
    private fun attachComment(comment: StreamItem, item: StreamItem): Boolean {
        if (Equality.equalStrings(comment.parentId, item.id)) {
            if (item.comments == null) {
                item.comments = ArrayList()
            }
            val c = item.comments!!
            for (inComment in c) {
                if (Equality.equalNonEmpty(inComment.id, comment.id)) return true
            }
            c.add(comment)
            return true
        }
        val c = item.comments
        if (c != null && !c.isEmpty()) {
            for (rc in c) {
                if (attachComment(comment, rc)) break
            }
        }
        return false
    }

    private var skipNestedComments: Boolean = false

    val totalCount: Int
        get() {
            val j = job
            // Falls back to 0 when there is no job or its page is null.
            return if (j != null && j.page != null) j.page!! else 0
        }

    open fun bindCommentsList(list: StreamPresenter, split: Boolean) {
        this.commentsList = list
        commentsVisible = split
    }

    /**
     * With a key, a single stored StreamItem or a list of them is added through addItem, and the
     * job builder is restored from the companion key. Without a key, the model is taken from
     * EXTRA_MODEL, and the activity finishes when it is missing.
     */
    open fun loadFromStorage() {
        progressBar.setGone()
        val key = storageKey
        if (key != null) {
            val out = sharedStorage.takeValue(key)
            if (out is StreamItem) {
                addItem(out as StreamItem)
            } else if (out is List<*>) {
                storedAsList = true
                // Only the first element is type-checked; the whole list is then cast element by
                // element.
                if (!out.isEmpty() && out[0] is StreamItem) {
                    for (n in out as ArrayList<*>) {
                        addItem(n as StreamItem)
                    }
                }
            }
            val sj = sharedStorage.takeValue(key + "_job")
            if (sj is JobParamsBuilder<*>) {
                job = sj as JobParamsBuilder<*>
            }
        } else {
            val item = Parcels.unwrap<StreamItem>(args.getParcelableArgument<Parcelable>("EXTRA_MODEL"))
            if (item != null) {
                items = ArrayList(1)
                items!!.add(item)
            } else {
                activity.finish()
            }
        }
    }

    fun setSkipNestedComments(skipNestedComments: Boolean) {
        this.skipNestedComments = skipNestedComments
    }

    open fun onLoaded() {
    }

    protected fun setItems(items: ArrayList<StreamItem>?) {
        this.items = items
    }

    protected fun setJob(job: JobParamsBuilder<*>?) {
        this.job = job
    }

    /**
     * The two dailies modes turn on nested comments and scroll-on-expand before the items are
     * passed to the adapter.
     */
    open fun applyDetailsMode(adapter: StreamAdapter?) {
        if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
            adapter?.scrollOnExpand = true
            adapter?.nestedComments = true
        }
        adapter?.setDisplayMode(StreamMode.details)
        adapter?.setItemsInternal(items, false)
    }

    fun appendExtraComments() {
        val extraComments = Parcels.unwrap<ArrayList<StreamItem>>(args.getParcelableArgument<Parcelable>("EXTRA_MODEL_COMMENTS"))
        if (extraComments != null && !extraComments.isEmpty()) {
            // Appended after the existing items; does nothing while items is still null.
            items?.addAll(extraComments)
        }
    }

    fun initWithItem(model: StreamItem, comments: ArrayList<StreamItem>?, source: BaseModel?) {
        items = ArrayList()
        items!!.add(model)
        if (comments != null && !comments.isEmpty()) {
            val it = items
            it?.addAll(comments)
        }
        if (source != null) {
            model.mSource = source
        }
    }

    /**
     * Each non-null comment gets the given avatar, profile id and user name before it is added;
     * null entries are skipped.
     */
    fun initWithList(model: StreamItem, comments: List<StreamItem?>?, userId: String?, name: String?, imageUrl: String?) {
        items = ArrayList()
        items!!.add(model)
        if (comments != null && !comments.isEmpty()) {
            for (comment in comments) {
                if (comment != null) {
                    comment.userAvatar = imageUrl
                    comment.profileId = userId
                    comment.userName = name
                    items?.add(comment)
                }
            }
        }
    }

    fun getItems(): List<StreamItem>? {
        return items
    }

    val firstItem: StreamItem?
        get() = items?.get(0)

    val firstItemId: String?
        get() {
            val firstItem = items
            return if (firstItem == null || firstItem.isEmpty()) null else firstItem.get(0).id
        }

    fun getActivity(): Activity {
        return activity
    }

    fun getEventId(): String {
        return eventId
    }

    fun getJobResult(location: String?, page: Int?): AuthenticatedJob<*>? {
        // Returns null without a job. It sets location and page on the stored builder itself
        // before creating the job.
        return job?.setLocation(location)?.setPage(page)?.createJob()
    }

    protected fun getItemList(): ArrayList<StreamItem>? {
        return items
    }

    protected fun getJob(): JobParamsBuilder<*>? {
        return job
    }

    fun getProgressBar(): ProgressBar {
        return progressBar
    }

    protected fun getStorageKey(): String? {
        return storageKey
    }

    fun getSharedStorage(): JobStore {
        return sharedStorage
    }

    fun hasItems(): Boolean {
        return items != null && !items!!.isEmpty()
    }

    fun hasItemEntries(): Boolean {
        return items != null && !items!!.isEmpty()
    }

    fun isJobComplete(): Boolean {
        // Reports the flag that saveState sets from hasMorePages.
        return job?.persistent ?: false
    }

    fun hasJob(): Boolean {
        return job != null
    }

    open fun loadByKey(key: String?) {
        this.storageKey = key
        loadFromStorage()
    }

    protected fun addItem(item: StreamItem?) {
        // A null item closes the screen.
        if (item == null) {
            activity.finish()
            return
        }
        // Items with childs start the list from those children. In dailies and photochallenge_dailies
        // modes the parent goes first; otherwise it follows the children.
        if (item.childs != null) {
            // The children seed the list only when it is still null; if items already exist, only
            // the parent is added.
            if (items == null) {
                items = ArrayList(item.childs)
            }
            if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
                items?.add(0, item)
            } else {
                items?.add(item)
            }
        } else {
            if (items == null) {
                items = ArrayList()
            }
            items!!.add(item)
            // Flattens depth-first: A with comments [c1 (with [c2]), c3] becomes A, c1, c2, c3.
            // This order puts each parent before its replies, which extractTopLevel needs to
            // rebuild the tree.
            if (!skipNestedComments) {
                val comments = item.comments
                if (comments != null && !comments.isEmpty()) {
                    for (comment in comments) {
                        items?.add(comment)
                        addCommentsRecursively(comment)
                    }
                }
            }
        }
    }

    private fun addCommentsRecursively(item: StreamItem) {
        val comments = item.comments
        if (comments != null && !comments.isEmpty()) {
            for (comment in comments) {
                items?.add(comment)
                addCommentsRecursively(comment)
            }
        }
    }

    open fun shouldShowItem(item: StreamItem): Boolean {
        return false
    }

    /**
     * Requires bindCommentsList to have run first, or reading the lateinit commentsList throws.
     * Saves only when a storage key exists and the list reports isLoading.
     */
    open fun saveState() {
        val key = storageKey
        if (key != null && commentsList.isLoading()) {
            val adapter = commentsList.adapter
            val list = adapter?.items2
            if (storedAsList) {
                if (adapter is StreamAdapter && adapter.nestedComments) {
                    sharedStorage.putValue(key, list)
                } else {
                    // A flat adapter list is regrouped so each stored element carries its own
                    // comments.
                    sharedStorage.putValue(key, extractTopLevel(list))
                }
            } else {
                if (list != null && !list.isEmpty()) {
                    val item = list[0]
                    // A nested adapter already holds the tree in its first item, and a one-element
                    // list has nothing to regroup, so the first item is stored as it is.
                    if ((adapter is StreamAdapter && adapter.nestedComments) || list.size <= 1) {
                        sharedStorage.putValue(key, item)
                    } else if (mode == ChallengeType.dailies || mode == ChallengeType.photochallenge_dailies) {
                        // Only direct replies to the first item (parentId equal to its id) become
                        // its children; deeper replies are not kept.
                        item.childs = ArrayList()
                        for (i in 1 until list.size) {
                            val child = list[i]
                            if (Equality.equalStrings(item.id, child.parentId)) {
                                item.childs!!.add(child)
                            }
                        }
                        sharedStorage.putValue(key, item)
                    } else {
                        // Only the first rebuilt root is stored; nothing is stored when no
                        // non-comment item exists.
                        val top2Nested = extractTopLevel(list)
                        if (!top2Nested.isEmpty()) {
                            sharedStorage.putValue(key, top2Nested[0])
                        }
                    }
                }
            }
            val j = job
            if (j != null) {
                // Stores whether more pages remain, which isJobComplete later reports.
                j.persistent = commentsList.hasMorePages()
                sharedStorage.putValue(key + "_job", j)
            }
        }
    }

    companion object Factory {
        fun create(activity: Activity, args: Bundle, progressBar: ProgressBar, sharedStorage: JobStore, eventId: String): WoymStreamController {
            // The mode stays standard unless EXTRA_BUILDER is present; photomissions gets a
            // WoymStreamLoader, and every other mode gets this class.
            var mode = ChallengeType.standard
            if (args.containsKey("EXTRA_BUILDER")) {
                mode = BundleExtras.getSerializable(args, "EXTRA_MODE", ChallengeType::class.java) as ChallengeType
                if (mode == ChallengeType.photomissions) {
                    return WoymStreamLoader(activity, args, mode, progressBar, sharedStorage, eventId)
                }
            }
            return WoymStreamController(activity, args, mode, progressBar, sharedStorage, eventId)
        }
    }
}
