/*
 * Binds the views of the activity_course_details layout, rooted at a CoordinatorLayout, to final
 * typed fields. Both inflate overloads create the tree and pass its root to bind. bind searches
 * the root's descendants for each required id in turn and casts each match to its field type. It
 * then hands all of them to the private constructor, or throws naming the first id not found. The
 * coordinator field is the root itself, so it and rootView are the same object, and nothing is
 * looked up again after construction.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; getRoot returns this same
   * object.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton addComment;

  public final AppBarLayout appbar;

  public final MaterialButton book;

  public final ConstraintLayout buttons;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CommentAndImageEditText commentNew;

  public final TextView commentsAddNew;

  public final RecyclerView commentsList;

  public final TextView commentsTitle;

  public final LinearLayout commentsWrapper;

  public final TextView description;

  public final TextView descriptionTitle;

  public final LinearLayout descriptionWrapper;

  public final ImageView header;

  public final RecyclerView holidaysList;

  public final TextView holidaysTitle;

  public final RecyclerView kursplanList;

  /**
   * Declared as the older ViewPager, so the view in the layout must be that class; the lookup
   * result is cast to this type when assigned.
   */
  public final ViewPager kursplanPager;

  public final TabLayout kursplanTabs;

  public final TextView kursplanTitle;

  public final AppCompatImageButton like;

  public final TextView likeCount;

  public final MaterialButton livestreams;

  /**
   * Not found by id but taken from the root by a cast, so it can never trigger the missing-view
   * error.
   */
  public final CoordinatorLayout coordinator;

  public final NestedScrollView scrollView;

  public final AppCompatImageButton share;

  public final TextView shareCount;

  public final TextView title;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final RecyclerView trainersList;

  public final TextView trainersTitle;

  public final ImageView video;

  /**
   * videoPlay is the last lookup, so it is reported missing only when every earlier view is
   * present.
   */
  public final ImageView videoPlay;

  /**
   * Only bind calls this, after every argument has been checked for null; the parameter order
   * matches the order of the lookups.
   */
  private ActivityCourseDetailsBinding(CoordinatorLayout rootView, MaterialButton addComment,
      AppBarLayout appbar, MaterialButton book, ConstraintLayout buttons,
      CollapsingToolbarLayout collapsingToolbar, CommentAndImageEditText commentNew,
      TextView commentsAddNew, RecyclerView commentsList, TextView commentsTitle,
      LinearLayout commentsWrapper, TextView description, TextView descriptionTitle,
      LinearLayout descriptionWrapper, ImageView header, RecyclerView holidaysList,
      TextView holidaysTitle, RecyclerView kursplanList, ViewPager kursplanPager,
      TabLayout kursplanTabs, TextView kursplanTitle, AppCompatImageButton like, TextView likeCount,
      MaterialButton livestreams, CoordinatorLayout coordinator, NestedScrollView scrollView,
      AppCompatImageButton share, TextView shareCount, TextView title, Toolbar toolbar,
      TextView toolbarTitle, RecyclerView trainersList, TextView trainersTitle, ImageView video,
      ImageView videoPlay) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.appbar = appbar;
    this.book = book;
    this.buttons = buttons;
    this.collapsingToolbar = collapsingToolbar;
    this.commentNew = commentNew;
    this.commentsAddNew = commentsAddNew;
    this.commentsList = commentsList;
    this.commentsTitle = commentsTitle;
    this.commentsWrapper = commentsWrapper;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrapper = descriptionWrapper;
    this.header = header;
    this.holidaysList = holidaysList;
    this.holidaysTitle = holidaysTitle;
    this.kursplanList = kursplanList;
    this.kursplanPager = kursplanPager;
    this.kursplanTabs = kursplanTabs;
    this.kursplanTitle = kursplanTitle;
    this.like = like;
    this.likeCount = likeCount;
    this.livestreams = livestreams;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.share = share;
    this.shareCount = shareCount;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trainersList = trainersList;
    this.trainersTitle = trainersTitle;
    this.video = video;
    this.videoPlay = videoPlay;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCourseDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element are not applied and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCourseDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root. With true it would
    // return the parent, and bind would then cast the parent to CoordinatorLayout. Attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup calls ViewBindings.findChildViewById. It returns null at once when rootView is not
   * a ViewGroup; otherwise it searches every descendant of the root's children, so a view nested
   * at any depth is found. If two views share an id, the first match in child order wins.
   */
  public static ActivityCourseDetailsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_comment;
      // The generic result is cast to the declared type on assignment. A view of a different class
      // under this id therefore throws ClassCastException rather than being reported as missing.
      MaterialButton addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.book;
      MaterialButton book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment_new;
      CommentAndImageEditText commentNew = ViewBindings.findChildViewById(rootView, id);
      if (commentNew == null) {
        break missingId;
      }

      id = R.id.comments_add_new;
      TextView commentsAddNew = ViewBindings.findChildViewById(rootView, id);
      if (commentsAddNew == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.comments_wrapper;
      LinearLayout commentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentsWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      LinearLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.holidays_list;
      RecyclerView holidaysList = ViewBindings.findChildViewById(rootView, id);
      if (holidaysList == null) {
        break missingId;
      }

      id = R.id.holidays_title;
      TextView holidaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (holidaysTitle == null) {
        break missingId;
      }

      // kursplan_list, kursplan_pager, kursplan_tabs and kursplan_title are each required; a
      // layout lacking any one of them fails in bind at that id.
      id = R.id.kursplan_list;
      RecyclerView kursplanList = ViewBindings.findChildViewById(rootView, id);
      if (kursplanList == null) {
        break missingId;
      }

      id = R.id.kursplan_pager;
      ViewPager kursplanPager = ViewBindings.findChildViewById(rootView, id);
      if (kursplanPager == null) {
        break missingId;
      }

      id = R.id.kursplan_tabs;
      TabLayout kursplanTabs = ViewBindings.findChildViewById(rootView, id);
      if (kursplanTabs == null) {
        break missingId;
      }

      id = R.id.kursplan_title;
      TextView kursplanTitle = ViewBindings.findChildViewById(rootView, id);
      if (kursplanTitle == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageButton like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.livestreams;
      MaterialButton livestreams = ViewBindings.findChildViewById(rootView, id);
      if (livestreams == null) {
        break missingId;
      }

      // This cast sits among the lookups but cannot fail on a missing view. It throws
      // ClassCastException only if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar in the layout
      // fails the cast on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trainers_list;
      RecyclerView trainersList = ViewBindings.findChildViewById(rootView, id);
      if (trainersList == null) {
        break missingId;
      }

      id = R.id.trainers_title;
      TextView trainersTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainersTitle == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every field of the new binding is non-null. The
      // root is cast again here for rootView, to the same type as coordinator.
      return new ActivityCourseDetailsBinding((CoordinatorLayout) rootView, addComment, appbar,
          book, buttons, collapsingToolbar, commentNew, commentsAddNew, commentsList, commentsTitle,
          commentsWrapper, description, descriptionTitle, descriptionWrapper, header, holidaysList,
          holidaysTitle, kursplanList, kursplanPager, kursplanTabs, kursplanTitle, like, likeCount,
          livestreams, coordinator, scrollView, share, shareCount, title, toolbar, toolbarTitle,
          trainersList, trainersTitle, video, videoPlay);
    }
    // Example: a root without a like_count view passes every lookup up to like, then breaks out
    // with id set to R.id.like_count. The message ends in id/like_count, and later views such as
    // livestreams are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at call sites and propagates out of
    // bind unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
