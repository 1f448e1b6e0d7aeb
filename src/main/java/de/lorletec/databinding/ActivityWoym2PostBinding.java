/*
 * Binds the activity_woym2_post layout, a ConstraintLayout root with a bottom frame, a list
 * RecyclerView and a post MaterialButton. bind looks the three up in that order. It either returns
 * a binding with all three set or throws a NullPointerException naming the first absent ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Inflates and binds the views of the activity_woym2_post layout into the fields of this binding
 * object.
 */
public final class ActivityWoym2PostBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class under bottom_frame satisfies bind. Only its presence is
   * checked.
   */
  public final View bottomFrame;

  public final RecyclerView list;

  public final MaterialButton post;

  private ActivityWoym2PostBinding(ConstraintLayout root, View bottomFrame,
      RecyclerView list, MaterialButton post) {
    this.root = root;
    this.bottomFrame = bottomFrame;
    this.list = list;
    this.post = post;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityWoym2PostBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false means no container is involved and no layout params are
    // taken from one.
    return inflate(inflater, null, false);
  }

  public static ActivityWoym2PostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_woym2_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWoym2PostBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the checks decides the message. If both bottom_frame and post are missing,
      // the message names bottom_frame.
      id = R.id.bottom_frame;
      View bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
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

      return new ActivityWoym2PostBinding((ConstraintLayout) rootView, bottomFrame, list, post);
    }
    // Reached only through a break. getResourceName turns the stored integer into a readable
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
