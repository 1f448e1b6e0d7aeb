/*
 * Binds the image gallery screen. Either inflate creates the activity_image_gallery tree, or bind
 * takes a tree that already exists. bind then resolves nineteen child views by id and also takes
 * the root itself as containerLayout, and passes all of them to the private constructor. Field
 * names do not follow the id names: riv_avatar fills avatarView and tv_likes fills likesCounter.
 * To trace a field back to the layout, find its id in bind. Any missing id aborts with a
 * NullPointerException naming it, so a returned binding has no null field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.viewpager2.ViewPagerSafeTouch;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id riv_avatar, not from an id named after the field.
   */
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextViewTintDrawable commentsCounter;

  /**
   * Not a child view: it holds the same RelativeLayout object as rootView, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AppCompatImageView detailsReport;

  @NonNull
  public final TextView galleryCount;

  @NonNull
  public final TextView galleryDescription;

  @NonNull
  public final LinearLayout gallerySocials;

  @NonNull
  public final TextView galleryUser;

  @NonNull
  public final RelativeLayout likeLayout;

  /**
   * Filled from tv_likes. It is a different view from likesText, which comes from
   * activity_image_gallery_header_tv_likes_text.
   */
  @NonNull
  public final TextViewTintDrawable likesCounter;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final RelativeLayout rateLayout;

  @NonNull
  public final TextViewTintDrawable rateCounter;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextViewTintDrawable sharesCounter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ViewPagerSafeTouch viewPager;

  /**
   * Parameter order follows bind's lookup order, not the field declaration order. Swapping two
   * parameters of the same type, such as the four TextViewTintDrawable counters, would still
   * compile but would wire the wrong views.
   */
  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView likesText, @NonNull TextView rateText,
      @NonNull AppCompatImageView detailsReport, @NonNull TextView galleryCount,
      @NonNull TextView galleryDescription, @NonNull LinearLayout gallerySocials,
      @NonNull TextView galleryUser, @NonNull RoundedImageView avatarView,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout likeLayout,
      @NonNull RelativeLayout rateLayout, @NonNull RelativeLayout shareLayout,
      @NonNull RelativeLayout containerLayout, @NonNull Toolbar toolbar,
      @NonNull TextViewTintDrawable commentsCounter, @NonNull TextViewTintDrawable likesCounter,
      @NonNull TextViewTintDrawable rateCounter, @NonNull TextViewTintDrawable sharesCounter,
      @NonNull LinearLayout userContainer, @NonNull ViewPagerSafeTouch viewPager) {
    this.rootView = rootView;
    this.likesText = likesText;
    this.rateText = rateText;
    this.detailsReport = detailsReport;
    this.galleryCount = galleryCount;
    this.galleryDescription = galleryDescription;
    this.gallerySocials = gallerySocials;
    this.galleryUser = galleryUser;
    this.avatarView = avatarView;
    this.commentLayout = commentLayout;
    this.likeLayout = likeLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.commentsCounter = commentsCounter;
    this.likesCounter = likesCounter;
    this.rateCounter = rateCounter;
    this.sharesCounter = sharesCounter;
    this.userContainer = userContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast both for containerLayout and for the
   * constructor.
   */
  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its id.
    int id;
    missingId: {
      // The long header ids map to the short fields likesText and rateText.
      id = R.id.activity_image_gallery_header_tv_likes_text;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.activity_image_gallery_header_tv_rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.details_report;
      AppCompatImageView detailsReport = ViewBindings.findChildViewById(rootView, id);
      if (detailsReport == null) {
        break missingId;
      }

      id = R.id.gallery_count;
      TextView galleryCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.gallery_description;
      TextView galleryDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryDescription == null) {
        break missingId;
      }

      id = R.id.gallery_socials;
      LinearLayout gallerySocials = ViewBindings.findChildViewById(rootView, id);
      if (gallerySocials == null) {
        break missingId;
      }

      id = R.id.gallery_user;
      TextView galleryUser = ViewBindings.findChildViewById(rootView, id);
      if (galleryUser == null) {
        break missingId;
      }

      // riv_avatar fills avatarView; the rl_ ids that follow fill the four layout fields
      // commentLayout, likeLayout, rateLayout and shareLayout.
      id = R.id.riv_avatar;
      RoundedImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself serves as the container.
      // Since this cast runs before the toolbar lookup, a root that is not a RelativeLayout throws
      // ClassCastException before the remaining views are searched.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tv_ ids fill the TextViewTintDrawable counters: tv_comments to commentsCounter,
      // tv_likes to likesCounter, tv_rate to rateCounter and tv_shares to sharesCounter.
      id = R.id.tv_comments;
      TextViewTintDrawable commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextViewTintDrawable likesCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesCounter == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextViewTintDrawable rateCounter = ViewBindings.findChildViewById(rootView, id);
      if (rateCounter == null) {
        break missingId;
      }

      id = R.id.tv_shares;
      TextViewTintDrawable sharesCounter = ViewBindings.findChildViewById(rootView, id);
      if (sharesCounter == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // view_pager is the last lookup; it must resolve to a ViewPagerSafeTouch, or the typed
      // assignment throws ClassCastException.
      id = R.id.view_pager;
      ViewPagerSafeTouch viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here; both containerLayout and rootView end up referring to
      // this one object.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, likesText, rateText,
          detailsReport, galleryCount, galleryDescription, gallerySocials, galleryUser, avatarView,
          commentLayout, likeLayout, rateLayout, shareLayout, containerLayout, toolbar,
          commentsCounter, likesCounter, rateCounter, sharesCounter, userContainer, viewPager);
    }
    // id holds the first lookup that failed. For example, if rl_share is missing, the message
    // names rl_share and the containerLayout cast never runs, because the break skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
