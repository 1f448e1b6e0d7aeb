/*
 * Maps the action string of an ActionMessage to a VisionResultDialog setup, or to the shop-cart
 * web view. Most branches go through showDialog or showTimedDialog, which resolve string resources
 * and delegate to showResultDialog. showResultDialog replaces any dialog already shown under the
 * class-name tag and passes every option as a Bundle argument. The action-required branch calls
 * VisionResultDialog.showVisionResultText instead, which looks up a different tag, so the two
 * paths do not dismiss each other's dialogs.
 */
package checkin.result;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.aiFitness.R;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.webview.WebViewActivity;

import app.callback.SuccessCallback;

import app.action.ActionMessage;

public class CheckinActionRouter {

    /**
     * Shows the dialog that matches the action of the given message.
     */
    public static void handleCheckinAction(FragmentActivity holderActivity, ActionMessage msg) {
        // A null message or an unrecognised action shows nothing.
        if (msg != null) {
            String action = msg.getAction();
            if ("de.lorletec.ACTION_CHECKIN_SUCCESS_IN".equals(action)) {
                // The callback runs when the dialog is dismissed, and it forwards the message text
                // only when the holder is a MainActivity.
                showDialog(holderActivity, 0, R.string.checked_in_success, false, true, () -> {
                    if (holderActivity instanceof MainActivity) {
                        ((MainActivity) holderActivity).onMediaSelected(msg.getMessage());
                    }
                });
            } else if ("de.lorletec.OPEN_SHOP_CART".equals(action)) {
                openWebView(holderActivity, msg);
            } else if ("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT".equals(action)) {
                showDialog(holderActivity, 0, R.string.checked_out_success, false, true, null);
            } else if ("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED".equals(action)) {
                showDialog(holderActivity, 0, R.string.device_not_approved, false, true, null);
            } else if ("de.lorletec.ACTION_CHECKIN_START".equals(action)) {
                // Shows the check-in title with a progress indicator, no message text and a hidden
                // confirm button.
                showDialog(holderActivity, R.string.checkin, 0, true, false, null);
            } else if ("de.lorletec.ACTION_CHECKIN_NO_ACCESS".equals(action)) {
                // Icon code 1 is positive but not 4917, so the dialog shows the close icon.
                showResultDialog(holderActivity, holderActivity.getString(R.string.access_denied), null, false, false, 1, 0, null);
            } else if ("de.lorletec.ACTION_CHECKIN_ACTION_REQ".equals(action)) {
                String title = msg.getTitle();
                int type = msg.getRequestCode();
                // The message text travels as KEY_DATA and the subtitle as KEY_DATA2; with type 3
                // these become the ticket purchase data and email.
                VisionResultDialog.showVisionResultText(holderActivity, title, msg.getMessage(), msg.getSubtitle(), type);
            } else if ("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL".equals(action)) {
                // Shows a title-only dialog that closes itself after 1000 ms through
                // KEY_CLOSE_DELAY.
                showTimedDialog(holderActivity, R.string.success, 1000);
            } else if ("de.lorletec.ACTION_CHECKIN_ERROR".equals(action)) {
                int reqCode = msg.getRequestCode();
                // A request code of -1 gives the generic retry text. Any other code is passed on
                // as the icon, so 4917 shows the time icon, other positive codes show the close
                // icon, and zero or negative codes show none.
                if (reqCode == -1) {
                    showDialog(holderActivity, R.string.error_occurred_try_again, 0, false, true, null);
                } else {
                    showResultDialog(holderActivity, msg.getTitle(), msg.getSubtitle(), false, true, reqCode, 0, null);
                }
            }
        }
    }

    private static void openWebView(FragmentActivity holderActivity, ActionMessage msg) {
        if (msg.getMessage() != null) {
            WebViewActivity.openShopCart(holderActivity, msg.getMessage());
        }
    }

    private static void showDialog(FragmentActivity holderActivity, int title, int message, boolean showProgress,
                                   boolean showGotIt, SuccessCallback successCallback) {
        // A resource id of 0 becomes a null string, which makes the dialog hide that view; icon -1
        // means no icon.
        showResultDialog(holderActivity, title == 0 ? null : holderActivity.getString(title),
                message == 0 ? null : holderActivity.getString(message),
                showProgress, showGotIt, -1, 0, successCallback);
    }

    private static void showTimedDialog(FragmentActivity activity, int title, long delay) {
        showResultDialog(activity, title == 0 ? null : activity.getString(title),
                null, false, false, -1, delay, null);
    }

    private static void showResultDialog(FragmentActivity activity, String title, String message,
                                         boolean showProgress, boolean showGotIt, int iconRes, long delay,
                                         SuccessCallback successCallback) {
        String tag = VisionResultDialog.class.getName();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The dialog's class name serves both as the fragment tag and as the class name given to
        // the fragment factory.
        VisionResultDialog result = (VisionResultDialog) fm.findFragmentByTag(tag);
        // Any dialog already under this tag is dismissed first, so a new action replaces it rather
        // than stacking on top.
        if (result != null) {
            result.dismiss();
        }
        VisionResultDialog fragment = (VisionResultDialog) fm.getFragmentFactory().instantiate(activity.getClassLoader(), tag);
        // The callback is kept on the instance rather than in the Bundle; VisionResultDialog calls
        // it from onDismiss.
        fragment.callback = successCallback;
        // KEY_TYPE is not put, so the dialog reads -1 and takes its default branch.
        Bundle b = new Bundle();
        b.putString("KEY_TITLE", title);
        b.putString("KEY_MESSAGE", message);
        b.putBoolean("KEY_PROGRESS", showProgress);
        b.putBoolean("KEY_OK", showGotIt);
        b.putInt("KEY_ICON", iconRes);
        b.putLong("KEY_CLOSE_DELAY", delay);
        fragment.setArguments(b);
        fragment.show(fm, tag);
    }
}
