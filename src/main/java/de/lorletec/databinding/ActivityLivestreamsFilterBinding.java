/*
 * Gives typed access to the views of the activity_livestreams_filter layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each required child by id in a fixed order and, if all are found, hands them
 * to the private constructor. A missing id ends bind with a NullPointerException naming that id by
 * its resource name, so callers never receive a binding with an absent view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aiFitness.R;

/**
 * Unlike the two ConstraintLayout-rooted bindings, this one has no separate rootLayout field; the
 * root is reached only through getRoot.
 */
public final class ActivityLivestreamsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id apply, so an error for a missing button reports apply, not applyButton.
   */
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final TextView categoriesTitle;

  /**
   * A Spinner, as are minTime and type; this class sets no adapter or selection on any of them.
   */
  @NonNull
  public final Spinner maxTime;

  @NonNull
  public final TextView maxTimeTitle;

  @NonNull
  public final Spinner minTime;

  @NonNull
  public final AppCompatTextView minTimeTitle;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView nameTitle;

  /**
   * Typed as a plain Button while apply is looked up as an AppCompatButton; whatever the layout
   * declares under reset must be assignable to Button.
   */
  @NonNull
  public final Button resetButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner type;

  @NonNull
  public final TextView typeTitle;

  private ActivityLivestreamsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout buttons,
      @NonNull RecyclerView categories, @NonNull TextView categoriesTitle,
      @NonNull Spinner maxTime, @NonNull TextView maxTimeTitle, @NonNull Spinner minTime,
      @NonNull AppCompatTextView minTimeTitle, @NonNull AppCompatEditText name,
      @NonNull AppCompatTextView nameTitle, @NonNull Button resetButton, @NonNull Toolbar toolbar,
      @NonNull Spinner type, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.buttons = buttons;
    this.categories = categories;
    this.categoriesTitle = categoriesTitle;
    this.maxTime = maxTime;
    this.maxTimeTitle = maxTimeTitle;
    this.minTime = minTime;
    this.minTimeTitle = minTimeTitle;
    this.name = name;
    this.nameTitle = nameTitle;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching, when requested, is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_livestreams_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamsFilterBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup so that a break leaves it pointing at the failing view.
    // For example, if name is absent, the eight lookups before it have passed and the message
    // names R.id.name.
    missingId: {
      id = R.id.apply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categories_title;
      TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.max_time;
      Spinner maxTime = ViewBindings.findChildViewById(rootView, id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.max_time_title;
      TextView maxTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeTitle == null) {
        break missingId;
      }

      id = R.id.min_time;
      Spinner minTime = ViewBindings.findChildViewById(rootView, id);
      if (minTime == null) {
        break missingId;
      }

      id = R.id.min_time_title;
      AppCompatTextView minTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTimeTitle == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check of the root type here; a root of another type
      // throws ClassCastException, and only after all lookups succeed.
      return new ActivityLivestreamsFilterBinding((LinearLayout) rootView, applyButton, buttons,
          categories, categoriesTitle, maxTime, maxTimeTitle, minTime, minTimeTitle, name,
          nameTitle, resetButton, toolbar, type, typeTitle);
    }
    // Reached only by a break; the message appends the full package:type/entry resource name of
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
