/*
 * Four kinds of message author: SENDER, OWN, SYSTEM and COMMAND.
 */
package app.streammessage;

public enum MessageAuthor {
  SENDER,
  OWN,
  SYSTEM,
  COMMAND
}
