/*
 * Assigns a MemberAdapter's package-private loader from outside the adapter class.
 */
package app.home;

import images.GlideUtils;

public final class MemberAdapterHelper {

  public static void setLoader(MemberAdapter adapter, GlideUtils loader) {
    adapter.loader = loader;
  }

}
