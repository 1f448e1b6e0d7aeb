/*
 * Inflates or wraps the register_popup_dialog layout and exposes twenty-three child views as final
 * fields over a LinearLayout root. They include edit texts for first and last name, email,
 * username, login code and password, text views named birthdate, gender and tos, eight matching
 * bottom-line views, a tosCb checkbox, a create button, a password TextInputLayout and a few
 * layout helpers. The inflate overloads inflate without attaching, add the root to parent when
 * asked, and always finish in bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only after all are found, so no field of a built binding is null; the first
 * missing id aborts with a NullPointerException.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;
import de.lorletec.view.AppCompatEditTextNoAutofill;

public final class RegisterPopupDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind; children are looked up beneath it.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView birthdate;

  public final View birthdateBottomLine;

  public final Space bottomPadding;

  public final View close;

  public final MaterialButton create;

  public final View dash;

  public final AppCompatEditText email;

  public final View emailBottomLine;

  public final AppCompatEditText firstName;

  public final View firstNameBottomLine;

  public final AppCompatTextView gender;

  public final View genderBottomLine;

  public final AppCompatEditText lastName;

  public final View lastNameBottomLine;

  public final AppCompatEditTextNoAutofill loginCode;

  public final View loginCodeBottomLine;

  /**
   * Unlike email and the name fields, password is declared with the no-autofill edit text type.
   */
  public final AppCompatEditTextNoAutofill password;

  public final View passwordBottomLine;

  public final TextInputLayout passwordLayout;

  public final AppCompatTextView tos;

  public final AppCompatCheckBox tosCb;

  public final AppCompatEditTextNoAutofill username;

  public final View usernameBottomLine;

  /**
   * Private, so a binding is built only by bind, which passes it twenty-three non-null children in
   * the order the fields are declared.
   */
  private RegisterPopupDialogBinding(LinearLayout rootView,
      AppCompatTextView birthdate, View birthdateBottomLine,
      Space bottomPadding, View close, MaterialButton create,
      View dash, AppCompatEditText email, View emailBottomLine,
      AppCompatEditText firstName, View firstNameBottomLine,
      AppCompatTextView gender, View genderBottomLine,
      AppCompatEditText lastName, View lastNameBottomLine,
      AppCompatEditTextNoAutofill loginCode, View loginCodeBottomLine,
      AppCompatEditTextNoAutofill password, View passwordBottomLine,
      TextInputLayout passwordLayout, AppCompatTextView tos,
      AppCompatCheckBox tosCb, AppCompatEditTextNoAutofill username,
      View usernameBottomLine) {
    this.rootView = rootView;
    this.birthdate = birthdate;
    this.birthdateBottomLine = birthdateBottomLine;
    this.bottomPadding = bottomPadding;
    this.close = close;
    this.create = create;
    this.dash = dash;
    this.email = email;
    this.emailBottomLine = emailBottomLine;
    this.firstName = firstName;
    this.firstNameBottomLine = firstNameBottomLine;
    this.gender = gender;
    this.genderBottomLine = genderBottomLine;
    this.lastName = lastName;
    this.lastNameBottomLine = lastNameBottomLine;
    this.loginCode = loginCode;
    this.loginCodeBottomLine = loginCodeBottomLine;
    this.password = password;
    this.passwordBottomLine = passwordBottomLine;
    this.passwordLayout = passwordLayout;
    this.tos = tos;
    this.tosCb = tosCb;
    this.username = username;
    this.usernameBottomLine = usernameBottomLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it.
   */
  public static RegisterPopupDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterPopupDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; parent only shapes the
    // root's layout params. addView below does the attaching, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.register_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree the same way on both paths, so a layout lacking a child fails here
    // after it may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree with the right shape, for example one inflated elsewhere; rootView must be a
   * LinearLayout, and every id checked below must exist under it with a compatible type.
   */
  public static RegisterPopupDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the return at the end of this block and falls through to the throw, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.birthdate;
      AppCompatTextView birthdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_bottom_line;
      View birthdateBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (birthdateBottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      Space bottomPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create;
      MaterialButton create = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_bottom_line;
      View emailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomLine == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_bottom_line;
      View firstNameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (firstNameBottomLine == null) {
        break missingId;
      }

      id = R.id.gender;
      AppCompatTextView gender = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_bottom_line;
      View genderBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (genderBottomLine == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_bottom_line;
      View lastNameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (lastNameBottomLine == null) {
        break missingId;
      }

      id = R.id.login_code;
      // Here and for password and username, a view that is not an AppCompatEditTextNoAutofill
      // throws ClassCastException rather than being reported as missing.
      AppCompatEditTextNoAutofill loginCode = (AppCompatEditTextNoAutofill) ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_code_bottom_line;
      View loginCodeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeBottomLine == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditTextNoAutofill password = (AppCompatEditTextNoAutofill) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_bottom_line;
      View passwordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordBottomLine == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // Looked up on its own, independent of password; both ids must be present for bind to
      // succeed.
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tos;
      AppCompatTextView tos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tos_cb;
      // tosCb must be an AppCompatCheckBox or subclass; a plain CheckBox with this id fails the
      // cast.
      AppCompatCheckBox tosCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tosCb == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditTextNoAutofill username = (AppCompatEditTextNoAutofill) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_bottom_line;
      View usernameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (usernameBottomLine == null) {
        break missingId;
      }

      // All checks passed; the root cast to LinearLayout is last, so a missing child is always
      // reported before a wrong root type.
      return new RegisterPopupDialogBinding((LinearLayout) rootView, birthdate, birthdateBottomLine,
          bottomPadding, close, create, dash, email, emailBottomLine, firstName,
          firstNameBottomLine, gender, genderBottomLine, lastName, lastNameBottomLine, loginCode,
          loginCodeBottomLine, password, passwordBottomLine, passwordLayout, tos, tosCb, username,
          usernameBottomLine);
    }
    // id holds the first failing lookup, e.g. R.id.tos_cb when only the checkbox is missing,
    // giving a message that ends in the package name followed by :id/tos_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
