/*
 * Wraps the fragment_register_base layout, whose root is a ScrollView, in a holder for ten views:
 * an image, several text views and three AutoCompleteTextView inputs. Both inflate overloads pass
 * the inflated root to bind. bind looks up each id in the order the fields are declared and
 * returns the holder only when all ten are found. On the first missing id it throws a
 * NullPointerException carrying that id's resource name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentRegisterBaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * continueWithoutLogin and backButton are typed as plain View, so a view of any class under
   * their ids is accepted.
   */
  @NonNull
  public final View continueWithoutLogin;

  /**
   * This is found under the id fragment_login_iv_back, which differs from the field name.
   */
  @NonNull
  public final View backButton;

  /**
   * This is found under the id fragment_register_logo.
   */
  @NonNull
  public final ImageView logo;

  /**
   * loginButton, orText, registerButton and termsOfService only need to be a TextView or one of
   * its subclasses.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView registerButton;

  /**
   * registerEmail, registerPassword and username are all AutoCompleteTextView; a view of another
   * class under one of their ids fails at bind's assignment with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView registerEmail;

  @NonNull
  public final AutoCompleteTextView registerPassword;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final AutoCompleteTextView username;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups succeed.
   */
  private FragmentRegisterBaseBinding(@NonNull ScrollView rootView,
      @NonNull View continueWithoutLogin, @NonNull View backButton, @NonNull ImageView logo,
      @NonNull TextView loginButton, @NonNull TextView orText, @NonNull TextView registerButton,
      @NonNull AutoCompleteTextView registerEmail, @NonNull AutoCompleteTextView registerPassword,
      @NonNull TextView termsOfService, @NonNull AutoCompleteTextView username) {
    this.rootView = rootView;
    this.continueWithoutLogin = continueWithoutLogin;
    this.backButton = backButton;
    this.logo = logo;
    this.loginButton = loginButton;
    this.orText = orText;
    this.registerButton = registerButton;
    this.registerEmail = registerEmail;
    this.registerPassword = registerPassword;
    this.termsOfService = termsOfService;
    this.username = username;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. Attaching
    // by hand then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups below decides which id is reported when several are missing. If
      // both continue_without_login and username are absent, the message names
      // continue_without_login.
      id = R.id.continue_without_login;
      View continueWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutLogin == null) {
        break missingId;
      }

      id = R.id.fragment_login_iv_back;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_register_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_email;
      AutoCompleteTextView registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_password;
      AutoCompleteTextView registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.username;
      AutoCompleteTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentRegisterBaseBinding((ScrollView) rootView, continueWithoutLogin,
          backButton, logo, loginButton, orText, registerButton, registerEmail, registerPassword,
          termsOfService, username);
    }
    // id holds whichever lookup broke out of the block, and getResourceName resolves it only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
