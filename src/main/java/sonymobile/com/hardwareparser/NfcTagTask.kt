/*
 * Turns an NFC scan into a machine switch: the payload of the first record of the first NDEF
 * message is decoded as UTF-8 and parsed into a tag id. A new id selects the matching known
 * machine, starting the rep counter for reps-only machines or stopping it for tag-only ones, while
 * unknown ids are looked up on the server.
 */
package sonymobile.com.hardwareparser

import android.nfc.NdefMessage
import android.os.Parcelable
import sonymobile.com.hardwareparser.keys.ServerManager
import sonymobile.com.hardwareparser.logging.Logger2
import sonymobile.com.hardwareparser.logging.MachineDetails
import sonymobile.com.hardwareparser.logging.ResultNotifier
import sonymobile.com.hardwareparser.model.Machine.Type.reps_only
import sonymobile.com.hardwareparser.model.Machine.Type.tag_only

internal class NfcTagTask(private val parcelables : Array<Parcelable>) : Runnable {
    override fun run() {

        val parcels = parcelables

        if (parcels.isNotEmpty()) {
            try {
                // A wrong parcel type or an empty record list throws here and is caught below, so
                // the scan is dropped with only a debug log.
                val message = parcels[0] as NdefMessage
                val record = message.records[0]
                val pl = record.payload
                val line = String(pl, Charsets.UTF_8)

                val id = HardwareParserInternal.parseTag(line)

                if (id.isNotEmpty()) {
                    // The id is stored before matching, so a rescan of the same tag is ignored
                    // even when no known machine matched and the server lookup was made.
                    if (HardwareParserInternal.tagId != id) {
                        HardwareParserInternal.tagId = id
                        Logger2.debug("tag id is $id")
                        val machine = HardwareParserInternal.machines.find { newMachine -> newMachine.tag == id }
                        if (machine != null) {

                            // Nothing happens when the matched machine is already the session's
                            // current machine.
                            if(MachineSession.currentMachine()?.tag != machine.tag) {

                                if (machine.machineType == reps_only) {
                                    MachineSession.setMachine(machine)
                                    MachineSession.repCounter().start()
                                    ResultNotifier.notifyMachine(MachineDetails.title(machine), MachineDetails.status(machine), MachineDetails.extra(machine), MachineDetails.subtitle(machine), MachineDetails.info(machine))
                                } else if (machine.machineType == tag_only) {
                                    // The counter is stopped only when the outgoing machine is
                                    // reps-only.
                                    if(MachineSession.currentMachine()?.machineType == reps_only) {
                                        MachineSession.repCounter().stop()
                                    }
                                    MachineSession.setMachine(machine)
                                    ResultNotifier.notifyMessage(MachineDetails.title(machine))
                                }
                            }

                        }
                        else {
                            // The tag is not among the known machines, so the server is asked,
                            // with HardwareParserInternal passed along.
                            ServerManager.findTagItem(id, HardwareParserInternal)
                        }
                    }
                }

            } catch (e: Exception) {
                Logger2.debug("could not parse nfc message")
            }
        }
    }
}
