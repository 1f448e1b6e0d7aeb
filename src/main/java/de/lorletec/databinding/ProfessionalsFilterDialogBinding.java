/*
 * Inflates or wraps the professionals_filter_dialog layout and exposes eight children as final
 * fields over a LinearLayout root: apply and reset buttons, a city autocomplete field, two
 * spinners, a close image and two inner LinearLayouts. Both inflate overloads end in bind, which
 * resolves each child by id in order and builds the binding only after all eight are found. The
 * first missing id becomes a NullPointerException.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ProfessionalsFilterDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton apply;

  public final LinearLayout buttons;

  public final AppCompatAutoCompleteTextView city;

  public final AppCompatImageView close;

  public final Spinner gender;

  public final Spinner profession;

  public final Button reset;

  /**
   * Looked up by the id root among the children of rootView, not taken from rootView itself, so it
   * is a separate descendant view.
   */
  public final LinearLayout rootLayout;

  private ProfessionalsFilterDialogBinding(LinearLayout rootView,
      MaterialButton apply, LinearLayout buttons,
      AppCompatAutoCompleteTextView city, AppCompatImageView close,
      Spinner gender, Spinner profession, Button reset,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.buttons = buttons;
    this.city = city;
    this.close = close;
    this.gender = gender;
    this.profession = profession;
    this.reset = reset;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfessionalsFilterDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfessionalsFilterDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflated root, but the inflater does not attach to it;
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.professionals_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all eight ids, including a descendant with id root. A
   * missing one throws NullPointerException, and a wrong type throws ClassCastException.
   */
  public static ProfessionalsFilterDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatAutoCompleteTextView city = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gender;
      Spinner gender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.profession;
      Spinner profession = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The id is root while the field is rootLayout, so the error message for this lookup names
      // id/root.
      id = R.id.root;
      LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the LinearLayout cast on rootView is the
      // last check.
      return new ProfessionalsFilterDialogBinding((LinearLayout) rootView, apply, buttons, city,
          close, gender, profession, reset, rootLayout);
    }
    // For a missing gender spinner the message reads Missing required view with ID: plus the
    // package name and :id/gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
