/*
 * Gives typed access to the views of the fragment_ai_enter_meal layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up nine required children by ID and
 * only then calls the private constructor. Callers read the public final fields directly instead
 * of calling findViewById again. A layout that lacks any of the nine IDs makes bind throw, so no
 * partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class FragmentAiEnterMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View close;

  @NonNull
  public final View dash;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final Group editControls;

  @NonNull
  public final Space paddingBottom;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView subsubtitle;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentAiEnterMealBinding(@NonNull ConstraintLayout root, @NonNull View close,
      @NonNull View dash, @NonNull AppCompatEditText description, @NonNull Group editControls,
      @NonNull Space paddingBottom, @NonNull MaterialButton save,
      @NonNull AppCompatTextView subsubtitle, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.close = close;
    this.dash = dash;
    this.description = description;
    this.editControls = editControls;
    this.paddingBottom = paddingBottom;
    this.save = save;
    this.subsubtitle = subsubtitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAiEnterMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiEnterMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the inflater never attaches.
    // Attaching is done by hand below, so bind always receives the inflated root and never the
    // parent. attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_ai_enter_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiEnterMealBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this labeled block, which skips the
    // constructor and falls through to the throw. Lookups run in field order, so only the first
    // missing ID is reported; with both close and title absent, the message names close.
    missingId: {
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      View dash = ViewBindings.findChildViewById(rootView, R.id.dash);
      if (dash == null) {
        id = R.id.dash;
        break missingId;
      }
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      Group editControls = ViewBindings.findChildViewById(rootView, R.id.edit_controls);
      if (editControls == null) {
        id = R.id.edit_controls;
        break missingId;
      }
      Space paddingBottom = ViewBindings.findChildViewById(rootView, R.id.padding_bottom);
      if (paddingBottom == null) {
        id = R.id.padding_bottom;
        break missingId;
      }
      MaterialButton save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        id = R.id.save;
        break missingId;
      }
      AppCompatTextView subsubtitle = ViewBindings.findChildViewById(rootView, R.id.subsubtitle);
      if (subsubtitle == null) {
        id = R.id.subsubtitle;
        break missingId;
      }
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast expects the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, and only after all nine children were found.
      return new FragmentAiEnterMealBinding((ConstraintLayout) rootView, close, dash, description,
          editControls, paddingBottom, save, subsubtitle, subtitle, title);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
