/*
 * Payload for queued handler messages: a mac string plus the flag the handler checks before
 * acting.
 */
package app.elnoro;

public class BeaconMessage {
  public String mac;
  public boolean valid;

  public BeaconMessage(String mac, boolean valid) {
    this.mac = mac;
    this.valid = valid;
  }
}
