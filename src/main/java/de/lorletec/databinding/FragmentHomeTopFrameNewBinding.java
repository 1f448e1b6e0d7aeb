/*
 * Finds the views of the fragment_home_top_frame_new layout once and keeps them in final fields,
 * so callers use typed references instead of repeated lookups. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id in a
 * fixed order. It returns a filled instance when all nine are found, and otherwise throws with the
 * name of the first id it could not find. The root must be a ConstraintLayout, because bind casts
 * it to that type and getRoot returns it as one.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentHomeTopFrameNewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View checkinsFrame;

  @NonNull
  public final AppCompatTextView poi;

  @NonNull
  public final AppCompatImageView poiChange;

  /**
   * This field and the next two are ConstraintLayout Barrier helpers. They take part in placing
   * other views and show no content of their own.
   */
  @NonNull
  public final Barrier poiChangeBarrierBottom;

  @NonNull
  public final Barrier poiChangeBarrierEnd;

  @NonNull
  public final Barrier poiChangeBarrierTop;

  @NonNull
  public final AppCompatTextView poiCheckinsValues;

  @NonNull
  public final View poiFrame;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentHomeTopFrameNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkinsFrame, @NonNull AppCompatTextView poi,
      @NonNull AppCompatImageView poiChange, @NonNull Barrier poiChangeBarrierBottom,
      @NonNull Barrier poiChangeBarrierEnd, @NonNull Barrier poiChangeBarrierTop,
      @NonNull AppCompatTextView poiCheckinsValues, @NonNull View poiFrame,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.checkinsFrame = checkinsFrame;
    this.poi = poi;
    this.poiChange = poiChange;
    this.poiChangeBarrierBottom = poiChangeBarrierBottom;
    this.poiChangeBarrierEnd = poiChangeBarrierEnd;
    this.poiChangeBarrierTop = poiChangeBarrierTop;
    this.poiCheckinsValues = poiCheckinsValues;
    this.poiFrame = poiFrame;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container from which to build layout parameters
   * for the root.
   */
  @NonNull
  public static FragmentHomeTopFrameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopFrameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout parameters. The root is added by hand below
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_home_top_frame_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopFrameNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id holding the first view that was missing. Lookups stop at that first miss, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.checkins_frame;
      View checkinsFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkinsFrame == null) {
        break missingId;
      }

      id = R.id.poi;
      AppCompatTextView poi = ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poi_change;
      AppCompatImageView poiChange = ViewBindings.findChildViewById(rootView, id);
      if (poiChange == null) {
        break missingId;
      }

      id = R.id.poi_change_barrier_bottom;
      Barrier poiChangeBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (poiChangeBarrierBottom == null) {
        break missingId;
      }

      id = R.id.poi_change_barrier_end;
      Barrier poiChangeBarrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (poiChangeBarrierEnd == null) {
        break missingId;
      }

      id = R.id.poi_change_barrier_top;
      Barrier poiChangeBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (poiChangeBarrierTop == null) {
        break missingId;
      }

      id = R.id.poi_checkins_values;
      AppCompatTextView poiCheckinsValues = ViewBindings.findChildViewById(rootView, id);
      if (poiCheckinsValues == null) {
        break missingId;
      }

      id = R.id.poi_frame;
      View poiFrame = ViewBindings.findChildViewById(rootView, id);
      if (poiFrame == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentHomeTopFrameNewBinding((ConstraintLayout) rootView, checkinsFrame, poi,
          poiChange, poiChangeBarrierBottom, poiChangeBarrierEnd, poiChangeBarrierTop,
          poiCheckinsValues, poiFrame, username);
    }
    // getResourceName gives the id's package:type/entry name, so a missing poi yields a message
    // ending in id/poi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
