/*
 * Two resource IDs kept as int constants, which callers inline when they are compiled.
 */
package app.resources.ids;

/**
 * Android resource identifiers.
 */
public final class ResourceIds {
    public static final int firstResourceId = 0x7f060034;
    public static final int secondResourceId = 0x7f0600e9;
}
