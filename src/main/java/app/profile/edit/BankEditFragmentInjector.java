/*
 * Static setters that each assign one dependency to a package-visible field of BankEditFragment:
 * the IBAN data source, the profile repository, the URL provider and the settings provider. They
 * sit in the same package so they can reach those fields.
 */
package app.profile.edit;

import app.api.IbanApi;
import app.callback.UserSettings2;
import app.feed.ServiceUrls;
import app.nav.AuthDataStore;

public final class BankEditFragmentInjector {
    public static void injectBankDataSource(BankEditFragment instance, IbanApi bankDataSource) {
        instance.bankDataSource = bankDataSource;
    }

    public static void injectProfileRepository(BankEditFragment instance,
            AuthDataStore profileRepository) {
        instance.profileRepository = profileRepository;
    }

    public static void injectUrlProvider(BankEditFragment instance, ServiceUrls urlProvider) {
        instance.urlProvider = urlProvider;
    }

    public static void injectSettingsProvider(BankEditFragment instance,
            UserSettings2 settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }
}
