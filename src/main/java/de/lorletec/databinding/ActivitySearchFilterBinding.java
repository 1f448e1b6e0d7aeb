/*
 * Binds the fifteen views of the activity_search_filter layout, rooted in a LinearLayout, to typed
 * public fields. inflate creates the tree from the layout resource and passes its root to bind.
 * bind looks up all fifteen ids in order and constructs the binding only if each one is found, so
 * a caller holding an instance can use every field without null checks. The first missing id is
 * reported by name in a NullPointerException.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Private root field, handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final TextView categoriesTitle;

  @NonNull
  public final AutoCompleteTextView place;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final Spinner radius;

  /**
   * A Guideline is a layout-only helper view, but it is required here just like the inputs;
   * deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline radiusGuideline;

  @NonNull
  public final TextView radiusTitle;

  @NonNull
  public final Button reset;

  @NonNull
  public final RecyclerView services;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final EditText studioName;

  @NonNull
  public final TextView studioNameTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and supplies the views in field order.
   */
  private ActivitySearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull LinearLayout buttons,
      @NonNull RecyclerView categories, @NonNull TextView categoriesTitle,
      @NonNull AutoCompleteTextView place, @NonNull TextView placeTitle, @NonNull Spinner radius,
      @NonNull Guideline radiusGuideline, @NonNull TextView radiusTitle, @NonNull Button reset,
      @NonNull RecyclerView services, @NonNull TextView servicesTitle, @NonNull EditText studioName,
      @NonNull TextView studioNameTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.buttons = buttons;
    this.categories = categories;
    this.categoriesTitle = categoriesTitle;
    this.place = place;
    this.placeTitle = placeTitle;
    this.radius = radius;
    this.radiusGuideline = radiusGuideline;
    this.radiusTitle = radiusTitle;
    this.reset = reset;
    this.services = services;
    this.servicesTitle = servicesTitle;
    this.studioName = studioName;
    this.studioNameTitle = studioNameTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; a given
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView on null throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // Breaking out of this block at the first null skips the return. For instance, if apply and
    // buttons exist but categories does not, id equals R.id.categories and the message names that
    // resource.
    missingId: {
      id = R.id.apply;
      // findChildViewById searches the views under rootView for the id and returns null when it is
      // absent. A match of a different class instead fails the implicit cast with
      // ClassCastException.
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categories_title;
      TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.place;
      AutoCompleteTextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.place_title;
      TextView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      id = R.id.radius;
      Spinner radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.radius_guideline;
      Guideline radiusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (radiusGuideline == null) {
        break missingId;
      }

      id = R.id.radius_title;
      TextView radiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (radiusTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.services;
      RecyclerView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.services_title;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.studio_name;
      EditText studioName = ViewBindings.findChildViewById(rootView, id);
      if (studioName == null) {
        break missingId;
      }

      id = R.id.studio_name_title;
      TextView studioNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (studioNameTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all fifteen ids have resolved; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivitySearchFilterBinding((LinearLayout) rootView, apply, buttons, categories,
          categoriesTitle, place, placeTitle, radius, radiusGuideline, radiusTitle, reset, services,
          servicesTitle, studioName, studioNameTitle, toolbar);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
