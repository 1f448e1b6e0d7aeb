/*
 * Inflates or wraps the login_popup_dialog layout and exposes its fourteen named child views as
 * public final fields next to a ConstraintLayout root. Both inflate overloads end in bind, which
 * finds every required child by id below the root and only then calls the private constructor, so
 * any binding that exists holds no null field. A missing child stops bind at the first gap with a
 * NullPointerException naming that id. A child or root of another type fails with a
 * ClassCastException at its cast.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;
import de.lorletec.view.AppCompatEditTextNoAutofill;

public final class LoginPopupDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is cast from the view given to bind rather than
   * looked up by id.
   */
  private final ConstraintLayout rootView;

  public final Space bottomPadding;

  public final View close;

  public final View dash;

  public final AppCompatImageView debugLogin;

  public final AppCompatEditText email;

  public final View emailBottomLine;

  public final AppCompatTextView forgetPassword;

  public final MaterialButton login;

  public final AppCompatEditTextNoAutofill loginCode;

  public final View loginCodeBottomLine;

  public final MaterialButton loginWithBiometry;

  public final AppCompatEditText password;

  public final View passwordBottomLine;

  public final TextInputLayout passwordLayout;

  /**
   * Private, so bind is the only caller, and it reaches this only after all fourteen lookups have
   * returned non-null views.
   */
  private LoginPopupDialogBinding(ConstraintLayout rootView,
      Space bottomPadding, View close, View dash,
      AppCompatImageView debugLogin, AppCompatEditText email,
      View emailBottomLine, AppCompatTextView forgetPassword,
      MaterialButton login, AppCompatEditTextNoAutofill loginCode,
      View loginCodeBottomLine, MaterialButton loginWithBiometry,
      AppCompatEditText password, View passwordBottomLine,
      TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.close = close;
    this.dash = dash;
    this.debugLogin = debugLogin;
    this.email = email;
    this.emailBottomLine = emailBottomLine;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginCode = loginCode;
    this.loginCodeBottomLine = loginCodeBottomLine;
    this.loginWithBiometry = loginWithBiometry;
    this.password = password;
    this.passwordBottomLine = passwordBottomLine;
    this.passwordLayout = passwordLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is left
   * for the caller to attach.
   */
  public static LoginPopupDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginPopupDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build layout params for
    // the root from that container. Attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView has to be a ConstraintLayout that contains
   * all fourteen ids below, or this method throws.
   */
  public static LoginPopupDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block by break is the only way to reach the throw; on success the return inside
    // it ends the method.
    missingId: {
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

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.debug_login;
      AppCompatImageView debugLogin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (debugLogin == null) {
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

      id = R.id.forget_password;
      AppCompatTextView forgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_code;
      // Cast to AppCompatEditTextNoAutofill, so a plain edit text carrying this id fails here with
      // a ClassCastException rather than being reported as missing.
      AppCompatEditTextNoAutofill loginCode = (AppCompatEditTextNoAutofill) ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_code_bottom_line;
      View loginCodeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeBottomLine == null) {
        break missingId;
      }

      id = R.id.login_with_biometry;
      MaterialButton loginWithBiometry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginWithBiometry == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_bottom_line;
      View passwordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordBottomLine == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // is noticed.
      return new LoginPopupDialogBinding((ConstraintLayout) rootView, bottomPadding, close, dash,
          debugLogin, email, emailBottomLine, forgetPassword, login, loginCode, loginCodeBottomLine,
          loginWithBiometry, password, passwordBottomLine, passwordLayout);
    }
    // id still holds the lookup that failed, and getResourceName returns the package:type/entry
    // form, so a missing close view gives Missing required view with ID: followed by the package
    // name and :id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
