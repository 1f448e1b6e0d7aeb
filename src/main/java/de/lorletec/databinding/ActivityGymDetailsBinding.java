/*
 * Gives typed access to the views of a ConstraintLayout-rooted screen layout: a toolbar, a header
 * image, a tab strip with a ViewPager2, a comment entry area and several floating action buttons
 * with labels. Callers get an instance from inflate, which inflates the layout and passes the new
 * root to bind, or they call bind directly on a tree already inflated from this layout. bind
 * resolves twenty-nine required child ids in a fixed order and hands the results to the private
 * constructor, so each public field is final and holds a view that passed its null check, or the
 * root itself. If any id is absent, no binding is built and a NullPointerException names the first
 * missing resource.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the views it found at bind time.
 */
public final class ActivityGymDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind obtains it by casting the
   * passed view to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomBottomBar;

  public final AppCompatImageView camera;

  public final AppCompatTextView checkedinCount;

  public final CommentAndImageEditText commentNew;

  public final TextView commentReplyTo;

  public final AppCompatImageButton commentReplyToClose;

  public final RelativeLayout commentView;

  public final View commentViewTopShadow;

  public final FloatingActionButton contactBottom;

  public final AppCompatTextView contactBottomLabel;

  public final AppCompatImageView favorite;

  public final FloatingActionButton guestpassBottom;

  public final AppCompatTextView guestpassBottomLabel;

  public final RoundedImageView header;

  public final View headerDiv;

  public final View headerShadow;

  public final View headerTint;

  public final TabLayoutAuto2 mainTabs;

  public final View mainTabsDiv;

  public final ViewPager2 mainTabsPager;

  public final FloatingActionButton onlineMembershipBottom;

  public final AppCompatTextView onlineMembershipBottomLabel;

  public final TextViewTintDrawable rateTitle;

  /**
   * Same object as rootView: bind fills both from the passed root, so this public field exposes
   * the root without a separate id lookup.
   */
  public final ConstraintLayout rootViewSecond;

  public final NestedScrollView scrollView;

  public final FloatingActionButton tencardsBottom;

  public final AppCompatTextView tencardsBottomLabel;

  public final Toolbar toolbar;

  public final AppCompatTextView toolbarTitle;

  public final Barrier topButtonsBarrier;

  /**
   * Only stores references. All null checks and casts happen in bind before this runs, and the
   * arguments follow bind's order, which is alphabetical by field name.
   */
  private ActivityGymDetailsBinding(ConstraintLayout rootView,
      ConstraintLayout bottomBottomBar, AppCompatImageView camera,
      AppCompatTextView checkedinCount, CommentAndImageEditText commentNew,
      TextView commentReplyTo, AppCompatImageButton commentReplyToClose,
      RelativeLayout commentView, View commentViewTopShadow, FloatingActionButton contactBottom,
      AppCompatTextView contactBottomLabel, AppCompatImageView favorite,
      FloatingActionButton guestpassBottom, AppCompatTextView guestpassBottomLabel,
      RoundedImageView header, View headerDiv, View headerShadow, View headerTint,
      TabLayoutAuto2 mainTabs, View mainTabsDiv, ViewPager2 mainTabsPager,
      FloatingActionButton onlineMembershipBottom, AppCompatTextView onlineMembershipBottomLabel,
      TextViewTintDrawable rateTitle, ConstraintLayout rootViewSecond,
      NestedScrollView scrollView, FloatingActionButton tencardsBottom,
      AppCompatTextView tencardsBottomLabel, Toolbar toolbar, AppCompatTextView toolbarTitle,
      Barrier topButtonsBarrier) {
    this.rootView = rootView;
    this.bottomBottomBar = bottomBottomBar;
    this.camera = camera;
    this.checkedinCount = checkedinCount;
    this.commentNew = commentNew;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToClose = commentReplyToClose;
    this.commentView = commentView;
    this.commentViewTopShadow = commentViewTopShadow;
    this.contactBottom = contactBottom;
    this.contactBottomLabel = contactBottomLabel;
    this.favorite = favorite;
    this.guestpassBottom = guestpassBottom;
    this.guestpassBottomLabel = guestpassBottomLabel;
    this.header = header;
    this.headerDiv = headerDiv;
    this.headerShadow = headerShadow;
    this.headerTint = headerTint;
    this.mainTabs = mainTabs;
    this.mainTabsDiv = mainTabsDiv;
    this.mainTabsPager = mainTabsPager;
    this.onlineMembershipBottom = onlineMembershipBottom;
    this.onlineMembershipBottomLabel = onlineMembershipBottomLabel;
    this.rateTitle = rateTitle;
    this.rootViewSecond = rootViewSecond;
    this.scrollView = scrollView;
    this.tencardsBottom = tencardsBottom;
    this.tencardsBottomLabel = tencardsBottomLabel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topButtonsBarrier = topButtonsBarrier;
  }

  /**
   * Returns the very ConstraintLayout instance that bind received, the view a caller hands to
   * setContentView or adds to a container.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container to build its layout params from and is
   * not attached; the caller must place getRoot itself.
   */
  public static ActivityGymDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView on it directly.
   */
  public static ActivityGymDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind must cast. A non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_gym_details, parent, false);
    // Attaching by hand after a detached inflate gives an attached view while keeping root
    // pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere from the same layout. Ids are checked in a fixed
   * order, so if both camera and toolbar were absent, the exception would name camera, the earlier
   * one.
   */
  public static ActivityGymDetailsBinding bind(View rootView) {
    // Holds the id of the lookup in progress. Because it is declared outside the labeled block, it
    // is still readable after a break and can be used to build the error message.
    int id;
    missingId: {
      // A lookup that finds no view leaves this block with its id set for the error below.
      id = R.id.bottom_bottom_bar;
      // findChildViewById returns null when no view below rootView has the id. The cast can
      // instead throw ClassCastException if a view with that id has another type, and that case
      // bypasses the missing-id path.
      ConstraintLayout bottomBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBottomBar == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatImageView camera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.checkedin_count;
      AppCompatTextView checkedinCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkedinCount == null) {
        break missingId;
      }

      id = R.id.comment_new;
      CommentAndImageEditText commentNew = (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentNew == null) {
        break missingId;
      }

      id = R.id.comment_reply_to;
      TextView commentReplyTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTo == null) {
        break missingId;
      }

      id = R.id.comment_reply_to_close;
      AppCompatImageButton commentReplyToClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyToClose == null) {
        break missingId;
      }

      id = R.id.comment_view;
      RelativeLayout commentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.comment_view_top_shadow;
      View commentViewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentViewTopShadow == null) {
        break missingId;
      }

      id = R.id.contact_bottom;
      FloatingActionButton contactBottom = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (contactBottom == null) {
        break missingId;
      }

      id = R.id.contact_bottom_label;
      AppCompatTextView contactBottomLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactBottomLabel == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.guestpass_bottom;
      FloatingActionButton guestpassBottom = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (guestpassBottom == null) {
        break missingId;
      }

      id = R.id.guestpass_bottom_label;
      AppCompatTextView guestpassBottomLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (guestpassBottomLabel == null) {
        break missingId;
      }

      id = R.id.header;
      RoundedImageView header = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_div;
      View headerDiv = ViewBindings.findChildViewById(rootView, id);
      if (headerDiv == null) {
        break missingId;
      }

      id = R.id.header_shadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.header_tint;
      View headerTint = ViewBindings.findChildViewById(rootView, id);
      if (headerTint == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayoutAuto2 mainTabs = (TabLayoutAuto2) ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.main_tabs_div;
      View mainTabsDiv = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsDiv == null) {
        break missingId;
      }

      id = R.id.main_tabs_pager;
      ViewPager2 mainTabsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mainTabsPager == null) {
        break missingId;
      }

      id = R.id.online_membership_bottom;
      FloatingActionButton onlineMembershipBottom = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (onlineMembershipBottom == null) {
        break missingId;
      }

      id = R.id.online_membership_bottom_label;
      AppCompatTextView onlineMembershipBottomLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineMembershipBottomLabel == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextViewTintDrawable rateTitle = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id still holds rate_title's id but no break
      // follows. If rootView is not a ConstraintLayout, this throws ClassCastException, and only
      // after all earlier lookups have passed.
      ConstraintLayout rootViewSecond = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tencards_bottom;
      FloatingActionButton tencardsBottom = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (tencardsBottom == null) {
        break missingId;
      }

      id = R.id.tencards_bottom_label;
      AppCompatTextView tencardsBottomLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tencardsBottomLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_buttons_barrier;
      Barrier topButtonsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topButtonsBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here, giving the
      // same instance already held as rootViewSecond.
      return new ActivityGymDetailsBinding((ConstraintLayout) rootView, bottomBottomBar, camera,
          checkedinCount, commentNew, commentReplyTo, commentReplyToClose, commentView,
          commentViewTopShadow, contactBottom, contactBottomLabel, favorite, guestpassBottom,
          guestpassBottomLabel, header, headerDiv, headerShadow, headerTint, mainTabs, mainTabsDiv,
          mainTabsPager, onlineMembershipBottom, onlineMembershipBottomLabel, rateTitle,
          rootViewSecond, scrollView, tencardsBottom, tencardsBottomLabel, toolbar, toolbarTitle,
          topButtonsBarrier);
    }
    // Runs only after a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
