/*
 * Wraps the activity_woym2_camera layout, a ConstraintLayout root with a toolbar and a FrameLayout
 * content area. inflate creates the view tree and hands it to bind, which finds content and then
 * toolbar. bind throws a NullPointerException naming the first ID that is missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Inflates and binds the views of the activity_woym2_camera layout into the fields of this
 * binding object.
 */
public final class ActivityWoym2CameraBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Must be a FrameLayout. Any other view type under content fails with ClassCastException in bind
   * rather than with the missing-ID message.
   */
  public final FrameLayout content;

  public final Toolbar toolbar;

  private ActivityWoym2CameraBinding(ConstraintLayout root, FrameLayout content,
      Toolbar toolbar) {
    this.root = root;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityWoym2CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWoym2CameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, and the view is attached below only if
    // asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_woym2_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWoym2CameraBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new ActivityWoym2CameraBinding((ConstraintLayout) rootView, content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
