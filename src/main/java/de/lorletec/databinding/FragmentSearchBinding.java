/*
 * Binds the views of the fragment_search layout to typed fields, so callers can reach them without
 * doing their own id lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up 37 child ids in a fixed order, casts each view to its widget
 * type and passes them all to the private constructor. If any id is absent, bind throws before an
 * object exists, so every field of a returned binding is set. A binding holds no other state; its
 * final fields point at views inside the root that getRoot returns.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every view reference is final and stays fixed for the life of the binding.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot; bind casts the
   * passed root to FrameLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Set from the details_list id; like every public field here, it is non-null once bind has
   * returned.
   */
  public final RecyclerView detailsList;

  /**
   * gymsCount through gymsWrapper form one group of count text, list, progress bar, title and
   * wrapper; the news, tagsresult, trainTogether and wod fields repeat the same five-part shape.
   */
  public final TextView gymsCount;

  public final RecyclerView gymsList;

  public final ProgressBar gymsProgress;

  public final TextView gymsTitle;

  public final LinearLayout gymsWrapper;

  public final TextView newsCount;

  public final RecyclerView newsList;

  public final ProgressBar newsProgress;

  public final TextView newsTitle;

  public final LinearLayout newsWrapper;

  public final AppCompatTextView nutrition;

  /**
   * The partners group has this MaterialButton where the other five-part groups have a count
   * TextView.
   */
  public final MaterialButton partnersFilter;

  public final RecyclerView partnersList;

  public final ProgressBar partnersProgress;

  public final TextView partnersTitle;

  public final LinearLayout partnersWrapper;

  /**
   * A ScrollView found by id below the root like the other views; it is a separate view from the
   * root, which bind treats as a FrameLayout.
   */
  public final ScrollView scrollList;

  /**
   * Held as AppCompatEditText, so the layout element with the search_field id must be that class
   * or a subclass, or the cast in bind fails.
   */
  public final AppCompatEditText searchField;

  public final AppCompatTextView sports;

  public final RecyclerView tagsList;

  public final TextView tagsresultCount;

  public final RecyclerView tagsresultList;

  public final ProgressBar tagsresultProgress;

  public final TextView tagsresultTitle;

  public final LinearLayout tagsresultWrapper;

  public final TextView trainTogetherCount;

  public final RecyclerView trainTogetherList;

  public final ProgressBar trainTogetherProgress;

  public final TextView trainTogetherTitle;

  public final LinearLayout trainTogetherWrapper;

  public final TextView wodCount;

  public final RecyclerView wodList;

  public final ProgressBar wodProgress;

  public final TextView wodTitle;

  public final LinearLayout wodWrapper;

  public final AppCompatTextView workout;

  /**
   * Only stores its arguments; the parameter order matches the field list and the argument list in
   * bind, so adding a view means changing all three places in step.
   */
  private FragmentSearchBinding(FrameLayout rootView, RecyclerView detailsList,
      TextView gymsCount, RecyclerView gymsList, ProgressBar gymsProgress,
      TextView gymsTitle, LinearLayout gymsWrapper, TextView newsCount,
      RecyclerView newsList, ProgressBar newsProgress,
      TextView newsTitle, LinearLayout newsWrapper,
      AppCompatTextView nutrition, MaterialButton partnersFilter,
      RecyclerView partnersList, ProgressBar partnersProgress,
      TextView partnersTitle, LinearLayout partnersWrapper,
      ScrollView scrollList, AppCompatEditText searchField,
      AppCompatTextView sports, RecyclerView tagsList,
      TextView tagsresultCount, RecyclerView tagsresultList,
      ProgressBar tagsresultProgress, TextView tagsresultTitle,
      LinearLayout tagsresultWrapper, TextView trainTogetherCount,
      RecyclerView trainTogetherList, ProgressBar trainTogetherProgress,
      TextView trainTogetherTitle, LinearLayout trainTogetherWrapper,
      TextView wodCount, RecyclerView wodList, ProgressBar wodProgress,
      TextView wodTitle, LinearLayout wodWrapper,
      AppCompatTextView workout) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.gymsCount = gymsCount;
    this.gymsList = gymsList;
    this.gymsProgress = gymsProgress;
    this.gymsTitle = gymsTitle;
    this.gymsWrapper = gymsWrapper;
    this.newsCount = newsCount;
    this.newsList = newsList;
    this.newsProgress = newsProgress;
    this.newsTitle = newsTitle;
    this.newsWrapper = newsWrapper;
    this.nutrition = nutrition;
    this.partnersFilter = partnersFilter;
    this.partnersList = partnersList;
    this.partnersProgress = partnersProgress;
    this.partnersTitle = partnersTitle;
    this.partnersWrapper = partnersWrapper;
    this.scrollList = scrollList;
    this.searchField = searchField;
    this.sports = sports;
    this.tagsList = tagsList;
    this.tagsresultCount = tagsresultCount;
    this.tagsresultList = tagsresultList;
    this.tagsresultProgress = tagsresultProgress;
    this.tagsresultTitle = tagsresultTitle;
    this.tagsresultWrapper = tagsresultWrapper;
    this.trainTogetherCount = trainTogetherCount;
    this.trainTogetherList = trainTogetherList;
    this.trainTogetherProgress = trainTogetherProgress;
    this.trainTogetherTitle = trainTogetherTitle;
    this.trainTogetherWrapper = trainTogetherWrapper;
    this.wodCount = wodCount;
    this.wodList = wodList;
    this.wodProgress = wodProgress;
    this.wodTitle = wodTitle;
    this.wodWrapper = wodWrapper;
    this.workout = workout;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout inflates without parent layout parameters and is not
   * attached anywhere, so the caller must add the returned root itself.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws a NullPointerException at addView, so
   * callers that pass true must also pass a parent.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent; a non-null parent still lets the inflater
    // build matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside the inflater keeps root pointing at the layout root,
      // which is what bind expects to receive.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a FrameLayout holding every required id;
   * the lookups run in alphabetical id order from details_list to workout, and the first failure
   * skips the rest.
   */
  public static FragmentSearchBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if both gyms_list and news_title are absent, details_list and gyms_count succeed,
      // gyms_list returns null and the error names gyms_list; news_title is never checked.
      id = R.id.details_list;
      // findChildViewById searches below rootView, and the cast then fixes the widget type; a view
      // with the right id but a different class fails with a ClassCastException instead of the
      // missing-view error.
      RecyclerView detailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.gyms_count;
      TextView gymsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gymsCount == null) {
        break missingId;
      }

      id = R.id.gyms_list;
      RecyclerView gymsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gymsList == null) {
        break missingId;
      }

      id = R.id.gyms_progress;
      ProgressBar gymsProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (gymsProgress == null) {
        break missingId;
      }

      id = R.id.gyms_title;
      TextView gymsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gymsTitle == null) {
        break missingId;
      }

      id = R.id.gyms_wrapper;
      LinearLayout gymsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gymsWrapper == null) {
        break missingId;
      }

      id = R.id.news_count;
      TextView newsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_progress;
      ProgressBar newsProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (newsProgress == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_wrapper;
      LinearLayout newsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsWrapper == null) {
        break missingId;
      }

      // nutrition, sports and workout are cast to AppCompatTextView rather than the plain TextView
      // used for the count and title fields, so those layout elements must be of that class.
      id = R.id.nutrition;
      AppCompatTextView nutrition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nutrition == null) {
        break missingId;
      }

      id = R.id.partners_filter;
      MaterialButton partnersFilter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (partnersFilter == null) {
        break missingId;
      }

      id = R.id.partners_list;
      RecyclerView partnersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      id = R.id.partners_progress;
      ProgressBar partnersProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (partnersProgress == null) {
        break missingId;
      }

      id = R.id.partners_title;
      TextView partnersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partnersTitle == null) {
        break missingId;
      }

      id = R.id.partners_wrapper;
      LinearLayout partnersWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnersWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_list;
      ScrollView scrollList = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }

      // The search field must be an AppCompatEditText or subclass; a plain EditText with this id
      // would fail the cast here.
      id = R.id.search_field;
      AppCompatEditText searchField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.sports;
      AppCompatTextView sports = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tagsresult_count;
      TextView tagsresultCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsresultCount == null) {
        break missingId;
      }

      id = R.id.tagsresult_list;
      RecyclerView tagsresultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsresultList == null) {
        break missingId;
      }

      id = R.id.tagsresult_progress;
      ProgressBar tagsresultProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tagsresultProgress == null) {
        break missingId;
      }

      id = R.id.tagsresult_title;
      TextView tagsresultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsresultTitle == null) {
        break missingId;
      }

      id = R.id.tagsresult_wrapper;
      LinearLayout tagsresultWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsresultWrapper == null) {
        break missingId;
      }

      id = R.id.train_together_count;
      TextView trainTogetherCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trainTogetherCount == null) {
        break missingId;
      }

      id = R.id.train_together_list;
      RecyclerView trainTogetherList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trainTogetherList == null) {
        break missingId;
      }

      id = R.id.train_together_progress;
      ProgressBar trainTogetherProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (trainTogetherProgress == null) {
        break missingId;
      }

      id = R.id.train_together_title;
      TextView trainTogetherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trainTogetherTitle == null) {
        break missingId;
      }

      id = R.id.train_together_wrapper;
      LinearLayout trainTogetherWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trainTogetherWrapper == null) {
        break missingId;
      }

      id = R.id.wod_count;
      TextView wodCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wodCount == null) {
        break missingId;
      }

      id = R.id.wod_list;
      RecyclerView wodList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wodList == null) {
        break missingId;
      }

      id = R.id.wod_progress;
      ProgressBar wodProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (wodProgress == null) {
        break missingId;
      }

      id = R.id.wod_title;
      TextView wodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wodTitle == null) {
        break missingId;
      }

      id = R.id.wod_wrapper;
      LinearLayout wodWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wodWrapper == null) {
        break missingId;
      }

      // workout is the last of the 37 lookups; reaching the return below means that none of them
      // returned null.
      id = R.id.workout;
      AppCompatTextView workout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (workout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has passed, so a root of
      // another type that also lacks an id reports the missing id rather than a
      // ClassCastException.
      return new FragmentSearchBinding((FrameLayout) rootView, detailsList, gymsCount, gymsList,
          gymsProgress, gymsTitle, gymsWrapper, newsCount, newsList, newsProgress, newsTitle,
          newsWrapper, nutrition, partnersFilter, partnersList, partnersProgress, partnersTitle,
          partnersWrapper, scrollList, searchField, sports, tagsList, tagsresultCount,
          tagsresultList, tagsresultProgress, tagsresultTitle, tagsresultWrapper,
          trainTogetherCount, trainTogetherList, trainTogetherProgress, trainTogetherTitle,
          trainTogetherWrapper, wodCount, wodList, wodProgress, wodTitle, wodWrapper, workout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form for the message, for example a name ending in id/gyms_list.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that carries the resource name, so the caller sees which required
    // view the layout lacks rather than hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
