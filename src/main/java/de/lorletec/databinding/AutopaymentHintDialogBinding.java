/*
 * Holds typed references to the four required child views of the autopayment_hint_dialog layout
 * plus its ConstraintLayout root. Either inflate overload inflates that layout and hands the root
 * to bind. bind checks each child in a fixed order and builds the binding only when all four are
 * present; otherwise it throws, naming the first missing id. a() returns the root.
 */
package de.lorletec.databinding;

import a2.a_2;
import a2.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class AutopaymentHintDialogBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final MaterialButton thirdButton;

  private AutopaymentHintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatTextView messageText, @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static AutopaymentHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutopaymentHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added separately afterwards, so attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.autopayment_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutopaymentHintDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = b_2.a(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = b_2.a(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // messageText is bound to the generic R.id.title id, so this field name and its layout id
      // differ.
      id = R.id.title;
      AppCompatTextView messageText = b_2.a(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = b_2.a(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new AutopaymentHintDialogBinding((ConstraintLayout) rootView, firstButton,
          secondButton, messageText, thirdButton);
    }
    // Reached only through a break, with id still set to the view whose check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
