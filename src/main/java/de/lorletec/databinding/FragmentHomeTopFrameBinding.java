/*
 * Binds the fragment_home_top_frame layout, whose root must be a ConstraintLayout. inflate builds
 * the tree and calls bind, which looks up five child views in order and throws a
 * NullPointerException naming the first one it cannot find. The layout uses several of the same ID
 * names as FragmentHomeFfBinding, but these references point into a separate tree.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentHomeTopFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView poi;

  @NonNull
  public final AppCompatImageView poiChange;

  @NonNull
  public final AppCompatTextView poiCheckinsValues;

  @NonNull
  public final AppCompatTextView poiDiv;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private, and called from bind only after every view has been found, so none of these
   * references is null.
   */
  private FragmentHomeTopFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView poi, @NonNull AppCompatImageView poiChange,
      @NonNull AppCompatTextView poiCheckinsValues, @NonNull AppCompatTextView poiDiv,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.poi = poi;
    this.poiChange = poiChange;
    this.poiCheckinsValues = poiCheckinsValues;
    this.poiDiv = poiDiv;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from inflation, so the caller's
    // container has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation, so bind receives the ConstraintLayout root. Passing true
    // without a parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home_top_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order poi, poi_change, poi_checkins_values, poi_div, username, and each
   * must be found below the root, not on the root itself. A matching view of the wrong type throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeTopFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poi;
      AppCompatTextView poi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poi_change;
      AppCompatImageView poiChange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiChange == null) {
        break missingId;
      }

      id = R.id.poi_checkins_values;
      AppCompatTextView poiCheckinsValues =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiCheckinsValues == null) {
        break missingId;
      }

      id = R.id.poi_div;
      AppCompatTextView poiDiv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiDiv == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast here and nowhere else, so a root that is not a ConstraintLayout fails
      // only after all five lookups have succeeded.
      return new FragmentHomeTopFrameBinding((ConstraintLayout) rootView, poi, poiChange,
          poiCheckinsValues, poiDiv, username);
    }
    // Example: if poi and poi_change exist but poi_checkins_values is missing, id holds
    // R.id.poi_checkins_values, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
