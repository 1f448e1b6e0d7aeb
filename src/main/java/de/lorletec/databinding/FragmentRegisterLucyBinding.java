/*
 * Holds typed references to the views of the fragment_register_lucy layout, whose root is a
 * CoordinatorLayout, so callers read fields instead of repeating id lookups. Both inflate
 * overloads inflate the layout and then call bind. bind looks up each required child by id, stops
 * at the first one that is absent, and otherwise passes all of them to the private constructor.
 * The fields point into the tree handed to bind and are never reassigned.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Instances come only from bind, because the constructor is private. Each bind call creates a new
 * instance, even for a tree that was already bound.
 */
public final class FragmentRegisterLucyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It holds the
   * view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Bound to the id back, so the name in a failure message from bind differs from this field name.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatEditText birthdate;

  @NonNull
  public final AppCompatEditText contractNumber;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatImageView fragmentRegisterLogo;

  /**
   * The five Guideline fields are looked up like any other view, so a layout lacking any one of
   * them also makes bind throw.
   */
  @NonNull
  public final Guideline guideBottom1;

  @NonNull
  public final Guideline guideBottom2;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatCheckBox privacy;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final AppCompatEditText studio;

  /**
   * Declared as the framework TextView rather than an AppCompat type, so any TextView subclass
   * with id terms_of_service satisfies the assignment in bind.
   */
  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleBottom1;

  @NonNull
  public final AppCompatTextView titleBottom2;

  /**
   * Performs no checks, because bind, its only caller, has already found every argument non-null.
   */
  private FragmentRegisterLucyBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatEditText birthdate,
      @NonNull AppCompatEditText contractNumber, @NonNull AppCompatEditText email,
      @NonNull AppCompatImageView fragmentRegisterLogo, @NonNull Guideline guideBottom1,
      @NonNull Guideline guideBottom2, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull Guideline guideTop, @NonNull AppCompatImageView image,
      @NonNull MaterialButton login, @NonNull AppCompatCheckBox privacy,
      @NonNull MaterialButton register, @NonNull AppCompatEditText studio,
      @NonNull TextView termsOfService, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleBottom1, @NonNull AppCompatTextView titleBottom2) {
    this.root = root;
    this.backButton = backButton;
    this.birthdate = birthdate;
    this.contractNumber = contractNumber;
    this.email = email;
    this.fragmentRegisterLogo = fragmentRegisterLogo;
    this.guideBottom1 = guideBottom1;
    this.guideBottom2 = guideBottom2;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.image = image;
    this.login = login;
    this.privacy = privacy;
    this.register = register;
    this.studio = studio;
    this.termsOfService = termsOfService;
    this.title = title;
    this.titleBottom1 = titleBottom1;
    this.titleBottom2 = titleBottom2;
  }

  /**
   * Returns the same view that bind received, not a copy, already cast to CoordinatorLayout there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterLucyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterLucyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says. The inflater still uses parent to build the
    // root's layout parameters. Attaching is done separately below so that root stays the inflated
    // layout itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_register_lucy, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // caller passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterLucyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit. Every missing view breaks out to the code
    // after the block, where id still holds the lookup that failed. Success returns from inside
    // the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if both email and title are missing, the message names email.
      id = R.id.back;
      // The found view is cast to the declared local type on assignment. A view with this id but
      // an unrelated class therefore fails with ClassCastException rather than the missing-view
      // error.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthdate;
      AppCompatEditText birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.contract_number;
      AppCompatEditText contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fragment_register_logo;
      AppCompatImageView fragmentRegisterLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterLogo == null) {
        break missingId;
      }

      id = R.id.guide_bottom1;
      Guideline guideBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom1 == null) {
        break missingId;
      }

      id = R.id.guide_bottom2;
      Guideline guideBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom2 == null) {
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

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatCheckBox privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.studio;
      AppCompatEditText studio = ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom1;
      AppCompatTextView titleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom1 == null) {
        break missingId;
      }

      id = R.id.title_bottom2;
      AppCompatTextView titleBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom2 == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a CoordinatorLayout,
      // even after every child was found.
      return new FragmentRegisterLucyBinding((CoordinatorLayout) rootView, backButton, birthdate,
          contractNumber, email, fragmentRegisterLogo, guideBottom1, guideBottom2, guideLeft,
          guideRight, guideTop, image, login, privacy, register, studio, termsOfService, title,
          titleBottom1, titleBottom2);
    }
    // Turns the numeric id of the failed lookup into its resource name in package:type/entry form,
    // ending in id/back for the back button, so the message names the layout id rather than the
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so it also escapes both inflate overloads, and no partly built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
