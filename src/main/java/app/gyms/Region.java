/*
 * Single-constant enum whose All value carries mutable, process-wide country and name fields.
 */
package app.gyms;

public enum Region {
    All;

    public String country;
    public String name;
}
