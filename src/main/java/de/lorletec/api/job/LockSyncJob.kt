package de.lorletec.api.job

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.api.TtLockApi
import app.callback.UserSettings2
import app.lock.model.LockInfo
import app.lock.model.LockerId
import app.lock.model.LockerRecord
import de.lorletec.api.job.base.LifecycleJob2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Collections

/**
 * Loads the locks and the active locker keys of the studio, looks up a lock by its id or unlinks a lock.
 * (You can use withId() to search for a lock by the lock id)
 */
class LockSyncJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<LockSyncJob.LockSyncResult?>(lifecycleOwner) {

    lateinit var settings: UserSettings2

    lateinit var api: TtLockApi

    private var online = false
    private var idLookup = false

    /**
     * id of the locker key to remove
     */
    private var pendingLockId: String? = null

    /**
     * id for the lookup
     */
    private var numericId = 0L

    /**
     * true = only the active locker keys are loaded
     */
    private var cacheOnly = false

    private suspend fun loadLocks(email: String): List<LockInfo>? {
        val result = api.getLockers(email)
        return result?.data
    }

    private suspend fun loadLockerKeys(email: String): List<LockerRecord>? {
        val result = api.getActiveLockerKeys(email)
        return result?.data
    }

    /**
     * call this to search for a lock by the given id (an id that is not a number counts as 0)
     */
    fun withId(id: String): LockSyncJob {
        // An empty or non-numeric id keeps 0, and execute() runs the lookup only for a non-zero
        // id.
        var numericId = 0L
        if (id.isNotEmpty()) {
            try {
                numericId = id.toLong()
            } catch (ignore: Exception) {
            }
        }
        this.numericId = numericId
        this.idLookup = true
        return this
    }

    override suspend fun execute(scope: CoroutineScope): LockSyncResult? {
        // A logged-out user gets null before any api call.
        if (!settings.isLoggedIn()) {
            return null
        }
        val result = LockSyncResult()
        val studio = settings.getPoiId()

        // Online loads both lists concurrently; offline picks one action, in this order: cached
        // keys, id lookup, otherwise unlink.
        if (online) {

            val locks = scope.async { loadLocks(studio) }
            val lockKeys = scope.async { loadLockerKeys(studio) }
            result.aliases = locks.await()
            result.locks = lockKeys.await()

            if (result.locks != null) {
                Log.d("DBG", "executeNet: cancel job")
                locks.cancel()
            }

            val aliases = result.aliases
            // Lists of zero or one entry are left unsorted.
            if (aliases != null && aliases.size > 1) {
                Collections.sort(aliases, LockAliasComparator())
            }

            val keys = result.locks
            if (!keys.isNullOrEmpty() && !aliases.isNullOrEmpty()) {
                // Each key marks at most one lock as pendingSync: the first lock with the same id.
                for (k: LockerRecord? in keys) {
                    if (k == null) continue
                    for (a: LockInfo? in aliases) {
                        if (a != null && a.lockId == k.lock_id) {
                            a.pendingSync = true
                            break
                        }
                    }
                }
            }
        } else {
            if (cacheOnly) {
                val keysResult = api.getActiveLockerKeys(studio)
                keysResult?.data.let { result.locks = it }
            } else if (idLookup) {
                // An id of 0 is not looked up and returns null.
                if (numericId == 0L) return null
                // look up the lock by its id
                api.postLockerKeys(studio, LockerId(numericId)).data.let {
                    // A lookup without data returns null rather than an empty result.
                    if (it != null) {
                        prefs.putInt("tt_lock_assigned", 0)
                        result.lock = it
                    } else {
                        return null
                    }
                }
            } else {
                // unlink the lock and forget the assignment
                api.deleteLockerKey(studio, pendingLockId)
                // Unlinking always returns null.
                prefs.removeKey("tt_lock_assigned")
                return null
            }
        }

        return result
    }

    /**
     * Online mode ignores withId() and withLockId().
     */
    fun forceOnline(): LockSyncJob {
        online = true
        return this
    }

    class LockSyncResult {
        var lock: LockerRecord? = null
        var locks: List<LockerRecord>? = null
        var aliases: List<LockInfo>? = null
    }

    /**
     * Clearing idLookup makes an offline execute() unlink instead of looking up, unless cacheOnly
     * is set.
     */
    fun withLockId(id: String): LockSyncJob {
        pendingLockId = id
        this.idLookup = false
        return this
    }
}
