/*
 * Holds typed references to the views of the fragment_register_select layout, whose root is a
 * ConstraintLayout: text inputs, buttons, guidelines and several untyped views. Both inflate
 * overloads inflate that layout and then call bind. bind finds each required child by id in a
 * fixed order and jumps out at the first one absent, reporting its resource name. Otherwise it
 * hands all of them to the private constructor. The root view is stored twice, privately for
 * getRoot and publicly as rootContainer, and no field is reassigned after construction.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import de.aiFitness.R;

/**
 * Instances exist only through bind, because the constructor is private. Binding the same tree
 * twice yields two instances that share the same view objects.
 */
public final class FragmentRegisterSelectBinding implements ViewBinding {
  /**
   * The same object as rootContainer. It is kept private so that getRoot satisfies ViewBinding
   * with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to the id back. The field name differs from the id, which matters when reading the
   * failure message from bind.
   */
  @NonNull
  public final MaterialButton backButton;

  /**
   * Bound to the id bg, so a missing background is reported under bg, not under background.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final MaterialButton createAccount;

  /**
   * Typed as plain View, like dayPass, gradient, logoBottomPadding, titleBottom1, usernameHint and
   * welcomePadding. For these, bind only checks that some view with the id exists and accepts any
   * class for it.
   */
  @NonNull
  public final View createAccountBottomPadding;

  @NonNull
  public final View dayPass;

  @NonNull
  public final AppCompatImageView debugLogin;

  /**
   * Typed as the framework EditText, while password and username use AppCompatEditText. Either way
   * the widget must be an EditText subclass, or the assignment in bind fails.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatTextView forgetPassword;

  @NonNull
  public final View gradient;

  @NonNull
  public final MaterialButton guestPass;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final MaterialButton initialRegistration;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final MaterialButton loginWithBiometry;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View logoBottomPadding;

  @NonNull
  public final MaterialButton onlineMembership;

  @NonNull
  public final AppCompatEditText password;

  /**
   * Looked up separately from password, so the layout must contain both ids for bind to succeed.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView progress;

  /**
   * Never looked up by id. bind sets it to rootView itself, so it is always identical to getRoot
   * and can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView termsOfService;

  /**
   * Bound to the id terms_of_service_cb, which is distinct from the terms_of_service text view
   * above.
   */
  @NonNull
  public final CheckBox termsOfServiceCheckBox;

  @NonNull
  public final View titleBottom1;

  @NonNull
  public final TextView titleBottom2;

  @NonNull
  public final AppCompatTextView titleTop1;

  @NonNull
  public final AppCompatTextView titleTop2;

  @NonNull
  public final AppCompatTextView titleTop3;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final View usernameHint;

  @NonNull
  public final View welcomePadding;

  /**
   * Only stores references. bind, its only caller, has already found every argument non-null and
   * passes the same root object as both root and rootContainer.
   */
  private FragmentRegisterSelectBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton backButton, @NonNull AppCompatImageView background,
      @NonNull MaterialButton createAccount, @NonNull View createAccountBottomPadding,
      @NonNull View dayPass, @NonNull AppCompatImageView debugLogin, @NonNull EditText email,
      @NonNull AppCompatTextView forgetPassword, @NonNull View gradient,
      @NonNull MaterialButton guestPass, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull MaterialButton initialRegistration,
      @NonNull MaterialButton login, @NonNull MaterialButton loginWithBiometry,
      @NonNull AppCompatImageView logo, @NonNull View logoBottomPadding,
      @NonNull MaterialButton onlineMembership, @NonNull AppCompatEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull ImageView progress,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView termsOfService,
      @NonNull CheckBox termsOfServiceCheckBox, @NonNull View titleBottom1,
      @NonNull TextView titleBottom2, @NonNull AppCompatTextView titleTop1,
      @NonNull AppCompatTextView titleTop2, @NonNull AppCompatTextView titleTop3,
      @NonNull AppCompatEditText username, @NonNull View usernameHint,
      @NonNull View welcomePadding) {
    this.root = root;
    this.backButton = backButton;
    this.background = background;
    this.createAccount = createAccount;
    this.createAccountBottomPadding = createAccountBottomPadding;
    this.dayPass = dayPass;
    this.debugLogin = debugLogin;
    this.email = email;
    this.forgetPassword = forgetPassword;
    this.gradient = gradient;
    this.guestPass = guestPass;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.initialRegistration = initialRegistration;
    this.login = login;
    this.loginWithBiometry = loginWithBiometry;
    this.logo = logo;
    this.logoBottomPadding = logoBottomPadding;
    this.onlineMembership = onlineMembership;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.progress = progress;
    this.rootContainer = rootContainer;
    this.termsOfService = termsOfService;
    this.termsOfServiceCheckBox = termsOfServiceCheckBox;
    this.titleBottom1 = titleBottom1;
    this.titleBottom2 = titleBottom2;
    this.titleTop1 = titleTop1;
    this.titleTop2 = titleTop2;
    this.titleTop3 = titleTop3;
    this.username = username;
    this.usernameHint = usernameHint;
    this.welcomePadding = welcomePadding;
  }

  /**
   * Returns the exact view passed to bind, already cast to ConstraintLayout there, so detaching it
   * detaches every bound child as well.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and is attached
   * nowhere. The caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static FragmentRegisterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that root is the inflated layout itself. Asking the inflater to
    // attach would make it return the parent instead. Parent is still used here to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_register_select, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. A break leaves id holding the lookup that just
    // failed, for the message after the block. Success returns from inside the block.
    missingId: {
      // Lookups run top to bottom in this order, so when several views are missing only the first
      // is named. For example, with both password and username absent, the exception names
      // password.
      id = R.id.back;
      // The generic result is cast to the local's declared type on assignment. A view found under
      // this id but of another class fails with ClassCastException instead of the missing-view
      // message.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.create_account;
      MaterialButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.create_account_bottom_padding;
      View createAccountBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBottomPadding == null) {
        break missingId;
      }

      id = R.id.day_pass;
      View dayPass = ViewBindings.findChildViewById(rootView, id);
      if (dayPass == null) {
        break missingId;
      }

      id = R.id.debug_login;
      AppCompatImageView debugLogin = ViewBindings.findChildViewById(rootView, id);
      if (debugLogin == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forget_password;
      AppCompatTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guest_pass;
      MaterialButton guestPass = ViewBindings.findChildViewById(rootView, id);
      if (guestPass == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.initial_registration;
      MaterialButton initialRegistration = ViewBindings.findChildViewById(rootView, id);
      if (initialRegistration == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_with_biometry;
      MaterialButton loginWithBiometry = ViewBindings.findChildViewById(rootView, id);
      if (loginWithBiometry == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_bottom_padding;
      View logoBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (logoBottomPadding == null) {
        break missingId;
      }

      id = R.id.online_membership;
      MaterialButton onlineMembership = ViewBindings.findChildViewById(rootView, id);
      if (onlineMembership == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from rootView directly rather than looked up. Because this cast sits between the
      // child lookups, a root that is not a ConstraintLayout fails with ClassCastException only
      // after every view up to progress was found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.terms_of_service_cb;
      CheckBox termsOfServiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceCheckBox == null) {
        break missingId;
      }

      id = R.id.title_bottom1;
      View titleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom1 == null) {
        break missingId;
      }

      id = R.id.title_bottom2;
      TextView titleBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom2 == null) {
        break missingId;
      }

      id = R.id.title_top1;
      AppCompatTextView titleTop1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTop1 == null) {
        break missingId;
      }

      id = R.id.title_top2;
      AppCompatTextView titleTop2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTop2 == null) {
        break missingId;
      }

      id = R.id.title_top3;
      AppCompatTextView titleTop3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTop3 == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_hint;
      View usernameHint = ViewBindings.findChildViewById(rootView, id);
      if (usernameHint == null) {
        break missingId;
      }

      id = R.id.welcome_padding;
      View welcomePadding = ViewBindings.findChildViewById(rootView, id);
      if (welcomePadding == null) {
        break missingId;
      }

      // This cast repeats the one made for rootContainer and cannot fail here, since that earlier
      // cast already succeeded.
      return new FragmentRegisterSelectBinding((ConstraintLayout) rootView, backButton, background,
          createAccount, createAccountBottomPadding, dayPass, debugLogin, email, forgetPassword,
          gradient, guestPass, guideLeft, guideRight, guideTop, initialRegistration, login,
          loginWithBiometry, logo, logoBottomPadding, onlineMembership, password, passwordLayout,
          progress, rootContainer, termsOfService, termsOfServiceCheckBox, titleBottom1,
          titleBottom2, titleTop1, titleTop2, titleTop3, username, usernameHint, welcomePadding);
    }
    // Converts the failed numeric id into its full resource name in package:type/entry form. For
    // example, a missing background yields a name ending in id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it propagates out of both inflate overloads, and no partly filled
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
