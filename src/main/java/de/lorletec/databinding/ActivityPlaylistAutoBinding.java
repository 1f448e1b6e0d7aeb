/*
 * Binds the activity_playlist_auto layout, a ConstraintLayout root, to thirty-eight typed public
 * fields. They cover a blur layer, header and title areas, a web description view, a play button
 * and icon, a player view, a progress bar, the toolbar, and a block of timer views with their
 * guidelines, spacers and group. inflate turns the layout resource into a view tree and passes it
 * to bind. bind resolves each required child in a fixed order and only then constructs the
 * binding, so every field of a returned instance is set. A missing child stops the lookups and
 * throws a NullPointerException naming that child.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.aiFitness.R;
import de.lorletec.view.ClockTextView;
import de.lorletec.view.TextViewPercentage;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPlaylistAutoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public container field refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * Typed as a plain View, so bind accepts any view class under clickable_frame, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View clickableFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WebView descriptionWeb;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton play;

  @NonNull
  public final Space playBottomPadding;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ExoPlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind assigns the root itself here, so container and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClockTextView timer1;

  /**
   * The Guideline and Space fields are layout helpers, yet bind still requires each of them.
   * Removing one from the layout makes bind throw even if no code uses that field.
   */
  @NonNull
  public final Guideline timer1ContentBottom;

  @NonNull
  public final Guideline timer1ContentStart;

  @NonNull
  public final AppCompatTextView timer2;

  @NonNull
  public final Guideline timer2ContentBottom;

  @NonNull
  public final AppCompatTextView timer3;

  @NonNull
  public final Guideline timer3ContentBottom;

  @NonNull
  public final AppCompatTextView timer4;

  /**
   * Declared as Space, while the matching fields for timers 1 to 3 are Guideline. Code that treats
   * the four timer bottoms alike must allow for the different type.
   */
  @NonNull
  public final Space timer4ContentBottom;

  /**
   * Bound to the id timer_bg, so an error for this view shows timer_bg, not a name matching the
   * field.
   */
  @NonNull
  public final View timerBackground;

  @NonNull
  public final Space timerBottom;

  @NonNull
  public final Guideline timerContentEnd;

  @NonNull
  public final Guideline timerContentTop;

  @NonNull
  public final TextViewPercentage timerDuration;

  @NonNull
  public final ConstraintLayout timerFrame2;

  @NonNull
  public final FrameLayout timerGradient;

  /**
   * A ConstraintLayout Group, whose visibility is applied to the views it references. Visibility
   * set directly on one of those timer views can therefore be overridden by the group.
   */
  @NonNull
  public final Group timerGroup;

  @NonNull
  public final TextViewPercentage timerSetsRepeats;

  @NonNull
  public final Guideline timerStart;

  @NonNull
  public final TextViewPercentage timerTitle;

  @NonNull
  public final TextViewPercentage timerWorkRest;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final FrameLayout titleGradient;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given
   * without checking them and relies on bind's null checks.
   */
  private ActivityPlaylistAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull View clickableFrame, @NonNull FrameLayout contentFrame,
      @NonNull WebView descriptionWeb, @NonNull AppCompatImageView header,
      @NonNull FrameLayout headerFrame, @NonNull TextView message, @NonNull AppCompatButton play,
      @NonNull Space playBottomPadding, @NonNull AppCompatImageView playIcon,
      @NonNull ExoPlayerView player, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout container, @NonNull ClockTextView timer1,
      @NonNull Guideline timer1ContentBottom, @NonNull Guideline timer1ContentStart,
      @NonNull AppCompatTextView timer2, @NonNull Guideline timer2ContentBottom,
      @NonNull AppCompatTextView timer3, @NonNull Guideline timer3ContentBottom,
      @NonNull AppCompatTextView timer4, @NonNull Space timer4ContentBottom,
      @NonNull View timerBackground, @NonNull Space timerBottom, @NonNull Guideline timerContentEnd,
      @NonNull Guideline timerContentTop, @NonNull TextViewPercentage timerDuration,
      @NonNull ConstraintLayout timerFrame2, @NonNull FrameLayout timerGradient,
      @NonNull Group timerGroup, @NonNull TextViewPercentage timerSetsRepeats,
      @NonNull Guideline timerStart, @NonNull TextViewPercentage timerTitle,
      @NonNull TextViewPercentage timerWorkRest, @NonNull TextView title,
      @NonNull AppCompatTextView title2, @NonNull FrameLayout titleGradient,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clickableFrame = clickableFrame;
    this.contentFrame = contentFrame;
    this.descriptionWeb = descriptionWeb;
    this.header = header;
    this.headerFrame = headerFrame;
    this.message = message;
    this.play = play;
    this.playBottomPadding = playBottomPadding;
    this.playIcon = playIcon;
    this.player = player;
    this.progressBar = progressBar;
    this.container = container;
    this.timer1 = timer1;
    this.timer1ContentBottom = timer1ContentBottom;
    this.timer1ContentStart = timer1ContentStart;
    this.timer2 = timer2;
    this.timer2ContentBottom = timer2ContentBottom;
    this.timer3 = timer3;
    this.timer3ContentBottom = timer3ContentBottom;
    this.timer4 = timer4;
    this.timer4ContentBottom = timer4ContentBottom;
    this.timerBackground = timerBackground;
    this.timerBottom = timerBottom;
    this.timerContentEnd = timerContentEnd;
    this.timerContentTop = timerContentTop;
    this.timerDuration = timerDuration;
    this.timerFrame2 = timerFrame2;
    this.timerGradient = timerGradient;
    this.timerGroup = timerGroup;
    this.timerSetsRepeats = timerSetsRepeats;
    this.timerStart = timerStart;
    this.timerTitle = timerTitle;
    this.timerWorkRest = timerWorkRest;
    this.title = title;
    this.title2 = title2;
    this.titleGradient = titleGradient;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static ActivityPlaylistAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater. The root is added with addView after
   * inflation, and bind runs on it either way. A true flag with a null parent throws
   * NullPointerException before bind.
   */
  @NonNull
  public static ActivityPlaylistAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id first, then looks it up under rootView, and breaks out of the labeled
   * block on null. Order matters for the error: with both timer2 and title missing, id holds
   * R.id.timer2 at the break, so the message names timer2 and the later lookups never run.
   */
  @NonNull
  public static ActivityPlaylistAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurView;
      // The type of the assignment decides the cast of the found view. A view with this id but a
      // different class raises ClassCastException instead of the missing-view error.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.clickable_frame;
      View clickableFrame = ViewBindings.findChildViewById(rootView, id);
      if (clickableFrame == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.description_web;
      // Only the reference is captured here; no page is loaded into the WebView by bind.
      WebView descriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeb == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      // Casting at this point means a root that is not a ConstraintLayout fails with
      // ClassCastException before any timer lookup, even if the remaining children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.timer1;
      ClockTextView timer1 = ViewBindings.findChildViewById(rootView, id);
      if (timer1 == null) {
        break missingId;
      }

      id = R.id.timer1_content_bottom;
      Guideline timer1ContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (timer1ContentBottom == null) {
        break missingId;
      }

      id = R.id.timer1_content_start;
      Guideline timer1ContentStart = ViewBindings.findChildViewById(rootView, id);
      if (timer1ContentStart == null) {
        break missingId;
      }

      id = R.id.timer2;
      AppCompatTextView timer2 = ViewBindings.findChildViewById(rootView, id);
      if (timer2 == null) {
        break missingId;
      }

      id = R.id.timer2_content_bottom;
      Guideline timer2ContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (timer2ContentBottom == null) {
        break missingId;
      }

      id = R.id.timer3;
      AppCompatTextView timer3 = ViewBindings.findChildViewById(rootView, id);
      if (timer3 == null) {
        break missingId;
      }

      id = R.id.timer3_content_bottom;
      Guideline timer3ContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (timer3ContentBottom == null) {
        break missingId;
      }

      id = R.id.timer4;
      AppCompatTextView timer4 = ViewBindings.findChildViewById(rootView, id);
      if (timer4 == null) {
        break missingId;
      }

      id = R.id.timer4_content_bottom;
      Space timer4ContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (timer4ContentBottom == null) {
        break missingId;
      }

      id = R.id.timer_bg;
      View timerBackground = ViewBindings.findChildViewById(rootView, id);
      if (timerBackground == null) {
        break missingId;
      }

      id = R.id.timer_bottom;
      Space timerBottom = ViewBindings.findChildViewById(rootView, id);
      if (timerBottom == null) {
        break missingId;
      }

      id = R.id.timer_content_end;
      Guideline timerContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (timerContentEnd == null) {
        break missingId;
      }

      id = R.id.timer_content_top;
      Guideline timerContentTop = ViewBindings.findChildViewById(rootView, id);
      if (timerContentTop == null) {
        break missingId;
      }

      id = R.id.timer_duration;
      TextViewPercentage timerDuration = ViewBindings.findChildViewById(rootView, id);
      if (timerDuration == null) {
        break missingId;
      }

      id = R.id.timer_frame2;
      ConstraintLayout timerFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (timerFrame2 == null) {
        break missingId;
      }

      id = R.id.timer_gradient;
      FrameLayout timerGradient = ViewBindings.findChildViewById(rootView, id);
      if (timerGradient == null) {
        break missingId;
      }

      // The Group is fetched like any other child, so the layout must give it this id.
      id = R.id.timer_group;
      Group timerGroup = ViewBindings.findChildViewById(rootView, id);
      if (timerGroup == null) {
        break missingId;
      }

      id = R.id.timer_sets_repeats;
      TextViewPercentage timerSetsRepeats = ViewBindings.findChildViewById(rootView, id);
      if (timerSetsRepeats == null) {
        break missingId;
      }

      id = R.id.timer_start;
      Guideline timerStart = ViewBindings.findChildViewById(rootView, id);
      if (timerStart == null) {
        break missingId;
      }

      id = R.id.timer_title;
      TextViewPercentage timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.timer_work_rest;
      TextViewPercentage timerWorkRest = ViewBindings.findChildViewById(rootView, id);
      if (timerWorkRest == null) {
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

      // Reached only when all thirty-seven lookups returned non-null. The argument order must
      // match the constructor's parameters exactly: several neighbours share a type, such as the
      // Guideline and TextViewPercentage runs, so a swap would still compile and silently bind the
      // wrong view.
      return new ActivityPlaylistAutoBinding((ConstraintLayout) rootView, blurView, clickableFrame,
          contentFrame, descriptionWeb, header, headerFrame, message, play, playBottomPadding,
          playIcon, player, progressBar, container, timer1, timer1ContentBottom, timer1ContentStart,
          timer2, timer2ContentBottom, timer3, timer3ContentBottom, timer4, timer4ContentBottom,
          timerBackground, timerBottom, timerContentEnd, timerContentTop, timerDuration,
          timerFrame2, timerGradient, timerGroup, timerSetsRepeats, timerStart, timerTitle,
          timerWorkRest, title, title2, titleGradient, toolbar);
    }
    // id still holds the last id tried, and getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
