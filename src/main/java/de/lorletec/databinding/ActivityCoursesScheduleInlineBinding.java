/*
 * Wraps an already inflated view that holds the inline course schedule controls; with no inflate
 * method, bind is the only way in. bind finds each required child below the given view and keeps
 * the root uncast as a plain View. It throws naming the first id that is absent.
 */
package de.lorletec.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class ActivityCoursesScheduleInlineBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type and checks only its
   * descendants.
   */
  private final View rootView;

  public final AppCompatImageView holidays;

  /**
   * Typed as ViewPager2, unlike the ViewPager in the course details binding, so the kursplan_pager
   * view in this layout must be of that class.
   */
  public final ViewPager2 kursplanPager;

  public final AppCompatTextView kursplanTabs;

  /**
   * Declared as a plain View, so any view class under navigation_background passes the lookup.
   */
  public final View navigationBackground;

  public final AppCompatImageView nextPage;

  public final Space nextPagePadding;

  public final CardViewConstraint parentScheduleFrame;

  public final AppCompatImageView prevPage;

  public final Space prevPagePadding;

  private ActivityCoursesScheduleInlineBinding(View rootView, AppCompatImageView holidays,
      ViewPager2 kursplanPager, AppCompatTextView kursplanTabs, View navigationBackground,
      AppCompatImageView nextPage, Space nextPagePadding, CardViewConstraint parentScheduleFrame,
      AppCompatImageView prevPage, Space prevPagePadding) {
    this.rootView = rootView;
    this.holidays = holidays;
    this.kursplanPager = kursplanPager;
    this.kursplanTabs = kursplanTabs;
    this.navigationBackground = navigationBackground;
    this.nextPage = nextPage;
    this.nextPagePadding = nextPagePadding;
    this.parentScheduleFrame = parentScheduleFrame;
    this.prevPage = prevPage;
    this.prevPagePadding = prevPagePadding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so the first
   * check fails and the message names holidays. The root itself is never matched, only its
   * descendants.
   */
  public static ActivityCoursesScheduleInlineBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.holidays;
      AppCompatImageView holidays = ViewBindings.findChildViewById(rootView, id);
      if (holidays == null) {
        break missingId;
      }

      id = R.id.kursplan_pager;
      ViewPager2 kursplanPager = ViewBindings.findChildViewById(rootView, id);
      if (kursplanPager == null) {
        break missingId;
      }

      id = R.id.kursplan_tabs;
      AppCompatTextView kursplanTabs = ViewBindings.findChildViewById(rootView, id);
      if (kursplanTabs == null) {
        break missingId;
      }

      id = R.id.navigation_background;
      View navigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackground == null) {
        break missingId;
      }

      id = R.id.next_page;
      AppCompatImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.next_page_padding;
      Space nextPagePadding = ViewBindings.findChildViewById(rootView, id);
      if (nextPagePadding == null) {
        break missingId;
      }

      id = R.id.parent_schedule_frame;
      // CardViewConstraint is a class from this app. The lookup result is cast to it on
      // assignment, so a differently typed view here throws ClassCastException.
      CardViewConstraint parentScheduleFrame = ViewBindings.findChildViewById(rootView, id);
      if (parentScheduleFrame == null) {
        break missingId;
      }

      id = R.id.prev_page;
      AppCompatImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      id = R.id.prev_page_padding;
      Space prevPagePadding = ViewBindings.findChildViewById(rootView, id);
      if (prevPagePadding == null) {
        break missingId;
      }

      // Reached only when all nine lookups above returned a view, so no field is null.
      return new ActivityCoursesScheduleInlineBinding(rootView, holidays, kursplanPager, kursplanTabs, navigationBackground, nextPage, nextPagePadding, parentScheduleFrame, prevPage, prevPagePadding);
    }
    // Example: with prev_page found but prev_page_padding missing, id holds R.id.prev_page_padding
    // and the message ends in id/prev_page_padding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
