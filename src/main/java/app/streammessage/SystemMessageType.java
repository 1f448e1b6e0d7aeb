/*
 * Ties each kind of system message to a localization key and maps keys back to constants.
 */
package app.streammessage;

import app.util2.EmptyChecks;

public enum SystemMessageType {

  INVITED("system.message.invited"),
  JOINED("system.message.joined"),
  LEFT("system.message.left"),
  KICKED("system.message.kicked"),
  GENERAL("system.message"),
  UNKNOWN("system.message.unknown");

  public final String localization;

  SystemMessageType(String localization) {
    this.localization = localization;
  }

  /**
   * Empty input and any key without an exact match give UNKNOWN. GENERAL is not matched here, so
   * "system.message" also maps to UNKNOWN.
   */
  public static SystemMessageType fromLocalization(String localization) {
    if (EmptyChecks.isEmptyString(localization)) {
      return UNKNOWN;
    } else if (localization.equals(INVITED.localization)) {
      return INVITED;
    } else if (localization.equals(JOINED.localization)) {
      return JOINED;
    } else if (localization.equals(LEFT.localization)) {
      return LEFT;
    } else if (localization.equals(KICKED.localization)) {
      return KICKED;
    }
    return UNKNOWN;
  }

}
