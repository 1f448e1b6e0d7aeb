/*
 * Gives typed access to the gym location screen. Either inflate builds the activity_gyms_location
 * tree, or bind takes a tree that already exists. bind then checks six children: a toolbar, a map
 * FrameLayout, a RadioGroup and three RadioButtons. The first absent id ends in a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class ActivityGymsLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton hybrid;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioButton satellite;

  @NonNull
  public final RadioButton standard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the root and the six children exactly as bind found them, without further checks.
   */
  private ActivityGymsLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton hybrid, @NonNull FrameLayout map, @NonNull RadioGroup rgMode,
      @NonNull RadioButton satellite, @NonNull RadioButton standard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hybrid = hybrid;
    this.map = map;
    this.rgMode = rgMode;
    this.satellite = satellite;
    this.standard = standard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gyms_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymsLocationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its id.
    int id;
    missingId: {
      id = R.id.hybrid;
      RadioButton hybrid = ViewBindings.findChildViewById(rootView, id);
      if (hybrid == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The id rg_mode maps to the field rgMode; the lookup order hybrid, map, rg_mode, satellite,
      // standard, toolbar decides which id is named when several are missing.
      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.satellite;
      RadioButton satellite = ViewBindings.findChildViewById(rootView, id);
      if (satellite == null) {
        break missingId;
      }

      id = R.id.standard;
      RadioButton standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all six lookups pass.
      return new ActivityGymsLocationBinding((RelativeLayout) rootView, hybrid, map, rgMode,
          satellite, standard, toolbar);
    }
    // id holds the id of the lookup that returned null, for example R.id.satellite when that view
    // is absent, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
