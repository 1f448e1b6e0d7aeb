/*
 * Inflates or wraps the activity_webview layout and exposes its RelativeLayout root, progress bar,
 * toolbar and web view container FrameLayout. bind looks up the three children in a fixed order
 * and throws a NullPointerException naming the first absent ID. Otherwise it builds the binding
 * through the private constructor. The root appears a second time as the container field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Inflates and binds the views of the activity_webview layout into the fields of this binding
 * object.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ProgressBar progressBar;

  /**
   * Holds the same object as root, because bind casts rootView itself rather than looking up a
   * child.
   */
  public final RelativeLayout container;

  public final Toolbar toolbar;

  public final FrameLayout webviewContainer;

  private ActivityWebviewBinding(RelativeLayout root, ProgressBar progressBar,
      RelativeLayout container, Toolbar toolbar,
      FrameLayout webviewContainer) {
    this.root = root;
    this.progressBar = progressBar;
    this.container = container;
    this.toolbar = toolbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out on a missing ID. A root that is not
      // a RelativeLayout throws ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, progressBar, container, toolbar,
          webviewContainer);
    }
    // This is reached only by a break, with id still holding the lookup that failed.
    // getResourceName turns the integer into a full name of the form package:id/entry, so a
    // missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
