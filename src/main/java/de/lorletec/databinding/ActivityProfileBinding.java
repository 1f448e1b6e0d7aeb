/*
 * Gathers the views of the activity_profile layout, whose root is a SwipeRefreshLayout, into
 * final, typed fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up each required view by id in a fixed order and throws on the first one
 * absent, so a binding never holds a null view. The root is held twice: privately for getRoot and
 * publicly as swipeRefresh.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;

/**
 * Built only through inflate or bind; the constructor is private and assigns each final field
 * once.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; getRoot returns it to meet the ViewBinding contract.
   */
  private final SwipeRefreshLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CommentAndImageEditText commentNew;

  public final TextView commentReplyTo;

  public final AppCompatImageButton commentReplyToClose;

  public final RelativeLayout commentView;

  public final View commentViewTopShadow;

  public final FrameLayout content;

  public final LinearLayout eventsFilter;

  public final AppCompatTextView future;

  public final ViewPager pager;

  public final AppCompatTextView past;

  public final ProgressBar progressBar;

  /**
   * A child view whose id is root, found by lookup; it is a different object from the
   * SwipeRefreshLayout that getRoot returns.
   */
  public final CoordinatorLayout root;

  public final FrameLayout scrollContent;

  public final NestedScrollView scrollView;

  /**
   * Not found by id: bind casts the root view into it, so it equals getRoot.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  private ActivityProfileBinding(SwipeRefreshLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      CommentAndImageEditText commentNew, TextView commentReplyTo,
      AppCompatImageButton commentReplyToClose, RelativeLayout commentView,
      View commentViewTopShadow, FrameLayout content,
      LinearLayout eventsFilter, AppCompatTextView future,
      ViewPager pager, AppCompatTextView past, ProgressBar progressBar,
      CoordinatorLayout root, FrameLayout scrollContent,
      NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.commentNew = commentNew;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToClose = commentReplyToClose;
    this.commentView = commentView;
    this.commentViewTopShadow = commentViewTopShadow;
    this.content = content;
    this.eventsFilter = eventsFilter;
    this.future = future;
    this.pager = pager;
    this.past = past;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until the caller
   * attaches it.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only to build fitting layout params; the root is added by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is recorded before its lookup so that a break leaves the failing id in place; the
   * first view missing in this order is the one reported.
   */
  public static ActivityProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A view that exists under this id but has another class throws ClassCastException at the
      // generic assignment instead of counting as missing.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.comment_reply_to;
      TextView commentReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTo == null) {
        break missingId;
      }

      id = R.id.comment_reply_to_close;
      AppCompatImageButton commentReplyToClose = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyToClose == null) {
        break missingId;
      }

      id = R.id.comment_view;
      RelativeLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.comment_view_top_shadow;
      View commentViewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentViewTopShadow == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.events_filter;
      LinearLayout eventsFilter = ViewBindings.findChildViewById(rootView, id);
      if (eventsFilter == null) {
        break missingId;
      }

      id = R.id.future;
      AppCompatTextView future = ViewBindings.findChildViewById(rootView, id);
      if (future == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.past;
      AppCompatTextView past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      FrameLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A cast, not a lookup, since the root is not one of its own children; a root of another
      // class throws ClassCastException here after the earlier lookups succeed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; rootView goes in twice, once as the private root
      // and once as swipeRefresh.
      return new ActivityProfileBinding((SwipeRefreshLayout) rootView, appBar, collapsingToolbar,
          commentNew, commentReplyTo, commentReplyToClose, commentView, commentViewTopShadow,
          content, eventsFilter, future, pager, past, progressBar, root, scrollContent, scrollView,
          swipeRefresh, toolbar);
    }
    // Reached only after a break; getResourceName turns the recorded id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
