/*
 * Fixed integer string resource ids exposed as static constants. The four values are consecutive
 * integers.
 */
package app.config2;

/**
 * String resource ids.
 */
public final class StringRes {
    public static final int firstStringId = 2131820566;
    public static final int secondStringId = 2131820567;
    public static final int thirdStringId = 2131820568;
    public static final int fourthStringId = 2131820569;
}
