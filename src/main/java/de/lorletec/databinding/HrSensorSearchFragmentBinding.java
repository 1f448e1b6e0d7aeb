/*
 * Binds the hr_sensor_search_fragment layout to typed view references. The inflate overloads build
 * the view tree and hand it to bind. bind looks up twelve child views by id and stores them, with
 * the ConstraintLayout root, in public final fields. Callers that already hold an inflated tree
 * can call bind directly, so every path ends in bind and a layout lacking any id fails the same
 * way. Fields are set once in the private constructor, so an instance keeps referring to the same
 * views for its whole life.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class HrSensorSearchFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatEditText elnoro;

  @NonNull
  public final MaterialButton elnoroConnect;

  @NonNull
  public final AppCompatTextView elnoroTitle;

  @NonNull
  public final AppCompatEditText polar;

  @NonNull
  public final MaterialButton polarConnect;

  @NonNull
  public final AppCompatTextView polarTitle;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that instances come only from bind, which has already checked every child reference
   * for null.
   */
  private HrSensorSearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull View dash, @NonNull AppCompatEditText elnoro,
      @NonNull MaterialButton elnoroConnect, @NonNull AppCompatTextView elnoroTitle,
      @NonNull AppCompatEditText polar, @NonNull MaterialButton polarConnect,
      @NonNull AppCompatTextView polarTitle, @NonNull MaterialButton save,
      @NonNull MaterialButton search, @NonNull Space space, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dash = dash;
    this.elnoro = elnoro;
    this.elnoroConnect = elnoroConnect;
    this.elnoroTitle = elnoroTitle;
    this.polar = polar;
    this.polarConnect = polarConnect;
    this.polarTitle = polarTitle;
    this.save = save;
    this.search = search;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrSensorSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrSensorSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching and makes it return the layout's own root
    // instead of the parent, which is the view bind needs; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.hr_sensor_search_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrSensorSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so a break leaves id holding the id of the view
    // that was not found. Checks run in field order and only the first absence is reported: if
    // both dash and save are missing, the message names dash.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.elnoro;
      AppCompatEditText elnoro = ViewBindings.findChildViewById(rootView, id);
      if (elnoro == null) {
        break missingId;
      }

      id = R.id.elnoro_connect;
      MaterialButton elnoroConnect = ViewBindings.findChildViewById(rootView, id);
      if (elnoroConnect == null) {
        break missingId;
      }

      id = R.id.elnoro_title;
      AppCompatTextView elnoroTitle = ViewBindings.findChildViewById(rootView, id);
      if (elnoroTitle == null) {
        break missingId;
      }

      id = R.id.polar;
      AppCompatEditText polar = ViewBindings.findChildViewById(rootView, id);
      if (polar == null) {
        break missingId;
      }

      id = R.id.polar_connect;
      MaterialButton polarConnect = ViewBindings.findChildViewById(rootView, id);
      if (polarConnect == null) {
        break missingId;
      }

      id = R.id.polar_title;
      AppCompatTextView polarTitle = ViewBindings.findChildViewById(rootView, id);
      if (polarTitle == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all twelve children are found and throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new HrSensorSearchFragmentBinding((ConstraintLayout) rootView, close, dash, elnoro,
          elnoroConnect, elnoroTitle, polar, polarConnect, polarTitle, save, search, space,
          title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
