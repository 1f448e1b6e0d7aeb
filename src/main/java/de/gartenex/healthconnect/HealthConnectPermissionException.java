/*
 * Checked exception that carries only a message, with no cause.
 */
package de.gartenex.healthconnect;

public class HealthConnectPermissionException extends Exception {
    public HealthConnectPermissionException(String message) {
        super(message);
    }
}
