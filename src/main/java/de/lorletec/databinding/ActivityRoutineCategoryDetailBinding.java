/*
 * Gives typed access to the seventeen views of the activity_routine_category_detail layout, whose
 * root is a ConstraintLayout. inflate builds the tree from the layout resource and passes the root
 * to bind. bind checks each id in declaration order, storing the id it is about to check, and
 * throws a NullPointerException carrying that id's resource name at the first absent view. Only
 * when all seventeen are present does it call the private constructor, so every public field of an
 * existing binding refers to a view inside getRoot().
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.aiFitness.R;

public final class ActivityRoutineCategoryDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.activ, which differs from the field name. Renaming that id in the layout
   * means changing the lookup in bind as well.
   */
  @NonNull
  public final MaterialButton activButton;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView durationTitle;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final ProgressBar postsProgress;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final CardView progressFrame;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final AppCompatTextView progressValue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, in the order
   * the fields are declared.
   */
  private ActivityRoutineCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activButton, @NonNull RecyclerView categories,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView duration,
      @NonNull AppCompatTextView durationTitle, @NonNull AppCompatImageView header,
      @NonNull RecyclerView postsList, @NonNull ProgressBar postsProgress,
      @NonNull LinearProgressIndicator progress, @NonNull CardView progressFrame,
      @NonNull AppCompatTextView progressTitle, @NonNull AppCompatTextView progressValue,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView startTitle,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activButton = activButton;
    this.categories = categories;
    this.description = description;
    this.duration = duration;
    this.durationTitle = durationTitle;
    this.header = header;
    this.postsList = postsList;
    this.postsProgress = postsProgress;
    this.progress = progress;
    this.progressFrame = progressFrame;
    this.progressTitle = progressTitle;
    this.progressValue = progressValue;
    this.scrollView = scrollView;
    this.startTitle = startTitle;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutineCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no container layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutineCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching is left to the next step, so
    // that root is the layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.activity_routine_category_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutineCategoryDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // Lookup order only decides which id is named when several are missing. The check stops at the
    // first null, so with both posts_list and toolbar absent, only posts_list is reported.
    missingId: {
      // Each lookup searches the descendants of rootView for the id and yields null when none
      // matches. The result is cast to the declared type, so a view of another class under that id
      // fails with ClassCastException instead of null.
      id = R.id.activ;
      MaterialButton activButton = ViewBindings.findChildViewById(rootView, id);
      if (activButton == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_title;
      AppCompatTextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.posts_list;
      RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
      if (postsList == null) {
        break missingId;
      }

      id = R.id.posts_progress;
      ProgressBar postsProgress = ViewBindings.findChildViewById(rootView, id);
      if (postsProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      CardView progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.progress_title;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progress_value;
      AppCompatTextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_title;
      AppCompatTextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // toolbar, toolbar_subtitle and toolbar_title are separate lookups, and the two title views
      // are found anywhere under rootView, not only inside the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after all seventeen lookups have
      // passed.
      return new ActivityRoutineCategoryDetailBinding((ConstraintLayout) rootView, activButton,
          categories, description, duration, durationTitle, header, postsList, postsProgress,
          progress, progressFrame, progressTitle, progressValue, scrollView, startTitle, toolbar,
          toolbarSubtitle, toolbarTitle);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
