/*
 * Wraps the activity_music layout, whose root is a RelativeLayout, and exposes its app bar,
 * content frame, text views, playback buttons, thumbnail and toolbar as non-null public fields.
 * inflate builds the tree from the layout and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. The constructor is reached only from bind, after all ten child views
 * have been found, so code holding an instance need not null-check any field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.aiFitness.R;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView descr;

  @NonNull
  public final AppCompatImageButton next;

  @NonNull
  public final AppCompatImageButton play;

  @NonNull
  public final LinearLayout playback;

  @NonNull
  public final AppCompatImageButton prev;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the references exactly as
   * given and relies on bind's null checks.
   */
  private ActivityMusicBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout content, @NonNull TextView descr, @NonNull AppCompatImageButton next,
      @NonNull AppCompatImageButton play, @NonNull LinearLayout playback,
      @NonNull AppCompatImageButton prev, @NonNull AppCompatImageView thumb,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.descr = descr;
    this.next = next;
    this.play = play;
    this.playback = playback;
    this.prev = prev;
    this.thumb = thumb;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed on to the inflater, whose third argument is always false. The
   * root is added to parent with addView only afterwards, and bind runs on it in both cases. A
   * true flag together with a null parent throws NullPointerException from addView, before bind is
   * reached.
   */
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the ten child ids in the order listed and stops at the first lookup that returns
   * null. Because id is updated before each lookup, the exception carries the name of exactly the
   * view that was missing. For example, with both play and title absent, only play is reported.
   */
  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The declared type of the variable fixes the cast applied to the found view. A view with
      // this id but a different class throws ClassCastException rather than taking the
      // missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playback;
      LinearLayout playback = ViewBindings.findChildViewById(rootView, id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivityMusicBinding((RelativeLayout) rootView, appBar, content, descr, next, play,
          playback, prev, thumb, title, toolbar);
    }
    // id still holds the last id tried, and getResourceName expands it to a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
