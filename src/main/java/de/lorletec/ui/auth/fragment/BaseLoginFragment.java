/*
 * Base for login screens that reads a username, mode and request id from saved state or arguments,
 * fills in the username, turns the word in the forgot-password sentence into a tappable link, and
 * sends the credentials through AuthNavigator. The inputs are disabled while a request runs. An
 * AuthEvent handled on the main thread decides success by matching the request id, and the inputs
 * are enabled again only on failure. Subclasses change behaviour through the onLoginStarted,
 * onAuthenticationHandled and onAfterViewSetup hooks and the link color and underline choices.
 */
package de.lorletec.ui.auth.fragment;

import app.country.ThemeManager;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import de.aiFitness.R;
import de.lorletec.databinding.FragmentLoginBinding;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.view.ColorClickableSpan;

import events.AuthEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppUtils;
import app.util2.EmptyChecks;

import app.keyboard.KeyboardUtils;

import de.lorletec.core.BuildConfigLibraries;

public abstract class BaseLoginFragment extends BaseBindingFragment<FragmentLoginBinding> {
    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private static final String EXTRA_MODE     = "EXTRA_MODE";

    protected int mode;

    private String username;

    @Inject
    ThemeManager themeManager;

    @Inject
    Gson gson;

    /**
     * Stores the email, mode and event id under this class's argument keys.
     */
    public static BaseRegisterFragment newInstance(String email, int mode, String eventId) {
        BaseRegisterFragment fragment = new BaseRegisterFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USERNAME,  email);
        args.putString(EXTRA_EVENT_ID,  eventId);
        args.putInt(EXTRA_MODE,  mode);
        fragment.setArguments(args);

        return fragment;
    }

    private void onLoginClicked(View view) {
        login();
    }

    private void onBackClicked(View view) {
        navigateBack();
    }

    private void navigateBack() {
        getActivity().onBackPressed();
    }

    protected boolean isUnderlined() {
        return true;
    }

    /**
     * Switches the forgot link, the login button and both fields on or off together.
     */
    protected void setInputsEnabled(boolean enabled) {
        binding.tvForget.setEnabled(enabled);
        binding.btLogin.setEnabled(enabled);
        binding.username.setEnabled(enabled);
        binding.password.setEnabled(enabled);
    }

    protected int linkColor() {
        return ContextCompat.getColor(getContext(), R.color.register_text_link2_color);
    }

    /**
     * An empty username stops the call with no feedback, while an empty password is still sent.
     * The inputs are disabled before the request, so a second tap cannot submit again until
     * onAuthenticationEvent enables them on failure.
     */
    protected void login() {
        String name = binding.username.getText().toString();
        if (name.isEmpty()) {
            return;
        }
        AppUtils.hideKeyboard(getActivity());
        setInputsEnabled(false);
        onLoginStarted();
        AuthNavigator.registerFromFragment(this, binding.username.getText().toString(), binding.password.getText().toString(), null, requestId);
    }

    protected void onLoginStarted() {

    }

    protected void onAuthenticationHandled(boolean success) {

    }

    protected void onAfterViewSetup() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthEvent event) {
        // Only an event carrying a message for this fragment's requestId counts as success; any
        // other event, including one for another request, enables the inputs again.
        boolean success = event.hasPermissionMessage(requestId);
        if (!success) {
            setInputsEnabled(true);
        }
        onAuthenticationHandled(success);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When saved state exists it replaces the arguments entirely. It holds the username, mode
        // and event id.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            username = bundle.getString(EXTRA_USERNAME);
            requestId = bundle.getString(EXTRA_EVENT_ID);
            // mode falls back to 0 when the key is missing.
            mode = bundle.getInt(EXTRA_MODE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The event id is saved so a pending auth result can still be matched after
        // recreation; username and mode are kept alongside it.
        outState.putString(EXTRA_EVENT_ID, requestId);
        outState.putString(EXTRA_USERNAME, username);
        outState.putInt(EXTRA_MODE, mode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(!EmptyChecks.isEmptyString(username)){
            binding.username.setText(username);
        }

        // Submitting from the password keyboard runs the same login path as the button.
        KeyboardUtils.setOnSubmitListener(binding.password, this::login);

        String link = getString(R.string.password).toLowerCase();
        String text = getString(R.string.forgot_password_q);
        String lowerText = text.toLowerCase();
        SpannableString forgetSpan = new SpannableString(text);
        forgetSpan.setSpan(new ColorClickableSpan(linkColor(), isUnderlined()) {
            @Override
            public void onClick(View view) {
                AuthNavigator.showRecoveryFragment(BaseLoginFragment.this);
            }
        }, lowerText.indexOf(link), lowerText.indexOf(link) + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForget.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvForget.setText(forgetSpan);

        // Runs after the username and link setup, so subclass overrides see a fully set-up view.
        onAfterViewSetup();

        if (BuildConfigLibraries.HANDLE_KEYBOARD_INSETS) {
            handleKeyboard(view);
        }
    }

    private void handleKeyboard(View view) {
        KeyboardUtils.setupKeyboardInsets(getActivity(), view, binding.btLogin, null);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads the request id again once view state is restored, keeping it in step with the
        // value saved in onSaveInstanceState.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(EXTRA_EVENT_ID)) {
            requestId = savedInstanceState.getString(EXTRA_EVENT_ID);
        }
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Click listeners are attached here at inflation, before onViewCreated runs.
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        binding.btLogin.setOnClickListener(this::onLoginClicked);
        binding.fragmentLoginIvBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onViewReady() {
    }
}
