/*
 * Asks the user whether cookies may be used, then stores the answer and optionally syncs it.
 * showIfNeeded shows the dialog only when no choice is stored yet. The allow and don't-allow
 * buttons report BUTTON_POSITIVE or BUTTON_NEGATIVE to a result listener. That listener saves the
 * choice, queues a profile update job when syncing is requested and a token exists, and then runs
 * onAgree. onCreate picks themed or default colors and builds the description around a tappable
 * privacy-policy link, so settings must be set before onCreate dereferences it.
 */
package de.lorletec.ui.dialog;

import app.country.ThemeManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.callback.SuccessCallback;
import app.feed.ServiceUrls;
import com.birbit.android.jobqueue.JobManager;
import app.nav.PreferenceStore;
import app.text2.SpanTouchMovement;
import app.text2.TouchableSpan;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.ViewTints;

import de.aiFitness.R;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.databinding.DialogCookiesSettingsBinding;
import de.lorletec.ui.base.BaseBindingDialogFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;

/**
 * Dialog mit Cookie Einstellungen
 */
public class CookieSettingsDialogFragment extends BaseBindingDialogFragment<DialogCookiesSettingsBinding> {

    private SpannableStringBuilder descriptionText;
    private boolean cancelable;
    private DialogInterface.OnClickListener resultListener;

    /**
     * Package-visible so that CookieSettingsAccessor can set it; it must be non-null before
     * onCreate.
     */
    ThemeManager settings;
    private int buttonColor;
    private int clickableColor;
    private int clickedColor;

    public static void showIfNeeded(FragmentManager fm, PreferenceStore preferenceStore, JobManager jobManager, boolean cancelable, boolean syncSetting, SuccessCallback onAgree) {
        if (!preferenceStore.hasCookiesEnabledSetting()) {
            CookieSettingsDialogFragment.showCookieSettings(fm, cancelable, (dialog, which) -> {
                // Any button code other than positive counts as a refusal, so the don't-allow
                // button stores false.
                boolean enabled = which == DialogInterface.BUTTON_POSITIVE;
                preferenceStore.setCookiesEnabled(enabled);
                // The job needs a non-empty token, and without one the choice stays only in the
                // local store.
                if (syncSetting && !EmptyChecks.isEmptyString(preferenceStore.getLegacyToken())) {
                    jobManager.addJobInBackground(ProfileUpdateJob.createCookieSettingsChange(preferenceStore.getLegacyToken(),
                            enabled, ""));
                }
                if (onAgree != null) {
                    onAgree.onSuccess();
                }
            });
        } else {
            // An already stored choice is sent again only when isCookiesEnabledSend reports it has
            // not been sent yet.
            if (syncSetting && !preferenceStore.isCookiesEnabledSend() && !EmptyChecks.isEmptyString(preferenceStore.getLegacyToken())) {
                jobManager.addJobInBackground(ProfileUpdateJob.createCookieSettingsChange(preferenceStore.getLegacyToken(),
                        preferenceStore.isCookiesEnabled(), ""));
            }
            // onAgree runs in both branches: at once when a choice exists, otherwise after either
            // button. It therefore fires even when cookies are refused.
            if (onAgree != null) {
                onAgree.onSuccess();
            }
        }
    }

    private void onPositiveButton(View v) {
        dispatchPositive();
    }

    private void onNegativeButton(View v) {
        dispatchNegative();
    }

    private void dispatchNegative() {
        if (resultListener != null) {
            // The listener receives a null DialogInterface because these buttons are views in the
            // layout, not AlertDialog buttons.
            resultListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    private void dispatchPositive() {
        if (resultListener != null) {
            resultListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    public static void showCookieSettings(FragmentManager fm, boolean cancelable, DialogInterface.OnClickListener resultListener) {
        CookieSettingsDialogFragment dialog = new CookieSettingsDialogFragment();
        // Listener and cancelable flag are plain fields, not arguments. A recreated fragment
        // therefore has no listener, and the false default makes it not cancelable.
        dialog.resultListener = resultListener;
        dialog.cancelable = cancelable;
        dialog.show(fm, "CookiesSettingsFragment");
    }

    @Override
    public String getScreenName() {
        return "Cookie-Settings";
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DialogCookiesSettingsBinding.inflate(inflater, container, false);

        binding.allow.setOnClickListener(this::onPositiveButton);
        binding.dontAllow.setOnClickListener(this::onNegativeButton);
    }

    @Override
    protected void applyColors() {
        // set button colors
        ViewTints.setTextColors(buttonColor, binding.allow, binding.dontAllow);
    }

    @Override
    public int getTheme() {
        return R.style.DefaultAlertDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With theming, the button, link and pressed-link colors come from the settings; otherwise
        // they come from color resources.
        if (settings.isThemed()) {
            buttonColor = settings.getPrimaryColor();
            clickableColor = settings.getBaseColor();
            clickedColor = settings.getWhiteAlpha50();
        } else {
            // default colors
            buttonColor = ContextCompat.getColor(getContext(), R.color.dialog_button_color);
            clickableColor = ContextCompat.getColor(getContext(), R.color.feed_clickable);
            clickedColor = ContextCompat.getColor(getContext(), R.color.feed_clicked_bg);
        }

        String privacyPolicy = getString(R.string.privacy_policy2);
        SpannableString sb = TextHelper.spanWhole(privacyPolicy, new TouchableSpan(clickableColor, clickedColor, true) {
            @Override
            public void onClick(View v) {
                // The link opens the in-app text when the settings carry privacy text. Otherwise
                // it opens the web page, with the language applied to the URL by ServiceUrls.
                if (!EmptyChecks.isEmptyString(settings.privacyText)) {
                    SimpleTextActivity.start(getActivity(), privacyPolicy, settings.privacyText, false);
                } else {
                    WebViewActivity.startForResult(getActivity(), privacyPolicy,
                            ServiceUrls.withLanguage("https://www.studio.example/datenschutz"), false, null);
                }
            }
        });
        // The span-wrapped link text is inserted into the localized description template.
        descriptionText = TextHelper.formatLocale(getString(R.string.cookie_settings_decr), sb);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.description.setText(descriptionText);
        // SpanTouchMovement is what makes the TouchableSpan in the description react to taps.
        binding.description.setMovementMethod(SpanTouchMovement.getInstance());
        // Applies the cancelable flag that showCookieSettings set before showing.
        setCancelable(cancelable);
    }
}
