/*
 * Wraps the fragment_register layout, whose root is a ScrollView, in a holder for fourteen views.
 * These are text inputs, two text views for birthdate and gender, a checkbox, buttons and images.
 * The inflate overloads inflate the layout and call bind. bind looks up each id in the order the
 * fields are declared. It builds the holder only when all fourteen are present, and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * birthdate and gender are AppCompatTextView, not edit texts, unlike email, firstName, lastName
   * and username, which are AppCompatEditText.
   */
  @NonNull
  public final AppCompatTextView birthdate;

  @NonNull
  public final AppCompatTextView bottomTitle1;

  /**
   * bottomTitle2 is an image view, while bottomTitle1 is a text view, so they cannot be handled
   * through one shared type.
   */
  @NonNull
  public final AppCompatImageView bottomTitle2;

  /**
   * close is an AppCompatImageButton here, so a view of another class under the close id fails at
   * bind's assignment.
   */
  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final MaterialButton create;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatTextView gender;

  @NonNull
  public final AppCompatEditText lastName;

  /**
   * password is a TextInputEditText and passwordLayout a TextInputLayout. bind finds each one
   * separately by id under the root, not one through the other.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView tos;

  /**
   * This is found under the id tos_cb.
   */
  @NonNull
  public final AppCompatCheckBox tosCheckBox;

  @NonNull
  public final AppCompatEditText username;

  /**
   * The constructor is private, so every instance comes from bind after all fourteen lookups
   * succeed.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView birthdate, @NonNull AppCompatTextView bottomTitle1,
      @NonNull AppCompatImageView bottomTitle2, @NonNull AppCompatImageButton close,
      @NonNull MaterialButton create, @NonNull AppCompatEditText email,
      @NonNull AppCompatEditText firstName, @NonNull AppCompatTextView gender,
      @NonNull AppCompatEditText lastName, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull AppCompatTextView tos,
      @NonNull AppCompatCheckBox tosCheckBox, @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.birthdate = birthdate;
    this.bottomTitle1 = bottomTitle1;
    this.bottomTitle2 = bottomTitle2;
    this.close = close;
    this.create = create;
    this.email = email;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.tos = tos;
    this.tosCheckBox = tosCheckBox;
    this.username = username;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent. With
    // attachToParent set to true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order and the block is left at the first null. If both birthdate
      // and username are missing, only birthdate is reported.
      id = R.id.birthdate;
      AppCompatTextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.bottom_title1;
      AppCompatTextView bottomTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle1 == null) {
        break missingId;
      }

      id = R.id.bottom_title2;
      AppCompatImageView bottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle2 == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create;
      MaterialButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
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

      id = R.id.gender;
      AppCompatTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // This lookup is independent of password_layout below: the edit text is found by its own id,
      // and a missing one is reported before the layout is checked.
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

      id = R.id.tos;
      AppCompatTextView tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tos_cb;
      AppCompatCheckBox tosCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tosCheckBox == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentRegisterBinding((ScrollView) rootView, birthdate, bottomTitle1,
          bottomTitle2, close, create, email, firstName, gender, lastName, password,
          passwordLayout, tos, tosCheckBox, username);
    }
    // id holds the failed lookup. For example, it is R.id.tos_cb when every view before the
    // checkbox was found, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
