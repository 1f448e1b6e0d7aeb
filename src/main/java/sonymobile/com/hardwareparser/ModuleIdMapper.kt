/*
 * Maps each EntityKind to a one-letter module code from "a" to "q". The when has no else branch,
 * so a new EntityKind value fails to compile until it is given a code here.
 */
package sonymobile.com.hardwareparser

object ModuleIdMapper {
    fun toCode(name: EntityKind): String {
        return when (name) {
            EntityKind.Model -> "a"
            EntityKind.HardwareParserInternal -> "b"
            EntityKind.HardwareParser -> "c"
            EntityKind.ClientCommunicator -> "d"
            EntityKind.Debug -> "e"
            EntityKind.Util -> "f"
            EntityKind.ApiServiceImpl -> "g"
            EntityKind.GuestUser -> "h"
            EntityKind.ServerConfig -> "i"
            EntityKind.ServerSender -> "j"
            EntityKind.BleParser -> "k"
            EntityKind.BleUtil -> "l"
            EntityKind.IBeaconParser -> "m"
            EntityKind.PacketParser -> "n"
            EntityKind.Machine -> "o"
            EntityKind.MachineHandler -> "p"
            EntityKind.SocketHandler -> "q"
        }
    }
}
