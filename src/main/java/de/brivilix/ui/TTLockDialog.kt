/*
 * Shows a bottom sheet that locks or unlocks a TTLock lock over Bluetooth, or lets the user pick a
 * lock to assign when no lock data is known yet. onViewCreated starts Bluetooth state monitoring,
 * then either queries the lock status at once (lock data came in the arguments) or runs a
 * LockSyncJob whose result yields either lock data or a list of aliases for the user to choose
 * from. Once the status is known, the confirm button issues the opposite control action, and any
 * result or error ends in a plain message. The lock fields and the boolean locked state are shared
 * by all these steps, and a stored integer under "tt_lock_assigned" tracks assignment progress
 * across successful lock and unlock actions.
 */
package de.brivilix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ui.InjectedBottomSheetFragment
import app.bluetooth3.BluetoothStateManager
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.ControlLockCallback
import com.ttlock.bl.sdk.callback.GetLockStatusCallback
import com.ttlock.bl.sdk.entity.ControlLockResult
import com.ttlock.bl.sdk.entity.LockError
import app.callback.Preferences
import app.callback.UserSettings2
import de.lorletec.view.TutorialManager
import de.lorletec.api.job.LockSyncJob
import de.brivilix.databinding.TtlockUpperDialogBinding
import app.res.DrawableLoader
import app.lock.model.LockInfo
import app.lock.model.LockerData
import app.paging.RecyclerAdapterHelper
import de.aiFitness.R
import app.util.capitalize
import app.util.enableView
import app.util.screenHeightFragment
import app.util.setGone
import app.util.setStartDrawable
import app.util.setVisible
import app.util.showLongToast
import app.util.showShortToast
import app.util2.ButtonStyler

/**
 * The lock fields start null unless show() received lockerData, and they are overwritten later by
 * fetchKeys or by a picked list item.
 */
class TTLockDialog : InjectedBottomSheetFragment<TtlockUpperDialogBinding>() {

    /**
     * Also decides in inflateBinding whether the configured title is used, and supplies the lock
     * id for the sync after an unlock.
     */
    private var keyId: String? = null

    private var lockMac: String? = null

    private var lockName: String? = null

    /**
     * Acts as the gate for the whole flow: non-null means a lock can be controlled, null means
     * keys must be fetched or the button just closes the dialog.
     */
    private var lockData: String? = null

    /**
     * Set only by updateLockState from a status query; toggleLocker reads it to choose between
     * unlock and lock.
     */
    private var locked: Boolean = false

    /**
     * Must be assigned before inflateBinding reads it; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: UserSettings2

    lateinit var prefs: Preferences

    /**
     * Released in onDestroy and as soon as a blocking Bluetooth or location state is reported.
     */
    private var permissionHelper: BluetoothStateManager? = null

    private var adapter: TTLocksKeysAdapter? = null

    /**
     * Built lazily on the first showKeys call; while null, no list adapter or click listener
     * exists yet.
     */
    private var keyList: RecyclerAdapterHelper<LockInfo, TTLocksKeysAdapter.ViewHolder>? = null

    override fun getScreenName(): String = "TT-Lock Dialog"

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        binding = TtlockUpperDialogBinding.inflate(inflater, parent, false)

        // control button: show a progress icon and keep it disabled until the lock state is known
        val button = binding.confirmButton
        // The progress icon keeps animating until updateLockState, showStatus or a job's finish
        // handler stops it and clears it.
        ButtonStyler.applyProgress(button, ButtonStyler.createProgress(button.context, button.textColors.defaultColor))
        button.isEnabled = false
        binding.confirmButton.setOnClickListener { toggleLocker() }

        // set text from local settings
        if (keyId.isNullOrEmpty()) binding.titleText.setText(settings.appConfig.ttLockTitle)

        // list layout params
        val lp = binding.itemList.layoutParams as ConstraintLayout.LayoutParams
        // Caps the key list at two thirds of the screen height, e.g. 1800 px gives a maximum of
        // 1200 px.
        lp.matchConstraintMaxHeight = 2 * screenHeightFragment(this) / 3

    }

    override fun onViewReady() {
        val hints = TutorialManager(requireContext().getSharedPreferences("hints", Context.MODE_PRIVATE), "ttlock_confirm", R.string.ttlock_hint)
        if (hints.shouldShow()) {
            hints.show(binding.confirmButton)
        }
    }

    /**
     * Keys must match those written by show(); absent keys leave the field null, which sends
     * onViewCreated down the fetch path.
     */
    override fun readArguments(args: Bundle) {
        keyId = args.getString("keyId")
        lockMac = args.getString("locker_mac")
        lockName = args.getString("locker_name")
        lockData = args.getString("locker_data")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG) Log.d("DBG.TTLockFragment", "onDestroy: ")
        // Stops the Bluetooth service that initPermissionHelper prepares once the state callback
        // reports 0.
        TTLockClient.getDefault().stopBTService()
        permissionHelper?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Monitoring starts before any lock call; with lock data from the arguments the status
        // query runs immediately, otherwise only after the sync job answers.
        initPermissionHelper()
        if (lockData != null) showLockInfo()
        else fetchKeys()
    }

    // assignment states: 0 = initial, 1 = opened once, 2 = opened and closed again
    private fun onLockerLocked() {
        showStatus(getString(R.string.lock_action_done))
        // Trace: stored 0 or 1 becomes 2; 2 or any other value is left unchanged.
        val currentState = prefs.getInt("tt_lock_assigned")
        if (DEBUG) Log.d("DBG.TTLockFragment", "onLockerLocked: currentState=${describeState(currentState)}")
        when(currentState) {
            0 -> {
                if (DEBUG) Log.d("DBG.TTLockFragment", "onLockerLocked: updateState=${describeState(2)}")
                prefs.putInt("tt_lock_assigned", 2)
            }
            1 -> {
                if (DEBUG) Log.d("DBG.TTLockFragment", "onLockerLocked: updateState=${describeState(2)}")
                prefs.putInt("tt_lock_assigned", 2)
            }
        }
    }

    private fun onLockerUnlocked() {
        showStatus(getString(R.string.lock_action_done))
        // Trace: stored 0 becomes 1; any other value leaves the state as is and instead syncs the
        // lock by keyId, skipped when keyId is null.
        val currentState = prefs.getInt("tt_lock_assigned")
        if (DEBUG) Log.d("DBG.TTLockFragment", "onLockerUnlocked: currentState=${describeState(currentState)}")
        when(currentState) {
            0 -> {
                if (DEBUG) Log.d("DBG.TTLockFragment", "onLockerUnlocked: updateState=${describeState(1)}")
                prefs.putInt("tt_lock_assigned", 1)
            }
            else -> keyId?.let { LockSyncJob(this).withLockId(it).run() }
        }
    }

    private fun showKeys(keys: List<LockInfo>?) {
        // Adapter and click handling are wired only once; later calls just replace the items, and
        // null keys are passed through as they are.
        if (keyList == null) {
            adapter = TTLocksKeysAdapter(requireContext(), settings.styler.primaryColor, settings.styler.secondaryColor)
            keyList = RecyclerAdapterHelper(binding.itemList, adapter!!, false, true)
            keyList?.setOnItemChildClickListener { item, _, _, _ ->
                binding.itemList.setGone()
                binding.confirmButton.setText(R.string.assigning_locker)
                val button = binding.confirmButton
                ButtonStyler.applyProgress(button, ButtonStyler.createProgress(button.context, button.textColors.defaultColor))
                button.isEnabled = false
                // On success with locker_data in the response, the identifiers are copied from the
                // picked item, not from the response, and showLockInfo then queries the lock
                // status.
                LockSyncJob(this).withId(item.lockId)
                        .withOnFinish {
                            (binding.confirmButton.icon as? Animatable)?.stop()
                            binding.confirmButton.icon = null
                            binding.confirmButton.isEnabled = true
                        }
                        .withErrorListener { _, _ -> binding.confirmButton.setText(R.string.assign_locker_failed) }
                        .runWithCallback {
                            if (it?.lock?.locker_data != null) {
                                showShortToast(R.string.locker_assigned)
                                keyId = item.lockId
                                lockMac = item.lockMac
                                lockName = item.lockName
                                lockData = item.lockData
                                showLockInfo()
                            } else {
                                showLongToast(R.string.locker_assign_error)
                                binding.confirmButton.setText(R.string.assign_locker_failed)
                            }
                        }
            }
        }
        keyList?.items = keys
    }

    /**
     * Ends the interaction: the button is stopped, disabled and hidden, so the user cannot retry
     * from this dialog after a result or error.
     */
    private fun showStatus(message: String) {
        binding.messageText.text = message.capitalize()
        binding.messageText.setVisible()
        val button = binding.confirmButton
        (button.icon as? Animatable)?.stop()
        button.icon = null
        button.isEnabled = false
        binding.confirmButton.setGone()
    }

    /**
     * The button shows the opposite action, so a locked lock offers unlock and the title icon
     * shows the current state.
     */
    private fun updateLockState(locked: Boolean) {
        this@TTLockDialog.locked = locked
        val button = binding.confirmButton
        (button.icon as? Animatable)?.stop()
        button.icon = null
        button.isEnabled = true
        binding.confirmButton.enableView()
        binding.confirmButton.setVisible()
        binding.messageText.setGone()
        if (this@TTLockDialog.locked) {
            binding.confirmButton.setText(R.string.unlock)
            binding.titleText.setStartDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.ic_locked))
        } else {
            binding.confirmButton.setText(R.string.lock)
            binding.titleText.setStartDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.ic_unlocked))
        }
    }

    private fun toggleLocker() {
        // Without lock data the button only closes the dialog, which is the case while keys are
        // loading or after an assignment failed.
        if (lockData == null) {
            dismissDialog()
            return
        }
        val button = binding.confirmButton
        ButtonStyler.applyProgress(button, ButtonStyler.createProgress(button.context, button.textColors.defaultColor))
        button.isEnabled = false
        if (locked) {
            if (DEBUG) Log.d("DBG.TTLockFragment", "toggleLocker: -> UNLOCK")
            // control action 3 = unlock
            TTLockClient.getDefault().controlLock(3, lockData, lockMac, object: ControlLockCallback {
                override fun onControlLockSuccess(result: ControlLockResult?) {
                    onLockerUnlocked()
                }

                override fun onFail(error: LockError) {
                    // The error text from the SDK is shown in place of the button.
                    showStatus(error.description)
                }
            })
        } else {
            if (DEBUG) Log.d("DBG.TTLockFragment", "toggleLocker: -> LOCK")
            // control action 6 = lock
            TTLockClient.getDefault().controlLock(6, lockData, lockMac, object: ControlLockCallback {
                override fun onControlLockSuccess(result: ControlLockResult?) {
                    onLockerLocked()
                }

                override fun onFail(error: LockError) {
                    showStatus(error.description)
                }
            })
        }
    }

    private fun queryLockStatus() {
        val client = TTLockClient.getDefault()
        // Only the lock status result matters here; the door sensor callback is left empty.
        client.getLockStatus(lockData, lockMac, object: GetLockStatusCallback {
            override fun onFail(error: LockError) {
                showStatus(error.description)
            }

            override fun onGetDoorSensorStatusSuccess(status: Int) {}

            override fun onGetLockStatusSuccess(status: Int) {
                if (isDebug) Log.d("DBG.TTLockFragment", "onGetLockStatusSuccess: $status")
                // A status of 0 is treated as locked and any other value as unlocked.
                updateLockState(status == 0)
            }
        })
    }

    /**
     * Used only for debug logging of the stored assignment state.
     */
    private fun describeState(state: Int): String {
        return when(state) {
            0 -> "INITIAL"
            2 -> "INITIAL->OPEN->CLOSE"
            1 -> "INITIAL->OPEN"
            else -> "UNKNOWN"
        }
    }

    private fun initPermissionHelper() {
        permissionHelper = BluetoothStateManager(requireActivity())
        // State 0 prepares the TTLock Bluetooth service; the listed codes release monitoring and
        // show their message; any other code makes the lambda return early and changes nothing.
        permissionHelper?.start { state ->
            when(state) {
                0 -> TTLockClient.getDefault().prepareBTService(requireActivity())
                else -> {
                    val message = when(state) {
                        11, 10 -> "Location service must be enabled"
                        3, 2 -> "Bluetooth Permissions must be granted"
                        7, 6 -> "Location Permissions must be granted"
                        else -> return@start
                    }
                    permissionHelper?.release()
                    showStatus(message)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun showLockInfo() {
        // A null or empty alias falls back to the default locker name.
        binding.titleText.text = if (lockName.isNullOrEmpty()) getString(R.string.default_locker_name) else lockName
        if (DEBUG) Log.d("DBG.TTLockFragment", "initTTLock: $lockMac")
        queryLockStatus()
    }

    private fun fetchKeys() {
        binding.confirmButton.setText(R.string.loading_keys)
        // Forces an online sync; its finish handler re-enables the button whichever branch the
        // callback takes.
        LockSyncJob(this).forceOnline()
            .withOnFinish {
                (binding.confirmButton.icon as? Animatable)?.stop()
                binding.confirmButton.icon = null
                binding.confirmButton.isEnabled = true
            }
            .runWithCallback {
                if (it != null && !it.locks.isNullOrEmpty()) {
                    val currentState = prefs.getInt("tt_lock_assigned")
                    if (DEBUG) Log.d("DBG.TTLockFragment", "loadData: key found currentState=${describeState(currentState)}")
                    // Only the first lock entry is used even when several are returned.
                    val key = it.locks!![0]
                    keyId = key?._id
                    // With locker data the dialog moves straight to the status query; without it
                    // the user must pick a lock from the aliases.
                    if (key?.locker_data != null) {
                        lockMac = key.locker_data.lockMac
                        lockName = key.locker_data.lockAlias
                        lockData = key.locker_data.lockData
                        showLockInfo()
                    } else {
                        showShortToast(R.string.no_locker_assigned)
                        binding.confirmButton.setText(R.string.select_locker)
                        showKeys(it.aliases)
                    }
                } else {
                    // No result or no locks: the aliases, possibly null, are offered for
                    // selection.
                    binding.confirmButton.setText(R.string.select_locker)
                    showKeys(it?.aliases)
                }
            }
    }

    companion object TTLockDialogLauncher {

        /**
         * Always false, so every debug log call here is skipped.
         */
        private val DEBUG = false
        val isDebug: Boolean
            get() = DEBUG

        /**
         * Arguments are attached only when lockerData is given; a keyId passed without lockerData
         * is dropped and the dialog fetches keys itself.
         */
        fun show(fm: FragmentManager, keyId: String? = null, lockerData: LockerData? = null) {
            val dlg = TTLockDialog()
            if (lockerData != null) {
                dlg.arguments = bundleOf(
                    "keyId" to keyId,
                    "locker_mac" to lockerData.lockMac,
                    "locker_name" to lockerData.lockAlias,
                    "locker_data" to lockerData.lockData)
            }
            // The simple class name serves as the fragment tag.
            dlg.show(fm, TTLockDialog::class.java.simpleName)
        }
    }
}
