/*
 * Gathers the views of the activity_playlist layout into one object of final, typed references, so
 * callers reach each view without looking it up again. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up every required view by id in a
 * fixed order and passes them all to the private constructor. A binding exists only when every
 * listed view was found; otherwise bind throws and names the first missing id. The root
 * ConstraintLayout is held twice: as the value getRoot returns and as the public contentLayout
 * field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.aiFitness.R;
import de.lorletec.view.TextViewPercentage;

/**
 * Instances come only from inflate or bind, because the constructor is private, and every field is
 * final and set once, so a binding never changes which views it points to.
 */
public final class ActivityPlaylistBinding implements ViewBinding {
  /**
   * Same object as contentLayout; it stays private and is exposed through getRoot to meet the
   * ViewBinding contract.
   */
  private final ConstraintLayout rootView;

  public final RoundedImageView avatar;

  public final AppCompatImageView calIcon;

  public final TextViewPercentage calTitle;

  public final TextViewPercentage calories;

  public final View clickableFrame;

  public final TextViewPercentage clock;

  public final TextView description;

  public final AppCompatImageView header;

  public final FrameLayout headerFrame;

  public final TextViewPercentage hr;

  public final ConstraintLayout hrFrame;

  public final AppCompatImageView hrIcon;

  public final FrameLayout hrInnerFrame;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that mark positions for constraints
   * rather than show content, yet bind still requires them by id like any other view.
   */
  public final Barrier hrTimerFramesBottom;

  public final Barrier hrTimerFramesStart;

  public final TextViewPercentage hrTitle;

  public final TextViewPercentage interval;

  public final TextViewPercentage intervalTitle;

  public final TextView message;

  public final TextViewPercentage name;

  public final Space namePaddingBottom;

  public final AppCompatButton play;

  public final Space playBottomPadding;

  public final AppCompatImageView playIcon;

  public final ExoPlayerView player;

  public final ProgressBar progressBar;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  public final ConstraintLayout contentLayout;

  public final TextViewPercentage round;

  public final TextViewPercentage roundTitle;

  public final TextViewPercentage time;

  public final Guideline timerBottomPadding;

  public final Guideline timerEndPadding;

  public final ConstraintLayout timerFrame;

  public final Guideline timerStartPadding;

  public final Guideline timerTopPadding;

  public final TextView title;

  public final AppCompatTextView title2;

  public final FrameLayout titleGradient;

  public final Toolbar toolbar;

  public final TextViewPercentage workRest;

  public final TextViewPercentage workRestTitle;

  /**
   * Only bind calls this, with arguments in field order; adding or removing a view means changing
   * the field list, this signature and the call in bind together.
   */
  private ActivityPlaylistBinding(ConstraintLayout rootView, RoundedImageView avatar,
      AppCompatImageView calIcon, TextViewPercentage calTitle,
      TextViewPercentage calories, View clickableFrame,
      TextViewPercentage clock, TextView description,
      AppCompatImageView header, FrameLayout headerFrame,
      TextViewPercentage hr, ConstraintLayout hrFrame,
      AppCompatImageView hrIcon, FrameLayout hrInnerFrame,
      Barrier hrTimerFramesBottom, Barrier hrTimerFramesStart,
      TextViewPercentage hrTitle, TextViewPercentage interval,
      TextViewPercentage intervalTitle, TextView message,
      TextViewPercentage name, Space namePaddingBottom,
      AppCompatButton play, Space playBottomPadding,
      AppCompatImageView playIcon, ExoPlayerView player,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      TextViewPercentage round, TextViewPercentage roundTitle,
      TextViewPercentage time, Guideline timerBottomPadding,
      Guideline timerEndPadding, ConstraintLayout timerFrame,
      Guideline timerStartPadding, Guideline timerTopPadding,
      TextView title, AppCompatTextView title2,
      FrameLayout titleGradient, Toolbar toolbar,
      TextViewPercentage workRest, TextViewPercentage workRestTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.calIcon = calIcon;
    this.calTitle = calTitle;
    this.calories = calories;
    this.clickableFrame = clickableFrame;
    this.clock = clock;
    this.description = description;
    this.header = header;
    this.headerFrame = headerFrame;
    this.hr = hr;
    this.hrFrame = hrFrame;
    this.hrIcon = hrIcon;
    this.hrInnerFrame = hrInnerFrame;
    this.hrTimerFramesBottom = hrTimerFramesBottom;
    this.hrTimerFramesStart = hrTimerFramesStart;
    this.hrTitle = hrTitle;
    this.interval = interval;
    this.intervalTitle = intervalTitle;
    this.message = message;
    this.name = name;
    this.namePaddingBottom = namePaddingBottom;
    this.play = play;
    this.playBottomPadding = playBottomPadding;
    this.playIcon = playIcon;
    this.player = player;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.round = round;
    this.roundTitle = roundTitle;
    this.time = time;
    this.timerBottomPadding = timerBottomPadding;
    this.timerEndPadding = timerEndPadding;
    this.timerFrame = timerFrame;
    this.timerStartPadding = timerStartPadding;
    this.timerTopPadding = timerTopPadding;
    this.title = title;
    this.title2 = title2;
    this.titleGradient = titleGradient;
    this.toolbar = toolbar;
    this.workRest = workRest;
    this.workRestTitle = workRestTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it or set it as content.
   */
  public static ActivityPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params that suit parent
   * while leaving the root detached; it is added by hand only when attachToParent is true, and in
   * that case parent must not be null or addView throws.
   */
  public static ActivityPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a bind failure can leave the new root already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether just inflated or inflated elsewhere,
   * and ViewBindings.findChildViewById searches the children of rootView rather than rootView
   * itself.
   */
  public static ActivityPlaylistBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup that fails breaks out of this labelled block, and only a full run of successes
    // reaches the return inside it, so code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // swapping the order of these pairs changes which id the error reports when several are
      // missing.
      id = R.id.avatar;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // fails here with a ClassCastException rather than being reported as missing.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cal_icon;
      AppCompatImageView calIcon = ViewBindings.findChildViewById(rootView, id);
      if (calIcon == null) {
        break missingId;
      }

      id = R.id.cal_title;
      TextViewPercentage calTitle = ViewBindings.findChildViewById(rootView, id);
      if (calTitle == null) {
        break missingId;
      }

      id = R.id.calories;
      TextViewPercentage calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.clickable_frame;
      View clickableFrame = ViewBindings.findChildViewById(rootView, id);
      if (clickableFrame == null) {
        break missingId;
      }

      id = R.id.clock;
      TextViewPercentage clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_frame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.hr;
      TextViewPercentage hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.hr_frame;
      ConstraintLayout hrFrame = ViewBindings.findChildViewById(rootView, id);
      if (hrFrame == null) {
        break missingId;
      }

      id = R.id.hr_icon;
      AppCompatImageView hrIcon = ViewBindings.findChildViewById(rootView, id);
      if (hrIcon == null) {
        break missingId;
      }

      id = R.id.hr_inner_frame;
      FrameLayout hrInnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (hrInnerFrame == null) {
        break missingId;
      }

      id = R.id.hr_timer_frames_bottom;
      Barrier hrTimerFramesBottom = ViewBindings.findChildViewById(rootView, id);
      if (hrTimerFramesBottom == null) {
        break missingId;
      }

      id = R.id.hr_timer_frames_start;
      Barrier hrTimerFramesStart = ViewBindings.findChildViewById(rootView, id);
      if (hrTimerFramesStart == null) {
        break missingId;
      }

      id = R.id.hr_title;
      TextViewPercentage hrTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrTitle == null) {
        break missingId;
      }

      id = R.id.interval;
      TextViewPercentage interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.interval_title;
      TextViewPercentage intervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewPercentage name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_padding_bottom;
      Space namePaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (namePaddingBottom == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_bottom_padding;
      Space playBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (playBottomPadding == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.player;
      ExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup because the root is not among its own children; a
      // root that is not a ConstraintLayout throws ClassCastException here, but only after every
      // earlier view was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.round;
      TextViewPercentage round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.round_title;
      TextViewPercentage roundTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewPercentage time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer_bottom_padding;
      Guideline timerBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (timerBottomPadding == null) {
        break missingId;
      }

      id = R.id.timer_end_padding;
      Guideline timerEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (timerEndPadding == null) {
        break missingId;
      }

      id = R.id.timer_frame;
      ConstraintLayout timerFrame = ViewBindings.findChildViewById(rootView, id);
      if (timerFrame == null) {
        break missingId;
      }

      id = R.id.timer_start_padding;
      Guideline timerStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (timerStartPadding == null) {
        break missingId;
      }

      id = R.id.timer_top_padding;
      Guideline timerTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (timerTopPadding == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_gradient;
      FrameLayout titleGradient = ViewBindings.findChildViewById(rootView, id);
      if (titleGradient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_rest;
      TextViewPercentage workRest = ViewBindings.findChildViewById(rootView, id);
      if (workRest == null) {
        break missingId;
      }

      id = R.id.work_rest_title;
      TextViewPercentage workRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (workRestTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // root field, which is why it and contentLayout are one object.
      return new ActivityPlaylistBinding((ConstraintLayout) rootView, avatar, calIcon, calTitle,
          calories, clickableFrame, clock, description, header, headerFrame, hr, hrFrame, hrIcon,
          hrInnerFrame, hrTimerFramesBottom, hrTimerFramesStart, hrTitle, interval, intervalTitle,
          message, name, namePaddingBottom, play, playBottomPadding, playIcon, player, progressBar,
          contentLayout, round, roundTitle, time, timerBottomPadding, timerEndPadding, timerFrame,
          timerStartPadding, timerTopPadding, title, title2, titleGradient, toolbar, workRest,
          workRestTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name. For example, a layout that lacks only work_rest_title passes every
    // earlier check and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing, and a caller sees the failure
    // at the moment it inflates or binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
