/*
 * A studio-specific login and registration screen. Its state machine has three steps: contract
 * (the start), credentials and web. The login button switches to web and queues LucyAuthJob action
 * 1; a non-empty URL in the answer opens a WebViewDialogFragment with this fragment as its
 * callback. onSuccess then receives a path and queues a silent LoginJob with the studio id as
 * username. The resulting AuthEvent runs LoginJob2 and calls onAuthenticated on the activity. The
 * register button first shows the credentials inputs, and a second press submits LucyAuthJob
 * action 2. The studio comes from SelectPoiActivity, and a back callback that is enabled only in
 * the credentials step returns to the contract step.
 */
package de.lorletec.ui.auth.fragment;

import app.callback.ValueCallback2;
import app.country.ThemeManager;
import app.feed.ValidationUtils;
import app.nav.PreferenceStore;
import app.picker2.SublimeDatePickerFragment;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import de.aiFitness.R;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginJob2;
import de.lorletec.core.jobs.poi.LucyAuthJob;
import de.lorletec.databinding.FragmentRegisterLucyBinding;
import de.lorletec.ui.auth.BaseAuthActivity;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.webview.WebViewDialogFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import events.AuthEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterLucyFragment extends BaseBindingFragment<FragmentRegisterLucyBinding> implements ValueCallback2<String> {

    /**
     * Start from the arguments and are replaced by a picker result; onSuccess logs in only when
     * poiId is non-empty.
     */
    private String poiId, poiTitle;
    /**
     * Null until a date is picked; submitRegistration rejects null or the epoch.
     */
    private Date birthdate;
    /**
     * Set in applyTheme and used as the date picker color.
     */
    private int accentColor;

    private static final int STEP_CONTRACT = 0;
    private static final int STEP_CREDENTIALS = 1;
    private static final int STEP_WEB = 2;

    /**
     * refreshStepViews shows the same views for STEP_CONTRACT and STEP_WEB; only STEP_CREDENTIALS
     * differs.
     */
    private int step;
    private OnBackPressedCallback backCallback; // non-null once the step-credentials back handler is installed

    ThemeManager authConfig;
    PreferenceStore authPresenter;

    @Override
    public String getScreenName() {
        return "Lucy Login";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 214:
                // A result with an empty or missing EXTRA_POI is ignored, so the previous studio
                // stays selected.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String poiIdTmp = data.getStringExtra("EXTRA_POI");
                    if (!EmptyChecks.isEmptyString(poiIdTmp)) {
                        poiId = poiIdTmp;
                        poiTitle = data.getStringExtra("EXTRA_POI_TITLE");
                        binding.studio.setText(poiTitle);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        if (arguments != null) {
            poiId = arguments.getString("EXTRA_POI");
            poiTitle = arguments.getString("EXTRA_POI_TITLE");
        }
        // Every attach starts at the contract step.
        step = STEP_CONTRACT;
        registerBackCallback();
    }

    /**
     * Installs a back handler that is only enabled while the credentials step is shown.
     * It consumes the back key there and returns to the contract step.
     */
    private void registerBackCallback() {
        // The null check stops a second registration from onViewCreated; after onDestroyView
        // removes and clears the callback, the next onViewCreated installs a new one.
        if (backCallback == null) {
            // The callback starts disabled, and only showCredentialsStep enables it.
            backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    if (step == STEP_CREDENTIALS) {
                        step = STEP_CONTRACT;
                        refreshStepViews();
                        disableBackCallback();
                    }
                }
            };
            // Registering with this fragment as lifecycle owner ties the callback to the
            // fragment's lifecycle.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    private void disableBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthEvent event) {
        // Only events that isForeignEvent accepts for this requestId are handled; others leave
        // progress and toasts alone.
        if (!isForeignEvent(event, requestId)) {
            showProgress(false);
            event.showErrorToast(getContext());

            if (event.isSuccess()) {
                Toast.makeText(getContext(), R.string.authenticated_successfully, Toast.LENGTH_LONG).show();

                Activity a = getActivity();
                // LoginJob2 runs only when the host is a BaseAuthActivity that is not finishing;
                // on a failed result nothing more happens here.
                if (a instanceof BaseAuthActivity && !a.isFinishing()) {
                    BaseAuthActivity base = (BaseAuthActivity) a;
                    // The studio's login only authenticated the member: the sign-in is completed
                    // (session, profile, studio) before the main screen opens.
                    new LoginJob2(base).withLoginResponse(event.value2).runWithCallback(result -> {
                        if (result.getSuccess()) {
                            base.onAuthenticated(false, true);
                        }
                        // The callback is a Kotlin function, so it must return Unit.
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (backCallback != null) {
            // Clearing the field lets registerBackCallback create a fresh callback for the next
            // view.
            backCallback.remove();
            backCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLucyJobEvent(LucyAuthJob.LucyAuthRequest event) {
        // Buttons and progress are reset for every LucyAuthRequest event, including foreign ones,
        // before the request id is checked.
        binding.register.setEnabled(true);
        binding.login.setEnabled(true);
        showProgress(false);
        if (!isForeignEvent(event, requestId)) {
            switch (event.action) {
                // Action 1 is the login request: an empty value2 shows an error toast, and
                // otherwise value2 is loaded in the web dialog, with this fragment passed as the
                // callback.
                case 1:
                    if (EmptyChecks.isEmptyString(event.value2)) {
                        // error
                        Toast.makeText(getContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                    } else {
                        WebViewDialogFragment.show("LUCI Login", event.value2, getChildFragmentManager(), false, false, false, this);
                    }
                    break;
                // Action 2 is the registration: a non-empty value2 returns to the contract step
                // and turns the back callback off; an empty one changes nothing further.
                case 2:
                    if (!EmptyChecks.isEmptyString(event.value2)) {
                        Toast.makeText(getContext(), R.string.registered_successfully, Toast.LENGTH_SHORT).show();
                        step = STEP_CONTRACT;
                        refreshStepViews();
                        disableBackCallback();
                    }
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the studio title after the view is recreated.
        binding.studio.setText(poiTitle);
        registerBackCallback();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterLucyBinding.inflate(inflater, container, false);
        // Touch listeners that act on ACTION_UP and return true make the two fields work as
        // pickers instead of text inputs.
        binding.studio.setOnTouchListener((v, event) -> openPoiSelection(event));
        binding.birthdate.setOnTouchListener((v, event) -> showBirthdatePicker(event));
        binding.backButton.setOnClickListener((v) -> handleBack());
        binding.register.setOnClickListener((v) -> showCredentialsStep());
        binding.login.setOnClickListener((v) -> performLucyLogin());
    }

    @Override
    public void onSuccess(String lorleTecPathToSend) {
        if (!EmptyChecks.isEmptyString(lorleTecPathToSend) && !EmptyChecks.isEmptyString(poiId)) {
            // Strips one leading slash, so "/abc" becomes "abc", before the path is sent as the
            // password.
            if (lorleTecPathToSend.startsWith("/")) {
                lorleTecPathToSend = lorleTecPathToSend.substring(1);
            }
            // The answer comes back as an AuthEvent for the same requestId, handled in
            // onAuthenticationEvent.
            jobManager.addJobInBackground(LoginJob.create(requestId)
                    .withSilentLogin()
                    .withPassword(lorleTecPathToSend)
                    .withUsername(poiId)
                    .build());
        } else {
            // if no path was returned or no poi was chosen, simply re-enable the buttons and hide progress
            binding.register.setEnabled(true);
            binding.login.setEnabled(true);
            showProgress(false);
        }
    }

    @Override
    protected void applyTheme() {
        AuthTextUtils.setTermsOfServiceText(getActivity(), authConfig, binding.termsOfService);
        AuthTextUtils.setSupportedByText(getResources(), binding.titleBottom1, binding.titleBottom2);

        // Without a theme only the accent color is set; the tints and the logo apply only to
        // themed configurations.
        if (!this.authConfig.isThemed()) {
            accentColor = ContextCompat.getColor(getContext(), R.color.primary);
            return;
        }

        accentColor = authConfig.getHighlightColor();

        authConfig.applyPrimaryTint(binding.register, binding.login, binding.privacy);
        binding.fragmentRegisterLogo.setImageBitmap(authConfig.logo);
    }

    /**
     * Back navigation: when the user is on the credentials step, step back to the
     * contract-number area. Otherwise this fragment is popped from the back stack.
     */
    private void handleBack() {
        // In the credentials step, back returns to the contract step; from the contract or web
        // step the fragment is popped.
        if (step == STEP_CREDENTIALS) {
            step = STEP_CONTRACT;
            refreshStepViews();
            disableBackCallback();
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().popBackStack();
    }

    private boolean showBirthdatePicker(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        AppUtils.hideKeyboard(getActivity());

        // The names are swapped: max is 100 years ago and is passed as the minimum date, while min
        // is 10 years ago and is passed as the maximum date. In year Y, dates from Y-100 to Y-10
        // can be picked.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, -100);
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -10);

        SublimeDatePickerFragment.newBuilder(getChildFragmentManager())
                .setSelectedDate(birthdate)
                .setColor(accentColor)
                .setMaxDate(min)
                .setMinDate(max)
                .show(this::onBirthdateSelected);
        return true;
    }

    private void onBirthdateSelected(Calendar calendar) {
        // A null calendar is ignored. Otherwise the time of day is cleared with
        // TimeFormat.clearHours, the date is stored, and it is shown in dotted form.
        if (calendar == null) return;
        TimeFormat.clearHours(calendar);
        birthdate = calendar.getTime();
        binding.birthdate.setText(TimeFormat.formatDottedDate(birthdate));
    }

    private boolean openPoiSelection(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // The picked studio arrives in onActivityResult.
        SelectPoiActivity.launchPicker(this, false);
        return true;
    }

    private void showCredentialsStep() {
        // The register button works in two stages: the first press shows the inputs, and a press
        // in the credentials step submits them.
        if (step == STEP_CREDENTIALS) {
            submitRegistration();
            return;
        }

        step = STEP_CREDENTIALS;
        refreshStepViews();
        // Enabling the callback makes the system back key return to the contract step, like the
        // back button.
        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    private void performLucyLogin() {
        // The web step shows the same views as the contract step while the job runs.
        step = STEP_WEB;
        refreshStepViews();

        binding.register.setEnabled(false);
        binding.login.setEnabled(false);
        showProgress(true);

        // the result will be handled after receiving the LucyAuthJob.LucyAuthRequest event
        jobManager.addJobInBackground(LucyAuthJob.createParams(this.requestId)
                .withAction(1)
                .withPoiId(poiId)
                .build());
    }

    private void submitRegistration() {
        final String mail = binding.email.getText().toString();
        // Checks run in this order: email, contract number, birthdate. The first failure shows a
        // toast and returns with the buttons still enabled. The privacy checkbox is not required;
        // its state is only sent as consent.
        if (!ValidationUtils.isValidEmail(mail)) {
            Toast.makeText(getActivity(), getString(R.string.invalid_mail_format), Toast.LENGTH_SHORT).show();
            return;
        }
        final String contractNumber = binding.contractNumber.getText().toString();
        if (EmptyChecks.isEmptyString(contractNumber)) {
            Toast.makeText(getActivity(), getString(R.string.please_fill_contract_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (EmptyChecks.isNullOrEpoch(birthdate)) {
            Toast.makeText(getActivity(), getString(R.string.please_fill_birthdate), Toast.LENGTH_SHORT).show();
            return;
        }
        final boolean privacyAccepted = binding.privacy.isChecked();

        binding.register.setEnabled(false);
        binding.login.setEnabled(false);
        showProgress(true);

        // the result will be handled after receiving the LucyAuthJob.LucyAuthRequest event
        jobManager.addJobInBackground(LucyAuthJob.createParams(this.requestId)
                .withAction(2)
                .withLogin(contractNumber)
                .withBirthday(birthdate)
                .withLocale(mail)
                .withConsent(privacyAccepted)
                .withPoiId(poiId)
                .build());
    }

    /**
     * Shows the email, contract number, birthdate and privacy inputs in the credentials step
     * and the login button in the contract and web steps.
     */
    private void refreshStepViews() {
        switch (step) {
            case STEP_CREDENTIALS:
                binding.login.setVisibility(View.GONE);
                binding.email.setVisibility(View.VISIBLE);
                binding.contractNumber.setVisibility(View.VISIBLE);
                binding.birthdate.setVisibility(View.VISIBLE);
                binding.privacy.setVisibility(View.VISIBLE);
                break;
            case STEP_CONTRACT:
            case STEP_WEB:
                binding.login.setVisibility(View.VISIBLE);
                binding.email.setVisibility(View.GONE);
                binding.contractNumber.setVisibility(View.GONE);
                binding.birthdate.setVisibility(View.GONE);
                binding.privacy.setVisibility(View.GONE);
                break;
        }
    }
}
