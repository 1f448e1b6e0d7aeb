/*
 * Gives typed access to the login form of dialog_fenbevia_settings. Instances come either from
 * inflate, which creates the tree and passes its root on, or directly from bind for a tree
 * inflated elsewhere. bind resolves the children in a fixed order, email first and title last, and
 * reports the first absent one by resource name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

/**
 * Holds the views of dialog_fenbevia_settings. Email and password each come as an edit field plus
 * its TextInputLayout, and all seven children must exist for bind to succeed.
 */
public final class DialogFenbeviaSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgot;

  /**
   * Declared as AppCompatButton, unlike the MaterialButton used for login in the other bindings
   * here, so the view under this ID must be an AppCompatButton or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton login;

  /**
   * Kept separate from passwordLayout; each is its own required ID.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogFenbeviaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextView forgot, @NonNull AppCompatButton login,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgot = forgot;
    this.login = login;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the view to place in a dialog or parent.
    return rootView;
  }

  @NonNull
  public static DialogFenbeviaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes have no parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenbeviaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_fenbevia_settings, parent, false);
    // Attaching by hand means a null parent with attachToParent true throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenbeviaSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id set to that lookup's ID, skipping the
    // constructor call.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Last lookup; if title and an earlier child are both missing, the earlier child is the one
      // reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root class throws ClassCastException
      // despite all children being found.
      return new DialogFenbeviaSettingsBinding((LinearLayout) rootView, email, emailLayout, forgot,
          login, password, passwordLayout, title);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
