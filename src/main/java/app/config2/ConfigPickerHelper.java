/*
 * Starts the places autocomplete screen with the theme's toolbar colour, the places API key from
 * resources and the supported language. It passes the "KEY_CITY" extra of the returned data to
 * CityCallback.onCityPicked.
 */
package app.config2;

import android.content.Context;

import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;

import app.callback.ThemeStyle;
import app.intents.LocaleHelper;
import de.aiFitness.R;
import de.lorletec.common.places.PlacesAutocompleteActivity;

/**
 * Opens the city picker (PlacesAutocompleteActivity) in the theme's toolbar colour and hands the
 * picked city name to the callback.
 */
public class ConfigPickerHelper {

    public interface CityCallback {
        void onCityPicked(String city);
    }

    public static void show(ActivityResultCaller caller, ThemeStyle style, CityCallback callback) {
        // A Fragment caller supplies its context through requireContext, which throws if the
        // fragment is not attached. Any other caller must itself be a Context, or the cast throws.
        Context context = caller instanceof Fragment ? ((Fragment) caller).requireContext() : (Context) caller;
        PlacesAutocompleteActivity.Companion.start(caller, style.getToolbarColor(),
                context.getString(R.string.places_api_key), LocaleHelper.getSupportedLanguage(),
                (data, resultCode) -> callback.onCityPicked(data.getStringExtra("KEY_CITY")));
    }
}
