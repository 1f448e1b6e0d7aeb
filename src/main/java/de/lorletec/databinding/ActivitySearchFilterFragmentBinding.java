/*
 * Binds the search-filter layout to typed fields. inflate builds the view tree from
 * R.layout.activity_search_filter_fragment, then bind resolves fifteen child views by ID and
 * passes them, with the LinearLayout root, to the private constructor. All fields are final and
 * set once, so a binding never changes after bind returns. bind also works on a tree inflated
 * elsewhere, but only if its root is a LinearLayout and every listed ID is present with a view of
 * the declared type. Otherwise the call throws an exception.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ActivitySearchFilterFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree that every public field points into; outside code reaches it only
   * through getRoot.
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
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatAutoCompleteTextView place;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final Spinner radius;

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
  public final AppCompatEditText studioName;

  @NonNull
  public final TextView studioNameTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; each
   * argument is stored as given.
   */
  private ActivitySearchFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull LinearLayout buttons,
      @NonNull RecyclerView categories, @NonNull TextView categoriesTitle,
      @NonNull AppCompatImageView close, @NonNull AppCompatAutoCompleteTextView place,
      @NonNull TextView placeTitle, @NonNull Spinner radius, @NonNull Guideline radiusGuideline,
      @NonNull TextView radiusTitle, @NonNull Button reset, @NonNull RecyclerView services,
      @NonNull TextView servicesTitle, @NonNull AppCompatEditText studioName,
      @NonNull TextView studioNameTitle) {
    this.rootView = rootView;
    this.apply = apply;
    this.buttons = buttons;
    this.categories = categories;
    this.categoriesTitle = categoriesTitle;
    this.close = close;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, so adding this view to a
    // container moves the whole bound tree with it.
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no LayoutParams from a container, so layout attributes
    // on the root that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent but not attach it, so the view handed to bind is always this layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_search_filter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the view that was not found. For example, if apply and buttons resolve but
    // categories does not, id equals R.id.categories at the throw.
    missingId: {
      id = R.id.apply;
      // findChildViewById returns null when no view has this ID. A view that has the ID but a
      // different class takes a different path: it fails at the implicit generic cast with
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

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.place;
      AppCompatAutoCompleteTextView place = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatEditText studioName = ViewBindings.findChildViewById(rootView, id);
      if (studioName == null) {
        break missingId;
      }

      id = R.id.studio_name_title;
      TextView studioNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (studioNameTitle == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all fifteen lookups have succeeded.
      return new ActivitySearchFilterFragmentBinding((LinearLayout) rootView, apply, buttons,
          categories, categoriesTitle, close, place, placeTitle, radius, radiusGuideline,
          radiusTitle, reset, services, servicesTitle, studioName, studioNameTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/name
    // string, so the message names the missing view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
