/*
 * Binds the camera fragment layout: a ConstraintLayout root with nineteen required child views
 * plus one extra reference to the root itself. The children are the camera mode images and their
 * selected markers, cameraSwitch, imagePlay and imagePreview, the lastPhoto thumbnail, three menu
 * texts, the next button and postTimelines. They also include a CircularProgressBar, a
 * ViewfinderView, an AnchorView, and top-bar Space and gradient views. Every inflate path ends in
 * bind, which resolves the children in declaration order and returns only once all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.AnchorView;
import de.lorletec.view.CircularProgressBar;
import de.lorletec.view.ViewfinderView;

public final class WoymCameraFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout field below refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraModeFlash;

  @NonNull
  public final AppCompatImageView cameraModePhoto;

  /**
   * cameraModePhotoSelected and cameraModeVideoSelected are plain Views, so bind accepts any
   * widget type under their ids.
   */
  @NonNull
  public final View cameraModePhotoSelected;

  @NonNull
  public final AppCompatImageView cameraModeVideo;

  @NonNull
  public final View cameraModeVideoSelected;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final AnchorView cameraViewAnchor;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final AppCompatImageView imagePreview;

  @NonNull
  public final RoundedImageView lastPhoto;

  @NonNull
  public final AppCompatTextView menuNutrition;

  @NonNull
  public final AppCompatTextView menuPost;

  @NonNull
  public final AppCompatTextView menuWorkout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final AppCompatImageView postTimelines;

  /**
   * Same object as the root view: bind casts rootView instead of looking up a child, so this field
   * can never cause a missing-id error.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircularProgressBar takePhotoVideo;

  @NonNull
  public final Space topButtonsBottom;

  @NonNull
  public final View topButtonsGradient;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private WoymCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraModeFlash, @NonNull AppCompatImageView cameraModePhoto,
      @NonNull View cameraModePhotoSelected, @NonNull AppCompatImageView cameraModeVideo,
      @NonNull View cameraModeVideoSelected, @NonNull AppCompatImageView cameraSwitch,
      @NonNull AnchorView cameraViewAnchor, @NonNull AppCompatImageView imagePlay,
      @NonNull AppCompatImageView imagePreview, @NonNull RoundedImageView lastPhoto,
      @NonNull AppCompatTextView menuNutrition, @NonNull AppCompatTextView menuPost,
      @NonNull AppCompatTextView menuWorkout, @NonNull MaterialButton next,
      @NonNull AppCompatImageView postTimelines, @NonNull ConstraintLayout layout,
      @NonNull CircularProgressBar takePhotoVideo, @NonNull Space topButtonsBottom,
      @NonNull View topButtonsGradient, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.cameraModeFlash = cameraModeFlash;
    this.cameraModePhoto = cameraModePhoto;
    this.cameraModePhotoSelected = cameraModePhotoSelected;
    this.cameraModeVideo = cameraModeVideo;
    this.cameraModeVideoSelected = cameraModeVideoSelected;
    this.cameraSwitch = cameraSwitch;
    this.cameraViewAnchor = cameraViewAnchor;
    this.imagePlay = imagePlay;
    this.imagePreview = imagePreview;
    this.lastPhoto = lastPhoto;
    this.menuNutrition = menuNutrition;
    this.menuPost = menuPost;
    this.menuWorkout = menuWorkout;
    this.next = next;
    this.postTimelines = postTimelines;
    this.layout = layout;
    this.takePhotoVideo = takePhotoVideo;
    this.topButtonsBottom = topButtonsBottom;
    this.topButtonsGradient = topButtonsGradient;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoymCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoymCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so with attachToParent true the view
    // joins the parent once and the parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.woym_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoymCameraFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; a break leaves it on the missing view,
    // which is what the message after the block reports.
    missingId: {
      id = R.id.camera_mode_flash;
      // Each lookup's result is assigned to the declared type, so a view with the right id but
      // another class throws ClassCastException rather than breaking out.
      AppCompatImageView cameraModeFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeFlash == null) {
        break missingId;
      }

      id = R.id.camera_mode_photo;
      AppCompatImageView cameraModePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cameraModePhoto == null) {
        break missingId;
      }

      id = R.id.camera_mode_photo_selected;
      View cameraModePhotoSelected = ViewBindings.findChildViewById(rootView, id);
      if (cameraModePhotoSelected == null) {
        break missingId;
      }

      id = R.id.camera_mode_video;
      AppCompatImageView cameraModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeVideo == null) {
        break missingId;
      }

      id = R.id.camera_mode_video_selected;
      View cameraModeVideoSelected = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeVideoSelected == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      AppCompatImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_view_anchor;
      AnchorView cameraViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewAnchor == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_preview;
      AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.last_photo;
      RoundedImageView lastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lastPhoto == null) {
        break missingId;
      }

      id = R.id.menu_nutrition;
      AppCompatTextView menuNutrition = ViewBindings.findChildViewById(rootView, id);
      if (menuNutrition == null) {
        break missingId;
      }

      id = R.id.menu_post;
      AppCompatTextView menuPost = ViewBindings.findChildViewById(rootView, id);
      if (menuPost == null) {
        break missingId;
      }

      id = R.id.menu_workout;
      AppCompatTextView menuWorkout = ViewBindings.findChildViewById(rootView, id);
      if (menuWorkout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.post_timelines;
      AppCompatImageView postTimelines = ViewBindings.findChildViewById(rootView, id);
      if (postTimelines == null) {
        break missingId;
      }

      // Unlike its neighbours this is a cast of the root, not a lookup, so it needs no null check
      // and leaves id unchanged. A root that is not a ConstraintLayout fails here with
      // ClassCastException before take_photo_video is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.take_photo_video;
      // Example: if every view up to post_timelines exists but take_photo_video does not, id is
      // still R.id.take_photo_video when the block is left. The error then names that id, and the
      // last three lookups never run.
      CircularProgressBar takePhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoVideo == null) {
        break missingId;
      }

      id = R.id.top_buttons_bottom;
      Space topButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsBottom == null) {
        break missingId;
      }

      id = R.id.top_buttons_gradient;
      View topButtonsGradient = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsGradient == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the arguments follow the constructor's order, with layout
      // passed as the same object as the first argument.
      return new WoymCameraFragmentBinding((ConstraintLayout) rootView, cameraModeFlash,
          cameraModePhoto, cameraModePhotoSelected, cameraModeVideo, cameraModeVideoSelected,
          cameraSwitch, cameraViewAnchor, imagePlay, imagePreview, lastPhoto, menuNutrition,
          menuPost, menuWorkout, next, postTimelines, layout, takePhotoVideo, topButtonsBottom,
          topButtonsGradient, viewfinderView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
