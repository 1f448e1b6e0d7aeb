package app.ble.gatt;

/**
 * The state of the link to a Bluetooth fitness device, as its callbacks report it.
 */
public enum ConnectionStatus {
    connecting,
    discoveringServices,
    connected,
    disconnected
}
