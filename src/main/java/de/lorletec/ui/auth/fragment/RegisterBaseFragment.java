/*
 * A registration form with username, email and password, plus a terms text with privacy and
 * imprint links. Submitting hides the keyboard, disables the inputs and validates them. If
 * validation passes, it queues a SocialLoginRequest through AuthNavigator, tagged with eventId. If
 * validation fails, it re-enables the inputs. An AuthEvent that carries the same event id and an
 * error re-enables the inputs again. eventId comes from the arguments or saved state and is
 * written back on save. presenter, authConfig and navigator are fields assigned from outside the
 * class.
 */
package de.lorletec.ui.auth.fragment;

import app.country.ThemeManager;
import app.callback.UserSettings2;
import app.eventindex.BooleanConstants;
import app.feed.ServiceUrls;
import app.feed.ValidationUtils;
import app.keyboard.KeyboardUtils;
import app.nav.PreferenceStore;
import app.text2.SpanTouchMovement;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TextHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.aiFitness.R;
import de.lorletec.databinding.FragmentRegisterBaseBinding;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.view.TooltipPopup;

import events.AuthEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.model.SocialLoginRequest;

public class RegisterBaseFragment extends BaseBindingFragment<FragmentRegisterBaseBinding> {

    /**
     * Ties queued requests to their AuthEvent answers; it stays null if neither the saved state
     * nor the arguments contain "event_id".
     */
    protected String eventId;

    PreferenceStore presenter;
    /**
     * Supplies the privacy and imprint texts that the terms links prefer over the web pages.
     */
    ThemeManager authConfig;

    /**
     * Passed together with presenter to AuthTextUtils when the user continues without logging in.
     */
    UserSettings2 navigator;

    /**
     * The tooltip currently shown for the password field; it is dismissed when a valid form is
     * submitted and in onDestroy.
     */
    private TooltipPopup passwordToast;
    /**
     * Makes the first focus of the password field pass a duration of 0 to TooltipPopup.show, and
     * every later focus pass 5000.
     */
    private boolean passwordWarningShown;

    public static RegisterBaseFragment newInstance(String eventId) {

        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        RegisterBaseFragment fragment = new RegisterBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getLinkColor() {
        return ContextCompat.getColor(getContext(), R.color.register_text_link2_color);
    }

    private void onContinueClick(View v) {
        submitForm();
    }

    private void onLoginLinkClick(View v) {
        openLoginScreen();
    }

    private void onContinueWithoutLoginClick(View v) {
        openSocialLogin();
    }

    private void onBackButtonClick(View v) {
        goBack();
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    private void openSocialLogin() {
        AuthTextUtils.resetSessionAndStartMain(getActivity(), navigator, presenter);
    }

    private void openLoginScreen() {
        AuthNavigator.showLoginFragment(this, 0, eventId);
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        // Only gaining focus shows the tooltip; losing focus leaves any tooltip already shown in
        // place.
        if (!hasFocus) {
            return;
        }

        if (passwordWarningShown) {
            passwordToast = TooltipPopup.show(R.string.invalid_password_format, v, 5000);
        } else {
            passwordWarningShown = true;
            passwordToast = TooltipPopup.show(R.string.invalid_password_format, v, 0);
        }
    }


    @Override
    protected void applyTheme() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments; the arguments are used only on first creation.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            eventId = savedInstanceState.getString("event_id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (passwordToast != null) {
            passwordToast.dismiss();
            passwordToast = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving eventId lets a recreated fragment still match the AuthEvents for requests it
        // queued before.
        outState.putString("event_id", eventId);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only overwrites eventId when the key is present, so a state bundle without it keeps the
        // value read in onCreate.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("event_id")) {
                eventId = savedInstanceState.getString("event_id");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text longer than 5 characters is scaled to 80 percent, for example 40px becomes 32px;
        // the unit is pixels because getTextSize returns pixels.
        if (binding.orText.getText().length() > 5) {
            // shrink longer texts
            binding.orText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.orText.getTextSize() * 0.8f);
        }
        KeyboardUtils.setOnSubmitListener(binding.registerPassword, this::submitForm);

        setupTermsText();

        // The compact flag also makes setupTermsText return early, so the compact screens show no
        // terms links.
        if (BooleanConstants.compactAuthScreens) {
            KeyboardUtils.setupKeyboardInsets(getActivity(), view, binding.registerButton, null);
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterBaseBinding.inflate(inflater, container, false);

        binding.registerButton.setOnClickListener(this::onContinueClick);
        binding.loginButton.setOnClickListener(this::onLoginLinkClick);
        binding.registerPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);

        // These views are looked up by id and null-checked, so a layout without them does not
        // crash.
        View continueWithoutLoginButton = binding.getRoot().findViewById(R.id.continue_without_login);
        if (continueWithoutLoginButton != null) {
            continueWithoutLoginButton.setOnClickListener(this::onContinueWithoutLoginClick);
        }

        View backButton = binding.getRoot().findViewById(R.id.fragment_login_iv_back);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackButtonClick);
        }
    }

    private void submitForm() {
        AppUtils.hideKeyboard(getActivity());

        // All inputs are disabled before validation so the same form cannot be submitted twice
        // while a request is pending.
        binding.username.setEnabled(false);
        binding.registerEmail.setEnabled(false);
        binding.registerPassword.setEnabled(false);
        binding.registerButton.setEnabled(false);

        // The SocialLoginRequest takes username, password and email in that order, which is not
        // the order of the form fields.
        if (validateForm()) {
            if (passwordToast != null) {
                passwordToast.dismiss();
                passwordToast = null;
            }
            AuthNavigator.enqueueSocialLogin(this, new SocialLoginRequest(
                binding.username.getText().toString(),
                binding.registerPassword.getText().toString(),
                binding.registerEmail.getText().toString()
            ), eventId);
        } else {
            // A failed validation gives the inputs back at once, because no AuthEvent will follow.
            binding.username.setEnabled(true);
            binding.registerEmail.setEnabled(true);
            binding.registerPassword.setEnabled(true);
            binding.registerButton.setEnabled(true);
        }
    }

    private boolean validateForm() {
        // The username is passed as a string, while the email and password are passed as their
        // views.
        return ValidationUtils.validateAccount(getActivity(),
            binding.username.getText().toString(),
            binding.registerEmail,
            binding.registerPassword);
    }

    public void setupTermsText() {
        if(BooleanConstants.compactAuthScreens) {
            return;
        }

        int color = getLinkColor();
        // Each link shows the configured text in SimpleTextActivity when it is non-empty, and
        // otherwise opens the language-specific web page.
        SpannableString privacy = TextHelper.clickableString(getContext(), R.string.terms_of_service_privacy, color, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyChecks.isEmptyString(authConfig.privacyText)) {
                    SimpleTextActivity.start(getActivity(), getString(R.string.privacy), authConfig.privacyText, false);
                    return;
                }
                WebViewActivity.startForResult(getActivity(), getString(R.string.privacy), ServiceUrls.withLanguage("https://www.gym-app.example/datenschutz"), false, null);
            }
        });
        SpannableString imprint = TextHelper.clickableString(getContext(), R.string.terms_of_service_legal, color, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyChecks.isEmptyString(authConfig.imprintText)) {
                    SimpleTextActivity.start(getActivity(), getString(R.string.impressum), authConfig.imprintText, false);
                    return;
                }
                WebViewActivity.startForResult(getActivity(), getString(R.string.impressum), ServiceUrls.withLanguage("https://www.gym-app.example/impressum"), false, null);
            }
        });

        // formatLocale puts the two clickable spans into the terms sentence, and SpanTouchMovement
        // makes their click listeners react to touches.
        binding.termsOfService.setText(TextHelper.formatLocale(getString(R.string.terms_of_service), privacy, imprint));
        binding.termsOfService.setMovementMethod(SpanTouchMovement.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthEvent event) {
        // Events with an empty id or another id are ignored. A matching error re-enables the form;
        // a matching success leaves it disabled.
        if (!EmptyChecks.isEmptyString(event.eventId) && eventId.equals(event.eventId)) {
            if (event.hasError()) {
                binding.username.setEnabled(true);
                binding.registerEmail.setEnabled(true);
                binding.registerPassword.setEnabled(true);
                binding.registerButton.setEnabled(true);
            }
        }
    }
}
