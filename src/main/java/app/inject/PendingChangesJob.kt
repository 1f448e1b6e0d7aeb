/*
 * Either lists the pending Magicline profile changes or deletes one of them, depending on which
 * setter ran. The list setter wins if both were used, and nothing happens if neither was.
 */
package app.inject

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import app.callback.UserSettings2
import app.magicline.BankAccount
import javax.inject.Inject

/**
 * Loads or deletes Magicline's pending profile changes, depending on which callback was set.
 */
class PendingChangesJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {
    @Inject lateinit var api: ProfileApi
    @Inject lateinit var settings: UserSettings2

    private var pendingId: String? = null
    private var listCallback: ((List<BankAccount>) -> Unit)? = null
    private var doneCallback: (() -> Unit)? = null

    fun setListCallback(callback: ((List<BankAccount>) -> Unit)): PendingChangesJob {
        listCallback = callback
        return this
    }

    /**
     * Storing the id and the completion callback together keeps pendingId non-null whenever
     * doneCallback is set and the delete branch runs.
     */
    fun setDeleteTarget(id: String, callback: (() -> Unit)): PendingChangesJob {
        pendingId = id
        doneCallback = callback
        return this
    }

    override suspend fun execute(scope: CoroutineScope) {
        when {
            listCallback != null -> {
                // A null response is passed on as an empty list, so the list callback on this path
                // is never given null.
                val result = api.loadMagiclinePendingProfileChanges().data as List<BankAccount>?
                runUi(listCallback, result ?: emptyList())
            }

            doneCallback != null -> {
                api.deleteMagiclinePendingProfileChanges(pendingId!!)
                runOnUi(doneCallback)
            }
        }
    }
}
