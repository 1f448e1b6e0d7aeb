/*
 * Static helpers for the sign-in screens that build spannable text with tappable legal and
 * forgot-password links, size and style a supported-by credit from the screen width, and finish a
 * session by opening the main screen. The legal helpers all lead to setLegalLinksWithColors, which
 * builds three clickable strings and drops them into a format string. Each tap opens the theme's
 * branded text when there is one, else a language-specific web page. The forgot-password helpers
 * lead to applyForgotPasswordLink, which makes the whole sentence tappable. Taps only register
 * because SpanTouchMovement is set as the view's movement method.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.sql.language.Delete;

import de.aiFitness.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TextHelper;

import app.callback.ThemeStyle;
import app.callback.UserSettings2;

import app.nav.PreferenceStore;

import app.pusher.PusherManager;

import app.feed.ServiceUrls;

import app.text2.SpanTouchMovement;
import app.text2.TouchableSpan;

public class AuthTextUtils {
    /**
     * textColorId is a color resource resolved here, while colorId must already be a resolved
     * color value; every caller passes a ContextCompat.getColor result for it.
     */
    public static void setLegalLinksWithColors(final ComponentActivity activity, final ThemeStyle themeStyle, TextView textView, @ColorRes int textColorId, @StringRes int stringRes, int colorId) {
        int color = ContextCompat.getColor(activity, textColorId);
        SpannableString privacy = TextHelper.clickableString(activity, R.string.terms_of_service_privacy, color, colorId,
                view -> {
            String title = TextHelper.capitalize(activity.getString(R.string.terms_of_service_privacy));
            // A non-empty branded text from the theme wins and is shown in a plain text screen;
            // otherwise the web page opens with the language added by ServiceUrls.withLanguage.
            if (!EmptyChecks.isEmptyString(themeStyle.getBrandedTermsText())) {
                SimpleTextActivity.start(activity, title, themeStyle.getBrandedTermsText(), false);
            } else {
                WebViewActivity.startForResult(activity, title, ServiceUrls.withLanguage("https://www.studio.example/agb"), false, null);
            }
        });
        SpannableString dataProtection = TextHelper.clickableString(activity, R.string.terms_of_service_data_protection, color, colorId,
                view -> {
            String title = TextHelper.capitalize(activity.getString(R.string.terms_of_service_data_protection));
            if (!EmptyChecks.isEmptyString(themeStyle.getBrandedPrivacyText())) {
                SimpleTextActivity.start(activity, title, themeStyle.getBrandedPrivacyText(), false);
            } else {
                WebViewActivity.startForResult(activity, title, ServiceUrls.withLanguage("https://www.studio.example/datenschutz"), false, null);
            }
        });
        SpannableString legal = TextHelper.clickableString(activity, R.string.terms_of_service_legal, color, colorId,
                view -> {
            String title = TextHelper.capitalize(activity.getString(R.string.terms_of_service_legal));
            if (!EmptyChecks.isEmptyString(themeStyle.getBrandedImprintText())) {
                SimpleTextActivity.start(activity, title, themeStyle.getBrandedImprintText(), false);
            } else {
                WebViewActivity.startForResult(activity, title, ServiceUrls.withLanguage("https://www.studio.example/impressum"), false, null);
            }
        });

        textView.setMovementMethod(SpanTouchMovement.getInstance());
        // The three links fill the stringRes format in privacy, data protection, legal order.
        textView.setText(TextHelper.formatLocale(activity.getString(stringRes), privacy, dataProtection, legal));
    }

    /**
     * Same as setLegalLinksWithColors, with the secondary clicked link color.
     */
    private static void setLegalLinks(ComponentActivity activity, ThemeStyle themeStyle, TextView textView, @ColorRes int textColorId, @StringRes int stringRes) {
        setLegalLinksWithColors(activity, themeStyle, textView, textColorId, stringRes, ContextCompat.getColor(activity, R.color.register_text_link2_clicked_color));
    }

    public static void setTermsOfServiceText(ComponentActivity activity, ThemeStyle themeStyle, TextView textView) {
        setLegalLinksWithColors(activity, themeStyle, textView, R.color.register_text_color, R.string.terms_of_service, ContextCompat.getColor(activity, R.color.register_text_link_clicked_color));
    }

    /**
     * Uses the secondary link color for the text and, through setLegalLinks, the secondary clicked
     * color.
     */
    public static void setTermsOfServiceRegisterText(ComponentActivity activity, ThemeStyle themeStyle, TextView textView) {
        setLegalLinks(activity, themeStyle, textView, R.color.register_text_link2_color, R.string.terms_of_service_register);
    }

    public static void setForgotPasswordText(final Fragment fragment, final Context context, TextView forgotView, boolean underlined) {
        setForgotPasswordTextWithColor(fragment, context, forgotView, underlined, R.color.register_text_color);

    }

    /**
     * Returns early for a GONE view; applyForgotPasswordLink repeats the check, so calling it
     * directly is just as guarded.
     */
    public static void setForgotPasswordTextWithColor(final Fragment fragment, final Context context, TextView forgotView, boolean underlined, int colorID) {
        if (forgotView.getVisibility() == View.GONE) {
            return;
        }
        applyForgotPasswordLink(fragment, context, forgotView, underlined, ContextCompat.getColor(context, colorID));
    }

    public static void applyForgotPasswordLink(final Fragment fragment, final Context context, TextView forgetView, boolean underlined, int linkColor) {
        if (forgetView.getVisibility() == View.GONE) {
            return;
        }
        String link = context.getString(R.string.forgot_password_password).toLowerCase();
        String text = context.getString(R.string.forgot_password_q);
        String lowerText = text.toLowerCase();
        SpannableString ss = new SpannableString(text);
        // The span covers the whole sentence, so a tap anywhere in it opens the recovery screen;
        // only the underline is limited to the link word.
        ss.setSpan(new TouchableSpan(linkColor, ContextCompat.getColor(context, R.color.register_text_link_clicked_color), false, false,
                view -> AuthNavigator.showRecoveryFragment(fragment)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The lowercase match finds the link word in any case; for a sentence "Forgot password?"
        // and link "password", begin is 7 and the underline runs from 7 to 15. If the word is
        // absent, the underline step is skipped but the text stays tappable.
        int begin = lowerText.indexOf(link);
        if (begin != -1) {
            if (underlined) {
                TextHelper.applyUnderline(ss, begin, begin + link.length());
            } else {
                TextHelper.removeUnderline(ss, begin, begin + link.length());
            }
        }

        forgetView.setMovementMethod(SpanTouchMovement.getInstance());
        forgetView.setText(ss);
    }

    public static void setSupportedByText(Resources resources, View supportedView, View fitnessnation) {

        // All text sizes here are a 23rd of the screen width in pixels; a width of 1080 px gives
        // 46 px.
        int width = AppUtils.getScreenWidthFromResources(resources);

        SpannableString string = new SpannableString(resources.getString(R.string.fitness_nation_united));

        int firstPartSize = resources.getString(R.string.fitness_nation_first_part).length();

        // If the combined credit string is empty, the fallback sentence goes into supportedView
        // with its last firstPartSize characters bold, and fitnessnation is left untouched.
        if (EmptyChecks.isEmptyText(string)) {
            SpannableString supported = new SpannableString(resources.getString(R.string.supported_by));
            TextHelper.applySpans(supported, supported.length() - firstPartSize, supported.length(), new StyleSpan(Typeface.BOLD));
            int textSize = width / 23;
            // A view that is not a TextView is skipped without error.
            if (supportedView instanceof TextView) {
                ((TextView) supportedView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                ((TextView) supportedView).setText(supported);
            }
        } else {
            TextHelper.applySpans(string, 0, firstPartSize, new StyleSpan(Typeface.BOLD));
            // The character right after the first part is skipped: for a 20-character string with
            // a 7-character first part, 0 to 7 is bold and 8 to 20 is light.
            TextHelper.applySpans(string, firstPartSize + 1, string.length(), new TypefaceSpan("sans-serif-light"));
            int textSize = width / 23;
            if (supportedView instanceof TextView) {
                ((TextView) supportedView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (fitnessnation instanceof TextView) {
                ((TextView) fitnessnation).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                ((TextView) fitnessnation).setText(string);
            }
        }
    }

    /**
     * Deletes the cached profile tables, resets the user settings and marks the store as logged
     * in, then opens the main screen.
     */
    public static void resetSessionAndStartMain(Activity activity, UserSettings2 userSettings, PreferenceStore store){
        // clear db
        Delete.tables(UserProfile.class, CachedProfile.class);

        userSettings.reset();

        store.setLoggedIn();

        // start main
        MainActivity.startMain(activity, false);
    }

    public static void connectAndStartMain(Activity activity, PusherManager pusherManager) {
        // Connects the push client before opening the main screen.
        pusherManager.connect();
        MainActivity.startMain(activity, false);
    }
}
