/*
 * Public entry point for a hardware parser. HardwareParser forwards each app call to the
 * HardwareParserInternal singleton, which holds the parser state and also acts as the listener for
 * parser, sign-up, log-in and tag lookup callbacks. init must run first: it resets the session and
 * the cached machines, then posts an InitTask to a single background HandlerThread. Only
 * onParserStarted sets the initialized flag that the other entry points check. Scan results and
 * NFC payloads are posted to that worker as tasks. onMacDetected and onBeaconDetected match
 * reported addresses against machines and sites cached from server lookups, switch the current
 * machine in MachineSession and report through ResultNotifier, while startWorkout and stopWorkout
 * toggle the workoutStarted gate.
 */
package sonymobile.com.hardwareparser

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale
import javax.net.ssl.SSLContext
import sonymobile.com.hardwareparser.callbacks.ParserCallbacks
import sonymobile.com.hardwareparser.keys.ApiEndpoints
import sonymobile.com.hardwareparser.keys.ApiProtocol
import sonymobile.com.hardwareparser.keys.LogInListener
import sonymobile.com.hardwareparser.keys.ServerApiProvider
import sonymobile.com.hardwareparser.keys.ServerManager
import sonymobile.com.hardwareparser.keys.SignUpListener
import sonymobile.com.hardwareparser.keys.TagItemListener
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.MachineDetails
import sonymobile.com.hardwareparser.logging.ResultNotifier
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.Machine.Type.info_only
import sonymobile.com.hardwareparser.model.Machine.Type.reps_only
import sonymobile.com.hardwareparser.model.Machine.Type.tag_only
import sonymobile.com.hardwareparser.model.Site
import sonymobile.com.hardwareparser.model.TagItem

@Keep
class HardwareParser {
    /**
     * Must be called before any other method: until onParserStarted runs, the scan, NFC and
     * workout calls report PARSER_NOT_INITIALIZED.
     */
    @Keep
    fun init(
        context: Context,
        clientId: String,
        clientSecret: String,
        hardwareParserListener: HardwareParserListener,
    ) {
        HardwareParserInternal.init(hardwareParserListener, clientId, clientSecret, context)
    }

    /**
     * Accepted once initialized, even before a workout starts; the record is parsed on the worker
     * thread, not on the caller's.
     */
    @Keep
    fun newBleScanRecord(scanResult: ScanResult) {
        HardwareParserInternal.onBleScanResult(scanResult)
    }

    /**
     * Dropped with only a debug log unless a workout has been started.
     */
    @Keep
    fun newNfcParcelable(parcelableArray: Array<Parcelable>) {
        HardwareParserInternal.onNfcParcelables(parcelableArray)
    }

    /**
     * Clears the current machine and the last handled tag, so the same tag is acted on again the
     * next time it is seen.
     */
    @Keep
    fun dismountMachine() {
        HardwareParserInternal.dismountMachine()
    }

    @Keep
    fun startWorkout() {
        HardwareParserInternal.startWorkout()
    }

    @Keep
    fun stopWorkout() {
        HardwareParserInternal.stopWorkout()
    }
}

/**
 * Singleton holding the parser state and implementing the parser, sign-up, log-in and tag lookup
 * listener interfaces, so results come back into the same object that the public calls drive.
 */
object HardwareParserInternal : ParserCallbacks, SignUpListener, LogInListener, TagItemListener {

    private lateinit var context : Context

    /**
     * Machines returned by server tag lookups, searched by tag in onMacDetected and
     * onBeaconDetected and emptied by init; onTagItem appends without checking for an existing
     * entry, and find returns the first match.
     */
    internal val machines = ArrayList<Machine>()
    /**
     * Sites from server lookups, matched by beacon in onBeaconDetected; init does not clear this
     * list.
     */
    private val sites = ArrayList<Site>()

    /**
     * Handler of the current worker thread, null until the first postToWorker.
     */
    private var handler : Handler? = null

    /**
     * Set to true only by onParserStarted; set to false whenever a public entry point catches an
     * exception, which blocks scan, NFC and workout calls until onParserStarted runs again.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private var initialized = false

    /**
     * True between startWorkout and stopWorkout; MAC detections, NFC payloads and beacon-driven
     * machine switches are ignored while it is false.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private var workoutStarted = false

    /**
     * Shortened key of the last MAC handled by onMacDetected; a repeat of the same key is skipped
     * until init or dismountMachine clears it.
     */
    internal var tagId = ""
    /**
     * Set by init so that the next postToWorker replaces the worker thread instead of reusing it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    internal var needsNewThread = false

    /**
     * Runs tasks on one background HandlerThread, so queued tasks execute one at a time in posting
     * order. When a new thread is requested or none exists yet, the old looper is quit safely
     * (messages already due still run), and a fresh thread with CrashHandler as its uncaught
     * exception handler takes over.
     */
    fun postToWorker(runnable : Runnable) {
        Logger2.log(EntityKind.HardwareParserInternal, 9)
        if (needsNewThread || handler == null) {
            Logger2.debug("create new thread")
            handler?.looper?.quitSafely()
            val handlerThread = HandlerThread("HandlerThread" )
            handlerThread.start()
            needsNewThread = false
            handlerThread.uncaughtExceptionHandler = CrashHandler
            handler = Handler(handlerThread.looper)
        }
        handler?.post(runnable)
    }

    /**
     * Resets what an earlier session left behind (the cached machines, the last tag, the session
     * credentials and the current machine), then hands the listener to an InitTask on a new worker
     * thread. It does not set initialized; that happens only in onParserStarted.
     */
    fun init(hardwareParserListener : HardwareParserListener, clientId : String, clientSecret : String, context: Context) {
        try {
            Logger2.log(EntityKind.HardwareParserInternal, 1)

            Logger2.debug("init in hardware parse " + clientId)

            ServerManager.clearNotFound()

            machines.clear()

            // Forces postToWorker to start a new thread for the InitTask below and to drop the
            // previous worker.
            needsNewThread = true
            tagId = ""

            HardwareParserInternal.context = context
            MachineSession.setContext(context)

            val packageName = HardwareParserInternal.context.packageName
            MachineSession.setPackageName(packageName)
            MachineSession.setClientSecret(clientSecret)
            MachineSession.setClientId(clientId)

            tagId = ""

            MachineSession.reset()

            Logger2.debug("before post in hardware parser")

            postToWorker(InitTask(hardwareParserListener, context))
        } catch (exception : Exception) {
            // A failure here leaves the parser uninitialized, so later calls report
            // PARSER_NOT_INITIALIZED.
            initialized = false
            val s : List<String> = Logger2.logAndCollect("Exception in init " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }
    }

    /**
     * Log-in failures, like sign-up failures, reach the app as PARSER_COULD_NOT_START with the
     * collected log lines attached.
     */
    override fun onLoginFailed(errorMessage: String) {
        Logger2.log(EntityKind.HardwareParserInternal, 15)
        val s = Logger2.logAndCollect("Could not log in " + errorMessage)
        ResultNotifier.notifyError(ErrorCode.PARSER_COULD_NOT_START, s)
    }

    override fun onNoInternet(errorMessage: String) {
        Logger2.log(EntityKind.HardwareParserInternal, 18)
        val s = Logger2.logAndCollect(errorMessage)
        ResultNotifier.notifyError(ErrorCode.NO_INTERNET, s)
    }

    /**
     * Receives the answer to ServerManager.findTagItem. A machine is cached and mounted, and a
     * site is cached and its name announced. info_only machines are neither cached nor mounted, so
     * they stay unknown to the local lookups.
     */
    override fun onTagItem(tagItem: TagItem) {
        Logger2.log(EntityKind.HardwareParserInternal, 16)
        val machine = tagItem.machine
        if (machine != null) {
            Logger2.debug("machine or gym found")
            if(machine.machineType == info_only) {
                Logger2.debug("info only not supported")
            } else {
                machines.add(machine)
                MachineSession.setMachine(machine)

                // A reps_only machine starts counting at once; a tag_only one only sends its
                // title.
                if(machine.machineType == reps_only) {
                    MachineSession.repCounter().start()
                    ResultNotifier.notifyMachine(MachineDetails.title(machine), MachineDetails.status(machine), MachineDetails.extra(machine), MachineDetails.subtitle(machine), MachineDetails.info(machine))
                } else if(machine.machineType == tag_only) {
                    Logger2.debug("zone puck tag " + machine.tag )
                    ResultNotifier.notifyMessage(MachineDetails.title(machine))
                }
            }
        } else {

            val site = tagItem.site
            if(site != null) {
                Logger2.debug("got site from server " + site.name)
                sites.add(site)
                // A site without a name is still announced, using a fixed fallback text.
                ResultNotifier.notifyMessage(site.name ?: "Gym has no name")
            } else {
                Logger2.debug("both site and machine was null")
            }
        }
    }

    /**
     * The only place where initialized becomes true, which unlocks the workout, scan and NFC entry
     * points.
     */
    override fun onParserStarted() {
        Logger2.log(EntityKind.HardwareParserInternal, 14)
        initialized = true
        Logger2.debug("parser is started")
        ResultNotifier.notifyStarted()
    }

    /**
     * Acts only during a workout. Example: "AA:BB:CC:DD:EE:FF" (17 characters) becomes the key
     * "CC:DD:EE:FF". If that key equals tagId nothing happens; otherwise it is looked up by tag in
     * machines, and if no machine matches, a server lookup is made with this object as the
     * listener.
     */
    override fun onMacDetected(mac: String) {
        Logger2.log(EntityKind.HardwareParserInternal, 11, mac)
        if(workoutStarted) {
            // A full 17-character MAC address is keyed by its part after the first six characters
            val newKey : String = if (mac.length == 17)
                mac.substring(6, mac.length)
            else mac

            // tagId is updated before the lookup, so a key whose lookup found nothing is not
            // looked up again until tagId is cleared or a different key arrives.
            if (tagId != newKey)  {
                tagId = newKey

                val machine : Machine? = machines.find { newMachine -> newMachine.tag == newKey }
                if(machine != null) {
                    // Detecting the machine that is already mounted changes nothing.
                    if(MachineSession.currentMachine()?.tag != machine.tag) {
                        if (machine.machineType == reps_only) {
                            MachineSession.setMachine(machine)
                            MachineSession.repCounter().start()
                            ResultNotifier.notifyMachine(MachineDetails.title(machine), MachineDetails.status(machine), MachineDetails.extra(machine), MachineDetails.subtitle(machine), MachineDetails.info(machine))
                        } else if (machine.machineType == tag_only) {
                            // Switching from a reps_only machine to a tag_only one stops the rep
                            // counter first.
                            if(MachineSession.currentMachine()?.machineType == reps_only) {
                                MachineSession.repCounter().stop()
                            }
                            MachineSession.setMachine(machine)
                            ResultNotifier.notifyMessage(MachineDetails.title(machine))
                        }
                    }
                } else {
                    // The full mac, not the shortened key, is sent to the server.
                    ServerManager.findTagItem(mac, this)
                }
            }
        }
    }

    /**
     * Revocation and denial are both reported to the app as APP_NOT_AUTHORISED.
     */
    override fun onAuthorisationRevoked() {
        Logger2.log(EntityKind.HardwareParserInternal, 20)
        ResultNotifier.notifyError(ErrorCode.APP_NOT_AUTHORISED)
    }

    override fun onAuthorisationDenied() {
        Logger2.log(EntityKind.HardwareParserInternal, 21)
        ResultNotifier.notifyError(ErrorCode.APP_NOT_AUTHORISED)
    }

    override fun onSignUpFailed(errorMessage: String) {
        Logger2.log(EntityKind.HardwareParserInternal, 13)
        val s = Logger2.logAndCollect("Could not sign up " + errorMessage)
        ResultNotifier.notifyError(ErrorCode.PARSER_COULD_NOT_START, s)
    }

    /**
     * Requires a started parser. It sets workoutStarted, builds an SSL context from the stored
     * context, connects the workout connection to the primary endpoints with the current protocols
     * and starts polling. Any exception clears both flags, so the app must call init again.
     */
    fun startWorkout() {
        try {
            Logger2.log(EntityKind.HardwareParserInternal, 2)

            if (initialized) {

                workoutStarted = true

                val context = context

                val sslContext: SSLContext = ServerApiProvider.createSslContext(context)

                val endpointList = ApiEndpoints.primary()
                val apiProtocols = ApiProtocol.current()

                MachineSession.workoutConnection().connect(context, sslContext, endpointList, apiProtocols)
                MachineSession.workoutConnection().startPolling()
            } else {
                ResultNotifier.notifyError(ErrorCode.PARSER_NOT_INITIALIZED)
            }
        } catch (exception : Exception) {
            initialized = false
            workoutStarted = false
            val s : List<String> = Logger2.logAndCollect("Exception in startWorkout " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }
    }

    /**
     * Only stops polling; no disconnect happens here, and the current machine stays mounted. MAC
     * and NFC input is ignored afterwards.
     */
    fun stopWorkout() {
        Logger2.log(EntityKind.HardwareParserInternal, 3)
        try {
            if(initialized) {

                workoutStarted = false

                MachineSession.workoutConnection().stopPolling()
            } else {
                ResultNotifier.notifyError(ErrorCode.PARSER_NOT_INITIALIZED)
            }
        } catch (exception : Exception) {
            initialized = false
            workoutStarted = false
            val s : List<String> = Logger2.logAndCollect("Exception in stop workout " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }
    }

    /**
     * Unlike onMacDetected, this runs outside a workout too. A known site is announced at any
     * time, and a beacon not found in either cached list still triggers ServerManager.findTagItem,
     * but switching machines needs workoutStarted. There is no tagId check, so each such sighting
     * makes a new lookup call.
     */
    override fun onBeaconDetected(mac: String) {
        Logger2.log(EntityKind.HardwareParserInternal, 10, mac)

        // A full 17-character MAC address is keyed by its part after the first six characters
        val newKey : String = if (mac.length == 17)
            mac.substring(6, mac.length)
        else mac

        // Sites are matched on the shortened key, while machines below are matched on either the
        // full mac or the shortened key.
        val site : Site? = sites.find { site -> site.hasBeacon(newKey) }

        if(site != null) {
            // Site names fall back to an empty message here, unlike in onTagItem.
            ResultNotifier.notifyMessage(site.name ?: "")
        } else {
            val machine = machines.find { machine -> machine.tag == mac || machine.tag == newKey }
            if(machine != null) {
                Logger2.debug("machine in list via beacon")
                if(MachineSession.currentMachine()?.tag != machine.tag) {

                    if(!workoutStarted) {
                        Logger2.debug("ble sent before workout started")
                    } else {
                        if (machine.machineType == reps_only) {
                            MachineSession.setMachine(machine)
                            ResultNotifier.notifyMachine(MachineDetails.title(machine), MachineDetails.status(machine), MachineDetails.extra(machine), MachineDetails.subtitle(machine), MachineDetails.info(machine))
                        } else if (machine.machineType == tag_only) {
                            Logger2.debug("zone puck tapped beacon")
                            MachineSession.setMachine(machine)
                            ResultNotifier.notifyMessage(MachineDetails.title(machine))
                        }
                    }
                }
            } else {
                ServerManager.findTagItem(mac, this)
            }
        }
    }

    /**
     * A sign-up request is answered by logging in through ServerManager with the stored context,
     * passing this object as the listener.
     */
    override fun requestSignUp() {
        Logger2.log(EntityKind.HardwareParserInternal, 12)
        ServerManager.logIn(context, this)
    }

    /**
     * Only initialization is checked here, so beacons and sites are still handled before a
     * workout; the MAC and machine paths apply their own workout check.
     */
    fun onBleScanResult(scanResult: ScanResult) {
        Logger2.log(EntityKind.HardwareParserInternal, 4)
        try {
            if (initialized) {
                postToWorker(BleScanTask(scanResult))
            } else {
                ResultNotifier.notifyError(ErrorCode.PARSER_NOT_INITIALIZED)
            }
        } catch (exception : Exception) {
            initialized = false
            workoutStarted = false
            val s : List<String> = Logger2.logAndCollect("Exception in newBleScanResult " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }

    }

    /**
     * Before a workout, NFC payloads are dropped without any error being sent to the app.
     */
    fun onNfcParcelables(parcelableArray: Array<Parcelable>) {
        Logger2.log(EntityKind.HardwareParserInternal, 5)
        try {
            if(initialized) {
                if (!workoutStarted) {
                    Logger2.debug("nfc sent before workout started")
                } else {
                    postToWorker(NfcTagTask(parcelableArray))
                }
            } else {
                ResultNotifier.notifyError(ErrorCode.PARSER_NOT_INITIALIZED)
            }
        } catch (exception : Exception) {
            initialized = false
            workoutStarted = false
            val s : List<String> = Logger2.logAndCollect("Exception in newNfcParcelable " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }

    }

    /**
     * Skips the initialized check; a failure here still clears both flags and reports
     * UNKNOWN_ERROR.
     */
    fun dismountMachine() {
        Logger2.log(EntityKind.HardwareParserInternal, 6)
        try {
            tagId = ""
            MachineSession.repCounter().stop()
            MachineSession.reset()
        } catch (exception : Exception) {
            initialized = false
            workoutStarted = false
            val s : List<String> = Logger2.logAndCollect("Exception in dismountMachine " + exception)
            ResultNotifier.notifyError(ErrorCode.UNKNOWN_ERROR, s)
        }
    }

    /**
     * Uppercases the line and picks a format by its colon-separated parts. One part is read as a
     * number (" 42 " gives "42"), four parts are returned whole ("ab:cd:ef:01" gives
     * "AB:CD:EF:01") and any other count gives "". Trailing empty parts are dropped first, so
     * "A:B:C:D:" still counts as four; an empty input is returned as is.
     */
    @SuppressLint("DefaultLocale")
    internal fun parseTag(idLine : String): String {
        Logger2.log(EntityKind.HardwareParserInternal, 7)
        if (idLine.isNotEmpty()) {
            val lineUpper = idLine.uppercase(Locale.getDefault())
            val lines = lineUpper.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (lines.size == 1) {
                return extractNumber(lineUpper)
            } else if (lines.size == 4) {
                return lineUpper
            }
            return ""
        }
        return idLine
    }

    // Strips characters up to and including space from both ends and parses the rest as a non-negative number
    private fun extractNumber(idLine : String): String {
        Logger2.log(EntityKind.HardwareParserInternal, 8)
        // Returns the decimal form of a non-negative Int, or "" otherwise. Example: "  0042 "
        // trims to "0042" and returns "42", while "-7", "4 2", an all-whitespace string and values
        // above Int.MAX_VALUE all return "".
        var firstIndex = -1
        var lastIndex = -1
        var inString = false

        try {
            firstIndex = 0
            inString = false
            lastIndex = idLine.length - 1

            // Moves forward past leading whitespace to the first other character, then moves
            // backward from the end. On an all-whitespace string firstIndex ends one past
            // lastIndex, which gives an empty slice and a NumberFormatException.
            while (firstIndex <= lastIndex) {
                val value = if (inString) idLine[lastIndex] else idLine[firstIndex]

                val isWhitespace = value.code <= 32

                if (inString)  {
                    if (isWhitespace) {
                        lastIndex--;
                    }  else {
                        break
                    }
                } else {
                    if (isWhitespace == false) {
                        inString = true
                    }
                    else  {
                        firstIndex++
                    }
                }
            }

            val cs = idLine.subSequence(firstIndex, lastIndex + 1)

            firstIndex = cs.toString().toInt()

        } catch (e: NumberFormatException) {
            firstIndex = -1
        }

        // firstIndex now holds the parsed number, so a negative value and a parse failure both
        // give "".
        return if (firstIndex >= 0) "" + firstIndex else ""
    }

    override fun onHardwareNotFound() {
        Logger2.log(EntityKind.HardwareParserInternal, 19)
        ResultNotifier.notifyError(ErrorCode.HARDWARE_NOT_FOUND)
    }
}
