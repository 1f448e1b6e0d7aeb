/*
 * A dialog that tells the user an account already exists for a mail address, asks for its password
 * and queues a LinkAccountsJob. show() puts the access token, name, mail and event id into the
 * arguments bundle. onViewCreated builds the message from that bundle and wires the keyboard
 * submit action. The button and the keyboard action both call submitLink, which reads the bundle
 * and the password field, queues the job and closes the dialog. linkService is not set here; it is
 * assigned through LinkAccountsDialogSetter and must be set before a submit happens.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.databinding.FragmentDialogLinkAccountsBinding;
import de.lorletec.ui.base.BaseBindingDialogFragment;

import app.keyboard.KeyboardUtils;

import com.birbit.android.jobqueue.JobManager;

public class LinkAccountsDialogFragment extends BaseBindingDialogFragment<FragmentDialogLinkAccountsBinding> {

    /**
     * Job queue used by submitLink; it has no default, so a submit before injection fails with a
     * NullPointerException.
     */
    JobManager linkService;

    /**
     * Keeping the values in the arguments bundle lets them survive recreation of the dialog, since
     * every later step reads them from getArguments().
     */
    public static void show(FragmentManager fragmentManager, String accessToken, String name, String mail, String eventId) {
        LinkAccountsDialogFragment fragment = new LinkAccountsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAG_ACCESS_TOKEN", accessToken);
        bundle.putString("TAG_NAME", name);
        bundle.putString("TAG_MAIL", mail);
        bundle.putString("TAG_EVENT_ID", eventId);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "TAG_LINK_FRAGMENT");
    }

    /**
     * Joins a greeting, the name, the existing-account sentence with the mail, and the password
     * prompt; the app name fills both format arguments, and a null name or mail is printed as
     * "null" by string concatenation.
     */
    private String buildLinkMessage(String name, String mail) {
        return getString(R.string.hello) + " " + name + "!\n\n"
                + getString(R.string.there_is_already_an_account_for, getString(R.string.app_name)) + " " + mail + " "
                + getString(R.string.enter_your_password_to_link_fb_with_your_account, getString(R.string.app_name));
    }

    private void onLinkClick(View v) {
        submitLink();
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDialogLinkAccountsBinding.inflate(inflater, container, false);
        binding.continueButton.setOnClickListener(this::onLinkClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by then; the dialog fills the
            // screen width and is only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.linkText.setText(buildLinkMessage(getArguments().getString("TAG_NAME"),
                getArguments().getString("TAG_MAIL")));

        KeyboardUtils.setOnSubmitListener(binding.passwordInput, this::submitLink);
    }

    private void submitLink() {
        // Disabling the button first stops a second tap from queueing a duplicate job before the
        // dialog closes.
        binding.continueButton.setEnabled(false);
        Bundle args = getArguments();
        linkService.addJobInBackground(new LinkAccountsJob(args.getString("TAG_ACCESS_TOKEN"),
                args.getString("TAG_MAIL"), binding.passwordInput.getText().toString(), args.getString("TAG_EVENT_ID")));
        // The dialog closes right after queueing, so it never sees the job's outcome.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // hide the dialog's title
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // A window feature must be requested before the dialog's content is set, so this has to
        // happen here and not in a later callback.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
