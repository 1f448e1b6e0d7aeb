package de.lorletec.ui.messages.adapters;

import images.GlideUtils;

/** Field setter class for {@link GroupCreateAdapter}
 */
public final class GroupCreateAdapterFieldSetter  {

    /**
     * Assigns the injected image loader to the package-visible field.
     */
    public static void injectImageLoader(GroupCreateAdapter object, GlideUtils l) {
        object.glideUtils = l;
    }
}
