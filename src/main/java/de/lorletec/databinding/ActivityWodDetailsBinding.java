/*
 * Builds the binding for the activity_wod_details screen. The screen is a CoordinatorLayout root
 * holding an app bar with a collapsing toolbar and header image, and a scrolling body with title,
 * date, description, rating, like and share controls, plus photo, member-photo, video and comment
 * sections. bind resolves 37 child views one after another in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException carrying its resource name. Only when all
 * 37 are found does it call the private constructor, so a returned binding has no null field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.CropImageView;
import de.lorletec.view.TextViewTintDrawable;

/**
 * Inflates and binds the views of the activity_wod_details layout into the fields of this
 * binding object.
 */
public final class ActivityWodDetailsBinding implements ViewBinding {
  /**
   * Set from the cast rootView and returned by getRoot. The container field refers to the same
   * object.
   */
  private final CoordinatorLayout root;

  public final AppCompatButton addComment;

  public final AppBarLayout appbar;

  public final FloatingActionButton camera;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CommentAndImageEditText commentNew;

  public final TextView commentsAddNew;

  /**
   * The comments, member photos, photos and videos sections each have their own title, list and
   * wrapper IDs, and most also have a see-more or add-new view. bind checks only that each view
   * exists, not whether it is visible, so removing any one of them from the layout makes bind
   * throw.
   */
  public final RecyclerView commentsList;

  public final TextView commentsTitle;

  public final LinearLayout commentsWrapper;

  public final TextView date;

  public final TextView description;

  /**
   * Both this WebView and the plain description TextView must be present for bind to succeed.
   */
  public final WebView descriptionWeb;

  public final LinearLayout descriptionWrapper;

  public final RatingBar giveRate;

  /**
   * A custom view class from de.lorletec.view. The layout must declare this class or a subclass
   * under header, or the lookup fails its cast.
   */
  public final CropImageView header;

  public final ImageButton like;

  public final TextView likeCount;

  public final RecyclerView memberPhotosList;

  public final TextView memberPhotosSeeMore;

  public final TextView memberPhotosTitle;

  public final LinearLayout memberPhotosWrapper;

  public final RecyclerView photosList;

  public final TextView photosSeeMore;

  public final TextView photosTitle;

  public final LinearLayout photosWrapper;

  /**
   * A custom view class. A plain TextView under rate_average passes the ID check but fails the
   * cast in bind.
   */
  public final TextViewTintDrawable rateAverage;

  public final TextView rateTitle;

  /**
   * This field is not looked up by ID. bind assigns the cast root to it, so container and root
   * always hold the same object.
   */
  public final CoordinatorLayout container;

  public final NestedScrollView scrollView;

  public final ImageButton share;

  public final TextView shareCount;

  public final TextView title;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final RecyclerView videosList;

  public final TextView videosSeeMore;

  public final TextView videosTitle;

  public final LinearLayout videosWrapper;

  /**
   * The arguments are positional, and long runs of them share a type, such as the TextView and
   * LinearLayout parameters of each section. Swapping two of the same type still compiles but
   * binds the wrong view, so the call in bind must follow this exact order.
   */
  private ActivityWodDetailsBinding(CoordinatorLayout root,
      AppCompatButton addComment, AppBarLayout appbar,
      FloatingActionButton camera, CollapsingToolbarLayout collapsingToolbar,
      CommentAndImageEditText commentNew, TextView commentsAddNew,
      RecyclerView commentsList, TextView commentsTitle,
      LinearLayout commentsWrapper, TextView date, TextView description,
      WebView descriptionWeb, LinearLayout descriptionWrapper,
      RatingBar giveRate, CropImageView header, ImageButton like,
      TextView likeCount, RecyclerView memberPhotosList,
      TextView memberPhotosSeeMore, TextView memberPhotosTitle,
      LinearLayout memberPhotosWrapper, RecyclerView photosList,
      TextView photosSeeMore, TextView photosTitle,
      LinearLayout photosWrapper, TextViewTintDrawable rateAverage,
      TextView rateTitle, CoordinatorLayout container,
      NestedScrollView scrollView, ImageButton share,
      TextView shareCount, TextView title, Toolbar toolbar,
      TextView toolbarTitle, RecyclerView videosList,
      TextView videosSeeMore, TextView videosTitle,
      LinearLayout videosWrapper) {
    this.root = root;
    this.addComment = addComment;
    this.appbar = appbar;
    this.camera = camera;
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
    this.memberPhotosList = memberPhotosList;
    this.memberPhotosSeeMore = memberPhotosSeeMore;
    this.memberPhotosTitle = memberPhotosTitle;
    this.memberPhotosWrapper = memberPhotosWrapper;
    this.photosList = photosList;
    this.photosSeeMore = photosSeeMore;
    this.photosTitle = photosTitle;
    this.photosWrapper = photosWrapper;
    this.rateAverage = rateAverage;
    this.rateTitle = rateTitle;
    this.container = container;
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

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ActivityWodDetailsBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false means no layout params come from a container and nothing is
    // added anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityWodDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is done by hand, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labeled block replaces 37 nested ifs. Each failed check breaks out with id still holding the
   * ID just tried, and the only way to finish the block without a break is the return at its end.
   */
  public static ActivityWodDetailsBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_comment;
      // The result type is inferred from the variable, so a view with this ID that is not an
      // AppCompatButton throws ClassCastException here, not the missing-ID message.
      AppCompatButton addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.camera;
      FloatingActionButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment_new;
      // comment_new must be the custom CommentAndImageEditText from de.lorletec.ui.view, not a
      // plain EditText.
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_web;
      // The order of the checks decides the message. If description_web and header are both
      // absent, the message names description_web, because it is checked first.
      WebView descriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeb == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      LinearLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.give_rate;
      // A RatingBar subclass passes here. Any other view type under give_rate throws
      // ClassCastException.
      RatingBar giveRate = ViewBindings.findChildViewById(rootView, id);
      if (giveRate == null) {
        break missingId;
      }

      id = R.id.header;
      CropImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.like;
      ImageButton like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.member_photos_list;
      RecyclerView memberPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotosList == null) {
        break missingId;
      }

      id = R.id.member_photos_see_more;
      TextView memberPhotosSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotosSeeMore == null) {
        break missingId;
      }

      id = R.id.member_photos_title;
      TextView memberPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotosTitle == null) {
        break missingId;
      }

      id = R.id.member_photos_wrapper;
      LinearLayout memberPhotosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotosWrapper == null) {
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
      LinearLayout photosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (photosWrapper == null) {
        break missingId;
      }

      id = R.id.rate_average;
      TextViewTintDrawable rateAverage = ViewBindings.findChildViewById(rootView, id);
      if (rateAverage == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // There is no lookup and no break here, so placing this step between rate_title and
      // scroll_view changes nothing about which ID gets reported.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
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
      // The type is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under
      // this ID would not match the variable type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videos_list;
      RecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      id = R.id.videos_see_more;
      TextView videosSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (videosSeeMore == null) {
        break missingId;
      }

      id = R.id.videos_title;
      TextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      id = R.id.videos_wrapper;
      // This is the last lookup, and the constructor is reached only after it succeeds.
      LinearLayout videosWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videosWrapper == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. rootView reaches the binding twice,
      // once through this cast and once through the container variable.
      return new ActivityWodDetailsBinding((CoordinatorLayout) rootView, addComment, appbar, camera,
          collapsingToolbar, commentNew, commentsAddNew, commentsList, commentsTitle, commentsWrapper,
          date, description, descriptionWeb, descriptionWrapper, giveRate, header, like, likeCount,
          memberPhotosList, memberPhotosSeeMore, memberPhotosTitle, memberPhotosWrapper, photosList,
          photosSeeMore, photosTitle, photosWrapper, rateAverage, rateTitle, container, scrollView,
          share, shareCount, title, toolbar, toolbarTitle, videosList, videosSeeMore, videosTitle,
          videosWrapper);
    }
    // Resolves the failed ID to a name of the form package:id/entry. For example, a layout without
    // share_count produces a message ending in id/share_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
