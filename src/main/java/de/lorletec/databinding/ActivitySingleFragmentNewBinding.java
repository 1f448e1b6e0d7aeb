/*
 * Binds a layout with a LinearLayout root, a FrameLayout container, a ProgressBar and a Toolbar.
 * inflate creates the tree and bind resolves three child IDs. The content field is not a child but
 * the root itself, so content and getRoot() return the same view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivitySingleFragmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activitySingleFragmentContent;

  /**
   * The root itself, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This parameter order, with progressBar before content, differs from the field order, and
   * bind's call matches it. Because the two types differ, passing them in the wrong order would
   * not compile.
   */
  private ActivitySingleFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activitySingleFragmentContent, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activitySingleFragmentContent = activitySingleFragmentContent;
    this.content = content;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached in the next step if requested.
    View root = inflater.inflate(R.layout.activity_single_fragment_new, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the missing view for the
    // message below.
    missingId: {
      id = R.id.activity_single_fragment_content;
      FrameLayout activitySingleFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (activitySingleFragmentContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, after the first two lookups have passed but before the toolbar is searched.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySingleFragmentNewBinding((LinearLayout) rootView,
          activitySingleFragmentContent, progressBar, content, toolbar);
    }
    // Turns the leftover ID into a resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
