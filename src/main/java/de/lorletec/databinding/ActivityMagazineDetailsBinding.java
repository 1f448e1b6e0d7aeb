/*
 * Inflates the magazine details layout and collects its views into one object, so callers can
 * reach each view through a typed field instead of looking it up by ID. Both inflate methods end
 * in bind, which looks up 36 child views by resource ID and then uses the root itself as the
 * coordinator field. If any lookup comes back null, no binding is built and a NullPointerException
 * names the missing ID. Instances are immutable: the constructor only stores the references that
 * bind has already checked.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.CropImageView;
import de.lorletec.view.TextViewTintDrawable;

/**
 * Holds non-null references to the views of one inflated details layout; create it only through
 * inflate or bind, since the constructor is private.
 */
public final class ActivityMagazineDetailsBinding implements ViewBinding {

  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as the public coordinator
   * field.
   */
  @NonNull private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and never null, because bind builds the binding only after
   * each lookup has returned a view.
   */
  @NonNull public final AppBarLayout appBar;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final CommentAndImageEditText commentNew;

  @NonNull public final TextView commentsAddNew;

  @NonNull public final RecyclerView commentsList;

  @NonNull public final TextView commentsTitle;

  @NonNull public final LinearLayout commentsWrapper;

  @NonNull public final TextView date;

  @NonNull public final TextView description;

  @NonNull public final WebView descriptionWeb;

  @NonNull public final LinearLayout descriptionWrapper;

  @NonNull public final RatingBar giveRate;

  @NonNull public final CropImageView header;

  @NonNull public final AppCompatImageButton like;

  @NonNull public final TextView likeCount;

  @NonNull public final LinearLayout likeShareWrapper;

  @NonNull public final RecyclerView photosList;

  @NonNull public final TextView photosSeeMore;

  @NonNull public final TextView photosTitle;

  @NonNull public final LinearLayout photosWrapper;

  @NonNull public final TextViewTintDrawable rateAverage;

  @NonNull public final TextView rateTitle;

  @NonNull public final RelativeLayout rateWrapper;

  @NonNull public final RecyclerView recommendedList;

  @NonNull public final TextView recommendedTitle;

  @NonNull public final LinearLayout recommendedWrapper;

  /**
   * Not found by ID: bind fills it by casting the root, so binding.coordinator ==
   * binding.getRoot().
   */
  @NonNull public final CoordinatorLayout coordinator;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final AppCompatImageButton share;

  @NonNull public final TextView shareCount;

  @NonNull public final TextView title;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView toolbarTitle;

  @NonNull public final RecyclerView videosList;

  @NonNull public final TextView videosSeeMore;

  @NonNull public final TextView videosTitle;

  @NonNull public final LinearLayout videosWrapper;

  /**
   * Stores the references and checks nothing, because bind has already rejected any null view.
   */
  private ActivityMagazineDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CommentAndImageEditText commentNew, @NonNull TextView commentsAddNew,
      @NonNull RecyclerView commentsList, @NonNull TextView commentsTitle,
      @NonNull LinearLayout commentsWrapper, @NonNull TextView date, @NonNull TextView description,
      @NonNull WebView descriptionWeb, @NonNull LinearLayout descriptionWrapper,
      @NonNull RatingBar giveRate, @NonNull CropImageView header, @NonNull AppCompatImageButton like,
      @NonNull TextView likeCount, @NonNull LinearLayout likeShareWrapper,
      @NonNull RecyclerView photosList, @NonNull TextView photosSeeMore,
      @NonNull TextView photosTitle, @NonNull LinearLayout photosWrapper,
      @NonNull TextViewTintDrawable rateAverage, @NonNull TextView rateTitle,
      @NonNull RelativeLayout rateWrapper, @NonNull RecyclerView recommendedList,
      @NonNull TextView recommendedTitle, @NonNull LinearLayout recommendedWrapper,
      @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageButton share, @NonNull TextView shareCount, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RecyclerView videosList,
      @NonNull TextView videosSeeMore, @NonNull TextView videosTitle,
      @NonNull LinearLayout videosWrapper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.commentNew = commentNew;
    this.commentsAddNew = commentsAddNew;
    this.commentsList = commentsList;
    this.commentsTitle = commentsTitle;
    this.commentsWrapper = commentsWrapper;
    this.date = date;
    this.description = description;
    this.descriptionWeb = descriptionWeb;
    this.descriptionWrapper = descriptionWrapper;
    this.giveRate = giveRate;
    this.header = header;
    this.like = like;
    this.likeCount = likeCount;
    this.likeShareWrapper = likeShareWrapper;
    this.photosList = photosList;
    this.photosSeeMore = photosSeeMore;
    this.photosTitle = photosTitle;
    this.photosWrapper = photosWrapper;
    this.rateAverage = rateAverage;
    this.rateTitle = rateTitle;
    this.rateWrapper = rateWrapper;
    this.recommendedList = recommendedList;
    this.recommendedTitle = recommendedTitle;
    this.recommendedWrapper = recommendedWrapper;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.share = share;
    this.shareCount = shareCount;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videosList = videosList;
    this.videosSeeMore = videosSeeMore;
    this.videosTitle = videosTitle;
    this.videosWrapper = videosWrapper;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root as that
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater has no container to build layout params from
   * and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityMagazineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_magazine_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attachToParent was true, and bind walks
    // only the views below that root.
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // A successful run returns from inside this block. The code after it runs only when a lookup
    // breaks out, so that code can assume id names a missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both appbar
      // and toolbar are absent, only appbar is reported.
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when nothing has this ID. The
      // cast is unchecked: a view with this ID but another class throws ClassCastException, not
      // the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment_new;
      CommentAndImageEditText commentNew = (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentNew == null) {
        break missingId;
      }

      id = R.id.comments_add_new;
      TextView commentsAddNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsAddNew == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.comments_wrapper;
      LinearLayout commentsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsWrapper == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_web;
      WebView descriptionWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeb == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      LinearLayout descriptionWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.give_rate;
      RatingBar giveRate = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (giveRate == null) {
        break missingId;
      }

      id = R.id.header;
      CropImageView header = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageButton like = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_share_wrapper;
      LinearLayout likeShareWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeShareWrapper == null) {
        break missingId;
      }

      id = R.id.photos_list;
      RecyclerView photosList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.photos_see_more;
      TextView photosSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photosSeeMore == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.photos_wrapper;
      LinearLayout photosWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (photosWrapper == null) {
        break missingId;
      }

      id = R.id.rate_average;
      TextViewTintDrawable rateAverage = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (rateAverage == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rate_wrapper;
      RelativeLayout rateWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateWrapper == null) {
        break missingId;
      }

      id = R.id.recommended_list;
      RecyclerView recommendedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedList == null) {
        break missingId;
      }

      id = R.id.recommended_title;
      TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = R.id.recommended_wrapper;
      LinearLayout recommendedWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendedWrapper == null) {
        break missingId;
      }

      // Casts the root rather than searching for it, and leaves id unchanged. If the root is not a
      // CoordinatorLayout, a ClassCastException is thrown here, before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageButton share = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videos_list;
      RecyclerView videosList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      id = R.id.videos_see_more;
      TextView videosSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videosSeeMore == null) {
        break missingId;
      }

      id = R.id.videos_title;
      TextView videosTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      id = R.id.videos_wrapper;
      LinearLayout videosWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videosWrapper == null) {
        break missingId;
      }

      // Casting rootView again gives the same object as coordinator, so the rootView and
      // coordinator fields refer to one view.
      return new ActivityMagazineDetailsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, commentNew, commentsAddNew, commentsList, commentsTitle,
          commentsWrapper, date, description, descriptionWeb, descriptionWrapper, giveRate, header,
          like, likeCount, likeShareWrapper, photosList, photosSeeMore, photosTitle, photosWrapper,
          rateAverage, rateTitle, rateWrapper, recommendedList, recommendedTitle,
          recommendedWrapper, coordinator, scrollView, share, shareCount, title, toolbar,
          toolbarTitle, videosList, videosSeeMore, videosTitle, videosWrapper);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing R.id.scroll_view, for example, gives a message ending in id/scroll_view, which
    // points straight to the layout entry to fix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
