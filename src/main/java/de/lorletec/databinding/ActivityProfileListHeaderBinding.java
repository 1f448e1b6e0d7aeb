/*
 * Binds the views of the activity_profile_list_header layout to typed final fields, so callers
 * reach each child without their own lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind can also be called on a view inflated elsewhere. It finds every required
 * descendant, casts each to its field's type and hands them all to the private constructor. If any
 * id has no match, bind stops at the first missing one and throws with that id's resource name, so
 * an instance exists only when every view was found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.aiFitness.R;
import de.lorletec.common.text.SizeAwareTextView;
import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.ratingbar.BaseRatingBar;

/**
 * Holds one reference per required view of the header layout; every field is final and set once by
 * the constructor.
 */
public final class ActivityProfileListHeaderBinding implements ViewBinding {
  /**
   * The view bind was called on; it is the same object as mainList.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutAuto albumsHeader;

  @NonNull
  public final AppCompatImageView approved;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Space avatarEndPadding;

  @NonNull
  public final Space avatarRightPadding;

  /**
   * Declared with the androidx legacy Space class rather than the android.widget.Space used by the
   * two padding fields, so the bottom_space element must be of the legacy type or the cast in bind
   * fails.
   */
  @NonNull
  public final androidx.legacy.widget.Space bottomSpace;

  @NonNull
  public final Barrier clickableAreasBarrier;

  @NonNull
  public final View divBottom;

  @NonNull
  public final Space divBottomSpace;

  @NonNull
  public final View divScore;

  @NonNull
  public final View divTop;

  @NonNull
  public final MaterialButton editPoi;

  @NonNull
  public final AppCompatTextView fitnessPoints;

  @NonNull
  public final AppCompatImageView fitnessPointsIcon;

  @NonNull
  public final TextView followers;

  /**
   * The Area fields and the divider fields are typed as plain View, so any view class in the
   * layout satisfies them and callers get only View methods on them.
   */
  @NonNull
  public final View followersArea;

  @NonNull
  public final SizeAwareTextView followersTitle;

  @NonNull
  public final TextView following;

  @NonNull
  public final View followingArea;

  @NonNull
  public final SizeAwareTextView followingTitle;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainList;

  /**
   * Bound to the header_root id rather than an id named after the field.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final MaterialButton myProfile;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView photos;

  @NonNull
  public final View photosArea;

  @NonNull
  public final SizeAwareTextView photosTitle;

  @NonNull
  public final CardViewConstraint poi;

  @NonNull
  public final AppCompatTextView poiAddress;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiTitle;

  @NonNull
  public final AppCompatImageView poiTitleIcon;

  @NonNull
  public final AppCompatTextView profileLabel;

  @NonNull
  public final Barrier profileTitlesBarrier;

  @NonNull
  public final BaseRatingBar rating;

  @NonNull
  public final Barrier ratingsBarrier;

  @NonNull
  public final TextView train2gether;

  @NonNull
  public final View train2getherArea;

  @NonNull
  public final SizeAwareTextView train2getherTitle;

  @NonNull
  public final TextView videos;

  @NonNull
  public final View videosArea;

  @NonNull
  public final SizeAwareTextView videosTitle;

  /**
   * Only stores references and does no checks of its own; it relies on bind having rejected every
   * null before the call.
   */
  private ActivityProfileListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutAuto albumsHeader, @NonNull AppCompatImageView approved,
      @NonNull ShapeableImageView avatar, @NonNull Space avatarEndPadding,
      @NonNull Space avatarRightPadding, @NonNull androidx.legacy.widget.Space bottomSpace,
      @NonNull Barrier clickableAreasBarrier, @NonNull View divBottom,
      @NonNull Space divBottomSpace, @NonNull View divScore, @NonNull View divTop,
      @NonNull MaterialButton editPoi, @NonNull AppCompatTextView fitnessPoints,
      @NonNull AppCompatImageView fitnessPointsIcon, @NonNull TextView followers,
      @NonNull View followersArea, @NonNull SizeAwareTextView followersTitle,
      @NonNull TextView following, @NonNull View followingArea,
      @NonNull SizeAwareTextView followingTitle, @NonNull LinearLayout mainList,
      @NonNull ConstraintLayout mainRoot, @NonNull MaterialButton myProfile,
      @NonNull AppCompatTextView name, @NonNull TextView photos, @NonNull View photosArea,
      @NonNull SizeAwareTextView photosTitle, @NonNull CardViewConstraint poi,
      @NonNull AppCompatTextView poiAddress, @NonNull AppCompatImageView poiImage,
      @NonNull AppCompatTextView poiTitle, @NonNull AppCompatImageView poiTitleIcon,
      @NonNull AppCompatTextView profileLabel, @NonNull Barrier profileTitlesBarrier,
      @NonNull BaseRatingBar rating, @NonNull Barrier ratingsBarrier, @NonNull TextView train2gether,
      @NonNull View train2getherArea, @NonNull SizeAwareTextView train2getherTitle,
      @NonNull TextView videos, @NonNull View videosArea, @NonNull SizeAwareTextView videosTitle) {
    this.rootView = rootView;
    this.albumsHeader = albumsHeader;
    this.approved = approved;
    this.avatar = avatar;
    this.avatarEndPadding = avatarEndPadding;
    this.avatarRightPadding = avatarRightPadding;
    this.bottomSpace = bottomSpace;
    this.clickableAreasBarrier = clickableAreasBarrier;
    this.divBottom = divBottom;
    this.divBottomSpace = divBottomSpace;
    this.divScore = divScore;
    this.divTop = divTop;
    this.editPoi = editPoi;
    this.fitnessPoints = fitnessPoints;
    this.fitnessPointsIcon = fitnessPointsIcon;
    this.followers = followers;
    this.followersArea = followersArea;
    this.followersTitle = followersTitle;
    this.following = following;
    this.followingArea = followingArea;
    this.followingTitle = followingTitle;
    this.mainList = mainList;
    this.mainRoot = mainRoot;
    this.myProfile = myProfile;
    this.name = name;
    this.photos = photos;
    this.photosArea = photosArea;
    this.photosTitle = photosTitle;
    this.poi = poi;
    this.poiAddress = poiAddress;
    this.poiImage = poiImage;
    this.poiTitle = poiTitle;
    this.poiTitleIcon = poiTitleIcon;
    this.profileLabel = profileLabel;
    this.profileTitlesBarrier = profileTitlesBarrier;
    this.rating = rating;
    this.ratingsBarrier = ratingsBarrier;
    this.train2gether = train2gether;
    this.train2getherArea = train2getherArea;
    this.train2getherTitle = train2getherTitle;
    this.videos = videos;
    this.videosArea = videosArea;
    this.videosTitle = videosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind unchanged; on the inflate paths this is the freshly inflated
    // layout root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no parent
   * to build layout params from, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added through
   * parent.addView; a null parent works only with false.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params for the root; with
    // true the inflater would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_profile_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws for a missing id, the new view has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order; a view that has the right id but a different
   * class causes a ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the labelled block, it
    // still names the view that was not found.
    int id;
    // Each break jumps past the return straight to the throw below; reaching the end of the block
    // means every lookup succeeded, and the method returns from inside it.
    missingId: {
      id = R.id.albums_header;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when none of them has the id.
      TabLayoutAuto albumsHeader = (TabLayoutAuto) ViewBindings.findChildViewById(rootView, id);
      if (albumsHeader == null) {
        break missingId;
      }

      id = R.id.approved;
      AppCompatImageView approved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      // For example, if albums_header and approved are found but avatar is not, id holds
      // R.id.avatar at the break and the exception message names avatar.
      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_end_padding;
      Space avatarEndPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (avatarEndPadding == null) {
        break missingId;
      }

      id = R.id.avatar_right_padding;
      Space avatarRightPadding = (Space) ViewBindings.findChildViewById(rootView, id);
      if (avatarRightPadding == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      androidx.legacy.widget.Space bottomSpace = (androidx.legacy.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clickable_areas_barrier;
      Barrier clickableAreasBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (clickableAreasBarrier == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_bottom_space;
      Space divBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (divBottomSpace == null) {
        break missingId;
      }

      id = R.id.div_score;
      View divScore = ViewBindings.findChildViewById(rootView, id);
      if (divScore == null) {
        break missingId;
      }

      id = R.id.div_top;
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.edit_poi;
      MaterialButton editPoi = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editPoi == null) {
        break missingId;
      }

      id = R.id.fitness_points;
      AppCompatTextView fitnessPoints = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fitnessPoints == null) {
        break missingId;
      }

      id = R.id.fitness_points_icon;
      AppCompatImageView fitnessPointsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitnessPointsIcon == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.followersArea;
      View followersArea = ViewBindings.findChildViewById(rootView, id);
      if (followersArea == null) {
        break missingId;
      }

      id = R.id.followers_title;
      SizeAwareTextView followersTitle = (SizeAwareTextView) ViewBindings.findChildViewById(rootView, id);
      if (followersTitle == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.followingArea;
      View followingArea = ViewBindings.findChildViewById(rootView, id);
      if (followingArea == null) {
        break missingId;
      }

      id = R.id.following_title;
      SizeAwareTextView followingTitle = (SizeAwareTextView) ViewBindings.findChildViewById(rootView, id);
      if (followingTitle == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup because findChildViewById would not match the root's own
      // id; there is no null check, and id keeps the value R.id.following_title from the step
      // before.
      LinearLayout mainList = (LinearLayout) rootView;

      id = R.id.header_root;
      ConstraintLayout mainRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.my_profile;
      MaterialButton myProfile = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photos;
      TextView photos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photosArea;
      View photosArea = ViewBindings.findChildViewById(rootView, id);
      if (photosArea == null) {
        break missingId;
      }

      id = R.id.photos_title;
      SizeAwareTextView photosTitle = (SizeAwareTextView) ViewBindings.findChildViewById(rootView, id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.poi;
      CardViewConstraint poi = (CardViewConstraint) ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poi_address;
      AppCompatTextView poiAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_image;
      AppCompatImageView poiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiImage == null) {
        break missingId;
      }

      id = R.id.poi_title;
      AppCompatTextView poiTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiTitle == null) {
        break missingId;
      }

      id = R.id.poi_title_icon;
      AppCompatImageView poiTitleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiTitleIcon == null) {
        break missingId;
      }

      id = R.id.profile_label;
      AppCompatTextView profileLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      id = R.id.profile_titles_barrier;
      Barrier profileTitlesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (profileTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.rating;
      BaseRatingBar rating = (BaseRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratings_barrier;
      Barrier ratingsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (ratingsBarrier == null) {
        break missingId;
      }

      id = R.id.train2gether;
      TextView train2gether = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (train2gether == null) {
        break missingId;
      }

      id = R.id.train2getherArea;
      View train2getherArea = ViewBindings.findChildViewById(rootView, id);
      if (train2getherArea == null) {
        break missingId;
      }

      id = R.id.train2gether_title;
      SizeAwareTextView train2getherTitle = (SizeAwareTextView) ViewBindings.findChildViewById(rootView, id);
      if (train2getherTitle == null) {
        break missingId;
      }

      id = R.id.videos;
      TextView videos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.videosArea;
      View videosArea = ViewBindings.findChildViewById(rootView, id);
      if (videosArea == null) {
        break missingId;
      }

      id = R.id.videos_title;
      SizeAwareTextView videosTitle = (SizeAwareTextView) ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here, so the constructor receives the same
      // object both as the root and as mainList.
      return new ActivityProfileListHeaderBinding((LinearLayout) rootView, albumsHeader, approved,
          avatar, avatarEndPadding, avatarRightPadding, bottomSpace, clickableAreasBarrier,
          divBottom, divBottomSpace, divScore, divTop, editPoi, fitnessPoints, fitnessPointsIcon,
          followers, followersArea, followersTitle, following, followingArea, followingTitle,
          mainList, mainRoot, myProfile, name, photos, photosArea, photosTitle, poi, poiAddress,
          poiImage, poiTitle, poiTitleIcon, profileLabel, profileTitlesBarrier, rating,
          ratingsBarrier, train2gether, train2getherArea, train2getherTitle, videos, videosArea,
          videosTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; the message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
