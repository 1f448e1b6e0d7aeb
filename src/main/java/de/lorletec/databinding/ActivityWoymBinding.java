/*
 * Binds the activity_woym layout, a CoordinatorLayout root holding a bottom FrameLayout, an
 * emotions image button, a list RecyclerView and a post MaterialButton. bind looks up those four
 * children in a fixed order and throws a NullPointerException naming the first one missing. When
 * all are present, it passes them to the private constructor. The root is also exposed as
 * container.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Inflates and binds the views of the activity_woym layout into the fields of this binding
 * object.
 */
public final class ActivityWoymBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Here bottom_frame must be a FrameLayout. A view of another class under that ID throws
   * ClassCastException in bind.
   */
  public final FrameLayout bottomFrame;

  public final AppCompatImageButton emotions;

  public final RecyclerView list;

  public final MaterialButton post;

  /**
   * Holds the same object as root, because bind assigns the cast rootView rather than a looked-up
   * child.
   */
  public final CoordinatorLayout container;

  private ActivityWoymBinding(CoordinatorLayout root, FrameLayout bottomFrame,
      AppCompatImageButton emotions, RecyclerView list,
      MaterialButton post, CoordinatorLayout container) {
    this.root = root;
    this.bottomFrame = bottomFrame;
    this.emotions = emotions;
    this.list = list;
    this.post = post;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ActivityWoymBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false means the parent is never used and no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityWoymBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_woym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWoymBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.emotions;
      AppCompatImageButton emotions = ViewBindings.findChildViewById(rootView, id);
      if (emotions == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.post;
      MaterialButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // There is no lookup here, so it cannot trigger the missing-ID path. A root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new ActivityWoymBinding((CoordinatorLayout) rootView, bottomFrame, emotions, list, post,
          container);
    }
    // id still holds the lookup that failed. For example, a layout without emotions gives a
    // message ending in id/emotions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
