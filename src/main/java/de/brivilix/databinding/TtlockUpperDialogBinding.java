/*
 * Binds the ttlock_upper_dialog layout: a spacer, two dividers, title and message texts, a
 * RecyclerView for items and a confirm button. inflate creates the tree unattached, optionally
 * adds it to the parent, and delegates to bind. bind resolves each required child by ID in a fixed
 * order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID that was not found.
 */
package de.brivilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class TtlockUpperDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space space;

  public final View dividerBottom;

  public final View dividerTop;

  public final AppCompatTextView messageText;

  public final RecyclerView itemList;

  public final MaterialButton confirmButton;

  public final AppCompatTextView titleText;

  private TtlockUpperDialogBinding(ConstraintLayout rootView, Space space,
      View dividerBottom, View dividerTop, AppCompatTextView messageText,
      RecyclerView itemList, MaterialButton confirmButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.space = space;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.messageText = messageText;
    this.itemList = itemList;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TtlockUpperDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TtlockUpperDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding it afterwards lets bind run on the same root
    // whether or not it is attached, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ttlock_upper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TtlockUpperDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id holding
    // that view's ID; the code after the block uses it to report exactly which view is missing.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new TtlockUpperDialogBinding((ConstraintLayout) rootView, space,
          dividerBottom, dividerTop, messageText, itemList, confirmButton, titleText);
    }
    // Turns the numeric ID into its resource name for the message, e.g. a missing confirm button
    // is reported under its package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
