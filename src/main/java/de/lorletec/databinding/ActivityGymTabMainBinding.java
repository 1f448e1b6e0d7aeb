/*
 * Binds the gym tab screen's layout to typed view references. Either inflate builds the view tree
 * from the activity_gym_tab_main layout, or bind accepts a tree that already exists. In both paths
 * bind resolves twenty-nine named child views in a fixed order and hands them, with the root, to
 * the private constructor. The first absent id stops construction with a NullPointerException that
 * carries that id's resource name, so a returned binding never holds a null field. Callers reach
 * the root through getRoot and the children through public final fields that never change after
 * construction.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.common.views.MapViewCompat;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.view.cardViews.CardViewConstraint;

/**
 * Instances come only from bind, because the constructor is private; each public field is one
 * required child of the root LinearLayout.
 */
public final class ActivityGymTabMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final MaterialButton call;

  @NonNull
  public final ConstraintLayout contactButtons;

  @NonNull
  public final TextView description;

  @NonNull
  public final Space descriptionBottomPadding;

  @NonNull
  public final MaterialButton facebook;

  @NonNull
  public final MaterialButton impressum;

  @NonNull
  public final CardViewConstraint info;

  @NonNull
  public final MaterialButton instagram;

  @NonNull
  public final MapViewCompat mapView;

  @NonNull
  public final AppCompatTextView moreInformation;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ShimmerLinearLayout newsShimmer;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final AppCompatTextView openingTitle;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final TextView photosSeeMore;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final FrameLayout photosWrapper;

  @NonNull
  public final MaterialButton privacy;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final AppCompatTextView scheduleTitle;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final MaterialButton terms;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView todayOpening;

  @NonNull
  public final MaterialButton website;

  /**
   * Parameters arrive in the order bind passes them and are stored without checks, so the non-null
   * guarantee rests on bind having rejected every missing view first.
   */
  private ActivityGymTabMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton action, @NonNull AppCompatTextView addressTitle,
      @NonNull MaterialButton call, @NonNull ConstraintLayout contactButtons,
      @NonNull TextView description, @NonNull Space descriptionBottomPadding,
      @NonNull MaterialButton facebook, @NonNull MaterialButton impressum,
      @NonNull CardViewConstraint info, @NonNull MaterialButton instagram,
      @NonNull MapViewCompat mapView, @NonNull AppCompatTextView moreInformation,
      @NonNull RecyclerView newsList, @NonNull ShimmerLinearLayout newsShimmer,
      @NonNull TextView newsTitle, @NonNull AppCompatTextView openingTitle,
      @NonNull RecyclerView photosList, @NonNull TextView photosSeeMore,
      @NonNull TextView photosTitle, @NonNull FrameLayout photosWrapper,
      @NonNull MaterialButton privacy, @NonNull RecyclerView scheduleList,
      @NonNull AppCompatTextView scheduleTitle, @NonNull RecyclerView servicesList,
      @NonNull TextView servicesTitle, @NonNull MaterialButton terms, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView todayOpening, @NonNull MaterialButton website) {
    this.rootView = rootView;
    this.action = action;
    this.addressTitle = addressTitle;
    this.call = call;
    this.contactButtons = contactButtons;
    this.description = description;
    this.descriptionBottomPadding = descriptionBottomPadding;
    this.facebook = facebook;
    this.impressum = impressum;
    this.info = info;
    this.instagram = instagram;
    this.mapView = mapView;
    this.moreInformation = moreInformation;
    this.newsList = newsList;
    this.newsShimmer = newsShimmer;
    this.newsTitle = newsTitle;
    this.openingTitle = openingTitle;
    this.photosList = photosList;
    this.photosSeeMore = photosSeeMore;
    this.photosTitle = photosTitle;
    this.photosWrapper = photosWrapper;
    this.privacy = privacy;
    this.scheduleList = scheduleList;
    this.scheduleTitle = scheduleTitle;
    this.servicesList = servicesList;
    this.servicesTitle = servicesTitle;
    this.terms = terms;
    this.title = title;
    this.todayOpening = todayOpening;
    this.website = website;
  }

  /**
   * Returns the same root object on every call; this is the view a caller places on screen, since
   * the child fields all live inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and stays
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityGymTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view itself afterwards; a non-null
    // parent still lets the inflater build layout params for the root from the layout's
    // attributes.
    View root = inflater.inflate(R.layout.activity_gym_tab_main, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout lacking any required id fails right after inflation
    // rather than at first use.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout; that cast comes only after
   * all lookups pass, so a different root type throws ClassCastException at the end.
   */
  @NonNull
  public static ActivityGymTabMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below,
    // while id keeps the value of the view that was missing.
    missingId: {
      // findChildViewById searches the views inside rootView and returns null when no view has the
      // id; the typed assignment casts what it finds, so a view of another class under that id
      // throws ClassCastException.
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.address_title;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.call;
      MaterialButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.contact_buttons;
      ConstraintLayout contactButtons = ViewBindings.findChildViewById(rootView, id);
      if (contactButtons == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_bottom_padding;
      Space descriptionBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomPadding == null) {
        break missingId;
      }

      id = R.id.facebook;
      MaterialButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.impressum;
      MaterialButton impressum = ViewBindings.findChildViewById(rootView, id);
      if (impressum == null) {
        break missingId;
      }

      id = R.id.info;
      CardViewConstraint info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.instagram;
      MaterialButton instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      // The layout id map_view becomes the field mapView; bind only checks that the view exists
      // and sets nothing on it.
      id = R.id.map_view;
      MapViewCompat mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.more_information;
      AppCompatTextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_shimmer;
      ShimmerLinearLayout newsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsShimmer == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.opening_title;
      AppCompatTextView openingTitle = ViewBindings.findChildViewById(rootView, id);
      if (openingTitle == null) {
        break missingId;
      }

      id = R.id.photos_list;
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.photos_see_more;
      TextView photosSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (photosSeeMore == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.photos_wrapper;
      FrameLayout photosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (photosWrapper == null) {
        break missingId;
      }

      id = R.id.privacy;
      MaterialButton privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      AppCompatTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.services_list;
      RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesList == null) {
        break missingId;
      }

      id = R.id.services_title;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      // Checks run in alphabetical order of the resource ids, and that order decides which id is
      // reported; if both terms and website are absent, the message names terms.
      id = R.id.terms;
      MaterialButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_opening;
      AppCompatTextView todayOpening = ViewBindings.findChildViewById(rootView, id);
      if (todayOpening == null) {
        break missingId;
      }

      id = R.id.website;
      MaterialButton website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view; the root is cast here, which is
      // where a root that is not a LinearLayout fails.
      return new ActivityGymTabMainBinding((LinearLayout) rootView, action, addressTitle, call,
          contactButtons, description, descriptionBottomPadding, facebook, impressum, info,
          instagram, mapView, moreInformation, newsList, newsShimmer, newsTitle, openingTitle,
          photosList, photosSeeMore, photosTitle, photosWrapper, privacy, scheduleList,
          scheduleTitle, servicesList, servicesTitle, terms, title, todayOpening, website);
    }
    // id still holds the first missing view's id, because the break skips every later assignment;
    // getResourceName turns it into the full package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces to the caller of bind or inflate, since nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
