/*
 * Holds a static setup hook taking a MembersAdapter and GlideUtils.
 */
package app.adapter;

import images.GlideUtils;

public final class MembersAdapterHelper {

    public static void setup(final MembersAdapter adapter, GlideUtils gu) {
    }
}
