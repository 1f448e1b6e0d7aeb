/*
 * Binds the fragment_gyms_locations_maps layout: a FrameLayout root holding a TouchableFrameLayout
 * with id map. Both inflate overloads delegate to bind, which throws a NullPointerException naming
 * the map id if that view is absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.TouchableFrameLayout;

public final class FragmentGymsLocationsMapsBinding implements ViewBinding {
  /**
   * The view at the root of the hierarchy.
   */
  private final FrameLayout rootLayout;

  public final TouchableFrameLayout map;

  private FragmentGymsLocationsMapsBinding(FrameLayout rootLayout,
      TouchableFrameLayout map) {
    this.rootLayout = rootLayout;
    this.map = map;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FragmentGymsLocationsMapsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGymsLocationsMapsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_gyms_locations_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, no labeled block is needed: the throw sits inside the null check,
   * and the root is cast to FrameLayout only after map has been found.
   */
  public static FragmentGymsLocationsMapsBinding bind(View rootView) {
    int id = R.id.map;
    TouchableFrameLayout map = (TouchableFrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (map == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentGymsLocationsMapsBinding((FrameLayout) rootView, map);
  }
}
