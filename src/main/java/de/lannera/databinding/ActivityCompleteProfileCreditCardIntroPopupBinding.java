/*
 * Binds the views of the credit card intro popup layout to typed final fields, so callers can
 * reach each view without doing their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. A binding object exists only when every lookup succeeded and the root
 * is a ConstraintLayout. All fields are then set once in the private constructor and never change.
 */
package de.lannera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.view.TextViewStrikethrough;

import de.aiFitness.R;

public final class ActivityCompleteProfileCreditCardIntroPopupBinding implements ViewBinding {
  /**
   * Root of the tree that bind received, and the view getRoot returns. bind fills it by casting
   * that view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.btn_intro. Despite the names, the view with R.id.btn_primary goes to
   * secondaryButton.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. findChildViewById searches only the root's descendants, so bind takes
   * this field by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from R.id.tv_description, not from a title id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextViewStrikethrough priceText;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has returned a view, so every field is non-null.
   */
  private ActivityCompleteProfileCreditCardIntroPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull View topDivider,
      @NonNull MaterialButton secondaryButton, @NonNull View bottomDivider, @NonNull Space spacer,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull Barrier barrier,
      @NonNull TextViewStrikethrough priceText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.topDivider = topDivider;
    this.secondaryButton = secondaryButton;
    this.bottomDivider = bottomDivider;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.barrier = barrier;
    this.priceText = priceText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileCreditCardIntroPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own XML layout attributes have no parent to build params
    // from. The caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileCreditCardIntroPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater create layout params that suit that
    // parent, while the attach step is left to the check below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_complete_profile_credit_card_intro_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes bind throw, and therefore this call throws too.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileCreditCardIntroPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so after a break, id still names the view that was not
    // found. Example: if btn_intro and divider_top are found but btn_primary is absent, the break
    // leaves id equal to R.id.btn_primary and the error names that id. Reordering the lookups
    // changes which missing id gets reported.
    missingId: {
      id = R.id.btn_intro;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any other type, but only after the six lookups
      // above have found their views.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewStrikethrough priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Returning here skips the error path after the
      // block.
      return new ActivityCompleteProfileCreditCardIntroPopupBinding((ConstraintLayout) rootView,
          primaryButton, topDivider, secondaryButton, bottomDivider, spacer, progressBar,
          contentLayout, titleText, barrier, priceText, webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
