/*
 * Inflates or wraps the password-recovery layout and exposes four child views as typed final
 * fields: a divider, a title, an email field and a reset button. Inflating goes through bind,
 * which searches for each view by id in a fixed order. The first missing one ends the search and
 * is reported by resource name in a NullPointerException. Only bind calls the private constructor,
 * so a binding never exists with a view absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentDialogRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout uses for email_bottom_line is accepted
   * without a cast.
   */
  @NonNull
  public final View emailBottomLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final MaterialButton resetButton;

  private FragmentDialogRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull View emailBottomLine, @NonNull TextView titleText, @NonNull EditText emailInput,
      @NonNull MaterialButton resetButton) {
    this.rootView = rootView;
    this.emailBottomLine = emailBottomLine;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's own layout_* attributes get no parent to resolve against,
    // and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching under this method's control: the root gets parent's layout
    // params, and addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRecoveryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The lookup order sets which id is reported when several are missing. For example, with
    // email_bottom_line present and both the title and recovery_email absent, the message names
    // fragment_dialog_recovery_tv_title.
    missingId: {
      id = R.id.email_bottom_line;
      View emailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomLine == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_recovery_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recovery_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.recovery_reset;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // This throws ClassCastException rather than the missing-view error if the root is not a
      // LinearLayout.
      return new FragmentDialogRecoveryBinding((LinearLayout) rootView, emailBottomLine, titleText,
          emailInput, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
