/*
 * Base class for view-binding dialogs. onCreate passes the fragment's arguments to a subclass hook
 * and then applies a no-title dialog style. onStart sizes the shown dialog's window to full width
 * and content height, and lets a touch outside the dialog cancel it. Subclasses override the
 * protected hooks to change argument handling, style or layout, and a static helper dismisses a
 * dialog found by its tag.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import app.ui.LegacyBindingFragment;

import de.aiFitness.R;

public abstract class BaseDialogFragment<B extends ViewBinding> extends LegacyBindingFragment<B> {

    /**
     * Does nothing when no fragment has this tag. A fragment under the tag that is not a
     * DialogFragment makes the cast throw.
     */
    public static void dismissByTag(androidx.fragment.app.FragmentManager fm, String tag) {
        DialogFragment df = (DialogFragment) fm.findFragmentByTag(tag);
        if (df != null) {
            df.dismiss();
        }
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    protected void onArgumentsRead(Bundle args) {
        // hook for subclasses
    }

    protected void setDialogStyle() {
        setStyle(STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme);
    }

    protected void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // can be cancelled by touching outside
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                // full width, height wraps the content
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // args is null when no arguments were set, and the hook receives it unchecked.
        onArgumentsRead(args);
        // The style is set in onCreate, before the dialog is built, because setStyle has no effect
        // on a dialog that already exists.
        setDialogStyle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so that the dialog and its window exist when the layout is
        // applied.
        applyWindowLayout();
    }
}
