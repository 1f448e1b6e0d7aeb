/*
 * Sets a conversation adapter's package-visible imageLoader field from outside the adapter.
 */
package app.chat2;

import images.GlideUtils;

public final class AdapterBinder {
  public static void bind(ConversationAdapter2 adapter, GlideUtils imageLoader) {
    adapter.imageLoader = imageLoader;
  }
}
