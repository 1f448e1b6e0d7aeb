/*
 * Sets the package-private imageHelper of a SearchAdapter from outside the class, which the mode 6
 * rows need before they are bound.
 */
package de.lorletec.ui.search.adapters;

import images.GlideUtils;

public final class SearchAdapterInjector {
   public static void setImageHelper( SearchAdapter injected, GlideUtils imageHelper ) {
      injected.imageHelper = imageHelper;
   }
}
