/*
 * Wraps an inflated fragment_home_community_new layout, whose root must be a RelativeLayout, in an
 * object with one typed field per required view. inflate builds the view tree and hands it to
 * bind, and bind looks up every view by ID in a fixed order before calling the private
 * constructor. When any lookup returns null, bind stops there and throws, so a successfully built
 * instance never has a null field. The fields are final and are set once, so callers can keep the
 * binding for as long as the view tree lives.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.shimmer.ShimmerFrameLayout;
import de.lorletec.shimmer.ShimmerLinearLayout;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.cardViews.CardViewRelative;

/**
 * Each public field refers to a view inside the same tree that getRoot returns; the binding stores
 * references and holds no other state.
 */
public final class FragmentHomeCommunityNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; rootLayout below refers to the same
   * RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final MaterialButton buttonMagazine;

  @NonNull
  public final MaterialButton buttonNutrition;

  @NonNull
  public final MaterialButton buttonTraining;

  @NonNull
  public final CommentAndImageEditText commentNew;

  @NonNull
  public final TextView commentReplyTo;

  @NonNull
  public final AppCompatImageButton commentReplyToClose;

  @NonNull
  public final RelativeLayout commentView;

  /**
   * Declared as a plain View, so bind accepts any view type carrying the comment_view_top_shadow
   * ID.
   */
  @NonNull
  public final View commentViewTopShadow;

  @NonNull
  public final LinearLayout communityHeader;

  @NonNull
  public final MaterialButton communitySearch;

  @NonNull
  public final AppCompatTextView communityTitle;

  /**
   * A ConstraintLayout Barrier is a helper that draws nothing, yet bind still requires it, and the
   * layout must contain it or binding fails.
   */
  @NonNull
  public final Barrier newsButtonsBottom;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final MaterialButton newsMore;

  @NonNull
  public final Space newsPaddingEnd;

  @NonNull
  public final Space newsPaddingStart;

  @NonNull
  public final ShimmerFrameLayout newsShimmer;

  @NonNull
  public final AppCompatTextView newsTitle;

  @NonNull
  public final CardViewConstraint newsTitleWrapper;

  @NonNull
  public final AppCompatTextView nutrition;

  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final MaterialButton partnersFilter;

  @NonNull
  public final RecyclerView partnersList;

  @NonNull
  public final ShimmerLinearLayout partnersListShimmer;

  @NonNull
  public final CardViewRelative partnersWrapper;

  @NonNull
  public final MaterialButton profileSettings;

  /**
   * The same object as rootView, because bind casts the root itself rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sports;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final ConstraintLayout tagsWrapper;

  @NonNull
  public final ViewPager2 timelinesPager;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView workout;

  @NonNull
  public final MaterialButton woymAdd;

  /**
   * Called only from bind, after every lookup has succeeded; it copies the references without
   * checking them, so the argument order must match the parameter order exactly.
   */
  private FragmentHomeCommunityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull MaterialButton buttonMagazine,
      @NonNull MaterialButton buttonNutrition, @NonNull MaterialButton buttonTraining,
      @NonNull CommentAndImageEditText commentNew, @NonNull TextView commentReplyTo,
      @NonNull AppCompatImageButton commentReplyToClose, @NonNull RelativeLayout commentView,
      @NonNull View commentViewTopShadow, @NonNull LinearLayout communityHeader,
      @NonNull MaterialButton communitySearch, @NonNull AppCompatTextView communityTitle,
      @NonNull Barrier newsButtonsBottom, @NonNull RecyclerView newsList,
      @NonNull MaterialButton newsMore, @NonNull Space newsPaddingEnd,
      @NonNull Space newsPaddingStart, @NonNull ShimmerFrameLayout newsShimmer,
      @NonNull AppCompatTextView newsTitle, @NonNull CardViewConstraint newsTitleWrapper,
      @NonNull AppCompatTextView nutrition, @NonNull Space paddingBottom,
      @NonNull MaterialButton partnersFilter, @NonNull RecyclerView partnersList,
      @NonNull ShimmerLinearLayout partnersListShimmer, @NonNull CardViewRelative partnersWrapper,
      @NonNull MaterialButton profileSettings, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView sports,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tagsList,
      @NonNull ConstraintLayout tagsWrapper, @NonNull ViewPager2 timelinesPager,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView workout,
      @NonNull MaterialButton woymAdd) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.buttonMagazine = buttonMagazine;
    this.buttonNutrition = buttonNutrition;
    this.buttonTraining = buttonTraining;
    this.commentNew = commentNew;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToClose = commentReplyToClose;
    this.commentView = commentView;
    this.commentViewTopShadow = commentViewTopShadow;
    this.communityHeader = communityHeader;
    this.communitySearch = communitySearch;
    this.communityTitle = communityTitle;
    this.newsButtonsBottom = newsButtonsBottom;
    this.newsList = newsList;
    this.newsMore = newsMore;
    this.newsPaddingEnd = newsPaddingEnd;
    this.newsPaddingStart = newsPaddingStart;
    this.newsShimmer = newsShimmer;
    this.newsTitle = newsTitle;
    this.newsTitleWrapper = newsTitleWrapper;
    this.nutrition = nutrition;
    this.paddingBottom = paddingBottom;
    this.partnersFilter = partnersFilter;
    this.partnersList = partnersList;
    this.partnersListShimmer = partnersListShimmer;
    this.partnersWrapper = partnersWrapper;
    this.profileSettings = profileSettings;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.sports = sports;
    this.swipeRefresh = swipeRefresh;
    this.tagsList = tagsList;
    this.tagsWrapper = tagsWrapper;
    this.timelinesPager = timelinesPager;
    this.title = title;
    this.workout = workout;
    this.woymAdd = woymAdd;
  }

  /**
   * Returns the root passed to the constructor, the view a fragment or container should display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater creates no layout params for
   * the root view, and the container that later adds the view supplies them.
   */
  @NonNull
  public static FragmentHomeCommunityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCommunityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching happens in the next step so that bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_home_community_new, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, and the first one missing determines the error, so an ID
   * that fails earlier in the order hides any later missing ones.
   */
  @NonNull
  public static FragmentHomeCommunityNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID whose lookup returned
    // null.
    int id;
    // A break out of this labelled block skips the return and falls through to building the error
    // message.
    missingId: {
      id = R.id.ad_banner;
      // ViewBindings.findChildViewById searches the descendants of rootView and not rootView
      // itself, and returns null when the root is not a ViewGroup. A view that exists but has a
      // different type causes a ClassCastException here instead of the missing-ID error.
      LinearLayout adBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.button_magazine;
      MaterialButton buttonMagazine = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonMagazine == null) {
        break missingId;
      }

      id = R.id.button_nutrition;
      MaterialButton buttonNutrition = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNutrition == null) {
        break missingId;
      }

      id = R.id.button_training;
      MaterialButton buttonTraining = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTraining == null) {
        break missingId;
      }

      id = R.id.comment_new;
      CommentAndImageEditText commentNew =
          (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentNew == null) {
        break missingId;
      }

      id = R.id.comment_reply_to;
      TextView commentReplyTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTo == null) {
        break missingId;
      }

      id = R.id.comment_reply_to_close;
      AppCompatImageButton commentReplyToClose =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyToClose == null) {
        break missingId;
      }

      id = R.id.comment_view;
      RelativeLayout commentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.comment_view_top_shadow;
      // No cast is made, because the field type is View.
      View commentViewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (commentViewTopShadow == null) {
        break missingId;
      }

      id = R.id.community_header;
      LinearLayout communityHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (communityHeader == null) {
        break missingId;
      }

      id = R.id.community_search;
      MaterialButton communitySearch = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (communitySearch == null) {
        break missingId;
      }

      id = R.id.community_title;
      AppCompatTextView communityTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.news_buttons_bottom;
      Barrier newsButtonsBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (newsButtonsBottom == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_more;
      MaterialButton newsMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_padding_end;
      Space newsPaddingEnd = (Space) ViewBindings.findChildViewById(rootView, id);
      if (newsPaddingEnd == null) {
        break missingId;
      }

      id = R.id.news_padding_start;
      Space newsPaddingStart = (Space) ViewBindings.findChildViewById(rootView, id);
      if (newsPaddingStart == null) {
        break missingId;
      }

      id = R.id.news_shimmer;
      ShimmerFrameLayout newsShimmer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsShimmer == null) {
        break missingId;
      }

      id = R.id.news_title;
      AppCompatTextView newsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_title_wrapper;
      CardViewConstraint newsTitleWrapper =
          (CardViewConstraint) ViewBindings.findChildViewById(rootView, id);
      if (newsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.nutrition;
      AppCompatTextView nutrition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nutrition == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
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

      id = R.id.partners_list_shimmer;
      ShimmerLinearLayout partnersListShimmer =
          (ShimmerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnersListShimmer == null) {
        break missingId;
      }

      id = R.id.partners_wrapper;
      CardViewRelative partnersWrapper =
          (CardViewRelative) ViewBindings.findChildViewById(rootView, id);
      if (partnersWrapper == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      MaterialButton profileSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      // The root is never among its own descendants, so it is cast directly instead of being
      // looked up; a root that is not a RelativeLayout throws ClassCastException here, after the
      // earlier lookups have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sports;
      AppCompatTextView sports = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tags_wrapper;
      ConstraintLayout tagsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsWrapper == null) {
        break missingId;
      }

      id = R.id.timelines_pager;
      ViewPager2 timelinesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (timelinesPager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workout;
      AppCompatTextView workout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (workout == null) {
        break missingId;
      }

      id = R.id.woym_add;
      MaterialButton woymAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (woymAdd == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views; rootView is cast again and is the
      // same object as rootLayout.
      return new FragmentHomeCommunityNewBinding((RelativeLayout) rootView, adBanner,
          buttonMagazine, buttonNutrition, buttonTraining, commentNew, commentReplyTo,
          commentReplyToClose, commentView, commentViewTopShadow, communityHeader, communitySearch,
          communityTitle, newsButtonsBottom, newsList, newsMore, newsPaddingEnd, newsPaddingStart,
          newsShimmer, newsTitle, newsTitleWrapper, nutrition, paddingBottom, partnersFilter,
          partnersList, partnersListShimmer, partnersWrapper, profileSettings, rootLayout,
          scrollView, sports, swipeRefresh, tagsList, tagsWrapper, timelinesPager, title, workout,
          woymAdd);
    }
    // Example: if every view up to profile_settings is found but scroll_view is absent, id still
    // holds R.id.scroll_view, and the message ends with that ID's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a dedicated exception type, so callers that
    // catch exceptions by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
