/*
 * Inflates or wraps the activity_multimember layout and exposes its add-member button, member
 * list, root container and toolbar as typed, non-null public fields. Callers either use inflate,
 * which builds the view tree from the layout resource and then calls bind, or call bind directly
 * on a tree they already have. bind checks every required child before constructing anything, so
 * an instance always holds all four views.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivityMultimemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMember;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMultimemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMember, @NonNull RecyclerView members,
      @NonNull ConstraintLayout container, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.members = members;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a ConstraintLayout, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the root's layout parameters.
   * The root is added with addView afterwards when attachToParent is true, and that fails if
   * parent is null.
   */
  @NonNull
  public static ActivityMultimemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multimember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id in a fixed order and leaves the labeled block at the first one not
   * found. For example, if members is absent, id holds R.id.members at the break, the toolbar
   * lookup never runs, and the exception names members.
   */
  @NonNull
  public static ActivityMultimemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_member;
      MaterialButton addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.members;
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // container is the root itself, cast rather than searched, so it is the same object getRoot
      // returns. A root of any other type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMultimemberBinding((ConstraintLayout) rootView, addMember, members,
          container, toolbar);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
