/*
 * Inflates or wraps the food-plan results layout and exposes its progress bar and its
 * NestedScrollableWebView. Each inflate overload passes the root to bind. It looks up progress and
 * then webview, throws a NullPointerException naming the first one missing, and otherwise casts
 * the root to FrameLayout and returns the binding.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.common.views.NestedScrollableWebView;

public final class FragmentFoodplanResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollableWebView webView;

  private FragmentFoodplanResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollableWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodplanResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodplanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, with parent only feeding layout params; addView
    // below attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_foodplan_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodplanResultsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // If both ids are absent, progress is reported because it is looked up first.
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a FrameLayout.
      return new FragmentFoodplanResultsBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
