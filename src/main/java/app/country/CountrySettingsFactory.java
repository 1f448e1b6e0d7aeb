/*
 * Supplies CountrySettings through the injection provider interface. Each get() pulls a
 * PreferenceStore from the wrapped ValueProvider and builds a new CountrySettings from it. create
 * and newInstance are the static entry points.
 */
package app.country;

import app.nav.PreferenceStore;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class CountrySettingsFactory implements ScopedProvider<CountrySettings> {

    private final ValueProvider<PreferenceStore> settingsProvider;

    private CountrySettingsFactory(ValueProvider<PreferenceStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CountrySettings get() {
        return newInstance(settingsProvider.get());
    }

    public static CountrySettingsFactory create(ValueProvider<PreferenceStore> settingsProvider) {
        return new CountrySettingsFactory(settingsProvider);
    }

    public static CountrySettings newInstance(PreferenceStore settings) {
        return new CountrySettings(settings);
    }
}
