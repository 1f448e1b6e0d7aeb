/*
 * Gives typed access to the views of the fragment_gyms_locations layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up every required view below that root in a fixed order, wraps the poi_card subtree in its
 * own FragmentGymsLocationsListItemBinding, and only then calls the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. All view fields are final, so a binding keeps pointing at the
 * hierarchy it was built from.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.TextViewStrikethrough;

/**
 * Holds one final reference per required view; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentGymsLocationsBinding implements ViewBinding {
  /**
   * The view at the root of the hierarchy.
   */
  private final NestedScrollView rootScroll;

  public final LinearLayout adBanner;

  public final RecyclerView categories;

  public final Space categoriesPaddingBottom;

  public final RecyclerView favLocationsList;

  public final TextViewStrikethrough favLocationsTitle;

  public final MaterialButton filter;

  public final TextView list;

  public final AppCompatTextView listButton;

  public final View listButtonBg;

  public final TextView listDiv;

  public final ConstraintLayout locationsRoot;

  public final TextView map;

  public final AppCompatTextView mapButton;

  public final View mapButtonBg;

  public final View mapButtonsBg;

  public final FrameLayout pagesFrame;

  public final Barrier partnersBarrier;

  public final AppCompatTextView partnersFilter;

  public final RecyclerView partnersList;

  public final ShimmerLinearLayout partnersListShimmer;

  public final TextViewStrikethrough partnersTitle;

  /**
   * This is a nested binding over the poi_card subtree, not a view, so the card's children are
   * reached through it, for example poiCard.title, rather than through fields of this class.
   */
  public final FragmentGymsLocationsListItemBinding poiCard;

  /**
   * This is the same object as the root returned by getRoot, because bind fills both from the cast
   * root view and does no lookup for it.
   */
  public final NestedScrollView scrollView;

  public final AppCompatEditText searchField;

  public final Group searchGroup;

  public final Barrier topBarrier;

  public final Group trainersGroup;

  /**
   * Only stores its arguments, and bind passes them in field order, so adding a view means
   * changing the field list, this parameter list and the call in bind together.
   */
  private FragmentGymsLocationsBinding(NestedScrollView rootScroll,
      LinearLayout adBanner, RecyclerView categories,
      Space categoriesPaddingBottom, RecyclerView favLocationsList,
      TextViewStrikethrough favLocationsTitle, MaterialButton filter,
      TextView list, AppCompatTextView listButton, View listButtonBg,
      TextView listDiv, ConstraintLayout locationsRoot, TextView map,
      AppCompatTextView mapButton, View mapButtonBg, View mapButtonsBg,
      FrameLayout pagesFrame, Barrier partnersBarrier,
      AppCompatTextView partnersFilter, RecyclerView partnersList,
      ShimmerLinearLayout partnersListShimmer,
      TextViewStrikethrough partnersTitle,
      FragmentGymsLocationsListItemBinding poiCard, NestedScrollView scrollView,
      AppCompatEditText searchField, Group searchGroup,
      Barrier topBarrier, Group trainersGroup) {
    this.rootScroll = rootScroll;
    this.adBanner = adBanner;
    this.categories = categories;
    this.categoriesPaddingBottom = categoriesPaddingBottom;
    this.favLocationsList = favLocationsList;
    this.favLocationsTitle = favLocationsTitle;
    this.filter = filter;
    this.list = list;
    this.listButton = listButton;
    this.listButtonBg = listButtonBg;
    this.listDiv = listDiv;
    this.locationsRoot = locationsRoot;
    this.map = map;
    this.mapButton = mapButton;
    this.mapButtonBg = mapButtonBg;
    this.mapButtonsBg = mapButtonsBg;
    this.pagesFrame = pagesFrame;
    this.partnersBarrier = partnersBarrier;
    this.partnersFilter = partnersFilter;
    this.partnersList = partnersList;
    this.partnersListShimmer = partnersListShimmer;
    this.partnersTitle = partnersTitle;
    this.poiCard = poiCard;
    this.scrollView = scrollView;
    this.searchField = searchField;
    this.searchGroup = searchGroup;
    this.topBarrier = topBarrier;
    this.trainersGroup = trainersGroup;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root has no container against
   * which its layout_ attributes could be resolved.
   */
  public static FragmentGymsLocationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by a
   * direct addView call.
   */
  public static FragmentGymsLocationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent, while a non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_gyms_locations, parent, false);
    // Attaching as a separate step keeps root pointing at the inflated view, which bind needs as
    // its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing every listed id: a missing view ends in a
   * NullPointerException, and a root of another type ends in a ClassCastException at the cast.
   */
  public static FragmentGymsLocationsBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed check breaks out of this labeled block to the throw below, leaving id set to
    // the lookup that failed, so reaching the return means every view was found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if ad_banner is found but
      // categories is not, id stays R.id.categories and the later views are never searched.
      id = R.id.ad_banner;
      LinearLayout adBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categories_padding_bottom;
      Space categoriesPaddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (categoriesPaddingBottom == null) {
        break missingId;
      }

      id = R.id.fav_locations_list;
      RecyclerView favLocationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favLocationsList == null) {
        break missingId;
      }

      id = R.id.fav_locations_title;
      TextViewStrikethrough favLocationsTitle = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (favLocationsTitle == null) {
        break missingId;
      }

      id = R.id.filter;
      MaterialButton filter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.list;
      TextView list = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_button;
      AppCompatTextView listButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.list_button_bg;
      // Fetched as a plain View with no cast, so a view of any type carrying this id is accepted.
      View listButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (listButtonBg == null) {
        break missingId;
      }

      id = R.id.list_div;
      TextView listDiv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listDiv == null) {
        break missingId;
      }

      id = R.id.locations_root;
      ConstraintLayout locationsRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationsRoot == null) {
        break missingId;
      }

      id = R.id.map;
      TextView map = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_button;
      AppCompatTextView mapButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.map_button_bg;
      View mapButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonBg == null) {
        break missingId;
      }

      id = R.id.map_buttons_bg;
      View mapButtonsBg = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsBg == null) {
        break missingId;
      }

      id = R.id.pages_frame;
      FrameLayout pagesFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagesFrame == null) {
        break missingId;
      }

      id = R.id.partners_barrier;
      Barrier partnersBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (partnersBarrier == null) {
        break missingId;
      }

      id = R.id.partners_filter;
      AppCompatTextView partnersFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (partnersFilter == null) {
        break missingId;
      }

      id = R.id.partners_list;
      RecyclerView partnersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      id = R.id.partners_list_shimmer;
      ShimmerLinearLayout partnersListShimmer = (ShimmerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnersListShimmer == null) {
        break missingId;
      }

      id = R.id.partners_title;
      TextViewStrikethrough partnersTitle = (TextViewStrikethrough) ViewBindings.findChildViewById(rootView, id);
      if (partnersTitle == null) {
        break missingId;
      }

      id = R.id.poi_card;
      // The card is found as a plain View; the list-item binding's bind then casts it to
      // CardViewConstraint.
      View poiCard = ViewBindings.findChildViewById(rootView, id);
      if (poiCard == null) {
        break missingId;
      }
      // If a view is missing inside the card, the nested bind throws with that inner id, and none
      // of the lookups below run.
      FragmentGymsLocationsListItemBinding binding_poiCard = FragmentGymsLocationsListItemBinding.bind(poiCard);

      // The root itself serves as the scroll view, so no lookup is made and id keeps the poi_card
      // value; the cast fails with ClassCastException if the layout root is another type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.search_field;
      AppCompatEditText searchField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_group;
      Group searchGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.trainers_group;
      Group trainersGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (trainersGroup == null) {
        break missingId;
      }

      // Reached only when every check has passed; the root is cast again here for the rootScroll
      // argument.
      return new FragmentGymsLocationsBinding((NestedScrollView) rootView, adBanner, categories,
          categoriesPaddingBottom, favLocationsList, favLocationsTitle, filter, list, listButton,
          listButtonBg, listDiv, locationsRoot, map, mapButton, mapButtonBg, mapButtonsBg,
          pagesFrame, partnersBarrier, partnersFilter, partnersList, partnersListShimmer,
          partnersTitle, binding_poiCard, scrollView, searchField, searchGroup, topBarrier,
          trainersGroup);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message ends in, for example, id/categories.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
