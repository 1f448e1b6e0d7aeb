/*
 * Binds the activity_programs layout to typed fields for a list, a title and a toolbar. inflate
 * creates the layout and hands its root to bind. bind finds each child below the root in order,
 * casts it, and throws with the resource name of the first id that has no match.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.TextViewStrikethrough;

public final class ActivityProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainList;

  /**
   * Typed as TextViewStrikethrough, so the title element in the layout must be that class or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewStrikethrough title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProgramsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mainList,
      @NonNull TextViewStrikethrough title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the new root rather than parent;
    // attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the one that failed for the
    // message after the block.
    missingId: {
      id = R.id.main_list;
      RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewStrikethrough title = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup or null check; a root of another class
      // fails here with ClassCastException.
      return new ActivityProgramsBinding((LinearLayout) rootView, mainList, title, toolbar);
    }
    // For example, if main_list and title are found but toolbar is not, id is R.id.toolbar and the
    // message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
