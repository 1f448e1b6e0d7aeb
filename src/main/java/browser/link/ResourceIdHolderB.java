/*
 * Exposes one compile-time int constant for static reads.
 */
package browser.link;

public final class ResourceIdHolderB
{
    public static final int resourceId = 2131231046;
}
