/*
 * Wraps a layout made of a single Space widget, so getRoot and the space field return the same
 * object. Inflation always goes through bind, which throws a NullPointerException naming rootView
 * for a null argument and otherwise just casts.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.aiFitness.R;

public final class ViewItemStreamMainSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space space;

  private ViewItemStreamMainSpaceBinding(@NonNull Space rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the addView below attaches the
    // view when asked.
    View root = inflater.inflate(R.layout.view_item_stream_main_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Space throws ClassCastException.
    Space space = (Space) rootView;

    return new ViewItemStreamMainSpaceBinding((Space) rootView, space);
  }
}
