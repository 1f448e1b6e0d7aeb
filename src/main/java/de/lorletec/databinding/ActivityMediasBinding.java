/*
 * Inflates the media list layout and binds its main recycler view and toolbar. The
 * CoordinatorLayout root is exposed through getRoot, and a missing view ends in a
 * NullPointerException naming the ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityMediasBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final RecyclerView mainList;

  @NonNull public final Toolbar toolbar;

  private ActivityMediasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mainList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medias, parent, false);
    // The parent must be non-null when attachToParent is true, because the root is attached here
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main_list is checked before toolbar, so when both are missing only main_list appears in
      // the error.
      id = R.id.main_list;
      RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top view is not a CoordinatorLayout
      // throws ClassCastException here, after both lookups have passed.
      return new ActivityMediasBinding((CoordinatorLayout) rootView, mainList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
