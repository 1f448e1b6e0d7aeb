/*
 * Inflates or wraps the link-accounts layout and exposes its continue button, password field and
 * text view as typed final fields. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Since the constructor is private and only bind calls it, every returned binding holds all three
 * views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentDialogLinkAccountsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  @NonNull
  public final TextView linkText;

  private FragmentDialogLinkAccountsBinding(@NonNull ScrollView rootView,
      @NonNull Button continueButton, @NonNull AutoCompleteTextView passwordInput,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.passwordInput = passwordInput;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_link_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // A break skips the return and lands on the error path with id still set to the failed lookup;
    // if link_continue and link_password are both absent, only link_continue is named.
    missingId: {
      id = R.id.link_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.link_password;
      AutoCompleteTextView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView, and it is only
      // reached after all three children were found.
      return new FragmentDialogLinkAccountsBinding((ScrollView) rootView, continueButton,
          passwordInput, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
