/*
 * Gives typed access to the fragment_change_community_timeline layout: a ConstraintLayout root
 * with four required children. inflate passes the inflated root to bind. bind fills the fields
 * only when close, dash, list and title are all found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentChangeCommunityTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentChangeCommunityTimelineBinding(@NonNull ConstraintLayout root,
      @NonNull View close, @NonNull View dash, @NonNull RecyclerView list,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.close = close;
    this.dash = dash;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChangeCommunityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCommunityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent by
    // hand, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_change_community_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCommunityTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null records its ID and jumps to the throw, skipping the
    // lookups after it.
    missingId: {
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      View dash = ViewBindings.findChildViewById(rootView, R.id.dash);
      if (dash == null) {
        id = R.id.dash;
        break missingId;
      }
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // This line is reached only with all four children found. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentChangeCommunityTimelineBinding((ConstraintLayout) rootView, close, dash,
          list, title);
    }
    // Turns the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
