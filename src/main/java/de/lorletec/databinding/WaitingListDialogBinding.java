/*
 * Binds the waiting list dialog layout: a ConstraintLayout root with ten required children. These
 * are the course and title texts, four edit fields for first name, last name, email and phone, an
 * ok button, and three views (close, dash and div) typed only as View. The inflate overloads and
 * direct callers all go through bind. bind fetches each child by id in a fixed order and builds
 * the binding only when every one is present. Any missing child aborts the whole bind with a
 * NullPointerException naming it.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class WaitingListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * close, like dash and div, is kept as a plain View, so bind accepts any widget type carrying
   * that id.
   */
  @NonNull
  public final View close;

  @NonNull
  public final AppCompatTextView course;

  @NonNull
  public final View dash;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView title;

  private WaitingListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull AppCompatTextView course, @NonNull View dash, @NonNull View div,
      @NonNull AppCompatEditText email, @NonNull AppCompatEditText firstName,
      @NonNull AppCompatEditText lastName, @NonNull MaterialButton ok,
      @NonNull AppCompatEditText phone, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.course = course;
    this.dash = dash;
    this.div = div;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.ok = ok;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from the parent; attaching, when requested, is the
    // separate addView step below.
    View root = inflater.inflate(R.layout.waiting_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, so when several views are missing only
    // the first in this order is reported. For example, with both email and phone absent the error
    // names email, because the block is left before phone is looked up.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.course;
      AppCompatTextView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.ok;
      // The found view is assigned to a MaterialButton, so a view of another class under this id
      // fails with ClassCastException rather than breaking out to the missing-id error.
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to ConstraintLayout only at
      // this point.
      return new WaitingListDialogBinding((ConstraintLayout) rootView, close, course, dash, div,
          email, firstName, lastName, ok, phone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
