/*
 * Supplies ThemeManager objects for injection: each get() asks both providers for values and
 * passes them to newInstance, which constructs a new ThemeManager.
 */
package app.country;

import android.content.Context;

import app.nav.PreferenceStore;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class SettingsFactory implements ScopedProvider<ThemeManager> {

    private final ValueProvider<Context> contextProvider;

    private final ValueProvider<PreferenceStore> settingsProvider;

    private SettingsFactory(ValueProvider<Context> contextProvider,
    		ValueProvider<PreferenceStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ThemeManager get() {
        // Arguments are evaluated left to right, so the Context provider is queried before the
        // PreferenceStore provider.
        return newInstance(contextProvider.get(), settingsProvider.get());
    }

    public static SettingsFactory create(ValueProvider<Context> contextProvider, ValueProvider<PreferenceStore> settingsProvider) {
        return new SettingsFactory(contextProvider, settingsProvider);
    }

    /**
     * Direct entry point that skips the providers.
     */
    public static ThemeManager newInstance(Context context, PreferenceStore settings) {
    	return new ThemeManager(context, settings);
    }
}
