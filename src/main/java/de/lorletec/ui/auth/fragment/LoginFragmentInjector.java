/*
 * Static setters that store a ThemeManager and a Gson instance into the injected fields of a
 * BaseLoginFragment.
 */
package de.lorletec.ui.auth.fragment;

import com.google.gson.Gson;

import app.country.ThemeManager;

public final class LoginFragmentInjector {
    public static void injectThemeManager(BaseLoginFragment baseLoginFragment, ThemeManager themeManager) {
        baseLoginFragment.themeManager = themeManager;
    }

    public static void injectGson(BaseLoginFragment baseLoginFragment, Gson gson) {
        baseLoginFragment.gson = gson;
    }
}
