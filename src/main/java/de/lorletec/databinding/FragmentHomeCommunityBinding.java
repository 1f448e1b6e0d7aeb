/*
 * Binds the views of the fragment_home_community layout to typed fields, so callers reach each
 * child without their own findViewById calls. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or they call bind directly on a
 * view that already holds that layout. bind looks up thirty-three required children in a fixed
 * order, casts the root to RelativeLayout, and passes everything to the private constructor. The
 * instance then only stores these references and exposes the root through getRoot.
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
import de.lorletec.view.TextViewStrikethrough;

public final class FragmentHomeCommunityBinding implements ViewBinding {
  /**
   * The inflated or bound layout root; kept private and handed out only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is final and set once by the constructor from a lookup in bind
   * that was checked for null, so a built binding never holds a null child.
   */
  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final MaterialButton magazineButton;

  @NonNull
  public final MaterialButton nutritionButton;

  @NonNull
  public final MaterialButton trainingButton;

  @NonNull
  public final CommentAndImageEditText commentNew;

  @NonNull
  public final TextView commentReplyTo;

  @NonNull
  public final AppCompatImageButton commentReplyToClose;

  @NonNull
  public final RelativeLayout commentView;

  @NonNull
  public final View commentViewTopShadow;

  @NonNull
  public final AppCompatTextView communitySearch;

  @NonNull
  public final TextViewStrikethrough communityTitle;

  @NonNull
  public final LinearLayout newsButtons;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final AppCompatTextView newsMore;

  @NonNull
  public final ShimmerFrameLayout newsShimmer;

  @NonNull
  public final TextViewStrikethrough newsTitle;

  @NonNull
  public final LinearLayout newsTitleWrapper;

  @NonNull
  public final AppCompatTextView nutrition;

  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final AppCompatTextView partnersFilter;

  @NonNull
  public final RecyclerView partnersList;

  @NonNull
  public final ShimmerLinearLayout partnersListShimmer;

  @NonNull
  public final RelativeLayout partnersWrapper;

  @NonNull
  public final MaterialButton profileSettings;

  /**
   * Same object as rootView: bind casts the root view itself instead of looking it up by id, so no
   * missing-view check guards it.
   */
  @NonNull
  public final RelativeLayout rootView_;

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
   * Only stores references, with all checking done in bind, its only caller, which passes
   * arguments in exactly this order; adding a view means changing the field list, this parameter
   * list and the call in bind together.
   */
  private FragmentHomeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull MaterialButton magazineButton,
      @NonNull MaterialButton nutritionButton, @NonNull MaterialButton trainingButton,
      @NonNull CommentAndImageEditText commentNew, @NonNull TextView commentReplyTo,
      @NonNull AppCompatImageButton commentReplyToClose, @NonNull RelativeLayout commentView,
      @NonNull View commentViewTopShadow, @NonNull AppCompatTextView communitySearch,
      @NonNull TextViewStrikethrough communityTitle, @NonNull LinearLayout newsButtons,
      @NonNull RecyclerView newsList, @NonNull AppCompatTextView newsMore,
      @NonNull ShimmerFrameLayout newsShimmer, @NonNull TextViewStrikethrough newsTitle,
      @NonNull LinearLayout newsTitleWrapper, @NonNull AppCompatTextView nutrition,
      @NonNull Space paddingBottom, @NonNull AppCompatTextView partnersFilter,
      @NonNull RecyclerView partnersList, @NonNull ShimmerLinearLayout partnersListShimmer,
      @NonNull RelativeLayout partnersWrapper, @NonNull MaterialButton profileSettings,
      @NonNull RelativeLayout rootView_, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView sports, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView tagsList, @NonNull ConstraintLayout tagsWrapper,
      @NonNull ViewPager2 timelinesPager, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView workout, @NonNull MaterialButton woymAdd) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.magazineButton = magazineButton;
    this.nutritionButton = nutritionButton;
    this.trainingButton = trainingButton;
    this.commentNew = commentNew;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToClose = commentReplyToClose;
    this.commentView = commentView;
    this.commentViewTopShadow = commentViewTopShadow;
    this.communitySearch = communitySearch;
    this.communityTitle = communityTitle;
    this.newsButtons = newsButtons;
    this.newsList = newsList;
    this.newsMore = newsMore;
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
    this.rootView_ = rootView_;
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
   * Returns the same instance that rootView_ holds, typed as RelativeLayout to satisfy ViewBinding
   * with a narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false here means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself rather
    // than the parent; parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_community, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the expected ids, whether inflated here or elsewhere;
   * the root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentHomeCommunityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an exception.
    int id;
    // The labeled block gives failures a single exit: each break leaves id set to the lookup that
    // returned null and skips the return, landing on the error path after the block. For example,
    // if ad_banner through button_training are found but comment_new is not, id still equals
    // R.id.comment_new when control reaches the message. Only the first missing view in this order
    // is reported, even when several are absent.
    missingId: {
      id = R.id.ad_banner;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.button_magazine;
      MaterialButton magazineButton = ViewBindings.findChildViewById(rootView, id);
      if (magazineButton == null) {
        break missingId;
      }

      id = R.id.button_nutrition;
      MaterialButton nutritionButton = ViewBindings.findChildViewById(rootView, id);
      if (nutritionButton == null) {
        break missingId;
      }

      id = R.id.button_training;
      MaterialButton trainingButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingButton == null) {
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

      id = R.id.community_search;
      AppCompatTextView communitySearch = ViewBindings.findChildViewById(rootView, id);
      if (communitySearch == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextViewStrikethrough communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.news_buttons;
      LinearLayout newsButtons = ViewBindings.findChildViewById(rootView, id);
      if (newsButtons == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_more;
      AppCompatTextView newsMore = ViewBindings.findChildViewById(rootView, id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_shimmer;
      ShimmerFrameLayout newsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsShimmer == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextViewStrikethrough newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_title_wrapper;
      LinearLayout newsTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.nutrition;
      AppCompatTextView nutrition = ViewBindings.findChildViewById(rootView, id);
      if (nutrition == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.partners_filter;
      AppCompatTextView partnersFilter = ViewBindings.findChildViewById(rootView, id);
      if (partnersFilter == null) {
        break missingId;
      }

      id = R.id.partners_list;
      RecyclerView partnersList = ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      id = R.id.partners_list_shimmer;
      ShimmerLinearLayout partnersListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (partnersListShimmer == null) {
        break missingId;
      }

      id = R.id.partners_wrapper;
      RelativeLayout partnersWrapper = ViewBindings.findChildViewById(rootView, id);
      if (partnersWrapper == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      MaterialButton profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out; if the root is not
      // a RelativeLayout, the ClassCastException happens here, after twenty-four lookups have
      // already succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Lookups resume after the root cast in the same fixed order; each of the nine remaining ids
      // can still end bind with the error below.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sports;
      AppCompatTextView sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tags_wrapper;
      ConstraintLayout tagsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tagsWrapper == null) {
        break missingId;
      }

      id = R.id.timelines_pager;
      ViewPager2 timelinesPager = ViewBindings.findChildViewById(rootView, id);
      if (timelinesPager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workout;
      AppCompatTextView workout = ViewBindings.findChildViewById(rootView, id);
      if (workout == null) {
        break missingId;
      }

      id = R.id.woym_add;
      MaterialButton woymAdd = ViewBindings.findChildViewById(rootView, id);
      if (woymAdd == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found a view. The argument order must match the
      // constructor parameters exactly, since neighbors such as the three MaterialButton arguments
      // share a type and a swap would still compile.
      return new FragmentHomeCommunityBinding((RelativeLayout) rootView, adBanner, magazineButton,
          nutritionButton, trainingButton, commentNew, commentReplyTo, commentReplyToClose,
          commentView, commentViewTopShadow, communitySearch, communityTitle, newsButtons, newsList,
          newsMore, newsShimmer, newsTitle, newsTitleWrapper, nutrition, paddingBottom,
          partnersFilter, partnersList, partnersListShimmer, partnersWrapper, profileSettings,
          rootView_, scrollView, sports, swipeRefresh, tagsList, tagsWrapper, timelinesPager, title,
          workout, woymAdd);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the id the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
