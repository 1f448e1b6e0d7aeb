/*
 * Binds the fragment_gyms_locations_list layout, whose root is a FrameLayout. It exposes the
 * RecyclerView with id rv_main as mainList and the SwipeRefreshLayout with id srl_main as
 * refreshLayout. Both inflate overloads inflate the layout and delegate to bind, which throws a
 * NullPointerException naming the first of these two ids it cannot find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentGymsLocationsListBinding implements ViewBinding {
  /**
   * The view at the root of the hierarchy.
   */
  private final FrameLayout rootLayout;

  public final RecyclerView mainList;

  public final SwipeRefreshLayout refreshLayout;

  private FragmentGymsLocationsListBinding(FrameLayout rootLayout,
      RecyclerView mainList, SwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.mainList = mainList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FragmentGymsLocationsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGymsLocationsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the FrameLayout root
    // is what gets returned; in that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_gyms_locations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGymsLocationsListBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Field names differ from the ids: rv_main fills mainList and srl_main fills refreshLayout.
      // rv_main is checked first, so if both are missing the message names rv_main.
      id = R.id.rv_main;
      RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentGymsLocationsListBinding((FrameLayout) rootView, mainList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
