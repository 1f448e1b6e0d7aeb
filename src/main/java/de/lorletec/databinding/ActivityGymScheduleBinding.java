/*
 * Binds a LinearLayout-rooted layout holding a toolbar, a swipe-to-refresh container and a
 * RecyclerView, exposing each as a final field once bind has found it by id. The root is exposed
 * twice, through getRoot and through the public root field, and both refer to the same instance.
 * inflate inflates detached and adds the root to a parent only when asked.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityGymScheduleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView commentsList;

  /**
   * Not looked up by id: bind fills it with the cast root, so it is the same object that getRoot
   * returns.
   */
  public final LinearLayout root;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  private ActivityGymScheduleBinding(LinearLayout rootView, RecyclerView commentsList,
      LinearLayout root, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGymScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGymScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when a parent is given, so root is the layout's top LinearLayout,
    // which bind then casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gym_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGymScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      // A lookup that finds no view leaves this block with its id set for the error below.
      id = R.id.comments_list;
      RecyclerView commentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      // Cast without a check; a root of another type throws ClassCastException after the list
      // lookup has passed, not the missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      // The id here is srl rather than a name matching the field, so a missing refresh view
      // produces an error message naming srl.
      id = R.id.srl;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGymScheduleBinding((LinearLayout) rootView, commentsList, root,
          swipeRefresh, toolbar);
    }
    // id holds the last lookup tried, e.g. R.id.toolbar when the list and the refresh view were
    // both found, and getResourceName expands it into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
