/*
 * Holds three integer layout resource identifiers as compile-time constants.
 */
package app.layoutids;

public final class ResourceIds {

    public static final int layoutFirst = 2131558639;

    public static final int layoutSecond = 2131558640;

    public static final int layoutThird = 2131558641;
}
