/*
 * Connects the bottom variant of the train-together filter layout, a ConstraintLayout root, to
 * fourteen child views. These are the apply and reset buttons, city and studio auto-complete
 * fields, a sport edit text and a gender Spinner, each with its own label, plus a title, a spacer
 * and two plain views for close and dash. The inflate overloads build the tree unattached,
 * optionally add it to a parent, and hand it to bind. bind fetches each child in a fixed order and
 * calls the private constructor only when every one is present.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class TrainTogetherFilterDialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final AppCompatAutoCompleteTextView city;

  @NonNull
  public final TextView cityLabel;

  /**
   * Held as a plain View, so the lookup does no cast and accepts any view type with id close.
   * Calling methods of a subclass needs a cast by the caller.
   */
  @NonNull
  public final View close;

  /**
   * Also a plain View, looked up without a cast; it is still required, so bind fails if the id is
   * absent.
   */
  @NonNull
  public final View dash;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final TextView genderLabel;

  /**
   * A Space child is required like the visible fields; removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final AppCompatEditText sport;

  @NonNull
  public final TextView sportLabel;

  @NonNull
  public final AppCompatAutoCompleteTextView studio;

  @NonNull
  public final TextView studioLabel;

  @NonNull
  public final AppCompatTextView title;

  private TrainTogetherFilterDialogBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull AppCompatAutoCompleteTextView city,
      @NonNull TextView cityLabel, @NonNull View close, @NonNull View dash,
      @NonNull Spinner gender, @NonNull TextView genderLabel, @NonNull Space paddingBottom,
      @NonNull MaterialButton reset, @NonNull AppCompatEditText sport, @NonNull TextView sportLabel,
      @NonNull AppCompatAutoCompleteTextView studio, @NonNull TextView studioLabel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.city = city;
    this.cityLabel = cityLabel;
    this.close = close;
    this.dash = dash;
    this.gender = gender;
    this.genderLabel = genderLabel;
    this.paddingBottom = paddingBottom;
    this.reset = reset;
    this.sport = sport;
    this.sportLabel = sportLabel;
    this.studio = studio;
    this.studioLabel = studioLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainTogetherFilterDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainTogetherFilterDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater derive layout params while attachToRoot stays false. Attaching is
    // done by the following addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.train_together_filter_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainTogetherFilterDialogBottomBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatAutoCompleteTextView city =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.close;
      // Unlike the typed lookups, this result is used as returned, with no cast that could fail.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.gender;
      Spinner gender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Space paddingBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sport;
      AppCompatEditText sport = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.sport_label;
      TextView sportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportLabel == null) {
        break missingId;
      }

      id = R.id.studio;
      AppCompatAutoCompleteTextView studio =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      id = R.id.studio_label;
      TextView studioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studioLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only after all fourteen lookups pass. A root
      // of another type throws ClassCastException here, not the missing-view NullPointerException.
      return new TrainTogetherFilterDialogBottomBinding((ConstraintLayout) rootView, apply, city,
          cityLabel, close, dash, gender, genderLabel, paddingBottom, reset, sport, sportLabel,
          studio, studioLabel, title);
    }
    // Because id is reassigned before each lookup, it holds the id of the first null result. If
    // apply, city and city_label are found but close is not, the message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
