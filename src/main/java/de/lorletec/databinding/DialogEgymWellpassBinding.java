/*
 * Binds the dialog_egym_wellpass layout, a LinearLayout holding one text input with its
 * TextInputLayout, a save button and a title, into typed final fields. inflate builds the tree and
 * passes the root to bind. bind checks the four children in turn and throws on the first one
 * absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class DialogEgymWellpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit field and egymWellpassLayout are found under separate IDs; bind requires both.
   */
  @NonNull
  public final TextInputEditText egymWellpass;

  @NonNull
  public final TextInputLayout egymWellpassLayout;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has all four children present and non-null.
   */
  private DialogEgymWellpassBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText egymWellpass, @NonNull TextInputLayout egymWellpassLayout,
      @NonNull MaterialButton save, @NonNull TextView title) {
    this.rootView = rootView;
    this.egymWellpass = egymWellpass;
    this.egymWellpassLayout = egymWellpassLayout;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEgymWellpassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEgymWellpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs as its
    // starting view.
    View root = inflater.inflate(R.layout.dialog_egym_wellpass, parent, false);
    // Manual attach; requires a non-null parent or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEgymWellpassBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after this block knows which view was missing.
    missingId: {
      id = R.id.egym_wellpass;
      TextInputEditText egymWellpass = ViewBindings.findChildViewById(rootView, id);
      if (egymWellpass == null) {
        break missingId;
      }

      id = R.id.egym_wellpass_layout;
      TextInputLayout egymWellpassLayout = ViewBindings.findChildViewById(rootView, id);
      if (egymWellpassLayout == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogEgymWellpassBinding((LinearLayout) rootView, egymWellpass, egymWellpassLayout,
          save, title);
    }
    // Reports the first missing ID by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
