/*
 * Binds current_day_routines_dialog, a ConstraintLayout with close and dash views, a RecyclerView
 * and a StoriesProgressView. inflate builds the tree and calls bind. bind resolves the four ids in
 * order, then either returns a binding whose fields are all non-null or throws naming the first
 * missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.StoriesProgressView;

public final class CurrentDayRoutinesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StoriesProgressView progress;

  private CurrentDayRoutinesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull View dash, @NonNull RecyclerView list, @NonNull StoriesProgressView progress) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentDayRoutinesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentDayRoutinesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root; parent only supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.current_day_routines_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentDayRoutinesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a StoriesProgressView; a view of another class fails this
      // assignment with ClassCastException rather than the missing-view message.
      StoriesProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new CurrentDayRoutinesDialogBinding((ConstraintLayout) rootView, close, dash, list,
          progress);
    }
    // Example: with list and progress both absent, lookups stop at list, so its resource name is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
