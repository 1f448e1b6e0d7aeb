/*
 * Connects the train-together filter dialog layout, whose root is a LinearLayout, to nine typed
 * child views: apply and reset buttons, a close image button, a gender Spinner, city and studio
 * auto-complete fields, a sport edit text and two nested LinearLayouts. inflate always builds the
 * view tree unattached, adds it to the parent by hand when asked, then passes it to bind. bind
 * looks up the children in a fixed order and builds the binding only once every one has been
 * found. A missing child ends in a NullPointerException naming its resource, so callers get either
 * a complete binding or an exception.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class TrainTogetherFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final AppCompatAutoCompleteTextView city;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final Button reset;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final AppCompatEditText sport;

  @NonNull
  public final AppCompatAutoCompleteTextView studio;

  private TrainTogetherFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull LinearLayout buttons,
      @NonNull AppCompatAutoCompleteTextView city, @NonNull AppCompatImageButton close,
      @NonNull Spinner gender, @NonNull Button reset, @NonNull LinearLayout rootContent,
      @NonNull AppCompatEditText sport, @NonNull AppCompatAutoCompleteTextView studio) {
    this.rootView = rootView;
    this.apply = apply;
    this.buttons = buttons;
    this.city = city;
    this.close = close;
    this.gender = gender;
    this.reset = reset;
    this.rootContent = rootContent;
    this.sport = sport;
    this.studio = studio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container supplies layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type shape the root's layout params
    // without adding it. The explicit addView below does the attaching. attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.train_together_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainTogetherFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatAutoCompleteTextView city =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gender;
      Spinner gender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout rootContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.sport;
      AppCompatEditText sport = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.studio;
      AppCompatAutoCompleteTextView studio =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed. A root of another
      // type gives ClassCastException instead of the missing-view message.
      return new TrainTogetherFilterDialogBinding((LinearLayout) rootView, apply, buttons, city,
          close, gender, reset, rootContent, sport, studio);
    }
    // id holds the last id tried, the one whose lookup came back null, so the message names the
    // first missing view in lookup order. For example, if apply and buttons exist but city is
    // absent, the message carries the resource name of city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
