/*
 * Gives typed access to the views of the fragment_company_fitness layout, a FrameLayout root
 * holding a ScrollView and five parallel content sections: exercises, livestreams, magazine,
 * ondemand and videos. Each section contributes the same six views: a categories list, an items
 * list, a progress bar, see-all and title texts, and a wrapping ConstraintLayout. The inflate
 * overloads hand the root to bind. Bind looks up all 31 children by ID and either returns a fully
 * populated binding or throws NullPointerException naming the first ID not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

public final class FragmentRalveVexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the exercises section's six views; fields run section by section in alphabetical
   * order, which is also the order of the constructor parameters and of the lookups in bind.
   */
  @NonNull
  public final RecyclerView exercisesCategories;

  @NonNull
  public final RecyclerView exercisesItems;

  /**
   * Each section has its own ProgressBar; none is shared between sections.
   */
  @NonNull
  public final ProgressBar exercisesProgress;

  /**
   * See-all and title texts are separate TextView fields, and both are required, so a layout
   * lacking either fails to bind.
   */
  @NonNull
  public final TextView exercisesSeeAll;

  @NonNull
  public final TextView exercisesTitle;

  /**
   * Wrapper views are found by ID like any other child; bind does not check that the section's
   * other views sit inside them.
   */
  @NonNull
  public final ConstraintLayout exercisesWrapper;

  @NonNull
  public final RecyclerView livestreamsCategories;

  /**
   * Items list for livestreams, separate from its categories list; every section keeps two
   * RecyclerViews.
   */
  @NonNull
  public final RecyclerView livestreamsItems;

  @NonNull
  public final ProgressBar livestreamsProgress;

  @NonNull
  public final TextView livestreamsSeeAll;

  @NonNull
  public final TextView livestreamsTitle;

  @NonNull
  public final ConstraintLayout livestreamsWrapper;

  @NonNull
  public final RecyclerView magazineCategories;

  @NonNull
  public final RecyclerView magazineItems;

  @NonNull
  public final ProgressBar magazineProgress;

  @NonNull
  public final TextView magazineSeeAll;

  @NonNull
  public final TextView magazineTitle;

  @NonNull
  public final ConstraintLayout magazineWrapper;

  @NonNull
  public final RecyclerView ondemandCategories;

  @NonNull
  public final RecyclerView ondemandItems;

  @NonNull
  public final ProgressBar ondemandProgress;

  @NonNull
  public final TextView ondemandSeeAll;

  @NonNull
  public final TextView ondemandTitle;

  @NonNull
  public final ConstraintLayout ondemandWrapper;

  /**
   * A child ScrollView found by ID; it is distinct from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollList;

  @NonNull
  public final RecyclerView videosCategories;

  @NonNull
  public final RecyclerView videosItems;

  @NonNull
  public final ProgressBar videosProgress;

  @NonNull
  public final TextView videosSeeAll;

  @NonNull
  public final TextView videosTitle;

  @NonNull
  public final ConstraintLayout videosWrapper;

  /**
   * Takes the root plus 31 children positionally; with ten RecyclerView and ten TextView
   * arguments, a misordered call compiles and binds the wrong view without any error.
   */
  private FragmentRalveVexBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView exercisesCategories, @NonNull RecyclerView exercisesItems,
      @NonNull ProgressBar exercisesProgress, @NonNull TextView exercisesSeeAll,
      @NonNull TextView exercisesTitle, @NonNull ConstraintLayout exercisesWrapper,
      @NonNull RecyclerView livestreamsCategories, @NonNull RecyclerView livestreamsItems,
      @NonNull ProgressBar livestreamsProgress, @NonNull TextView livestreamsSeeAll,
      @NonNull TextView livestreamsTitle, @NonNull ConstraintLayout livestreamsWrapper,
      @NonNull RecyclerView magazineCategories, @NonNull RecyclerView magazineItems,
      @NonNull ProgressBar magazineProgress, @NonNull TextView magazineSeeAll,
      @NonNull TextView magazineTitle, @NonNull ConstraintLayout magazineWrapper,
      @NonNull RecyclerView ondemandCategories, @NonNull RecyclerView ondemandItems,
      @NonNull ProgressBar ondemandProgress, @NonNull TextView ondemandSeeAll,
      @NonNull TextView ondemandTitle, @NonNull ConstraintLayout ondemandWrapper,
      @NonNull ScrollView scrollList, @NonNull RecyclerView videosCategories,
      @NonNull RecyclerView videosItems, @NonNull ProgressBar videosProgress,
      @NonNull TextView videosSeeAll, @NonNull TextView videosTitle,
      @NonNull ConstraintLayout videosWrapper) {
    // Arguments go straight into final fields; nothing is checked here because bind has already
    // ensured none is null.
    this.rootView = rootView;
    this.exercisesCategories = exercisesCategories;
    this.exercisesItems = exercisesItems;
    this.exercisesProgress = exercisesProgress;
    this.exercisesSeeAll = exercisesSeeAll;
    this.exercisesTitle = exercisesTitle;
    this.exercisesWrapper = exercisesWrapper;
    this.livestreamsCategories = livestreamsCategories;
    this.livestreamsItems = livestreamsItems;
    this.livestreamsProgress = livestreamsProgress;
    this.livestreamsSeeAll = livestreamsSeeAll;
    this.livestreamsTitle = livestreamsTitle;
    this.livestreamsWrapper = livestreamsWrapper;
    this.magazineCategories = magazineCategories;
    this.magazineItems = magazineItems;
    this.magazineProgress = magazineProgress;
    this.magazineSeeAll = magazineSeeAll;
    this.magazineTitle = magazineTitle;
    this.magazineWrapper = magazineWrapper;
    this.ondemandCategories = ondemandCategories;
    this.ondemandItems = ondemandItems;
    this.ondemandProgress = ondemandProgress;
    this.ondemandSeeAll = ondemandSeeAll;
    this.ondemandTitle = ondemandTitle;
    this.ondemandWrapper = ondemandWrapper;
    this.scrollList = scrollList;
    this.videosCategories = videosCategories;
    this.videosItems = videosItems;
    this.videosProgress = videosProgress;
    this.videosSeeAll = videosSeeAll;
    this.videosTitle = videosTitle;
    this.videosWrapper = videosWrapper;
  }

  /**
   * Returns the FrameLayout root, not scrollList; this is the view to place in a container or
   * return from a fragment.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the root is created without a parent and is
   * not added anywhere.
   */
  @NonNull
  public static FragmentRalveVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalveVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is fragment_company_fitness; bind then checks for that layout's IDs, and
    // a root from any layout lacking them fails at the first missing one.
    View root = inflater.inflate(R.layout.fragment_company_fitness, parent, false);
    // Adding the root by hand after an unattached inflate keeps the returned view equal to the
    // layout root; a null parent here would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalveVexBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in ID order and stop at the first null; if both exercises_title and
      // videos_wrapper were missing, the message would name only exercises_title.
      id = R.id.exercises_categories;
      RecyclerView exercisesCategories = ViewBindings.findChildViewById(rootView, id);
      // A null from findChildViewById jumps past the return to the throw; the same check follows
      // every lookup below.
      if (exercisesCategories == null) {
        break missingId;
      }

      id = R.id.exercises_items;
      RecyclerView exercisesItems = ViewBindings.findChildViewById(rootView, id);
      if (exercisesItems == null) {
        break missingId;
      }

      id = R.id.exercises_progress;
      ProgressBar exercisesProgress = ViewBindings.findChildViewById(rootView, id);
      if (exercisesProgress == null) {
        break missingId;
      }

      id = R.id.exercises_see_all;
      TextView exercisesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (exercisesSeeAll == null) {
        break missingId;
      }

      id = R.id.exercises_title;
      TextView exercisesTitle = ViewBindings.findChildViewById(rootView, id);
      if (exercisesTitle == null) {
        break missingId;
      }

      id = R.id.exercises_wrapper;
      ConstraintLayout exercisesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (exercisesWrapper == null) {
        break missingId;
      }

      // Livestreams section: the same six lookups as exercises, with livestreams_ IDs.
      id = R.id.livestreams_categories;
      RecyclerView livestreamsCategories = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsCategories == null) {
        break missingId;
      }

      id = R.id.livestreams_items;
      RecyclerView livestreamsItems = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsItems == null) {
        break missingId;
      }

      id = R.id.livestreams_progress;
      ProgressBar livestreamsProgress = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsProgress == null) {
        break missingId;
      }

      id = R.id.livestreams_see_all;
      TextView livestreamsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsSeeAll == null) {
        break missingId;
      }

      id = R.id.livestreams_title;
      TextView livestreamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsTitle == null) {
        break missingId;
      }

      id = R.id.livestreams_wrapper;
      ConstraintLayout livestreamsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (livestreamsWrapper == null) {
        break missingId;
      }

      // Magazine section, again six lookups in the same pattern.
      id = R.id.magazine_categories;
      RecyclerView magazineCategories = ViewBindings.findChildViewById(rootView, id);
      if (magazineCategories == null) {
        break missingId;
      }

      id = R.id.magazine_items;
      RecyclerView magazineItems = ViewBindings.findChildViewById(rootView, id);
      if (magazineItems == null) {
        break missingId;
      }

      id = R.id.magazine_progress;
      ProgressBar magazineProgress = ViewBindings.findChildViewById(rootView, id);
      if (magazineProgress == null) {
        break missingId;
      }

      id = R.id.magazine_see_all;
      TextView magazineSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (magazineSeeAll == null) {
        break missingId;
      }

      id = R.id.magazine_title;
      TextView magazineTitle = ViewBindings.findChildViewById(rootView, id);
      if (magazineTitle == null) {
        break missingId;
      }

      id = R.id.magazine_wrapper;
      ConstraintLayout magazineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (magazineWrapper == null) {
        break missingId;
      }

      // Ondemand section; scroll_list is checked after it and before videos, following the
      // alphabetical ID order used throughout.
      id = R.id.ondemand_categories;
      RecyclerView ondemandCategories = ViewBindings.findChildViewById(rootView, id);
      if (ondemandCategories == null) {
        break missingId;
      }

      id = R.id.ondemand_items;
      RecyclerView ondemandItems = ViewBindings.findChildViewById(rootView, id);
      if (ondemandItems == null) {
        break missingId;
      }

      id = R.id.ondemand_progress;
      ProgressBar ondemandProgress = ViewBindings.findChildViewById(rootView, id);
      if (ondemandProgress == null) {
        break missingId;
      }

      id = R.id.ondemand_see_all;
      TextView ondemandSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ondemandSeeAll == null) {
        break missingId;
      }

      id = R.id.ondemand_title;
      TextView ondemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (ondemandTitle == null) {
        break missingId;
      }

      id = R.id.ondemand_wrapper;
      ConstraintLayout ondemandWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ondemandWrapper == null) {
        break missingId;
      }

      // The only lookup outside the five sections; unlike the root FrameLayout, it must exist as a
      // child view.
      id = R.id.scroll_list;
      ScrollView scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      // Videos section, the last six lookups; a missing videos_wrapper is the final case that can
      // still stop binding.
      id = R.id.videos_categories;
      RecyclerView videosCategories = ViewBindings.findChildViewById(rootView, id);
      if (videosCategories == null) {
        break missingId;
      }

      id = R.id.videos_items;
      RecyclerView videosItems = ViewBindings.findChildViewById(rootView, id);
      if (videosItems == null) {
        break missingId;
      }

      id = R.id.videos_progress;
      ProgressBar videosProgress = ViewBindings.findChildViewById(rootView, id);
      if (videosProgress == null) {
        break missingId;
      }

      id = R.id.videos_see_all;
      TextView videosSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (videosSeeAll == null) {
        break missingId;
      }

      id = R.id.videos_title;
      TextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      id = R.id.videos_wrapper;
      ConstraintLayout videosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videosWrapper == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed; the root must still be a FrameLayout or this
      // cast throws ClassCastException instead of the NullPointerException below.
      return new FragmentRalveVexBinding((FrameLayout) rootView, exercisesCategories,
          exercisesItems, exercisesProgress, exercisesSeeAll, exercisesTitle, exercisesWrapper,
          livestreamsCategories, livestreamsItems, livestreamsProgress, livestreamsSeeAll,
          livestreamsTitle, livestreamsWrapper, magazineCategories, magazineItems, magazineProgress,
          magazineSeeAll, magazineTitle, magazineWrapper, ondemandCategories, ondemandItems,
          ondemandProgress, ondemandSeeAll, ondemandTitle, ondemandWrapper, scrollList,
          videosCategories, videosItems, videosProgress, videosSeeAll, videosTitle, videosWrapper);
    }
    // getResourceName turns the failing ID into its package:type/entry name, for example a name
    // ending in id/videos_title; an ID unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
