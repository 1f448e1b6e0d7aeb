/*
 * Static setters that write collaborators straight into ConversationAdapter's fields, one
 * dependency per method, with no checks, so each field holds whatever reference was passed last,
 * null included.
 */
package de.lorletec.ui.messages.adapters;

import app.feed.DateFormatter;

import images.GlideUtils;

import app.profile.ProfileStore;

import app.country.ThemeManager;

/** Field setter class for {@link ConversationAdapter}
 */
public final class ConversationAdapterFieldSetter  {

    /**
     * The ThemeManager passed here is stored in the adapter's themeManager field.
     */
    public static void injectStyler(ConversationAdapter object, ThemeManager l) {
        object.themeManager = l;
    }
    public static void injectImageLoader(ConversationAdapter object, GlideUtils l) {
        object.glideUtils = l;
    }
    /**
     * Assigns the injected profile store.
     */
    public static void injectSettings(ConversationAdapter object, ProfileStore l) {
        object.profileStore = l;
    }
    /**
     * Assigns the injected date formatter.
     */
    public static void injectSession(ConversationAdapter object, DateFormatter k) {
        object.dateFormatter = k;
    }
}
