/*
 * Holds typed references to the views of the fragment_bodycheck_ai_fragment layout, so callers
 * reach them as fields instead of searching by ID. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves all nineteen child views in a fixed order, then either
 * builds the object through the private constructor or throws naming the first ID it could not
 * find. Every reference is final, so a binding stays tied to the one view tree it was built from,
 * and getRoot returns that tree's top ConstraintLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

public final class FragmentBodycheckAiFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind guarantees its type by casting the root it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatCheckBox checkBoxSecond;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView unit;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView footer;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null; the constructor only stores them.
   */
  private FragmentBodycheckAiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatCheckBox checkBoxSecond, @NonNull RoundedImageView image,
      @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subtitle, @NonNull View divider, @NonNull View separator,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull AppCompatTextView unit, @NonNull Space spacer, @NonNull AppCompatTextView caption,
      @NonNull AppCompatTextView hint, @NonNull AppCompatTextView note,
      @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.checkBoxSecond = checkBoxSecond;
    this.image = image;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.divider = divider;
    this.separator = separator;
    this.label = label;
    this.value = value;
    this.unit = unit;
    this.spacer = spacer;
    this.caption = caption;
    this.hint = hint;
    this.note = note;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodycheckAiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodycheckAiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so root is the
    // layout's own top view rather than the parent; passing parent still lets the inflater build
    // layout params that match that container. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_bodycheck_ai_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBodycheckAiFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that after a break it still holds the ID that
      // failed. For example, if checkBox is absent, the block exits right after its check with id
      // equal to R.id.checkBox, and none of the later lookups run.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxSecond;
      AppCompatCheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.unit;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here even though
      // every child was found.
      return new FragmentBodycheckAiFragmentBinding((ConstraintLayout) rootView, button, checkBox,
          checkBoxSecond, image, barrierTop, barrierBottom, title, icon, subtitle, divider,
          separator, label, value, unit, spacer, caption, hint, note, footer);
    }
    // getResourceName turns the integer ID into its package:type/entry name, one ending in
    // id/checkBox in the example above, so the message names the view rather than a number.
    // Because the exception type is NullPointerException, a caller that wants to handle a missing
    // view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
