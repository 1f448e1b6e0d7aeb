/*
 * Declares two public compile-time int constants, a and b, and nothing else.
 */
package androidx.activity;

public final class a0_2 {
    public static final int a = 2131363581;

    public static final int b = 2131364191;
}
