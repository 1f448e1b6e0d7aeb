/*
 * Process-wide holder of the session state: an event source with its sink, the client credentials,
 * the user and the currently mounted machine. mountMachine, dismountMachine and getMachine manage
 * that machine, and BleScanParser reads it through getMachine to accept only packets from the
 * mounted machine's MACs.
 */
package sonymobile.com.hardwareparser

import android.content.Context
import sonymobile.com.hardwareparser.keys.events.EventSink
import sonymobile.com.hardwareparser.keys.events.EventSource
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.model.Machine
import sonymobile.com.hardwareparser.model.User

object MachineSession {
    val eventSource = EventSource()

    val eventHandler: EventSink = EventSink(eventSource)

    private var machine: Machine? = null

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var clientSecret: String

    lateinit var clientId: String

    lateinit var appId: String

    lateinit var user: User

    // The context is not retained.
    fun setContext(context: Context) {}

    fun getMachine(): Machine? {
        Logger2.trace(EntityKind.Model, 3)
        return machine
    }

    /**
     * A machine with the same tag as the mounted one is ignored, so the existing instance stays
     * mounted.
     */
    fun mountMachine(newMachine: Machine) {
        Logger2.trace(EntityKind.Model, 1)
        if (machine?.tag == newMachine.tag) {
            Logger2.info("Same machine")
            return
        }
        Logger2.info("new machine")
        machine = newMachine
    }

    fun dismountMachine() {
        Logger2.trace(EntityKind.Model, 2)
        Logger2.info("machine dismounted")
        machine = null
    }

    /**
     * False when no machine is mounted.
     */
    fun hasMacAddress(mac: String): Boolean {
        Logger2.trace(EntityKind.Model, 4)
        return machine?.hasMac(mac) ?: false
    }
}
