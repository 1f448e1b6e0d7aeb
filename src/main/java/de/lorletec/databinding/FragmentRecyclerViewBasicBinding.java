/*
 * Wraps the fragment_recycler_view_basic layout, whose root is a FrameLayout, in a holder for a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads pass the inflated root to bind.
 * bind finds main_list and then srl, and throws naming the first missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentRecyclerViewBasicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is found under the id main_list.
   */
  @NonNull
  public final RecyclerView mainList;

  /**
   * This is found under the id srl.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentRecyclerViewBasicBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mainList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. attachToParent set
    // to true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_view_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBasicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_list;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentRecyclerViewBasicBinding((FrameLayout) rootView, mainList, swipeRefresh);
    }
    // id still holds the failed lookup. For example, it is R.id.srl when main_list exists but srl
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
