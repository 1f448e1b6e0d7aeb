/*
 * Shows one result dialog whose content comes entirely from its argument Bundle, which
 * onViewCreated reads and switches on KEY_TYPE. The two static show methods and
 * CheckinActionRouter fill that Bundle. Type 3 turns the confirm button into a ticket purchase
 * that opens a web view built from KEY_DATA and KEY_DATA2, and type 4934 shows a fixed close-icon
 * layout. Any other type applies the button, progress, message, icon and auto-close options.
 * VisionResultDialogBinder assigns the dependencies, and they must be set before the view is
 * created, because button theming reads themeProvider there.
 */
package checkin.result;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.databinding.FragmentVisionResultBinding;
import de.lorletec.ui.dialog.InjectedDialogFragment;
import de.lorletec.ui.webview.WebViewActivity;

import androidx.appcompat.content.res.AppCompatResources;

import app.nav.PreferenceStore;

import app.util2.EmptyChecks;

import app.callback.SuccessCallback;
import app.callback.UserSettings2;

import app.feed.ServiceUrls;

public class VisionResultDialog extends InjectedDialogFragment<FragmentVisionResultBinding> {

    /**
     * Called from onDismiss each time the dialog closes, whether a button, the delay timer or the
     * system caused it.
     */
    public SuccessCallback callback;
    UserSettings2 themeProvider;
    PreferenceStore presenter;

    ServiceUrls tracker;
    /**
     * Copied from KEY_TYPE in onViewCreated and checked again when confirm is pressed; it is -1
     * when the argument is absent.
     */
    private int dialogType;
    /**
     * Value passed as KEY_DATA, used to build the ticket purchase link
     */
    private String primaryData;

    /**
     * Value passed as KEY_DATA2, used as the email of the ticket purchase link if set
     */
    private String secondaryData;

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVisionResultBinding.inflate(inflater, container, false);

        // Both buttons end in dismiss(), so the callback fires whichever one is pressed.
        binding.buttonYes.setOnClickListener(this::onPrimaryClicked);
        binding.buttonNo.setOnClickListener(this::onSecondaryClicked);
    }

    private void onPrimaryClicked(View view) {
        confirmAction();
    }

    private void onSecondaryClicked(View view) {
        dismissDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void dismissDialog() {
        dismiss();
    }

    private void confirmAction() {
        // type 3: ticket purchase
        if (dialogType == 3) {
            openTicketPurchase();
        }
        // Dismissal follows for every type, so a ticket purchase also closes the dialog and fires
        // the callback.
        dismiss();
    }

    /**
     * Uses the same keys the default branch reads, except that KEY_DATA holds a Parcelable here.
     */
    public static void showVisionResult(FragmentActivity fa, String text, String message,
                                        Parcelable parcelableData, boolean buttonVisible, boolean progressVisible, int type) {
        FragmentManager fm = fa.getSupportFragmentManager();
        DialogFragment old = (DialogFragment) fm.findFragmentByTag("VisionResultDialogFragment");
        if (old != null) {
            old.dismiss();
        }

        DialogFragment dg = (DialogFragment) fm.getFragmentFactory().instantiate(fa.getClassLoader(), VisionResultDialog.class.getName());
        Bundle b = new Bundle();
        b.putInt("KEY_TYPE", type);
        b.putString("KEY_TITLE", text);
        b.putString("KEY_MESSAGE", message);
        b.putBoolean("KEY_OK", buttonVisible);
        b.putBoolean("KEY_PROGRESS", progressVisible);
        b.putParcelable("KEY_DATA", parcelableData);
        dg.setArguments(b);
        dg.show(fm, "VisionResultDialogFragment");
    }

    /**
     * Sets only the type, the title and the two data strings. In the default branch this hides the
     * confirm button and the message; types 3 and 4934 use the data strings.
     */
    public static void showVisionResultText(FragmentActivity fa, String title, String userId, String data, int type) {
        FragmentManager fm = fa.getSupportFragmentManager();
        DialogFragment old = (DialogFragment) fm.findFragmentByTag("VisionResultDialogFragment");
        if (old != null) {
            old.dismiss();
        }

        DialogFragment dg = (DialogFragment) fm.getFragmentFactory().instantiate(fa.getClassLoader(), VisionResultDialog.class.getName());
        Bundle b = new Bundle();
        b.putInt("KEY_TYPE", type);
        b.putString("KEY_TITLE", title);
        b.putString("KEY_DATA", userId);
        b.putString("KEY_DATA2", data);

        dg.setArguments(b);
        dg.show(fm, "VisionResultDialogFragment");
    }

    /**
     * Opens the ticket purchase page in a web view.
     */
    private void openTicketPurchase() {
        // An empty KEY_DATA2 falls back to the email from the user settings.
        String email = secondaryData;
        if (EmptyChecks.isEmptyString(email)) {
            email = themeProvider.getSettings().getEmail();
        }

        // The ServiceUrls dependency builds the purchase link from KEY_DATA and the chosen email.
        String openLink = tracker.getNutritionUrl(primaryData, email);

        // The confirm button's current label doubles as the web view title.
        WebViewActivity.startForResult(this, binding.buttonYes.getText().toString(), openLink, false, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the inflated layout keeps its defaults and no theming is applied.
        if (bundle == null) {
            return;
        }

        applyButtonTheme();

        dialogType = bundle.getInt("KEY_TYPE", -1);

        switch (dialogType) {
            case 3:
                binding.message.setText(R.string.you_dont_have_access_buy_tickets);
                binding.buttonYes.setText(R.string.buy_access);
                primaryData = bundle.getString("KEY_DATA");
                secondaryData = bundle.getString("KEY_DATA2");
                break;
            // Returns before the shared title handling, so the title is set even when empty and no
            // other options are read.
            case 4934:
                binding.title.setText(bundle.getString("KEY_TITLE"));
                binding.message.setText(bundle.getString("KEY_DATA2"));
                binding.icon.setImageResource(R.drawable.ic_close_round);
                binding.icon.setVisibility(View.VISIBLE);
                return;
            default:
                if (!bundle.getBoolean("KEY_OK")) {
                    binding.buttonYes.setVisibility(View.GONE);
                }
                if (bundle.getBoolean("KEY_PROGRESS")) {
                    binding.progress.setVisibility(View.VISIBLE);
                }

                String msg = bundle.getString("KEY_MESSAGE");
                if (EmptyChecks.isEmptyString(msg)) {
                    binding.message.setVisibility(View.GONE);
                } else {
                    binding.message.setText(msg);
                }

                // Icon 4917 picks the time drawable and any other positive code the close
                // drawable; 0, -1 and negative codes show none.
                int icon = bundle.getInt("KEY_ICON", -1);
                if (icon > 0) {
                    if (icon == 4917) {
                        binding.icon.setImageResource(R.drawable.ic_time);
                    } else {
                        binding.icon.setImageResource(R.drawable.ic_close_round);
                    }
                    binding.icon.setVisibility(View.VISIBLE);
                }

                long delay = bundle.getLong("KEY_CLOSE_DELAY", 0);
                // A positive delay schedules dismiss on the main looper; for example, 1000 from
                // the router's general-success path closes the dialog after one second.
                if (delay > 0) {
                    Handler h = new Handler(Looper.getMainLooper());
                    h.postDelayed(this::dismiss, delay);
                }
        }

        // Reached by type 3 and by the default branch; an empty title hides the view.
        String title = bundle.getString("KEY_TITLE");
        if (EmptyChecks.isEmptyString(title)) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(title);
        }
    }

    private void applyButtonTheme() {
        // A non-default theme tints both buttons with the primary colour; the default theme styles
        // the buttons itself.
        if (!themeProvider.getThemeStyle().isDefaultTheme()) {
            ColorStateList c = AppCompatResources.getColorStateList(getContext(), R.color.primary);
            ViewCompat.setBackgroundTintList(binding.buttonYes, c);
            ViewCompat.setBackgroundTintList(binding.buttonNo, c);
        } else {
            themeProvider.getThemeStyle().applyToButtons(binding.buttonYes, binding.buttonNo);
        }
    }
}
