package intro;

import app.country.CountrySettings;
import app.feed.ServiceUrls;

import dagger.Lazy;

import de.lorletec.ui.intro.IntroActivity;

/**
 * Sets IntroActivity's injected providers; each reads its Lazy on first get().
 */
public final class IntroActivityInjector {

    public static void injectServiceUrls(IntroActivity instance, Lazy<ServiceUrls> webUtils) {
        instance.webUtils = webUtils::get;
    }

    public static void injectCountrySettings(IntroActivity instance, Lazy<CountrySettings> language) {
        instance.language = language::get;
    }
}
