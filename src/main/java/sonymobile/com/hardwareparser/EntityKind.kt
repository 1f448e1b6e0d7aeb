package sonymobile.com.hardwareparser

/**
 * The parts of the parser that write trace lines; ModuleIdMapper gives each its one-letter code.
 */
enum class EntityKind {
    Model, HardwareParserInternal, HardwareParser, ClientCommunicator, Debug, Util, ApiServiceImpl, GuestUser,
    ServerConfig, ServerSender, BleParser, BleUtil, IBeaconParser, PacketParser, Machine, MachineHandler, SocketHandler
}
