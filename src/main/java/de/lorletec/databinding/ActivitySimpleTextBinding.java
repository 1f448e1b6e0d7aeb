/*
 * Binds a layout with a RelativeLayout root, one TextView and a Toolbar. bind needs only two
 * lookups, text and then toolbar, and throws naming whichever is missing first.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivitySimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout again, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySimpleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_simple_text, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleTextBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast comes before any ID is assigned. A wrong root type throws ClassCastException
      // here and never reaches the message code, which needs id.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // At this point text and toolbar are both non-null, since each null case has already left
      // the block.
      return new ActivitySimpleTextBinding((RelativeLayout) rootView, root, text, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
