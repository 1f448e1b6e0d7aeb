/*
 * Exposes one compile-time int constant for static reads.
 */
package browser.link;

public final class ResourceIdHolderA
{
    public static final int resourceId = 2131100686;
}
