/*
 * Binds the views of the activity_woym_detail layout into typed, non-null fields so callers need
 * no repeated id lookups. The inflate overloads build the view tree from the layout and hand it to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws an exception naming the first id it could not find. Instances are immutable after
 * construction, and only bind reaches the private constructor. The layout root is kept twice: as
 * the private rootView that getRoot returns, and as the public rlContent field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;
import de.lorletec.ui.view.CommentAndImageEditText;

public final class ActivityWoymDetailBinding implements ViewBinding {
  /**
   * Same object as rlContent, because bind uses the passed root for both instead of looking either
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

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
  public final RecyclerView listRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after every lookup has returned a view, so each argument really is
   * non-null.
   */
  private ActivityWoymDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close,
      @NonNull CommentAndImageEditText commentNew, @NonNull TextView commentReplyTo,
      @NonNull AppCompatImageButton commentReplyToClose, @NonNull RelativeLayout commentView,
      @NonNull View commentViewTopShadow, @NonNull RecyclerView listRv,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout rlContent, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.commentNew = commentNew;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToClose = commentReplyToClose;
    this.commentView = commentView;
    this.commentViewTopShadow = commentViewTopShadow;
    this.listRv = listRv;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.rlContent = rlContent;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoymDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, unlike
    // the three-argument form given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoymDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root itself rather than
    // parent; parent still supplies the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_woym_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoymDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a null result leaves id naming exactly that
    // view. Lookups run in alphabetical order of the id names, so if both title and toolbar were
    // absent, only title would be reported.
    missingId: {
      id = R.id.close;
      // findChildViewById searches below rootView, so the root's own id is never matched by these
      // lookups.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.listRV;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root itself fills this field, so no id check is needed, but the layout root must be a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views; the root is cast again for the
      // private rootView field.
      return new ActivityWoymDetailBinding((RelativeLayout) rootView, close, commentNew,
          commentReplyTo, commentReplyToClose, commentView, commentViewTopShadow, listRv,
          progressBar, progressBar2, rlContent, title, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout's id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
