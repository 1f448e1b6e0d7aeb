/*
 * Binds the import_select_data_fragment layout. Its ConstraintLayout root also serves as
 * contentLayout and contains a RecyclerView, a start button and two title text views. bind casts
 * the root and then looks up the four children in field order, stopping at the first one missing.
 * The inflate overloads produce the view tree and pass it to bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;

public final class ImportSelectDataFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is never looked up as a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView importData;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  /**
   * Only bind calls this; contentLayout is the root itself.
   */
  private ImportSelectDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView importData,
      @NonNull MaterialButton start, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.importData = importData;
    this.start = start;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportSelectDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportSelectDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.import_select_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportSelectDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException before any
      // id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Assigning id before each lookup lets a break report exactly which view is absent; if
      // importData and start are both absent, import_data is named.
      id = R.id.import_data;
      RecyclerView importData = ViewBindings.findChildViewById(rootView, id);
      if (importData == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ImportSelectDataFragmentBinding((ConstraintLayout) rootView, contentLayout,
          importData, start, title1, title2);
    }
    // Only reachable through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
