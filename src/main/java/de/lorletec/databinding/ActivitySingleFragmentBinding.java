/*
 * Binds a layout with a LinearLayout root holding a FrameLayout content area, a ProgressBar and a
 * Toolbar, whose IDs share the layout's name as a prefix. bind resolves the three IDs in order and
 * builds the binding only if all are present. The root has no field of its own and is reachable
 * only through getRoot.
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

public final class ActivitySingleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a FrameLayout, so the view with this ID must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout activitySingleFragmentContent;

  @NonNull
  public final ProgressBar activitySingleFragmentProgressBar;

  @NonNull
  public final Toolbar activitySingleFragmentToolbar;

  private ActivitySingleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activitySingleFragmentContent,
      @NonNull ProgressBar activitySingleFragmentProgressBar,
      @NonNull Toolbar activitySingleFragmentToolbar) {
    this.rootView = rootView;
    this.activitySingleFragmentContent = activitySingleFragmentContent;
    this.activitySingleFragmentProgressBar = activitySingleFragmentProgressBar;
    this.activitySingleFragmentToolbar = activitySingleFragmentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_single_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the first missing of the three
    // IDs. For example, if the content and progress bar IDs resolve but the toolbar ID does not,
    // the message names the toolbar ID.
    missingId: {
      id = R.id.activity_single_fragment_content;
      FrameLayout activitySingleFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (activitySingleFragmentContent == null) {
        break missingId;
      }

      id = R.id.activity_single_fragment_progress_bar;
      ProgressBar activitySingleFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySingleFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_single_fragment_toolbar;
      Toolbar activitySingleFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySingleFragmentToolbar == null) {
        break missingId;
      }

      // Casting the root happens only after all three lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new ActivitySingleFragmentBinding((LinearLayout) rootView,
          activitySingleFragmentContent, activitySingleFragmentProgressBar,
          activitySingleFragmentToolbar);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
