/*
 * Binds the views of fragment_switch_professionals, rooted in a ConstraintLayout, to six fields:
 * close and dash as plain views, a Space, a RecyclerView, a ProgressBar and a title text. The
 * inflate overloads build the layout and pass its root to bind. bind looks the ids up in order and
 * throws with the resource name of the first missing one. Because the constructor is private and
 * bind returns only after every check passes, no field of a binding is null.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentSwitchProfessionalsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain View without a cast in bind, so any widget class with the close id passes; dash works
   * the same way.
   */
  public final View close;

  public final View dash;

  public final Space paddingBottom;

  public final RecyclerView professionalsList;

  public final ProgressBar progress;

  public final AppCompatTextView title;

  private FragmentSwitchProfessionalsBinding(ConstraintLayout rootView,
      View close, View dash, Space paddingBottom,
      RecyclerView professionalsList, ProgressBar progress,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.paddingBottom = paddingBottom;
    this.professionalsList = professionalsList;
    this.progress = progress;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSwitchProfessionalsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSwitchProfessionalsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned, and a non-null parent still supplies layout
    // parameters; attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_switch_professionals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSwitchProfessionalsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.padding_bottom;
      // A Space is required here: a view with the padding_bottom id of any other class fails this
      // cast.
      Space paddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.professionals_list;
      RecyclerView professionalsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (professionalsList == null) {
        break missingId;
      }

      id = R.id.progress;
      // bind only checks that the progress bar and the list both exist; it does not link them or
      // set their visibility.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a missing id
      // is reported before any root type mismatch.
      return new FragmentSwitchProfessionalsBinding((ConstraintLayout) rootView, close, dash,
          paddingBottom, professionalsList, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the caller sees which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
