/*
 * Tracks the user's country and the app's supported locale country, both based on a
 * PreferenceStore. The country is loaded only when the store has the IS_COUNTRY_ALLOWED key. Every
 * change made through applySettings also refreshes the locale country and passes the country to
 * the app-level setDeviceId.
 */
package app.country;

import android.content.Context;

import app.eventindex.BooleanConstants;
import app.intents.LocaleHelper;
import app.nav.PreferenceStore;
import app.util2.EmptyChecks;

import de.lorletec.LorleTecApp;

public class CountrySettings {

    public String country;

    public String localeCountry;

    public CountrySettings(PreferenceStore settings) {
        applySettings(settings.hasKey("IS_COUNTRY_ALLOWED"), null, settings);
    }

    /**
     * Returns null when the countryEnabled flag is off or the store lacks IS_COUNTRY_ALLOWED;
     * otherwise it returns whatever LS_COUNTRY holds.
     */
    public static String getStoredCountry(Context context) {
        if (!BooleanConstants.countryEnabled) return null;
        PreferenceStore settings = new PreferenceStore(context);
        if (settings.hasKey("IS_COUNTRY_ALLOWED")) {
            return settings.getString("LS_COUNTRY");
        }
        return null;
    }

    public String getLocaleCountry() {
        if (!EmptyChecks.isEmptyString("")) {
            return "";
        }

        return localeCountry;
    }

    public String getLocaleCountryOrNull() {
        if (!EmptyChecks.isEmptyString("")) {
            return "";
        }

        if (EmptyChecks.isEmptyString(localeCountry)) {
            return null;
        }
        return localeCountry;
    }

    public void applySettings(boolean countryAllowed, String country, PreferenceStore sharedPreferences) {
        if (countryAllowed) {
            // An empty argument falls back to the stored LS_COUNTRY. For example,
            // setCountry(store, "FR") with the key present sets "FR", and with the key absent sets
            // null whatever is passed.
            if (EmptyChecks.isEmptyString(country)) {
                this.country = sharedPreferences.getString("LS_COUNTRY");
            } else {
                this.country = country;
            }
        } else {
            this.country = null;
        }
        this.updateLocaleCountry();
        LorleTecApp.setDeviceId(this.country);
    }

    public void clearCountry() {
        // Leaves localeCountry untouched; only the country and the device id are reset.
        this.country = null;
        LorleTecApp.setDeviceId(null);
    }

    public void setCountry(PreferenceStore sharedPreferences, String country) {
        applySettings(sharedPreferences.hasKey("IS_COUNTRY_ALLOWED"), country, sharedPreferences);
    }

    public void updateLocaleCountry() {
        this.localeCountry = LocaleHelper.getSupportedLanguage();
    }
}
