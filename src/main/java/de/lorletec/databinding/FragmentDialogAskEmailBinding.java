/*
 * Gives typed access to the five views of the fragment_dialog_ask_email layout, whose root is a
 * ConstraintLayout. The inflate overloads produce a root view and pass it to bind. Bind looks up
 * the email field, both buttons, the guideline and the title in turn, and builds the binding only
 * when all are found. Otherwise it throws NullPointerException naming the first missing ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentDialogAskEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * Parameters come in lookup order with the email field first, not in field declaration order;
   * the two Button arguments share a type, so swapping them would compile unnoticed.
   */
  private FragmentDialogAskEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailAddress, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull Guideline verticalGuide, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.emailAddress = emailAddress;
    this.title = title;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAskEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAskEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root itself; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_ask_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAskEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's ID, so the code
    // after the block knows which view was missing.
    missingId: {
      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.email_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_ask_email_gd_vertical;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The title is looked up under the ID fragment_dialog_image_upload_tv_title, so that ID must
      // exist in this layout for binding to succeed.
      id = R.id.fragment_dialog_image_upload_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException even after all lookups succeed.
      return new FragmentDialogAskEmailBinding((ConstraintLayout) rootView, emailAddress,
          cancelButton, confirmButton, verticalGuide, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
