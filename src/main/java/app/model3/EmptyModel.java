/*
 * Declares no fields or methods, so Gson reads any JSON object into it as empty.
 */
package app.model3;

public class EmptyModel {
}
