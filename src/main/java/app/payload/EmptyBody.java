/*
 * Has no fields, so Gson serializes an instance as an empty JSON object.
 */
package app.payload;

public class EmptyBody {
}
