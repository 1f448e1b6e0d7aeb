/*
 * Chooses a UI language from a fixed list of codes, matching it against the JVM default locale's
 * language. If there is no match, it falls back to the build-config DEFAULT_LANGUAGE, or to "en"
 * when that is empty. applySupportedLocale and getLocalizedResources build an overridden
 * Configuration only when the current language differs. createLocalizedContext also resets the JVM
 * default locale, and later calls here then read that language.
 */
package app.intents;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

import app.util2.Equality;
import app.util2.EmptyChecks;
import app.util2.BuildConfigUtils;

public class LocaleHelper {

    /**
     * These are bare two-letter language codes, matched exactly against Locale.getLanguage(), so
     * no entry carries a region suffix.
     */
    private static final String[] supportedLanguages = {
            "de", "en", "nl", "es", "it", "pl", "sv", "cs", "ro",
            "ar", "pt", "el", "ru", "tr", "hu", "sk", "uk", "sl", "mt", "lt", "lv", "ga",
            "fi", "et", "da", "bg"
    };

    private static Context createLocalizedContext(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the process-wide default means later getSupportedLanguage and
        // applySupportedLocale calls treat this language as the device language.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        // The returned context carries the new configuration; the passed-in context and its
        // Resources keep their own.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Example: default language "fr" is not listed, so the build-config default or "en" is
     * returned; "de" returns "de".
     */
    public static String getSupportedLanguage() {
        String deviceLanguage = Locale.getDefault().getLanguage();

        for (String supportedLanguage : supportedLanguages) {
            if (supportedLanguage.equals(deviceLanguage)) {
                return supportedLanguage;
            }
        }

        return getDefaultLanguage();
    }


    // Keeps only the language part of tags such as "de-DE" or "de_DE".
    public static Locale parseLocale(String locale) {
        // An empty tag yields English rather than a Locale with an empty language.
        if (locale.isEmpty()) {
            return Locale.ENGLISH;
        }

        try {
            // Example: "de-DE" becomes "de_DE", splits into two parts and returns Locale("de"); a
            // plain "nl" skips the split.
            String normalized = locale.replace("-", "_");
            if (normalized.contains("_")) {
                String[] parts = normalized.split("_");
                if (parts.length >= 2) {
                    return new Locale(parts[0]);
                }
            }
            
            return new Locale(locale);
        } catch (Exception e) {
        }

        return Locale.ENGLISH;
    }

    public static Context applySupportedLocale(Context context) {
        try {
            String deviceLanguage = Locale.getDefault().getLanguage();
            String targetLanguage = deviceLanguage;

            if (!isSupportedLanguage(deviceLanguage)) {
                targetLanguage = getDefaultLanguage();
            }

            // The first configured locale is compared; if it already has the target language, the
            // original context is returned unchanged.
            Locale currentLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);

            if (currentLocale != null && !currentLocale.getLanguage().equals(targetLanguage)) {
                context = createLocalizedContext(context, targetLanguage);
            }
        } catch (Exception e) {
        }

        return context;
    }


    public static Resources getLocalizedResources(String language, Context context) {
        // An empty language means no override, so the context's own resources are returned.
        if (EmptyChecks.isEmptyString(language)) {
            return context.getResources();
        }

        // API 24 and later expose a LocaleList; older releases only have the single
        // Configuration.locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            if (locales.size() > 0 && Equality.equalStrings(locales.get(0).getLanguage(), language)) {
                return context.getResources();
            }
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale != null && Equality.equalStrings(locale.getLanguage(), language)) {
                return context.getResources();
            }
        }

        // Copying keeps the context's own configuration intact; the returned Resources belong to a
        // new configuration context.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale(language));
        context = context.createConfigurationContext(conf);
        return context.getResources();
    }

    private static String getDefaultLanguage() {
        String defaultLanguage = BuildConfigUtils.getString("DEFAULT_LANGUAGE");

        return !EmptyChecks.isEmptyString(defaultLanguage) ? defaultLanguage : "en";
    }

    private static boolean isSupportedLanguage(String language) {
        for (String supportedLanguage : supportedLanguages) {
            if (supportedLanguage.equals(language)) {
                return true;
            }
        }

        return false;
    }
}
