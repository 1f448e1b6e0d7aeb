/*
 * Holds typed references to the views of the credit card web app popup layout. inflate creates the
 * tree and hands its root to bind. bind resolves eight required children by id in a fixed order
 * and throws on the first one that is absent. Only after all of them succeed is the root, which
 * must be a ConstraintLayout, wrapped together with them in a new binding whose final fields never
 * change.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.view.TextViewStrikethrough;

import de.aiFitness.R;

public final class ActivityCompleteProfileCreditCardWebappPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  /**
   * Filled from R.id.btn_primary. bind does no R.id.btn_intro lookup for this layout.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Taken by casting the root, because findChildViewById looks only at the root's descendants. It
   * refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextViewStrikethrough priceText;

  @NonNull
  public final WebView webView;

  /**
   * Argument order must match the call in bind. The two View dividers share a type, so swapping
   * them would still compile but bind each one to the other's field.
   */
  private ActivityCompleteProfileCreditCardWebappPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @NonNull MaterialButton primaryButton,
      @NonNull View bottomDivider, @NonNull Space spacer, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull Barrier barrier,
      @NonNull TextViewStrikethrough priceText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.primaryButton = primaryButton;
    this.bottomDivider = bottomDivider;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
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
  public static ActivityCompleteProfileCreditCardWebappPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileCreditCardWebappPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The check below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complete_profile_credit_card_webapp_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileCreditCardWebappPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. Example: when only
    // R.id.barrier is absent, the five lookups before it and the cast succeed, the break leaves id
    // as R.id.barrier, and the message names barrier.
    missingId: {
      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      // findChildViewById is generic, so the assignment picks the type. A view of another type
      // under this id fails with ClassCastException instead of the missing-view error.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the first
      // five lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // Runs only if all eight lookups succeeded.
      return new ActivityCompleteProfileCreditCardWebappPopupBinding((ConstraintLayout) rootView,
          topDivider, primaryButton, bottomDivider, spacer, progressBar, contentLayout, barrier,
          priceText, webView);
    }
    // The message carries the full resource name of the id left in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
